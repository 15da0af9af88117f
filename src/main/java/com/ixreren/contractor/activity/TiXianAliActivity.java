/*
 * Collects a holder name and an account number for a withdrawal of the amount passed in the
 * "money" extra, asks for a password in a bottom dialog, and hands all four values to the
 * presenter's tiXian call. When the presenter reports success through saveTiXianData, the activity
 * sets the shared Const.isTixian flag and closes, which makes TiXianActivity.onStart repeat its
 * apply request.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.TiXianAliIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.persenter.TiXianAliPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PopupWindowPassBottomUtils;

import java.util.Locale;

public class TiXianAliActivity extends BaseActivity<TiXianAliIView, TiXianAliPresenter> implements TiXianAliIView {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_zhanghao)
    EditText etZhanghao;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_ali);
        ButterKnife.bind(this);
        changeTitle("支付宝提现");
        transparentStatusBar();
        init();
    }

    @Override
    protected TiXianAliPresenter initPresenter() {
        return new TiXianAliPresenter();
    }


    @Override
    public void init() {
        // The extra must hold a parseable number. Locale.US keeps a dot as the separator whatever
        // the device locale, so "300" becomes "300.00", and this formatted string is what is later
        // sent to tiXian.
        money = getIntent().getStringExtra("money");
        money = String.format(Locale.US, "%.2f", Double.valueOf(money));
        tvMoney.setText("提现金额：" + money);
    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveTiXianData(CommonStringM data) {
        showToast(data.getResult().getMessage());
        Const.isTixian = true;
        finish();
    }


    @OnClick(R.id.tv_cer)
    public void onClick() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("姓名不能为空");
        } else if (TextUtils.isEmpty(etZhanghao.getText().toString())) {
            showToast("账号不能为空");
        } else {
            PopupWindowPassBottomUtils.getInstance().getPersonDialog(TiXianAliActivity.this, new PopupWindowPassBottomUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork(int shareType) {

                }

                @Override
                public void doBack() {

                }

                // Only this callback acts, and it reads the name and account again at the moment
                // the password is entered.
                @Override
                public void doWork(String pass) {
                    presenter.tiXian(TiXianAliActivity.this, etName.getText().toString(), etZhanghao.getText().toString(), money, pass);
                }
            });
        }
    }
}
