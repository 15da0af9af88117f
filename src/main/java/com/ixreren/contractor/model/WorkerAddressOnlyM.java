/*
 * Parsed reply that gives both a worker's position and an order's work address, each with
 * coordinates, plus the order type and the worker's name and phone.
 */
package com.ixreren.contractor.model;

/**
 * 师傅位置与施工地址（worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do）
 */
public class WorkerAddressOnlyM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String workAddress;
        public String orderType;
        public String workerName;
        public String workerTel;
        /**
         * Coordinates are strings, so parse them to double before use. The work-address pair is
         * declared latitude first and the worker pair longitude first, so match fields by name,
         * not by their order.
         */
        public String workAddressLatitude;
        public String workAddressLongitude;
        public String workerLongitude;
        public String workerLatitude;

        public String getWorkAddress() {
            return workAddress;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerTel() {
            return workerTel;
        }

        public String getWorkAddressLatitude() {
            return workAddressLatitude;
        }

        public String getWorkAddressLongitude() {
            return workAddressLongitude;
        }

        public String getWorkerLongitude() {
            return workerLongitude;
        }

        public String getWorkerLatitude() {
            return workerLatitude;
        }
    }
}
