/*
 * Extends BaseView with callbacks for a MyMessXQM result or an error message string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MyMessXQM;

public interface MessageDeInviteIView extends BaseView{
    void setError(String msg);
    void saveOrderData(MyMessXQM myMessXQM);
}
