package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Stand-in for FlycoAnimation's BounceTopEnter: the view drops in from above its place, overshoots
 * a little and settles, fading in.
 */
public class BounceTopEnter extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        float h = view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", -h, 30, -10, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1));
    }
}
