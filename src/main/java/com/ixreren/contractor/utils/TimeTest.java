package com.ixreren.contractor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers for the schedule calendars; dates are "yyyy-MM-dd" strings.
 */
public class TimeTest {

    private static TimeTest instance;

    public static synchronized TimeTest getInstance() {
        if (instance == null) {
            instance = new TimeTest();
        }
        return instance;
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Whole days from date2 to date1, so a date1 later than date2 gives a positive number and the
     * same day gives 0. Either string failing to parse gives -1.
     */
    public long getDays(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = format.parse(date1);
            Date d2 = format.parse(date2);
            return Math.round((d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000.0));
        } catch (ParseException e) {
            return -1;
        }
    }
}
