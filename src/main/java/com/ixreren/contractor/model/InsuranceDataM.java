/*
 * The outer class has no fields of its own and only wraps InsuranceBean, a guarantee-type row.
 * That row has three string fields and an int check flag. Every field has a setter, so rows can be
 * built and toggled locally.
 */
package com.ixreren.contractor.model;

/**
 * 保障类型：check 1 为选中
 */
public class InsuranceDataM {

    /**
     * jifen and baoe are strings; any numeric use needs parsing by the caller.
     */
    public static class InsuranceBean {
        public String typeName;
        public String jifen;
        public String baoe;
        /**
         * Holds 0 on a new object, so a freshly built row starts unselected.
         */
        public int check;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public String getBaoe() {
            return baoe;
        }

        public void setBaoe(String baoe) {
            this.baoe = baoe;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
