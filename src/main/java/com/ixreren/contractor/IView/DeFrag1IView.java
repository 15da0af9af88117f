/*
 * Callbacks for a view that gets many separate request results, each on its own method: telephone
 * call data, detail data, heights, weather, and the outcomes of several edit requests. Result
 * types are shared across methods. OrderCreateM serves saveOrderCreate, savedoEditPrincipal and
 * saveeditOrderWorkStarTim. EditRemarksM serves three edit callbacks. ConstructionHeightM serves
 * both saveGongHeight and saveConstructionHeight. setError carries failure text, and
 * setRefrushfinish signals the end of a refresh without data.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CityWeatherM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.ConstructionHeightM;
import com.ixreren.contractor.model.EditRemarksM;
import com.ixreren.contractor.model.OrderCreateM;
import com.ixreren.contractor.model.OrderDetailZiLiaoM;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.OrderTypeM;

public interface DeFrag1IView  extends BaseView{
 void saveTelxCall(OrderTelxBean dataM);
 void saveZiLiaoData(OrderDetailZiLiaoM dataM);
 void setRefrushfinish();
 void saveGongHeight(ConstructionHeightM dataM);
 void saveCityWeather(CityWeatherM dataM);
 void saveChengGong(CommonStringM dataM);
 void saveBoHui(CommonStringM dataM);
 void saveOrderCreate(OrderCreateM dataM);
 void saveEditOrderType(OrderTypeM dataM);
 void savedoEditOrderQuotede(EditRemarksM dataM);
 void savedoEditPrincipal(OrderCreateM dataM);
 void savedoEditRemarks(EditRemarksM dataM);
 void savedoEditWorkHeight(EditRemarksM dataM);
 void saveeditOrderWorkStarTim(OrderCreateM dataM);
 void saveConstructionHeight(ConstructionHeightM dataM);
 void setError(String err);
 /**
  * Unlike the other callbacks here, this result comes paired with an int position.
  */
 void saveOrderChangeData(CommonStringM dataM, int position);
 void saveConnectData(CommonStringM dataM);
}
