/*
 * Shows an order's detail as four tabs, each backed by a fragment built from the status, orderId
 * and areaId in the launching intent and held in a NoScrollViewPager. A tap on a tab layout runs
 * onClick, which restyles all tabs through initTop, highlights the chosen one and moves the pager.
 * When a page becomes selected, the matching tab's performClick is called, so both routes end in
 * the same styling. The activity also listens on EventBus: a picture-change event opens
 * PictureSelector, and the chosen media are posted back as a Picture_IsOk event. Two other event
 * types only change the title.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.OrderDeIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.fragment.De1Fragment;
import com.ixreren.contractor.fragment.De2Fragment;
import com.ixreren.contractor.fragment.De3Fragment;
import com.ixreren.contractor.fragment.De4Fragment;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.persenter.OrderDePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.view.NoScrollViewPager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDeActivity extends BaseActivity<OrderDeIView, OrderDePresenter> implements OrderDeIView {

    @Bind(R.id.iv_ziliao)
    ImageView ivZiliao;
    @Bind(R.id.tv_ziliao)
    TextView tvZiliao;
    @Bind(R.id.lay_ziliao)
    FrameLayout layZiliao;
    @Bind(R.id.iv_genzhong)
    ImageView ivGenzhong;
    @Bind(R.id.tv_genzhong)
    TextView tvGenzhong;
    @Bind(R.id.lay_genzhong)
    FrameLayout layGenzhong;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.tv_picture)
    TextView tvPicture;
    @Bind(R.id.lay_picture)
    FrameLayout layPicture;
    @Bind(R.id.iv_shifu)
    ImageView ivShifu;
    @Bind(R.id.tv_shifu)
    TextView tvShifu;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    @Bind(R.id.lay_shifu)
    FrameLayout layShifu;
    /**
     * The list order fixes page indexes: De1 is 0, De2 is 1, De3 is 2 and De4 is 3. These match
     * the positions used in onClick and onPageSelected.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * This list is copied into selectList each time a picture-change event arrives, so its
     * contents become the preselected items in the selector.
     */
    ArrayList<LocalMedia> Temp_beforework_t = new ArrayList<>();
    int MaxNum = 4;
    boolean IsShowCamera = true;
    int aspect_ratio_x = 0, aspect_ratio_y = 0;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same list instance is cleared, refilled and posted with every picture result, so a
     * subscriber that keeps the reference sees later refills.
     */
    ArrayList<LocalMedia> Temp_Pic = new ArrayList<>();
    /**
     * chooseMode is set in onEventBus and passed to openGallery. frgaid is read from the intent in
     * onCreate.
     */
    int Take_photo, chooseMode, frgaid;
    /**
     * 使用照相机拍照获取图片
     */
    protected static final int TAKE_PICTURE = 1;
    /**
     * 使用相册中的图片
     */
    protected static final int CHOOSE_PICTURE = 0;
    private static final int CROP_SMALL_PICTURE = 2;
    private Uri tempUri;
    private int themeId;
    private final int GET_PERMISSION_REQUEST = 100;
    /**
     * These start empty and are replaced in init by the intent extras of the same names.
     */
    String status = "", orderId = "", areaId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind finds views in the
        // inflated layout. bind must in turn come before init, which uses viewPager.
        setContentView(R.layout.activity_order_de);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);//注册eventbus
        init();
        // status is only known after init has run. The values "1", "2" and "3" each get their own
        // title, and any other value gets the last title.
        if (status.equals("1")) {
            changeTitle("施工前");
        } else if (status.equals("2")) {
            changeTitle("施工中");
        } else if (status.equals("3")) {
            changeTitle("待内部验收");
        } else {
            changeTitle("验收完成");
        }


        frgaid = getIntent().getIntExtra("fragid", 0);
        // Highlights the first tab's background and text directly, without going through onClick,
        // so initTop and setCurrentItem are not run here. The pager already starts on page 0.
        layZiliao.setBackgroundResource(R.drawable.ova_switch_bancheng);
        tvZiliao.setTextColor(getResources().getColor(R.color.White));

    }

    @Override
    public void init() {

        // themeId is passed to PictureSelector's theme when the selector is opened.
        themeId = R.style.picture_default_style;

        status = getIntent().getStringExtra("status");
        orderId = getIntent().getStringExtra("orderId");
        areaId = getIntent().getStringExtra("areaId");
        // All four fragments receive the same three values.
        mFragments.add(De1Fragment.instantiation(status, orderId, areaId));
        mFragments.add(De2Fragment.instantiation(status, orderId, areaId));
        mFragments.add(De3Fragment.instantiation(status, orderId, areaId));
        mFragments.add(De4Fragment.instantiation(status, orderId, areaId));

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with the pager. For example, when page 2 becomes
                // current, layPicture.performClick runs onClick, which styles the picture tab and
                // calls setCurrentItem(2) for the page already shown.
                if (position == 0) {
                    layZiliao.performClick();
                } else if (position == 1) {
                    layGenzhong.performClick();
                } else if (position == 2) {
                    layPicture.performClick();
                } else if (position == 3) {
                    layShifu.performClick();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A limit of 4 keeps every one of the four pages alive as a neighbour of whichever page is
        // current, so switching tabs does not tear down the fragments.
        viewPager.setOffscreenPageLimit(4);

    }

    @Override
    protected OrderDePresenter initPresenter() {
        return new OrderDePresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * EVentBus返回方法
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(final MessageEvent message) {
        // Prepares the selector state before launching it. The camera button is hidden, the
        // previous list is preselected via selectList, and all media types are allowed. MaxNum and
        // Take_photo are only stored in fields.
        if (message.type == Const.Order_PictureChange) {
            IsShowCamera = false;
            selectList.clear();
            selectList.addAll(Temp_beforework_t);
            Take_photo = 8;
            MaxNum = 4;
            chooseMode = PictureMimeType.ofAll();
            onAddPicClickListener.onAddPicClick();//修改图片
        }
        // The three type checks are separate ifs; each matching type only applies its own change.
        if (message.type == Const.isCheckFail) {
            changeTitle("施工中");
        }
        if (message.type == Const.isFinish) {
            changeTitle("验收完成");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);//反注册eventbus
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. On a cancel, selectList and Temp_Pic stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    DebugUtil.i(TAG, "onActivityResult:" + selectList.size());
                    Temp_Pic.clear();
                    Temp_Pic.addAll(selectList);
                    // This activity's own subscriber does not react to Picture_IsOk, so the event
                    // is for other subscribers to the bus.
                    EventBus.getDefault().post(new MessageEvent(Const.Picture_IsOk, Temp_Pic));
                    break;
            }
        }
    }

    /**
     * One listener instance, called directly from onEventBus. It configures PictureSelector for 1
     * to 4 items with multi-select and 4 per row, no cropping, compression with compressMode, and
     * a camera button only when IsShowCamera is true. It pre-checks selectList and starts the
     * selector for a result. The result returns to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean mode = true;
            if (mode) {
                PictureSelector.create(OrderDeActivity.this)
                        .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                        .maxSelectNum(4)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .compressGrade(3)//压缩档次
                        .isCamera(IsShowCamera)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .compressMode(compressMode)//压缩方式
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }

        }
    };
    /**
     * Field initializers run in textual order, so this is set after the listener object is built.
     * The listener reads compressMode only when onAddPicClick runs, by which time the value 2 is
     * in place.
     */
    private int compressMode = 2;


    /**
     * Each case calls initTop first, so exactly one tab stays highlighted. The end tabs use
     * rounded drawables and the middle two a plain colour. Each case then moves the pager to the
     * index that matches the mFragments order.
     */
    @OnClick({R.id.lay_ziliao,
            R.id.lay_genzhong,
            R.id.lay_picture,
            R.id.lay_shifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_ziliao:
                initTop();
                layZiliao.setBackgroundResource(R.drawable.ova_switch_bancheng);
                tvZiliao.setTextColor(getResources().getColor(R.color.White));
                ivZiliao.setImageResource(R.mipmap.ziliao_pre);
                viewPager.setCurrentItem(0);
                break;
            case R.id.lay_genzhong:
                initTop();
                layGenzhong.setBackgroundResource(R.color.Cheng);
                tvGenzhong.setTextColor(getResources().getColor(R.color.White));
                ivGenzhong.setImageResource(R.mipmap.genzhong_pre);
                viewPager.setCurrentItem(1);
                break;
            case R.id.lay_picture:
                initTop();
                layPicture.setBackgroundResource(R.color.Cheng);
                tvPicture.setTextColor(getResources().getColor(R.color.White));
                ivPicture.setImageResource(R.mipmap.picture_pre);
                viewPager.setCurrentItem(2);
                break;
            case R.id.lay_shifu:
                initTop();
                layShifu.setBackgroundResource(R.drawable.ova_switch_rightcheng);
                tvShifu.setTextColor(getResources().getColor(R.color.White));
                ivShifu.setImageResource(R.mipmap.shifu_pre);
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Puts all four tabs into the unselected look: white backgrounds (rounded drawables on the end
     * tabs), Font_1 text and the plain icons.
     */
    private void initTop() {
        layZiliao.setBackgroundResource(R.drawable.ova_switch_banwhite);
        tvZiliao.setTextColor(getResources().getColor(R.color.Font_1));
        ivZiliao.setImageResource(R.mipmap.ziliao_zheng);
        layGenzhong.setBackgroundResource(R.color.White);
        tvGenzhong.setTextColor(getResources().getColor(R.color.Font_1));
        ivGenzhong.setImageResource(R.mipmap.genzhong1);
        layPicture.setBackgroundResource(R.color.White);
        tvPicture.setTextColor(getResources().getColor(R.color.Font_1));
        ivPicture.setImageResource(R.mipmap.picturez);
        layShifu.setBackgroundResource(R.drawable.ova_switch_rightwhite);
        tvShifu.setTextColor(getResources().getColor(R.color.Font_1));
        ivShifu.setImageResource(R.mipmap.shifu);
    }

    /**
     * The callback takes no arguments; everything the selector needs is read from the activity's
     * fields.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    /**
     * Serves pages from mFragments, so the count follows the list size, which is 4 after init.
     * getItem must return fragments in the same order as the tab indexes.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
