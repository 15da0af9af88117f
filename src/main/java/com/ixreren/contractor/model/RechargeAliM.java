/*
 * Wraps a payment order reply: a status part and one data string passed on unchanged.
 */
package com.ixreren.contractor.model;

/**
 * 支付宝支付，data 为下单串
 */
public class RechargeAliM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
