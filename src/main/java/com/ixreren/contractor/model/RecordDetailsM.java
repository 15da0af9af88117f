/*
 * Describes how a card was used: the data part gives the exchange number, the usage time and the
 * pay way, and nests orderInfo with the order it was used on. Every value, counts and days
 * included, is a string, so no dates or numbers are parsed in this class.
 */
package com.ixreren.contractor.model;

/**
 * 保障卡使用详情
 */
public class RecordDetailsM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String exchange_num;
        /**
         * usedTime is raw text; convert it before comparing or sorting by time.
         */
        public String usedTime;
        public String payWay;
        public OrderInfoBean orderInfo;

        public String getExchange_num() {
            return exchange_num;
        }

        public String getUsedTime() {
            return usedTime;
        }

        public String getPayWay() {
            return payWay;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        /**
         * The order the card was used on; orderInfo stays null if unset, so check it before
         * reading these fields.
         */
        public static class OrderInfoBean {
            public String orderId;
            public String orderType;
            public String workStartTime;
            public String workEndTime;
            /**
             * workDays is its own string and is not worked out here from workStartTime and
             * workEndTime.
             */
            public String workDays;
            public String address;
            public String workPeopleNum;
            /**
             * workPeopleNum and bxPeopleNum are two separate counts kept as text; nothing here
             * relates one to the other.
             */
            public String bxPeopleNum;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public String getWorkEndTime() {
                return workEndTime;
            }

            public String getWorkDays() {
                return workDays;
            }

            public String getAddress() {
                return address;
            }

            public String getWorkPeopleNum() {
                return workPeopleNum;
            }

            public String getBxPeopleNum() {
                return bxPeopleNum;
            }
        }
    }
}
