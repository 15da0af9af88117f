/*
 * Parsed company-card reply: the ResultM status and one DataBean with the company's name, logo and
 * introduction, plus a contact worker's name and phone, all as strings.
 */
package com.ixreren.contractor.model;

/**
 * 公司名片
 */
public class VisitingCardM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String companyName;
        /**
         * Holds only a string reference to the logo image; nothing here loads or checks it.
         */
        public String companyLogo;
        public String introduce;
        public String workerName;
        public String workerTel;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerTel() {
            return workerTel;
        }
    }
}
