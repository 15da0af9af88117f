/*
 * Keeps a name and a money amount for one row, both strings with plain getters and setters, so the
 * amount is never parsed or checked here.
 */
package com.ixreren.contractor.model;

/**
 * 付款名单的一行
 */
public class PayListBean {
    public String name;
    public String money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
