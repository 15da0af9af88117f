/*
 * Carries the unread message count: a status result and a data object with notReadNum. Both levels
 * have setters, and because the count is an int, an absent count reads as 0, not null.
 */
package com.ixreren.contractor.model;

/**
 * 未读消息数
 */
public class NotReadM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A count of 0 cannot be told apart from a count that was never set.
         */
        public int notReadNum;

        public int getNotReadNum() {
            return notReadNum;
        }

        public void setNotReadNum(int notReadNum) {
            this.notReadNum = notReadNum;
        }
    }
}
