/*
 * Plain reply holder: result is the status part and data is the text.
 */
package com.ixreren.contractor.model;

/**
 * 关于我们：data 为介绍文字
 */
public class AboutUsM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
