/*
 * Carries one day's sign-in list as parsed from a reply: a ResultM status plus one ListBean per
 * record, with every field a string and no conversion.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 某日的签到列表（companyOrder/daySignInList.do）
 */
public class SignInListM {
    public ResultM result;
    /**
     * Left null if the reply has no data array, since nothing here initialises it.
     */
    public List<ListBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        public String time;
        public String workerName;
        /**
         * signFlag and isOutsideWorker are flags kept as text, so any test on them is a string
         * comparison rather than a boolean check.
         */
        public String signFlag;
        public String workerId;
        public String isOutsideWorker;
        public String tel;

        public String getTime() {
            return time;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public String getWorkerId() {
            return workerId;
        }

        public String getIsOutsideWorker() {
            return isOutsideWorker;
        }

        public String getTel() {
            return tel;
        }
    }
}
