/*
 * Shows a payment list screen. onCreate sets the layout, binds the views, sets the title and a
 * right-hand title action, then calls init. init fills layMoney with one inflated row per
 * PayListBean in list, which addList builds just before the rows are drawn. A click on the left
 * bottom button opens RechargeActivity.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.PayListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.PayListBean;
import com.ixreren.contractor.persenter.PayListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivity<PayListIView,PayListPresenter> implements PayListIView{

    @Bind(R.id.lay_money)
    LinearLayout layMoney;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_zhangyue)
    TextView tvZhangyue;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @Bind(R.id.tv_bottom_right)
    TextView tvBottomRight;
    /**
     * Right-hand title text found by id in init rather than bound, so it is null until init runs.
     */
    TextView tv_Right;
    private List<PayListBean> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list);
        // Binding must follow setContentView so the ids resolve in the layout just set, and it
        // must precede init, which adds rows to layMoney.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("支付清单");
        showRight("取消支付");
        init();
    }

    @Override
    protected PayListPresenter initPresenter() {
        return new PayListPresenter();
    }

    @Override
    public void init() {
        tv_Right= (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        addList();
        // Each entry becomes its own row, appended to layMoney in list order; with addList's four
        // entries the container gets four rows, and an empty list leaves it empty.
        for(int i=0;i<list.size();i++){
            // With a null parent, the row root's layout params from XML are not applied before
            // addView.
            View view=LayoutInflater.from(this).inflate(R.layout.view_paylist_pay,null);
        TextView tv_name= (TextView) view.findViewById(R.id.tv_name);
        TextView tv_money= (TextView) view.findViewById(R.id.tv_money);
        tv_name.setText(list.get(i).getName());
        // The money string gets the unit appended, so "500" displays as 500元.
        tv_money.setText(list.get(i).getMoney()+"元");
        layMoney.addView(view);
        }

    }
    private void addList(){
        for(int i=0;i<4;i++){
        PayListBean bean=new PayListBean();
        bean.setName("张三");
        bean.setMoney("500");
            list.add(bean);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
    @OnClick({R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_left:
                //充值界面
                startActivity(new Intent(this,RechargeActivity.class));
                break;

        }
    }
}
