/*
 * Defines only the nested TradeBean, one transaction row with title, time, money, points and
 * record type as strings. Unlike the reply models around it, it has no result field, and its bean
 * has setters, so rows can be built or edited in code.
 */
package com.ixreren.contractor.model;

/**
 * 交易记录：recordType 决定显示为支出或收入
 */
public class TradeRecordM {

    public static class TradeBean {
        public String title;
        public String create_time;
        /**
         * money and integral are text, so any arithmetic on them needs parsing first.
         */
        public String money;
        public String integral;
        /**
         * Kept as a plain string; this class does no mapping of its values to spending or income.
         */
        public String recordType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }
    }
}
