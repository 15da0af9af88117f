package com.ixreren.contractor.IView;

/**
 * 跳转地图
 */
public interface DaoHangIView extends BaseView {
}
