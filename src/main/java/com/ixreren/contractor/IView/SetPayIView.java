/*
 * Extends BaseView with callbacks for ResultM or an error string, the same pair SetPayPassIView
 * declares.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ResultM;

public interface SetPayIView extends BaseView {
    void savePayData(ResultM payMoneyDataM);

    void setError(String error);
}
