/*
 * Adds one callback, saveBusinessData, which receives a MyMessXQM.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MyMessXQM;

public interface MeessageDeBussioneeIView extends BaseView {

    void saveBusinessData(MyMessXQM dataM);
}
