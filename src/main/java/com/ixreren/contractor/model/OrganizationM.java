/*
 * Wraps a company details reply: a status part and a data part with the company's name, number and
 * organCode plus the worker's name and head image address.
 */
package com.ixreren.contractor.model;

/**
 * 公司组织信息
 */
public class OrganizationM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field here is a string, companyNum included, so no number parsing happens in this
     * class.
     */
    public static class DataBean {
        public String companyName;
        public String companyNum;
        public String organCode;
        public String workerName;
        public String workerHeadImg;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyNum() {
            return companyNum;
        }

        public String getOrganCode() {
            return organCode;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }
    }
}
