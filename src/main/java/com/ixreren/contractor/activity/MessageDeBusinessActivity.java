/*
 * Shows the detail of one message, identified by the "messageId" intent extra passed to the
 * presenter's getMesage. saveBusinessData, the view-interface callback, fills in the title, time,
 * content and sender, then sets the two status views from the business status and the message
 * type. The activity registers with EventBus in onCreate and unregisters in onDestroy. The fetch
 * runs in both onCreate and onResume, so the first display requests the detail twice and every
 * return to the screen requests it again.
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

import com.ixreren.contractor.IView.MeessageDeBussioneeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.MyMessXQM;
import com.ixreren.contractor.persenter.MessageDeBusinessPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageDeBusinessActivity extends BaseActivity<MeessageDeBussioneeIView, MessageDeBusinessPresenter> implements MeessageDeBussioneeIView {
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_yipizun)
    TextView tvYipizun;
    @Bind(R.id.tv_liji)
    TextView tvLiji;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    String message_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_de_business);
        ButterKnife.bind(this);
        transparentStatusBar();
        // This registration is paired with unregister in onDestroy; while registered, onEventBus
        // receives MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);
        changeTitle("组织消息");

        init();
        presenter.getMesage(this, getIntent().getStringExtra("messageId"));
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected MessageDeBusinessPresenter initPresenter() {
        return new MessageDeBusinessPresenter();
    }


    @Override
    public void init() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isShenQingChange) {
        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume; on first launch this repeats the request already made in
        // onCreate.
        presenter.getMesage(this, getIntent().getStringExtra("messageId"));

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveBusinessData(MyMessXQM data) {
        Logger.i("Message++", data.toString());
        // Kept in a field because both the status switch and the check after it depend on it.
        message_type = data.getData().getMessage_type();
        // Each text is set only when its value is non-empty, so an empty value leaves the layout's
        // existing text in place.
        if (!TextUtils.isEmpty(data.getData().getTitle())) {
            tvTitle.setText(data.getData().getTitle());
        }

        if (!TextUtils.isEmpty(data.getData().getSendTime())) {
            tvDate.setText(data.getData().getSendTime());
        }
        if (!TextUtils.isEmpty(data.getData().getContent())) {
            tvContent.setText(data.getData().getContent());
        }
        if (data.getData().getMsgInfo() != null && !TextUtils.isEmpty(data.getData().getMsgInfo().getSendUserName())) {
            tvName.setText(data.getData().getMsgInfo().getSendUserName());
        }
        //按钮的状态为0代表未响应,为1代表已处理,为2代表已拒绝
        if (!TextUtils.isEmpty(data.getData().getBusStatus())) {
            // Example: busStatus "1" with message_type "21" shows tvYipizun in green with the
            // approved text and hides tvLiji; a status other than "0" to "2" leaves both views as
            // they were.
            switch (data.getData().getBusStatus()) {
                //未处理
                case "0":
                    tvYipizun.setVisibility(View.GONE);
                    tvLiji.setVisibility(View.VISIBLE);
                    break;
                //已同意
                case "1":
                    if ("21".equals(message_type)) {
                        tvYipizun.setVisibility(View.VISIBLE);
                        tvYipizun.setText("已批准");
                        tvYipizun.setTextColor(getResources().getColor(R.color.greeng));
                        tvLiji.setVisibility(View.GONE);
                    } else {
                        tvYipizun.setVisibility(View.VISIBLE);
                        tvYipizun.setText("已同意");
                        tvYipizun.setTextColor(getResources().getColor(R.color.greeng));
                        tvLiji.setVisibility(View.GONE);
                    }
                    break;
                //已拒绝
                case "2":
                    tvYipizun.setVisibility(View.VISIBLE);
                    tvYipizun.setText("已拒绝");
                    tvLiji.setVisibility(View.GONE);
                    break;
            }
        }

        // Runs after the switch so that type "32" overrides it; for example, status "0" first
        // shows tvLiji, and then this hides both views.
        if ("32".equals(message_type)) {
            changeTitle("系统消息");
            tvYipizun.setVisibility(View.GONE);
            tvLiji.setVisibility(View.GONE);
        } else {
            changeTitle("组织消息");
        }
    }

    @OnClick({R.id.tv_yipizun, R.id.tv_liji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yipizun:
                // Tapping the status view does nothing; only tv_liji navigates, and it passes
                // isFromDetail=1 to PersonManaActivity.
                break;
            case R.id.tv_liji:
                Intent intent = new Intent(this, PersonManaActivity.class);
                intent.putExtra("isFromDetail",1);
                startActivity(intent);
                break;
        }
    }
}
