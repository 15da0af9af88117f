/*
 * Extends BaseView with a regist callback taking ResultM, a no-argument success hook and an error
 * string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ResultM;

public interface SetPassIView extends BaseView {
    void regist(ResultM resultM);

    void setSuccess();

    void setError(String s);
}
