/*
 * Declares only the nested FreezingAmountBean; the outer class has no fields of its own. Each bean
 * is one row of eight string fields, among them id, date, type, address, money and status. Every
 * field has both a getter and a setter, so rows can be built and edited by hand.
 */
package com.ixreren.contractor.model;

/**
 * 冻结金额明细
 */
public class FreezingAmountM {

    public static class FreezingAmountBean {
        /**
         * id has a setter like every other field, so a row's key can change after the row is
         * created.
         */
        public String id;
        public String date;
        public String type;
        public String xiangmu;
        public String address;
        /**
         * money is a string, so any sum over rows needs parsing first; nothing here adds the rows
         * up.
         */
        public String money;
        public String status;
        public String shuoming;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getXiangmu() {
            return xiangmu;
        }

        public void setXiangmu(String xiangmu) {
            this.xiangmu = xiangmu;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getShuoming() {
            return shuoming;
        }

        public void setShuoming(String shuoming) {
            this.shuoming = shuoming;
        }
    }
}
