/*
 * Lets the user enter a payout account or see the stored one masked. Confirm checks the input is
 * non-empty and has no Chinese characters, then hands it to the presenter. On success the
 * presenter calls saveData, which stores the account, shows the server message and closes the
 * screen. Change only swaps back to the empty form.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.TiXianZhangHuIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.persenter.TiXianZhangHuPresenter;
import com.ixreren.contractor.utils.PreferencesUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen for binding the payout account. It shows the entry form when no "receiptAccount"
 * preference is stored. Otherwise it shows the saved account masked, with a button to change it.
 */
public class TiXianZhangHuActivity extends BaseActivity<TiXianZhangHuIView, TiXianZhangHuPresenter>
        implements TiXianZhangHuIView {
    @Bind(R.id.et_zhanghao)
    EditText etZhanghao;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    @Bind(R.id.lay_weiwan)
    LinearLayout layWeiwan;
    @Bind(R.id.tv_yihao)
    TextView tvYihao;
    @Bind(R.id.tv_gai)
    TextView tvGai;
    @Bind(R.id.lay_yiwan)
    LinearLayout layYiwan;
    /**
     * Filled only when a stored account exists; used just for the masked display.
     */
    String zhangHao = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_zhang_hu);
        ButterKnife.bind(this);
        changeTitle("绑定收款账户");
        transparentStatusBar();
        init();
    }

    @Override
    protected TiXianZhangHuPresenter initPresenter() {
        return new TiXianZhangHuPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void init() {
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "receiptAccount"))) {
            layWeiwan.setVisibility(View.VISIBLE);
            layYiwan.setVisibility(View.GONE);
        } else {
            zhangHao = PreferencesUtils.getString(this, "receiptAccount");
            layWeiwan.setVisibility(View.GONE);
            layYiwan.setVisibility(View.VISIBLE);
            // Keeps the first four characters and appends five stars, e.g. "6222123456" shows
            // "6222*****". Four characters or fewer are shown in full.
            if (zhangHao.length() > 4) {
                tvYihao.setText(zhangHao.substring(0, 4) + "*****");
            } else {
                tvYihao.setText(zhangHao);
            }
        }

    }

    @OnClick({R.id.tv_cer, R.id.tv_gai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cer:
                if (TextUtils.isEmpty(etZhanghao.getText().toString())) {
                    showToast("收款账户不能为空");
                } else if (isHaveHanZi()) {
                    showToast("不能包含中文");
                } else {
                    presenter.setZhangHu(this, etZhanghao.getText().toString());
                }
                break;
            case R.id.tv_gai:
                // Only swaps views and clears the input; the stored account stays until a new one
                // is saved.
                layYiwan.setVisibility(View.GONE);
                layWeiwan.setVisibility(View.VISIBLE);
                etZhanghao.setText("");
                break;
        }
    }
      /*
    判断是否含有中文
     */

    private boolean isHaveHanZi() {
        int c = 0;
        boolean b = false;
        String regEx = "[\\u4e00-\\u9fa5]";
        String aa = etZhanghao.getText().toString();

        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(aa);
        while (m.find()) {
            for (int i = 0; i <= m.groupCount(); i++) {
                c++;
            }
        }
        if (c > 0) {
            b = true;
        }
        return b;

    }

    /**
     * Saving under "receiptAccount" makes init show the masked view the next time the screen opens.
     */
    @Override
    public void saveData(CommonStringM data, String zhanghu) {
        PreferencesUtils.putString(this, "receiptAccount", zhanghu);
        // Shows the message text from the presenter's result before leaving.
        showToast(data.getResult().getMessage());
        finish();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }
}
