/*
 * Loads the card through the presenter as soon as the screen is built, and the presenter answers
 * through the view callbacks below: saveVisitingData fills the fields, saveLogoData shows and
 * broadcasts an uploaded logo, saveCompanyuData confirms a saved introduction and setError toasts
 * a failure. The logo goes from a tap through the picture picker's result to an upload, while the
 * save button sends the trimmed introduction. saveData, saveInviteData and the loading hooks are
 * empty here.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixreren.contractor.IView.BusinessCardIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.BusinessCardDeM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.GetPicHttpM;
import com.ixreren.contractor.model.InviteMasterM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.VisitingCardM;
import com.ixreren.contractor.persenter.BusinessCardPresenter;
import com.ixreren.contractor.share.Const;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 公司名片: the company's card from the server. The introduction can be edited and saved, and a
 * tap on the logo picks a new one from the device and uploads it; the new logo is posted as
 * Const.CompanyLogoChange so the company tab shows it too.
 */
public class BusinessCardActivity extends BaseActivity<BusinessCardIView, BusinessCardPresenter> implements BusinessCardIView, View.OnClickListener {

    private ImageView ivLogo;
    private TextView tvCompany, tvWorker, tvTel;
    private EditText etIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card);
        changeTitle("公司名片");
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvWorker = (TextView) findViewById(R.id.tv_name);
        tvTel = (TextView) findViewById(R.id.tv_phone);
        etIntroduce = (EditText) findViewById(R.id.et_introduce);
        // The screen itself handles both taps; onClick tells them apart by view id.
        ivLogo.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        presenter.getCardDe(this);
    }

    @Override
    protected BusinessCardPresenter initPresenter() {
        return new BusinessCardPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_logo) {
            // Opens the gallery for exactly one image; the choice comes back to onActivityResult
            // under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE).forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (TextUtils.isEmpty(etIntroduce.getText().toString().trim())) {
            showToast("请输入公司简介");
        } else {
            presenter.changeCompanyInfo(this, etIntroduce.getText().toString().trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                // Prefers the compressed copy and falls back to the original path when the
                // compressed path is empty, so the upload gets whichever file the picker produced.
                String path = list.get(0).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = list.get(0).getPath();
                }
                presenter.UpdateComLogo(this, new File(path));
            }
        }
    }

    private void showLogo(String url) {
        // The same default image stands in while the logo loads and when loading fails.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang);
        Glide.with(this).load(url).apply(options).into(ivLogo);
    }

    @Override
    public void saveVisitingData(VisitingCardM data) {
        // A response without card data leaves every field as the layout has it.
        if (data.getData() == null) {
            return;
        }
        tvCompany.setText(data.getData().getCompanyName());
        tvWorker.setText(data.getData().getWorkerName());
        tvTel.setText(data.getData().getWorkerTel());
        etIntroduce.setText(data.getData().getIntroduce());
        showLogo(data.getData().getCompanyLogo());
    }

    @Override
    public void saveLogoData(GetPicHttpM data) {
        showLogo(data.getData());
        // The event carries the same URL string that was just shown here, so listeners need no
        // request of their own to get it.
        EventBus.getDefault().post(new MessageEvent(Const.CompanyLogoChange, data.getData()));
    }

    @Override
    public void saveCompanyuData(CommonStringM data, String introduce) {
        showToast("保存成功");
        // Writes back the text that was sent rather than a value from the response, so the field
        // holds the trimmed version after saving.
        etIntroduce.setText(introduce);
    }

    @Override
    public void saveData(BusinessCardDeM data) {

    }

    @Override
    public void saveInviteData(InviteMasterM data) {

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
