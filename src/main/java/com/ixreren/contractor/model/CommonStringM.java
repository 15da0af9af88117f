package com.ixreren.contractor.model;

/**
 * A reply whose callers read only its result.
 */
public class CommonStringM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }
}
