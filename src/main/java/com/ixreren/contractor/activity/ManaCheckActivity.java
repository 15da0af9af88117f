/*
 * Runs a verification-code screen. Text typed into a hidden-style `EditText` is mirrored, one
 * character per box, into four `TextView`s. A tap on `tv_yan` asks the presenter to send a code to
 * the number shown in `tvPhone`. `setTime`, reached through `ManaCheckIView`, starts a 120-second
 * countdown that disables and relabels `tv_yan` until it ends. The `time` field links `setTime`
 * and `onDestroy`, which cancels any running countdown so no tick touches the views after the
 * activity is gone.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.ManaCheckIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.ManaCheckPresenter;

import net.grobas.view.PolygonImageView;

public class ManaCheckActivity extends BaseActivity<ManaCheckIView, ManaCheckPresenter> implements ManaCheckIView {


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
     * Null until `setTime` first runs, which is why `onDestroy` checks it before cancelling.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mana_check);
        // Binding must happen before `init`, because the text watcher added there reads `etYan`
        // and writes `tv1` to `tv4`.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected ManaCheckPresenter initPresenter() {
        return new ManaCheckPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void init() {
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full text rather than the changed span `s` and redistributes
                // it. For example, text "ab" puts "a" in `tv1` and "b" in `tv2`, and clears `tv3`
                // and `tv4`.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ploygonImage, R.id.tv_yan})
    public void onClick(View view) {
        // Only `tv_yan` has an action; a click on the polygon image reaches this switch and falls
        // through to `default`.
        switch (view.getId()) {
            case R.id.tv_yan:
                // Sends whatever `tvPhone` currently displays; nothing in this class sets that
                // text.
                presenter.getYan(this, tvPhone.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setTime() {
        showToast("验证码已发送到您的手机，请注意查收");
        // 120000 ms in total with a tick every 1000 ms. A tick at 119500 ms remaining shows
        // "(119)" because `onTick` uses integer division.
        time = new TimeCount(120000, 1000);//构造CountDownTimer对象
        time.start();//开始计时
    }

    /**
     * A non-static inner class, so it keeps a reference to the activity and writes to `tvYan`
     * until it is cancelled or finishes.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores clickability so the user can ask for another code once the countdown ends.
            tvYan.setText("重新验证");
            tvYan.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickability is switched off on every tick, so taps during the countdown cannot
            // request a second code.
            tvYan.setClickable(false);
            tvYan.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }

}
