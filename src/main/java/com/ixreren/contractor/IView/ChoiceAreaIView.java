/*
 * Receives city data as CityDataM through saveCityData and as CityListM through savePData, with
 * messages passed to showToast.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CityDataM;
import com.ixreren.contractor.model.CityListM;

public interface ChoiceAreaIView extends BaseView{
    void saveCityData(CityDataM dataM);
    void savePData(CityListM dataM);
    void showToast(String msg);
}
