/*
 * Extends BaseView with a single saveData callback that takes no arguments.
 */
package com.ixreren.contractor.IView;

public interface WaitOrderIView extends BaseView {
    void saveData();
}
