/*
 * Holds a response with a ResultM status and an ObjectBean carrying two text fields, call_us and
 * official_accounts. Both start null, and the accessors only store or return references.
 */
package com.ixreren.contractor.model;

public class SettingM {


    /**
     * data : {"call_us":"拨打电话","official_accounts":"关注我们"}
     * result : {"code":"","message":""}
     */

    public ResultM result;
    public ObjectBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public ObjectBean getData() {
        return data;
    }

    public void setData(ObjectBean data) {
        this.data = data;
    }

    /**
     * Has the same fields as SystenSetM.ObjectBean but is a separate type, so an instance of one
     * cannot be assigned to the other.
     */
    public static class ObjectBean {


        /**
         * call_us : 拨打电话
         * official_accounts : 关注我们
         */

        public String call_us;
        public String official_accounts;

        public String getCall_us() {
            return call_us;
        }

        public void setCall_us(String call_us) {
            this.call_us = call_us;
        }

        public String getOfficial_accounts() {
            return official_accounts;
        }

        public void setOfficial_accounts(String official_accounts) {
            this.official_accounts = official_accounts;
        }
    }
}
