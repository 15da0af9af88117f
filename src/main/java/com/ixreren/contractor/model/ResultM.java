package com.ixreren.contractor.model;

/**
 * The "result" part of every reply: {"code":"0","message":""}. A code of "0" means success.
 */
public class ResultM {
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
