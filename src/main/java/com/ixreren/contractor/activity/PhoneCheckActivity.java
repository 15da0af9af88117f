/*
 * Screen where the user enters a phone number, requests an SMS code and confirms it before setting
 * a password. The send-code tap validates the number and hands the request to the presenter. The
 * saveMaData and setError view callbacks then start a 60-second countdown on the send button or
 * show a message. The next tap posts phone and code directly with NoHttp and, in doWork, opens
 * PasswordSettingActivity with both values and closes itself. The countdown held in time is shared
 * with onDestroy, which cancels it.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.PhoneCheckIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.PhoneCheckPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCheckActivity extends BaseActivity<PhoneCheckIView, PhoneCheckPresenter> implements PhoneCheckIView {

    /**
     * These fields are filled by ButterKnife.bind(this) in onCreate and cleared again by the
     * binder's unbind.
     */
    @Bind(R.id.zhuce_et_phone)
    EditText zhuceEtPhone;
    @Bind(R.id.tv_yan)
    TextView tvYan;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.et_yan)
    EditText etYan;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Null until saveMaData first runs, which is why onDestroy checks it before cancelling.
     */
    private TimeCount time;

    String yanCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_check);
        // Binding must come after setContentView so the ids resolve, and before init, which uses
        // the bound views.
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
    }

    @Override
    protected PhoneCheckPresenter initPresenter() {
        return new PhoneCheckPresenter();
    }

    @Override
    public void init() {
        // Both extras default to -1 when absent, so only an explicit 1 changes the title; if both
        // are 1, the second title wins.
        if (getIntent().getIntExtra("isForger",-1)==1){
            changeTitle("忘记密码");
        }
        if (getIntent().getIntExtra("isXiu",-1)==1){
            changeTitle("修改密码");
        }
        zhuceEtPhone.setFocusableInTouchMode(true);
        zhuceEtPhone.setFocusable(true);
        // Prefills the number stored under the "tel" preference key.
        zhuceEtPhone.setText(PreferencesUtils.getString(this, "tel"));
        etYan.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Spread the typed code over the four single-digit boxes
                if (etYan.getText().toString().length() == 0) {
                    tv1.setText("");
                    tv2.setText("");
                    tv3.setText("");
                    tv4.setText("");
                } else if (etYan.getText().toString().length() == 1) {
                    tv1.setText(etYan.getText().toString());
                    tv2.setText("");
                    tv3.setText("");
                    tv4.setText("");
                } else if (etYan.getText().toString().length() == 2) {
                    tv1.setText(etYan.getText().toString().substring(0, 1));
                    tv2.setText(etYan.getText().toString().substring(1));
                    tv3.setText("");
                    tv4.setText("");
                } else if (etYan.getText().toString().length() == 3) {
                    // With "123", substring(0,1) gives "1", substring(1,2) gives "2" and
                    // substring(2) gives "3", while tv4 is cleared.
                    tv1.setText(etYan.getText().toString().substring(0, 1));
                    tv2.setText(etYan.getText().toString().substring(1, 2));
                    tv3.setText(etYan.getText().toString().substring(2));
                    tv4.setText("");
                } else if (etYan.getText().toString().length() == 4) {
                    // Lengths above four match no branch, so the boxes keep the values they last
                    // had.
                    tv1.setText(etYan.getText().toString().substring(0, 1));
                    tv2.setText(etYan.getText().toString().substring(1, 2));
                    tv3.setText(etYan.getText().toString().substring(2, 3));
                    tv4.setText(etYan.getText().toString().substring(3));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.tv_yan, R.id.tv_next})
    public void onClick(View view) {
        // Both buttons check the phone first, for emptiness and then with isMobileNo; only tv_next
        // also requires a non-empty code.
        switch (view.getId()) {
            case R.id.tv_yan:
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码不能为空");
                } else {
                    if (!isMobileNo(zhuceEtPhone.getText().toString())) {
                        showToast("手机号码格式不正确");
                    } else {
                        // Unlike CheckYanM, sending the code goes through the presenter rather
                        // than building the request here.
                        presenter.getYan(this, zhuceEtPhone.getText().toString());
                    }
                }
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码不能为空");
                } else {
                    if (!isMobileNo(zhuceEtPhone.getText().toString())) {
                        showToast("手机号码格式不正确");
                    } else {
                        if (TextUtils.isEmpty(etYan.getText().toString())) {
                            showToast("验证码不能为空");
                        } else {
                            CheckYanM();
                        }
                    }
                }
                break;
        }
    }

    public void CheckYanM() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkSmsCode.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // busCode is sent as the fixed string "32".
        prams.put("busCode", "32");
        prams.put("bus_tel", zhuceEtPhone.getText().toString());
        prams.put("v_code", etYan.getText().toString());
        // The map goes in as a raw HashMap together with the stored "tel" preference rather than
        // the typed number, and the result becomes the JSON body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this,"tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                // Phone and code are read from the fields again when the response arrives, so the
                // next screen gets whatever the fields hold at that moment.
                Intent it = new Intent(PhoneCheckActivity.this, PasswordSettingActivity.class);
                it.putExtra("phone", zhuceEtPhone.getText().toString());
                it.putExtra("yan", etYan.getText().toString());
                startActivity(it);
                // Calling finish removes this screen from the back stack, so pressing back from
                // the password screen does not return here.
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // After the base handling, a non-null body whose result.code is anything but "0"
                // has its result.message shown. A missing key throws a JSONException, which is
                // only printed.
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            showToast(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the views of a destroyed activity.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void saveMaData(ResultM data) {
        showToast("验证码已发送到您的手机，请注意查收");
        // 60000 ms with 1000 ms ticks runs onTick about once a second. millisUntilFinished / 1000
        // truncates, so 59400 ms left shows 59.
        time = new TimeCount(60000, 1000);
        time.start();// 开始计时
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label, clickability, text colour and background that onTick changed, so
            // another code can be requested.
            tvYan.setText("获验证码");

            tvYan.setClickable(true);
            tvYan.setTextColor(getResources().getColor(R.color.White));
            tvYan.setBackgroundResource(R.drawable.ova_switch_cheng);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The disabled state is reapplied on every tick; setClickable(false) keeps taps from
            // sending another request during the countdown.
            tvYan.setClickable(false);
            tvYan.setBackgroundResource(R.drawable.ova_switch_grayyan);
            tvYan.setTextColor(getResources().getColor(R.color.yan_ziti));
            tvYan.setText(millisUntilFinished / 1000 + "秒重发");
        }
    }
}
