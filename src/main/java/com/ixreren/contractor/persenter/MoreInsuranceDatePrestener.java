/*
 * Presenter for MoreInsuranceDateIView that adds nothing to BasePresenter.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.MoreInsuranceDateIView;

public class MoreInsuranceDatePrestener extends BasePresenter<MoreInsuranceDateIView>{

}
