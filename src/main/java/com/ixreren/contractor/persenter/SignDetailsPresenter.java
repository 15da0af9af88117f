package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.SignDetailsIView;

/**
 * MVP的逻辑类
 */
public class SignDetailsPresenter extends BasePresenter<SignDetailsIView> {

}
