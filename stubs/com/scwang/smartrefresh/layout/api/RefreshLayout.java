package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout: the refresh layout as its listeners receive it.
 */
public interface RefreshLayout {
}
