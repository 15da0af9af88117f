package com.ixreren.contractor.IView;

/**
 * 兑换保险链接
 */
public interface InsuranceExchangeListIView extends BaseView {
}
