/*
 * Pairs an item's text with an int check flag; check starts at 0 and both setters store values
 * without validation.
 */
package com.ixreren.contractor.model;

public class ItemData {
    private int check;
    private String  itemContent;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }
}
