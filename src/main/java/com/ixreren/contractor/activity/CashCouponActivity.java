/*
 * Sets up a list over a shared list of coupon items and asks the presenter for page pageNum, which
 * starts at 1 in the base class. The presenter then drives the screen through the callbacks:
 * saveOrderData hands a page of coupons to the adapter, setAddPage and setLoadMore advance the
 * page and clear the loading flag, and setFinally or setErrorData switch between the list and the
 * empty page.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixreren.contractor.IView.CashCouponIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.CashCouponAdapter;
import com.ixreren.contractor.model.CashCouponDataM;
import com.ixreren.contractor.persenter.CashCouponPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券: the company's coupons, or an empty page when it has none.
 */
public class CashCouponActivity extends BaseActivity<CashCouponIView, CashCouponPresenter> implements CashCouponIView {

    private RecyclerView recyclerView;
    private View layEmpty;
    private CashCouponAdapter adapter;
    /**
     * Handed to the adapter at construction; this class never adds to it directly.
     */
    private List<CashCouponDataM.ObjectBean.CouponListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_coupon);
        changeTitle("代金券");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layEmpty = findViewById(R.id.lay_empty);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CashCouponAdapter(this, R.layout.item_cash_coupon, list);
        recyclerView.setAdapter(adapter);
        presenter.getCashCoupons(this, pageNum, true);
    }

    @Override
    protected CashCouponPresenter initPresenter() {
        return new CashCouponPresenter();
    }

    @Override
    public void saveOrderData(int page, CashCouponDataM data) {
        // A response missing the object or its coupon list adds nothing.
        if (data.getObject() != null && data.getObject().getCouponList() != null) {
            adapter.addList(page, data.getObject().getCouponList());
        }
    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void setFinally() {
        // Decides from the adapter's row count, so coupons from earlier pages keep the list
        // visible.
        boolean empty = adapter.getItemCount() == 0;
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        layEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setErrorData(int page) {
        // A failed later page leaves the rows already shown; only a failed first page turns to the
        // empty page.
        if (page == 1) {
            recyclerView.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
