/*
 * Plain reply holder with two payload parts: data carries the account figures and object carries
 * the balance, each read through plain getters.
 */
package com.ixreren.contractor.model;

/**
 * 账户中心：金额都是文字
 */
public class AccountCenterM {
    /**
     * result is the status part of the reply.
     */
    public ResultM result;
    public DataBean data;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public ObjectBean getObject() {
        return object;
    }

    /**
     * Every figure, including insurance_count, is a String, so callers show or parse it
     * themselves.
     */
    public static class DataBean {
        public String account_amount;
        public String total_amount;
        public String usable_amount;
        public String lock_amount;
        public String insurance_count;
        public String wait_receipt_amount;

        public String getAccount_amount() {
            return account_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getUsable_amount() {
            return usable_amount;
        }

        public String getLock_amount() {
            return lock_amount;
        }

        public String getInsurance_count() {
            return insurance_count;
        }

        public String getWait_receipt_amount() {
            return wait_receipt_amount;
        }
    }

    /**
     * balance is kept apart from the figures in data.
     */
    public static class ObjectBean {
        public String balance;

        public String getBalance() {
            return balance;
        }
    }
}
