/*
 * Extends BaseView with callbacks for ScopeBusinessM data, a CommonStringM result paired with a
 * String, a delete error message, and the int position of a finished delete.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.ScopeBusinessM;

public interface ScopeBusinessIView extends BaseView {
    void saveData(ScopeBusinessM resultM);

    void saveDataFinish(CommonStringM object, String s);

    void setDeleteError(String string);

    void deleteFinish(int position);
}
