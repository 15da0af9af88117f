/*
 * Wraps a ResultM and one DataBean of status fields: a status code with its description, a
 * contract amount, a service phone, an apply number and a sign error description. All of them are
 * strings, kept without validation.
 */
package com.ixreren.contractor.model;

/**
 * 保证金签约状态
 */
public class CashDepositFlagM {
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
         * Kept as a string, so any comparison must use equals, not ==.
         */
        public String status_code;
        public String status_desc;
        public String contract_amount;
        public String service_tel;
        public String apply_no;
        public String sign_error_desc;

        public String getStatus_code() {
            return status_code;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getContract_amount() {
            return contract_amount;
        }

        public String getService_tel() {
            return service_tel;
        }

        public String getApply_no() {
            return apply_no;
        }

        public String getSign_error_desc() {
            return sign_error_desc;
        }
    }
}
