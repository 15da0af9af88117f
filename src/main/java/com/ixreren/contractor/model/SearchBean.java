/*
 * Describes one place found by an address search: latitude, longitude, an area id, a name and an
 * address, each a string with a getter and setter and no checks.
 */
package com.ixreren.contractor.model;

/**
 * 施工地址搜索结果的一项
 */
public class SearchBean {
    /**
     * Latitude and longitude are strings, so they must be parsed to numbers before use on a map or
     * in distance sums; an unset value stays null.
     */
    public String itemLat;
    public String itemLng;
    public String areaId;
    public String itemName;
    public String itemAddress;

    public String getItemLat() {
        return itemLat;
    }

    public void setItemLat(String itemLat) {
        this.itemLat = itemLat;
    }

    public String getItemLng() {
        return itemLng;
    }

    public void setItemLng(String itemLng) {
        this.itemLng = itemLng;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemAddress() {
        return itemAddress;
    }

    public void setItemAddress(String itemAddress) {
        this.itemAddress = itemAddress;
    }
}
