package com.ixreren.contractor.IView;

/**
 * 保单详情
 */
public interface InsuranceDetailIView extends BaseView {
}
