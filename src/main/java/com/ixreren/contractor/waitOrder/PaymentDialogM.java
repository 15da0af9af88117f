/*
 * Holds a parsed payment-prompt reply: a result status plus one DataBean whose fields are all kept
 * as strings, including the amounts.
 */
package com.ixreren.contractor.waitOrder;

import com.ixreren.contractor.model.ResultM;

/**
 * 接单前的支付提示（orderDeposit/paymentDialog.do）：isPay 决定是否需要先付款
 */
public class PaymentDialogM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * isPay, orderAmount and depositAmount stay text, so callers convert or compare them
     * themselves; orderId ties the prompt to one order.
     */
    public static class DataBean {
        public String isPay;
        public String orderAmount;
        public String depositAmount;
        public String description;
        public String orderId;

        public String getIsPay() {
            return isPay;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getDescription() {
            return description;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
