package com.ixreren.contractor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView of the order and staff screens.
 */
public class MyScorllView extends ScrollView {

    public MyScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
