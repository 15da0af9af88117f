package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout's ClassicsFooter: a spinner and "正在加载..." while more rows load.
 */
public class ClassicsFooter extends LinearLayout {

    private final ProgressBar mProgress;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context);
        TextView text = new TextView(context);
        // This text never changes here, unlike the library's footer, which changes its text as the
        // pull and the load go on.
        text.setText("正在加载...");
        addView(mProgress);
        addView(text);
    }

    public void setProgressResource(int resId) {
        mProgress.setIndeterminateDrawable(getResources().getDrawable(resId));
    }
}
