package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Stand-in for FlycoAnimation's SlideTopExit: the view slides up out of sight.
 */
public class SlideTopExit extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        float h = view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, -h));
    }
}
