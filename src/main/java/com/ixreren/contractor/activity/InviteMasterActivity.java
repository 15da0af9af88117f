/*
 * Shows an invite screen with a QR image and four share buttons: SMS, WeChat, WeChat moments and
 * QQ. On create it reads the organCode extra, then asks the presenter for the QR image and for the
 * share content. The presenter hands the results back through saveApplyWorkerData and
 * saveInviteData. A tap on a share layout builds a web link from the stored invite data and passes
 * it to the Umeng share SDK, whose results come back through shareListener and onActivityResult.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.InviteMasterIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ApplyWorkerM;
import com.ixreren.contractor.model.InviteMasterM;
import com.ixreren.contractor.persenter.InviteMasterPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

//邀请师傅
public class InviteMasterActivity extends BaseActivity<InviteMasterIView, InviteMasterPresenter> implements InviteMasterIView {
    @Bind(R.id.iv_ma)
    ImageView ivMa;
    @Bind(R.id.lay_message)
    RelativeLayout layMessage;
    @Bind(R.id.lay_weixin)
    RelativeLayout layWeixin;
    @Bind(R.id.lay_quan)
    RelativeLayout layQuan;
    @Bind(R.id.lay_qq)
    RelativeLayout layQq;
    /**
     * Holds the organisation code from the launching intent; it is set in init and becomes null if
     * the intent has no organCode extra.
     */
    String code = "";
    /**
     * Holds the share content from the presenter; it stays null until saveInviteData runs, and
     * share does nothing while it is null.
     */
    InviteMasterM inviteData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_master);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("邀请师傅");
        // init must run before getData so that the code read from the intent is the one sent;
        // otherwise the empty default would be passed.
        init();
        presenter.getApplyWorker(this);//组织二维码
        presenter.getData(this, code);
    }

    @Override
    public void init() {
        code = getIntent().getStringExtra("organCode");
    }

    @Override
    protected InviteMasterPresenter initPresenter() {
        return new InviteMasterPresenter();
    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Each of the four view ids maps to exactly one share platform, and any other id falls through
     * the switch with no effect.
     */
    @OnClick({R.id.lay_message, R.id.lay_weixin, R.id.lay_quan, R.id.lay_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_message:
                share(SHARE_MEDIA.SMS);
                break;
            case R.id.lay_weixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.lay_quan:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.lay_qq:
                share(SHARE_MEDIA.QQ);
                break;
        }
    }

    private void shareSms(SHARE_MEDIA sms) {

    }


    /**
     * Builds a web share from the invite data's jump URL, title, icon and content, then starts a
     * Umeng share to the given platform; a tap before the invite data arrives is ignored.
     */
    private void share(SHARE_MEDIA type) {
        if (inviteData != null) {
            UMWeb web = new UMWeb(inviteData.getData().getJumpUrl());
            web.setTitle(inviteData.getData().getTitle());//标题
            web.setThumb(new UMImage(this, inviteData.getData().getShareIcon()));  //缩略图
            web.setDescription(inviteData.getData().getContent());//描述
            new ShareAction(this)
                    .setPlatform(type)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK, which needs it to finish shares that return
        // through another app's activity.
        UMShareAPI.get(InviteMasterActivity.this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Only error and cancel give feedback, each as a short toast; start and success stay silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(InviteMasterActivity.this, "分享失败了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(InviteMasterActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void saveInviteData(InviteMasterM data) {
        inviteData = data;
    }

    @Override
    public void saveApplyWorkerData(ApplyWorkerM data) {
        // The data string is used as the image URL. An empty one leaves ivMa unchanged, and the
        // placeholder image is also shown if loading fails.
        if (!TextUtils.isEmpty(data.getData())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.sanlanxian)
                    .error(R.mipmap.sanlanxian)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸;
            Glide.with(this).load(data.getData()).apply(options).into(ivMa);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share resources held for this activity.
        UMShareAPI.get(this).release();
    }
}
