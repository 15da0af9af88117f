/*
 * Shows the outcome of a cash-deposit signing using intent extras alone: the status from
 * "deposit", the service phone, the amount, and either a review-in-progress message or the failure
 * reason. When the status is a failure it shows a re-sign button, which opens SetOutSignActivity
 * and closes this screen.
 */
package com.ixreren.contractor.activity.cashDeposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixreren.contractor.IView.SignDetailsIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.persenter.SignDetailsPresenter;

public class SignDetailsActivity extends BaseActivity<SignDetailsIView, SignDetailsPresenter> {

    private TextView tvStatus;
    private TextView tvTel;
    private Button btn_reSign;
    private TextView tvContent;
    private Intent intent;
    private TextView tvAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_details);
        changeTitle("签约详情");
        intent = getIntent();
        String strStatus = intent.getStringExtra("deposit");
        transparentStatusBar();
        initView();
        // setView must run before setListener, because setListener attaches the click handler only
        // if the button is visible at that moment.
        setView(strStatus);
        setListener();

    }

    @Override
    protected SignDetailsPresenter initPresenter() {
        return new SignDetailsPresenter();
    }

    private void setListener() {
        if (btn_reSign.getVisibility() == View.VISIBLE) {
            btn_reSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SignDetailsActivity.this, SetOutSignActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }

    }

    private void initView() {
        tvAmount = (TextView) findViewById(R.id.tv_cash_deposit_amount);
        tvTel = (TextView) findViewById(R.id.tv_customer_service_phone);
        tvStatus = (TextView) findViewById(R.id.tv_sign_status);
        tvContent = (TextView) findViewById(R.id.sign_status_description);
        btn_reSign = (Button) findViewById(R.id.btn_reSign);

    }

    private void setView(String strStatus) {
        tvStatus.setText(strStatus);
        tvTel.setText("客服电话:" + intent.getStringExtra("service_tel"));
        // Concatenating with "" turns a missing extra into the text "null".
        tvAmount.setText("" +intent.getStringExtra("contract_amount"));
        // A null "deposit" extra makes this String switch throw NullPointerException; statuses
        // other than these two cases leave the description and the button as the layout defines
        // them.
        switch (strStatus) {
            case "签约中":
                tvContent.setText("加紧审核中,请耐心等待!");
                btn_reSign.setVisibility(View.GONE);
                break;
            case "签约失败":
                tvContent.setText("" + intent.getStringExtra("sign_error_desc"));
                btn_reSign.setVisibility(View.VISIBLE);
                break;
        }
    }

}
