/*
 * Extends BaseView with callbacks for ComMaData, a no-argument success hook, or an error string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ComMaData;

public interface RegistIView extends BaseView {
    void saveMaData(ComMaData resultM);

    void setSuccess();

    void setError(String s);
}
