/*
 * Opens the wage-detail layout and binds its title, total, date and bottom views, using a
 * CommonPresenter as its presenter. onCreate only inflates and binds, so the views show their
 * layout content and no request is made. The loading callbacks do nothing.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.CommonPresenter;

public class MoneyRecordGongDeActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_record_gong_de);
        ButterKnife.bind(this);
    }

    @Override
    protected CommonPresenter initPresenter() {
        // A CommonPresenter matches the CommonIView this activity implements, as the BaseActivity
        // type parameters require.
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
