/*
 * Binds a JiaoYiListIView to BasePresenter and adds no requests of its own.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.JiaoYiListIView;

public class JiaoYiListPresenter extends BasePresenter<JiaoYiListIView>{
}
