/*
 * Lists earlier contacts for selection and hands the chosen ones back through EventBus. onCreate
 * registers on the default EventBus and calls init, which reads preselected ids from the
 * "historyIds" extra and sets up the list. It then requests the first page from the presenter with
 * type. The presenter answers through saveHistoryData, setErrorData and setFinally. Tapping the
 * right title text posts the checked rows as a Const.HistoryContent MessageEvent and finishes the
 * screen; onDestroy unregisters.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.HistoryConnectedIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.HistoryConnectedAdapter;
import com.ixreren.contractor.model.HistoryDataM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.persenter.HistoryConnectedPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :历史联系人详情
 */
public class HistoryConnectedActivity extends BaseActivity<HistoryConnectedIView, HistoryConnectedPresenter> implements HistoryConnectedIView {

    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;

    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    private TextView tv_Right;
    private List<HistoryDataM.HistoryBean> list = new ArrayList<>();
    HistoryConnectedAdapter adapter;
    /**
     * Passed to the presenter's getConnected call; nothing in this class changes it.
     */
    private int type = 1;
    /**
     * Ids from the historyIds extra. The same list object is handed to the adapter in init.
     */
    private List<String> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_connected);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. EventBus requires at least one @Subscribe method to
        // register, which onEventBus provides.
        EventBus.getDefault().register(this);
        changeTitle("历史联系人");
        showRight("确定");
        transparentStatusBar();
        // Incremented rather than set, so the first request uses the inherited pageNum plus one.
        pageNum++;
        init();
        presenter.getConnected(this, pageNum, true, type);
    }

    @Override
    protected HistoryConnectedPresenter initPresenter() {
        return new HistoryConnectedPresenter();
    }

    @Override
    public void init() {
        // Only a non-empty extra is split; a missing or empty one leaves ids empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("historyIds"))) {
            setIds(getIntent().getStringExtra("historyIds"));
        }
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendHistoryData();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        adapter = new HistoryConnectedAdapter(this, R.layout.item_history_connected, list, ids);
        recruitmentRecl.setAdapter(adapter);
        // The empty listener makes the empty layout clickable, so taps on it are consumed there.
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * String.split on commas: "3,7,12" adds "3", "7" and "12". Trailing empty pieces are dropped,
     * but an inner one, as in "3,,7", is added as "".
     */
    private void setIds(String historyIds) {
        String[] idArray = historyIds.split(",");
        for (String id : idArray) {
            ids.add(id);
        }
    }

    /**
     * Walks the adapter's current list and keeps rows whose check is 1. sum counts the kept rows,
     * so 0 means nothing is selected and the screen stays open with a toast.
     */
    private void sendHistoryData() {
        List<HistoryDataM.HistoryBean> list_Send = new ArrayList<>();
        int sum = 0;
        for (int i = 0; i < adapter.getCurrentList().size(); i++) {
            if (adapter.getCurrentList().get(i).getCheck() == 1) {
                sum++;
                list_Send.add(adapter.getCurrentList().get(i));
            }
        }
        if (sum == 0) {
            showToast("您还没有选择联系人呢");
            return;
        }
        // Posted before finish so subscribers receive the selected beans. list_Send is a new list,
        // separate from the adapter's.
        EventBus.getDefault().post(new MessageEvent(Const.HistoryContent, list_Send));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.HistoryContent) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setErrorData(int page) {
        // Only a failed first page switches to the empty layout; a failure on a later page keeps
        // the rows already shown.
        if (page == 1) {
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {
        if (adapter != null) {
            // No header is added here, so an empty list is a count of 0.
            if (adapter.getItemCount() == 0) {
                recruitmentRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                recruitmentRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void saveHistoryData(int page,HistoryDataM data) {
        // Passes page and the received beans to the adapter; how it merges or replaces rows is
        // decided in addList.
        adapter.addList(page,data.getObject());
    }
}
