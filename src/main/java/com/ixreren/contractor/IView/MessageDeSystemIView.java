/*
 * Extends BaseView with a single callback that receives a MyMessXQM result.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MyMessXQM;

public interface MessageDeSystemIView extends BaseView{
    void saveSystemData(MyMessXQM myMessXQM);
}
