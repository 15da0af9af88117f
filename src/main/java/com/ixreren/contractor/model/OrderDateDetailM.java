/*
 * Holds one day's order schedule: a status result and a flat list of entries. Each entry has an
 * order id and type, start and end dates, cost days, an orderArd value and personnel, all as text.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 某天的订单排期
 */
public class OrderDateDetailM {
    public ResultM result;
    public List<OrderDateDetailBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<OrderDateDetailBean> getData() {
        return data;
    }

    public static class OrderDateDetailBean {
        public String orderId;
        public String orderType;
        public String startDate;
        public String endDate;
        /**
         * costDays is text that sits alongside the start and end dates; nothing here checks that
         * it matches the span between them.
         */
        public String costDays;
        /**
         * orderArd and personnel are raw strings, and no structure is imposed on them here.
         */
        public String orderArd;
        public String personnel;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCostDays() {
            return costDays;
        }

        public String getOrderArd() {
            return orderArd;
        }

        public String getPersonnel() {
            return personnel;
        }
    }
}
