package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.SignSuccessIView;

/**
 * MVP的逻辑类
 */
public class SignSuccessPresenter extends BasePresenter<SignSuccessIView> {

}
