/*
 * Extends BaseView with one callback for each result type it can receive: OrderTypeM,
 * OrderCreateM, ConstructionHeightM, SingleStringM and CityWeatherM, plus one callback for an
 * error string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CityWeatherM;
import com.ixreren.contractor.model.ConstructionHeightM;
import com.ixreren.contractor.model.OrderCreateM;
import com.ixreren.contractor.model.OrderTypeM;
import com.ixreren.contractor.model.SingleStringM;

public interface OrderCreateIView extends BaseView {
    void saveOrderType(OrderTypeM pData);

    void saveOrderCreate(OrderCreateM orderCreateM);

    void setError(String s);

    void saveConstructionHeight(ConstructionHeightM constructionHeightM);

    /**
     * The order id arrives wrapped in a SingleStringM rather than as a plain String.
     */
    void saveOrderId(SingleStringM orderId);

    void saveOrderWeather(CityWeatherM weatherM);
}
