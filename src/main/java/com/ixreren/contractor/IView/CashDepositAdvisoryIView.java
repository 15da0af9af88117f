package com.ixreren.contractor.IView;

/**
 * 保证金咨询
 */
public interface CashDepositAdvisoryIView extends BaseView {
}
