/*
 * Lets the user enter a new phone number and a verification code, then asks the presenter to
 * switch the bound number. The code and submit buttons both go through onClick, which validates
 * the input before calling the presenter. The presenter answers through saveMaData or saveMaData2,
 * which start a 60-second countdown that disables the code button, through setError, which shows a
 * toast, and through mobilechange, which stores the new number under the "tel" preference and
 * closes the screen. The title's right-hand text fetches system settings and, if a support number
 * comes back, offers to call it in a popup.
 */
package com.ixreren.contractor.activity;

import android.Manifest;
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
 * 绑定手机修改
 */
public class BandMobileChangeNextActivity extends BaseActivity<BandMobileChangeIView,BandMobileChangePresenter>implements BandMobileChangeIView{


    /**
     * Bound fields are package-private because the generated binder assigns them directly.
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
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    /**
     * Filled from the server response in saveMaData2 and empty until then.
     */
    String yanCode="";
    /**
     * Kept as a field so onDestroy can cancel the running countdown.
     */
    private TimeCount time;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.to_title_right)
    TextView to_title_right;
    TextView tv_Right;
    /**
     * Handles only what == 1, by hiding the loading dialog; other message codes fall through, and
     * exceptions from hideLoadding are printed rather than thrown.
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
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_mobile_change_next);
        // Binding must come before init, which adds a listener to etYan.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("绑定手机修改");
        showRight("联系客服");
        init();
    }

    @Override
    protected BandMobileChangePresenter initPresenter() {
        return new BandMobileChangePresenter();
    }

    @Override
    public void init() {
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Spreads the typed code over four boxes, one character each, by its current
                // length. For "58", tv1 shows "5", tv2 shows "8", and tv3 and tv4 are cleared. A
                // length above four matches no branch, so the boxes keep their previous text.
                if(etYan.getText().toString().length()==0){
                    tv1.setText("");
                    tv2.setText("");
                    tv3.setText("");
                    tv4.setText("");
                }else if(etYan.getText().toString().length()==1){
                    tv1.setText(etYan.getText().toString());
                    tv2.setText("");
                    tv3.setText("");
                    tv4.setText("");
                }else if(etYan.getText().toString().length()==2){
                    tv1.setText(etYan.getText().toString().substring(0,1));
                    tv2.setText(etYan.getText().toString().substring(1));
                    tv3.setText("");
                    tv4.setText("");
                }else if(etYan.getText().toString().length()==3){
                    tv1.setText(etYan.getText().toString().substring(0,1));
                    tv2.setText(etYan.getText().toString().substring(1,2));
                    tv3.setText(etYan.getText().toString().substring(2));
                    tv4.setText("");
                }else if(etYan.getText().toString().length()==4){
                    tv1.setText(etYan.getText().toString().substring(0,1));
                    tv2.setText(etYan.getText().toString().substring(1,2));
                    tv3.setText(etYan.getText().toString().substring(2,3));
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
        // The dialog is created on the first call and shown again on later calls. Its key listener
        // consumes Back, so the user cannot dismiss it that way while a request runs.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keycode, KeyEvent event) {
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
        // The isShowing guard makes this a no-op when no dialog was created or it is already
        // hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @Override
    public void saveMaData(ResultM data){
        showToast("验证码已发送到您的手机，请注意查收");
        // 60000 ms in steps of 1000 ms: onTick fires about once a second with the time left, and
        // onFinish restores the button after a minute.
        time = new TimeCount(60000, 1000);
        time.start();

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveMaData2(ComMaData data){
        showToast("验证码已发送到您的手机，请注意查收");
        time = new TimeCount(60000, 1000);
        time.start();
        // Unlike saveMaData, this callback also keeps the code returned in the response.
        yanCode=data.getObject();
    }

    public void getData(boolean showLoading) {
        // Posts an empty parameter map to the system-settings endpoint; encodeParameterNoEncrip
        // also receives the stored "tel" preference.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/system_set.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead mInterfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(this,"tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<SystenSetM>(this, true, SystenSetM.class) {
                    @Override
                    public void doWork(SystenSetM data, String isOne) {
                        // Only a non-empty support number opens the call prompt; otherwise the
                        // response causes nothing visible here.
                        if (!TextUtils.isEmpty(data.getData().getCall_us())){
                            ShowPhone(data.getData().getCall_us());
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                    }
                }, true, true);
    }

    private void ShowPhone(final String Phone) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_clear, null);
        final TextView tv_dismiss=(TextView) view.findViewById(R.id.tv_dismiss);
        final TextView tv_clear=(TextView) view.findViewById(R.id.tv_clear);
        TextView tv_pop=(TextView) view.findViewById(R.id.tv_pop);
        tv_pop.setText("是否拨打客服电话？");
        tv_clear.setTextColor(getResources().getColor(R.color.Green));
        // -1 is MATCH_PARENT for both width and height, so the popup fills the space it is shown
        // in.
        final PopupWindow pop = new PopupWindow(view, -1, -1);
        pop.setFocusable(true);
        // Setting a background together with focusable and outside-touchable lets a touch outside
        // or Back dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        //注意要在Android 7.0上用PopupWindow，不能再用showAsDropDown()了，需要用showAtLocation()
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above, the popup is placed at the window's left edge just below
            // viewLine. For example, a window y of 200 and a height of 2 put it at y 202.
            int[] location = new int[2];
            viewLine.getLocationInWindow(location);
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1]+viewLine.getHeight());
        }else {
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
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Phone));
                // If CALL_PHONE is not granted, this click only requests it with request code 1
                // and starts no call.
                if (ActivityCompat.checkSelfPermission(BandMobileChangeNextActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions(BandMobileChangeNextActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }
        });
    }

    @Override
    public void mobilechange(ResultM data) {
        // The new number replaces the stored "tel" value, which later requests such as getData
        // send along.
        PreferencesUtils.putString(this,"tel",zhuceEtPhone.getText().toString());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching tvYan after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's label, clickability and background once the countdown ends.
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setBackgroundResource(R.drawable.ova_switch_cheng);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and grey and shows the whole seconds left. For
            // example, 42500 ms shows "42".
            tvYan.setClickable(false);
            tvYan.setBackgroundResource(R.drawable.ova_switch_grayg);
            tvYan.setText(millisUntilFinished / 1000 + "");

        }
    }

    @OnClick({R.id.tv_yan, R.id.tv_regist,R.id.to_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yan:
                // A code is only requested for a non-empty number that passes isMobileNo;
                // otherwise a toast explains what is wrong.
                if(TextUtils.isEmpty(zhuceEtPhone.getText().toString())){
                    showToast("手机号码不能为空");
                }else if(!isMobileNo(zhuceEtPhone.getText().toString())){
                    showToast("手机号码格式不正确");
                }else{
                    presenter.getYan(this, zhuceEtPhone.getText().toString());
                }
                break;
            case R.id.tv_regist:
                if(TextUtils.isEmpty(zhuceEtPhone.getText().toString())){
                    showToast("手机号码不能为空");
                }else if(!isMobileNo(zhuceEtPhone.getText().toString())){
                    showToast("手机号码格式不正确");
                }else if(TextUtils.isEmpty(etYan.getText().toString())){
                    showToast("验证码不能为空");
                }else {
                    // Sends the old number and old code, read from the "yuanPhone" and "yuanYan"
                    // extras of the intent that started this activity, together with the new
                    // number and code.
                    presenter.mobileChange(this,getIntent().getStringExtra("yuanPhone"),getIntent().getStringExtra("yuanYan"),zhuceEtPhone.getText().toString(),etYan.getText().toString());
                }
                break;
            case R.id.to_title_right:
                // Loads the system settings to get the support number shown in the call popup.
                getData(false);
                break;
        }
    }

}
