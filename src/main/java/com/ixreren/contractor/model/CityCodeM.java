/*
 * Holds a ResultM and a string id in data. Both fields are public and also have setters, so a
 * caller can build an instance by hand.
 */
package com.ixreren.contractor.model;

/**
 * 根据城市名取城市编码，data 即城市id
 */
public class CityCodeM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
