/*
 * Carries the parameters for a WeChat Pay request: a status part plus a data part with appId,
 * partnerid, prepayid, noncestr, timestamp and sign, all strings passed through unchanged.
 */
package com.ixreren.contractor.model;

/**
 * 微信支付参数
 */
public class RechargeWxM {
    public ResultM result;
    /**
     * The data field holds an ObjectBean, and its timestamp stays a string rather than a number.
     */
    public ObjectBean data;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getData() {
        return data;
    }

    public static class ObjectBean {
        public String appId;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
