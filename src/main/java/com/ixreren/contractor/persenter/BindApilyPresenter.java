/*
 * Presenter for BindApilyIView, adding nothing to BasePresenter's attach and distach.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.BindApilyIView;

public class BindApilyPresenter extends BasePresenter<BindApilyIView> {

}
