/*
 * Plain reply holder: result is the status part and data holds the worker's account details, each
 * field a String behind a plain getter.
 */
package com.ixreren.contractor.model;

/**
 * 账户与安全
 */
public class AccountSafeM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Flags and statuses such as bindFlag and idCardAuditStatus are kept as Strings, not parsed
     * into booleans or numbers.
     */
    public static class DataBean {
        public String workerName;
        public String workerHeadImg;
        public String cy_year;
        /**
         * workerTel and receiptAccount are kept as the text received.
         */
        public String workerTel;
        public String bindFlag;
        public String accountTypeName;
        public String receiptAccount;
        public String idCardAuditStatus;

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public String getCy_year() {
            return cy_year;
        }

        public String getWorkerTel() {
            return workerTel;
        }

        public String getBindFlag() {
            return bindFlag;
        }

        public String getAccountTypeName() {
            return accountTypeName;
        }

        public String getReceiptAccount() {
            return receiptAccount;
        }

        public String getIdCardAuditStatus() {
            return idCardAuditStatus;
        }
    }
}
