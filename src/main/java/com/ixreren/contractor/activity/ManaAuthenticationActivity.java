/*
 * Collects identity card data in three slots and submits it through ManaAuthenticationPresenter.
 * On start, presenter.getManaInfo leads to saveManaData, which fills slots already stored unless
 * the saved identityStatus is "0". Taps on slots 1 and 2 run ScanCardActivity_q for a result;
 * onActivityResult copies the scanned CardInfo into cardinfo and into frontInfo or versoInfo, then
 * opens a confirm dialog whose doWork passes the image to sendAli. Slot 3 sends a gallery pick the
 * same way. saveHttpData records each returned path and file id and sets isZheng, isFan or
 * isPhoto. The title-bar button submits only when all three flags are set, after which
 * saveManaInfoData stores identityStatus "1" and closes the screen.
 */
package com.ixreren.contractor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.ManaAuthenticationIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.AliYunResultModel;
import com.ixreren.contractor.model.IdentifyMessM;
import com.ixreren.contractor.model.ManaAuthenInfoM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.ManaAuthenticationPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupWindowInfoUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import idcard.CardInfo;
import idcard.ScanCardActivity_q;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type field carries the slot number from onClick into the permission callback. Request codes
 * 123, 100 and PictureConfig.CHOOSE_REQUEST then carry it into onActivityResult, and the int
 * passed to sendAli comes back as saveHttpData's type.
 */
public class ManaAuthenticationActivity extends BaseActivity<ManaAuthenticationIView, ManaAuthenticationPresenter> implements ManaAuthenticationIView {
    /**
     * These fields are assigned by ManaAuthenticationActivity$$ViewBinder during ButterKnife.bind
     * in onCreate. They must stay non-private for that, and they are null before bind and after
     * the binder's unbind.
     */
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.lay_zheng)
    LinearLayout layZheng;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_xingbie)
    TextView tvXingbie;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.iv_zheng)
    ImageView ivZheng;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_shenfenhao)
    TextView tvShenfenhao;
    @Bind(R.id.tv_chongpai_zheng)
    TextView tvChongpaiZheng;
    @Bind(R.id.image1)
    ImageView image1;
    /**
     * Each slot has a pair of layouts: lay_zheng, lay_fan and lay_photo hold the empty capture
     * state, and the matching *_you layout holds captured data. The code switches a pair together,
     * one VISIBLE and the other GONE.
     */
    @Bind(R.id.lay_zheng_you)
    LinearLayout layZhengYou;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.lay_fan)
    LinearLayout layFan;
    @Bind(R.id.tv_jiguan)
    TextView tvJiguan;
    @Bind(R.id.iv_fan)
    ImageView ivFan;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_chongpai_fan)
    TextView tvChongpaiFan;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.lay_fan_you)
    LinearLayout layFanYou;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.lay_photo)
    LinearLayout layPhoto;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.tv_chongpai_photo)
    TextView tvChongpaiPhoto;
    @Bind(R.id.image3)
    ImageView image3;
    @Bind(R.id.lay_photo_you)
    LinearLayout layPhotoYou;
    /**
     * This field is static, so it is shared by all instances and outlives any one of them.
     * requestRuntimePermission sets it, the request-code-1 permission result reads it, and
     * onDestroy clears it so the callback, which references this activity, is released.
     */
    private static PermissionListener mListener;
    /**
     * This is the media type passed to openGallery; onClick sets it to images before every gallery
     * open.
     */
    private int chooseMode;
    /**
     * Working copy of the card fields passed to sendInfomation. init replaces this null with a
     * fresh CardInfo before getManaInfo is called, and saveManaData, scan results and dialog
     * confirmations all write into it.
     */
    CardInfo cardinfo = null;
    /**
     * A flag is true once its slot has data, either restored by saveManaData, returned by
     * saveHttpData, or taken from intent extras. The submit button requires all three; for
     * example, with only isZheng and isPhoto set, the button shows a toast instead of submitting.
     */
    private boolean isZheng = false, isFan = false, isPhoto = false;
    TextView tv_Right;
    /**
     * This list is handed to PictureSelector as the preselection and replaced by the picked media
     * on return; onClick clears it before each open.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * setContentView must run before ButterKnife.bind and init, which both look up views. init
     * must run before getManaInfo because it creates the cardinfo that saveManaData writes into.
     * The EventBus registration here is matched by the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mana_authentication);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Asks for CAMERA up front. The scan flow still rechecks its permissions in
        // takePhotoForCamera.
        checkStoragePermission();
        changeTitle("管理者身份认证");
        showRight("确定");
        transparentStatusBar();
        aboutPic();
        init();
        presenter.getManaInfo(this);
    }

    /**
     * Fills all three slots from the intent extras zhengPath, fanPath and photoPath plus the
     * shared Const.info, and marks every slot complete. Const.info must be non-null with a
     * non-null sex, since getSex().equals runs unguarded.
     */
    private void showIdData() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("zhengPath"))) {
            layFanYou.setVisibility(View.GONE);
            layZhengYou.setVisibility(View.GONE);
            layPhotoYou.setVisibility(View.GONE);
            layFan.setVisibility(View.VISIBLE);
            layZheng.setVisibility(View.VISIBLE);
            layPhoto.setVisibility(View.VISIBLE);
        }
        // cardinfo becomes the Const.info object itself, not a copy, so the setSex below also
        // changes Const.info.
        cardinfo = Const.info;
        zhengPath = getIntent().getStringExtra("zhengPath");
        fanPath = getIntent().getStringExtra("fanPath");
        photoPath = getIntent().getStringExtra("photoPath");
        layFanYou.setVisibility(View.VISIBLE);
        layZhengYou.setVisibility(View.VISIBLE);
        layPhotoYou.setVisibility(View.VISIBLE);
        layFan.setVisibility(View.GONE);
        layZheng.setVisibility(View.GONE);
        layPhoto.setVisibility(View.GONE);
        isPhoto = true;
        isZheng = true;
        isFan = true;
        tvName.setText("姓名：" + cardinfo.getName());
        tvShenfenhao.setText("身份证号：" + cardinfo.getNum());
        tvAddress.setText("住址：" + cardinfo.getAddress());
        tvBirthday.setText("出生：" + cardinfo.getBirthday());
        // Sex "1" selects one label. Any other value selects the other label and rewrites
        // cardinfo's sex to the displayed word, so a later reader sees that word rather than the
        // original code.
        if (cardinfo.getSex().equals("1")) {
            tvXingbie.setText("性别：男 名族：" + cardinfo.getMingZu());
        } else {
            tvXingbie.setText("性别：女 名族：" + cardinfo.getMingZu());
            cardinfo.setSex("女");
            cardinfo.setMingZu(cardinfo.getMingZu());
        }
        tvJiguan.setText(cardinfo.getAuthority());
        tvDate.setText(cardinfo.getPeriod());
        // centerCrop fills the view, and not_1 shows both while loading and when loading fails.
        // DiskCacheStrategy.ALL keeps the fetched image on disk for later loads of the same path.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.not_1)
                .error(R.mipmap.not_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(photoPath).apply(options).into(ivPhoto);
        RequestOptions options1 = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.not_1)
                .error(R.mipmap.not_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(fanPath).apply(options1).into(ivFan);
        RequestOptions options2 = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.not_1)
                .error(R.mipmap.not_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(zhengPath).apply(options2).into(ivZheng);
    }

    /**
     * Creates the presenter that serves the getManaInfo, sendAli and sendInfomation calls made
     * from this screen.
     */
    @Override
    protected ManaAuthenticationPresenter initPresenter() {
        return new ManaAuthenticationPresenter();
    }

    /**
     * Turns the title bar's right text view, found by id in the content view, into the submit
     * button. It also resets cardinfo, so it must run before any data is written.
     */
    @Override
    public void init() {
        cardinfo = new CardInfo();
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // frontInfo and versoInfo are attached to idmodel only at submit time, so every
                // change made to them up to the tap is included. Gson then serialises idmodel into
                // the JSON sent alongside cardinfo and the three stored paths.
                if (isFan && isZheng && isPhoto) {
                    idmodel.setFrontInfo(frontInfo);
                    idmodel.setVersoInfo(versoInfo);
                    Gson gson = new Gson();
                    String datajson = gson.toJson(idmodel);
                    presenter.sendInfomation(ManaAuthenticationActivity.this, cardinfo, photoPath, zhengPath, fanPath, datajson);
                } else {
                    showToast("请先完善信息");
                }
            }
        });


    }

    /**
     * Receives MessageEvent posts on the main thread, but only while registered, which is between
     * onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.HistoryContent) {

        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Image taps and chongpai buttons share behaviour: slots 1 and 2 scan, and slot 3 opens the
     * gallery. type is set first because takePhotoForCamera's callback may run later, after a
     * permission dialog.
     */
    @OnClick({R.id.iv_1, R.id.tv_chongpai_zheng, R.id.iv_2, R.id.tv_chongpai_fan, R.id.iv_3, R.id.tv_chongpai_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                type = 1;
                takePhotoForCamera();
                break;
            case R.id.iv_2:
                type = 2;
                takePhotoForCamera();
                break;
            case R.id.iv_3:
                type = 3;
                chooseMode = PictureMimeType.ofImage();
                // Clearing the list makes the gallery open with nothing preselected, and it is
                // passed to selectionMedia below.
                selectList.clear();
                onAddPicClickListener.onAddPicClick();
                break;
            case R.id.tv_chongpai_zheng:
                type = 1;
                takePhotoForCamera();
                break;
            case R.id.tv_chongpai_fan:
                type = 2;
                takePhotoForCamera();
                break;
            case R.id.tv_chongpai_photo:
                type = 3;
                chooseMode = PictureMimeType.ofImage();
                selectList.clear();
                onAddPicClickListener.onAddPicClick();
                break;
        }
    }

    /**
     * Needs the camera and both storage permissions. onGranted runs at once when all three are
     * held, or later from onRequestPermissionsResult. Type 1 starts the scanner with request code
     * 123 and type 2 with 100; any other type starts nothing.
     */
    private void takePhotoForCamera() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                if (type == 1) {
                    Intent intent = new Intent(ManaAuthenticationActivity.this, ScanCardActivity_q.class);
                    startActivityForResult(intent, 123);
                } else if (type == 2) {
                    Intent intent = new Intent(ManaAuthenticationActivity.this, ScanCardActivity_q.class);
                    startActivityForResult(intent, 100);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                showToast("拍照权限已被拒绝，请在设置中心进行授权");
            }
        });
    }

    /**
     * These paths are sent on submit. Each holds the real path returned for the slot's last
     * sendAli, a small image URL restored by saveManaData, or an intent extra read in showIdData.
     */
    private String zhengPath = "", fanPath = "", photoPath = "";
    /**
     * The slot number, 1, 2 or 3, of the last tap; 0 until the first tap.
     */
    private int type = 0;

    /**
     * Request codes map back to slots: 100 is slot 2, 123 is slot 1 and
     * PictureConfig.CHOOSE_REQUEST is slot 3. Scan results arrive as a CardInfo under the "card"
     * extra, while the bitmaps are read from ScanCardActivity_q's static fields, not from the
     * intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 100:
                // A null intent leaves slot 2 unchanged.
                if (intent != null) {
                    Bitmap bitmapFan = ScanCardActivity_q.bitmapQuan;
                    CardInfo infoFan = (CardInfo) intent.getSerializableExtra("card");
                    // When resultCode is not 200, the scanned fields are first copied into the
                    // screen, cardinfo and versoInfo, and the dialog opens on cardinfo. With 200
                    // nothing is copied beforehand, and the dialog receives infoFan directly.
                    if (resultCode != 200) {
                        // A blank authority is stored as an empty string in both cardinfo and
                        // versoInfo.
                        if (!TextUtils.isEmpty(infoFan.getAuthority())) {
                            tvJiguan.setText(infoFan.getAuthority());
                            cardinfo.setAuthority(infoFan.getAuthority());
                            versoInfo.setLicAuth(infoFan.getAuthority());
                        } else {
                            tvJiguan.setText("");
                            cardinfo.setAuthority("");
                            versoInfo.setLicAuth("");
                        }
                        if (!TextUtils.isEmpty(infoFan.getPeriod())) {
                            tvDate.setText(infoFan.getPeriod());
                            cardinfo.setPeriod(infoFan.getPeriod());
                            versoInfo.setEffectiveDate(infoFan.getPeriod());
                        } else {
                            tvDate.setText(infoFan.getPeriod());
                            cardinfo.setPeriod("");
                            versoInfo.setEffectiveDate("");
                        }
                        if (bitmapFan != null) {
                            // The bitmap is saved to a file under GLCamera so the dialog and the
                            // later sendAli call work with a path.
                            String pathpan = FileUtil.saveBitmap("GLCamera", bitmapFan);
                            PopupWindowInfoUtils.getInstance().getInfoDialog(this, cardinfo, 2, pathpan, new PopupWindowInfoUtils.PopupYearWindowCallBack() {
                                @Override
                                public void doWork() {

                                }

                                @Override
                                public void doBack() {

                                }

                                @Override
                                public void doWork(CardInfo info, int type, String pah) {
                                    tvJiguan.setText(info.getAuthority());
                                    tvDate.setText(info.getPeriod());
                                    versoInfo.setEffectiveDate(info.getPeriod());
                                    versoInfo.setLicAuth(info.getAuthority());
                                    cardinfo.setAuthority(info.getAuthority());
                                    cardinfo.setPeriod(info.getPeriod());
                                    presenter.sendAli(ManaAuthenticationActivity.this, pah, 2);
                                }
                            });
                        } else {
                            // Without a bitmap nothing is sent, so isFan keeps whatever value it
                            // had.
                            showToast("提取失败");
                        }
                    } else {
                        if (bitmapFan != null) {
                            String pathpan = FileUtil.saveBitmap("GLCamera", bitmapFan);
                            PopupWindowInfoUtils.getInstance().getInfoDialog(this, infoFan, 2, pathpan, new PopupWindowInfoUtils.PopupYearWindowCallBack() {
                                @Override
                                public void doWork() {

                                }

                                @Override
                                public void doBack() {

                                }

                                @Override
                                public void doWork(CardInfo info, int type, String pah) {
                                    tvJiguan.setText(info.getAuthority());
                                    tvDate.setText(info.getPeriod());
                                    cardinfo.setAuthority(info.getAuthority());
                                    cardinfo.setPeriod(info.getPeriod());
                                    versoInfo.setEffectiveDate(info.getPeriod());
                                    versoInfo.setLicAuth(info.getAuthority());
                                    presenter.sendAli(ManaAuthenticationActivity.this, pah, 2);
                                }
                            });
                        } else {
                            showToast("提取失败");
                        }
                    }
                }
                break;
            case 123:
                if (intent != null) {
                    Bitmap bitmap = ScanCardActivity_q.bitmap;
                    Bitmap bitmapQuan = ScanCardActivity_q.bitmapQuan;
                    CardInfo info = (CardInfo) intent.getSerializableExtra("card");
                    // Same split as slot 2: the scanned fields are copied first unless resultCode
                    // is 200, and in that case the dialog gets info directly.
                    if (resultCode != 200) {
                        if (!TextUtils.isEmpty(info.getName())) {
                            tvName.setText("姓名：" + info.getName());
                            cardinfo.setName(info.getName());
                            frontInfo.setUserName(info.getName());
                        } else {
                            tvName.setText("姓名：");
                            cardinfo.setName("");
                            frontInfo.setUserName(info.getName());
                        }
                        if (!TextUtils.isEmpty(info.getNum())) {
                            tvShenfenhao.setText("身份证号：" + info.getNum());
                            cardinfo.setNum(info.getNum());
                            frontInfo.setCardNo(info.getNum());
                        } else {
                            tvShenfenhao.setText("身份证号：");
                            cardinfo.setNum("");
                            frontInfo.setCardNo("");
                        }
                        if (!TextUtils.isEmpty(info.getAddress())) {
                            tvAddress.setText("住址：" + info.getAddress());
                            cardinfo.setAddress(info.getAddress());
                            frontInfo.setRegAddress(info.getAddress());
                        } else {
                            tvAddress.setText("住址：");
                            cardinfo.setAddress("");
                            frontInfo.setRegAddress("");
                        }
                        if (!TextUtils.isEmpty(info.getBirthday())) {
                            tvBirthday.setText("出生：" + info.getBirthday());
                            cardinfo.setBirthday(info.getBirthday());
                            frontInfo.setBirthday(info.getBirthday());
                        } else {
                            tvBirthday.setText("出生：");
                            cardinfo.setBirthday("");
                            frontInfo.setBirthday("");
                        }
                        // Sex and nation are stored only when both are non-empty. frontInfo
                        // receives a word derived from the sex code while cardinfo keeps the raw
                        // code; for example, sex "1" gives cardinfo sex "1" and frontInfo gender
                        // "男", and sex "0" gives "女".
                        if (!TextUtils.isEmpty(info.getSex()) && !TextUtils.isEmpty(info.getMingZu())) {
                            tvXingbie.setText("性别：" + info.getSex() + " 民族：" + info.getMingZu());
                            cardinfo.setSex(info.getSex());
                            cardinfo.setMingZu(info.getMingZu());
                            if (info.getSex().equals("0")) {
                                frontInfo.setGender("女");
                            } else {
                                frontInfo.setGender("男");
                            }
                            frontInfo.setNation(info.getMingZu());
                        } else {
                            tvXingbie.setText("性别：" + " 民族：");
                            cardinfo.setSex("");
                            cardinfo.setMingZu("");
                            frontInfo.setGender("");
                            frontInfo.setNation("");
                        }
                        // In this slot a missing bitmap ends the flow with no dialog, no toast and
                        // no change to isZheng.
                        if (bitmapQuan != null) {
                            String path = FileUtil.saveBitmap("GLCamera", bitmapQuan);
                            PopupWindowInfoUtils.getInstance().getInfoDialog(this, cardinfo, 1, path, new PopupWindowInfoUtils.PopupYearWindowCallBack() {
                                @Override
                                public void doWork() {

                                }

                                @Override
                                public void doBack() {

                                }

                                @Override
                                public void doWork(CardInfo info, int type, String pah) {
                                    tvName.setText("姓名：" + info.getName());
                                    tvShenfenhao.setText("身份证号：" + info.getNum());
                                    tvAddress.setText("住址：" + info.getAddress());
                                    tvBirthday.setText("出生：" + info.getBirthday());
                                    tvXingbie.setText("性别：" + info.getSex() + " 民族：" + info.getMingZu());
                                    cardinfo.setName(info.getName());
                                    if (info.getSex().equals("0")) {
                                        frontInfo.setGender("女");
                                    } else {
                                        frontInfo.setGender("男");
                                    }
                                    frontInfo.setUserName(info.getName());
                                    frontInfo.setCardNo(info.getNum());
                                    frontInfo.setNation(info.getMingZu());
                                    frontInfo.setBirthday(info.getBirthday());
                                    frontInfo.setRegAddress(info.getAddress());
                                    cardinfo.setSex(info.getSex());
                                    cardinfo.setNum(info.getNum());
                                    cardinfo.setMingZu(info.getMingZu());
                                    cardinfo.setBirthday(info.getBirthday());
                                    cardinfo.setAddress(info.getAddress());
                                    presenter.sendAli(ManaAuthenticationActivity.this, pah, 1);
                                }
                            });
                        }
                    } else {
                        if (bitmapQuan != null) {
                            String path = FileUtil.saveBitmap("GLCamera", bitmapQuan);
                            PopupWindowInfoUtils.getInstance().getInfoDialog(this, info, 1, path, new PopupWindowInfoUtils.PopupYearWindowCallBack() {
                                @Override
                                public void doWork() {

                                }

                                @Override
                                public void doBack() {

                                }

                                @Override
                                public void doWork(CardInfo info, int type, String pah) {
                                    tvName.setText("姓名：" + info.getName());
                                    tvShenfenhao.setText("身份证号：" + info.getNum());
                                    tvAddress.setText("住址：" + info.getAddress());
                                    tvBirthday.setText("出生：" + info.getBirthday());
                                    tvXingbie.setText("性别：" + info.getSex() + " 民族：" + info.getMingZu());
                                    cardinfo.setName(info.getName());
                                    cardinfo.setSex(info.getSex());
                                    cardinfo.setNum(info.getNum());
                                    cardinfo.setBirthday(info.getBirthday());
                                    cardinfo.setMingZu(info.getMingZu());
                                    cardinfo.setAddress(info.getAddress());
                                    if (info.getSex().equals("0")) {
                                        frontInfo.setGender("女");
                                    } else {
                                        frontInfo.setGender("男");
                                    }
                                    frontInfo.setUserName(info.getName());
                                    frontInfo.setCardNo(info.getNum());
                                    frontInfo.setNation(info.getMingZu());
                                    frontInfo.setBirthday(info.getBirthday());
                                    frontInfo.setRegAddress(info.getAddress());
                                    presenter.sendAli(ManaAuthenticationActivity.this, pah, 1);
                                }
                            });
                        }
                    }
                }
                break;
            // Only matches if PictureConfig.CHOOSE_REQUEST equals the 188 passed to forResult. The
            // first pick's compressed path is sent tagged 3. The layouts switch now, while isPhoto
            // waits for saveHttpData, and an empty selection changes nothing.
            case PictureConfig.CHOOSE_REQUEST:
                selectList = PictureSelector.obtainMultipleResult(intent);
                if (selectList.size() != 0) {
                    layPhotoYou.setVisibility(View.VISIBLE);
                    layPhoto.setVisibility(View.GONE);
                    presenter.sendAli(this, selectList.get(0).getCompressPath(), 3);
                }
                break;
        }
    }

    /**
     * These objects form the submit body. idmodel carries slot 3's photo id and, at submit time,
     * receives frontInfo and versoInfo, which collect the text fields and photo ids of slots 1 and
     * 2.
     */
    private IdentifyMessM.DataBean idmodel = new IdentifyMessM.DataBean();
    private IdentifyMessM.DataBean.FrontInfo frontInfo = new IdentifyMessM.DataBean.FrontInfo();
    private IdentifyMessM.DataBean.VersoInfo versoInfo = new IdentifyMessM.DataBean.VersoInfo();

    /**
     * Handles getManaInfo's response. A stored identityStatus of "0" shows the capture layouts and
     * ignores data. Otherwise each section present fills its slot, flag and model; for example,
     * frontInfo and headImg present with versoInfo null sets isZheng and isPhoto but not isFan, so
     * submitting still needs a slot 2 scan.
     */
    @Override
    public void saveManaData(ManaAuthenInfoM data) {
        String identityStatus = PreferencesUtils.getString(this, "identityStatus");
        if (PreferencesUtils.getString(this, "identityStatus").equals("0")) {
            layFanYou.setVisibility(View.GONE);
            layZhengYou.setVisibility(View.GONE);
            layPhotoYou.setVisibility(View.GONE);
            layFan.setVisibility(View.VISIBLE);
            layZheng.setVisibility(View.VISIBLE);
            layPhoto.setVisibility(View.VISIBLE);
        } else {
            if (data.getData().getFrontInfo() != null) {
                layZhengYou.setVisibility(View.VISIBLE);
                isZheng = true;
                layZheng.setVisibility(View.GONE);
                tvName.setText("姓名：" + data.getData().getFrontInfo().getUserName());
                cardinfo.setName(data.getData().getFrontInfo().getUserName());
                frontInfo.setUserName(data.getData().getFrontInfo().getUserName());
                tvShenfenhao.setText("身份证号：" + data.getData().getFrontInfo().getCardNo());
                cardinfo.setNum(data.getData().getFrontInfo().getCardNo());
                frontInfo.setCardNo(data.getData().getFrontInfo().getCardNo());
                tvAddress.setText("住址：" + data.getData().getFrontInfo().getRegAddress());
                cardinfo.setAddress(data.getData().getFrontInfo().getRegAddress());
                frontInfo.setRegAddress(data.getData().getFrontInfo().getRegAddress());
                tvBirthday.setText("出生：" + data.getData().getFrontInfo().getBirthday());
                cardinfo.setBirthday(data.getData().getFrontInfo().getBirthday());
                frontInfo.setBirthday(data.getData().getFrontInfo().getBirthday());
                tvXingbie.setText("性别：" + data.getData().getFrontInfo().getGender() + " 民族：" + data.getData().getFrontInfo().getNation());
                frontInfo.setGender(data.getData().getFrontInfo().getGender());
                cardinfo.setSex(data.getData().getFrontInfo().getGender());
                cardinfo.setMingZu(data.getData().getFrontInfo().getNation());
                frontInfo.setNation(data.getData().getFrontInfo().getNation());
                // Restored slots use the small image URL as the path sent on submit, and they keep
                // the stored photo id so the submit refers to the existing image.
                zhengPath = data.getData().getFrontInfo().getFrontImg().getSmallImgUrl();
                frontInfo.setPhotoId(data.getData().getFrontInfo().getPhotoId());
                RequestOptions options2 = new RequestOptions()
                        .placeholder(R.mipmap.not_1)
                        .error(R.mipmap.not_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(zhengPath).apply(options2).into(ivZheng);

            }
            if (data.getData().getVersoInfo() != null) {
                layFanYou.setVisibility(View.VISIBLE);
                layFan.setVisibility(View.GONE);
                isFan = true;
                tvJiguan.setText(data.getData().getVersoInfo().getLicAuth());
                versoInfo.setLicAuth(data.getData().getVersoInfo().getLicAuth());
                cardinfo.setAuthority(data.getData().getVersoInfo().getLicAuth());
                versoInfo.setEffectiveDate(data.getData().getVersoInfo().getEffectiveDate());
                tvDate.setText(data.getData().getVersoInfo().getEffectiveDate());
                versoInfo.setPhotoId(data.getData().getVersoInfo().getPhotoId());
                cardinfo.setPeriod(data.getData().getVersoInfo().getEffectiveDate());
                fanPath = data.getData().getVersoInfo().getVersoImg().getSmallImgUrl();
                RequestOptions options1 = new RequestOptions()
                        .placeholder(R.mipmap.not_1)
                        .error(R.mipmap.not_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(fanPath).apply(options1).into(ivFan);
            }
            // Slot 3 is chosen by the presence of headImg, but its photo id comes from data's
            // top-level getPhotoId.
            if (data.getData().getHeadImg() != null) {
                idmodel.setPhotoId(data.getData().getPhotoId());
                layPhotoYou.setVisibility(View.VISIBLE);
                layPhoto.setVisibility(View.GONE);
                isPhoto = true;
                photoPath = data.getData().getHeadImg().getSmallImgUrl();
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.not_1)
                        .error(R.mipmap.not_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(photoPath).apply(options).into(ivPhoto);
            }
        }

    }

    /**
     * Handles the result of sendAli. Only the first list element is read, so the list must not be
     * empty. runOnUiThread moves the view and Glide work onto the main thread, whichever thread
     * the presenter calls from.
     */
    @Override
    public void saveHttpData(final List<AliYunResultModel> bean, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // type selects the slot: real_path becomes the path sent on submit, fileId goes
                // into the matching model, and the small picture URL is only displayed. For
                // example, type 2 sets fanPath and versoInfo's photo id, swaps lay_fan for
                // lay_fan_you and sets isFan. Type 3 skips the swap because CHOOSE_REQUEST already
                // did it.
                if (type == 3) {
                    idmodel.setPhotoId(bean.get(0).getData().getFileId());
                    Logger.i("jsonParams____3", bean.get(0).getData().getFileId());
                    photoPath = bean.get(0).getData().getReal_path();
                    isPhoto = true;
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.not_1)
                            .error(R.mipmap.not_1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(ManaAuthenticationActivity.this).load(bean.get(0).getData().getSmallPicUrl()).apply(options).into(ivPhoto);
                } else if (type == 2) {
                    fanPath = bean.get(0).getData().getReal_path();
                    Logger.i("jsonParams____2", bean.get(0).getData().getFileId());
                    versoInfo.setPhotoId(bean.get(0).getData().getFileId());
                    layFan.setVisibility(View.GONE);
                    layFanYou.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.not_1)
                            .error(R.mipmap.not_1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(ManaAuthenticationActivity.this).load(bean.get(0).getData().getSmallPicUrl()).apply(options).into(ivFan);
                    isFan = true;

                } else if (type == 1) {
                    zhengPath = bean.get(0).getData().getReal_path();
                    frontInfo.setPhotoId(bean.get(0).getData().getFileId());
                    Logger.i("jsonParams____1", bean.get(0).getData().getFileId());
                    layZheng.setVisibility(View.GONE);
                    layZhengYou.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.not_1)
                            .error(R.mipmap.not_1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(ManaAuthenticationActivity.this).load(bean.get(0).getData().getSmallPicUrl()).apply(options).into(ivZheng);
                    isZheng = true;
                }
            }
        });
    }

    @Override
    public void setError(String msg) {

    }

    /**
     * Handles the sendInfomation result. Storing identityStatus "1" makes the next saveManaData
     * show stored data instead of the empty capture layouts.
     */
    @Override
    public void saveManaInfoData(ResultM data, CardInfo cardinfo, String photoPath, String zhengPath, String fanPath) {
        PreferencesUtils.putString(ManaAuthenticationActivity.this, "identityStatus", "1");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the static callback; without this it would keep this finished activity
        // reachable.
        mListener = null;
    }

    /**
     * Requests write storage through RxPermissions. On true, PictureSelector's cache directory is
     * emptied so old picks are not reused; on false a toast explains.
     */
    public void aboutPic() {
        RxPermissions permissions = new RxPermissions(ManaAuthenticationActivity.this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // 清理缓存图片
                            PictureFileUtils.deleteCacheDirFile(ManaAuthenticationActivity.this);
                        } else {
                            Toast.makeText(ManaAuthenticationActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This value is passed to compressMode when the gallery opens.
     */
    int compressMode = 1;

    /**
     * Checks and requests only CAMERA, and only on API 23 and up, where runtime grants exist. The
     * answer arrives as request code 0 in onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有权限
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                //判断是否需要向用户解释为什么需要申请该权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();
                }
                //请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        0);
            }
        }

    }

    //自定义监听接口
    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {

        // Opens PictureSelector for exactly one item of chooseMode, with a camera entry and
        // compression, without cropping. The result returns to onActivityResult under 188, and
        // selectList preselects earlier picks, which onClick clears first.
        @Override
        public void onAddPicClick() {
            boolean isShow = true;
            if (isShow) {
                PictureSelector.create(ManaAuthenticationActivity.this)
                        .openGallery(chooseMode)// 选择类型
                        .theme(R.style.picture_default_style)// 主题样式
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(false)// 是否可预览视频 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .compressGrade(3)// luban压缩档次
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .compressMode(compressMode)// 压缩方式
                        .glideOverride(160, 160)// int glide 加载宽高
                        .withAspectRatio(0, 0)// int 裁剪比例
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                        .forResult(188);
                //结果回调onActivityResult code
            }
        }
    };

    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // The listener is stored before any request so the permission result can reach it. When
        // every permission is already held, onGranted runs synchronously before this method
        // returns.
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        // Example: CAMERA held but both storage permissions missing, so only those two are
        // requested with code 1, and onGranted waits for the result.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {//有未授权的权限，请求授权
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {//已经授权
            mListener.onGranted();
        }
    }

    /**
     * Callback for requestRuntimePermission. Exactly one of its methods runs per completed
     * request, and neither runs if the result arrives empty.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);
    }

    /**
     * Code 0 comes from checkStoragePermission and only shows a toast on refusal. Code 1 comes
     * from requestRuntimePermission and is reported to mListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                // An empty grantResults, as Android delivers for an interrupted request, or a
                // cleared mListener produces no callback. Results are matched to names by index,
                // and one refusal is enough for onDenied, which receives only the refused names.
                if (grantResults.length > 0 && mListener != null) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {//已授权
                        mListener.onGranted();
                    } else {//拒绝授权
                        mListener.onDenied(deniedPermissions);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Single-method hook used to open the gallery picker for slot 3.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
