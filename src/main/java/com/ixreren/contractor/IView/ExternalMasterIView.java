/*
 * Two paged lists arrive with their page numbers: ExtraMasterListM through saveMasterData and
 * ExtraMasterRecordListM through saveRecordData. Area, province and skill data come through their
 * own callbacks. setAddPage, setLoadMore, setFinally and setErrorData take no list identifier, so
 * they are shared by both lists.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ExterSkillBean;
import com.ixreren.contractor.model.ExtraMasterAreaM;
import com.ixreren.contractor.model.ExtraMasterListM;
import com.ixreren.contractor.model.ExtraMasterRecordListM;
import com.ixreren.contractor.waitOrder.ProvinceListM;

public interface ExternalMasterIView extends BaseView{
    void saveMasterData(int page, ExtraMasterListM dataM);
    void saveRecordData(int page, ExtraMasterRecordListM dataM);
    void saveAearData(ExtraMasterAreaM dataM);
    void saveProvinceList(ProvinceListM dataM);
    void saveJiNengType(ExterSkillBean dataM);
    void setError(String msg);
    void setAddPage();
    void setLoadMore();
    void setFinally();
    void setErrorData(int page);

}
