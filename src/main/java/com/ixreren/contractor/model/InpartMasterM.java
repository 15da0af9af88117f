/*
 * Splits workers into two lists, leisureList and busyList, under one DataBean next to the ResultM
 * status. Both row types have the same four fields. Each has an int check flag with a setter, so
 * the selection can be changed on the row objects after loading. The workerId, workerName and
 * workerHeadImg fields are read-only through getters.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 可指派（空闲）与已安排（忙）的师傅；check 1 为选中
 */
public class InpartMasterM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Either list may be null or empty depending on the reply, so callers should check both before
     * iterating.
     */
    public static class DataBean {
        public List<LeisureListBean> leisureList;
        public List<BusyListBean> busyList;

        public List<LeisureListBean> getLeisureList() {
            return leisureList;
        }

        public List<BusyListBean> getBusyList() {
            return busyList;
        }

        /**
         * A row from busyList; it has the same shape as LeisureListBean but is a separate type, so
         * the two lists cannot be merged without conversion.
         */
        public static class BusyListBean {
            /**
             * int flag rather than boolean; 0 on a fresh object, and changed through setCheck.
             */
            public int check;
            public String workerId;
            public String workerName;
            public String workerHeadImg;

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public String getWorkerId() {
                return workerId;
            }

            public String getWorkerName() {
                return workerName;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }
        }

        /**
         * A row from leisureList, with the same fields and accessors as BusyListBean.
         */
        public static class LeisureListBean {
            public int check;
            public String workerId;
            public String workerName;
            public String workerHeadImg;

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public String getWorkerId() {
                return workerId;
            }

            public String getWorkerName() {
                return workerName;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }
        }
    }
}
