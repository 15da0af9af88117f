/*
 * Lets the user pick a start date from a paging calendar and an hour from a 24-entry wheel, then
 * enter a number of days and confirm. onCreate binds the views, asks the presenter for the
 * earliest allowed start (delivered to saveData) and calls init. init builds the hours, today's
 * date string, the calendar pager and the confirm button. Day taps overwrite the shared time
 * string, and month paging runs measureDirection and then updateCalendarView. On confirm, a
 * "title" extra sends the result back through setResult after checkDate passes; without it, the
 * result is posted on EventBus.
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

import com.ixreren.contractor.IView.ConstructionTimeSelectTWOIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.CalendarViewAdapter;
import com.ixreren.contractor.model.AllowTimeInfoM;
import com.ixreren.contractor.model.CustomDate;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.persenter.ConstructionTimeSelectTWOPresenter;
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
 * 施工开始时间选择
 */
public class ConstructionTimeSelectTWOActivity extends BaseActivity<ConstructionTimeSelectTWOIView, ConstructionTimeSelectTWOPresenter> implements ConstructionTimeSelectTWOIView, CalendarCard.OnCellClickListener {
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

    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.tv_notice_value)
    TextView tv_notice_value;
    /*清单单位*/
    @Bind(R.id.tv_unit_name)
    TextView tv_unit_name;
    private int screenWidth;
    private int screenHeight;
    private CalendarCard[] views;
    private CalendarViewAdapter<CalendarCard> adapter;
    /**
     * Starts at 498 to match setCurrentItem(498) in setViewPager, so the first swipe is compared
     * against the starting page.
     */
    private int mCurrentIndex = 498;
    private SildeDirection mDirection = SildeDirection.NO_SILDE;
    private String time;
    /**
     * Title-bar confirm button, looked up by id in init rather than bound.
     */
    TextView tv_Right;
    /**
     * A single list shared by every CalendarCard created in init.
     */
    private List<CustomDate> mListShowDate = new ArrayList<>();
    private CalendarCard mShowViews[];
    private List<String> hours = new ArrayList<>();

    /**
     * Filled by saveData from the presenter's response, and null until that response arrives.
     */
    String BeginDate, BeginTime;

    /**
     * Each arrow moves the pager one page, which fires onPageSelected and so updates the calendar
     * the same way a swipe does.
     */
    @OnClick({R.id.month_pre, R.id.month_next})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.month_pre:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.month_next:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
        }

    }

    @Override
    public void saveData(AllowTimeInfoM data) {
        // Stored separately; checkDate joins them with a space and parses the result as yyyy-MM-dd
        // HH:mm.
        BeginDate = data.getData().getBeginDate();
        BeginTime = data.getData().getBeginTime();

        System.out.println("-----hours----" + hours);
    }

    public void getDate() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_time_select_two);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // A missing or empty title falls back to the default title; the same extra later decides
        // how the confirm button returns its result.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title")))
            changeTitle("施工开始时间选择");
        else
            changeTitle(getIntent().getStringExtra("title"));

        // The response arrives asynchronously in saveData, so BeginDate may still be null when the
        // user confirms.
        presenter.allowTimeInfo(this);

        showRight("确定");
        // Must run after ButterKnife.bind, because init uses the bound views.
        init();
    }

    @Override
    public void init() {
        Calendar calendar = Calendar.getInstance();
        // Must run before the wheel adapter is built and before any hours.get call, since both
        // read this list.
        initHours();

        // Calendar.MONTH is zero-based, hence the +1, and single-digit months and days get a
        // leading 0; month index 2 with day 5 gives yyyy-03-05.
        if (calendar.get(Calendar.MONTH) + 1 > 9)
            if (calendar.get(Calendar.DATE) > 9)
                time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DATE));
            else
                time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-0" + (calendar.get(Calendar.DATE));
        else
            if (calendar.get(Calendar.DATE) > 9)
                time = calendar.get(Calendar.YEAR) + "-0" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DATE));
            else
                time = calendar.get(Calendar.YEAR) + "-0" + (calendar.get(Calendar.MONTH) + 1) + "-0" + (calendar.get(Calendar.DATE));
        etDays.addTextChangedListener(new MyWatcher(4,0));
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // Width is the screen width minus 80dp, and height is 6/7 of that width for six week rows
        // over seven columns; a 1080px screen at density 3 gives 840 by 720.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth - CommonUtil.dip2px(this, 80),
                (screenWidth - CommonUtil.dip2px(this, 80)) * 6 / 7);//根据屏幕宽度设置CalendarCard的比例
        mViewPager.setLayoutParams(params);
        // Three cards are reused in a cycle, and updateCalendarView picks one by position % 3.
        views = new CalendarCard[3];
        for (int i = 0; i < 3; i++) {
            views[i] = new CalendarCard(this, this, mListShowDate);
        }
        adapter = new CalendarViewAdapter<>(views);
        setViewPager();
        //小时设置
        idHour.setViewAdapter(new ArrayWheelAdapter<String>(this, hours.toArray(new String[hours.size()])));
        // HOUR_OF_DAY runs from 0 to 23 and equals the index into hours, so hour 14 selects
        // "14:00".
        int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        idHour.setCurrentItem(hour);

        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(0xFF37B8FC);

        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the days field empty, kind_code 10 or 11 picks a specific prompt; any other
                // non-empty kind_code shows no message at all.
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
                    // Result code 1 carries startDate as the time string plus the selected hour,
                    // such as yyyy-MM-dd 09:00, together with the raw days text.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                        if (checkDate()) {
                            Intent intent = new Intent();
                            intent.putExtra("startDate", time + " " + hours.get(idHour.getCurrentItem()));
                            intent.putExtra("days", etDays.getText().toString());
                            setResult(1, intent);
                            finish();
                        } else if (BeginDate != null && BeginTime != null) {
                            showToast("保障日期不能早于 " + BeginDate + " " + BeginTime);
                        }
                    } else {
                        // This path skips checkDate and always finishes the screen after posting.
                        EventBus.getDefault().post(new MessageEvent(Const.TimeSelect, time + " " + hours.get(idHour.getCurrentItem()), etDays.getText().toString()));
                        Log.i("time", time);
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Delivered on the main thread; registration happens in onCreate and unregistration in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        if (messageEvent.type == Const.OrderContent) {

        }
    }

    //判断时间
    private boolean checkDate() {
        // canary holds the earliest allowed moment and candidate holds the user's choice.
        Calendar canary = Calendar.getInstance();
        Calendar candidate = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // If parsing throws, the date is not accepted.
            canary.setTime(sdf.parse(BeginDate + " " + BeginTime));
            // If BeginDate is still null, the text "null null" fails to parse, so the method
            // returns false.
            candidate.setTime(sdf.parse(time + " " + hours.get(idHour.getCurrentItem())));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        // Equal times count as valid: a begin of 09:00 with 09:00 picked on the same day returns
        // true.
        if (candidate.getTimeInMillis() >= canary.getTimeInMillis())
            return true;
        else
            return false;
    }

    /**
     * 获得小时时间
     */
    private void initHours() {
        // Produces exactly 24 entries, "00:00" through "23:00", padded so they parse as HH:mm.
        for (int i = 0; i < 24; i++) {
            if (i < 10)
                hours.add("0" + i + ":00");
            else
                hours.add(i + ":00");
        }
        System.out.println("-----hours---++++++++-" + hours);
    }

    @Override
    protected ConstructionTimeSelectTWOPresenter initPresenter() {
        return new ConstructionTimeSelectTWOPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    private void setViewPager() {
        mViewPager.setAdapter(adapter);
        // Starting at 498 leaves room to page both backwards and forwards from the current month.
        mViewPager.setCurrentItem(498);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // measureDirection must run first, because it sets the mDirection value that
                // updateCalendarView reads.
                measureDirection(position);
                updateCalendarView(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE;
    }

    /**
     * Moving from page 498 to 499 selects card 499 % 3 = 1 and calls rightSlide on it. The
     * direction is then reset so a repeated selection does nothing.
     */
    protected void updateCalendarView(int position) {
        mShowViews = adapter.getAllItems();
        if (mDirection == SildeDirection.RIGHT) {
            mShowViews[position % mShowViews.length].rightSlide();
        } else if (mDirection == SildeDirection.LEFT) {
            mShowViews[position % mShowViews.length].leftSlide();
        }
        mDirection = SildeDirection.NO_SILDE;
    }

    protected void measureDirection(int arg0) {

        // Selecting the same position leaves the previous direction in place, though
        // updateCalendarView has already reset it to NO_SILDE.
        if (arg0 > mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;

        } else if (arg0 < mCurrentIndex) {
            mDirection = SildeDirection.LEFT;
        }
        mCurrentIndex = arg0;
    }

    /**
     * Uses the same zero padding as init, but takes date.getMonth as given with no +1.
     */
    @Override
    public void clickDate(CustomDate date) {
        if (date.getMonth() > 9)
            if (date.getDay() > 9)
                time = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
            else
                time = date.getYear() + "-" + date.getMonth() + "-0" + date.getDay();
        else if (date.getDay() > 9)
            time = date.getYear() + "-0" + date.getMonth() + "-" + date.getDay();
        else
            time = date.getYear() + "-0" + date.getMonth() + "-0" + date.getDay();
    }

    /**
     * Called by a CalendarCard to show the month and year of the current page in the header.
     */
    @Override
    public void changeDate(CustomDate date) {
        tvMonth.setText(date.month + "月");
        tvYear.setText(date.year + "年");
    }

}
