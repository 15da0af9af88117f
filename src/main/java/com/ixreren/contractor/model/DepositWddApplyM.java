/*
 * Holds a ResultM and one string in data, which getData returns unchanged.
 */
package com.ixreren.contractor.model;

/**
 * 押金提现申请，data 为提示文字
 */
public class DepositWddApplyM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
