/*
 * Wraps only a ResultM status, readable through getResult.
 */
package com.ixreren.contractor.model;

/**
 * 管理员信息，调用方只读 result
 */
public class ManaInfoM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }
}
