/*
 * Holds one calendar day's schedule entry as strings and int flags, each with a getter and setter.
 * isClick and isOrderStart default to 0 on a new object, so a new day starts unselected and not
 * started.
 */
package com.ixreren.contractor.model;

/**
 * 日历上有排期的一天（yyyy-MM-dd）：num 为人数或单数，ids 为逗号分隔的 id，isClick 1 为选中，isOrderStart 1 为订单已开工
 */
public class MasterDateBean {
    public String date;
    public String num;
    /**
     * ids is a single string; splitting it on commas is left to the caller.
     */
    public String ids;
    /**
     * Changed through setIsClick as the user selects days; nothing here clears the flag on other
     * days.
     */
    public int isClick;
    public int isOrderStart;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public int getIsOrderStart() {
        return isOrderStart;
    }

    public void setIsOrderStart(int isOrderStart) {
        this.isOrderStart = isOrderStart;
    }
}
