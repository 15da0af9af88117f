/*
 * Holds a ResultM and one string in object, which getObject returns as stored; both fields have
 * setters as well as public access.
 */
package com.ixreren.contractor.model;

/**
 * 发送短信验证码，object 为验证码
 */
public class ComMaData {
    public ResultM result;
    public String object;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
