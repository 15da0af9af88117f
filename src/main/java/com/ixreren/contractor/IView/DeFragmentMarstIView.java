/*
 * Callbacks for a view fed by many requests, where several results carry context. saveMobileData
 * pairs its result with a type string, saveDeleteData with a position, and saveJiZhangData with a
 * position and an order id. Failure signals are setManaError, setSalaryError and setFail with no
 * arguments, and setError with text. setFinally and setRefrushFinish carry no data.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MobileCallM;
import com.ixreren.contractor.model.OrderDetailZiLiaoM;
import com.ixreren.contractor.model.OrderMasterManaM;
import com.ixreren.contractor.model.OrderMasterSalaryM;
import com.ixreren.contractor.model.PersonLocationM;
import com.ixreren.contractor.model.ResultM;

public interface DeFragmentMarstIView extends BaseView {
 void saveMobileData(MobileCallM dataM, String type);
 void saveDeleteData(ResultM dataM, int position);
 void saveLocationData(PersonLocationM dataM);
 void saveMasterData(OrderMasterManaM dataM);
 void saveMasterSalaryData(OrderMasterSalaryM dataM);
 void saveZiLiaoData(OrderDetailZiLiaoM dataM);
 void saveJiZhangData(CommonStringM dataM, int pos,String orderid);
 void setRefrushFinish();
 void setManaError();
 void setSalaryError();
 void setFail();
 void setFinally();
 void setError(String err);
}
