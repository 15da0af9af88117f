/*
 * Holds a ResultM and a list of DataBean entries, each a worker's id, name, phone, head image and
 * isContractor flag, plus an int check mark. Id, name, head image and check have setters, while
 * phone and isContractor can only be read through methods.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 公司人员
 */
public class CompnayPersonM {
    public ResultM result;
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
        public String workerTel;
        public String workerHeadImg;
        /**
         * isContractor is a string, so it must be compared by value rather than treated as a
         * boolean.
         */
        public String isContractor;
        /**
         * Defaults to 0 until setCheck changes it.
         */
        public int check;

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getWorkerTel() {
            return workerTel;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public void setWorkerHeadImg(String workerHeadImg) {
            this.workerHeadImg = workerHeadImg;
        }

        public String getIsContractor() {
            return isContractor;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
