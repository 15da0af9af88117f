/*
 * Receives card details, account centre data and organization data through separate callbacks.
 * Both showToast and setError take message strings.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.BusinessCardDeM;
import com.ixreren.contractor.model.OrganizationM;

public interface ComPanyFIView extends BaseView{
    void saveData(BusinessCardDeM dataM);
    void saveAccountData(AccountCenterM dataM);
    void showToast(String msg);
    void setError(String s);
    void saveOrganizationData(OrganizationM dataM);
}
