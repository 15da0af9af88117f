/*
 * saveMasterDetail gets MasterDateDetailM with a flag string, while CompanyUserDateM and
 * CompnayPersonM arrive separately. Failures come as text through setError or without data through
 * setFail.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CompanyUserDateM;
import com.ixreren.contractor.model.CompnayPersonM;
import com.ixreren.contractor.model.MasterDateDetailM;

public interface MasterDateChoiceIView extends BaseView{
    void saveMasterDetail(MasterDateDetailM dataM,String flag);
    void saveDateData(CompanyUserDateM dataM);
    void savePersonData(CompnayPersonM dataM);
    void setError(String s);
    void setFail();
}
