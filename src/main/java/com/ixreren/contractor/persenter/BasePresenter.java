/*
 * Base for the presenters: it holds the view a screen attaches and the latest request a subclass
 * chose to store.
 */
package com.ixreren.contractor.persenter;

import com.yolanda.nohttp.rest.Request;

/**
 * Presenter基类 持有V层对象和当前请求
 *
 */

public abstract class BasePresenter<T> {

	public T mView;

	public Request<String> mRequest;

	/**
	 * 和V层交互，进行初始化
	 *
	 * @param mView
	 */
	public void attach(T mView) {
		this.mView = mView;
	}

	/**
	 * 解除与V层的关联
	 */
	public void distach() {
		this.mView = null;
	}
}
