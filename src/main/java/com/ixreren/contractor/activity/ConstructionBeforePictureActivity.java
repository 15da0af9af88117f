/*
 * Lets the user build a list of construction pictures and short videos for an order. Media comes
 * from a gallery picker or a camera screen, each batch of files is sent through the presenter, and
 * upload results come back through saveHttpData as rows in a four-column grid. onCreate binds the
 * views, registers with EventBus, requests camera permission and then runs init. init reads the
 * order id, seeds the grid from Const.list_pic and wires the title's right button to post the
 * adapter's current list as a MessageEvent and close the screen. The bottom bar switches the grid
 * into edit mode, where the top bar cancels or deletes checked items, and onActivityResult
 * dispatches on both the request code and the result code.
 */
package com.ixreren.contractor.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.ConstructionBeforePictureIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.PictureAdapter;
import com.ixreren.contractor.model.AliYunResultModel;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.PictureBean;
import com.ixreren.contractor.persenter.ContructionBeforePicturePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Utils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DebugUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for ContructionBeforePicturePresenter. initPresenter supplies the presenter
 * that onActivityResult calls through presenter.sendFile, and the presenter reports back through
 * saveHttpData and setError.
 */
public class ConstructionBeforePictureActivity extends BaseActivity<ConstructionBeforePictureIView, ContructionBeforePicturePresenter> implements ConstructionBeforePictureIView {

    private static final String TAG = MainActivity.class.getSimpleName();
    @Bind(R.id.tv_top_left)
    TextView tvTopLeft;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.lay_top)
    LinearLayout layTop;
    @Bind(R.id.recyclerView)
    RecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @Bind(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    PictureAdapter adapter;
    TextView tv_Right;
    /**
     * Within onActivityResult, request codes 0, 1 and 2 drive the crop chain and 188 marks gallery
     * results, so these values must stay distinct from each other.
     */
    protected static final int TAKE_PICTURE = 0x0000001;
    private static final int CROP_SMALL_PICTURE = 2;
    protected static final int CHOOSE_PICTURE = 0x0000000;
    /**
     * Holds the image last passed to startPhotoZoom. TAKE_PICTURE results crop whatever it holds,
     * and setImageToView hands it to Utils.toRoundBitmap.
     */
    private Uri tempUri;
    /**
     * Copied into selectList just before the gallery opens, so its contents become the picker's
     * preselected media.
     */
    ArrayList<LocalMedia> Temp_beforework_t = new ArrayList<>();
    int Take_photo;
    int chooseMode;
    int MaxNum = 4;
    /**
     * Passed to the picker's isCamera. The album option sets it to false, so the gallery opens
     * without its own camera tile; the other sheet option opens CameraActivity instead.
     */
    boolean IsShowCamera = true;
    private int themeId;
    int aspect_ratio_x = 0;
    int aspect_ratio_y = 0;
    /**
     * Given to the picker as its preselection, then replaced by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Copy of the latest picker result; the compressed path of each entry is uploaded.
     */
    ArrayList<LocalMedia> Temp_Pic = new ArrayList<>();
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Passed to PictureAdapter's constructor. setPictureData fills it from the shared
     * Const.list_pic before the adapter is built.
     */
    private List<PictureBean> list = new ArrayList<>();
    int compressMode = 1;
    /**
     * Stays null when the intent carries no non-empty orderId. Every presenter.sendFile call
     * receives it unchanged.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_before_picture);
        // Views must be bound before init, which sets their visibility and attaches the adapter to
        // the grid.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. EventBus requires a @Subscribe method on
        // the class, which onEventBus provides.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        // Requests only CAMERA, under request code 0, so the answer lands in the requestCode == 0
        // branch of onRequestPermissionsResult.
        checkStoragePermission();
        changeTitle("施工资料");
        showRight("确定");
        init();
    }

    @Override
    protected ContructionBeforePicturePresenter initPresenter() {
        return new ContructionBeforePicturePresenter();
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
    }

    @Override
    public void init() {

        // Reads the extra only when it is non-empty, so an empty string leaves orderId null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }

        // The confirm button lives in the title bar rather than among the bound fields, so it is
        // looked up by id here.
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs at least one picture. Otherwise the adapter's current list is
                // posted on the default EventBus under Const.ConstructionPicture, and this screen
                // closes.
                if (adapter.getCurrentList().size() == 0) {
                    showToast("您还没有上传图片");
                } else {
                    EventBus.getDefault().post(new MessageEvent(adapter.getCurrentList(), Const.ConstructionPicture));
                    finish();
                }
            }
        });
        themeId = R.style.picture_default_style;
        // Starts in browse mode: the edit bar at the top is hidden and the add/edit bar at the
        // bottom is shown.
        layTop.setVisibility(View.GONE);
        layBottom.setVisibility(View.VISIBLE);
        // Must run before the adapter is created, so that the adapter starts with the shared
        // pictures.
        setPictureData();
        gridLayoutManager = new GridLayoutManager(this, 4);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        recruitmentRecl.setLayoutManager(gridLayoutManager);
        adapter = new PictureAdapter(this, R.layout.item_picture, list);
        recruitmentRecl.setAdapter(adapter);
    }

    private void setPictureData() {
        // Copies only when the shared list has entries. With an empty Const.list_pic the local
        // list stays empty, and the grid remains hidden until an upload arrives.
        if (Const.list_pic.size() > 0) {
            list.clear();
            list.addAll(Const.list_pic);
        }
        if (list.size() == 0) {
            recruitmentRecl.setVisibility(View.GONE);
        } else {
            recruitmentRecl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销订阅者
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * 添加图片回调
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Opens the PictureSelector gallery with compression on and cropping off. Compression matters
     * because onActivityResult uploads getCompressPath() of each result, and the picks return
     * under request code 188.
     */
    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            boolean mode = true;
            if (mode) {
                PictureSelector.create(ConstructionBeforePictureActivity.this)
                        .openGallery(chooseMode)
                        .theme(themeId) // 主题颜色设置
                        .maxSelectNum(3)
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(2)// 多选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .compressGrade(3)// luban压缩档次
                        .isCamera(IsShowCamera)// 是否显示拍照按钮
                        .isZoomAnim(true) // 图片列表点击 缩放效果
                        .enableCrop(false) // 是否裁剪
                        .compress(true) // 是否压缩
                        .compressMode(compressMode)//  压缩方式：大图两种压缩方式可选,系统自带 or 鲁班加强压缩
                        //glide 加载图片大小
                        .glideOverride(160, 160)
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(true)// 是否显示uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .forResult(188);

            }
        }
    };

    @OnClick({R.id.tv_top_left, R.id.tv_top_right, R.id.tv_bottom_left, R.id.tv_bottom_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel edit: hides the edit bar, restores the bottom bar and resets edit state in
            // the adapter.
            case R.id.tv_top_left:
                initVisibel();
                layBottom.setVisibility(View.VISIBLE);
                adapter.setCancel();
                break;
            // Delete: collects the items whose check flag is 1 and hands them to
            // adapter.setDeleteFinish, then hides the grid if nothing remains. For example, three
            // items flagged 1, 0, 1 delete two, keep one and leave the grid visible. With an empty
            // list it only toasts, after the bottom bar is already restored.
            case R.id.tv_top_right:
                initVisibel();
                layBottom.setVisibility(View.VISIBLE);
                if (adapter.getCurrentList().size() == 0) {
                    showToast("您还没有上传图片");
                    break;
                }
                List<PictureBean> delete = new ArrayList<>();
                for (int i = 0; i < adapter.getCurrentList().size(); i++) {
                    if (adapter.getCurrentList().get(i).getCheck() == 1) {
                        delete.add(adapter.getCurrentList().get(i));
                    }
                }
                adapter.setDeleteFinish(delete);
                if (adapter.getCurrentList().size() == 0) {
                    recruitmentRecl.setVisibility(View.GONE);
                }
                break;
            // Enters edit mode only when the adapter has items, so an empty grid never shows the
            // delete bar.
            case R.id.tv_bottom_left:
                if (null != adapter && adapter.getItemCount() != 0) {
                    initVisibel();
                    layTop.setVisibility(View.VISIBLE);
                    adapter.setBianJi();
                }
                break;
            case R.id.tv_bottom_right:
                // Restricts the picker to images before offering the choice of source.
                chooseMode = PictureMimeType.ofImage();
                MaxNum = 4;
                ActionSheetDialog();
                break;
        }
    }

    /**
     * Offers two sources. Position 0 goes through getPermissions to the camera screen, and
     * position 1 opens the gallery with its camera tile hidden. The dialog is dismissed after
     * either choice.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"拍照或拍摄短视频", "相册上传"};
        final ActionSheetDialog dialog = new ActionSheetDialog(ConstructionBeforePictureActivity.this, stringItems, null);
        dialog.title("勘察状态图像编辑\n可以拍摄10秒内短视频").titleTextSize_SP(14f).titleTextColor(getResources().getColor(R.color.SeconedGray)).itemTextColor(getResources().getColor(R.color.FirstGray)).cancelText(getResources().getColor(R.color.FirstGray));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        getPermissions();
                        break;
                    case 1:
                        IsShowCamera = false;
                        // Clears and refills selectList rather than replacing it, so the picker
                        // receives the same list object with the new preselection.
                        selectList.clear();
                        selectList.addAll(Temp_beforework_t);
                        Take_photo = 0x08;
                        MaxNum = 4;
                        chooseMode = PictureMimeType.ofImage();
                        onAddPicClickListener.onAddPicClick();

                        break;
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void saveHttpData(final List<AliYunResultModel> data, final boolean isPic) {
        // The success toast shows even for an empty result, but only a non-empty result changes
        // the grid.
        showToast("上传成功");
        if (data.size() > 0) {
            // Building rows and updating the adapter touch views, so that work is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<PictureBean> beanList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        PictureBean bean = new PictureBean();
                        bean.setCheck(0);
                        // A picture row gets empty video and thumbnail URLs. A video row uses the
                        // uploaded path as both picture and video URL and takes the server's
                        // small-picture URL as its thumbnail, with isVideo set to 1.
                        if (isPic) {//添加图片
                            bean.setIsVideo(0);
                            bean.setVideoUrl("");
                            bean.setPictureurl(data.get(i).getData().getReal_path());
                            bean.setFile_id(data.get(i).getData().getFileId());
                            bean.setSmallPicture("");
                        } else {
                            bean.setPictureurl(data.get(i).getData().getReal_path());
                            bean.setVideoUrl(data.get(i).getData().getReal_path());
                            bean.setFile_id(data.get(i).getData().getFileId());
                            bean.setSmallPicture(data.get(i).getData().getSmallPicUrl());
                            bean.setIsVideo(1);
                        }
                        beanList.add(bean);
                    }
                    // Shows the grid again, since setPictureData or an earlier delete may have
                    // hidden it.
                    recruitmentRecl.setVisibility(View.VISIBLE);
                    adapter.addUrlList(beanList);
                }
            });
        }

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    /**
     * Opens CameraActivity only when storage, audio and camera are all granted; before API 23 it
     * opens it directly. Otherwise it requests all three under GET_PERMISSION_REQUEST, and
     * onRequestPermissionsResult opens the camera once every one is granted.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasRecordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int hasCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasWriteContactsStoragePermission == PackageManager.PERMISSION_GRANTED
                    && hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED
                    && hasCallPhonePermission == PackageManager.PERMISSION_GRANTED
                    ) {
                //有权限，打开相机
                Intent intent = new Intent(ConstructionBeforePictureActivity.this, CameraActivity.class);
                // The camera screen reports through result codes 101, 102 and 103, which
                // onActivityResult checks apart from this request code.
                startActivityForResult(intent, GET_PERMISSION_REQUEST);
            } else {
                //没有权限，申请权限。
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            Intent intent = new Intent(ConstructionBeforePictureActivity.this, CameraActivity.class);
            startActivityForResult(intent, GET_PERMISSION_REQUEST);
        }
    }

    /**
     * Checks only the CAMERA permission and requests it under code 0 either way. When a rationale
     * should be shown, a short toast comes first.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
                }
            }
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            // Counts denials among the three results, in the order getPermissions requested them:
            // storage, audio, camera. For example, granted, denied, granted gives size 1, so a
            // toast points the user to settings instead of opening the camera.
            int size = 0;
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                if (!writeGranted) {
                    size++;
                }
                //录音权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!recordPermissionGranted) {
                    size++;
                }
                //相机权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!cameraPermissionGranted) {
                    size++;
                }
                if (size == 0) {
                    Intent intent = new Intent(ConstructionBeforePictureActivity.this, CameraActivity.class);
                    startActivityForResult(intent, GET_PERMISSION_REQUEST);
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 0) {
            // Handles the CAMERA-only request made from onCreate. An empty results array, which
            // Android returns when the request is interrupted, is treated as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so only successful results reach the request-code switch.
        if (resultCode == -1) {
            switch (requestCode) {
                // Gallery and camera results go on to the system crop screen, which returns under
                // CROP_SMALL_PICTURE.
                case CHOOSE_PICTURE:
                    startPhotoZoom(data.getData());
                    break;
                case TAKE_PICTURE:
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        setImageToView(data);
                    }
                    break;
                // 188 is the request code given to forResult in onAddPicClickListener.
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以最取最终的path

                    DebugUtil.i(TAG, "onActivityResult:" + selectList.size());
                    Log.i("String", selectList.toString());
                    Temp_Pic.clear();
                    Temp_Pic.addAll(selectList);

                    List<String> list = new ArrayList<>();
                    // Each selected item contributes its compressed path, and the whole batch goes
                    // out in one sendFile call with isPic true.
                    if (null != Temp_Pic && Temp_Pic.size() > 0) {
                        for (int i = 0; i < Temp_Pic.size(); i++) {
                            list.add(Temp_Pic.get(i).getCompressPath());
                        }
                        presenter.sendFile(this, list, orderId,true);
                    }

                    break;
            }
        }
        // Result codes 101, 102 and 103 come back from CameraActivity and are checked whatever the
        // request code. 101 carries a picture path in the path extra.
        if (resultCode == 101) {
            Log.i("CJT", "picture");
            String path = data.getStringExtra("path");
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(path)) {
                list.add(0, path);
                presenter.sendFile(this, list, orderId,true);
            }
        }
        // For a video, the videoUrl extra is uploaded with isPic false, so saveHttpData builds
        // video rows.
        if (resultCode == 102) {
            Log.i("CJT", "video");
            String path = data.getStringExtra("path");
            String urlPath = data.getStringExtra("videoUrl");
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(urlPath)) {
                list.add(0, urlPath);

                presenter.sendFile(this, list, orderId,false);
            }
        }
        // 103 is the camera screen's permission failure; it only shows a toast.
        if (resultCode == 103) {
            Toast.makeText(ConstructionBeforePictureActivity.this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Remembers the source in tempUri, then asks the system crop action for a 4:3 crop scaled to
     * 150x150. The crop is returned inline as the data extra and also targeted at crop.png on
     * external storage, and the result arrives under CROP_SMALL_PICTURE.
     */
    protected void startPhotoZoom(Uri uri) {
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        Uri uritempFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Reads the bitmap that return-data placed in the data extra and passes it with tempUri to
     * Utils.toRoundBitmap. Nothing happens when the intent has no extras.
     */
    protected void setImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Utils.toRoundBitmap(photo, tempUri);


        }
    }

    /**
     * Hides both bars; each caller then shows the one bar it needs.
     */
    public void initVisibel() {
        layTop.setVisibility(View.GONE);
        layBottom.setVisibility(View.GONE);
    }


}
