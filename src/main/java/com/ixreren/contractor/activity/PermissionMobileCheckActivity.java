/*
 * Checks a phone number with a verification code. Tapping tv_yan asks the presenter for a code for
 * the number in tvPhone, and saveMaData starts a 60 second countdown that locks that label. Text
 * typed into etYan is mirrored one character per box. Once a code is entered, the title's right
 * action shows the loading dialog, and two seconds later a Handler message hides it and calls
 * setSuccess. onDestroy cancels the countdown.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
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

import com.ixreren.contractor.IView.PermissionMobileCheckIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CommonDataM;
import com.ixreren.contractor.persenter.PermissionMobileCheckPresenter;
import com.ixreren.contractor.view.CustomProgress;

import net.grobas.view.PolygonImageView;

public class PermissionMobileCheckActivity extends BaseActivity<PermissionMobileCheckIView,PermissionMobileCheckPresenter> implements PermissionMobileCheckIView{

    @Bind(R.id.ploygonImage)
    PolygonImageView ploygonImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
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
    /**
     * Right-hand title text used as the confirm action; found by id in init, so it is null before
     * init runs.
     */
    TextView tv_Cer;
    /**
     * Countdown for the send-code label; null until saveMaData first runs.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_mobile_check);
        // Binding must precede init, which attaches a watcher to etYan and reads the digit boxes.
        ButterKnife.bind(this);
        changeTitle("新管理员手机验证");
        showRight("确定");
        init();
    }

    @Override
    protected PermissionMobileCheckPresenter initPresenter() {
        return new PermissionMobileCheckPresenter();
    }

    @Override
    public void init() {
        tv_Cer= (TextView) findViewById(R.id.to_title_right);
        tv_Cer.setTextColor(getResources().getColor(R.color.Lan));
        tv_Cer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code only shows a toast; any non-empty text, whatever its length,
                // starts the loading dialog and the delayed message.
                if(TextUtils.isEmpty(etYan.getText().toString())){
                    showToast("验证码不能为空");
                }else {
                    showLoadding();
                    // Message what 1 is the only case handleMessage acts on; it arrives about 2000
                    // ms later on the thread that owns handler_SCroller.
                    handler_SCroller.sendEmptyMessageDelayed(1,2000);
                }
            }
        });
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit splits the current text into one character per box: for "123", tv1
                // gets "1", tv2 "2", tv3 "3" and tv4 is cleared. Text longer than four characters
                // matches no branch, so the boxes keep their last values.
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
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private Handler handler_SCroller = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // An exception from hiding the dialog or from setSuccess is printed and
                    // swallowed, so it does not escape handleMessage.
                    try {
                        hideLoadding();
                        setSuccess();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
            }
        }
    };

    @Override
    public void showLoadding() {
        // The dialog is built once and kept in dialog_Loading: the first call creates it through
        // CustomProgress, and later calls show the same instance again. Its key listener consumes
        // BACK, so that key cannot close it.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new android.content.DialogInterface.OnKeyListener(){
                @Override
                public boolean onKey(android.content.DialogInterface dialog, int keyCode,KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return  false;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Checking both null and isShowing makes this do nothing before the dialog exists or when
        // it is already hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }

    }
    @OnClick({R.id.tv_yan, R.id.ploygonImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ploygonImage:
                break;
            case R.id.tv_yan:
                // The code is requested for whatever number tvPhone displays at the time of the
                // click.
                presenter.getYan(this,tvPhone.getText().toString());
                break;
        }
    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void saveMaData(CommonDataM data) {
        showToast("验证码已发送到您的手机，请注意查收");
        // 60000 ms in total with 1000 ms ticks gives about 60 onTick calls, counting the label
        // down from about 60 before onFinish enables it again.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            // Cancelling stops further ticks, so onTick and onFinish do not touch tvYan after this
            // screen is destroyed.
            time.cancel();
        }
        super.onDestroy();
    }
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When time runs out the label returns to its request text, becomes clickable and gets
            // its active background.
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setBackgroundResource(R.drawable.ova_switch_cheng);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // While counting, the label is unclickable and grey and shows the remaining whole
            // seconds: 45300 ms left displays 45.
            tvYan.setClickable(false);
            tvYan.setBackgroundResource(R.drawable.ova_switch_grayg);
            tvYan.setText("重新发送(" + millisUntilFinished / 1000 + ")");// 时候显示提示的秒数
        }
    }
}
