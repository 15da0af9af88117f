/*
 * Holds the two-level area tree used to filter orders: the object part wraps a list of cities, and
 * each city holds a list of its areas. Both levels have areaName, areaId and a check flag, and
 * every field has a setter, so the tree can be edited in place while the user picks. Cities and
 * areas share field names but are distinct types.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 订单筛选的地区，两级；check 1 为选中
 */
public class SelectOrderAreaM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public List<CityListBean> cityList;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public static class CityListBean {
            public String areaName;
            /**
             * A city's check is its own field; setting it does not change the check of its areas.
             */
            public int check;
            public String areaId;
            /**
             * setAreaList stores the given list itself rather than a copy, so later changes to
             * that list show through this city.
             */
            public List<AreaListBean> areaList;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public List<AreaListBean> getAreaList() {
                return areaList;
            }

            public void setAreaList(List<AreaListBean> areaList) {
                this.areaList = areaList;
            }

            /**
             * One area inside a city, with the same three scalar fields as the city but no nested
             * list.
             */
            public static class AreaListBean {
                public String areaName;
                /**
                 * An area's check defaults to 0, so areas added in code start unselected.
                 */
                public int check;
                public String areaId;

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }
            }
        }
    }
}
