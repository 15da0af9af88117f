/*
 * Draws one month as a 7-column, 6-row grid of days. The shown month and the selected day live in
 * static fields shared by every card. The constructor resets both to today and reports the month
 * through changeDate, and slide moves the month and reports again. A tap is mapped back to a day,
 * then stored and reported through clickDate.
 */
package com.ixreren.contractor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.ixreren.contractor.model.CustomDate;

import java.util.Calendar;
import java.util.List;

/**
 * One month drawn as a grid of 6 weeks by 7 days (Sunday first). Tapping a day selects it and reports it;
 * the cards of one pager share the month shown, which rightSlide()/leftSlide() move on by one.
 * Days in the given list are drawn marked.
 */
public class CalendarCard extends View {

    public interface OnCellClickListener {
        void clickDate(CustomDate date);

        void changeDate(CustomDate date);
    }

    /**
     * Static, so all cards show one month; it always holds day 1 of that month, which offset()
     * relies on.
     */
    private static final Calendar sShown = Calendar.getInstance();
    /**
     * Kept across slides and drawn only while its year and month match the shown month.
     */
    private static CustomDate sSelected;

    private final OnCellClickListener mListener;
    private final List<CustomDate> mMarked;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarCard(Context context, OnCellClickListener listener, List<CustomDate> marked) {
        super(context);
        mListener = listener;
        mMarked = marked;
        Calendar today = Calendar.getInstance();
        sShown.clear();
        sShown.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        sSelected = new CustomDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The listener must not be null, as it is called here already with the starting month.
        mListener.changeDate(new CustomDate(sShown.get(Calendar.YEAR), sShown.get(Calendar.MONTH) + 1, 1));
    }

    public void rightSlide() {
        slide(1);
    }

    public void leftSlide() {
        slide(-1);
    }

    private void slide(int months) {
        sShown.add(Calendar.MONTH, months);
        mListener.changeDate(new CustomDate(sShown.get(Calendar.YEAR), sShown.get(Calendar.MONTH) + 1, 1));
        invalidate();
    }

    /** Blank cells before day 1. */
    private int offset() {
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) leaves 3 blank cells;
        // at most 6 blanks plus 31 days fill 37 cells, which fits within 6 rows.
        return sShown.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f;
        float h = getHeight() / 6f;
        mPaint.setTextSize(Math.min(w, h) / 2.5f);
        int year = sShown.get(Calendar.YEAR);
        int month = sShown.get(Calendar.MONTH) + 1;
        int days = sShown.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // With offset 3, day 10 lands in cell 12, which is column 5 of row 1.
            int cell = offset() + day - 1;
            float cx = (cell % 7 + 0.5f) * w;
            float cy = (cell / 7 + 0.5f) * h;
            boolean selected = sSelected != null && sSelected.year == year && sSelected.month == month && sSelected.day == day;
            if (selected) {
                mPaint.setColor(0xffFA9D3B);
                canvas.drawCircle(cx, cy, Math.min(w, h) / 2.5f, mPaint);
            }
            mPaint.setColor(selected ? Color.WHITE : isMarked(year, month, day) ? 0xffFA9D3B : Color.DKGRAY);
            // ascent is negative, so this shift centers the digits vertically on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    private boolean isMarked(int year, int month, int day) {
        if (mMarked != null) {
            for (CustomDate d : mMarked) {
                if (d.year == year && d.month == month && d.day == day) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            // This reverses onDraw's cell layout: a tap in row 1, column 5 is cell 12, which is
            // day 10 when offset is 3; blank cells give days outside the month and are ignored.
            int cell = (int) (event.getY() / (getHeight() / 6f)) * 7 + (int) (event.getX() / (getWidth() / 7f));
            int day = cell - offset() + 1;
            if (day >= 1 && day <= sShown.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                sSelected = new CustomDate(sShown.get(Calendar.YEAR), sShown.get(Calendar.MONTH) + 1, day);
                mListener.clickDate(sSelected);
                invalidate();
            }
        }
        // Always consuming the event keeps the gesture, so ACTION_UP is delivered.
        return true;
    }
}
