/*
 * Extends BaseView with callbacks for CommonStringM paired with a String, or an error string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;

public interface TiXianZhangHuIView extends BaseView {
    void saveData(CommonStringM s, String uStri);

    void setError(String error);
}
