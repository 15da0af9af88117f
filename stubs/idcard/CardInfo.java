package idcard;

import java.io.Serializable;

/**
 * Stand-in for the ID-card OCR library's result: the fields read from a card.
 */
public class CardInfo implements Serializable {

    private String name;
    private String sex;
    private String mingZu;
    private String birthday;
    private String address;
    private String num;
    private String authority;
    private String period;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMingZu() {
        return mingZu;
    }

    public void setMingZu(String mingZu) {
        this.mingZu = mingZu;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
