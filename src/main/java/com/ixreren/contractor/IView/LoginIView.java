/*
 * Like LockLoginIView, but it also declares a no-argument setSuccess callback.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.LoginDataM;

public interface LoginIView  extends BaseView {
    void saveLogin(LoginDataM dataM);
    void setSuccess();
    void setError(String msg);
}
