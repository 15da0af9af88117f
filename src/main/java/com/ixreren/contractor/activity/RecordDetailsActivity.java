/*
 * Shows the details of one usage record: the id from the "infoId" extra is passed to
 * RecordDetailsPresenter.getRDList, and setErrorData is the one callback that fills the bound text
 * views. It also makes layRecordXianqin open OrderDeNewActivity for that record's order. The
 * remaining view callbacks are empty.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.RecordDetailsIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.RecordDetailsM;
import com.ixreren.contractor.persenter.RecordDetailsPresenter;
import com.ixreren.contractor.share.Const;

import org.greenrobot.eventbus.EventBus;

public class RecordDetailsActivity extends BaseActivity<RecordDetailsIView, RecordDetailsPresenter> implements RecordDetailsIView {
    @Bind(R.id.tv_record_baoxiaocishu)
    TextView tvRecordBaoxiaocishu;
    @Bind(R.id.tv_record_chuanjian)
    TextView tvRecordChuanjian;
    @Bind(R.id.tv_record_fukuan)
    TextView tvRecordFukuan;
    @Bind(R.id.tv_record_xiaofei)
    TextView tvRecordXiaofei;
    @Bind(R.id.tv_record_leixin)
    TextView tvRecordLeixin;
    @Bind(R.id.tv_record_dindanhao)
    TextView tvRecordDindanhao;
    @Bind(R.id.tv_record_shigonshijian)
    TextView tvRecordShigonshijian;
    @Bind(R.id.tv_record_jiesushij)
    TextView tvRecordJiesushij;
    @Bind(R.id.tv_record_tianshu)
    TextView tvRecordTianshu;
    @Bind(R.id.tv_record_xianxidz)
    TextView tvRecordXianxidz;
    @Bind(R.id.tv_record_shigorenshu)
    TextView tvRecordShigorenshu;
    @Bind(R.id.tv_record_baoxianrenshu)
    TextView tvRecordBaoxianrenshu;
    @Bind(R.id.lay_record_xianqin)
    LinearLayout layRecordXianqin;

    /**
     * Replaced in init by the intent extra, which is null when "infoId" is absent.
     */
    private String orderId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        transparentStatusBar();
        showTitle();
        // Binding comes after setContentView so the ids resolve, and init must run before
        // getRDList, which reads orderId.
        ButterKnife.bind(this);
        changeTitle("使用记录");
        init();
        presenter.getRDList(this,orderId,true);
    }

    @Override
    protected RecordDetailsPresenter initPresenter() {
        return new RecordDetailsPresenter();
    }

    @Override
    public void init() {
        orderId = getIntent().getStringExtra("infoId");
    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setErrorData(final RecordDetailsM data) {
        // Every getter chain assumes getData() and getOrderInfo() are non-null. exchange_num feeds
        // both tvRecordBaoxiaocishu and tvRecordXiaofei with a 次 suffix; the two people counts get
        // 人, e.g. 3 becomes "3人".
        tvRecordBaoxiaocishu.setText(data.getData().getExchange_num()+"次");
        tvRecordChuanjian.setText(data.getData().getUsedTime());
        tvRecordFukuan.setText(data.getData().getPayWay());
        tvRecordXiaofei.setText(data.getData().getExchange_num()+"次");
        tvRecordLeixin.setText(data.getData().getOrderInfo().getOrderType());
        tvRecordDindanhao.setText(data.getData().getOrderInfo().getOrderId());
        tvRecordShigonshijian.setText(data.getData().getOrderInfo().getWorkStartTime());
        tvRecordJiesushij.setText(data.getData().getOrderInfo().getWorkEndTime());
        tvRecordTianshu.setText(data.getData().getOrderInfo().getWorkDays());
        tvRecordXianxidz.setText(data.getData().getOrderInfo().getAddress());
        tvRecordShigorenshu.setText(data.getData().getOrderInfo().getWorkPeopleNum()+"人");
        tvRecordBaoxianrenshu.setText(data.getData().getOrderInfo().getBxPeopleNum()+"人");
        // Each call replaces any earlier listener, so a click always uses the data from the latest
        // call.
        layRecordXianqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =  new Intent(RecordDetailsActivity.this,OrderDeNewActivity.class);
                intent.putExtra("orderId",data.getData().getOrderInfo().getOrderId());
                startActivity(intent);
                // The CompanyManagerChange event is posted right after the detail screen is
                // started; nothing in this class subscribes to it.
                EventBus.getDefault().post(new MessageEvent(Const.CompanyManagerChange));
            }
        });
    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setFinally() {

    }

    @Override
    public void saveRecordData(String isRefresh, RecordDetailsM data) {

    }


}
