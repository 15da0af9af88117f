/*
 * Shows a staff schedule screen: a horizontal list of company workers above a month calendar whose
 * marked days carry dispatch counts. Startup asks the presenter for workers; savePersonData puts
 * an "all" entry with id -1 at the front and then requests the month's dates. saveDateData
 * rebuilds the marked-day lists and pushes them into the calendar. Choosing a worker, closing the
 * single-worker view or changing month repeats that date request with the ids held in comIds.
 * Tapping a day asks for that day's detail, and saveMasterDetail shows it in a popup.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.MasterDateChoiceIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.PersonDataAdapter;
import com.ixreren.contractor.model.CompanyUserDateM;
import com.ixreren.contractor.model.CompnayPersonM;
import com.ixreren.contractor.model.MasterDateBean;
import com.ixreren.contractor.model.MasterDateDetailM;
import com.ixreren.contractor.persenter.MasterDateChoicePresenter;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.KCalendar;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupWindowMasterDateDetailUtils;
import com.ixreren.contractor.utils.TimeTest;
import com.ixreren.contractor.utils.Tools;
import com.ixreren.contractor.view.CustomProgress;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.grobas.view.PolygonImageView;

/**
 * 派单排期的主界面
 *
 */

public class MasterDateChoiceActivity extends BaseActivity<MasterDateChoiceIView, MasterDateChoicePresenter>
        implements MasterDateChoiceIView {
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.lay_search)
    LinearLayout laySearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ploygonImage)
    PolygonImageView ploygonImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.month_pre)
    ImageView monthPre;
    @Bind(R.id.popupwindow_calendar)
    KCalendar calendar;
    @Bind(R.id.month_next)
    ImageView monthNext;
    @Bind(R.id.layout_close)
    LinearLayout layout_close;
    @Bind(R.id.lay_all)
    LinearLayout layAll;
    @Bind(R.id.lay_dan)
    LinearLayout layDan;

    /**
     * Its item count serves as a guard: while it is zero, date and detail requests are skipped or
     * replaced by a toast.
     */
    PersonDataAdapter adapter;
    TextView tv_Right;

    int currentDay;// 当前日期
    private MasterDateBean oldBean;
    /**
     * Handed to the adapter when it is built; the close button reads and rewrites the check flags
     * in this list.
     */
    private List<CompnayPersonM.DataBean> list_Data = new ArrayList<>();
    private String organCode;//子公司(组织)code
    /**
     * Filled from the calendar page on the first worker load and on every month change. They are
     * used both for requests and to build the date strings in saveDateData, and stay 0 until one
     * of those runs.
     */
    int year, month;// 当前 年  月
    /**
     * Date strings given to calendar.addMarks. Every date added here is also added to list_Date as
     * a bean, and list.contains decides which tap branch runs.
     */
    List<String> list = new ArrayList<>();
    /**
     * One bean per marked day, holding its worker ids, its count and an isClick flag; after a tap
     * only the tapped day has isClick set to 1.
     */
    List<MasterDateBean> list_Date = new ArrayList<>();
    /**
     * Today's date string, compared with tapped dates to reject days before it.
     */
    String date = null;
    /**
     * Holds "-1" when all workers are selected; otherwise it holds the ids string from the adapter
     * callback.
     */
    private String comIds = "";//查询url传的userIds 全部传-1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_date_choice);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("员工排期");
        showRight("订单排期");
        // organCode is read only when the extra is non-empty; otherwise it stays null and is
        // passed on as null to requests and to the order schedule screen.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("organCode"))) {
            organCode = getIntent().getStringExtra("organCode");
        }
        init();
        // The dialog is hidden again by savePersonData or setError.
        showLoadding();
        presenter.getPerson(this);
    }

    @Override
    protected MasterDateChoicePresenter initPresenter() {
        return new MasterDateChoicePresenter();
    }

    @Override
    public void init() {
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到订单排期
                Intent intent = new Intent(MasterDateChoiceActivity.this, OrderDateCheckActivity.class);
                intent.putExtra("organCode", organCode);
                startActivity(intent);
                // Finishing means this screen is not kept behind the order schedule screen.
                finish();

            }
        });
        currentDay = Calendar.getInstance().get(Calendar.DATE);// 得到当前日期是这个月的第几天
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PersonDataAdapter(this, R.layout.item_xuan_insurance, list_Data, listener);
        recyclerView.setAdapter(adapter);
        WindowManager manager = getWindowManager();
        Display d = manager.getDefaultDisplay();

        screenWidth = d.getWidth();
        // Makes the calendar square, with each side equal to the screen width minus 80dp as
        // converted by CommonUtil.dip2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth - CommonUtil.dip2px(this, 80.0F),
                screenWidth - CommonUtil.dip2px(this, 80.0F));
        calendar.setLayoutParams(params);

        // 年
        tvYear.setText(calendar.getCalendarYear() + "年");
        // 月
        tvMonth.setText(calendar.getCalendarMonth() + "月");
        // Clears marks and applies an empty list, so the calendar starts unmarked until
        // saveDateData fills it.
        list.clear();
        calendar.removeAllMarks();

        date = TimeTest.getInstance().getStringDateShort();
        calendar.addMarks(list, 0);

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                // Takes the text between the first and last dash of the yyyy-MM-dd string, so a
                // month part of "03" parses to 3.
                int month = Integer.parseInt(
                        dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // A difference of 1, or -11 across a year boundary (page 1, tapped 12), means the
                // cell belongs to the previous month, so the tap turns the page instead of
                // selecting a day.
                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // The request goes ahead only when TimeTest's day difference between the
                    // tapped date and today is not negative.
                    long days = TimeTest.getInstance().getDays(dateFormat, date);
                    if (days >= 0) {
                        String ids = "";
                        String num = "";
                        // For a day that is already marked, the tapped bean is flagged, its ids
                        // and count are taken, all other beans are unflagged, and every mark is
                        // redrawn so the highlight moves.
                        if (list.contains(dateFormat)) {
                            for (int i = 0; i < list_Date.size(); i++) {
                                if (dateFormat.equals(list_Date.get(i).getDate())) {
                                    list_Date.get(i).setIsClick(1);
                                    ids = list_Date.get(i).getIds();
                                    num = list_Date.get(i).getNum();
                                } else {
                                    list_Date.get(i).setIsClick(0);
                                }
                            }
                            calendar.removeAllMarks();
                            calendar.setMasterDateBeans(list_Date);
                            calendar.addMarks(list, 0);
                        } else {
                            // For an unmarked day, a bean with count "0" and no ids is added to
                            // both lists and to the calendar, so the tap is still highlighted. In
                            // this case ids and num stay empty in the detail request.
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
                        if (adapter.getItemCount() == 0) {
                            showToast("没有员工");
                        } else {
                            Logger.i("ids+date++++++", ids + "/" + dateFormat);
                            // Here month is the tapped date's month parsed above, which shadows
                            // the field; year is the field.
                            presenter.getDetail(MasterDateChoiceActivity.this, year, month, ids, dateFormat, organCode, comIds, num);
                        }
                    }
                }
            }

        });
        //切换月份时刷新排期
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            // Stores the new page, then clears the marks. A new date request is made only when
            // workers have loaded; otherwise the page stays unmarked.
            public void onCalendarDateChanged(int years, int months) {
                tvYear.setText(years + "年");
                tvMonth.setText(months + "月");
                year = years;
                month = months;
                calendar.removeAllMarks();
                if (adapter.getItemCount() != 0) {
                    showLoadding();
                    presenter.getPersonDate(MasterDateChoiceActivity.this, year, month, comIds, organCode);
                }
            }
        });

        /**
         * 关闭
         */
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every worker, then rechecks the first entry when it is the "-1" all
                // entry added in savePersonData.
                for (int i = 0; i < list_Data.size(); i++) {
                    if (list_Data.get(i).getCheck() == 1) {
                        list_Data.get(i).setCheck(0);
                    }
                    if (list_Data.get(0).getWorkerId().equals("-1")) {
                        list_Data.get(0).setCheck(1);
                    }
                }
                adapter.notifyDataSetChanged();
                // Resets the filter to all workers and reloads the current page's dates.
                comIds = "-1";
                presenter.getPersonDate(MasterDateChoiceActivity.this, year, month, comIds, organCode);
                layAll.setVisibility(View.VISIBLE);
                layDan.setVisibility(View.GONE);
                tvName.setText("排期：全部");
                ploygonImage.setImageResource(R.mipmap.quan);
                layout_close.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Called by the adapter when the worker selection changes. The ids become comIds for later
     * requests, and isAll decides whether the header shows the all icon or the chosen worker's
     * name and avatar.
     */
    PersonDataAdapter.PersonDataAdapterListener listener = new PersonDataAdapter.PersonDataAdapterListener() {
        @Override
        public void setUserIds(String ids, CompnayPersonM.DataBean bean, boolean isAll) {
            showLoadding();
            comIds = ids;
            if (isAll) {
                layAll.setVisibility(View.VISIBLE);
                layDan.setVisibility(View.GONE);
                tvName.setText("排期：全部");
                ploygonImage.setImageResource(R.mipmap.quan);
                layout_close.setVisibility(View.GONE);
            } else {
                layAll.setVisibility(View.GONE);
                layDan.setVisibility(View.VISIBLE);
                layout_close.setVisibility(View.VISIBLE);
                tvName.setText("排期：" + bean.getWorkerName());
                // Crops the avatar to fill the view, shows the default head image while loading
                // and on failure, and lets Glide cache both the original and the transformed image
                // on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.touxiang)
                        .error(R.mipmap.touxiang)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(MasterDateChoiceActivity.this)
                        .load(bean.getWorkerHeadImg())
                        .apply(options)
                        .into(ploygonImage);
            }
            // Marks are cleared before the reload, so days from the previous selection are gone
            // while the new data is fetched.
            calendar.removeAllMarks();
            if (adapter.getItemCount() == 0) {
                showToast("没有员工");
            } else {
                presenter.getPersonDate(MasterDateChoiceActivity.this, year, month, ids, organCode);
            }
        }
    };
    private int screenWidth;

    @Override
    public void showLoadding() {
        // On the first call the dialog is built by CustomProgress.setDialog and gets a back-key
        // handler; later calls show that same dialog again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(MasterDateChoiceActivity.this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key stops the user from closing the dialog while a
                    // request is running.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {// 屏蔽返回键
                        return true;
                    } else
                        return false;
                }
            });

        } else {

            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Does nothing when no dialog has been created or it is not currently showing.
        if (dialog_Loading != null) {
            if (dialog_Loading.isShowing())
                dialog_Loading.dismiss();
        }

    }

    @OnClick({R.id.month_pre, R.id.month_next})
    public void onClick(View view) {
        // The arrows only turn the calendar page; the calendar's date-changed listener then
        // updates the header, the fields and the marks.
        switch (view.getId()) {
            case R.id.month_pre:
                calendar.lastMonth();
                break;
            case R.id.month_next:
                calendar.nextMonth();
                break;
            case R.id.layout_close:
                break;
        }
    }

    /**
     * 获取员工资料
     *
     * @param data
     */
    @Override
    public void savePersonData(final CompnayPersonM data) {

        hideLoadding();
        List<CompnayPersonM.DataBean> beanList = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            // Keeps only workers whose isContractor value is not "1".
            if (!data.getData().get(i).getIsContractor().equals("1")) {//不是创客出来
                beanList.add(data.getData().get(i));
            }
        }
        // The count is taken before the all entry is inserted, so it counts real workers only.
        if (beanList.size() == 0) {
            tvNum.setText("员工" + beanList.size() + "人");
            showToast("您还没有任何员工");
        } else {
            tvNum.setText("员工" + beanList.size() + "人");
            // The synthetic entry goes at index 0 with id -1 and is checked; the close button
            // relies on it being first.
            CompnayPersonM.DataBean bean = new CompnayPersonM.DataBean();
            bean.setCheck(1);
            bean.setWorkerId("-1");
            bean.setWorkerName("全部");
            bean.setWorkerHeadImg("");
            beanList.add(0, bean);
            adapter.setListData(beanList);
            comIds = "-1";
            Log.i("comIds", comIds);
            // The first date request uses the calendar's current page, because the month-change
            // listener has not set year and month yet.
            year = calendar.getCalendarYear();
            month = calendar.getCalendarMonth();
            layAll.setVisibility(View.VISIBLE);
            layDan.setVisibility(View.GONE);
            // 获取员工日期
            presenter.getPersonDate(this, year, month, comIds, organCode);
        }
    }

    @Override
    public void setError(String err_info) {
        hideLoadding();
    }

    private List<MasterDateDetailM.ObjectBean> list_Detail = new ArrayList<>();

    /**
     * 获取员工 派单日期
     *
     * @param data
     */
    @Override
    public void saveDateData(CompanyUserDateM data) {
        hideLoadding();
        // Both lists are rebuilt together, which also resets every click flag to 0.
        list.clear();
        list_Date.clear();
        // Each server day is turned into a zero-padded yyyy-MM-dd string using the year and month
        // fields: month 3 with day 7 gives "-03-07", and month 11 with day 25 gives "-11-25". A
        // day is kept only when Tools.getBooleanData accepts its string.
        for (int i = 0; i < data.getData().size(); i++) {
            MasterDateBean bean = new MasterDateBean();
            if (data.getData().get(i).getDay() < 10) {
                String dateFrake;
                if (month > 9)
                    dateFrake = year + "-" + month + "-0" + data.getData().get(i).getDay();
                else
                    dateFrake = year + "-0" + month + "-0" + data.getData().get(i).getDay();
                if (Tools.getBooleanData(dateFrake)) {
                    list.add(dateFrake);
                    bean.setDate(dateFrake);
                    bean.setNum(data.getData().get(i).getNum());
                    bean.setIsClick(0);         //  0代表没有点击
                    bean.setIds(data.getData().get(i).getCompUserIds());
                    list_Date.add(bean);
                }

            } else {
                String dateFrake;
                if (month > 9)
                    dateFrake = year + "-" + month + "-" + data.getData().get(i).getDay();
                else
                    dateFrake = year + "-0" + month + "-" + data.getData().get(i).getDay();
                if (Tools.getBooleanData(dateFrake)) {

                    list.add(dateFrake);
                    bean.setDate(dateFrake);
                    bean.setNum(data.getData().get(i).getNum());
                    bean.setIsClick(0);         //  0代表没有点击
                    bean.setIds(data.getData().get(i).getCompUserIds());
                    list_Date.add(bean);
                }
            }
            // Called inside the loop, so the calendar receives the growing lists after each item;
            // an empty response leaves the calendar as it was.
            calendar.setMasterDateBeans(list_Date);
            calendar.addMarks(list, 0);
        }
    }

    @Override
    public void setFail() {
        hideLoadding();

    }

    /**
     * 员工派单详情
     *
     * @param data
     */
    @Override
    public void saveMasterDetail(MasterDateDetailM data, String datefrart) {
        // An empty detail list shows a toast, and no popup opens.
        if (data.getData().size() == 0) {
            showToast("暂无员工信息");
        } else {
            list_Detail.clear();
            list_Detail.addAll(data.getData());
            // The day keeps its zero padding, so a date ending in "-07" passes "07". The month
            // passed is the month field, that is, the calendar page.
            String day = datefrart.substring(datefrart.lastIndexOf("-") + 1);
            // Both popup callbacks are empty, so closing the popup triggers nothing further here.
            PopupWindowMasterDateDetailUtils.getInstance().getInfoDialog(
                    this, day + "", month + "", list_Detail, new PopupWindowMasterDateDetailUtils.PopupYearWindowCallBack() {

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
