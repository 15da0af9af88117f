/*
 * Pairs a ResultM with a list of DataBean entries, one per request. Each entry holds the
 * requesting worker's id, name, phone, age and head image as plain strings, and its getters hand
 * back the stored fields unchanged.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 加入公司的申请
 */
public class ApplyDataM {
    public ResultM result;
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * infoId is kept apart from workerId, so the request and the worker each have their own
         * identifier.
         */
        public String infoId;
        public String workerId;
        public String workerName;
        public String workerTel;
        /**
         * Age is a string, so a caller must parse it before doing any arithmetic.
         */
        public String workerAge;
        public String workerHeadImg;

        public String getInfoId() {
            return infoId;
        }

        public String getWorkerId() {
            return workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerTel() {
            return workerTel;
        }

        public String getWorkerAge() {
            return workerAge;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }
    }
}
