/*
 * Carries a ResultM and a list of BatchPayBean rows, each holding a payee's name, photo, amount
 * and online-pay flag as strings.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 批量支付工钱
 */
public class BatchPaymentM {
    public ResultM result;
    public List<BatchPayBean> pays;

    public ResultM getResult() {
        return result;
    }

    public List<BatchPayBean> getPays() {
        return pays;
    }

    public static class BatchPayBean {
        public String name;
        public String photo;
        public String money;
        /**
         * This is the only field with a setter, so the online-pay flag is the one value a method
         * can change after a row exists; the others stay as received unless the public fields are
         * written directly.
         */
        public String isOnlinePay;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMoney() {
            return money;
        }

        public String getIsOnlinePay() {
            return isOnlinePay;
        }

        public void setIsOnlinePay(String isOnlinePay) {
            this.isOnlinePay = isOnlinePay;
        }
    }
}
