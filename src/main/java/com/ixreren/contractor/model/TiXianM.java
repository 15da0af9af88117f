/*
 * Parsed reply that has only the shared ResultM status and no payload field.
 */
package com.ixreren.contractor.model;

/**
 * 提现，调用方只读 result
 */
public class TiXianM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }
}
