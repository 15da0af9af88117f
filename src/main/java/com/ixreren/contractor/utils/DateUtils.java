/*
 * Static helpers that turn "yyyy-MM-dd HH:mm" strings, or epoch-millisecond strings, into display
 * labels relative to the device clock. Each call builds its own SimpleDateFormat and Calendar
 * objects. Parse failures return null rather than throwing.
 */
package com.ixreren.contractor.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
	
	/**
	 * Same calendar day gives "今天". Same year and same WEEK_OF_YEAR gives "一周内", and everything
	 * else gives "更早". Week boundaries follow the default locale's first day of week, and later
	 * days in the current week also count as "一周内".
	 */
	public static String getTime(String strTime) {
		String str = null;

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		try {
			Date date = simpleDateFormat.parse(strTime);
			long ts = date.getTime();

			Calendar currentTimeCal = Calendar.getInstance();
			Calendar ts_cal = Calendar.getInstance();
			ts_cal.setTimeInMillis(ts);

			if (currentTimeCal.get(Calendar.YEAR) == ts_cal.get(Calendar.YEAR)
					&& currentTimeCal.get(Calendar.DAY_OF_YEAR) == ts_cal.get(Calendar.DAY_OF_YEAR)) {
				str = "今天";
			} else if (currentTimeCal.get(Calendar.YEAR) == ts_cal.get(Calendar.YEAR)
					&& currentTimeCal.get(Calendar.WEEK_OF_YEAR) == ts_cal.get(Calendar.WEEK_OF_YEAR)) {
				str = "一周内";
			} else {
				str = "更早";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}

	@SuppressLint("SimpleDateFormat")
	public static String getDateByDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date currentTime = new Date();
		String dateString = sdf.format(currentTime);		
		return dateString;
	}

	public static String getFrom(String strFrom) {
		String str = null;

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		try {

			Date date = simpleDateFormat.parse(strFrom);
			long ts = date.getTime();

			Calendar currentTimeCal = Calendar.getInstance();
			Calendar ts_cal = Calendar.getInstance();
			ts_cal.setTimeInMillis(ts);

			// Elapsed milliseconds from the parsed time to now. A time in the future gives a
			// negative value, which lands in the first branch.
			long l = currentTimeCal.getTimeInMillis() - ts_cal.getTimeInMillis();
			// Whole minutes by integer division. Under 60 minutes gives "N分钟前", since both minute
			// branches build the same text. Example: 90 minutes gives 90/60 = 1, so the result is
			// "1小时前". A difference of 24 hours or more gives "".
			if (l / 1000 / 60 < 10) {
				str = l / 1000 / 60 + "分钟前";
			} else if (10 <= l / 1000 / 60 && l / 1000 / 60 < 60) {
				str = l / 1000 / 60 + "分钟前";
			} else if (1 <= l / 1000 / 60 / 60 && l / 1000 / 60 / 60 < 24) {
				str = l / 1000 / 60 / 60 + "小时前";
				
			} else {
				str = "";
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * strT is milliseconds since the epoch. A non-numeric or null string makes Long.parseLong
	 * throw NumberFormatException, and null is returned.
	 */
	public static String getStringBy(String strT) {
		String string = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date dat = new Date(Long.parseLong(strT));					
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(dat);
			string = sdf.format(gc.getTime());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		return string;
	}

	public static String getStringByDate(String strT) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date date = simpleDateFormat.parse(strT);
			long ts = date.getTime();

			Calendar currentTimeCal = Calendar.getInstance();
			Calendar ts_cal = Calendar.getInstance();
			ts_cal.setTimeInMillis(ts);
			// Cloning now and subtracting one day lets the yesterday test work across a year
			// boundary, because both YEAR and DAY_OF_YEAR come from the shifted copy.
			Calendar yesterdayCal = (Calendar) currentTimeCal.clone();
			yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);
			if (currentTimeCal.get(Calendar.YEAR) == ts_cal.get(Calendar.YEAR)
					&& currentTimeCal.get(Calendar.DAY_OF_YEAR) == ts_cal.get(Calendar.DAY_OF_YEAR)) {
				SimpleDateFormat sim = new SimpleDateFormat("HH:mm");
				// Checks the first digit of the hour at index 11. Any hour not starting with '0'
				// gets "下午", so "14:30" becomes "下午14:30" and "10:15" becomes "下午10:15". "08:05"
				// goes to the next branch and becomes "早上08:05".
				if (strT.charAt(11) != '0') {//下午							
					return "下午"+strT.substring(11);
				} else if (Integer.parseInt(strT.substring(12, 13))>=0 &&Integer.parseInt(strT.substring(12, 13))<12) {//早上					
					return "早上" + strT.substring(11);
				}
			} else if (yesterdayCal.get(Calendar.YEAR) == ts_cal.get(Calendar.YEAR)
					&& yesterdayCal.get(Calendar.DAY_OF_YEAR) == ts_cal.get(Calendar.DAY_OF_YEAR)) {
				return "昨天";
			} else {//月日
				// Indices 5 to 10 are the "MM-dd" part of the input.
				return strT.substring(5, 10);
			}
		} catch (Exception e) {
		}
		return null;		 
	}
}
