/*
 * Holds a list of per-date order entries, each with hasOrder, data, isStart and orderIds as
 * private Strings reached through accessors. The name data is a List at the outer level but a
 * String inside OrderDateBean, so getData() returns a different type at each level. The outer list
 * starts null.
 */
package com.ixreren.contractor.model;

import java.util.List;

public class OrderDateCheckM {

    private List<OrderDateBean> data;

    public List<OrderDateBean> getData() {
        return data;
    }

    public void setData(List<OrderDateBean> data) {
        this.data = data;
    }

    public static class OrderDateBean {

        private String hasOrder;
        private String data;
        private String isStart;
        /**
         * Kept as one String; no splitting or parsing into separate ids is done here.
         */
        private String orderIds;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getHasOrder() {
            return hasOrder;
        }

        public void setHasOrder(String hasOrder) {
            this.hasOrder = hasOrder;
        }

        public String getIsStart() {
            return isStart;
        }

        public void setIsStart(String isStart) {
            this.isStart = isStart;
        }

        public String getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }
    }
}
