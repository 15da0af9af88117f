/*
 * Collects and confirms a login password for registering the phone number passed in by the
 * launching screen. The intent supplies the phone, an optional "yao" code and the "yan" code.
 * Confirming checks that both password fields are filled and match, then hands everything to the
 * presenter's regist. A successful regist shows a dialog whose confirm action posts Const.RegistOk
 * with the phone, opens LoginActivity and closes this screen. Each password field has an eye icon
 * shown only while it has focus, and tapping the icon switches the field between hidden and
 * visible text.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.ixreren.contractor.IView.SetPassIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.SetPassPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PopupWindowFinishShowUtils;
import com.ixreren.contractor.view.CustomProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPassActivity extends BaseActivity<SetPassIView, SetPassPresenter> implements SetPassIView {

    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.iv_scan2)
    ImageView ivScan2;
    String phone = "";
    /**
     * Each flag records whether its field was last switched to visible text; while it is false,
     * the next tap reveals the text.
     */
    private boolean isScan = false;
    private boolean isScan2 = false;
    String yanCode="";
    String yaoCode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("设置密码");
        init();
    }

    @Override
    public void init() {
        ivScan.setVisibility(View.GONE);
        ivScan2.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            phone = getIntent().getStringExtra("phone");
            // Assumes at least seven characters and groups them 3, 4 and the rest: 12345678901 is
            // shown as "123 4567 8901".
            tvPhone.setText(phone.substring(0,3)+" "+phone.substring(3,7)+" "+phone.substring(7));
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("yao"))) {
            yaoCode = getIntent().getStringExtra("yao");
        }
        // phone and yaoCode keep their empty defaults when the extra is missing or empty, but
        // yanCode takes the extra as it is and may be null.
        yanCode = getIntent().getStringExtra("yan");
        // The eye icons start hidden above and appear only while their own field has focus, so
        // only the field being edited can be toggled.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    //获得焦点
                    ivScan.setVisibility(View.VISIBLE);
                }else {
                    //失去焦点
                    ivScan.setVisibility(View.GONE);
                }
            }
        });
        etPasswordAgain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    //获得焦点
                    ivScan2.setVisibility(View.VISIBLE);
                }else {
                    //失去焦点
                    ivScan2.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected SetPassPresenter initPresenter() {
        return new SetPassPresenter();
    }

    @Override
    public void showLoadding() {
        // The dialog is created once and reused, and later calls show it again. Its key listener
        // consumes BACK by returning true, so the user cannot close it while waiting.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Checking isShowing skips a dialog that was never created or is already hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @Override
    public void setSuccess() {
            finish();
    }

    /**
     * A message with what 1 hides the loading dialog and then finishes through setSuccess; any
     * exception there is printed, not thrown.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                        setSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

    }

    @Override
    public void regist(ResultM data) {
        // The dialog shows the phone, and only its confirm callback acts; doBack leaves the user
        // on this screen.
        PopupWindowFinishShowUtils.getInstance().getCommonDialog(this, phone, new PopupWindowFinishShowUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                // Posting before LoginActivity starts means subscribers registered at that moment
                // receive the phone.
                EventBus.getDefault().post(new MessageEvent(Const.RegistOk,phone));
                startActivity(new Intent(SetPassActivity.this,LoginActivity.class));
                finish();
            }
            @Override
            public void doBack() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_cer,R.id.iv_scan,R.id.iv_scan2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Each tap flips between TYPE_CLASS_TEXT with VISIBLE_PASSWORD, which shows the
                // characters, and with PASSWORD, which masks them, and swaps the icon to match.
                if (!isScan) {
                    isScan = true;
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivScan.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan = false;
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivScan.setImageResource(R.mipmap.pass_no);
                }
                break;
            case R.id.iv_scan2:
                if (!isScan2) {
                    isScan2 = true;
                    etPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivScan2.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan2 = false;
                    etPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivScan2.setImageResource(R.mipmap.pass_no);
                }
                break;
            case R.id.tv_cer:
                // Checks run in order and stop at the first failure: empty first field, empty
                // second field, then a mismatch such as "abc" against "abd". Only when all pass is
                // regist called with the password, phone and both codes.
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showToast("请设置您的登录密码");
                } else if (TextUtils.isEmpty(etPasswordAgain.getText().toString())) {
                    showToast("请再次输入您的登录密码");
                } else if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
                    showToast("前后密码不一致");
                } else {
                    presenter.regist(this,etPassword.getText().toString(),phone,yanCode,yaoCode);
                }
                break;
        }
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }
}
