/*
 * Shows one category of messages as a paged list with pull-to-refresh and load-more. The category
 * type comes from the fragment arguments, and every load goes through presenter.getMessage with
 * the current pageNum. The presenter answers through the MessageFragIView callbacks: saveOrderData
 * replaces or extends the list and refreshes the adapter, setLoadMore stops the spinners, and
 * setErrorData and setFinally fall back to the adapter's empty state. The reload paths in
 * onViewCreated, onRefresh, onStart and messageChange reset pageNum to 1 first, because page 1
 * clears the earlier items.
 */
package com.ixreren.contractor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MessageFragIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.MessageListAdapter;
import com.ixreren.contractor.model.MyMessListM;
import com.ixreren.contractor.persenter.MessageFragPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment<MessageFragIView, MessageFragPresenter> implements MessageFragIView {

    @Bind(R.id.recruitment_recl)
    CustomRecyclerView zyRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Message category, passed to the adapter and to every request; it is set by getInstantiation
     * and restored from the arguments in onViewCreated.
     */
    private int type;
    /**
     * Page count from the last response; load-more stops once pageNum equals it, and it stays 0
     * until the first response arrives.
     */
    private int totalPage;
    /**
     * Given to the adapter at construction and afterwards only mutated in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<MyMessListM.DataBean.MessageBean> list = new ArrayList<>();
    private MessageListAdapter adapter;

    /**
     * Stores type both in the field and in the arguments Bundle; the field is lost if the system
     * re-creates the fragment, while the arguments survive and are read back in onViewCreated.
     */
    public static MessageListFragment getInstantiation(int type) {
        MessageListFragment f = new MessageListFragment();
        f.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Uses the argument when present and falls back to the field value when the key is
            // missing.
            type = getArguments().getInt("type", type);
        }
        pageNum = 1;
        init(view);
        presenter.getMessage(getActivity(), pageNum, type, true);
    }

    /**
     * Re-requests the current page without resetting pageNum, unlike the other reload paths.
     */
    public void getData() {
        presenter.getMessage(getActivity(), pageNum, type, true);
    }

    MessageListAdapter.MessageListListener mListener = new MessageListAdapter.MessageListListener() {
        @Override
        public void setEmpty() {

        }
    };

    /**
     * 初始化视图与数据的填充
     * layoutManager绑定
     */
    private void init(View view) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        zyRecl.setLayoutManager(linearLayoutManager);
        zyRecl.setEmptyView(layEmpty);
        adapter = new MessageListAdapter(getActivity(), type, R.layout.item_list_message, list, mListener);
        zyRecl.setAdapter(adapter);

        /**
         * SmartRefreshLayout 设置
         */
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                presenter.getMessage(getActivity(), pageNum, type, true);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // On the last page no request is sent and the footer is closed at once. Example:
                // with totalPage 3 and pageNum 2, pageNum becomes 3 and page 3 is requested; the
                // next pull sees 3 == 3 and stops.
                if (pageNum == totalPage) {
                    mRefresh.finishLoadmore();
                } else {
                    pageNum++;
                    presenter.getMessage(getActivity(), pageNum, type, true);
                }
            }
        });

        //刷新中拦截列表触摸
        zyRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while a refresh runs consumes the touch, so the list cannot be
                // scrolled or tapped while its items are about to be replaced.
                return mRefresh.isRefreshing();
            }
        });

        AboutRefresh();
    }

    /**
     * 二次封装的插件 修改视图
     */
    public void AboutRefresh() {
        // The casts require the layout to declare a MyselfHeader and a ClassicsFooter; any other
        // header or footer type throws ClassCastException here, during init.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();

        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));

        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);

        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);//拉伸
    }

    @Override
    public void onStart() {
        super.onStart();

        // Const.isMessageChange is a static flag, and clearing it before reloading means one
        // setting of the flag triggers only one reload.
        if (Const.isMessageChange) {
            Const.isMessageChange = false;
            pageNum = 1;
            presenter.getMessage(getActivity(), pageNum, type, true);
        }
    }


    //从第一页重新加载消息
    public void messageChange(boolean isShow) {
        pageNum = 1;
        // Does nothing when no presenter exists; isShow is passed through here, while the other
        // paths always pass true.
        if (presenter != null) {
            presenter.getMessage(getActivity(), pageNum, type, isShow);
        }
    }

    @Override
    protected MessageFragPresenter initPresenter() {
        return new MessageFragPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {
    }

    @Override
    public void showToast(String string) {
        CommonUtil.showToask(getActivity(), string);
    }

    @Override
    public void setLoadMore() {
        // Closes whichever of refresh or load-more is running; the null checks cover callbacks
        // that arrive after onDestroyView, when unbind has cleared mRefresh.
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
        if (mRefresh != null) {
            mRefresh.finishLoadmore();
        }
    }

    @Override
    public void saveOrderData(int ye, MyMessListM data) {
        // totalPage arrives as a string, and a non-numeric value makes parseInt throw before the
        // list is touched.
        totalPage = Integer.parseInt(data.getData().getTotalPage());

        // A response for page 1 replaces the list, while later pages append to it.
        if (pageNum == 1) {
            list.clear();
        }

        if (data.getData().getData() != null && data.getData().getData().size() > 0) {
            // 过滤掉类型为16的消息
            for (int i = 0; i < data.getData().getData().size(); i++) {
                if (data.getData().getData().get(i).getMessageTypeCode().equals("16")) {
                    data.getData().getData().remove(i);
                    i--;
                }
            }
            list.addAll(data.getData().getData());
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setErrorData(int ye) {
        // The empty state appears only when the first page fails and nothing is listed, so a
        // failed later page leaves the existing items on screen.
        if (ye == 1 && adapter.getItemCount() == 0) {
            adapter.setEmpty();
        }
    }

    @Override
    public void setAddPage() {
        // Lets the presenter advance pageNum, which the next getData or load-more check then uses.
        pageNum++;
    }

    @Override
    public void setFinally() {
        // Same empty check as setErrorData, but applied whatever page was requested.
        if (adapter.getItemCount() == 0) {
            adapter.setEmpty();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so callbacks that arrive after this find mRefresh
        // null.
        ButterKnife.unbind(this);
    }

}
