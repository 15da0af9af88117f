/*
 * Holds a ResultM and a single string flag in data, which getData returns unchanged.
 */
package com.ixreren.contractor.model;

/**
 * 是否已设支付密码，data 为 "1" 表示已设
 */
public class CheckPwdM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
