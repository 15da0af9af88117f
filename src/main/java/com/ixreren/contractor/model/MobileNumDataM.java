/*
 * Holds a status result and an object whose callcardList lists call-card packages. Each package
 * has a call time, an amount and an int check flag, and the getters return the held list itself.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 通话卡套餐
 */
public class MobileNumDataM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public List<CallcardListBean> callcardList;

        public List<CallcardListBean> getCallcardList() {
            return callcardList;
        }

        public static class CallcardListBean {
            /**
             * Call time and amount are text, so any arithmetic on them needs parsing first.
             */
            public String callTimes;
            public String amount;
            /**
             * check is the only field in this file with a setter, and because it is an int it
             * starts at 0 rather than null.
             */
            public int check;

            public String getCallTimes() {
                return callTimes;
            }

            public String getAmount() {
                return amount;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
