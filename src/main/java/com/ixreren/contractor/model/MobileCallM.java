/*
 * Wraps only the status result of a call-record request, which stays null until assigned.
 */
package com.ixreren.contractor.model;

/**
 * 拨打电话记录的回复
 */
public class MobileCallM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }
}
