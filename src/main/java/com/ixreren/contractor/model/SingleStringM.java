/*
 * Parsed reply whose payload is one plain string next to the shared ResultM status.
 */
package com.ixreren.contractor.model;

/**
 * data 为一段文字
 */
public class SingleStringM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
