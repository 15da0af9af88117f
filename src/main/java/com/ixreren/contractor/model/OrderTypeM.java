/*
 * Holds a two-level tree of order types: each top-level entry has a name, a code, a check flag and
 * a list of child entries with the same three fields. Both levels expose setCheck, so selections
 * are kept by changing these objects in place.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 订单类型，两级（companyOrder/toEditOrderType.do）；check 1 为选中
 */
public class OrderTypeM {
    public List<DataBean> data;
    public ResultM result;

    public List<DataBean> getData() {
        return data;
    }

    public ResultM getResult() {
        return result;
    }

    public static class DataBean {
        public String busName;
        /**
         * The parent's check is its own int field and defaults to 0.
         */
        public int check;
        public String busCode;
        /**
         * Child entries carry their own check flag; setting a parent's flag does not change its
         * children, or the other way round.
         */
        public List<ChildBusListBean> childBusList;

        public String getBusName() {
            return busName;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public String getBusCode() {
            return busCode;
        }

        public List<ChildBusListBean> getChildBusList() {
            return childBusList;
        }

        public static class ChildBusListBean {
            public String busName;
            public int check;
            public String busCode;

            public String getBusName() {
                return busName;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public String getBusCode() {
                return busCode;
            }
        }
    }
}
