/*
 * Receives DutyListM through saveDutyData, or an error message through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.DutyListM;

public interface ContectMobileIView extends BaseView{
    void saveDutyData(DutyListM dataM);
    void setError(String msg);
}
