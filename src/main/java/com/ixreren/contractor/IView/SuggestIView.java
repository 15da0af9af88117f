/*
 * Extends BaseView with callbacks for a CommonStringM result or an error message string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;

public interface SuggestIView extends BaseView {
    void saveData(CommonStringM s);

    void setError(String error);
}
