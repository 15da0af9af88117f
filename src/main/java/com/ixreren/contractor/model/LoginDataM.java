/*
 * Holds a login response: a ResultM status plus an ObjectBean carrying the worker's id, a
 * withdrawal limit, flags, phone, push alias and tags, and a token. Fields are public and the
 * accessors touch them directly; neither class implements Serializable.
 */
package com.ixreren.contractor.model;

import java.util.List;

public class LoginDataM {
    public ObjectBean data;
    public ResultM result;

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

    public static class ObjectBean {
        public String workerId;
        /**
         * Kept as a String, so any numeric comparison needs parsing by the caller, and a null or
         * non-numeric value fails at that point.
         */
        public String max_withdraw_amount;
        public String homeIsExist;//技工已存在标识(0 - 可选择;1 - 已存在)
        public String workerAddrInterval;//修改归属地时间间隔(单位：秒)
        /**
         * Only tel and push_alias default to ""; workerId, max_withdraw_amount, homeIsExist,
         * workerAddrInterval, push_tags and token start null.
         */
        public String tel = "";
        public String push_alias = "";
        public List<String> push_tags;
        /**
         * Has a getter but no setter, so it is filled only by writing the public field directly,
         * for example through reflection.
         */
        public String token;

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getMax_withdraw_amount() {
            return max_withdraw_amount;
        }

        public void setMax_withdraw_amount(String max_withdraw_amount) {
            this.max_withdraw_amount = max_withdraw_amount;
        }

        public String getWorkerAddrInterval() {
            return workerAddrInterval;
        }

        public void setWorkerAddrInterval(String workerAddrInterval) {
            this.workerAddrInterval = workerAddrInterval;
        }

        public String getHomeIsExist() {
            return homeIsExist;
        }

        public void setHomeIsExist(String homeIsExist) {
            this.homeIsExist = homeIsExist;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getToken() {
            return token;
        }

        public String getPush_alias() {
            return push_alias;
        }

        public void setPush_alias(String push_alias) {
            this.push_alias = push_alias;
        }

        public List<String> getPush_tags() {
            return push_tags;
        }

        public void setPush_tags(List<String> push_tags) {
            // Stores the list reference it is given, not a copy, so later changes to that list
            // show through getPush_tags().
            this.push_tags = push_tags;
        }
    }
}
