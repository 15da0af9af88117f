/*
 * Screen for changing the bound phone number, first step. It shows the stored phone number
 * read-only. It asks the presenter to send a verification code and spreads the typed code over
 * four single-character boxes. On submit it checks the code with the server and then opens
 * BandMobileChangeNextActivity. A countdown timer locks the resend button for sixty seconds after
 * each send. The title-right button fetches a support number and offers to dial it from a
 * full-screen popup.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.BandMobileChangeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ComMaData;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.model.SystenSetM;
import com.ixreren.contractor.persenter.BandMobileChangePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.view.CustomProgress;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 绑定手机号修改
 */


public class BandMobileChangeActivity extends BaseActivity<BandMobileChangeIView, BandMobileChangePresenter> implements BandMobileChangeIView {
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

    /**
     * Looked up by hand in init, this field points at the same view as to_title_right.
     */
    TextView tv_Right;
    @Bind(R.id.to_title_right)
    TextView to_title_right;
    @Bind(R.id.view_line)
    View viewLine;
    /**
     * Filled only by saveMaData2 from the send-code response, and passed on to the next screen as
     * "yuanYan".
     */
    private String yanCode = "";//验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_mobile_change);
        // Must come after setContentView, because the binder searches the inflated layout, and
        // before init, which uses the bound fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("修改绑定手机");
        showRight("联系客服");
        init();
    }

    @Override
    protected BandMobileChangePresenter initPresenter() {
        return new BandMobileChangePresenter();
    }

    @Override
    public void init() {
        zhuceEtPhone.setFocusableInTouchMode(false);
        zhuceEtPhone.setFocusable(false);//设置不可点击编辑
        // The number shown is the one stored under the "tel" preference key, which getData also
        // uses to encode its request.
        zhuceEtPhone.setText(PreferencesUtils.getString(BandMobileChangeActivity.this, "tel"));
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each branch copies one character per box. For example, "37" puts "3" in tv1 and
                // "7" in tv2 and clears tv3 and tv4. There is no branch for a length above four,
                // so the boxes keep their last text.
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
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showLoadding() {
        // The first call builds the dialog through CustomProgress, and later calls only show the
        // existing one again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    // Consuming the back key keeps the user from closing the loading dialog while
                    // a request is running.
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
        // Dismisses only when the dialog exists and is showing, so calling this twice is harmless.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @OnClick({R.id.tv_yan, R.id.tv_regist, R.id.to_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yan:
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("原手机号码不能为空");
                } else if (zhuceEtPhone.length() == 11 && zhuceEtPhone.getText().toString().startsWith("1")) {
                    // The presenter makes the request. saveMaData, saveMaData2 and setError below
                    // are this view's callbacks for its outcome.
                    presenter.getYan(this, zhuceEtPhone.getText().toString());
                } else {
                    showToast("原手机号码格式不正确");
                }
                break;
            case R.id.tv_regist:
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("原手机号码不能为空");
                } else if (zhuceEtPhone.length() == 11 && zhuceEtPhone.getText().toString().startsWith("1")) {
                    if (TextUtils.isEmpty(etYan.getText().toString())) {
                        showToast("验证码不能为空");
                    } else {
                        // The server check runs only after the phone-number checks and the
                        // empty-code check pass.
                        checkYanZM();
                    }
                } else {
                    showToast("原手机号码格式不正确");
                }
                break;
            case R.id.to_title_right:
                //技术支持
                getData(false);
                break;
        }
    }


    //获取联系客服
    public void getData(boolean isHidden) {
        // Posts to common/system_set.do with an empty parameter map, encoded with the stored phone
        // number.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/system_set.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        String str = RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(BandMobileChangeActivity.this, "tel"));
        mRequest.setDefineRequestBodyForJson(str);
        CallServer.getRequestInstance().add(BandMobileChangeActivity.this, 0, mRequest, new CustomHttpListener<SystenSetM>(BandMobileChangeActivity.this, true, SystenSetM.class) {
            @Override
            public void doWork(SystenSetM data, String result) {
                SystenSetM model = data;
                // The popup opens only when the response carries a non-empty call_us value.
                if (!TextUtils.isEmpty(model.getData().getCall_us())) {
                    ShowPhone(model.getData().getCall_us());

                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);

    }

    /**
     * 弹出电话框
     **/
    private void ShowPhone(String Phone) {
        // The dialog_clear layout is reused here as a yes/no prompt, and tv_clear is the confirm
        // button.
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_clear,
                null);
        TextView tv_dismiss = (TextView) layout.findViewById(R.id.tv_dismiss);
        TextView tv_clear = (TextView) layout.findViewById(R.id.tv_clear);
        TextView tv_pop = (TextView) layout.findViewById(R.id.tv_pop);
        tv_pop.setText("是否拨打客服电话？");
        tv_clear.setTextColor(getResources().getColor(R.color.Green));

        // The popup fills the screen. A background drawable together with outside-touchable lets
        // taps outside its content close it.
        final PopupWindow pop = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);// 取得焦点
        // 点击外部消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部消失
        pop.setOutsideTouchable(true);
        // On API 24 and later the popup is placed at an absolute window y just below viewLine. For
        // example, with viewLine's top at y=200 and a height of 2, the popup starts at y=202.
        // Earlier versions anchor it with showAsDropDown.
        if (Build.VERSION.SDK_INT >= 24) {

            int[] location = new int[2];
            viewLine.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLine.getHeight());    //popWindow弹出的位置
        } else {
            pop.showAsDropDown(viewLine);
        }
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                // ACTION_CALL dials directly and needs the CALL_PHONE permission. Without it, the
                // code requests the permission with request code 1 and returns without dialing.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Phone));
                //检查拨打电话权限
                if (ActivityCompat.checkSelfPermission(BandMobileChangeActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BandMobileChangeActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(intent);
            }
        });
    }

    //校验验证码
    private void checkYanZM() {
        // Sends the phone number, the typed code and a fixed busCode to common/checkSmsCode.do.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkSmsCode.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        prams.put("bus_tel", zhuceEtPhone.getText().toString());
        prams.put("v_code", etYan.getText().toString());
        prams.put("busCode", "34");

        String str = RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, "");
        mRequest.setDefineRequestBodyForJson(str);
        CallServer.getRequestInstance().add(BandMobileChangeActivity.this, 0, mRequest, new CustomHttpListener<ResultM>(BandMobileChangeActivity.this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String result) {

                // On success the flow moves to the next step with the original number and yanCode.
                // finish() removes this screen so Back does not return to it.
                Intent intent = new Intent(BandMobileChangeActivity.this, BandMobileChangeNextActivity.class);
                intent.putExtra("yuanPhone", zhuceEtPhone.getText().toString());
                intent.putExtra("yuanYan", yanCode);
                startActivity(intent);
                finish();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Holds the latest countdown. Each successful send replaces it, and onDestroy cancels it.
     */
    private TimeCount time;

    @Override
    public void saveMaData(ResultM data) {
        showToast("验证码已发送到您的手机，请注意查收");
        // A 60000 ms countdown ticking every 1000 ms. See onTick for the label.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void mobilechange(ResultM data) {

    }

    @Override
    public void saveMaData2(ComMaData data) {
        showToast("验证码已发送到您的手机，请注意查收");
        time = new TimeCount(60000, 1000);
        time.start();
        // This send path also keeps the returned code so that checkYanZM can forward it.
        yanCode = data.getObject();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }




    /**
     * Locks tvYan and shows the seconds remaining while counting, then restores the clickable "get
     * code" state in onFinish.
     */
    class TimeCount extends CountDownTimer {
        /**
         * 计时开始   主要属性
         *
         * @param millisInFuture 总计时时长
         * @param countDownInterval 间隔时长
         * */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setTextColor(getResources().getColor(R.color.White));
            tvYan.setBackgroundResource(R.drawable.ova_switch_chenghong);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is re-locked on every tick. Integer division gives whole seconds, so
            // 42500 ms left shows "42秒重发".
            tvYan.setClickable(false);
            tvYan.setBackgroundResource(R.drawable.ova_switch_grayyan);
            tvYan.setTextColor(getResources().getColor(R.color.yan_ziti));
            tvYan.setText(millisUntilFinished / 1000 + "秒重发");
        }
    }

    /**
     * A message with what == 1 hides the loading dialog, and any exception from that is only
     * printed.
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
            }
        }

    };
}
