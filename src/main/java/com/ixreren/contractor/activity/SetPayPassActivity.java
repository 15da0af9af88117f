/*
 * Sets or changes a pay password using the phone number, code and optional id passed in the
 * starting intent. The password is entered twice, and eye icons shown on focus toggle between
 * plain and masked text. A confirm tap validates both entries and sends everything to
 * SetPayPassPresenter. On success the activity shows the server message, stores a flag, posts a
 * MessageEvent and finishes. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, so it receives events only while it exists.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.SetPayPassIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.SetPayPassPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置支付密码
 */

public class SetPayPassActivity extends BaseActivity<SetPayPassIView, SetPayPassPresenter> implements SetPayPassIView {

    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;
    @Bind(R.id.iv_scan2)
    ImageView ivScan2;
    @Bind(R.id.tv_cer)
    TextView tvCer;

    /**
     * Plain-text state of each field, flipped in onClick together with the input type and icon.
     */
    private boolean isScan = false;
    private boolean isScan2 = false;

    /**
     * Filled from the intent in init and sent unchanged to setPayPass; phone and yanCode become
     * null if their extras are absent.
     */
    String phone = "";
    String yanCode = "";
    String idCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pass);
        ButterKnife.bind(this);
        // Registered here and paired with unregister in onDestroy; without that pairing EventBus
        // would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("支付密码修改");
        init();
    }

    @Override
    protected SetPayPassPresenter initPresenter() {
        return new SetPayPassPresenter();
    }

    @Override
    public void init() {
        ivScan.setVisibility(View.GONE);
        ivScan2.setVisibility(View.GONE);
        // Reads the extras "phone" and "yan" directly, so a missing extra yields null.
        phone = getIntent().getStringExtra("phone");
        yanCode = getIntent().getStringExtra("yan");
        // Copies the id only when it is non-empty. Example: with no "id" extra, getStringExtra
        // returns null, isEmpty is true, and idCode keeps "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            idCode = getIntent().getStringExtra("id");
        }
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivScan.setVisibility(View.VISIBLE);
                } else {
                    ivScan.setVisibility(View.GONE);
                }
            }
        });
        etPasswordAgain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivScan2.setVisibility(View.VISIBLE);
                } else {
                    ivScan2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread; the method matches only
     * Const.OrderContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.OrderContent) {

        }
    }

    /**
     * Empty hooks, so no loading indicator is shown during the request.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves the two eye icons and the confirm text, branching on view id.
     */
    @OnClick({R.id.iv_scan, R.id.iv_scan2, R.id.tv_cer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // The first tap shows the text with pass_show; the next tap masks it again with
                // pass_no.
                if (!isScan) {
                    isScan = true;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan = false;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_no);
                }

                break;
            case R.id.iv_scan2:
                if (!isScan2) {
                    isScan2 = true;
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivScan2.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan2 = false;
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivScan2.setImageResource(R.mipmap.pass_no);
                }

                break;
            case R.id.tv_cer:
                // The checks return early in this order: first field empty, second field empty,
                // then mismatch. Only matching, non-empty input is sent.
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showToast("请设置您的提现密码");
                    return;
                }
                if (TextUtils.isEmpty(etPasswordAgain.getText().toString())) {
                    showToast("请再次输入您的提现密码");
                    return;
                }
                if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
                    showToast("前后密码不一致");
                    return;
                }

                // Sends the intent values together with the typed password; the outcome comes back
                // through savePayData or setError.
                presenter.setPayPass(this, phone, yanCode, idCode, etPassword.getText().toString());

                break;

        }
    }

    @Override
    public void savePayData(ResultM data) {
        // Shows the message from the result before finishing.
        showToast(data.getMessage());
        PreferencesUtils.putString(this, "paypwd", "1");
        // Posted while this activity is still registered, and before finish, so other subscribers
        // can react to the new password.
        EventBus.getDefault().post(new MessageEvent(Const.isPayPass));
        // A static flag that outlives this activity.
        Const.isPayPassChange = true;
        finish();
    }

    @Override
    public void setError(String msg) {
        // Shows the presenter's error text; the screen stays open so the user can retry.
        showToast(msg);
    }
}
