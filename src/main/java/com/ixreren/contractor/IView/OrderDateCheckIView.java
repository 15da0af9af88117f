/*
 * Extends BaseView with callbacks for OrderDateCheckM data, OrderDateDetailM data paired with a
 * String selectFlag, an error message and a no-argument failure hook.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.OrderDateCheckM;
import com.ixreren.contractor.model.OrderDateDetailM;

public interface OrderDateCheckIView extends BaseView{
    void saveDateData(OrderDateCheckM orderDateCheckM);
    void setError(String msg);
    void setFail();
    void saveOrderDateDetail(OrderDateDetailM orderDateDetailM,String selectFlag);

}
