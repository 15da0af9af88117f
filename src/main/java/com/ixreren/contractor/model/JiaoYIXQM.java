/*
 * Holds one transaction's details as a ResultM status plus a DataBean. That bean has the headline
 * fields and a list of name and value rows for display.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 交易详情
 */
public class JiaoYIXQM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String busTypeName;
        public String content;
        public String amount;
        /**
         * amountColor comes with amount so the display color is taken from the reply rather than
         * from the sign of the amount.
         */
        public String amountColor;
        /**
         * orderType and orderId travel together, linking the transaction to an order.
         */
        public String orderType;
        public String orderId;
        public List<ItemsBean> items;

        public String getBusTypeName() {
            return busTypeName;
        }

        public String getContent() {
            return content;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmountColor() {
            return amountColor;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderId() {
            return orderId;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One label and value line; both are shown as received, with no formatting here.
         */
        public static class ItemsBean {
            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
