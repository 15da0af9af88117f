/*
 * Presenter for the chat screen; it has no members and inherits everything from BasePresenter.
 */
package com.ixreren.contractor.jchat.activity.Presenter;

import com.ixreren.contractor.persenter.BasePresenter;

public class ChatPresenter extends BasePresenter {
}
