/*
 * Carries order counts per state: a status result and an object with counts for all, pre-start,
 * working, on-check and finished orders.
 */
package com.ixreren.contractor.model;

/**
 * 各状态的订单数
 */
public class MoreTypeM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * The counts are strings, and nothing here checks that all equals the sum of the others.
         * Parse each count and treat null as absent.
         */
        public String all;
        public String preStart;
        public String working;
        public String onCheck;
        public String finished;

        public String getAll() {
            return all;
        }

        public String getPreStart() {
            return preStart;
        }

        public String getWorking() {
            return working;
        }

        public String getOnCheck() {
            return onCheck;
        }

        public String getFinished() {
            return finished;
        }
    }
}
