/*
 * Presenter for the cash deposit view, adding nothing to BasePresenter.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.PayCashDepositIView;

public class PayCashDepositPresenter extends BasePresenter<PayCashDepositIView> {
}
