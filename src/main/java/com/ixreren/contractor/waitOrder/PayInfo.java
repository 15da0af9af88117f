/*
 * Payload holder with one public string field, data, and no methods.
 */
package com.ixreren.contractor.waitOrder;

/**
 * 订单详情的支付信息
 */

public class PayInfo {

    public String data;
}
