/*
 * Builds the screen from the intent extras alone, with no request on opening, then sends changes
 * through the presenter. A tap on the avatar runs the picture picker, whose result is uploaded; a
 * tap on the years opens a year dialog whose chosen value is sent. The presenter reports back
 * through changeData and saveLogoData, which redraw the changed part, or setError, which toasts
 * the message.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixreren.contractor.IView.ManageInfoIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ManaInfoM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.model.UpdateLogo;
import com.ixreren.contractor.persenter.ManageInfoPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PopupWindowCongYeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 个人信息: the manager's avatar, name, phone and years in the trade, passed in as the extras
 * workerHeadImg, workerName, workerTel and cy_year. The years can be changed in a dialog and the
 * avatar by picking a picture; either change sets Const.isMana so the account screen reloads.
 */
public class ManagerInfoActivity extends BaseActivity<ManageInfoIView, ManageInfoPresenter> implements ManageInfoIView, View.OnClickListener {

    /**
     * Redrawn by showHead, both from the extra and after an upload.
     */
    private ImageView ivHead;
    /**
     * Redrawn by showYear from the extra and after a change; it is also the tap target for the
     * year dialog.
     */
    private TextView tvYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_info);
        changeTitle("个人信息");
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvYear = (TextView) findViewById(R.id.tv_year);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("workerName"));
        ((TextView) findViewById(R.id.tv_phone)).setText(getIntent().getStringExtra("workerTel"));
        showYear(getIntent().getStringExtra("cy_year"));
        showHead(getIntent().getStringExtra("workerHeadImg"));
        ivHead.setOnClickListener(this);
        tvYear.setOnClickListener(this);
    }

    @Override
    protected ManageInfoPresenter initPresenter() {
        return new ManageInfoPresenter();
    }

    private void showYear(String year) {
        // A missing value shows nothing, otherwise the unit is appended: "5" shows as "5年".
        tvYear.setText(year == null ? "" : year + "年");
    }

    private void showHead(String url) {
        // The same default image shows while the avatar loads and when loading fails.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang);
        Glide.with(this).load(url).apply(options).into(ivHead);
    }

    @Override
    public void onClick(View v) {
        // The avatar and the years are the only views given this listener, so any tap that is not
        // on the avatar opens the year dialog.
        if (v.getId() == R.id.iv_head) {
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE).forResult(PictureConfig.CHOOSE_REQUEST);
            return;
        }
        // Only doWork with a value sends a change; the back callback and the plain doWork do
        // nothing here.
        PopupWindowCongYeUtils.getInstance().getCommonDialog(this, 0, new PopupWindowCongYeUtils.PopupYearWindowCallBack() {
            @Override
            public void doBack() {
            }

            @Override
            public void doWork(String age) {
                presenter.changePersonInfo(ManagerInfoActivity.this, "", age);
            }

            @Override
            public void doWork() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                LocalMedia media = list.get(0);
                // Uses the compressed copy whenever the picker gives a non-null one, and the
                // original path otherwise.
                String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                presenter.UpLoadImg(this, new File(path));
            }
        }
    }

    @Override
    public void changeData(ResultM data, String num) {
        showToast("修改成功");
        // Shows the value that was sent, passed back as num, rather than one read from the
        // response.
        showYear(num);
        Const.isMana = true;
    }

    @Override
    public void saveLogoData(UpdateLogo data) {
        // The response's object is taken as the new avatar URL and loaded straight into the view.
        showHead(data.getObject());
        Const.isMana = true;
    }

    @Override
    public void saveData(ManaInfoM data) {

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
