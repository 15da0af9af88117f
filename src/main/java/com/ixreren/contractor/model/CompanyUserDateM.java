/*
 * Holds a ResultM and a list of DataBean entries, each pairing an int day with a count and a
 * string of company-user ids.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 某月每天有排期的人数
 */
public class CompanyUserDateM {
    public ResultM result;
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int day;
        /**
         * num is a string while day is an int, so counts need parsing. compUserIds is one string,
         * not a list, so any separate ids must be split out of it.
         */
        public String num;
        public String compUserIds;

        public int getDay() {
            return day;
        }

        public String getNum() {
            return num;
        }

        public String getCompUserIds() {
            return compUserIds;
        }
    }
}
