/*
 * Holds a ResultM and one DataBean carrying a total deposit amount, a reminder text and
 * depositGLList, a list of per-order DepositGLListBean rows. Each row keeps an order id and type,
 * a deposit amount, two more amounts named wyjAmount and wddAmount, a pay type, and a status code
 * with its description. Every value is a string and every field has only a getter besides public
 * access, so nothing here totals or checks the amounts.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 订单押金
 */
public class DepositListM {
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
         * The total is stored separately from the rows and is not derived from them here.
         */
        public String depositTotalAmount;
        public String reminderContent;
        public List<DepositGLListBean> depositGLList;

        public String getDepositTotalAmount() {
            return depositTotalAmount;
        }

        public String getReminderContent() {
            return reminderContent;
        }

        public List<DepositGLListBean> getDepositGLList() {
            return depositGLList;
        }

        public static class DepositGLListBean {
            public String orderId;
            public String orderType;
            public String depositAmount;
            public String wyjAmount;
            public String wddAmount;
            public String payType;
            public String statusCode;
            public String statusDesc;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getDepositAmount() {
                return depositAmount;
            }

            public String getWyjAmount() {
                return wyjAmount;
            }

            public String getWddAmount() {
                return wddAmount;
            }

            public String getPayType() {
                return payType;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public String getStatusDesc() {
                return statusDesc;
            }
        }
    }
}
