/*
 * Presenter bound to WddDetailInfoIView through BasePresenter, declaring no members of its own.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.WddDetailInfoIView;

public class WddDetailInfoPresenter extends BasePresenter<WddDetailInfoIView> {
}
