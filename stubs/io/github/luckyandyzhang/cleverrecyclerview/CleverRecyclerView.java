package io.github.luckyandyzhang.cleverrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CleverRecyclerView: a RecyclerView that pages through its rows, a set number of them filling
 * the view at a time, and tells a listener which row is current after each page.
 */
public class CleverRecyclerView extends RecyclerView {

    public interface OnPageChangedListener {
        void onPageChanged(int currentPosition);
    }

    private final LinearLayoutManager mLayoutManager;
    private int mVisibleChildCount = 1;
    private int mCurrent;
    private OnPageChangedListener mListener;

    public CleverRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /** 0 horizontal, 1 vertical. */
    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public void setVisibleChildCount(int count) {
        mVisibleChildCount = count;
        requestLayout();
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (mLayoutManager.getOrientation() == HORIZONTAL) {
            lp.width = getWidth() / mVisibleChildCount;
        } else {
            lp.height = getHeight() / mVisibleChildCount;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (position != NO_POSITION && position != mCurrent) {
                mCurrent = position;
                if (mListener != null) {
                    mListener.onPageChanged(position);
                }
            }
        }
    }
}
