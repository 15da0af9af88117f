/*
 * Verifies the user before a password change. The phone field is prefilled from the stored "tel"
 * preference. The presenter sends an SMS code and then checks phone, code and, when the stored
 * "paypwd" flag requires it, an ID number. The presenter answers through saveMaData (code sent,
 * which starts a 60-second lock on the code button) and saveMaData1 (check passed, which opens
 * SetPayPassActivity with the entered values). The activity listens on EventBus from onCreate to
 * onDestroy and closes itself when a MessageEvent of type Const.isPayPass arrives.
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

import com.ixreren.contractor.IView.TiXianPassChangeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.TiXianPassChangePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TiXianPassChangeActivity extends BaseActivity<TiXianPassChangeIView, TiXianPassChangePresenter>
        implements TiXianPassChangeIView {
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
    @Bind(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Null until the first code is sent; onDestroy cancels it so later ticks do not touch views of
     * a destroyed screen.
     */
    private TimeCount time;
    String yanCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_pass_change);
        // Must run before init, which reads the bound fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it onEventBus never receives events.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("提现密码修改");
        init();
    }

    @Override
    protected TiXianPassChangePresenter initPresenter() {
        return new TiXianPassChangePresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void init() {
        zhuceEtPhone.setText(PreferencesUtils.getString(this, "tel"));
        zhuceEtPhone.setFocusable(true);
        zhuceEtPhone.setFocusableInTouchMode(true);
        // Mirrors the typed code into the four boxes tv1..tv4, one character each. For example,
        // typing "12" gives tv1 "1" and tv2 "2" and clears tv3 and tv4. A length above 4 matches
        // no branch, so the boxes keep their previous text.
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (etYan.getText().toString().length() == 0){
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
        // A stored "0" hides the ID-number field; any other value shows it.
        if (PreferencesUtils.getString(this, "paypwd").equals("0")) {
            etShenfenzheng.setVisibility(View.GONE);
        } else {
            etShenfenzheng.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_yan, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yan:
                // The phone is checked for emptiness first, then for format; only a number passing
                // both reaches the presenter.
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码不能为空");
                } else if (!isMobileNo(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码格式不正确");
                } else {
                    presenter.getYan(this, zhuceEtPhone.getText().toString());
                }

                break;
            case R.id.tv_next:
                // The ID number is required only when "paypwd" is "1" (missing counts as "0").
                // Each break leaves the whole switch, so the code check and request below are
                // skipped after a failed ID check.
                if (PreferencesUtils.getString(this, "paypwd","0").equals("1")) {
                    if (TextUtils.isEmpty(etShenfenzheng.getText().toString())) {
                        showToast("身份证号不能为空");
                        break;
                    } else if (!CommonUtil.IDCardValidate(etShenfenzheng.getText().toString())) {
                        showToast("身份证号格式有误");
                        break;
                    }
                }
                if (TextUtils.isEmpty(etYan.getText().toString())) {
                    showToast("验证码不能为空");
                } else {
                    // The ID text is sent even when the field is hidden, in which case it may be
                    // empty.
                    presenter.checkInfo(this, zhuceEtPhone.getText().toString(), etYan.getText().toString(),
                            etShenfenzheng.getText().toString());
                }
                break;
        }
    }

    @Override
    public void saveMaData(ResultM data) {
        showToast("验证码已发送到您的手机，请注意查收");
        // Counts down 60 seconds in 1-second steps. onTick shows whole seconds by integer
        // division, e.g. 45300 ms left shows "45秒重发".
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveMaData1(ResultM data) {
        // Carries the already verified phone, code and ID text, plus isPay set to 1, to the next
        // screen.
        Intent intent = new Intent(this, SetPayPassActivity.class);
        intent.putExtra("phone", zhuceEtPhone.getText().toString());
        intent.putExtra("yan", etYan.getText().toString());
        intent.putExtra("id", etShenfenzheng.getText().toString());
        intent.putExtra("isPay",1);
        startActivity(intent);
    }

    /**
     * Inner class so it can reach tvYan and the activity's resources directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 初始化的倒计时的时间，减计时的步伐
        }

        @Override
        public void onFinish() {// 当倒计时结束时将执行这个方法
            // Restores the code button's text, colors and clickability once the countdown ends.
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setTextColor(getResources().getColor(R.color.White));
            tvYan.setBackgroundResource(R.drawable.ova_switch_cheng);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 倒计时每走一步调用一次
            // Re-applied on every tick, so the button stays unclickable and grey for the whole
            // countdown.
            tvYan.setClickable(false);
            tvYan.setBackgroundResource(R.drawable.ova_switch_grayyan);
            tvYan.setTextColor(getResources().getColor(R.color.yan_ziti));
            tvYan.setText(millisUntilFinished / 1000 + "秒重发");
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the base teardown so no tick runs against released views.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Other event types are ignored.
        if (message.type == Const.isPayPass) {
            finish();
        }
    }
}
