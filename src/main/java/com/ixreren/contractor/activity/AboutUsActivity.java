/*
 * Shows the app version and an about-us text. onCreate inflates the layout and binds the views,
 * then asks the presenter for the text, which comes back through saveData or setError. Binding
 * must finish before tvBanben is used.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.AboutUsIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.AboutUsM;
import com.ixreren.contractor.persenter.AboutUsPresenter;
import com.ixreren.contractor.utils.Tools;

/**
 * @ClassName: AboutUsActivity
 * @Description: 关于我们
 */

public class AboutUsActivity extends BaseActivity<AboutUsIView, AboutUsPresenter> implements AboutUsIView {

    @Bind(R.id.tv_banben)
    TextView tvBanben;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("关于我们");
        // The label is the fixed prefix "版本：V" followed by whatever Tools.getVersion returns for
        // this context.
        tvBanben.setText("版本："+"V"+ Tools.getVersion(this));

        presenter.getUs(this);

    }

    @Override
    protected AboutUsPresenter initPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveData(AboutUsM data) {
        // Puts the model's getData string into the content view unchanged.
        tvContent.setText(data.getData());
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }
}
