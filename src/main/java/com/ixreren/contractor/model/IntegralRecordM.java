/*
 * The outer class has no fields and only wraps IntegralRecordBean, a points-history row. That row
 * has four string fields, each with a getter and setter, so rows can be built locally as well as
 * filled from data.
 */
package com.ixreren.contractor.model;

/**
 * 积分记录
 */
public class IntegralRecordM {

    /**
     * integral is a string, so any sign or total has to be worked out by the caller after parsing.
     */
    public static class IntegralRecordBean {
        public String id;
        public String title;
        /**
         * date is kept as text; no format is enforced here.
         */
        public String date;
        public String integral;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
