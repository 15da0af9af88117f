/*
 * Shows a signing-complete screen using data passed in by the launching intent. The contract
 * amount and the service phone number are read from the extras into two text views. A button opens
 * ContractSearchLinkActivity and forwards the same apply_no extra. initView must run before
 * checkContract, because checkContract sets a listener on the button that initView looks up.
 */
package com.ixreren.contractor.activity.cashDeposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixreren.contractor.IView.SignSuccessIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.persenter.SignSuccessPresenter;
import com.ixreren.contractor.utils.Logger;

public class SignSuccessActivity extends BaseActivity<SignSuccessIView, SignSuccessPresenter>{

    private TextView tvAmount;

    private TextView tvTel;

    /**
     * Cached in onCreate before initView and checkContract run, so both methods read their extras
     * from this same intent.
     */
    private Intent intent;

    private Button btn_checkContract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_success);
        changeTitle("签约详情");
        intent = getIntent();
        transparentStatusBar();
        initView();
        checkContract();
    }

    @Override
    protected SignSuccessPresenter initPresenter()
    {
        return new SignSuccessPresenter();
    }

    private void checkContract() {
        // Captured as a final local so the anonymous click listener can forward it. The Intent
        // declared inside onClick shadows this field.
        final String apply_no = intent.getStringExtra("apply_no");
        Logger.i("apply_no-------",intent.getStringExtra("apply_no") );
        btn_checkContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("apply_no-------",intent.getStringExtra("apply_no") );
                Intent intent = new Intent(SignSuccessActivity.this,ContractSearchLinkActivity.class);
                intent.putExtra("apply_no", apply_no);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        tvAmount = (TextView) findViewById(R.id.tv_cash_deposit_amount);
        // Concatenating with an empty string turns the extra into a String before it is set on the
        // view.
        tvAmount.setText(""+intent.getStringExtra("contract_amount"));
        tvTel = (TextView) findViewById(R.id.tv_customer_service_phone1);
        tvTel.setText("客服电话: "+intent.getStringExtra("service_tel"));
        // The view with id btn_reSign is the button whose click opens the contract search screen.
        btn_checkContract = (Button) findViewById(R.id.btn_reSign);
    }
}
