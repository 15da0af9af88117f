/*
 * Shows the detail of one withdrawal record, chosen by the "id" intent extra. onCreate inflates
 * the layout, binds the views and asks the presenter to load the record. Two MoneyTiXianDeIView
 * callbacks then act on the screen: saveData fills it from a MoneyRecordDeM, and setError shows a
 * toast. The record's status string decides the amount sign, the text color, the title and whether
 * the error block is shown.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MoneyTiXianDeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MoneyRecordDeM;
import com.ixreren.contractor.persenter.MoneyTiXianDePresenter;

public class MoneyTiXianDeActivity extends BaseActivity<MoneyTiXianDeIView, MoneyTiXianDePresenter> implements MoneyTiXianDeIView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cost_money)
    TextView tvCostMoney;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.pay_zhanghao)
    TextView payHao;
    @Bind(R.id.pay_result)
    TextView payResult;
    @Bind(R.id.tv_error)
    TextView tvError;
    @Bind(R.id.lay_error)
    LinearLayout layError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_ti_xian_de);
        // Binding must come after setContentView, because the binder searches the inflated layout
        // and fails on any missing id.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("提现详情");
        // The "id" extra is passed as read; a missing extra arrives as null.
        presenter.getData(this, this.getIntent().getStringExtra("id"));
    }

    @Override
    protected MoneyTiXianDePresenter initPresenter() {
        return new MoneyTiXianDePresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveData(MoneyRecordDeM data) {
        // Only the first three characters of the account are kept, then four asterisks are
        // appended; an account "abcdefgh" shows as the prefix followed by "abc****".
        payHao.setText("支付宝：" + data.getObject().getAlipay().substring(0, 3) + "****");
        tvDate.setText(data.getObject().getCreateDate());
        // Statuses "1", "2" and "3" each set the amount, color, title and result. Any other status
        // leaves those views and layError as the layout defined them.
        if (data.getObject().getStatus().equals("1")) {
            // The amount string is parsed as a double and formatted to two decimals; an amount of
            // "100" becomes "-100.00元", and only status "1" gets the leading minus.
            tvCostMoney.setText("-" + String.format("%.2f", Double.valueOf(data.getObject().getAmount())) + "元");
            tvCostMoney.setTextColor(getResources().getColor(R.color.ChengHong));
            layError.setVisibility(View.GONE);
            tvTitle.setText("提现成功");
            payResult.setText("提现成功");
        } else if (data.getObject().getStatus().equals("2")) {
            tvCostMoney.setText(String.format("%.2f", Double.valueOf(data.getObject().getAmount())) + "元");
            tvCostMoney.setTextColor(getResources().getColor(R.color.black));
            layError.setVisibility(View.GONE);
            tvTitle.setText("提现申请中");
            payResult.setText("提现申请中");
        } else if (data.getObject().getStatus().equals("3")) {
            tvCostMoney.setText(String.format("%.2f", Double.valueOf(data.getObject().getAmount())) + "元");
            tvCostMoney.setTextColor(getResources().getColor(R.color.Font_biaoqian));
            // Only status "3" makes the error block visible; the other two branches hide it.
            layError.setVisibility(View.VISIBLE);
            tvTitle.setText("提现失败");
            payResult.setText("提现失败");
            // A null or empty errorLog falls back to the fixed message, so the error line is never
            // left blank in this branch.
            if (!TextUtils.isEmpty(data.getObject().getErrorLog())) {
                tvError.setText(data.getObject().getErrorLog());
            } else {
                tvError.setText("账户或姓名不匹配");
            }
        }
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }


}
