package com.ixreren.contractor.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 重写SwipeRefreshLayout.
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * 使用，判断Viewpager是否拖动
     */
    private boolean mIsVpDragger;
    /**
     * 使用，坐标轴上的x，y值
     */
    private float startX, startY;

    /**
     * 重写 父构造器
     * @param context 上下文
     * @param attrs attrs
     */
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重写 父拦截方法
     * @param ev
     * @return boolean
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the horizontal flag and records its start point.
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            //滑动的options可能是上下滑动（用来做下拉视图刷新操作）也可能是滑动加载项（打开新的Fragment）
            case MotionEvent.ACTION_MOVE:

                if (!mIsVpDragger) {
                    float endY = ev.getY();
                    float endX = ev.getX();
                    // Only a move that is wider than it is tall counts as horizontal. Once the
                    // flag is set, it holds until UP or CANCEL.
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);

                    //x轴滑动的距离大于y轴滑动的距离判定为加载项，为y轴滑动为下拉刷新，做出不同的拦截操作
                    if (distanceX > distanceY) {
                        mIsVpDragger = true;
                        return false;  //横向滑动，不拦截
                    } else if(startY < 400 ){ //开始位置距离top小于400时才响应下拉

                        // This is reached only when the gesture began within 400 px of the top,
                        // and the pull must exceed 50 px.
                        if (endY - startY > 50) { //下拉的距离大于50响应
                            return true;  //拦截，交给下拉刷新
                        }
                    }
                } else {
                    return false;  //横向滑动中，不拦截，交给子View处理
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            default:
                break;
        }
        // Moves not decided above still go through SwipeRefreshLayout's own check.
        return super.onInterceptTouchEvent(ev);
    }

}
