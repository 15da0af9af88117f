/*
 * Holds a parsed reply with two order counts, both carried as strings, so callers parse them
 * before doing arithmetic.
 */
package com.ixreren.contractor.waitOrder;

import com.ixreren.contractor.model.ResultM;

/**
 * 待接单、已报价订单数（waitOrder/statusOrderCount.do）
 */
public class StatusOrderCountM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each count is a string; turning it into a number is left to the caller.
         */
        public String djd_order_count;
        public String ybj_order_count;

        public String getDjd_order_count() {
            return djd_order_count;
        }

        public String getYbj_order_count() {
            return ybj_order_count;
        }
    }
}
