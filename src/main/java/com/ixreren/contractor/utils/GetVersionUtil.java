/*
 * Reads the installed package's PackageInfo through PackageManager to report the version code or
 * version name, or labels built from them. Each lookup falls back to a fixed default when it
 * fails, so callers always get a value.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class GetVersionUtil {

	/**
	 * 检测版本更新 code 较大 true 
	 */
	public static boolean getVersionBoolean(Context c,int code) {
		// Returns true only when the given code is strictly greater than the local one. If the
		// lookup fails, the local code is 10000, so any code up to 10000 then gives false.
		int updateVersionCode = code;
		int localVersionCode = GetVersionUtil.getVersionCode(c);
		if (updateVersionCode > localVersionCode) {			
			return true;
		}
		return false;
	}

	/**
	 * 获取版本和type 为 "Android_" + versionName
	 */
	public static String getVersionTj(Context c) {		
		// The prefix is kept on failure, so a failed lookup returns just "Android_".
		String version = "Android_";
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = c.getPackageManager();
			// 获取当前应用的包信息
			PackageInfo packInfo = packageManager.getPackageInfo(c.getPackageName(), 0);
			String versionName = packInfo.versionName;
			version += versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取版本和type 公测版为 "公测版" + versionName
	 */
	public static String getVersionApp(Context c) {
		// Same pattern as getVersionTj with a different prefix. On failure only the prefix is
		// returned.
		String version = "公测版";
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = c.getPackageManager();
			// 获取当前应用的包信息
			PackageInfo packInfo = packageManager.getPackageInfo(c.getPackageName(), 0);
			String versionName = packInfo.versionName;
			version += versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取版本号的方法，所属上下文
	 */
	public static int getVersionCode(Context c) {

		// 10000 is returned only when NameNotFoundException is caught. Any other exception
		// propagates to the caller.
		int versioncode = 10000;
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = c.getPackageManager();
			// 获取当前应用的包信息
			PackageInfo packInfo = packageManager.getPackageInfo(c.getPackageName(), 0);
			versioncode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Log.i(GetVersionUtil.class.getName(), "取不到版本号默认给10000");
		}
		return versioncode;
	}

	/**
	 * 获取版本名的方法，所属上下文
	 */
	public static String getVersionName(Context c) {
		// "1.0" is returned when the package cannot be found.
		String versioncode = "1.0";
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = c.getPackageManager();
			// 获取当前应用的包信息
			PackageInfo packInfo = packageManager.getPackageInfo(c.getPackageName(), 0);
			versioncode = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Log.i(GetVersionUtil.class.getName(), "取不到版本号默认给10000");
		}
		return versioncode;
	}

}
