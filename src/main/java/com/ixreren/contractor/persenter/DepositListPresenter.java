/*
 * Binds BasePresenter to DepositListIView and declares no request methods of its own.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.DepositListIView;

public class DepositListPresenter extends BasePresenter<DepositListIView> {

}
