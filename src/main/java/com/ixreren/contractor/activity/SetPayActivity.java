/*
 * Lets the user set a withdrawal password by typing it twice. Each field's eye icon appears only
 * while that field has focus, and tapping the icon switches the field between plain and masked
 * text. The confirm tap checks both fields and hands the password to SetPayPresenter. SetPayIView
 * callbacks report the outcome: setError shows a message, and savePayData stores a flag, marks the
 * change and closes the screen. onCreate must set the layout before binding, and bind before init,
 * because init uses the bound fields.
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

import com.ixreren.contractor.IView.SetPayIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.SetPayPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;

/**
 * 提现密码设置
 */

public class SetPayActivity extends BaseActivity<SetPayIView, SetPayPresenter> implements SetPayIView {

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
     * True while the first field shows plain text; onClick flips it together with the input type
     * and icon.
     */
    private boolean isScan = false;
    private boolean isScan2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind looks up the ids.
        setContentView(R.layout.activity_set_pay);
        ButterKnife.bind(this);
        changeTitle("提现密码设置");
        transparentStatusBar();
        init();
    }

    @Override
    public void init() {
        // Both icons start hidden; the focus listeners below reveal each icon only while its own
        // field has focus.
        ivScan.setVisibility(View.GONE);
        ivScan2.setVisibility(View.GONE);
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)  {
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

    @Override
    protected SetPayPresenter initPresenter() {
        return new SetPayPresenter();
    }

    /**
     * The loading hooks do nothing, so no progress indicator appears while the presenter works.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
    /**
     * One handler covers all three bound views and branches on the view id.
     */
    @OnClick({R.id.tv_cer, R.id.iv_scan,R.id.iv_scan2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Example: the first tap finds isScan false, so the field shows visible-password
                // text with the pass_show icon; a second tap restores masked input and pass_no.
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
                // The checks run in order and each one returns early. An empty first field is
                // reported first, then an empty second field, then a mismatch. For example, "1234"
                // against "1243" shows the mismatch toast and sends no request.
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
                // Only input that passes all three checks reaches the presenter; the text is read
                // fresh from the field.
                presenter.setPass(this, etPassword.getText().toString());
                break;
        }
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    /**
     * The content of data is not used here; any success stores the flag and closes the screen.
     */
    @Override
    public void savePayData(ResultM data) {
        // Records under the key "paypwd" that a password is now set.
        PreferencesUtils.putString(this, "paypwd", "1");
        // A static flag that stays set after this activity finishes.
        Const.isPayPassChange = true;
        finish();
    }
}
