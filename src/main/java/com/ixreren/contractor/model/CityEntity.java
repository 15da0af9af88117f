package com.ixreren.contractor.model;

import me.yokeyword.indexablelistview.IndexEntity;

/**
 * A city or area row of the area picker. check is 1 when chosen, 0 otherwise.
 */
public class CityEntity extends IndexEntity {
    private String name;
    private String cityId;
    private int check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
