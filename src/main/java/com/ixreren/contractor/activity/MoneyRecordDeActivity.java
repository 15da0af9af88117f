/*
 * Shows the detail of one money record. The Intent's "type" extra chooses the title, the sign of
 * the amount and which field fills the payment line, and its "id" extra names the record the
 * presenter fetches. onCreate binds the views and sets the title through init before requesting
 * the detail. The presenter replies through saveMoneyRecordDe or setError.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MoneyRecordDeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MoneyRecordDeM;
import com.ixreren.contractor.persenter.MoneyRecordDePresenter;

public class MoneyRecordDeActivity extends BaseActivity<MoneyRecordDeIView, MoneyRecordDePresenter>
        implements MoneyRecordDeIView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cost_money)
    TextView tvCostMoney;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.pay_type)
    TextView payType;
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.tv_buy_some)
    TextView tvBuySome;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_record_de);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        // The id extra is passed as is; the title was already chosen by init before this request
        // goes out.
        presenter.getDetail(this, getIntent().getStringExtra("id"));
    }

    @Override
    protected MoneyRecordDePresenter initPresenter() {
        return new MoneyRecordDePresenter();
    }

    @Override
    public void init() {
        // Types 1 to 4 select the recharge, call-card purchase, withdrawal and wage titles; any
        // other value leaves the screen title and tvTitle unchanged.
        if (getIntent().getStringExtra("type").equals("1")) {
            changeTitle("充值详情");
            tvTitle.setText("充值");
        } else if (getIntent().getStringExtra("type").equals("2")) {
            changeTitle("通话卡详情");
            tvTitle.setText("通话卡购买");
        } else if (getIntent().getStringExtra("type").equals("3")) {
            changeTitle("提款详情");
            tvTitle.setText("提现");
        } else if (getIntent().getStringExtra("type").equals("4")) {
            changeTitle("工资详情");
            tvTitle.setText("工资");
        }

        if (getIntent().getStringExtra("type").equals("2")) {
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {


    }

    @Override
    public void saveMoneyRecordDe(MoneyRecordDeM data) {
        if (getIntent().getStringExtra("type").equals("1")) {
            // Recharge and wage (types 1 and 4) get a plus sign, card purchase and withdrawal (2
            // and 3) a minus; an amount of 50 with type 3 shows "-50", and other types leave
            // tvCostMoney as laid out.
            tvCostMoney.setText("+" + data.getObject().getAmount());
        } else if (getIntent().getStringExtra("type").equals("2")) {
            tvCostMoney.setText("-" + data.getObject().getAmount());
        } else if (getIntent().getStringExtra("type").equals("3")) {
            tvCostMoney.setText("-" + data.getObject().getAmount());
        } else if (getIntent().getStringExtra("type").equals("4")) {
            tvCostMoney.setText("+" + data.getObject().getAmount());
        }

        tvDate.setText(data.getObject().getCreateDate());

        // Recharges and card purchases show the record's body, withdrawals its alipay value, and
        // wages leave payType as laid out.
        if (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2")) {
            payType.setText(data.getObject().getBody());

        } else if (getIntent().getStringExtra("type").equals("3")) {
            payType.setText(data.getObject().getAlipay());

        }

    }

    @Override
    public void setError(String msg) {
        // A failed request only shows the message as a toast; the detail views keep whatever they
        // held.
        showToast(msg);


    }

}
