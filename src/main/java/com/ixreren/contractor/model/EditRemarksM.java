/*
 * Carries only a ResultM, exposed through getResult with no setter.
 */
package com.ixreren.contractor.model;

/**
 * 修改订单备注、记账金额、施工高度的回复
 */
public class EditRemarksM {
    public ResultM result;

    public ResultM getResult() {
        return result;
    }
}
