/*
 * Adds nothing to BasePresenter; all behaviour comes from it, bound to SetOutSignIView.
 */
package com.ixreren.contractor.model;

import com.ixreren.contractor.IView.SetOutSignIView;
import com.ixreren.contractor.persenter.BasePresenter;

public class SetOutSignPresenter extends BasePresenter<SetOutSignIView> {

}
