/*
 * Pay password screen: onCreate sets the layout, binds tvContent and etPaypassword, makes the
 * status bar transparent and sets the title, and clicks on the confirm view arrive at onClick
 * through the binder.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.CommonPresenter;

/**
 * 支付密码
 */
public class PayPasswordActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {

    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.et_paypassword)
    EditText etPaypassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        // Binding has to follow setContentView so the ids resolve in the layout just set.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("支付密码");
    }

    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick(R.id.tv_cer)
    public void onClick() {
    }
}
