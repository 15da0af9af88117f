package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.JiZhangIView;

/**
 * 记账
 */
public class JiZhangPresenter extends BasePresenter<JiZhangIView>{
}
