/*
 * Presenter for DaoHangIView that adds no members to BasePresenter.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.DaoHangIView;

public class DaoHangPresenter extends BasePresenter<DaoHangIView> {


}
