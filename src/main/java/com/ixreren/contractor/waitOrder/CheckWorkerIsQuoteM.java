/*
 * Holds a parsed reply: result carries the call's status and data a single string code.
 */
package com.ixreren.contractor.waitOrder;

import com.ixreren.contractor.model.ResultM;

/**
 * 是否已报价（waitOrder/checkWorkerIsQuote.do）：data 为状态码
 */
public class CheckWorkerIsQuoteM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
