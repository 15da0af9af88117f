/*
 * Extends BaseView with callbacks for a MoneyRecordDeM result or an error message string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MoneyRecordDeM;

public interface MoneyRecordDeIView extends BaseView{
    void setError(String msg);
    void saveMoneyRecordDe(MoneyRecordDeM moneyRecordDeM);
}
