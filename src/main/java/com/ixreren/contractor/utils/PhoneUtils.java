/*
 * Builds a PhoneInfo from the TelephonyManager and reads the device's Settings ANDROID_ID.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Reads the device's identity for the request head. Without the phone-state permission the ids stay empty.
 */
public class PhoneUtils {

	public static PhoneInfo getPhoneInfo(Context context) {
		PhoneInfo info = new PhoneInfo();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// With no TelephonyManager the PhoneInfo is returned as newly constructed.
		if (tm != null) {
			info.setSimState(tm.getSimState());
			try {
				// If this call throws SecurityException, the IMSI and line number are not read
				// either; only the SIM state is set.
				info.setImei(tm.getDeviceId());
				info.setImsi(tm.getSubscriberId());
				info.setTelNum(tm.getLine1Number());
			} catch (SecurityException e) {
				Logger.i("PhoneUtils", "no phone state permission");
			}
		}
		return info;
	}

	public static String getDvid(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
