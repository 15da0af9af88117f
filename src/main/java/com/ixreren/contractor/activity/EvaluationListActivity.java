/*
 * Shows a paged list of evaluations for the value passed in the launching Intent under "code".
 * onCreate binds the views, sets up the RecyclerView, adapter and pull-to-refresh, and then asks
 * the presenter for page 1. Refresh resets the page to 1, and load-more moves it forward. The
 * presenter answers through the EvaluationListIView callbacks: saveData passes each page to the
 * adapter, setIsLoadingMore closes the refresh and load-more indicators, and setDataChange and
 * setFinally switch between the list and the empty layout. pageNum, presenter and
 * linearLayoutManager are inherited, not declared here.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.EvaluationListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.EvaluationAdapter;
import com.ixreren.contractor.model.EvaluationM;
import com.ixreren.contractor.persenter.EvaluationListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class EvaluationListActivity extends BaseActivity<EvaluationListIView, EvaluationListPresenter> implements
		EvaluationListIView {

	@Bind(R.id.eva_recl)
	RecyclerView recruitmentRecl;
	@Bind(R.id.lay_empty)
	LinearLayout layEmpty;
	@Bind(R.id.rl_myorder_refresh)
	SmartRefreshLayout mRefresh;
	//适配器
	EvaluationAdapter adapter;
	/**
	 * This empty list is handed to the adapter in init. This class never adds to it directly; new
	 * pages go through adapter.addList.
	 */
	private List<EvaluationM.DataBeanX.DataBean> list = new ArrayList<>();
	/**
	 * Filter sent with every getEvaluation request. It is null when the Intent has no "code"
	 * extra.
	 */
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation_list);
		// Must run before init, because init uses the bound views.
		ButterKnife.bind(this);// ButterKnife操作
		changeTitle("评价列表");// 改变标题
		transparentStatusBar();// 透明效果
		init();// 初始化
		// Set after init but before the first request. Refresh and load-more change it later.
		pageNum = 1;
		code = getIntent().getStringExtra("code");
		presenter.getEvaluation(this, pageNum, code);//获取评价列表
	}

	@Override
	protected EvaluationListPresenter initPresenter() {
		return new EvaluationListPresenter();
	}

	@Override
	public void init() {
		linearLayoutManager = new LinearLayoutManager(this);
		recruitmentRecl.setLayoutManager(linearLayoutManager);
		recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
		adapter = new EvaluationAdapter(this, R.layout.item_evaluation_list, list);
		recruitmentRecl.setAdapter(adapter);
		// Setting a listener makes the empty layout clickable, so taps on it are consumed here and
		// do not reach views underneath.
		layEmpty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		mRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Pull-to-refresh starts again from page 1 with the same code.
				pageNum = 1;
				presenter.getEvaluation(EvaluationListActivity.this, pageNum, code);
			}
		});
		mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Load-more asks for the page after the last one asked for.
				pageNum++;
				presenter.getEvaluation(EvaluationListActivity.this, pageNum, code);
			}
		});
		recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touch, so the list ignores scrolls and taps while a
				// refresh runs. Once refreshing stops, touches go through normally.
				return mRefresh.isRefreshing();
			}
		});
		AboutRefresh();
	}


	@Override
	public void showLoadding() {

	}

	@Override
	public void hideLoadding() {

	}

	@Override
	public void saveData(EvaluationM data, int page) {
		// Passes the page number unchanged, together with the inner list. data and data.getData()
		// must both be non-null.
		adapter.addList(page, data.getData().getData());
	}

	@Override
	public void setIsLoadingMore(boolean isOk) {
		// Closes whichever indicator is active: the refresh only if it is running, then load-more
		// every time. One callback therefore serves both kinds of request.
		if (mRefresh != null && mRefresh.isRefreshing()) {
			mRefresh.finishRefresh();
		}
		mRefresh.finishLoadmore();
	}

	@Override
	public void setDataChange(int num) {
		// Only num == 1 changes anything: it hides the list and shows the empty layout. Other
		// values leave visibility as it is; only setFinally can bring the list back.
		if (num == 1) {
			recruitmentRecl.setVisibility(View.GONE);
			layEmpty.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setFinally() {
		if (adapter != null) {
			// The choice depends only on the adapter's item count. For example, 0 items shows the
			// empty layout, and 5 items shows the list and hides the empty layout.
			if (adapter.getItemCount() == 0) {
				recruitmentRecl.setVisibility(View.GONE);
				layEmpty.setVisibility(View.VISIBLE);
			} else {
				recruitmentRecl.setVisibility(View.VISIBLE);
				layEmpty.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 下拉刷新上拉加载的代码
	 */
	public void AboutRefresh() {
		// The casts assume the layout declares a MyselfHeader and a ClassicsFooter; any other
		// header or footer type throws ClassCastException here. Runs from init, after ButterKnife
		// has bound mRefresh.
		MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
		ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
		mClassicsFooter.setProgressResource(R.drawable.loading);
		mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
		// The arrow and progress drawables are sized in raw pixels, 70 px each, not in
		// density-independent units.
		mClassicsHeader.setDrawableArrowSizePx(70);
		mClassicsHeader.setDrawableProgressSizePx(70);
		mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
		mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
	}
}
