package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.InsuranceDetailIView;

/**
 * 保险详情
 */
public class InsuranceDetailPresenter extends BasePresenter<InsuranceDetailIView>{

}
