/*
 * Holds a validation response with one validateResult string and its own nested result status, so
 * it has fewer fields than ValidateBasicInfo.
 */
package com.ixreren.contractor.model;

public class ValidateBasicsInfoM {


    /**
     * data : {"validateResult":"0"}
     * result : {"code":"0","message":"不存在该项目经理"}
     */

    public DataBean data;
    public Result result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
         * validateResult : 0
         */

        public String validateResult;

        public String getValidateResult() {
            return validateResult;
        }

        public void setValidateResult(String validateResult) {
            this.validateResult = validateResult;
        }
    }

    /**
     * The sample pairs code "0" with a non-empty message. Both fields are Strings with no
     * accessors, so they are read directly.
     */
    public static class Result {
        /**
         * code : 0
         * message : 不存在该项目经理
         */

        public String code;
        public String message;

    }
}
