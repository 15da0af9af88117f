/*
 * Holds the purchase notes for a guarantee card as a ResultM status and a DataBean with one
 * remarks string.
 */
package com.ixreren.contractor.model;

/**
 * 保障卡购买说明
 */
public class IckBuyInitM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * remarks is shown as returned; no parsing or formatting happens here.
     */
    public static class DataBean {
        public String remarks;

        public String getRemarks() {
            return remarks;
        }
    }
}
