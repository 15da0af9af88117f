/*
 * Presenter bound to WaitOrderIView through BasePresenter, exposing a no-argument getData method.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.WaitOrderIView;

public class WaitOrderPresenter extends BasePresenter<WaitOrderIView> {
    public void getData() {
    }
}
