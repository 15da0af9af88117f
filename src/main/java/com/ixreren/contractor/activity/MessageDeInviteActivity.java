/*
 * Shows the detail of one invite-type order message. onCreate inflates the layout, binds the views
 * and asks the presenter to load the message whose id came in the launching Intent. The presenter
 * then calls back through the view interface: saveOrderData fills the text views, and setError
 * shows a toast. Each text view keeps its layout text unless the loaded value for it is non-empty.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MessageDeInviteIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MyMessXQM;
import com.ixreren.contractor.persenter.MessageDeInvitePresenter;

public class MessageDeInviteActivity extends BaseActivity<MessageDeInviteIView,MessageDeInvitePresenter> implements MessageDeInviteIView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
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
    /**
     * This is the message_type of the last loaded message. It is empty until saveOrderData runs,
     * and it is only written, never read, in this class.
     */
    String messageType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_de_invite);
        // This must follow setContentView, because the binder looks the ids up in the inflated
        // layout and throws for any id that is missing.
        ButterKnife.bind(this);

        transparentStatusBar();
        changeTitle("订单消息");
        // The "messageId" extra is passed through as is, so a missing extra reaches the presenter
        // as null.
        presenter.getMessage(this, getIntent().getStringExtra("messageId"));
    }

    @Override
    protected MessageDeInvitePresenter initPresenter() {
        return new MessageDeInvitePresenter();
    }

    /**
     * The loading hooks are empty, so no progress indicator appears while the message loads.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {
    }

    /**
     * This expects data and data.getData() to be non-null, because both are dereferenced without
     * checks. A null or empty string leaves that view's existing text. If msgInfo is null, the
     * whole order block is skipped and only the title, date and content can change. Example:
     * workDays "3" is shown as "共3天", and orderId "A1" is shown as "订单号：A1".
     */
    @Override
    public void saveOrderData(MyMessXQM data) {
        if(!TextUtils.isEmpty(data.getData().getTitle())) {
            tvTitle.setText(data.getData().getTitle());
        }
        if(!TextUtils.isEmpty(data.getData().getSendTime())) {
            tvDate.setText(data.getData().getSendTime());
        }
        if(!TextUtils.isEmpty(data.getData().getContent())) {
            tvContent.setText(data.getData().getContent());
        }
        messageType = data.getData().getMessage_type();
        if(data.getData().getMsgInfo()!=null){
            if(!TextUtils.isEmpty(data.getData().getMsgInfo().getSendUserName())) {
                tvName.setText(data.getData().getMsgInfo().getSendUserName());
            }
            if(!TextUtils.isEmpty(data.getData().getMsgInfo().getOrderTypeName())) {
                tvType.setText(data.getData().getMsgInfo().getOrderTypeName());
            }
            if(!TextUtils.isEmpty(data.getData().getMsgInfo().getAddress())) {
                tvAddress.setText("地点: "+data.getData().getMsgInfo().getAddress());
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
                tvOrder.setText("订单号："+data.getData().getMsgInfo().getOrderId());
            }
        }
    }

    /**
     * The presenter's error text is shown as a toast, and the views are left as they are.
     */
    @Override
    public void setError(String msg) {
        showToast(msg);
    }
}
