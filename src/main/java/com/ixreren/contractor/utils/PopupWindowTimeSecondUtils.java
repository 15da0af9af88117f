/*
 * Shows a full-screen year/month/day wheel picker in a PopupWindow and returns the chosen date
 * through a callback after checking it. All three wheels share the current-year offset. The year
 * wheel covers four years on either side of now, and the year and month listeners rebuild the day
 * wheel so its length matches the month, with February following the leap-year rule. The OK
 * handler converts wheel positions back to numbers and rejects failing dates with a toast, leaving
 * the picker open; otherwise it dismisses and calls doWork. Nothing is shared between calls, so
 * each call builds an independent picker.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixreren.contractor.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class PopupWindowTimeSecondUtils {

    /**
     * With type 1 the start time is being picked and is checked against endtime. With type 2 the
     * end time is picked and checked against starttime. The label strings in those checks mean the
     * other bound has not been chosen, so the check is skipped.
     */
    public static void showDatePopWindow(final Context context, final String starttime, final int type, final String endtime, final PopupWindowCallBack callback) {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.pop_select_time, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        final WheelView wv_year = view.findViewById(R.id.id_year);
        final WheelView wv_month = view.findViewById(R.id.id_month);
        final WheelView wv_day = view.findViewById(R.id.id_day);
        final Calendar calendar = Calendar.getInstance();
        final int year_now = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches the month wheel's item index directly.
        int month_now = calendar.get(Calendar.MONTH);
        int day_now = calendar.get(Calendar.DAY_OF_MONTH);
        TextView tv_ok = view.findViewById(R.id.tv_time_popu_sure);
        TextView tv_cancel = view.findViewById(R.id.tv_time_popu_quxiao);
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Wheel items are offsets from the lowest value. Year item 6 gives year_now + 2,
                // month item 0 gives 1, and day item 14 gives 15.
                int year = wv_year.getCurrentItem() + year_now - 4;
                int month = wv_month.getCurrentItem() + 1;
                int day = wv_day.getCurrentItem() + 1;

                // The date string is built without zero padding, so month 3 and day 7 produce a
                // string ending in -3-7. When Tools.getBoolean returns true, the picker stays
                // open.
                if (Tools.getBoolean(year + "-" + month + "-" + day)) {
                    Tools.showToast(context, "装车日期不能小于今天", Toast.LENGTH_SHORT);
                    return;
                }

                // The checks run in order and the first failure returns. They compare
                // CommonUtil.dateToStamp results parsed as doubles, so equal start and end dates
                // pass.
                if (type == 1 && !"截止时间".equals(endtime) && Double.valueOf(CommonUtil.dateToStamp(endtime)) < Double.valueOf(CommonUtil.dateToStamp(year + "-" + month + "-" + day))) {
                    Tools.showToast(context, "起始时间不能大于截止时间", Toast.LENGTH_SHORT);
                    return;
                }

                if (type == 2 && !"起始时间".equals(starttime) && Double.valueOf(CommonUtil.dateToStamp(year + "-" + month + "-" + day)) < Double.valueOf(CommonUtil.dateToStamp(starttime))) {
                    Tools.showToast(context, "截止时间不能小于起始时间", Toast.LENGTH_SHORT);
                    return;
                }

                // Dismissal happens before doWork, so the callback runs with the picker already
                // closed.
                popupWindow.dismiss();
                callback.doWork(year, month, day);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                callback.cancel();
            }
        });

        wv_year.setViewAdapter(new NumericWheelAdapter(context, year_now - 4,
                year_now + 4));
        wv_month.setViewAdapter(new NumericWheelAdapter(context, 1, 12));
        // The day wheel starts with the number of days in the current month; it is resized only when
        // the year or month wheel changes.
        wv_day.setViewAdapter(new NumericWheelAdapter(context, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // This is item 4, the current year, in the middle of the nine-entry range.
        wv_year.setCurrentItem(year_now - (year_now - 4));
        wv_month.setCurrentItem(month_now);
        // day_now - 1 turns the 1-based day of the month into a wheel index.
        wv_day.setCurrentItem(day_now - 1);
        // Month numbers are kept as strings because the listeners look them up with String.valueOf
        // of the wheel position plus one.
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};
        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);
        wv_year.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only February depends on the year, so for 31- and 30-day months this just
                // rebuilds the same range.
                if (wheel == wv_year) {
                    int year_num = newValue + year_now - 4;
                    // 判断大小月及是否闰年,用来确定"日"的数据
                    if (list_big.contains(String.valueOf(wv_month
                            .getCurrentItem() + 1))) {
                        wv_day.setViewAdapter(new NumericWheelAdapter(context,
                                1, 31));
                    } else if (list_little.contains(String.valueOf(wv_month
                            .getCurrentItem() + 1))) {
                        wv_day.setViewAdapter(new NumericWheelAdapter(context,
                                1, 30));
                    } else {
                        // A year is a leap year if it is divisible by 4 but not by 100, or
                        // divisible by 400. A year divisible by 100 but not by 400 therefore gets
                        // 28 days.
                        if (((year_num % 4 == 0) && (year_num % 100 != 0))
                                || (year_num % 400 == 0))
                            wv_day.setViewAdapter(new NumericWheelAdapter(
                                    context, 1, 29));
                        else{
                            wv_day.setViewAdapter(new NumericWheelAdapter(
                                    context, 1, 28));
                            // Day 29 moves to 28 when the new year is not a leap year. Only day 29
                            // can be out of range here, because in February the day wheel held at
                            // most 29 days.
                            if (wv_day.getCurrentItem() + 1 == 29){
                                wv_day.setCurrentItem(27, true);
                            }
                        }

                    }
                }
            }
        });

        // 添加"月"监听
        wv_month.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                if (wheel == wv_month) {
                    int month_num = newValue + 1;
                    // 判断大小月及是否闰年,用来确定"日"的数据
                    if (list_big.contains(String.valueOf(month_num))) {
                        wv_day.setViewAdapter(new NumericWheelAdapter(context,
                                1, 31));
                    } else if (list_little.contains(String.valueOf(month_num))) {
                        wv_day.setViewAdapter(new NumericWheelAdapter(context,
                                1, 30));
                        // A 30-day month has no day 31, so day 31 moves to 30. Moving between
                        // 31-day months needs no clamp.
                        if (wv_day.getCurrentItem() + 1 == 31) {
                            wv_day.setCurrentItem(29, true);
                        }
                    } else {
                        // The year is recomputed from the year wheel with the same offset the OK
                        // handler uses.
                        if (((wv_year.getCurrentItem() + year_now - 4) % 4 == 0 && (wv_year.getCurrentItem() + year_now - 4) % 100 != 0)
                                || (wv_year.getCurrentItem() + year_now - 4) % 400 == 0){
                            wv_day.setViewAdapter(new NumericWheelAdapter(
                                    context, 1, 29));
                            // In a leap-year February, days 30 and 31 both move to 29.
                            if (wv_day.getCurrentItem() + 1 == 30) {
                                wv_day.setCurrentItem(28, true);
                            }
                            if (wv_day.getCurrentItem() + 1 == 31) {
                                wv_day.setCurrentItem(28, true);
                            }
                        } else {
                            wv_day.setViewAdapter(new NumericWheelAdapter(
                                    context, 1, 28));
                            // In a common February, days 29 to 31 all move to 28. After the first
                            // match the day is already 28, so the later checks do not fire.
                            if (wv_day.getCurrentItem() + 1 == 29) {
                                wv_day.setCurrentItem(27, true);
                            }
                            if (wv_day.getCurrentItem() + 1 == 30) {
                                wv_day.setCurrentItem(27, true);
                            }
                            if (wv_day.getCurrentItem() + 1 == 31) {
                                wv_day.setCurrentItem(27, true);
                            }
                        }
                    }
                }
            }
        });
        popupWindow.setTouchable(true);
        // A null-bitmap drawable still gives the window a background, which PopupWindow relies on
        // for outside-touch and back-key dismissal on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The window is shown at the top-left with no offset. Being MATCH_PARENT in both
        // directions, it covers the whole screen.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        popupWindow.update();
    }

    /**
     * doWork receives a 1-based month and day. cancel is called only from the cancel button.
     */
    public interface PopupWindowCallBack {
        void doWork(int year, int month, int day);

        void cancel();
    }

}
