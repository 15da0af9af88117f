package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.HelpListIView;

/**
 * 帮助列表
 */
public class HelpListPresenter extends BasePresenter<HelpListIView> {
}
