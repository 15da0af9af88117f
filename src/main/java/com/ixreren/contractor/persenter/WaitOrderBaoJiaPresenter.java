/*
 * Presenter bound to WaitOrderBaoJiaIView through BasePresenter, declaring no members of its own.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.WaitOrderBaoJiaIView;

public class WaitOrderBaoJiaPresenter extends BasePresenter<WaitOrderBaoJiaIView> {
}
