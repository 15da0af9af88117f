/*
 * Extends BaseView with callbacks for a RegistProM result or an error message string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.RegistProM;

public interface RegistProIView extends BaseView {
    void saveProData(RegistProM resultM);

    void setError(String string);
}
