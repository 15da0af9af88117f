/*
 * Holds call records: a status result plus an object whose recordList holds one entry per call.
 * Each entry has a user name, a phone number, and hour and minute as separate text fields.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 通话记录
 */
public class MobileRecordM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public static class RecordListBean {
            public String userName;
            /**
             * The phone number is a String, so leading zeros and separators are kept exactly as
             * given.
             */
            public String telephone;
            /**
             * Hour and minute are two separate strings; a caller combining them must parse each
             * one, and either may be null.
             */
            public String hour;
            public String minute;

            public String getUserName() {
                return userName;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getHour() {
                return hour;
            }

            public String getMinute() {
                return minute;
            }
        }
    }
}
