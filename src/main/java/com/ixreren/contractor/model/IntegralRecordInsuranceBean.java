/*
 * Holds one row of points exchanged for a guarantee, with a name, content and a points value, all
 * read-only strings.
 */
package com.ixreren.contractor.model;

/**
 * 积分兑换保障的一行
 */
public class IntegralRecordInsuranceBean {
    public String name;
    public String content;
    public String integral;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getIntegral() {
        return integral;
    }
}
