/*
 * Extends BaseView with callbacks for a ResultM result or an error message string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ResultM;

public interface PasswordSettingIView extends BaseView {
    void saveData(ResultM resultM);

    void setError(String s);
}
