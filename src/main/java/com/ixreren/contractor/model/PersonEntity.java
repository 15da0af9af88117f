package com.ixreren.contractor.model;

import me.yokeyword.indexablelistview.IndexEntity;

/**
 * A worker row of the search-by-name list, filed by the first letter of the name. cityId holds the
 * worker's id; check is 1 when chosen, 0 otherwise.
 */
public class PersonEntity extends IndexEntity {
    private String name;
    private String cityId;
    private String phone;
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

    public String getPhone() {
        return phone;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
