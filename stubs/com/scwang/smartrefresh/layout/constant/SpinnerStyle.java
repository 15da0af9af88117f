package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout's SpinnerStyle: how a header is drawn while it is pulled.
 */
public enum SpinnerStyle {
    Translate, Scale
}
