/*
 * Holds a ResultM and one string, data, which getData returns as is without checking that it is
 * set.
 */
package com.ixreren.contractor.model;

/**
 * 师傅申请加入的二维码（company/applyWorker.do）：data 为图片地址
 */
public class ApplyWorkerM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
