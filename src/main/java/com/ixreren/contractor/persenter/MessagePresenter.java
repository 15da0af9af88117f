/*
 * Binds a presenter to MessageIView and declares no members beyond those it inherits from
 * BasePresenter.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.MessageIView;

public class MessagePresenter extends BasePresenter<MessageIView> {
}
