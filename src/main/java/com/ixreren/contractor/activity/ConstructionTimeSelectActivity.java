/*
 * Lets the user pick a start day on a paged month calendar, an hour on a wheel and a count typed
 * into a text field, then hands the combined result back. onCreate fills the hour list, asks the
 * presenter for allowed-time data and runs init, which sizes the calendar pager, sets up three
 * reusable CalendarCard pages and wires the title-bar confirm button. The cards report taps
 * through clickDate, which rewrites the shared time string. Page changes go through
 * measureDirection and then updateCalendarView. On confirm, the presence of a title extra decides
 * between returning an activity result after checkDate and posting an EventBus MessageEvent.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.ConstructionTimeSelectIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.CalendarViewAdapter;
import com.ixreren.contractor.model.AllowTimeInfoM;
import com.ixreren.contractor.model.CustomDate;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.persenter.ConstructionTimeSelectPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.view.CalendarCard;
import com.ixreren.contractor.view.MyWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 施工开始时间
 */

public class ConstructionTimeSelectActivity extends BaseActivity<ConstructionTimeSelectIView, ConstructionTimeSelectPresenter>
        implements ConstructionTimeSelectIView, CalendarCard.OnCellClickListener {

    /**
     * Last selected pager position. It starts at the same 498 that setViewPager selects first, so
     * the first page change is compared against the real starting page.
     */
    private int mCurrentIndex = 498;
    private CalendarCard[] mShowViews;
    /**
     * Set by measureDirection, then read and reset by updateCalendarView on each page change.
     */
    private SildeDirection mDirection = SildeDirection.NO_SILDE;
    /**
     * One list instance that is handed to all three CalendarCard pages, so they share it.
     */
    private List<CustomDate> mListShowDate = new ArrayList<>();

    @Bind(R.id.month_pre)
    ImageView monthPre;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.month_next)
    ImageView monthNext;
    @Bind(R.id.vp_calendar)
    ViewPager mViewPager;
    @Bind(R.id.id_hour)
    WheelView idHour;
    @Bind(R.id.et_days)
    EditText etDays;
    private CalendarViewAdapter<CalendarCard> adapter;
    /**
     * Labels shown by the hour wheel; on confirm, the wheel's current index is used directly as an
     * index into this list.
     */
    private List<String> hours = new ArrayList<>();
    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.tv_notice_value)
    TextView tv_notice_value;
    @Bind(R.id.tv_unit_name)
    TextView tv_unit_name;
    private CalendarCard[] views;
    /**
     * Selected day as yyyy-MM-dd. init first sets it to today and clickDate replaces it; on
     * confirm a space and the chosen hour label are appended.
     */
    private String time;
    private int screenWidth;
    private int screenHeight;
    /**
     * BeginDate and BeginTime hold the earliest allowed start, copied in saveData. Until then both
     * are null, so checkDate parses "null null", catches the ParseException and returns false.
     */
    String BeginDate;
    String BeginTime;

    TextView tv_Right;

    @OnClick({R.id.month_pre, R.id.month_next})
    public void onClick(View view) {
        // Moves the pager one page back or forward; ViewPager keeps the index within its page
        // count.
        switch (view.getId()) {
            case R.id.month_pre:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.month_next:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
        }
    }

    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, otherwise the required view
        // lookups fail.
        setContentView(R.layout.activity_construction_time_select);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Either branch puts 24 labels, 00:00 to 23:00, into hours before init builds the wheel
        // from them.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            changeTitle("施工开始时间选择");
            initHours();
        } else {
            changeTitle(getIntent().getStringExtra("title"));
            initHourstow();
        }
        // The allowed-time data comes back through saveData, which may replace these default
        // hours.
        presenter.allowTimeInfo(ConstructionTimeSelectActivity.this);
        showRight("确定");
        init();

    }

    @Override
    public void saveData(AllowTimeInfoM data) {
        // Clearing first stops the default hours from being appended a second time when the
        // response has no begin times and initHours refills the list.
        hours.clear();
        if (data.getData().getInsuranceBeginTimes() == null || data.getData().getInsuranceBeginTimes().isEmpty()) {
            initHours();
        } else {
            hours.addAll(data.getData().getInsuranceBeginTimes());
        }
        idHour.setViewAdapter(new ArrayWheelAdapter<String>(this, hours.toArray(new String[hours.size()])));
        // Resets the index when the new list is shorter. For example, if the wheel is on 14 but
        // only 6 entries arrive, this keeps hours.get(idHour.getCurrentItem()) within range.
        if (idHour.getCurrentItem() >= hours.size()) {
            idHour.setCurrentItem(0);
        }
        BeginDate = data.getData().getBeginDate();
        BeginTime = data.getData().getBeginTime();
        System.out.println("-----hours----" + hours);
    }

    public void getDate() {

    }

    @Override
    public void init() {
        // kind_code only changes the three labels; any other value, or none, leaves the layout
        // text as it is.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("kind_code"))) {
            switch (getIntent().getStringExtra("kind_code")) {
                case "10":
                    tv_notice_title.setText("工程天数");
                    tv_notice_value.setText("选择工程天数");
                    tv_unit_name.setText("天");
                    break;
                case "11":
                    tv_notice_title.setText("购买份数");
                    tv_notice_value.setText("公众保障 :7天/份");
                    tv_unit_name.setText("份");
                    break;
                case "":
                    break;
            }
        }
        // Calendar.MONTH is zero based, hence the +1. Each branch zero-pads month and day below
        // 10, so month 3, day 5 of year Y gives Y-03-05, the yyyy-MM-dd form that checkDate
        // parses.
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.MONTH) + 1 > 9) {
            if (calendar.get(Calendar.DATE) > 9) {
                time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            } else {
                time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-0" + calendar.get(Calendar.DATE);
            }
        } else {
            if (calendar.get(Calendar.DATE) > 9) {
                time = calendar.get(Calendar.YEAR) + "-0" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            } else {
                time = calendar.get(Calendar.YEAR) + "-0" + (calendar.get(Calendar.MONTH) + 1) + "-0" + calendar.get(Calendar.DATE);
            }
        }
        etDays.addTextChangedListener(new MyWatcher(4, 0));
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // Pager width is the screen width less 80dp, and its height is six sevenths of that width.
        // For example, on a 1080px-wide screen where 80dp converts to 240px, the pager is 840 by
        // 720.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth - CommonUtil.dip2px(this, 80), (screenWidth - CommonUtil.dip2px(this, 80)) * 6 / 7);
        mViewPager.setLayoutParams(linearParams); //使设定好的布局参数应用到mViewPager
        // Only three card instances exist; updateCalendarView picks one by position modulo 3, so
        // the cards are reused across pages.
        views = new CalendarCard[3];
        for (int i = 0; i < 3; i++) {
            views[i] = new CalendarCard(this, this, mListShowDate);
        }
        adapter = new CalendarViewAdapter<>(views);
        setViewPager();
        idHour.setViewAdapter(new ArrayWheelAdapter<String>(this, hours.toArray(new String[hours.size()])));
        // With the default 24 labels the wheel index equals the hour, so at 14:xx the wheel shows
        // 14:00.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            idHour.setCurrentItem(hour);
        } else {
            idHour.setCurrentItem(hour);
        }
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(0xFF37B8FC);
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty count field shows a toast whose text depends on kind_code; a non-empty
                // kind_code other than 10 or 11 shows no toast.
                if (TextUtils.isEmpty(etDays.getText().toString())) {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("kind_code"))) {
                        switch (getIntent().getStringExtra("kind_code")) {
                            case "10":
                                showToast("请填写保障天数");
                                break;
                            case "11":
                                showToast("请填写保障份数");
                                break;
                        }
                    } else {
                        showToast("请填写工程天数");
                    }
                } else {
                    // With a title extra the pick is checked and returned as an activity result;
                    // without one it is posted on the bus with no date check.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                        if (checkDate()) {
                            Intent intent = new Intent();
                            intent.putExtra("startDate", time + " " + hours.get(idHour.getCurrentItem()));
                            intent.putExtra("days", etDays.getText().toString());
                            // The result code is the caller's non-zero type extra, or 1 otherwise.
                            // startDate is the day plus the hour label, e.g. Y-03-05 14:00.
                            if (getIntent().getIntExtra("type", 0) != 0) {
                                setResult(getIntent().getIntExtra("type", 0), intent);
                            } else {
                                setResult(1, intent);
                            }
                            finish();
                        } else {
                            showToast("保障日期不能早于 " + BeginDate + " " + BeginTime);
                        }
                    } else {
                        // The Const.TimeSelect type lets subscribers identify this event, which
                        // carries the date-hour string and the typed count.
                        EventBus.getDefault().post(new MessageEvent(Const.TimeSelect, time + " " + hours.get(idHour.getCurrentItem()), etDays.getText().toString()));
                        Log.i("time", time);
                        finish();
                    }

                }
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.OrderContent) {

        }
    }

    /**
     * Returns true when the picked date and hour are at or after BeginDate plus BeginTime, so
     * equal counts as valid. If a string fails to parse, the check fails and false is returned.
     */
    private boolean checkDate() {
        /**时间比较判断大小**/
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        //String待转换的字符串，SimpleDateFormat用于定义转换格式
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //parse方法将字符串按照SimpleDateFormate定义的格式转换成Date
        try {
            calendar1.setTime(s.parse(BeginDate + " " + BeginTime));
            // The joined string matches yyyy-MM-dd HH:mm because every hour label ends in ":00".
            calendar2.setTime(s.parse(time + " " + hours.get(idHour.getCurrentItem())));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        //calendar.getTimeInMillis()返回自 1970 年 1 月 1 日 00:00:00.000 GMT(格利高里历)以来此 Calendar 的时间值，以毫秒为单位
        if (calendar2.getTimeInMillis() >= calendar1.getTimeInMillis()) {
            return true;
        }
        return false;
    }

    /**
     * Builds 24 labels, zero-padded below 10, from 00:00 to 23:00; initHourstow builds the same
     * list.
     */
    private void initHours() {
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + ":00");
            } else {
                hours.add(i + ":00");
            }
        }
    }

    private void initHourstow() {
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + ":00");
            } else {
                hours.add(i + ":00");
            }
        }
    }

    @Override
    protected ConstructionTimeSelectPresenter initPresenter() {
        return new ConstructionTimeSelectPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    private void setViewPager() {
        mViewPager.setAdapter(adapter);
        // This start position must match the initial mCurrentIndex so that measureDirection
        // compares against the page that is actually shown.
        mViewPager.setCurrentItem(498);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // measureDirection must run first, because it sets mDirection from the old index,
                // which updateCalendarView then uses.
                measureDirection(position);
                updateCalendarView(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 按滑动方向切换对应位置的日历卡片
     *
     * @param position 当前选中的页
     */
    protected void updateCalendarView(int position) {
        // For example, moving from 498 to 499 is RIGHT and picks card 499 % 3 = 1, which slides
        // right.
        mShowViews = adapter.getAllItems();
        if (mDirection == SildeDirection.RIGHT) {
            mShowViews[position % mShowViews.length].rightSlide();
        } else if (mDirection == SildeDirection.LEFT) {
            mShowViews[position % mShowViews.length].leftSlide();
        }
        // Resetting means a later call without a fresh measureDirection does not repeat the slide.
        mDirection = SildeDirection.NO_SILDE;
    }

    protected void measureDirection(int arg0) {

        // When the positions are equal, the previous direction is left unchanged.
        if (arg0 > mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;

        } else if (arg0 < mCurrentIndex) {
            mDirection = SildeDirection.LEFT;
        }
        mCurrentIndex = arg0;
    }


    @Override
    public void clickDate(CustomDate date) {
        // The month is used as given, without the +1 applied in init; month and day are
        // zero-padded in the same way, so time stays in yyyy-MM-dd form.
        if (date.getMonth() > 9) {
            if (date.getDay() > 9) {
                time = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
            } else {
                time = date.getYear() + "-" + date.getMonth() + "-0" + date.getDay();
            }
        } else {
            if (date.getDay() > 9) {
                time = date.getYear() + "-0" + date.getMonth() + "-" + date.getDay();
            } else {
                time = date.getYear() + "-0" + date.getMonth() + "-0" + date.getDay();
            }
        }
    }

    @Override
    public void changeDate(CustomDate date) {
        // Updates the header labels from the month and year fields of the date the calendar card
        // passes in.
        tvMonth.setText(date.month + "月");
        tvYear.setText(date.year + "年");
    }
}
