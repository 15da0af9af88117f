/*
 * Shows a month calendar of scheduled orders for one organisation. On start and after every month
 * change, the presenter is asked for that month's order days. saveDateData turns the reply into
 * zero-padded year-month-day strings in list and matching beans in list_Date, and the calendar
 * marks both. Tapping a shown-month date that is not before today highlights it, adding an empty
 * entry if it had none, and asks the presenter for that date's orders. saveOrderDateDetail shows
 * those orders in a popup. The two lists must stay in step, because a tap finds its date in list
 * but reads the order ids from list_Date.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.OrderDateCheckIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MasterDateBean;
import com.ixreren.contractor.model.OrderDateCheckM;
import com.ixreren.contractor.model.OrderDateDetailM;
import com.ixreren.contractor.persenter.OrderDateCheckPresenter;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.OrderCalendar;
import com.ixreren.contractor.utils.PopupWindowOrderDateDetailUtils;
import com.ixreren.contractor.utils.TimeTest;
import com.ixreren.contractor.utils.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description：订单排期
 */
public class OrderDateCheckActivity extends BaseActivity<OrderDateCheckIView, OrderDateCheckPresenter> implements OrderDateCheckIView {
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.month_pre)
    ImageView monthPre;
    @Bind(R.id.popupwindow_calendar)
    OrderCalendar calendar;
    @Bind(R.id.month_next)
    ImageView monthNext;

    /**
     * This view is not bound by ButterKnife; init looks it up by id from the shared title bar.
     */
    TextView tv_Right;    //右侧标题，进入员工排期页面

    @Bind(R.id.lay_all)
    LinearLayout layAll;

    /**
     * year and month hold the month the calendar shows, and saveDateData builds its date strings
     * from them, so they must be updated before each request for a new month.
     */
    int year;    //当前年份
    int month;   //当前月份
    int currentDay;    //当前日期

    /**
     * This holds the date strings of marked days, in the same order and count as the beans in
     * list_Date.
     */
    List<String> list = new ArrayList();
    List<MasterDateBean> list_Date = new ArrayList<>();

    /**
     * This holds today's date string from TimeTest, read once in init and used as the lower bound
     * for dates a tap will select.
     */
    String date = null;

    //手机屏幕宽度
    private int screenWidth;
    private String organCode;   //企业编号
    private String comIds = "";

    /**
     * This buffer is reused across detail replies and handed to the popup.
     */
    private List<OrderDateDetailM.OrderDateDetailBean> list_OrderDate = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_date_check);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("订单排期");   //设置标题
        showRight("员工排期");    //设置右边标题

        // organCode stays null when the extra is missing or empty, and is passed on unchanged to
        // MasterDateChoiceActivity.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("organCode"))) {
            organCode = getIntent().getStringExtra("organCode");
        }
        // init relies on the bound views. year and month are read only after it runs, so the first
        // request uses the month the calendar starts on.
        init();
        year = calendar.getCalendarYear();
        month = calendar.getCalendarMonth();
        presenter.getOrderDate(this, year, month);
    }

    @Override
    protected OrderDateCheckPresenter initPresenter() {
        return new OrderDateCheckPresenter();
    }

    @Override
    public void init() {
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        // Finishing after starting the staff schedule screen means going back from that screen
        // does not return here.
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDateCheckActivity.this, MasterDateChoiceActivity.class);
                intent.putExtra("organCode", organCode);
                startActivity(intent);
                finish();
            }
        });

        //获取今天是本月的第几天
        currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();

        // The calendar is made square, with each side equal to the screen width minus the pixel
        // value of 80dp. For example, if that value is 240 px on a 1080 px wide screen, the
        // calendar is 840 by 840.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth - CommonUtil.dip2px(this, 80.0F), screenWidth - CommonUtil.dip2px(this, 80.0F));
        calendar.setLayoutParams(params);
        tvYear.setText(calendar.getCalendarYear() + "年");
        tvMonth.setText(calendar.getCalendarMonth() + "月");

        list.clear();
        calendar.removeAllMarks();
        date = TimeTest.getInstance().getStringDateShort();
        // list was just cleared, so no day is marked until saveDateData fills it.
        calendar.addMarks(list, 0);

        calendar.setOnCalendarClickListener(new OrderCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                String orderIds = "";
                Log.i("dateFormat", dateFormat);
                // The month is the text between the first and last '-' of the tapped date, so a
                // middle part of "03" gives 3.
                int month = Integer.parseInt(dateFormat.substring((dateFormat.indexOf("-") + 1), (dateFormat.lastIndexOf("-"))));
                // A leading day from the previous month only pages back. The difference is 1, or
                // -11 when January is shown and a December day is tapped, because 1 - 12 = -11.
                if (calendar.getCalendarMonth() - month == 1 || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {

                    if (TimeTest.getInstance().getDays(dateFormat, date) >= 0) {
                        //所点日期不早于今天
                        if (list.contains(dateFormat)) {

                            for (int i = 0; i < list_Date.size(); i++) {
                                if (dateFormat.equals(list_Date.get(i).getDate())) {
                                    orderIds = list_Date.get(i).getIds();
                                    list_Date.get(i).setIsClick(1);
                                } else {
                                    list_Date.get(i).setIsClick(0);
                                }
                            }
                            calendar.removeAllMarks();
                            calendar.setMasterDateBeans(list_Date);
                            calendar.addMarks(list, 0);
                        } else {
                            // For an unmarked date, a bean with count "0" is added to both lists
                            // and the calendar, so later taps treat it as marked. orderIds stays
                            // "" for the request.
                            for (int i = 0; i < list_Date.size(); i++) {
                                list_Date.get(i).setIsClick(0);
                            }
                            MasterDateBean bean = new MasterDateBean();
                            bean.setNum("0");
                            bean.setIsClick(1);
                            bean.setDate(dateFormat);
                            list.add(dateFormat);
                            list_Date.add(bean);
                            calendar.addMasterBean(bean);
                            calendar.addMark(dateFormat, 0);
                        }
                        presenter.getOrderDateDetail(OrderDateCheckActivity.this, dateFormat, orderIds);   //查看当前日期的具体信息
                    }
                }

            }
        });
        calendar.setOnCalendarDateChangedListener(new OrderCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int years, int months) {
                // The header and the year and month fields change first, and the old marks are
                // removed before the new request goes out.
                tvYear.setText(years + "年");
                tvMonth.setText(months + "月");
                year = years;
                month = months;
                showLoadding();
                calendar.removeAllMarks();
                presenter.getOrderDate(OrderDateCheckActivity.this, year, month);
            }
        });
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    /**
     * Both arrows only page the calendar; this method does not change year, month or the header
     * itself.
     */
    @OnClick({R.id.month_pre, R.id.month_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.month_pre:
                calendar.lastMonth();
                break;
            case R.id.month_next:
                calendar.nextMonth();
                break;
            default:
                break;
        }
    }

    /**
     * Both lists are rebuilt from the reply. Each entry's day, and the current month, get a
     * leading zero below 10: month 3 with day "7" becomes year-03-07. The count of order ids is
     * the number of comma-separated parts, so "a,b,c" gives 3, one id gives 1, and an empty value
     * gives "0" with ids "". Dates that Tools.getBooleanData rejects are left out of both lists,
     * which keeps them parallel. A day or isStart value that is not numeric makes parseInt throw.
     */
    @Override
    public void saveDateData(OrderDateCheckM data) {
        list.clear();
        list_Date.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            MasterDateBean bean = new MasterDateBean();
            if (Integer.parseInt(data.getData().get(i).getData()) < 10) {
                String dateFrake = "";
                if (month > 9) {
                    dateFrake = year + "-" + month + "-0" + data.getData().get(i).getData();
                } else {
                    dateFrake = year + "-" + "0" + month + "-0" + data.getData().get(i).getData();
                }
                if (Tools.getBooleanData(dateFrake)) {
                    list.add(dateFrake);
                    bean.setDate(dateFrake);
                    bean.setIsClick(0);
                    bean.setIsOrderStart(Integer.parseInt(data.getData().get(i).getIsStart()));
                    if (!TextUtils.isEmpty(data.getData().get(i).getOrderIds())) {
                        bean.setIds(data.getData().get(i).getOrderIds());
                        if (data.getData().get(i).getOrderIds().contains(",")) {
                            String[] listOrderIds = data.getData().get(i).getOrderIds().split(",");
                            bean.setNum(listOrderIds.length + "");
                        } else {
                            bean.setNum("1");
                        }
                    } else {
                        bean.setNum("0");
                        bean.setIds("");
                    }
                    list_Date.add(bean);
                }
            } else {
                String dateFrake = "";
                if (month > 9) {
                    dateFrake = year + "-" + month + "-" + data.getData().get(i).getData();
                } else {
                    dateFrake = year + "-" + "0" + month + "-" + data.getData().get(i).getData();
                }
                if (Tools.getBooleanData(dateFrake)) {
                    list.add(dateFrake);
                    bean.setDate(dateFrake);
                    bean.setIsClick(0);
                    bean.setIsOrderStart(Integer.parseInt(data.getData().get(i).getIsStart()));
                    if (!TextUtils.isEmpty(data.getData().get(i).getOrderIds())) {
                        bean.setIds(data.getData().get(i).getOrderIds());
                        if (data.getData().get(i).getOrderIds().contains(",")) {
                            String[] listOrderIds = data.getData().get(i).getOrderIds().split(",");
                            bean.setNum(listOrderIds.length + "");
                        } else {
                            bean.setNum("1");
                        }
                    } else {
                        bean.setNum("0");
                        bean.setIds("");
                    }
                    list_Date.add(bean);
                }
            }

            // The calendar receives the lists after each entry is added. If the reply is empty the
            // loop never runs, so the calendar is not updated here.
            calendar.setMasterDateBeans(list_Date);
            calendar.addMarks(list, 0);
        }
    }

    /**
     * The presenter's error message is shown as a toast.
     */
    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void setFail() {

    }

    /**
     * A null or empty reply only shows a toast. Otherwise the rows are copied into list_OrderDate
     * and the popup gets the day as the text after the last '-' of the date. It gets the month
     * from the month field, which matches because taps only request dates in the shown month.
     */
    @Override
    public void saveOrderDateDetail(OrderDateDetailM data, String datefrart) {
        if (data.getData() == null || data.getData().size() == 0) {
            showToast("当前日期无订单信息");
        } else {
            list_OrderDate.clear();
            list_OrderDate.addAll(data.getData());
            String day = datefrart.substring(datefrart.lastIndexOf("-") + 1);
            PopupWindowOrderDateDetailUtils.getInstance().getInfoDialog(this, day + "", month + "", list_OrderDate, new PopupWindowOrderDateDetailUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {

                }

                @Override
                public void doBack() {

                }
            });
        }
    }


}
