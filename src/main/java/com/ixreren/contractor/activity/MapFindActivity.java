/*
 * Shows the `activity_map_find` layout under the `BaseActivity` presenter setup, supplying a new
 * `MapFindPresenter` from `initPresenter`; both loading callbacks are empty, so no loading
 * indicator appears.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;

import com.ixreren.contractor.IView.MapFindIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.MapFindPresenter;

public class MapFindActivity extends BaseActivity<MapFindIView,MapFindPresenter> implements MapFindIView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_find);
    }

    @Override
    protected MapFindPresenter initPresenter() {
        return new MapFindPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
