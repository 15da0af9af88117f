/*
 * Payment parameter fields held as strings, with data nesting another WXPay of the same shape.
 */
package com.ixreren.contractor.waitOrder;

/**
 * 微信支付的信息类
 */

public class WXPay {

    public String appid;
    public String noncestr;
    public String packageStr;
    public String partnerid;
    public  String prepayid;
    public String sign;
    public String timestamp;
    public WXPay data;

}
