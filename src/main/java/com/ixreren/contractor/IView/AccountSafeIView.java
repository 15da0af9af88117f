/*
 * Gets AccountSafeM through saveSafeData, CommonStringM results through saveData tagged with an
 * int what code, and error text through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AccountSafeM;
import com.ixreren.contractor.model.CommonStringM;

public interface AccountSafeIView extends BaseView {
    void saveSafeData(AccountSafeM dataM);
    void saveData(CommonStringM dataM,int what);
    void setError(String ms);
}
