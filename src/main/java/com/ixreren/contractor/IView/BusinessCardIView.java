/*
 * Callbacks for a view fed by several independent requests: card details, a GetPicHttpM logo
 * result, VisitingCardM and InviteMasterM data, and CommonStringM results paired with a type
 * string. Errors arrive as text through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.BusinessCardDeM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.GetPicHttpM;
import com.ixreren.contractor.model.InviteMasterM;
import com.ixreren.contractor.model.VisitingCardM;

/**
 * 业务名片
 */
public interface BusinessCardIView extends BaseView {
    void saveData(BusinessCardDeM dataM);
    void saveLogoData(GetPicHttpM dataM);
    void saveCompanyuData(CommonStringM dataM, String type);
    void saveVisitingData(VisitingCardM dataM);
    void saveInviteData(InviteMasterM dataM);
    void setError(String s);
}
