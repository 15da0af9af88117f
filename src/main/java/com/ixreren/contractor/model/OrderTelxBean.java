/*
 * Wraps a reply holding a status part plus a data part whose only field is the number string telX.
 */
package com.ixreren.contractor.model;

/**
 * 虚拟电话（common/getTelx.do）：data.telX 为要拨的号码
 */
public class OrderTelxBean {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String telX;

        public String getTelX() {
            return telX;
        }
    }
}
