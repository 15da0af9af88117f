/*
 * Receives OrderTelxBean through saveTelxCall and DeFragGenZhongM through saveGenZhongData;
 * setFail and setRefrushFinish carry no data.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.DeFragGenZhongM;
import com.ixreren.contractor.model.OrderTelxBean;

public interface DeFragGenZhongIView extends BaseView {
 void saveTelxCall(OrderTelxBean dataM);
 void saveGenZhongData(DeFragGenZhongM dataM);
 void setFail();
 void setRefrushFinish();
}
