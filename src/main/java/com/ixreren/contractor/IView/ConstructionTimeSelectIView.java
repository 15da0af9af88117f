/*
 * Receives an AllowTimeInfoM through its single saveData callback.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AllowTimeInfoM;

public interface ConstructionTimeSelectIView extends BaseView{
    void saveData(AllowTimeInfoM dataM);
}
