/*
 * Shows the detail of one system message. onCreate binds the views and asks the presenter for the
 * message named by the "messageId" extra. saveSystemData then sets the screen title from the
 * message type and fills the title, content and date wherever the values are non-empty.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.MessageDeSystemIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MyMessXQM;
import com.ixreren.contractor.persenter.MessageDeSystemPresenter;

public class MessageDeSystemActivity extends BaseActivity<MessageDeSystemIView,MessageDeSystemPresenter> implements MessageDeSystemIView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_de_system);
        // The binder reads ids from the layout inflated just before, so this has to come after
        // setContentView.
        ButterKnife.bind(this);

        transparentStatusBar();

        init();
        presenter.getSystemDetail(this, getIntent().getStringExtra("messageId"));
    }

    @Override
    protected MessageDeSystemPresenter initPresenter() {
        return new MessageDeSystemPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {
    }


    @Override
    public void saveSystemData(MyMessXQM data) {
        // The screen title is set here, after loading, and not in onCreate. Type "19" gets the
        // order-message title. Any other type, including empty or null, gets the system-message
        // title.
        if(!TextUtils.isEmpty(data.getData().getMessage_type()) && "19".equals(data.getData().getMessage_type())) {
            changeTitle("订单消息");
        } else {
            changeTitle("系统消息");
        }

        // Empty or null fields keep the layout's own text.
        if(!TextUtils.isEmpty(data.getData().getTitle())) {
            tvTitle.setText(data.getData().getTitle());
        }

        if(!TextUtils.isEmpty(data.getData().getContent())) {
            tvContent.setText(data.getData().getContent());
        }

        if(!TextUtils.isEmpty(data.getData().getSendTime())) {
            tvDate.setText(data.getData().getSendTime());
        }

    }
}
