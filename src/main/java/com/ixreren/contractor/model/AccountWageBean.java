/*
 * One display row with a name and a money amount, both kept as text.
 */
package com.ixreren.contractor.model;

/**
 * 记账工钱的一行
 */
public class AccountWageBean {
    public String name;
    public String money;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}
