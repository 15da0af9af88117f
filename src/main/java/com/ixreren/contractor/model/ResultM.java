package com.ixreren.contractor.model;

/**
 * The "result" part of every reply: {"code":"0","message":""}. A code of "0" means success.
 * Callers that read a whole reply as a ResultM get the code and message of its "result" part.
 */
public class ResultM {
    public String code;
    public String message;
    public ResultM result;

    public String getCode() {
        return code == null && result != null ? result.code : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message == null && result != null ? result.message : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
