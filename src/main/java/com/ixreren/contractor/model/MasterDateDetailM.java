/*
 * Lists the workers scheduled on a day as a ResultM status plus rows of name, head image and
 * phone.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 某天排期的师傅
 */
public class MasterDateDetailM {
    public ResultM result;
    public List<ObjectBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<ObjectBean> getData() {
        return data;
    }

    /**
     * One read-only worker row; workerHead is the image string and workerTel the phone, both used
     * as received.
     */
    public static class ObjectBean {
        public String workerName;
        public String workerHead;
        public String workerTel;

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerHead() {
            return workerHead;
        }

        public String getWorkerTel() {
            return workerTel;
        }
    }
}
