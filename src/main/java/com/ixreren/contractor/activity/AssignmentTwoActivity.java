/*
 * Screen that shows the activity_person_mana layout with its own title, runs the inherited init
 * and supplies an AssignmentTwoPresenter.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.AssignmentTwoPresenter;

/**
 *  指派师傅2
 *
 */
public class AssignmentTwoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_mana);
        ButterKnife.bind(this);
        changeTitle("我的师傅");
        // Here init runs before transparentStatusBar, the opposite order from
        // AssiginmentInsuranceActivity.
        init();
        transparentStatusBar();
    }


    @Override
    protected AssignmentTwoPresenter initPresenter() {
        return new AssignmentTwoPresenter();
    }


}
