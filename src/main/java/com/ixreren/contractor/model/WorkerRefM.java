/*
 * Parsed list of the workers on an order: a ResultM status plus one DataBean per worker, holding
 * only the worker's id and name.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 订单的师傅
 */
public class WorkerRefM {
    public ResultM result;
    /**
     * Left null if the reply has no data array, since nothing here initialises it.
     */
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String workerId;
        public String workerName;

        public String getWorkerId() {
            return workerId;
        }

        public String getWorkerName() {
            return workerName;
        }
    }
}
