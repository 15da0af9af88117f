// Stand-in for the request-head entity of the com.whty.interfaces client library (not served): the members the app calls.
package com.whty.interfaces.entity;

import java.util.Map;

public class InterfaceHead {
    private String appVersion;
    private String os;
    private String deviceId;
    private String imei;
    private String osVersion;
    private String imsi;
    private String model;
    private String iLogin;
    private Map<String, String> other;

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setOs(String os) { this.os = os; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setImei(String imei) { this.imei = imei; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setImsi(String imsi) { this.imsi = imsi; }
    public void setModel(String model) { this.model = model; }
    public void setiLogin(String iLogin) { this.iLogin = iLogin; }
    public void setOther(Map<String, String> other) { this.other = other; }
}
