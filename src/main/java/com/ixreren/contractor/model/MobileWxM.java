/*
 * Carries a status result and an object with the seven values of a WeChat Pay request: app id,
 * partner id, prepay id, package value, nonce, timestamp and sign. All are plain strings that the
 * getters pass out unchanged.
 */
package com.ixreren.contractor.model;

/**
 * 微信支付参数
 */
public class MobileWxM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        /**
         * The timestamp is text, not a number, so it passes through with no conversion.
         */
        public String timeStamp;
        /**
         * The sign is held as given; nothing here computes or checks it.
         */
        public String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
