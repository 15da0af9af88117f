/*
 * Presenter for the insurance payment view, adding nothing to BasePresenter.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.PayInsuranceIView;

public class PayInsurancePresenter extends BasePresenter<PayInsuranceIView> {
}
