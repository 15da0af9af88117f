/*
 * Models a list of past contacts that the screen can edit in place. Unlike most replies here, the
 * list sits in a field named object rather than data. Both top-level fields have setters as well
 * as getters. Each HistoryBean carries a server-side customer record plus fields for a manually
 * typed contact. It also holds an int selection flag, so one list object holds both fetched data
 * and local UI state.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 历史联系人
 */
public class HistoryDataM {
    public ResultM result;
    /**
     * The contact list; callers reach it through getObject(), not getData().
     */
    public List<HistoryBean> object;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public List<HistoryBean> getObject() {
        return object;
    }

    public void setObject(List<HistoryBean> object) {
        this.object = object;
    }

    /**
     * One contact row. Every field has a matching setter, so rows can be built locally as well as
     * filled from a reply.
     */
    public static class HistoryBean {
        public String customerId;
        public String customerName;
        public String customerTel;
        /**
         * The duty id and duty name travel together; setting one does not update the other.
         */
        public String customerdutyId; //职位id
        public String customerDutyName; //职位
        /**
         * isAdd is an int flag, not a boolean, so code compares it with 1. Any other value,
         * including the default 0, means the customer fields apply.
         */
        public int isAdd; //1 手动添加，取 inputStringName 和 getInputStringPhone
        public String inputStringName;
        /**
         * The field name itself starts with "get", so the bean accessors below become
         * getGetInputStringPhone and setGetInputStringPhone; renaming the field changes both
         * accessor names.
         */
        public String getInputStringPhone;
        /**
         * Starts at 0 (unchecked) on a new object; only setCheck changes it here.
         */
        public int check; //1 选中

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public String getCustomerdutyId() {
            return customerdutyId;
        }

        public void setCustomerdutyId(String customerdutyId) {
            this.customerdutyId = customerdutyId;
        }

        public String getCustomerDutyName() {
            return customerDutyName;
        }

        public void setCustomerDutyName(String customerDutyName) {
            this.customerDutyName = customerDutyName;
        }

        public int getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(int isAdd) {
            this.isAdd = isAdd;
        }

        public String getInputStringName() {
            return inputStringName;
        }

        public void setInputStringName(String inputStringName) {
            this.inputStringName = inputStringName;
        }

        /**
         * Returns the manually entered phone used when isAdd is 1.
         */
        public String getGetInputStringPhone() {
            return getInputStringPhone;
        }

        public void setGetInputStringPhone(String getInputStringPhone) {
            this.getInputStringPhone = getInputStringPhone;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

    }
}
