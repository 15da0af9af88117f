/*
 * Presenter for JiaoYiRecoedXqIView that adds nothing to what BasePresenter provides.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.JiaoYiRecoedXqIView;

public class JiaoYiRecoedXqPresenter extends BasePresenter<JiaoYiRecoedXqIView> {

}
