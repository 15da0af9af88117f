package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView: a bottom dialog holding the caller's custom
 * layout above one number wheel for each field switched on by setType (year, month, day, hour,
 * minute, second). returnData() hands the chosen time to the OnTimeSelectListener. Colours, label
 * placement and line spacing are accepted and not drawn.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final View content;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder b) {
        builder = b;
        Context context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (b.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(b.layoutRes, root, false);
            root.addView(custom);
            if (b.customListener != null) {
                b.customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (b.type == null || i >= b.type.length || !b.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            int value = date.get(FIELDS[i]);
            if (FIELDS[i] == Calendar.YEAR) {
                // Without setRangDate the year wheel runs 100 years either side of the shown year,
                // not the library's fixed default range.
                wheel.setMinValue(b.start != null ? b.start.get(Calendar.YEAR) : value - 100);
                wheel.setMaxValue(b.end != null ? b.end.get(Calendar.YEAR) : value + 100);
            } else if (FIELDS[i] == Calendar.MONTH) {
                wheel.setMinValue(1);
                wheel.setMaxValue(12);
                value++;
            } else {
                wheel.setMinValue(FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
                // The day range is set once from the starting month, whereas the library resizes
                // the day wheel when the month or year wheel moves.
                wheel.setMaxValue(date.getActualMaximum(FIELDS[i]));
            }
            wheel.setValue(value);
            wheels[i] = wheel;
            row.addView(wheel);
        }
        root.addView(row);
        content = root;
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The time on the wheels, kept within the range given to setRangDate, goes to the listener.
     */
    public void returnData() {
        Calendar c = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                int v = wheels[i].getValue();
                if (FIELDS[i] == Calendar.MONTH) {
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    v--;
                }
                c.set(FIELDS[i], v);
            }
        }
        if (builder.start != null && c.before(builder.start)) {
            c = builder.start;
        } else if (builder.end != null && c.after(builder.end)) {
            c = builder.end;
        }
        if (builder.listener != null) {
            // The listener gets the picker's own view, unlike the library, which passes the view
            // that was handed to show(View).
            builder.listener.onTimeSelect(c.getTime(), content);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, start, end;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, false, false, false};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /**
         * Ignored here, so the picker always sits at the bottom, whereas in the library true shows
         * it as a centred dialog.
         */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
