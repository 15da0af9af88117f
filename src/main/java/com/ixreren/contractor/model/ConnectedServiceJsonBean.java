/*
 * Pairs one first-level id with a list of second-level ids. Both are private and null until set,
 * and the list is stored by reference.
 */
package com.ixreren.contractor.model;

import java.util.List;

public class ConnectedServiceJsonBean {

    private String firstLevelId;

    private List<String> secondLevelIds;

    public String getFirstLevelId() {
        return firstLevelId;
    }

    public void setFirstLevelId(String firstLevelId) {
        this.firstLevelId = firstLevelId;
    }

    public List<String> getSecondLevelIds() {
        return secondLevelIds;
    }

    public void setSecondLevelIds(List<String> secondLevelIds) {
        this.secondLevelIds = secondLevelIds;
    }
}
