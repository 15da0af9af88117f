/*
 * A mutable holder for phone identifiers whose getters mostly replace missing values with "". The
 * device id is resolved lazily, first from PhoneUtils and then from the URL-encoded IMEI. The
 * session id lives in preferences under "session_id", a different key from the "sessionId" that
 * AESkeyUtils writes.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public class PhoneInfo {

	private String telNum;

	private String imei;

	private String deviceid;

	private String imsi;

	private int simState;

	private int SMS_LAC;

	private int SMS_CellId;

	public int getSMS_CellId() {
		return SMS_CellId;
	}

	public void setSMS_CellId(int sMS_CellId) {
		SMS_CellId = sMS_CellId;
	}

	public int getSMS_LAC() {
		return SMS_LAC;
	}

	public void setSMS_LAC(int sMS_LAC) {
		SMS_LAC = sMS_LAC;
	}

	/**
	 * The id is cached once non-empty. If both sources are empty the result is "", and the lookup
	 * runs again on the next call.
	 */
	public String getDeviceid(Context context) {
		if (TextUtils.isEmpty(deviceid)) {
			deviceid = PhoneUtils.getDvid(context);
		}
		if (TextUtils.isEmpty(deviceid)) {
			deviceid = strUtf(getImei());
		}
		return deviceid;
	}

	/**
	 * Null or empty becomes "", and anything else is URL-encoded as UTF-8, so "a b" becomes "a+b".
	 */
	public String strUtf(String str) {
		if (TextUtils.isEmpty(str)) {
			str = "";
		} else {
			try {
				str = URLEncoder.encode(str, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	public void setDeviceid(String deviceid) {

		this.deviceid = deviceid;
	}

	public String getTelNum() {
		// Null is replaced with "" and stored, so later calls skip the check.
		if (telNum == null) {
			telNum = "";
		}
		return telNum;
	}

	public void setTelNum(String telNum) {
		this.telNum = telNum;
	}

	public String getImei() {
		if (TextUtils.isEmpty(imei)) {
			imei = "";
		}
		return imei;
	}

	/**
	 * Creates a UUID when none is stored, and writes the value back on every call.
	 */
	public String getSession_id(Context context) {
		String session_id = PreferencesUtils.getString(context, "session_id", "");
		if (TextUtils.isEmpty(session_id)) {
			session_id = UUID.randomUUID().toString();
		}
		PreferencesUtils.putString(context, "session_id", session_id);

		return session_id;
	}

	/**
	 * Always overwrites the stored session id with a new UUID.
	 */
	public void setSession_id(Context context) {
		String session_id = UUID.randomUUID().toString();
		PreferencesUtils.putString(context, "session_id", session_id);
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	/**
	 * Unlike the other string getters, this can return null.
	 */
	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public int getSimState() {
		return simState;
	}

	public void setSimState(int simState) {
		this.simState = simState;
	}
}
