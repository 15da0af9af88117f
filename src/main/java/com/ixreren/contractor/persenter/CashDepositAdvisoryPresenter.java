/*
 * Presenter for CashDepositAdvisoryIView, with no members beyond BasePresenter's attach and
 * distach.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.CashDepositAdvisoryIView;

public class CashDepositAdvisoryPresenter extends BasePresenter<CashDepositAdvisoryIView> {

}
