/*
 * One editable row: name is only read, while check and inputMoney have setters so the row's state
 * can change.
 */
package com.ixreren.contractor.model;

/**
 * 记账付工钱的一行：check 1 为选中，inputMoney 为输入的金额
 */
public class AccountPayWageBean {
    public String name;
    public int check;
    /**
     * Held as the typed text, not parsed.
     */
    public String inputMoney;

    public String getName() {
        return name;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(String inputMoney) {
        this.inputMoney = inputMoney;
    }
}
