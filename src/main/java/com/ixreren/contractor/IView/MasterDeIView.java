/*
 * Receives MasterDeM through saveData, MobileCallM through saveMoblileData, CommonStringM through
 * saveYaoData, and error text through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MasterDeM;
import com.ixreren.contractor.model.MobileCallM;

public interface MasterDeIView extends BaseView{
    void saveData(MasterDeM dataM);
    void saveMoblileData(MobileCallM dataM);
    void saveYaoData(CommonStringM dataM);
    void setError(String s);
}
