/*
 * Builds the grid once in the constructor and keeps every day cell in cells. show() then rewrites
 * each cell's text, tag, colours and background from the current year and month, the marks map and
 * the bean list. Every public change (marks, beans or a page turn) ends by calling show(), so the
 * view never needs a manual refresh. Each cell's tag is the date string it shows, and that tag is
 * what the click listener passes back.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.model.MasterDateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A month calendar: a row of weekday names over 6 weeks of 7 day cells, Sunday first, including the
 * last days of the month before and the first days of the month after. Dates are "yyyy-MM-dd".
 * Marked dates are drawn in colour with the count of their MasterDateBean ("3人"); the bean whose
 * isClick is 1 is drawn selected. A tap on a cell reports its row, column and date; lastMonth()
 * and nextMonth() turn the page and report the new year and month (1 to 12).
 */
public class KCalendar extends LinearLayout {

    public interface OnCalendarClickListener {
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * calendarMonth runs from 1 to 12, unlike Calendar's 0-based MONTH. The constructor and show()
     * convert between the two.
     */
    private int calendarYear, calendarMonth;
    private final TextView[][] cells = new TextView[6][7];
    /**
     * Maps a date string to a background resource id; an id of 0 means the date is marked but has
     * no custom background.
     */
    private final Map<String, Integer> marks = new HashMap<>();
    /**
     * setMasterDateBeans replaces this list with a copy, and addMasterBean appends to that copy.
     */
    private List<MasterDateBean> beans = new ArrayList<>();
    private OnCalendarClickListener clickListener;
    private OnCalendarDateChangedListener dateChangedListener;

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The calendar starts on the device's current month.
        Calendar today = Calendar.getInstance();
        calendarYear = today.get(Calendar.YEAR);
        calendarMonth = today.get(Calendar.MONTH) + 1;
        // The weekday head row is added first, so the six week rows sit below it.
        LinearLayout head = row();
        for (String w : WEEK) {
            TextView tv = cell();
            tv.setText(w);
            head.addView(tv);
        }
        addView(head);
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int c = 0; c < 7; c++) {
                // Copied into final locals so each listener keeps its own row and column.
                final int row = r, col = c;
                TextView tv = cell();
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // show() sets the tag, so a tap reports the date currently drawn in
                            // that cell, including days from the neighbouring months.
                            clickListener.onCalendarClick(row, col, (String) v.getTag());
                        }
                    }
                });
                cells[r][c] = tv;
                week.addView(tv);
            }
            addView(week);
        }
        // Draws the current month before any marks or beans exist.
        show();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        // A height of 0 with weight 1 shares the height equally among the head row and the six
        // week rows.
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return row;
    }

    private TextView cell() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 gives all seven cells the same width.
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tv;
    }

    /**
     * The label under a marked day: the bean's count of people.
     */
    protected String countText(MasterDateBean bean) {
        return bean.getNum() + "人";
    }

    /**
     * Can be overridden; this version gives every marked bean the same blue whatever its data.
     */
    protected int countColor(MasterDateBean bean) {
        return Color.parseColor("#3F9AF7");
    }

    private MasterDateBean beanOf(String date) {
        // A linear scan that returns the first bean whose date matches, so a later bean with the
        // same date is never used.
        for (MasterDateBean bean : beans) {
            if (date.equals(bean.getDate())) {
                return bean;
            }
        }
        return null;
    }

    private void show() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months are 0-based, hence the minus one.
        c.set(calendarYear, calendarMonth - 1, 1);
        // Steps back to the Sunday on or before the 1st, using the fact that Calendar's SUNDAY is
        // 1. If the 1st is a Wednesday (4), this moves back 3 days.
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
        // 42 cells always cover the whole month. Even a 31-day month that starts on a Saturday
        // needs only 6 + 31 = 37 cells.
        for (int r = 0; r < 6; r++) {
            for (int col = 0; col < 7; col++) {
                TextView tv = cells[r][col];
                String date = String.format(Locale.US, "%04d-%02d-%02d", c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                // Comparing only the month number is enough because the 42 days span at most three
                // consecutive months, so no month number can appear twice.
                boolean inMonth = c.get(Calendar.MONTH) + 1 == calendarMonth;
                tv.setTag(date);
                String text = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
                int color = inMonth ? Color.BLACK : Color.LTGRAY;
                // The background is reset for every cell because cells are reused across months
                // and marks.
                tv.setBackgroundColor(Color.TRANSPARENT);
                // Only marked dates look up a bean, so a bean whose date is not in marks is never
                // drawn.
                if (marks.containsKey(date)) {
                    MasterDateBean bean = beanOf(date);
                    if (bean != null) {
                        text = text + "\n" + countText(bean);
                        color = countColor(bean);
                        // A selected bean swaps colours: its colour fills the cell and the text
                        // turns white.
                        if (bean.getIsClick() == 1) {
                            tv.setBackgroundColor(color);
                            color = Color.WHITE;
                        }
                    }
                    // A non-zero resource replaces the background set just above, including the
                    // selected fill.
                    if (marks.get(date) != 0) {
                        tv.setBackgroundResource(marks.get(date));
                    }
                }
                tv.setText(text);
                tv.setTextColor(color);
                // Calendar.add rolls the month and year over, so the grid runs straight across
                // month ends and into January.
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    /**
     * Marks the date; a background resource of 0 keeps the calendar's own look.
     */
    public void addMark(String date, int id) {
        // A date that is marked twice keeps the latest id.
        marks.put(date, id);
        show();
    }

    public void addMarks(List<String> dates, int id) {
        for (String date : dates) {
            marks.put(date, id);
        }
        show();
    }

    public void removeAllMarks() {
        marks.clear();
        show();
    }

    /**
     * Keeps a copy of the list, so adding to it later goes through addMasterBean.
     */
    public void setMasterDateBeans(List<MasterDateBean> beans) {
        // A null list throws NullPointerException when it is copied.
        this.beans = new ArrayList<>(beans);
        show();
    }

    public void addMasterBean(MasterDateBean bean) {
        beans.add(bean);
        show();
    }

    public void lastMonth() {
        turn(-1);
    }

    public void nextMonth() {
        turn(1);
    }

    private void turn(int months) {
        // Counting months from year 0 lets one division handle wrap-around. Year Y, month 12, plus
        // one gives Y*12 + 12, which is year Y+1, month 1; year Y, month 1, minus one gives year
        // Y-1, month 12.
        int m = calendarYear * 12 + calendarMonth - 1 + months;
        calendarYear = m / 12;
        calendarMonth = m % 12 + 1;
        // Redraws before notifying, so the listener runs with the new page already shown.
        show();
        if (dateChangedListener != null) {
            dateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
        }
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        clickListener = listener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        dateChangedListener = listener;
    }
}
