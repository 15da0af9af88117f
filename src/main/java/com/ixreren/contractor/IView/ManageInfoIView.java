/*
 * Receives ManaInfoM, an UpdateLogo result, and a ResultM through changeData paired with a msg
 * string. setError reports text.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ManaInfoM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.model.UpdateLogo;

public interface ManageInfoIView  extends BaseView{
    void saveData(ManaInfoM dataM);
    void setError(String s);
    void changeData(ResultM dataM, String msg);
    void saveLogoData(UpdateLogo dataM);

}
