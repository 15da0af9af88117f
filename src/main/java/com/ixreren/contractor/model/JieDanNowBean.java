/*
 * Holds the pre-accept check as a ResultM status plus a DataBean with enable, title and content
 * strings.
 */
package com.ixreren.contractor.model;

/**
 * 接单前的提示（workerOrder/needWorkerUpgradeInfo.do）：enable 决定能否接单
 */
public class JieDanNowBean {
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
         * enable is a string, not a boolean, so callers compare its text, and a null value must be
         * treated explicitly.
         */
        public String enable;
        public String title;
        public String content;

        public String getEnable() {
            return enable;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
