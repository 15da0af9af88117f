/*
 * Holds a business scope as one city with its list of areas: a status part and a data part with
 * cityId, cityName and areaList. Every level has setters, so the same shape can be filled in code
 * as well as read from a reply. Ids stay strings throughout.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 业务范围：一个城市及其选中的区域
 */
public class ScopeBusinessM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String cityId;
        public String cityName;
        /**
         * A null areaList and an empty one are not told apart here, so callers must handle both.
         */
        public List<AreaBean> areaList;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through this
         * object.
         */
        public void setAreaList(List<AreaBean> areaList) {
            this.areaList = areaList;
        }

        /**
         * One area of the city, an id and a name as strings; nothing ties areaId to the parent
         * cityId here.
         */
        public static class AreaBean {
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
}
