/*
 * Same shape as ConstructionTimeSelectIView: one saveData callback taking AllowTimeInfoM.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AllowTimeInfoM;

public interface ConstructionTimeSelectTWOIView extends BaseView{
    void saveData(AllowTimeInfoM dataM);
}
