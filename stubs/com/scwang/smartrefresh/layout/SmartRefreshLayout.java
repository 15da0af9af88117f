package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout: wraps one content view between a header (a MyselfHeader, made if the
 * layout declares none) and a footer (a ClassicsFooter, likewise). Pulling down where the content is at its
 * top refreshes; pulling up where it is at its end loads more, until setLoadmoreFinished(true).
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private MyselfHeader mHeader;
    private ClassicsFooter mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing, mLoading, mLoadmoreFinished;
    private final int mSlop;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MyselfHeader) {
                mHeader = (MyselfHeader) child;
            } else if (child instanceof ClassicsFooter) {
                mFooter = (ClassicsFooter) child;
            } else {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = new MyselfHeader(getContext());
        } else {
            removeView(mHeader);
        }
        if (mFooter == null) {
            mFooter = new ClassicsFooter(getContext());
        } else {
            removeView(mFooter);
        }
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        if (mContent != null) {
            mContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mContent != null) {
            float dy = ev.getY() - mDownY;
            return dy > mSlop && !mContent.canScrollVertically(-1) || dy < -mSlop && !mContent.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // The header only appears or hides here; the library drags it with the finger and springs
        // it back.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dy > mSlop && !mRefreshing) {
            mHeader.setVisibility(VISIBLE);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Any release past the touch slop refreshes here, where the library needs the header
            // pulled past its trigger height.
            if (dy > mSlop) {
                refresh();
                return true;
            }
            if (!mRefreshing) {
                mHeader.setVisibility(GONE);
            }
            if (dy < -mSlop) {
                loadmore();
            }
        }
        return true;
    }

    private void refresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        mHeader.setRefreshing(true);
        mHeader.setVisibility(VISIBLE);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void loadmore() {
        if (mLoadmoreFinished || mRefreshing || mLoading || mLoadmoreListener == null) {
            return;
        }
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        mLoadmoreListener.onLoadmore(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    public void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * The success flag is ignored here, unlike the library, which hands it to the header so it can
     * show whether the refresh worked.
     */
    public void finishRefresh(boolean success) {
        mRefreshing = false;
        mHeader.setRefreshing(false);
        mHeader.setVisibility(GONE);
    }

    public void finishLoadmore() {
        finishLoadmore(true);
    }

    public void finishLoadmore(boolean success) {
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    public View getRefreshHeader() {
        return mHeader;
    }

    public View getRefreshFooter() {
        return mFooter;
    }
}
