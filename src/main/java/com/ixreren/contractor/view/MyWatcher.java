package com.ixreren.contractor.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a number being typed to at most intLen digits before the point and decLen after it
 * (no point at all when decLen is 0).
 */
public class MyWatcher implements TextWatcher {

    private final int intLen;
    private final int decLen;

    public MyWatcher(int intLen, int decLen) {
        this.intLen = intLen;
        this.decLen = decLen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String t = s.toString();
        int dot = t.indexOf('.');
        int intEnd = dot < 0 ? t.length() : dot;
        if (intEnd > intLen) {
            s.delete(intLen, intEnd);
        } else if (dot >= 0 && decLen == 0) {
            s.delete(dot, t.length());
        } else if (dot >= 0 && t.length() - dot - 1 > decLen) {
            s.delete(dot + 1 + decLen, t.length());
        }
    }
}
