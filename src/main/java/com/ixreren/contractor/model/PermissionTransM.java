/*
 * Holds a reply whose only field is its result part, and nests PermissionTranBean, a separate row
 * type for one person with name, phone, picture address, the isGuanLi string and a check flag. The
 * row type has setters for every field, so rows can be built and marked locally.
 */
package com.ixreren.contractor.model;

/**
 * 权限移交的人员：isGuanLi "1" 为管理员，check 1 为选中
 */
public class PermissionTransM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }

    public static class PermissionTranBean {
        public String name;
        public String phone;
        public String picture;
        /**
         * isGuanLi is a string, so test it with "1".equals(isGuanLi); a null value then simply
         * does not match.
         */
        public String isGuanLi;
        /**
         * check starts at 0, so a new row is unselected until setCheck is called.
         */
        public int check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getIsGuanLi() {
            return isGuanLi;
        }

        public void setIsGuanLi(String isGuanLi) {
            this.isGuanLi = isGuanLi;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
