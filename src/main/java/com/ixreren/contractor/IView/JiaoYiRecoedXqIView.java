package com.ixreren.contractor.IView;

/**
 * 我的成交记录详情
 */
public interface JiaoYiRecoedXqIView extends BaseView {
}
