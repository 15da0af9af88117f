/*
 * Extends BaseView with callbacks for CommonDataM data, a no-argument success hook, or an error
 * string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonDataM;

public interface PermissionMobileCheckIView extends BaseView {
    void saveMaData(CommonDataM resultM);

    void setSuccess();

    void setError(String s);
}
