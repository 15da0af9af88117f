/*
 * Holds a ResultM and a list of DataBean options, each a code, a display name and an int check
 * flag; check is the only field with a setter.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 联系人职责选项（companyOrder/getPrincipalRoleList.do）；check 1 为选中
 */
public class DutyListM {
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
         * Defaults to 0 until setCheck changes it.
         */
        public int check;
        public String code;
        public String name;

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
