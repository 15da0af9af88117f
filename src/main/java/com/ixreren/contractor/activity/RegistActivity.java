/*
 * Handles the first step of registration: a phone number, a four-digit SMS code and an optional
 * referrer. Tapping the code button checks the phone number locally, then asks the presenter to
 * send a code. saveMaData then starts a 60-second countdown that locks the button. Tapping
 * register checks the number and code, then posts them to the server's SMS-code check endpoint. If
 * the server accepts them, the phone, code and referrer move on to SetPassActivity and this screen
 * closes. A hidden EditText holds the typed code while four text boxes each show one of its
 * digits.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.RegistIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ComMaData;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.RegistPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.view.CustomProgress;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity<RegistIView, RegistPresenter> implements RegistIView {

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
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.et_yaoqingren)
    EditText etYaoqingren;
    //定义handler
    private Handler handler_SCroller = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {

            // Only what == 1 has an effect: it hides the loading dialog and then takes the same
            // path as setSuccess. Any exception is printed, not thrown.
            switch (msg.what) {

                case 1:
                    try {
                        hideLoadding();
                        setSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Countdown that drives the resend label; kept here so onDestroy can cancel it.
     */
    private TimeCount time;
    /**
     * Last value returned by the send-code request, stored as text by saveMaData.
     */
    String yanCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, and bind before init, because init uses
        // the bound etYan and tv1..tv4.
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        changeTitle("注册账户");
        transparentStatusBar();
        init();
    }

    @Override
    protected RegistPresenter initPresenter() {
        return new RegistPresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no further onTick or onFinish calls reach views after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void init() {


        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Spreads the code across the four boxes, one character each. For example, typing
                // "12" gives tv1 "1" and tv2 "2", with tv3 and tv4 cleared. Text longer than four
                // characters matches no branch and leaves the boxes as they were.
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

                    tv1.setText(etYan.getText().toString().substring(0, 1));
                    tv2.setText(etYan.getText().toString().substring(1, 2));
                    tv3.setText(etYan.getText().toString().substring(2));
                    tv4.setText("");

                } else if (etYan.getText().toString().length() == 4) {

                    tv1.setText(etYan.getText().toString().substring(0, 1));
                    tv2.setText(etYan.getText().toString().substring(1, 2));
                    tv3.setText(etYan.getText().toString().substring(2, 3));
                    tv4.setText(etYan.getText().toString().substring(3));

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showLoadding() {
        // The dialog is built once and reused; later calls only show it again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);

            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Consuming the back key keeps the user from dismissing the wait dialog while
                    // a request is running.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {

                        return false; // 默认返回 false
                    }

                }
            });

        } else
            dialog_Loading.show();
    }

    @Override
    public void hideLoadding() {
        // Safe to call when the dialog was never created or is already hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing())
            dialog_Loading.dismiss();
    }

    @OnClick({R.id.tv_yan, R.id.tv_regist, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yan:
                // The phone must be non-empty and pass isMobileNo before the presenter is asked to
                // send a code.
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码不能为空");
                } else {
                    if (isMobileNo(zhuceEtPhone.getText().toString())) {
                        presenter.getYan(this, zhuceEtPhone.getText().toString());
                    } else
                        showToast("手机号码格式不正确");

                }
                break;
            case R.id.tv_regist:
                // Checks run in this order: phone present, phone format, code present. Only when
                // all three pass is the code sent to the server by CheckYanM.
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码不能为空");
                } else {
                    if (isMobileNo(zhuceEtPhone.getText().toString())) {
                        if (TextUtils.isEmpty(etYan.getText().toString())) {
                            showToast("验证码不能为空");
                        } else {
                            CheckYanM();
                        }
                    } else
                        showToast("手机号码格式不正确");

                }
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, RegistProActivity.class));
                break;
        }
    }

    public void CheckYanM() {
        // The request body holds the phone under bus_tel, the typed code under v_code and the
        // fixed busCode value. encodeParameterNoEncrip turns the map into the JSON body.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkSmsCode.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("busCode", "30");
        prams.put("bus_tel", zhuceEtPhone.getText().toString());
        prams.put("v_code", etYan.getText().toString());

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            // Receives the reply parsed as ResultM. It passes the code, the referrer (possibly
            // empty) and the phone to SetPassActivity, then finishes this screen so the back key
            // does not return here.
            @Override
            public void doWork(ResultM data, String code) {
                Intent intent = new Intent(RegistActivity.this, SetPassActivity.class);
                intent.putExtra("yan", etYan.getText().toString());
                intent.putExtra("yao", etYaoqingren.getText().toString());
                intent.putExtra("phone", zhuceEtPhone.getText().toString());
                RegistActivity.this.startActivity(intent);
                RegistActivity.this.finish();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // If the reply's result.code is anything other than "0", the server's message is
                // shown. A reply without a result object or code is only printed as a
                // JSONException.
                if (obj != null)
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0"))
                            showToast(re.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }


        }, true, true);
    }

    @Override
    public void saveMaData(ComMaData data) {
        showToast("验证码已发送到您的手机，请注意查收");
        // String concatenation stores a null object as the text "null" rather than failing.
        yanCode = data.getObject() + "";
        // 60000 ms total with a 1000 ms step gives about sixty ticks, one per second, before
        // onFinish unlocks the button.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }


    @Override
    public void setSuccess() {
        // Unlike the CheckYanM path, only the phone is passed on here.
        Intent intent = new Intent(RegistActivity.this, SetPassActivity.class);
        intent.putExtra("phone", zhuceEtPhone.getText().toString());
        startActivity(intent);
        finish();

    }

    /**
     * Countdown timer tied to the code button: it disables the button during the wait and
     * re-enables it at the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label, clickability, colour and orange background that onTick changed.
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setTextColor(getResources().getColor(R.color.White));
            tvYan.setBackgroundResource(R.drawable.ova_switch_cheng);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling clicks on every tick blocks another code request until the countdown ends.
            // The label shows whole seconds left: 42500 ms becomes "42秒重发".
            tvYan.setClickable(false);
            tvYan.setBackgroundResource(R.drawable.ova_switch_grayyan);
            tvYan.setTextColor(getResources().getColor(R.color.yan_ziti));
            tvYan.setText(millisUntilFinished / 1000 + "秒重发");
        }
    }
}
