/*
 * Holds one balance-log detail: a status result and an object with amount, creation date, body,
 * alipay, status and error log, all held as text.
 */
package com.ixreren.contractor.model;

/**
 * 余额记录详情
 */
public class MoneyRecordDeM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public String amount;
        public String createDate;
        public String body;
        public String alipay;
        /**
         * Status and error log are raw strings; nothing here maps them to a meaning, so both may
         * be null.
         */
        public String status;
        public String errorLog;

        /**
         * The amount is not parsed here; callers doing arithmetic must convert it and handle null.
         */
        public String getAmount() {
            return amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getBody() {
            return body;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getStatus() {
            return status;
        }

        public String getErrorLog() {
            return errorLog;
        }
    }
}
