/*
 * Shows two tabs on one screen: a paged grid of people and a list of applications that can be
 * agreed or refused. Both tabs are fed by PersonPresenter, which calls back into the PersonIView
 * methods below. onCreate binds the views, builds the pager and the application list in init, and
 * then requests both data sets. The type field records the open tab. The tab headers and onStart
 * switch tabs through initTop and then request fresh data. savePersonData pages the people eight
 * to a grid, and saveApplyData fills the list, after which setDataFinlly chooses between the list
 * and the empty view.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.PersonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.ApplyAdapter;
import com.ixreren.contractor.adapter.AssignViewPagerAdapter;
import com.ixreren.contractor.adapter.MasterManaAdapter;
import com.ixreren.contractor.model.ApplyDataM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.CompnayPersonM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.PeopleDataM;
import com.ixreren.contractor.persenter.PersonPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupMasterManaBottomUtils;
import com.ixreren.contractor.view.CustomProgress;
import com.ixreren.contractor.view.MyGridView;
import com.ixreren.contractor.view.MyScorllView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员管理
 */
public class PersonManaActivity extends BaseActivity<PersonIView, PersonPresenter> implements PersonIView{
    private List<PeopleDataM> list = new ArrayList<>();
    ApplyAdapter adapter_Apply;
    /**
     * Grid pages handed to the ViewPager adapter. The list is rebuilt from scratch on every people
     * update rather than being updated in place.
     */
    private ArrayList<GridView> array;
    /**
     * Open tab: "1" for people, "2" for applications. It stays null until a tab is chosen, and
     * initTop calls equals on it, so type must be set before initTop runs.
     */
    private String type;
    private List<ApplyDataM.DataBean> list_Apply = new ArrayList<>();
    /**
     * Holds the latest people data loaded by setPeopleData. It is the list shown in the grid pages
     * and the one passed to the edit popup.
     */
    private List<CompnayPersonM.DataBean> list_Data = new ArrayList<>();

    @Bind(R.id.tv_renyuan)
    TextView tvRenyuan;
    @Bind(R.id.lay_renyuan)
    RelativeLayout layRenyuan;
    @Bind(R.id.tv_shenqing)
    TextView tvShenqing;
    @Bind(R.id.iv_shenqing)
    ImageView ivShenqing;
    @Bind(R.id.lay_shenqing)
    RelativeLayout layShenqing;
    @Bind(R.id.view_left)
    View viewLeft;
    @Bind(R.id.view_right)
    View viewRight;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.lay_search)
    LinearLayout laySearch;
    @Bind(R.id.tv_bianji)
    TextView tvBianji;
    @Bind(R.id.recyclerView)
    RecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.lay_top)
    LinearLayout layTop;
    @Bind(R.id.lay_ziliao)
    LinearLayout layZiliao;
    @Bind(R.id.scroll)
    MyScorllView scroll;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.liner1)
    LinearLayout liner1;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @Bind(R.id.lay_viewpager)
    LinearLayout layViewpager;
    @Bind(R.id.lay_list)
    LinearLayout layList;

    /**
     * Receives row actions from ApplyAdapter. The action results come back through setApplyChange,
     * which reloads the list. setFinlly lets the adapter re-run the empty-versus-list visibility
     * check after its rows change.
     */
    ApplyAdapter.ApplyAdapterListener listener = new ApplyAdapter.ApplyAdapterListener() {

        @Override
        public void agree(String infoId, String workerId, String flag) {
            presenter.agree(PersonManaActivity.this, infoId, workerId, flag);
        }

        @Override
        public void refuse(String infoId, String workerId, String flag) {
            presenter.agree(PersonManaActivity.this, infoId, workerId, flag);
        }

        @Override
        public void setFinlly() {
            setDataFinlly();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_mana);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // activity exists.
        EventBus.getDefault().register(this);
        changeTitle("人员管理");
        showRight("邀请师傅");
        init();
        transparentStatusBar();
        // Two independent requests. The people data arrives in savePersonData, and the
        // applications used for the ivShenqing marker arrive in saveHongDianData.
        presenter.getPerson(PersonManaActivity.this);
        presenter.getShenQing(PersonManaActivity.this);
    }

    @Override
    protected PersonPresenter initPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void init() {
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonManaActivity.this, InviteMasterActivity.class));
            }
        });
        new DensityUtil(this);
        // Pager height is 164dp doubled minus 15dp, with each value passed through
        // CommonUtil.dip2px. The pager must exist before this line, so init has to run after
        // ButterKnife.bind.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(PersonManaActivity.this, 164f) * 2 - CommonUtil.dip2px(PersonManaActivity.this, 15f));
        myviewpager.setLayoutParams(linearParams);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());          //设置动画
        // Kept in a field because saveApplyData sets this same manager on the RecyclerView again.
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter starts on the empty list_Apply. Rows come later through addList in
        // saveApplyData.
        adapter_Apply = new ApplyAdapter(this, R.layout.item_apply, list_Apply, listener);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setAdapter(adapter_Apply);

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so a handler here may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        switch (message.type) {
            case Const.HistoryContent:
                break;
        }
    }


    /**
     * Chooses the empty view when the adapter has no rows and the list otherwise. It runs after
     * each saveApplyData and whenever ApplyAdapter calls setFinlly.
     */
    private void setDataFinlly() {
        if (adapter_Apply.getItemCount() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            recruitmentRecl.setVisibility(View.GONE);
        } else {
            recruitmentRecl.setVisibility(View.VISIBLE);
            layList.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadding() {
        // The dialog is built once and kept in dialog_Loading. Later calls reuse it through
        // show().
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for Back consumes the key, so the user cannot dismiss the
                    // loading dialog with Back.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Checks for null and isShowing, so calling this before any dialog exists, or twice, does
        // nothing.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    /**
     * 申请list
     */
    private void setShenQing() {
    }


    /**
     * 人员gridlist
     */
    private void setPeopleData(CompnayPersonM data) {
        // The count shown is the full list size, not the size of the current page.
        tvNum.setText(data.getData().size() + "");
        list_Data.clear();
        list_Data.addAll(data.getData());
        // The indicator is hidden for fewer than eight people and shown for eight or more.
        if (data.getData().size() < 8) {
            indicator.setVisibility(View.GONE);
        } else indicator.setVisibility(View.VISIBLE);
        // Each page holds eight people. For example, 19 people gives 19/8 = 2.375, which rounds up
        // to 3 pages. An empty list gives 0 pages.
        Double count = (double) list_Data.size() / 8;
        int pageCount = (int) Math.ceil(count);
        array = new ArrayList<>();
        // Clears the old pager contents before the new adapter replaces them.
        myviewpager.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            MyGridView appPage = new MyGridView(this);
            // Each grid receives the whole list together with its page index i, and lays its items
            // out in four columns.
            appPage.setAdapter(new MasterManaAdapter(this, list_Data, i, 0));
            appPage.setNumColumns(4);
            array.add(appPage);
        }
        myviewpager.setAdapter(new AssignViewPagerAdapter(this, array));
        indicator.setViewPager(myviewpager);
    }

    /**
     * Repeats the paging of setPeopleData for a list supplied by the caller. It neither copies
     * that list into list_Data nor changes the indicator's visibility. Afterwards it posts
     * isPersonChange on the EventBus.
     */
    public void setViewPager(List<CompnayPersonM.DataBean> yuanList) {
        tvNum.setText(yuanList.size() + "");
        Double count = (double) yuanList.size() / 8;
        int pageCount = (int) Math.ceil(count);
        array = new ArrayList<>();
        myviewpager.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            MyGridView appPage = new MyGridView(this);
            appPage.setAdapter(new MasterManaAdapter(this, yuanList, i, 0));
            appPage.setNumColumns(4);
            array.add(appPage);
        }
        myviewpager.setAdapter(new AssignViewPagerAdapter(this, array));
        indicator.setViewPager(myviewpager);
        EventBus.getDefault().post(new MessageEvent(Const.isPersonChange));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The extra defaults to -1 when absent. Because this runs on every start, returning to the
        // screen with isFromDetail=1 reopens the application tab and reloads it.
        if (getIntent().getIntExtra("isFromDetail", -1) == 1) {
            type = "2";
            initTop();
            viewRight.setVisibility(View.VISIBLE);
            layZiliao.setVisibility(View.GONE);
            layViewpager.setVisibility(View.GONE);
            layList.setVisibility(View.VISIBLE);
            scroll.setBackgroundResource(R.color.App_Bg);
            tvShenqing.setTextColor(getResources().getColor(R.color.zhuBiao));
            presenter.getPerson_ShenQing(this);
        }
    }

    /**
     * Handles both tab headers, the search area and the edit text. Each tab branch sets type
     * first, resets both headers with initTop, then marks its own tab and requests that tab's
     * data.
     */
    @OnClick({R.id.lay_renyuan, R.id.lay_shenqing, R.id.lay_search, R.id.tv_bianji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_renyuan:
                type = "1";
                initTop();
                layZiliao.setVisibility(View.VISIBLE);
                viewLeft.setVisibility(View.VISIBLE);
                layTop.setVisibility(View.GONE);
                layViewpager.setVisibility(View.VISIBLE);
                layList.setVisibility(View.GONE);
                scroll.setBackgroundResource(R.color.White);
                tvRenyuan.setTextColor(getResources().getColor(R.color.zhuBiao));
                Logger.i("vis1+++++++" , layList.getVisibility()+"///");
                presenter.getPerson(this);
                break;
            case R.id.lay_shenqing:
                type = "2";
                initTop();
                recruitmentRecl.setVisibility(View.VISIBLE);
                layTop.setVisibility(View.VISIBLE);
                layList.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.VISIBLE);
                layZiliao.setVisibility(View.GONE);
                layViewpager.setVisibility(View.GONE);
                scroll.setBackgroundResource(R.color.App_Bg);
                tvShenqing.setTextColor(getResources().getColor(R.color.zhuBiao));
                presenter.getPerson_ShenQing(this);
                Logger.i("vis2+++++++" , layList.getVisibility()+"///");
                break;
            case R.id.tv_bianji:
                // Opens the bottom popup with list_Data, which is empty until the first people
                // response has arrived.
                PopupMasterManaBottomUtils.getInstance().getPersonDialog(PersonManaActivity.this, list_Data, new PopupMasterManaBottomUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(int type) {

                    }

                    @Override
                    public void doBack() {

                    }
                });
                break;

        }
    }

    /**
     * Resets both headers to the unselected look: underline views hidden and text in Font_2. When
     * type is "2" it also shows the recycler, layTop and layList. Callers apply the selected
     * styling after this call, so the order matters.
     */
    private void initTop() {
        if (type.equals("2")) {
            viewLeft.setVisibility(View.GONE);
            viewRight.setVisibility(View.GONE);
            tvRenyuan.setTextColor(getResources().getColor(R.color.Font_2));
            tvShenqing.setTextColor(getResources().getColor(R.color.Font_2));
            recruitmentRecl.setVisibility(View.VISIBLE);
            layTop.setVisibility(View.VISIBLE);
            layList.setVisibility(View.VISIBLE);
        }
        viewLeft.setVisibility(View.GONE);
        viewRight.setVisibility(View.GONE);
        tvRenyuan.setTextColor(getResources().getColor(R.color.Font_2));
        tvShenqing.setTextColor(getResources().getColor(R.color.Font_2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate. Without it the EventBus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void saveApplyData(ApplyDataM data) {
        // Re-applies the stored layout manager and the same adapter around addList, then
        // re-evaluates the empty view.
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        adapter_Apply.addList(data.getData());
        Logger.i("data++++++++++", data.getData().size() + "~~~~~~~~~~~~```");
        recruitmentRecl.setAdapter(adapter_Apply);
        setDataFinlly();

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void setApplyChange(CommonStringM data) {
        // Shows the server message, then reloads the application list so a changed row reflects
        // its new state.
        showToast(data.getResult().getMessage());
        presenter.getPerson_ShenQing(this);
    }

    @Override
    public void savePersonData(CompnayPersonM data) {
        // Only a non-null list reaches setPeopleData, which calls size() on it without a check.
        if (data.getData() != null) {
            setPeopleData(data);
        }
    }

    @Override
    public void saveHongDianData(ApplyDataM data) {
        // Shows ivShenqing while the returned list has entries and hides it when the list is
        // empty. A null list is not checked here.
        if (data.getData().size() > 0) {
            ivShenqing.setVisibility(View.VISIBLE);
        } else ivShenqing.setVisibility(View.GONE);
    }

    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };
}
