package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for the app's SmartRefreshLayout header: an arrow while it is pulled, a spinner while it refreshes,
 * and a line of text.
 */
public class MyselfHeader extends LinearLayout {

    private final ImageView mArrow;
    private final ProgressBar mProgress;
    private final TextView mText;
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public MyselfHeader(Context context) {
        this(context, null);
    }

    public MyselfHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mArrow = new ImageView(context);
        mArrow.setImageResource(android.R.drawable.arrow_down_float);
        mProgress = new ProgressBar(context);
        mText = new TextView(context);
        addView(mArrow);
        addView(mProgress);
        addView(mText);
        setRefreshing(false);
    }

    /** Pulled (arrow, "下拉刷新") or refreshing (spinner, "正在刷新..."). */
    public void setRefreshing(boolean refreshing) {
        mArrow.setVisibility(refreshing ? GONE : VISIBLE);
        mProgress.setVisibility(refreshing ? VISIBLE : GONE);
        mText.setText(refreshing ? "正在刷新..." : "下拉刷新");
    }

    public void setDrawableArrowSizePx(int px) {
        mArrow.setLayoutParams(new LayoutParams(px, px));
    }

    public void setDrawableProgressSizePx(int px) {
        mProgress.setLayoutParams(new LayoutParams(px, px));
    }

    /**
     * The style is only stored and no code here reads it, so the header looks the same for
     * Translate and Scale.
     */
    public void setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
    }
}
