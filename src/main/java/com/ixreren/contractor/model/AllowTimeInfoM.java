/*
 * Wraps a ResultM and one DataBean that carries a list of selectable start times, plus a separate
 * begin date and begin time. All of these are kept as strings, with no parsing or checks.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 可选的施工开始时间（insurance/insuranceAllowTimeInfo.do）
 */
public class AllowTimeInfoM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<String> insuranceBeginTimes;
        public String beginDate;
        public String beginTime;

        public List<String> getInsuranceBeginTimes() {
            return insuranceBeginTimes;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getBeginTime() {
            return beginTime;
        }
    }
}
