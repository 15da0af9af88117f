/*
 * Carries a status result and an object holding one total price as text. Both start null, so check
 * each level before reading getObject().getTotalPrice().
 */
package com.ixreren.contractor.model;

/**
 * 通话卡价格
 */
public class MobilePriceM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public String totalPrice;

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
