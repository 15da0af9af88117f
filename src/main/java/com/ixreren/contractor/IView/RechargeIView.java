/*
 * Extends BaseView with one callback each for RechargeWxM, RechargeAliM and RechargeDataM, one for
 * an error string, and one for UpdateVersionM data paired with an int flag.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.RechargeAliM;
import com.ixreren.contractor.model.RechargeDataM;
import com.ixreren.contractor.model.RechargeWxM;
import com.ixreren.contractor.model.UpdateVersionM;

public interface RechargeIView extends BaseView {
    void saveRechargeWxData(RechargeWxM rechargeWxM);

    void saveRechargeAliData(RechargeAliM rechargeAliM);

    /**
     * Takes UpdateVersionM, the same model that SettingIView.saveData and
     * TradeRecordIView.saveData receive.
     */
    void saveRechargeData(UpdateVersionM data, int flag);

    void saveListData(RechargeDataM rechargeDataM);

    void setError(String msg);
}
