/*
 * One entry of the order-status filter. It is mutable through setters, so a list can flip check
 * and refresh num in place.
 */
package com.ixreren.contractor.model;

/**
 * 订单状态筛选的一项：type 0 全部、1 施工前、2 施工中、3 待验收、4 已验收，num 为该状态的订单数，check 1 为选中
 */
public class TypeOrderM {
    /**
     * check is an int while num is a String, so the order count arrives and stays as text and must
     * be parsed before any arithmetic.
     */
    public int check;
    public String id;
    public int type;
    public String num;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
