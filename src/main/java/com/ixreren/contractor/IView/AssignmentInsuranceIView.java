/*
 * Callbacks for a paged list: YiZhiPaiListM data arrives through saveUserData and setLoadMore
 * signals paging. Some results carry context: delete results come with a list position, and
 * MobileCallM comes with the mobile string it concerns.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MobileCallM;
import com.ixreren.contractor.model.YiZhiPaiListM;

public interface AssignmentInsuranceIView extends BaseView{
    void saveDeleteData(CommonStringM dataM,int pos);
    void saveUserData(YiZhiPaiListM dataM);
    void setError(String s);
    void saveJiZhangData(CommonStringM dataM);
    void setMobileData(MobileCallM dataM, String mobile);
    void setLoadMore();
}
