/*
 * Receives LoginDataM through saveLogin, or error text through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.LoginDataM;

public interface LockLoginIView extends BaseView {
    void saveLogin(LoginDataM dataM);
    void setError(String s);
}
