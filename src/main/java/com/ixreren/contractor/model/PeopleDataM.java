/*
 * Holds one person with an int id, a name, a phone, a picture address and a check flag, each with
 * a getter and setter and no checks.
 */
package com.ixreren.contractor.model;

/**
 * 人员：check 1 为选中
 */
public class PeopleDataM {
    public int id;
    public String name;
    public String phone;
    public String picture;
    /**
     * check is an int that starts at 0, so a newly built person is not chosen until setCheck(1) is
     * called.
     */
    public int check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
