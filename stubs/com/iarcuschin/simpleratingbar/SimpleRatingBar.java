package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for SimpleRatingBar: five whole stars that a tap sets, with a listener told of each change.
 */
public class SimpleRatingBar extends RatingBar {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Star count and step are fixed at five and one whatever the layout's attributes say,
        // unlike the library, which reads them from its srb_ attributes.
        setNumStars(5);
        setStepSize(1);
    }

    public void setOnRatingBarChangeListener(final OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChanged(SimpleRatingBar.this, rating, fromUser);
            }
        });
    }
}
