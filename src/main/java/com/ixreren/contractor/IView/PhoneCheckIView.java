/*
 * Extends BaseView with callbacks for a ResultM result or an error message string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ResultM;

public interface PhoneCheckIView extends BaseView {
    void saveMaData(ResultM resultM);

    void setError(String s);
}
