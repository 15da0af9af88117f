/*
 * Carries the reply to an image upload as a ResultM status plus one string; both public fields are
 * read back unchanged through plain getters.
 */
package com.ixreren.contractor.model;

/**
 * 上传图片，data 为图片地址
 */
public class GetPicHttpM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
