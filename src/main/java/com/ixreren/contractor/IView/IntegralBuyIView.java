/*
 * Callbacks for a view fed by many separate requests. Account data, three recharge results
 * (MobileWxM, RechargeAliM and CommonStringM), mobile number data, price data and cash coupon data
 * each arrive on their own method. Errors arrive as text.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.CashCouponDataM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MobileNumDataM;
import com.ixreren.contractor.model.MobilePriceM;
import com.ixreren.contractor.model.MobileWxM;
import com.ixreren.contractor.model.RechargeAliM;

public interface IntegralBuyIView extends BaseView {
    void saveData(AccountCenterM dataM);
    void saveRechargeWxData(MobileWxM dataM);
    void saveRechargeAliData(RechargeAliM dataM);
    void saveRechargeYueData(CommonStringM dataM);
    void saveMobileData(MobileNumDataM dataM);
    /**
     * This is the only callback here that pairs its result with extra arguments: an int shop and a
     * shopName string.
     */
    void savePriceData(MobilePriceM dataM,int shop,String shopName);
    void saveCashData(CashCouponDataM dataM);
    void setError(String msg);
}
