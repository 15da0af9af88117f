package com.ixreren.contractor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import com.ixreren.contractor.persenter.BasePresenter;
import com.yolanda.nohttp.rest.Request;

/**
 * The base of the app's fragments, as BaseActivity is of its screens: it makes the fragment's presenter with
 * initPresenter() and attaches it to the fragment while the fragment lives.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    protected T presenter;
    protected Request<String> mRequest;
    protected LinearLayoutManager linearLayoutManager;
    protected boolean isLoadingMore = false;
    protected int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attach((V) this);
    }

    @Override
    public void onDestroy() {
        presenter.distach();
        super.onDestroy();
    }

    protected abstract T initPresenter();
}
