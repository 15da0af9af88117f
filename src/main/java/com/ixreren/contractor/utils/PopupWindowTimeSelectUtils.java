/*
 * Shows a bottom dialog with two wheels, one for year and month and one for day, and passes the
 * picked date to a callback as text such as "2018年3月5日". getCommonTimeDialog stores its arguments
 * in fields of the shared singleton and shows a new CustomTimeDialog. That dialog reads those
 * outer fields while building its view and again on each click. A change listener on the
 * year-month wheel resizes the day wheel to the length of the chosen month. On confirm, a start
 * date later than the stored end, or an end date earlier than the stored start, shows a toast
 * instead of calling back.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * 个人工具类
 */

public class PopupWindowTimeSelectUtils {
    CustomTimeDialog dialog;
    /**
     * One instance serves every caller, so each call to getCommonTimeDialog overwrites the fields
     * below.
     */
    private static PopupWindowTimeSelectUtils popupWindowPrivinceListUtils = null;
    private PopupYearWindowCallBack callBack;
    private Context activity;
    private String Starttime;//开始时间
    private String EndTime;//结束时间
    private int type;

    /**
     * Creates the instance lazily on the first call; the method is synchronized so concurrent
     * first calls still create a single instance.
     */
    public static synchronized PopupWindowTimeSelectUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowTimeSelectUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    //选择时间
    public void getCommonTimeDialog(Context mcontext, int type, String s_time, String e_time, PopupYearWindowCallBack callBack) {
        // The dialog does not copy these values. It reads type, Starttime, EndTime and callBack
        // from these fields when clicked, so a later call replaces them for any dialog that is
        // still open.
        this.activity = mcontext;
        this.type = type;
        this.Starttime = s_time;
        this.EndTime = e_time;
        this.callBack = callBack;
        dialog = new CustomTimeDialog(activity);
        dialog.show();
    }


    /**
     * The day wheel's item index is the day minus one. The year-month wheel's index matches
     * list_YearMonth.
     */
    class CustomTimeDialog extends BottomBaseDialog<CustomTimeDialog> {

        TextView tv_Certain, tv_Cancel, tv_Title;

        WheelView wv_YearMonth, wv_day;
        /**
         * A month number in neither list is treated as February by the change listener.
         */
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};
        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);
        List<String> list_YearMonth;


        public CustomTimeDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.pop_select_time_se, null);
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_cer);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_title);

            wv_YearMonth = (WheelView) inflate.findViewById(R.id.id_year_month);
            wv_day = (WheelView) inflate.findViewById(R.id.id_day);

            final Calendar calendar = Calendar.getInstance();
            int year_now = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to match the "月" labels, which count
            // from 1.
            int month_now = 1 + calendar.get(Calendar.MONTH);
            int day_now = calendar.get(Calendar.DATE);

            list_YearMonth = new ArrayList<>();
            // Builds 12 entries for each year from 2017 up to the current year. For example, when
            // year_now - 2017 is 2, i runs 0..2 and gives 36 entries, "2017年1月" through the
            // December of the current year.
            for (int i = 0; i < year_now - 2017 + 1; i++) {
                for (int j = 0; j < 12; j++) {
                    list_YearMonth.add((i + 2017) + "年" + (j + 1) + "月");
                }
            }

            wv_YearMonth.setViewAdapter(new ArrayWheelAdapter<String>(activity, list_YearMonth.toArray(new String[list_YearMonth.size()])));
            // The day wheel starts with the current month's days. The change listener below
            // resizes it for another month.
            wv_day.setViewAdapter(new NumericWheelAdapter(activity, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%d日"));

            wv_day.setCurrentItem(day_now - 1);
            // The current month is always in the list, so its index is (year_now - 2017) * 12 +
            // month_now - 1, never -1.
            wv_YearMonth.setCurrentItem(list_YearMonth.indexOf(year_now + "年" + (month_now) + "月"));

            // Type 1 picks a start time. Any other type gets the end-time title and, on confirm,
            // only type 2 is checked against the start.
            if (type == 1) {
                tv_Title.setText("选择开始时间");
            } else {
                tv_Title.setText("选择结束时间");
            }

            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Relies on the views and list_YearMonth set in onCreateView.
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joins the chosen year-month label with the day index plus one. For example,
                    // the label "2018年3月" with day index 4 gives "2018年3月5日".
                    String timeXuan = list_YearMonth.get(wv_YearMonth.getCurrentItem()) + (wv_day.getCurrentItem() + 1) + "日";
                    // Compares the two dates through the numeric value of CommonUtil.dateToStamp,
                    // after both "年" and "月" are turned into "-". The check is skipped while
                    // EndTime still holds the end-time placeholder text.
                    if (type == 1 && !"选择结束时间".equals(EndTime) && (Double.valueOf(CommonUtil.dateToStamp(EndTime.replace("年", "-").replace("月", "-")))) < (Double.valueOf(CommonUtil.dateToStamp(timeXuan.replace("年", "-").replace("月", "-"))))) {
                        CommonUtil.showToask(activity, "开始时间不能大于结束时间");
                    } else if (type == 2 && !"选择开始时间".equals(Starttime) && (Double.valueOf(CommonUtil.dateToStamp(timeXuan.replace("年", "-").replace("月", "-")))) < (Double.valueOf(CommonUtil.dateToStamp(Starttime.replace("年", "-").replace("月", "-"))))) {
                        CommonUtil.showToask(activity, "结束时间不能小于开始时间");
                    } else {
                        // Equal start and end dates pass both checks, because the comparisons are
                        // strict.
                        callBack.doWork(timeXuan);
                        dismiss();
                    }

                }
            });
            // Cancel only closes the dialog and calls nothing on the callback.
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            wv_YearMonth.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (wheel == wv_YearMonth) {
                        // Reads the current item again rather than using newValue, then splits the
                        // label at "年" and "月".
                        String year_month = list_YearMonth.get(wv_YearMonth.getCurrentItem());
                        int year_num = Integer.valueOf(year_month.substring(0, year_month.indexOf("年")));
                        // For "2018年3月", the text between "年" and "月" is "3". That is in list_big,
                        // so the wheel shows 31 days and no current day can fall out of range.
                        if (list_big.contains(year_month.substring(year_month.indexOf("年") + 1, year_month.indexOf("月")))) {
                            wv_day.setViewAdapter(new NumericWheelAdapter(activity, 1, 31, "%d日"));
                        } else if (list_little.contains(year_month.substring(year_month.indexOf("年") + 1, year_month.indexOf("月")))) {
                            wv_day.setViewAdapter(new NumericWheelAdapter(activity, 1, 30, "%d日"));
                            // If a 31st was selected before a switch to a 30-day month, the
                            // selection moves to index 29, day 30.
                            if (wv_day.getCurrentItem() + 1 > 30) {
                                wv_day.setCurrentItem(29, true);
                            }
                        } else {
                            // Uses the Gregorian rule. For example, 2020 is divisible by 4 and not
                            // by 100, so it gets 29 days. 2100 is divisible by 100 but not by 400,
                            // so it gets 28.
                            if ((year_num % 4 == 0 && year_num % 100 != 0) || (year_num % 400 == 0)) {
                                wv_day.setViewAdapter(new NumericWheelAdapter(activity, 1, 29, "%d日"));
                                if (wv_day.getCurrentItem() + 1 > 29) {
                                    wv_day.setCurrentItem(28, true);
                                }
                            } else {
                                wv_day.setViewAdapter(new NumericWheelAdapter(activity, 1, 28, "%d日"));
                                if (wv_day.getCurrentItem() + 1 > 28) {
                                    // Index 27 is day 28, moving a selected 29th, 30th or 31st onto
                                    // the last day of a non-leap February.
                                    wv_day.setCurrentItem(27, true);
                                }
                            }
                        }
                    }

                }
            });

        }
    }


    /**
     * doWork receives the composed text, such as "2018年3月5日". The dialog in this file never calls
     * doBack.
     */
    public interface PopupYearWindowCallBack {
        void doWork(String timeX);

        void doBack();

    }
}
