package com.scwang.smartrefresh.header.waveswipe;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout's DisplayUtil: dp to pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
