/*
 * Holds the chat login details for an order group as a ResultM status and one DataBean. That bean
 * carries a user id, a password and a group id, all as plain strings with getters only.
 */
package com.ixreren.contractor.model;

/**
 * 订单群聊的登录信息（common/getImToken.do）：juid、password 与群 gId
 */
public class ImTokenBean {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The three values are used together; none is checked or transformed here.
     */
    public static class DataBean {
        public String juid;
        public String password;
        public String gId;

        public String getJuid() {
            return juid;
        }

        public String getPassword() {
            return password;
        }

        /**
         * The field is gId, so the getter is getGId.
         */
        public String getGId() {
            return gId;
        }
    }
}
