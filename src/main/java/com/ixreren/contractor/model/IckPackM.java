/*
 * Lists guarantee-card packages as a ResultM status plus a list of DataBean entries. Each entry
 * carries an amount and an exchange count.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 保障卡套餐
 */
public class IckPackM {
    public ResultM result;
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * amount and exchange_num are both kept as strings, so any arithmetic or comparison needs
         * the caller to parse them first.
         */
        public String amount;
        public String exchange_num;

        public String getAmount() {
            return amount;
        }

        public String getExchange_num() {
            return exchange_num;
        }
    }
}
