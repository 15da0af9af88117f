/*
 * Presenter for OrderDeIView; it inherits everything from BasePresenter and adds nothing.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.OrderDeIView;

public class OrderDePresenter extends BasePresenter<OrderDeIView> {

}
