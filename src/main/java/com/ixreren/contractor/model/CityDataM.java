/*
 * Holds a ResultM and a list of QuBean entries, each an area id and an area name. Every field has
 * a setter, so the list can be built or replaced by hand as well as read.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 城市下的区县列表
 */
public class CityDataM {
    public ResultM result;
    public List<QuBean> data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public List<QuBean> getData() {
        return data;
    }

    public void setData(List<QuBean> data) {
        this.data = data;
    }

    public static class QuBean {
        /**
         * areaId is a string, so ids must be compared with equals, not ==.
         */
        public String areaId;
        public String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
