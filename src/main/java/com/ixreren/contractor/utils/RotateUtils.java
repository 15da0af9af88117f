/*
 * Rotates an arrow image half a turn about its centre over 300 ms, and can swap its drawable when
 * that rotation ends. rotateArrow stores a new animation in the public field, and
 * setAnimationListener attaches to whatever that field holds. So rotateArrow must run first, or
 * the field is still null.
 */
package com.ixreren.contractor.utils;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {
    /**
     * Null until rotateArrow runs; each call replaces it.
     */
    public RotateAnimation animation = null;

    public void setAnimationListener(final ImageView img, final Drawable drawable) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img.setImageDrawable(drawable);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void rotateArrow(ImageView arrow, boolean flag) {
        // 如果图片旋转，则width/2,height/2是图片中心点的坐标
        float pivotX = arrow.getWidth() / 2f;
        float pivotY = arrow.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        // With flag true the arrow turns from -180 back to 0; with false it turns from 0 to -180.
        if (flag) {
            fromDegrees = -180f;
            toDegrees = 0f;
        } else {
            fromDegrees = 0f;
            toDegrees = -180f;
        }

        animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        // 设置动画执行时间，单位是毫秒
        animation.setDuration(300);
        // 如果为true，图片停留在动画结束位置
        animation.setFillAfter(false);
        arrow.startAnimation(animation);
    }
}
