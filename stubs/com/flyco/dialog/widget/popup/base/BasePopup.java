/*
 * A dialog placed from the screen's top-left corner by offset(). Offset and dimming are read only
 * in onCreate, so set them before the first show. The show animation replays on each start. With a
 * dismiss animation, the popup closes only when that animation ends, and further dismiss calls in
 * the meantime are ignored.
 */
package com.flyco.dialog.widget.popup.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Stand-in for FlycoDialog's BasePopup: a dialog whose content comes from onCreatePopupView(),
 * placed at the top of the screen moved by offset(), playing showAnim when shown and dismissAnim
 * before it closes; dimEnabled(false) leaves the screen behind it undimmed.
 */
public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {

    private int offsetX, offsetY;
    private boolean dimEnabled = true;
    private BaseAnimatorSet showAnim, dismissAnim;
    private View content;
    private boolean dismissing;

    public BasePopup(Context context) {
        super(context);
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        content = onCreatePopupView();
        return content;
    }

    @SuppressWarnings("unchecked")
    public T offset(int x, int y) {
        offsetX = x;
        offsetY = y;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet anim) {
        dismissAnim = anim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean enabled) {
        dimEnabled = enabled;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.x = offsetX;
        lp.y = offsetY;
        getWindow().setAttributes(lp);
        if (!dimEnabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        dismissing = false;
        if (showAnim != null && content != null) {
            showAnim.playOn(content, null);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || content == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.playOn(content, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BasePopup.super.dismiss();
            }
        });
    }
}
