/*
 * Describes one worker's wage record: a name, two string status flags and a list of PaysBean
 * payments, each with a date, an amount and a moneyStatus code. Unlike most classes here, it holds
 * no ResultM and has no setters.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 师傅工钱：isWaiPin "1" 为外聘，isPayStatus "1" 为已支付；pays 为各次付款，moneyStatus "1" 记账付款 "2" 实际付款，其他为追加付款
 */
public class DeMarstSalaryBean {
    public String name;
    public String isWaiPin;
    public String isPayStatus;
    public List<PaysBean> pays;

    public String getName() {
        return name;
    }

    public String getIsWaiPin() {
        return isWaiPin;
    }

    public String getIsPayStatus() {
        return isPayStatus;
    }

    public List<PaysBean> getPays() {
        return pays;
    }

    public static class PaysBean {
        public String date;
        public String money;
        public String moneyStatus;

        public String getDate() {
            return date;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyStatus() {
            return moneyStatus;
        }
    }
}
