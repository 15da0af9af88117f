/*
 * Shows the users on one order, loaded by presenter.getYiZhiPai with the orderId taken from the
 * launching intent. The same request runs again on pull-to-refresh, when onStart sees
 * Const.isAssign set, on an EventBus event of type Const.AssignmentMaset, and after an amount edit
 * succeeds. Row actions from the adapter open popups first and then call the presenter; the view
 * methods lower down apply the results to the list, the count text and the empty state. onCreate
 * must bind views before init, and init must read orderId before the first request.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.AssignmentInsuranceIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.AssignmentInsuranceAdapter;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.MobileCallM;
import com.ixreren.contractor.model.YiZhiPaiListM;
import com.ixreren.contractor.persenter.AssingmentInsurancePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.PopupWindowCommonUtils;
import com.ixreren.contractor.utils.PopupWindowJiZhangEditUtils;
import com.ixreren.contractor.view.CustomProgress;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已指派
 *
 */
public class AssiginmentInsuranceActivity extends BaseActivity<AssignmentInsuranceIView, AssingmentInsurancePresenter> implements AssignmentInsuranceIView
{
    @Bind(R.id.tv_zhipai)
    TextView                                     tvZhipai;
    @Bind(R.id.tv_xuanbaoxian)
    TextView                                     tvXuanbaoxian;
    @Bind(R.id.message_recl)
    CustomRecyclerView                           recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout                                 layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout                           mRefresh;
    @Bind(R.id.tv_bottom_left)
    TextView                                     tvBottomLeft;
    @Bind(R.id.tv_bottom_right)
    TextView                                     tvBottomRight;
    @Bind(R.id.lay_num)
    LinearLayout                                 layNum;
    /**
     * ButterKnife does not bind this view; init looks it up with findViewById.
     */
    TextView                                     tv_Right;
    AssignmentInsuranceAdapter                   mAdapter;
    /**
     * Starts out empty and is passed to the adapter's constructor in init.
     */
    private List<YiZhiPaiListM.ObjectBean.OrderUsersBean> list = new ArrayList<>();
    /**
     * init replaces this with the intent extra, which is null if the launching intent did not
     * supply one.
     */
    private String orderId = "";
    private String areaId = "";
    /**
     * Receives the per-row actions from the adapter; it is handed to the adapter in init.
     */
    AssignmentInsuranceAdapter.AssignmentInsuranceListener listener = new AssignmentInsuranceAdapter.AssignmentInsuranceListener() {
        @Override
        public void setJiZhang(final String orderUserId, String payAmount) {
            // The popup opens with payAmount filled in. Only the doWork(String) callback sends
            // anything: the text entered goes to presenter.setJiZhang together with this row's
            // orderUserId.
            PopupWindowJiZhangEditUtils.getInstance().getCommonDialog(AssiginmentInsuranceActivity.this, payAmount, orderUserId, new PopupWindowJiZhangEditUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {

                }

                @Override
                public void doBack() {

                }

                @Override
                public void doWork(String string) {
                    presenter.setJiZhang(AssiginmentInsuranceActivity.this, orderUserId, string);
                }
            });
        }

        @Override
        public void setCallPhone(final String compUserId, String userType, String telephone) {
            // userType must not be null. Type "2" goes through presenter.setCallMobile, and
            // setMobileData dials afterwards; every other type dials straight away. ACTION_DIAL
            // only opens the dialer with the number filled in; it does not place the call.
            if (userType.equals("2")) {
                presenter.setCallMobile(AssiginmentInsuranceActivity.this, compUserId, telephone);
            } else {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + telephone)));
            }
        }

        @Override
        public void setDeletePerson(final String compUserId, final int index) {
            // Deletion waits for the user to confirm in popup kind 5; doBack does nothing, so
            // cancelling leaves the row in place. index goes through the presenter so that
            // saveDeleteData can remove the row at that position.
            PopupWindowCommonUtils.getInstance().getCommonDialog(AssiginmentInsuranceActivity.this, 5, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {
                    presenter.delete(AssiginmentInsuranceActivity.this, compUserId, orderId, index);
                }

                @Override
                public void doBack() {

                }
            });
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the ids exist, and binding must come before
        // init, which uses recruitmentRecl and mRefresh.
        setContentView(R.layout.activity_assiginment_insurance);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("指派师傅");
        showRight("确定");
        // init must run first so that orderId holds the intent extra, not its starting value, when
        // the first request is sent.
        init();
        presenter.getYiZhiPai(this, orderId);
    }


    @Override
    protected AssingmentInsurancePresenter initPresenter() {
        return new AssingmentInsurancePresenter();
    }

    @Override
    public void init() {
        // areaId is only passed on to ExternalMasterActivity.
        orderId = getIntent().getStringExtra("orderId");
        areaId = getIntent().getStringExtra("areaId");
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        // Confirm sets the static MainActivity.IndexTag to 2. If the intent had isFromCreate equal
        // to 1, it also sets Const.isOrderCreate; the default of -1 means a missing extra skips
        // that step. Then the screen closes.
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.IndexTag = 2;
                if (getIntent().getIntExtra("isFromCreate", -1) == 1) {
                    Const.isOrderCreate = true;
                }
                finish();
            }
        });
        mAdapter = new AssignmentInsuranceAdapter(this, R.layout.item_assignment_insurance, list, listener);
        recruitmentRecl.setAdapter(mAdapter);
        // Assigns to an inherited field.
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh sends the same request again; setLoadMore stops the spinner.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getYiZhiPai(AssiginmentInsuranceActivity.this, orderId);
            }
        });
        AboutRefresh();
    }

    //设置刷新头部的图标大小、背景色和样式
    public void AboutRefresh() {
        // The cast assumes the header on mRefresh is a MyselfHeader; any other header type throws
        // ClassCastException here. Both icon sizes are 70 px.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible again. Clearing Const.isAssign limits
        // the reload to once each time the flag is set, and Const.isOrderChange is set to true
        // first.
        if (Const.isAssign) {
            Const.isOrderChange = true;
            Const.isAssign = false;
            presenter.getYiZhiPai(this, orderId);
        }
    }

    /**
     * Delivered on the main thread, so views can be changed here. Events of any type other than
     * Const.AssignmentMaset are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.AssignmentMaset) {
            Const.isOrderChange = true;
            presenter.getYiZhiPai(this, orderId);
        }
    }

    @Override
    public void showLoadding() {
        // dialog_Loading is inherited. It is built once here; later calls show the same instance
        // again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    // Consuming the Back key keeps the dialog up until hideLoadding dismisses it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Because of the null and isShowing checks, calling this before the dialog exists or
        // calling it twice does nothing.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_xuanbaoxian, R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_left:
                // Passes the order on with the extra isAssigin set to 1.
                Intent intent = new Intent(this, AssignmentActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAssigin", 1);
                startActivity(intent);
                break;
            case R.id.tv_bottom_right:
                Intent intentAssi = new Intent(AssiginmentInsuranceActivity.this, ExternalMasterActivity.class);
                intentAssi.putExtra("areaId", areaId);
                intentAssi.putExtra("orderId", orderId);
                startActivity(intentAssi);
                break;
        }
    }

    @Override
    public void saveUserData(YiZhiPaiListM data) {
        // Joins the two counts into the header text. For example, total 3 and onConfirm 1 give
        // "指派3人待确认1人".
        tvZhipai.setText("指派" + data.getObject().getTotal() + "人待确认" + data.getObject().getOnConfirm() + "人");
        mAdapter.setData(data.getObject().getOrderUsers());
        // The adapter's count after setData decides what shows: zero rows shows layEmpty and hides
        // the count bar and the list; any rows reverse this.
        if (mAdapter.getItemCount() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            layNum.setVisibility(View.GONE);
            recruitmentRecl.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            layNum.setVisibility(View.VISIBLE);
            recruitmentRecl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveJiZhangData(CommonStringM data) {
        // Shows the server's message, then reloads the whole list so the edited row reflects the
        // change.
        showToast(data.getResult().getMessage());
        presenter.getYiZhiPai(AssiginmentInsuranceActivity.this, orderId);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);

    }

    @Override
    public void setLoadMore() {
        // The null check covers calls that arrive when no view is bound. finishRefresh is only
        // called while a refresh is in progress.
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
    }

    @Override
    public void setMobileData(MobileCallM data, String tellphone) {
        // tellphone is the number handed to presenter.setCallMobile in setCallPhone.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + tellphone)));
    }

    @Override
    public void saveDeleteData(CommonStringM data, int index) {
        CommonUtil.showToask(AssiginmentInsuranceActivity.this, data.getResult().getMessage());
        // Removes the row at the index passed from setDeletePerson, then applies the same
        // empty-state rule as saveUserData. For example, deleting the only row leaves a count of 0
        // and shows layEmpty.
        mAdapter.deleteItem(index);
        if (mAdapter.getItemCount() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            layNum.setVisibility(View.GONE);
            recruitmentRecl.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            layNum.setVisibility(View.VISIBLE);
            recruitmentRecl.setVisibility(View.VISIBLE);
        }
        // Tells other EventBus subscribers that the list has changed.
        EventBus.getDefault().post(new MessageEvent(Const.CompanyManagerChange));
    }

    private Handler handler_SCroller = new Handler() {
        public void handleMessage(Message msg) {
            // Messages with what set to 1 or 2 both hide the loading dialog and print any
            // exception instead of throwing it; any other value is ignored.
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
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

        ;
    };
}
