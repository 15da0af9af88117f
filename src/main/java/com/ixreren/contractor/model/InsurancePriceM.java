/*
 * Holds a premium quote as a ResultM status and the amount as a raw string that callers parse if
 * they need a number.
 */
package com.ixreren.contractor.model;

/**
 * 保费（insurance/figure_up_premium.do）：data 为金额
 */
public class InsurancePriceM {
    public ResultM result;
    public String data;

    public ResultM getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
