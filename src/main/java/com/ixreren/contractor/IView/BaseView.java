/*
 * Base contract that every view interface here extends, supplying the loading indicator show and
 * hide calls.
 */
package com.ixreren.contractor.IView;

public interface BaseView {
    void showLoadding();
    void hideLoadding();
}
