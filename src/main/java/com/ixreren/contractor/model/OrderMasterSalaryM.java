/*
 * Holds a response whose data is a list of per-worker amounts, together with its own nested result
 * status. Every value, including the amount, is a String, and each field starts null until set.
 */
package com.ixreren.contractor.model;

import java.util.List;

public class OrderMasterSalaryM {


    /**
     * data : [{"amount":"11","workerId":"1000223","workerHeadImg":"/upload/headImg/1000223.png","workerName":"测试分公司","isExternal":"0"},{"amount":"11","workerId":"1000224","workerHeadImg":"/upload/headImg/1000224.png","workerName":"测试光谷","isExternal":"1"}]
     * result : {"code":"1","message":"success"}
     */

    public Result result;
    /**
     * data is a List, matching the array in the sample. It stays null until set, so callers check
     * for null before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * amount : 11
         * workerId : 1000223
         * workerHeadImg : /upload/headImg/1000223.png
         * workerName : 测试分公司
         * isExternal : 0
         */

        public String amount;
        public String workerId;
        public String workerHeadImg;
        public String workerName;
        /**
         * The sample holds "0" or "1" here, but the value is kept as a String, so callers compare
         * text.
         */
        public String isExternal;

        /**
         * Returns the stored text unchanged, such as "11" from the sample, so summing amounts
         * across workers needs each one parsed first.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public void setWorkerHeadImg(String workerHeadImg) {
            this.workerHeadImg = workerHeadImg;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getIsExternal() {
            return isExternal;
        }

        public void setIsExternal(String isExternal) {
            this.isExternal = isExternal;
        }
    }

    /**
     * Separate from the Result in OrderMasterManaM despite having the same two fields, and it has
     * no accessors.
     */
    public static class Result {
        /**
         * code : 1
         * message : success
         */

        public String code;
        public String message;

    }
}
