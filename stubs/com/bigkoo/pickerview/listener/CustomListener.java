package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener: binds the controls of a picker's custom layout.
 */
public interface CustomListener {
    void customLayout(View v);
}
