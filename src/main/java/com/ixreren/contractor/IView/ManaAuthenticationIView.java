/*
 * saveHttpData gets a list of AliYunResultModel paired with an int type. saveManaInfoData gets a
 * ResultM together with a CardInfo and the strings sfzString, TimeEnd and idNumber. saveManaData
 * gets ManaAuthenInfoM, and setError takes text.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AliYunResultModel;
import com.ixreren.contractor.model.ManaAuthenInfoM;
import com.ixreren.contractor.model.ResultM;

import idcard.CardInfo;

import java.util.List;

public interface ManaAuthenticationIView extends BaseView{
    void saveHttpData(List<AliYunResultModel> datam,  int type);
    void setError(String msg);
    void saveManaInfoData(ResultM dataM, CardInfo result, String sfzString, String TimeEnd,String idNumber);
    void saveManaData(ManaAuthenInfoM dataM);
}
