/*
 * Holds a ResultM and declares nested area types. MasterAreaBean is empty, AreaListBeanX has an
 * area name and an int check, and AreaListBean, nested inside it, has the same two fields. None of
 * these types has setters, so check can only be changed through the public field.
 */
package com.ixreren.contractor.model;

/**
 * 外聘师傅的地区筛选项；check 1 为选中
 */
public class ExtraMasterAreaM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }

    public static class MasterAreaBean {

        public static class AreaListBeanX {
            public String areaName;
            public int check;

            public String getAreaName() {
                return areaName;
            }

            public int getCheck() {
                return check;
            }

            public static class AreaListBean {
                public String areaName;
                public int check;

                public String getAreaName() {
                    return areaName;
                }

                public int getCheck() {
                    return check;
                }
            }
        }
    }
}
