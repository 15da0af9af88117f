/*
 * Holds a ResultM and a DataBean with a description text and a service phone number, both
 * read-only strings through their getters.
 */
package com.ixreren.contractor.model;

/**
 * 拒绝接单说明（waitOrder/declineReceivingOrder.do）
 */
public class DeclineReceivingOrder {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String description;
        /**
         * Kept as text, so the number's formatting stays as received.
         */
        public String service_tel;

        public String getDescription() {
            return description;
        }

        public String getService_tel() {
            return service_tel;
        }
    }
}
