/*
 * Holds a status result and one string in data. Both start null, so check result before using
 * data.
 */
package com.ixreren.contractor.model;

/**
 * 下单、修改订单的回复：data 为订单号
 */
public class OrderCreateM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
