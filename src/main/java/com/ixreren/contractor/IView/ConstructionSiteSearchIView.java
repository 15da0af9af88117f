/*
 * Receives three separate address results: ProvinceListM through saveAddress, CityM through
 * saveCityAddress and ChoiceAddressCityM through saveSecondCityAddress. Errors arrive as text.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ChoiceAddressCityM;
import com.ixreren.contractor.model.CityM;
import com.ixreren.contractor.waitOrder.ProvinceListM;

public interface ConstructionSiteSearchIView extends BaseView{
    void saveAddress(ProvinceListM dataM);
    void saveCityAddress(CityM dataM);
    void saveSecondCityAddress(ChoiceAddressCityM dataM);
    void setError(String msg);
}
