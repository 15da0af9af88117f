/*
 * Adds a single no-argument setTime callback to the loading hooks.
 */
package com.ixreren.contractor.IView;

public interface ManaCheckIView extends BaseView{
    void setTime();
}
