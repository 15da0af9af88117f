/*
 * Adds one callback, saveOrderData, which takes the same MyMessXQM type.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MyMessXQM;

public interface MessageDeIView extends BaseView {
    void saveOrderData(MyMessXQM dataM);
}
