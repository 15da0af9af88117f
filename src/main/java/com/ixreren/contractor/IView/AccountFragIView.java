/*
 * Receives an AccountCenterM through saveData; showToast takes a plain message string for display.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AccountCenterM;

public interface AccountFragIView  extends BaseView {
    void saveData(AccountCenterM dataM);
    void showToast(String ms);
}
