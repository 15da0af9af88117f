/*
 * Parsed reply to an avatar upload: the ResultM status and, in object, the new picture's address.
 */
package com.ixreren.contractor.model;

/**
 * 上传头像，object 为头像地址
 */
public class UpdateLogo {
    public ResultM result;
    public String object;

    public ResultM getResult() {
        return result;
    }

    public String getObject() {
        return object;
    }
}
