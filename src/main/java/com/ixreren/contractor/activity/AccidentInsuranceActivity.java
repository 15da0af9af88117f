/*
 * Shows a two-tab accident-insurance screen with a refreshable list of people. onCreate binds
 * views, sets up the list and a loading dialog, then posts a message that after two seconds hides
 * the dialog and fills the adapter with six fixed entries; pulling to refresh refills it the same
 * way. The tab clicks only move the highlight and the type field. onDestroy clears pending
 * messages so the delayed fill cannot run on a destroyed screen.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.AccidentInsuranceIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.AccidentInsuranceAdapter;
import com.ixreren.contractor.model.PeopleDataM;
import com.ixreren.contractor.persenter.AccidentInsurancePresenter;
import com.ixreren.contractor.view.CustomProgress;
import com.ixreren.contractor.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AccidentInsuranceActivity
 * @Description: 人身意外保障
 */

public class AccidentInsuranceActivity extends BaseActivity<AccidentInsuranceIView, AccidentInsurancePresenter> implements AccidentInsuranceIView {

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
    @Bind(R.id.tv_zhipai)
    TextView tvZhipai;
    @Bind(R.id.tv_daiqueren)
    TextView tvDaiqueren;
    @Bind(R.id.tv_baoxian)
    TextView tvBaoxian;
    @Bind(R.id.tv_xuanbaoxian)
    TextView tvXuanbaoxian;
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_message_refresh)
    SwipeRefreshLayout mRefresh;
    private AccidentInsuranceAdapter mAdapter;
    /**
     * Starts at 1, so tapping the people tab does nothing until the other tab has been picked.
     */
    private int type = 1;/*1:人员一览，2：申请记录*/
    /**
     * The adapter is built over this empty list; data arrives later through mAdapter.setData.
     */
    private List<PeopleDataM> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_insurance);
        ButterKnife.bind(this);
        changeTitle("人身意外保障");
        transparentStatusBar();
        // init must run after ButterKnife.bind, since it uses mRefresh and recruitmentRecl.
        init();
        showLoadding();
        // Message 1 ends the loading state and loads data; with the 2000 ms delay the dialog stays
        // up for two seconds.
        handler_SCroller.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, so message 1 cannot fire after
        // the views are unbound.
        handler_SCroller.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected AccidentInsurancePresenter initPresenter() {
        return new AccidentInsurancePresenter();
    }
    /*recyclerview初始化*/
    @Override
    public void init() {
        // 设置下拉进度的主题颜色
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        // mListener is already set here, because field initializers run before onCreate.
        mAdapter = new AccidentInsuranceAdapter(this, R.layout.item_accident_insurance, list, mListener);

        recruitmentRecl.setAdapter(mAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the list and then ends the refreshing state.
                setAccidentData();
                // setAccidentData runs synchronously, so the spinner can be stopped right after
                // it.
                mRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void showLoadding() {
        // The first call builds the dialog via CustomProgress.setDialog; later calls reuse it and
        // just show it again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    // Consuming the back key keeps the user from closing the dialog while loading.
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Does nothing if the dialog was never created or is already hidden.
        if (dialog_Loading != null) {
            if (dialog_Loading.isShowing()) {
                dialog_Loading.dismiss();
            }
        }
    }

    /*item事件监听*/
    AccidentInsuranceAdapter.AccidentInsuranceAdapterListener mListener = new AccidentInsuranceAdapter.AccidentInsuranceAdapterListener() {

    };
    /*人员一览*/
    private void setAccidentData() {
        // Each call creates six entries with ids 0 to 5, an empty picture and check set to 0, then
        // hands the new list to the adapter.
        List<PeopleDataM> beanList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            PeopleDataM bean = new PeopleDataM();
            if (i == 0) {
                bean.setName("赵信");
                bean.setPhone("13800000001");
            } else if (i == 1) {
                bean.setName("曙光");
                bean.setPhone("13800000002");
            } else if (i == 2) {
                bean.setName("维恩");
                bean.setPhone("13800000003");
            } else if (i == 3) {
                bean.setName("锤石");
                bean.setPhone("13800000004");
            } else if (i == 4) {
                bean.setName("光辉");
                bean.setPhone("13800000005");
            } else if (i == 5) {
                bean.setName("鳄鱼");
                bean.setPhone("13800000006");
            }
            bean.setPicture("");
            bean.setId(i);
            bean.setCheck(0);
            beanList.add(bean);

        }
        mAdapter.setData(beanList);
    }

    @OnClick({R.id.lay_renyuan, R.id.lay_shenqing, R.id.tv_xuanbaoxian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_renyuan:
                // Re-tapping the already selected tab is ignored; otherwise initTop resets both
                // tabs and this one gets its indicator and the Cheng text color.
                if (type != 1) {
                    initTop();
                    type = 1;
                    viewLeft.setVisibility(View.VISIBLE);
                    tvRenyuan.setTextColor(getResources().getColor(R.color.Cheng));
                }
                break;
            case R.id.lay_shenqing:
                if (type != 2) {
                    initTop();
                    type = 2;
                    viewRight.setVisibility(View.VISIBLE);
                    tvShenqing.setTextColor(getResources().getColor(R.color.Cheng));
                }
                break;
            case R.id.tv_xuanbaoxian:

                break;
        }
    }

    /**
     * Resets both tabs to a hidden indicator and black text, so exactly one tab is highlighted
     * after a switch.
     */
    private void initTop() {
        viewLeft.setVisibility(View.GONE);
        viewRight.setVisibility(View.GONE);
        tvRenyuan.setTextColor(getResources().getColor(R.color.black));
        tvShenqing.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Tip 创建Handler接受信息
     */
    private Handler handler_SCroller = new Handler() {
        public void handleMessage(Message msg) {
            // what 1 hides the loader and fills the list; what 2 only hides the loader; other
            // values are ignored.
            switch (msg.what) {
                case 1:
                    // Exceptions are printed and swallowed so a failure while filling the list
                    // does not propagate out of the handler.
                    try {
                        hideLoadding();
                        setAccidentData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
