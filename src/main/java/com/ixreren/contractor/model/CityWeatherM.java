/*
 * Holds a ResultM and one string in data, which getData hands back with no parsing.
 */
package com.ixreren.contractor.model;

/**
 * 施工当日天气（companyOrder/getCityWeather.do）：data 为天气文字
 */
public class CityWeatherM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
