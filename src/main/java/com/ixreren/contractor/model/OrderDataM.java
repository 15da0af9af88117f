/*
 * Wraps a single status result, which stays null until assigned.
 */
package com.ixreren.contractor.model;

/**
 * 调用方只读 result
 */
public class OrderDataM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }
}
