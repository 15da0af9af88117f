/*
 * Holds only a ResultM, read through getResult, with no setter.
 */
package com.ixreren.contractor.model;

/**
 * 名片详情：调用方只读 result
 */
public class BusinessCardDeM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }
}
