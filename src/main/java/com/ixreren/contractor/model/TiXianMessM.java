/*
 * Holds a response with its own nested result status and one DataBean of four String fields about
 * a withdrawal amount, way and account. Nothing here validates or converts them.
 */
package com.ixreren.contractor.model;

public class TiXianMessM {

    public Result result;
    public DataBean data;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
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
         * amount : 13.00
         * busTypeName : 支付宝
         * withdrawWay : 2
         */

        public String amount;
        public String busTypeName;
        /**
         * Kept as text, such as "2" in the sample. Nothing here ties this code to busTypeName, so
         * the two are set independently.
         */
        public String withdrawWay;
        /**
         * Not present in the sample above; like the other fields it stays null until set.
         */
        public String withdrawAccount;

        /**
         * Returns the text unchanged, with two decimals as in "13.00", so arithmetic needs parsing
         * first.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBusTypeName() {
            return busTypeName;
        }

        public void setBusTypeName(String busTypeName) {
            this.busTypeName = busTypeName;
        }

        public String getWithdrawWay() {
            return withdrawWay;
        }

        public void setWithdrawWay(String withdrawWay) {
            this.withdrawWay = withdrawWay;
        }

        public String getWithdrawAccount() {
            return withdrawAccount;
        }

        public void setWithdrawAccount(String withdrawAccount) {
            this.withdrawAccount = withdrawAccount;
        }
    }

    public static class Result {
        /**
         * code : 1
         * message : success
         */

        public String code;
        public String message;

    }
}
