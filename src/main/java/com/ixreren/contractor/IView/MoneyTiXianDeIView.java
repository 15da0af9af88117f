/*
 * Extends BaseView with callbacks for an error string or MoneyRecordDeM data, the model
 * MoneyRecordDeIView also receives.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MoneyRecordDeM;

public interface MoneyTiXianDeIView extends BaseView {
    void setError(String msg);
    void saveData(MoneyRecordDeM listData);
}
