/*
 * Two tab labels share one click handler that adds each search page to the fl_search container on
 * first use, then hides one page while showing the other and tints the active label. The pages are
 * kept in fields and tagged, so a recreated screen finds the pages the fragment manager brought
 * back instead of adding them again. The presenter is only attached; the loading hooks are empty.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.IView.MapFindIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.fragment.SearchFormNameFragment;
import com.ixreren.contractor.fragment.SearchFormOrderFragment;
import com.ixreren.contractor.persenter.MapFindPresenter;

/**
 * 地图查找: finds a worker on the map either by name (project leaders and their orders) or by order
 * (orders and their workers). Two tabs switch between the two search pages.
 */
public class SearchMapFromActivity extends BaseActivity<MapFindIView, MapFindPresenter> implements MapFindIView, View.OnClickListener {

    private TextView tvName, tvOrder;
    private Fragment nameFragment, orderFragment;
    private static final String TAG_NAME = "search_form_name";
    private static final String TAG_ORDER = "search_form_order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_map_from);
        changeTitle("地图查找");
        tvName = (TextView) findViewById(R.id.tv_search_name);
        tvOrder = (TextView) findViewById(R.id.tv_search_order);
        tvName.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        // Without this lookup both fields would be null after recreation and the first tap would
        // add a second copy of a page over the restored one.
        if (savedInstanceState != null) {
            nameFragment = getSupportFragmentManager().findFragmentByTag(TAG_NAME);
            orderFragment = getSupportFragmentManager().findFragmentByTag(TAG_ORDER);
        }
        // Opens on the name tab each time the screen is created.
        onClick(tvName);
    }

    @Override
    protected MapFindPresenter initPresenter() {
        return new MapFindPresenter();
    }

    /**
     * Shows the tapped tab's page, making it on first use and keeping the other page alive.
     */
    @Override
    public void onClick(View v) {
        boolean byName = v.getId() == R.id.tv_search_name;
        if (byName && nameFragment == null) {
            nameFragment = SearchFormNameFragment.getInstantiation();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_search, nameFragment, TAG_NAME).commit();
        } else if (!byName && orderFragment == null) {
            orderFragment = SearchFormOrderFragment.getInstantiation();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_search, orderFragment, TAG_ORDER).commit();
        }
        Fragment show = byName ? nameFragment : orderFragment;
        Fragment hide = byName ? orderFragment : nameFragment;
        // On the very first call the other page does not exist yet, so no hide or show runs and
        // the newly added page is visible by default. Example: the screen starts on name; tapping
        // order adds that page, then hides name and shows order.
        if (hide != null) {
            getSupportFragmentManager().beginTransaction().hide(hide).show(show).commit();
        }
        tvName.setTextColor(getResources().getColor(byName ? R.color.Lan : R.color.black));
        tvOrder.setTextColor(getResources().getColor(byName ? R.color.black : R.color.Lan));
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
