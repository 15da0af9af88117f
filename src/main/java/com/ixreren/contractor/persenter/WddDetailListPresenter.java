/*
 * Presenter bound to WddDetailListIView through BasePresenter, declaring no members of its own.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.WddDetailListIView;

public class WddDetailListPresenter extends BasePresenter<WddDetailListIView> {
}
