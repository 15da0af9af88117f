/*
 * Holds the device, app and session values as private fields that are set one at a time. There are
 * no getters, so the values leave the object only through something that reads fields directly,
 * such as a reflection-based serialiser. Any field that is never set stays null.
 */
package nohttp;

import java.util.Date;

/**
 * The "head" of every request body: the device, the app and the signed-in account.
 */
public class HttpHeader {
    private String appVersion;
    private String os;
    private String deviceId;
    private String imei;
    private String osVersion;
    private String imsi;
    private String model;
    private String iLogin;
    private String platform;
    private String sessionId;
    private String tel;
    /**
     * The only field that is not a string; it too stays null until setTime is called.
     */
    private Date time;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setiLogin(String iLogin) {
        this.iLogin = iLogin;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
