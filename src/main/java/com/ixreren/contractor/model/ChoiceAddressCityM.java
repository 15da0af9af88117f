/*
 * Carries only a ResultM; no other field is kept.
 */
package com.ixreren.contractor.model;

/**
 * 选择施工地址时的城市回复
 */
public class ChoiceAddressCityM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }
}
