/*
 * Holds a single ResultM and nothing else, read through getResult.
 */
package com.ixreren.contractor.model;

/**
 * 调用方只读 result
 */
public class CommonDataM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }
}
