/*
 * Holds one message in detail: a status result and a data object with type, title, send time,
 * content, a business status, and a nested msgInfo object of order details. All values are strings
 * or nested objects, and every field starts null.
 */
package com.ixreren.contractor.model;

/**
 * 消息详情
 */
public class MyMessXQM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This field keeps an underscore name, unlike its camelCase neighbours, and its getter is
         * getMessage_type.
         */
        public String message_type;
        public String title;
        public String sendTime;
        public String content;
        /**
         * busStatus is raw text; no codes are defined or checked here.
         */
        public String busStatus;
        /**
         * msgInfo starts null, so check it before reading any order field from it.
         */
        public MsgInfoBean msgInfo;

        public String getMessage_type() {
            return message_type;
        }

        public String getTitle() {
            return title;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getContent() {
            return content;
        }

        public String getBusStatus() {
            return busStatus;
        }

        public MsgInfoBean getMsgInfo() {
            return msgInfo;
        }

        public static class MsgInfoBean {
            public String sendUserName;
            /**
             * The order and insurance ids are held as text and never checked for format.
             */
            public String orderId;
            public String orderTypeName;
            public String address;
            /**
             * Start time, planned end time and work days are separate strings; nothing here checks
             * that they agree.
             */
            public String workStartTime;
            public String planWorkEndTime;
            public String workDays;
            public String insuranceId;

            public String getSendUserName() {
                return sendUserName;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getAddress() {
                return address;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public String getPlanWorkEndTime() {
                return planWorkEndTime;
            }

            public String getWorkDays() {
                return workDays;
            }

            public String getInsuranceId() {
                return insuranceId;
            }
        }
    }
}
