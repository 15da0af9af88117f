/*
 * Holds a ResultM and a list of DataBean entries, each pairing an area name with its area id;
 * unlike CityDataM, these entries have getters only.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 某省的城市列表（city/getCityList.do）
 */
public class CityM {
    public ResultM result;
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String areaName;
        public String areaId;

        public String getAreaName() {
            return areaName;
        }

        public String getAreaId() {
            return areaId;
        }
    }
}
