/*
 * Declares the same two methods as SetPayIView: ResultM data or an error string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ResultM;

public interface SetPayPassIView extends BaseView {
    void savePayData(ResultM payMoneyDataM);

    void setError(String error);
}
