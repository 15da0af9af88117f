/*
 * Lets the user enter a new password twice and submits it through the presenter. It is sent as a
 * pay password when the intent carries isPay 1, and as a login password otherwise. The phone, the
 * verification code and an optional id come from the intent. Each field's eye icon is visible only
 * while that field has focus, and tapping it switches the field between shown and masked text.
 * saveData, called back after a successful submit, closes the screen.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.PasswordSettingIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.PasswordSettingPresenter;
import com.ixreren.contractor.view.CustomProgress;

public class PasswordSettingActivity extends BaseActivity<PasswordSettingIView, PasswordSettingPresenter> implements PasswordSettingIView {

    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    @Bind(R.id.iv_scan2)
    ImageView ivScan2;
    /**
     * These record whether each field currently shows plain text. Starting at false means the
     * first tap reveals the text.
     */
    private boolean isScan = false, isScan2 = false;
    /**
     * idCode stays "" unless the intent carries a non-empty id.
     */
    String phone = "", yanCode = "", idCode = "";
    /**
     * Only a message with what 1 does anything: it hides the loading dialog, and any exception is
     * caught and printed. A Handler built with no looper argument attaches to the thread that
     * creates it, which here is the one constructing the activity.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before init, which sets listeners on the bound views.
        changeTitle("密码设置");
        transparentStatusBar();
        init();
    }

    @Override
    protected PasswordSettingPresenter initPresenter() {
        return new PasswordSettingPresenter();
    }

    @Override
    public void init() {
        // Both icons stay hidden until their field gains focus.
        ivScan.setVisibility(View.GONE);
        ivScan2.setVisibility(View.GONE);
        phone = getIntent().getStringExtra("phone");
        yanCode = getIntent().getStringExtra("yan");
        // Only a non-empty id replaces the "" default. phone and yanCode are taken as they are.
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

    @Override
    public void showLoadding() {
        // The first call creates the dialog through CustomProgress.setDialog and attaches a key
        // listener. Later calls only show the existing dialog again.
        if (null == dialog_Loading) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    // Returning true consumes the back key, so the dialog cannot be dismissed that
                    // way while waiting. Other keys return false and keep their default handling.
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // The null check covers a hide request that arrives before any dialog exists.
        if (dialog_Loading != null) {
            if (dialog_Loading.isShowing()) {
                dialog_Loading.dismiss();
            }
        }
    }


    @Override
    public void setError(String error) {

    }

    @Override
    public void saveData(ResultM data) {
        // A successful save simply closes the screen.
        finish();
    }

    @OnClick({R.id.tv_cer, R.id.iv_scan, R.id.iv_scan2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cer:
                // The checks run in order: empty first field, empty second field, then a mismatch.
                // The first failure shows a toast and returns without calling the presenter. For
                // example, "abc" and "abd" pass both empty checks and stop at the mismatch toast.
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showToast("请设置您的密码");
                    return;
                }

                if (TextUtils.isEmpty(etPasswordAgain.getText().toString())) {
                    showToast("请再次输入您的密码");
                    return;
                }

                if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
                    showToast("前后密码不一致");
                    return;
                }
                // Without an isPay extra the value is -1, so only an explicit 1 calls setPayPass,
                // which also sends idCode. Any other value calls setPass, which takes no id.
                if (getIntent().getIntExtra("isPay", -1) == 1) {
                    presenter.setPayPass(this, phone, yanCode, idCode, etPassword.getText().toString());
                } else {
                    presenter.setPass(this, phone, yanCode, etPassword.getText().toString());
                }
                break;
            case R.id.iv_scan:
                if (!isScan) {
                    isScan = true;
                    // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows the characters, while
                    // TYPE_TEXT_VARIATION_PASSWORD masks them. The icon image changes along with
                    // the state.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan = false;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_no);
                }
                break;
            case R.id.iv_scan2:
                // Same toggle as above, with its own flag so each field switches independently.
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
        }
    }

}
