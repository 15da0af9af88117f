/*
 * Holds one guarantee record's details as a ResultM status and a single DataBean. Every detail is
 * a read-only string, including dates, the insured amount and the status.
 */
package com.ixreren.contractor.model;

/**
 * 我的保障详情（insurance/myInsuranceDetail.do）
 */
public class InsuranceDetailM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Field names mix camelCase and snake_case and are kept exactly as they stand. All values,
     * including begin_time, end_time and insurer_money, are strings with no parsing here.
     */
    public static class DataBean {
        public String insuranceKind;
        public String insuranceName;
        public String recognizee_name;
        public String orderId;
        public String end_time;
        public String workerId;
        public String details_url;
        public String begin_time;
        public String recognizee_address;
        public String recognizee_idcard;
        public String insurer_money;
        public String insurer;
        /**
         * statusDesc is display text, while statusCode is its separate code; neither is derived
         * from the other here.
         */
        public String statusDesc;
        public String statusCode;
        /**
         * kind and insuranceKind are separate fields with separate getters.
         */
        public String kind;

        public String getInsuranceKind() {
            return insuranceKind;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public String getRecognizee_name() {
            return recognizee_name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getWorkerId() {
            return workerId;
        }

        public String getDetails_url() {
            return details_url;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getRecognizee_address() {
            return recognizee_address;
        }

        public String getRecognizee_idcard() {
            return recognizee_idcard;
        }

        public String getInsurer_money() {
            return insurer_money;
        }

        public String getInsurer() {
            return insurer;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getKind() {
            return kind;
        }
    }
}
