/*
 * Holds a worker's insurance periods: a status result and a flat list of entries with no paging
 * wrapper. Each entry has a type, a status code with its description, and a begin and end time.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 师傅的更多保障时间（insurance/workerMoreBxTime.do）
 */
public class MoreInsuranceDateM {
    public ResultM result;
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String type;
        /**
         * Status arrives twice, as a code and as readable text; nothing here ties one to the
         * other.
         */
        public String bxStatusDesc;
        public String beginTime;
        public String endTime;
        public String bxStatusCode;

        public String getType() {
            return type;
        }

        public String getBxStatusDesc() {
            return bxStatusDesc;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getBxStatusCode() {
            return bxStatusCode;
        }
    }
}
