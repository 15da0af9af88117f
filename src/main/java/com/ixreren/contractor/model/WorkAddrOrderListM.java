/*
 * Parsed list of orders at one work address: a ResultM status plus one DataBean per order, holding
 * its type, address, start, end and day count as strings.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 施工地点的订单
 */
public class WorkAddrOrderListM {
    public ResultM result;
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String orderId;
        public String orderType;
        public String workAddress;
        public String workStart;
        public String workEnd;
        /**
         * workDays comes as text from the reply; it is not derived here from workStart and
         * workEnd.
         */
        public String workDays;
        /**
         * The only int and the only settable field. It stays 0 unless the reply sets it, and it
         * can be flipped in place to mark a row.
         */
        public int check;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public String getWorkStart() {
            return workStart;
        }

        public String getWorkEnd() {
            return workEnd;
        }

        public String getWorkDays() {
            return workDays;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
