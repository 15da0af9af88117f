/*
 * Shows toast messages and turns map SDK error codes into a toast plus a framed Logcat report. The
 * short toast is one shared instance, reused while visible and cancelled by a delayed handler
 * task; the long variants create a fresh toast each time. The error path throws an AMapException
 * for each known code and catches it locally, so showing and logging happen in one place. Log
 * output goes through print under TAG, and LINE, the 80-character border, is built in the static
 * initializer.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

public class ToastUtil {
	/**
	 * The only short toast currently on screen, or null once hideRunnable has cancelled it;
	 * showShortToast reuses it instead of stacking new toasts.
	 */
	private static Toast mToast;
	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads this class, so
	 * that thread must have a Looper and the hide task runs on it.
	 */
	private static Handler mHandler = new Handler();
	/**
	 * Cancels and forgets the shared toast, so the next showShortToast builds a new one rather
	 * than reusing a cancelled instance.
	 */
	private static Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			if (mToast != null) {
				mToast.cancel();
				mToast = null;
			}
		}
	};

	/**
	 * A new black TextView with 10 px padding is built on each call, and the hide task is
	 * rescheduled each time, so the toast stays until 1000 ms after the latest call. For example,
	 * calls at 0 ms and 600 ms cancel it at 1600 ms.
	 */
	public static void showShortToast(Context con, String str) {
		TextView tv = new TextView(con);
		tv.setText(str);

		tv.setBackgroundColor(Color.BLACK);
		tv.setPadding(10, 10, 10, 10);
		if (mToast != null) {
			// Drop the pending hide and put the new text on the existing toast before show() below.
			mHandler.removeCallbacks(hideRunnable);
			mToast.setView(tv);
		} else {
			// First call, or first call after a hide: a custom-view toast placed at the bottom,
			// raised 150 px.
			mToast = new Toast(con);
			mToast.setDuration(Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.BOTTOM, 0, 150);
			mToast.setView(tv);
		}
		// Any earlier pending hide was removed above, so only one hide task is ever queued.
		mHandler.postDelayed(hideRunnable, 1000);
		mToast.show();
	}

	/**
	 * Long toast, separate from the shared mToast, so it is neither reused nor cancelled by
	 * hideRunnable.
	 */
	public static void show(Context con, String s) {
		Toast.makeText(con, s, Toast.LENGTH_LONG).show();
	}

	/**
	 * Same as above, but id is a string resource id resolved by Toast.makeText.
	 */
	public static void show(Context con, int id) {
		Toast.makeText(con, id, Toast.LENGTH_LONG).show();
	}

	/**
	 * 错误处理
	 * 
	 * @param con
	 * @param rCode
	 */
	public static void showerror(Context con, int rCode) {
		// Each listed code throws an AMapException carrying its message, and the catch below shows
		// and logs it with the code. An unlisted code such as 1805 falls to default and shows
		// "错误码：1805" instead.
		try {
			switch (rCode) {
			case 1001: {
				throw new AMapException("用户签名未通过");
			}
			case 1002: {
				throw new AMapException("用户key不正确或过期");
			}
			case 1003: {
				throw new AMapException("请求服务不存在");
			}
			case 1004: {
				throw new AMapException("访问已超出日访问量");
			}
			case 1005: {
				throw new AMapException("用户访问过于频繁");
			}
			case 1006: {
				throw new AMapException("用户IP无效");
			}
			case 1007: {
				throw new AMapException("用户域名无效");
			}
			case 1008: {
				throw new AMapException("用户MD5安全码未通过");
			}
			case 1009: {
				throw new AMapException("请求key与绑定平台不符");
			}

			case 1010: {
				throw new AMapException("IP访问超限");
			}
			case 1011: {
				throw new AMapException("服务不支持https请求");
			}
			case 1012: {
				throw new AMapException("权限不足，服务请求被拒绝");
			}
			case 1013: {
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");
			}
			case 1100: {
				throw new AMapException("请求服务响应错误");
			}
			case 1101: {
				throw new AMapException("引擎返回数据异常");
			}
			case 1102: {
				throw new AMapException("服务端请求链接超时");
			}
			case 1103: {
				throw new AMapException("读取服务结果超时");
			}
			case 1200: {
				throw new AMapException("请求参数非法");
			}
			case 1201: {
				throw new AMapException("缺少必填参数");
			}
			case 1202: {
				throw new AMapException("请求协议非法");
			}
			case 1203: {
				throw new AMapException("其他未知错误");
			}
			case 1800: {
				throw new AMapException("没有对应的错误");
			}
			case 1801: {
				throw new AMapException("协议解析错误 - ProtocolException");
			}
			case 1802: {
				throw new AMapException("socket 连接超时 - SocketTimeoutException");
			}
			case 1803: {
				throw new AMapException("url异常 - MalformedURLException");
			}

			case 1804: {
				throw new AMapException("未知主机 - UnKnowHostException");
			}
			case 1806: {
				throw new AMapException("http或socket连接失败 - ConnectionException");
			}
			case 1900: {
				throw new AMapException("未知错误");
			}
			case 1901: {
				throw new AMapException("无效的参数 - IllegalArgumentException");
			}
			case 1902: {
				throw new AMapException("IO 操作异常 - IOException");
			}
			case 1903: {
				throw new AMapException("空指针异常 - NullPointException");
			}
			case 2000: {
				throw new AMapException("tableID格式不正确不存在");
			}
			case 2001: {
				throw new AMapException("ID不存在");
			}
			case 2002: {
				throw new AMapException("服务器维护中");
			}
			case 2003: {
				throw new AMapException("key对应的tableID不存在");
			}
			case 2100: {
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
			}
			case 2101: {
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
			}
			case 2200: {
				throw new AMapException("已开启自动上传");
			}
			case 2201: {
				throw new AMapException("USERID非法");
			}
			case 2202: {
				throw new AMapException("NearbyInfo对象为空");
			}
			case 2203: {
				throw new AMapException("两次单次上传的间隔低于7秒");
			}
			case 2204: {
				throw new AMapException("Point为空，或与前次上传的相同");
			}
			case 3000: {
				throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
			}

			case 3001: {
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
			}
			case 3002: {
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
			}
			case 3003: {
				throw new AMapException("起点终点距离过长");
			}
			case 4000: {
				throw new AMapException("短串分享认证失败");
			}
			case 4001: {
				throw new AMapException("短串请求失败");
			}

			default:
				show(con, "错误码：" + rCode);
				logError("查询失败", rCode);
				return;
			}
		} catch (Exception e) {
			show(con, e.getMessage());
			logError(e.getMessage(), rCode);
		}
	}

	/**
	 * Writes a block bordered by LINE rows: a header, the message, the code, and lookup hints,
	 * each as a separate Log.i line.
	 */
	private static void logError(String errorMessage, int errorCode) {
		print(LINE);
		print("                                   错误信息                                     ");
		print(LINE);
		print(errorMessage);
		print("错误码: " + errorCode);
		print("                                                                               ");
		print("如果需要更多信息，请根据错误码到以下地址进行查询");
		print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
		print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
		print(LINE);
	}

	/**
	 * Frames text in BOARD_CHAR borders with 78 (LENGTH - 2) characters between them. Shorter text
	 * is padded with spaces; longer text is cut and the rest handled recursively. A 100-character
	 * message gives one full 78-character row, then the remaining 22 characters plus 56 spaces.
	 */
	private static void printLog(String message) {
		if (message.length() < LENGTH - 2) {
			StringBuilder line = new StringBuilder();
			line.append(BOARD_CHAR).append(message);
			for (int i = 0; i < LENGTH - 2 - message.length(); i++) {
				line.append(" ");
			}
			line.append(BOARD_CHAR);
			print(line.toString());
		} else {
			String curString = message.substring(0, LENGTH - 2);
			print(BOARD_CHAR + curString + BOARD_CHAR);
			printLog(message.substring(LENGTH - 2));
		}
	}

	/**
	 * Every log line goes to Logcat at info level under TAG.
	 */
	private static void print(String msg) {
		Log.i(TAG, msg);
	}

	public static final String TAG = "AMAP_ERROR";
	static final int LENGTH = 80;
	/**
	 * Not final because the static block below assigns it.
	 */
	static String LINE;
	static final String LINE_CHAR = "=";
	static final String BOARD_CHAR = "|";
	static {
		// Appends LINE_CHAR LENGTH times, giving a border of 80 "=" characters.
		StringBuilder ss = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			ss.append(LINE_CHAR);
		}
		LINE = ss.toString();
	}

}
