/*
 * Screen for checking the new administrator's phone. onCreate inflates the layout, binds the
 * views, sets the title and the right-hand label, and then init puts a click listener on the
 * title-bar right view. Clicks on tv_cer reach onClick through the generated binder instead.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.CommonPresenter;

//权限移交人验证
public class PermissionTransferFinishActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.tv_tishi)
    TextView tvTishi;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    /**
     * Separate from tvCer: this field holds the title-bar right view found in init, not the
     * layout's tv_cer view.
     */
    TextView tv_Cer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_transfer_finish);
        // bind must come after setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        changeTitle("新管理员手机验证");
        showRight("确定");
        init();
    }

    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void init() {
        tv_Cer = (TextView) findViewById(R.id.to_title_right);
        tv_Cer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @OnClick(R.id.tv_cer)
    public void onClick() {
    }
}
