/*
 * Shows the detail of one order message, with a button that opens the related order or insurance
 * record. onCreate loads the message through the presenter using the "messageId" extra.
 * saveOrderData caches the result in dataM, records its type, decides whether the button shows and
 * fills the text views. onClick reads the cached data to pick the target screen, so a click before
 * loading finishes does nothing.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.MessageDeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MyMessXQM;
import com.ixreren.contractor.persenter.MessageDePresenter;

public class MessageDeOrderActivity extends BaseActivity<MessageDeIView,MessageDePresenter> implements MessageDeIView {

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_liji)
    TextView tvLiji;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_content)
    TextView tv_content;
    /**
     * The message_type of the loaded message. onClick compares it with "16" to choose the screen
     * to open.
     */
    String messageType="";
    /**
     * The last message passed to saveOrderData. It stays null until loading succeeds, and onClick
     * checks it before using it.
     */
    private MyMessXQM dataM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_de_order);
        // The binder looks up views in the layout set on the line above, so this has to come after
        // setContentView.
        ButterKnife.bind(this);

        transparentStatusBar();
        changeTitle("订单消息");
        presenter.getMessage(this, getIntent().getStringExtra("messageId"));
    }

    @Override
    protected MessageDePresenter initPresenter() {
        return new MessageDePresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {
    }


    /**
     * This only acts once dataM is loaded and has msgInfo. Type "16" opens
     * InsuranceDetailsActivity with insuranceId as the "infoId" extra. Any other type, including
     * the initial "", opens OrderDeNewActivity with orderId as "orderId".
     */
    @OnClick(R.id.tv_liji)
    public void onClick() {
        if(dataM!=null && dataM.getData().getMsgInfo()!=null) {
            if (!messageType.equals("16")) {
                Intent intent = new Intent(this, OrderDeNewActivity.class);
                intent.putExtra("orderId", dataM.getData().getMsgInfo().getOrderId());
                this.startActivity(intent);
            }else{
                Intent intent = new Intent(this, InsuranceDetailsActivity.class);
                intent.putExtra("infoId", dataM.getData().getMsgInfo().getInsuranceId());
                this.startActivity(intent);
            }
        }
    }

    @Override
    public void saveOrderData(MyMessXQM data) {
        dataM = data;
        // Types "22" and "19" hide the button, and every other type shows it. Example: type "16"
        // leaves the button visible, so a click leads to insurance details. This line requires
        // message_type to be non-null, because equals is called on it.
        if(data.getData().getMessage_type().equals("22")||data.getData().getMessage_type().equals("19")){
            tvLiji.setVisibility(View.GONE);
        }else{
            tvLiji.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(data.getData().getTitle())){
            tvTitle.setText(data.getData().getTitle());
        }
        if(!TextUtils.isEmpty(data.getData().getContent())){
            tv_content.setText(data.getData().getContent());
        }
        if(!TextUtils.isEmpty(data.getData().getSendTime())){
        tvDate.setText(data.getData().getSendTime());
        }
        // This is stored after dataM, so by the time the button can be clicked, onClick sees a
        // type and data that belong together.
        messageType = data.getData().getMessage_type();
        // Without msgInfo, only the title, content and date are filled, and onClick does nothing.
        if(data.getData().getMsgInfo()!=null){
        if(!TextUtils.isEmpty(data.getData().getMsgInfo().getSendUserName())) {
            tv_name.setText(data.getData().getMsgInfo().getSendUserName());
        }
        if(!TextUtils.isEmpty(data.getData().getMsgInfo().getOrderTypeName())) {
            tvType.setText(data.getData().getMsgInfo().getOrderTypeName());
        }
        if(!TextUtils.isEmpty(data.getData().getMsgInfo().getAddress())) {
            tvAddress.setText("地点: " + data.getData().getMsgInfo().getAddress());
        }
        if(!TextUtils.isEmpty(data.getData().getMsgInfo().getWorkStartTime())) {
            tvStartTime.setText("施工："+data.getData().getMsgInfo().getWorkStartTime());
        }
        if(!TextUtils.isEmpty(data.getData().getMsgInfo().getPlanWorkEndTime())) {
            tvEndTime.setText("结束："+data.getData().getMsgInfo().getPlanWorkEndTime());
        }
        if(!TextUtils.isEmpty(data.getData().getMsgInfo().getWorkDays())) {
            tvNum.setText("共"+data.getData().getMsgInfo().getWorkDays()+"天");
        }
        if(!TextUtils.isEmpty(data.getData().getMsgInfo().getOrderId())) {
            tvOrder.setText("订单号:" + data.getData().getMsgInfo().getOrderId());
        }
        }
    }
}
