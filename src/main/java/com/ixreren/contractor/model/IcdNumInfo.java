/*
 * Holds two strings, data and needNum, that are public and also behind accessors; the nested
 * Result carries a code and a message with no accessors.
 */
package com.ixreren.contractor.model;

public class IcdNumInfo {

    public String data;
    public String needNum;


    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNeedNum() {
        return needNum;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public static class Result {

        public String code;
        public String message;
    }
}
