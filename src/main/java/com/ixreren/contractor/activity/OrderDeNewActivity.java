/*
 * Shows one order's detail as four tabs and acts on it: accept or reject, rate workers, share, or
 * open a group chat. The tab frames drive onClick, which restyles the header through initTop and
 * loads a fragment through an adapter whose positions are view ids. Server results feed back into
 * the UI: setNotByBottom, setBottom and getPingJiaNum toggle the bottom bars. getPingJiaNum stores
 * the worker list that the rating popup needs. IndexTag, a static, records the last tab, and
 * onResume and onRestart use it to reselect that tab. EventBus messages arriving on the main
 * thread can change the title, switch tabs or reopen the picture picker.
 */
package com.ixreren.contractor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import com.ixreren.contractor.IView.OrderDeIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.EvaluateWorkerTabAdapter;
import com.ixreren.contractor.fragment.BaseFragment;
import com.ixreren.contractor.fragment.De1Fragment;
import com.ixreren.contractor.fragment.De2Fragment;
import com.ixreren.contractor.fragment.De4Fragment;
import com.ixreren.contractor.fragment.MyOrderDetailPicFragment;
import com.ixreren.contractor.jchat.activity.ChatActivity;
import com.ixreren.contractor.jchat.application.JGApplication;
import com.ixreren.contractor.jchat.entity.Event;
import com.ixreren.contractor.jchat.entity.EventType;
import com.ixreren.contractor.jchat.utils.DialogCreator;
import com.ixreren.contractor.model.ImTokenBean;
import com.ixreren.contractor.model.JoinOrderWPWorkerM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.OrderDePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupWindowOrderPingJiaUtils;
import com.ixreren.contractor.utils.PopupWindowShareUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is its own OrderDeIView, and initPresenter supplies the OrderDePresenter paired
 * with it.
 */
public class OrderDeNewActivity extends BaseActivity<OrderDeIView, OrderDePresenter> implements OrderDeIView {
    @Bind(R.id.rel_title)
    RelativeLayout ViewTop;
    @Bind(R.id.iv_ziliao)
    ImageView     ivZiliao;
    @Bind(R.id.tv_ziliao)
    TextView      tvZiliao;
    @Bind(R.id.lay_ziliao)
    FrameLayout   layZiliao;
    @Bind(R.id.iv_genzhong)
    ImageView     ivGenzhong;
    @Bind(R.id.tv_genzhong)
    TextView      tvGenzhong;
    @Bind(R.id.lay_genzhong)
    FrameLayout   layGenzhong;
    @Bind(R.id.iv_picture)
    ImageView     ivPicture;
    @Bind(R.id.tv_picture)
    TextView      tvPicture;
    @Bind(R.id.lay_picture)
    FrameLayout   layPicture;
    @Bind(R.id.iv_shifu)
    ImageView     ivShifu;
    @Bind(R.id.tv_shifu)
    TextView      tvShifu;
    @Bind(R.id.lay_shifu)
    FrameLayout   layShifu;
    @Bind(R.id.fragment_main_fl)
    FrameLayout   mContainer;
    @Bind(R.id.layout_yswc_bottom)
    RelativeLayout layout_yswc_bottom;
    @Bind(R.id.tv_pingjia_num)
    TextView tv_pingjia_num;
    @Bind(R.id.layout_pingjia)
    RelativeLayout layout_pingjia;
    @Bind(R.id.layout_dys_bottom)
    RelativeLayout layout_dys_bottom;
    @Bind(R.id.tv_you_wen_ti)
    TextView       tv_you_wen_ti;
    @Bind(R.id.tv_yanshou_agree)
    TextView       tv_yanshou_agree;
    @Bind(R.id.lay_tianqi)
    LinearLayout lay_tianqi;
    private String POpPj_stars;

    /**
     * Set by setNotByBottom and setBottom. When true, the pending-acceptance bar is shown again
     * whenever the material or worker tab is selected.
     */
    private boolean isShowBottom;
    /**
     * Dismissed by getPJData after the server accepts a rating; no shown code assigns it.
     */
    private PopupWindow poppj;

    private int themeId;
    /**
     * Filled only by the getPingJiaNum response. The rating button reads it, so it stays null
     * until that request has succeeded.
     */
    private JoinOrderWPWorkerM model;

    /**
     * Static, so the last selected tab (1 to 4) is shared by every instance and survives the
     * activity being recreated in the same process. -1 means no tab has been recorded yet.
     */
    public static int IndexTag = -1;
    public static int Indtype = -1;

    /**
     * Assigned only on restore in onCreate; other code calls getSupportFragmentManager directly.
     */
    FragmentManager manager;

    private ImageView tv_Right;

    String areaId = "";
    String bizName = "";
    String order_No = "";
    String detail = "";
    /**
     * Sent by getjiguan as the appKey query parameter when requesting chat credentials.
     */
    String AppKey = "YOUR_JPUSH_APP_KEY";

    /**
     * Sent by getjiguan as the platform query parameter.
     */
    String platform = "App_Company";

    private String orderId;
    /**
     * Seeds selectList whenever a picture-change event reopens the picker.
     */
    ArrayList<LocalMedia> Temp_beforework_t = new ArrayList<>();

    int MaxNum = 4; // 相册可以选择的图片总数
    boolean IsShowCamera = true;
    int Take_photo; // 拍摄的图片个数
    /**
     * Read through getInstance; onDestroy clears it only if it still points at the instance being
     * destroyed.
     */
    private static OrderDeNewActivity activity;

    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    int chooseMode;
    int aspect_ratio_x = 0;
    int aspect_ratio_y = 0;
    /**
     * Passed to the picker as its preselected items; onEventBus replaces its contents before each
     * opening.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    ArrayList<LocalMedia> Temp_Pic = new ArrayList<>();
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private static final String TAG = MainActivity.class.getSimpleName();
    private Uri tempUri;

    /**
     * Returns the most recently created instance. It is null until onCreate and after onDestroy.
     */
    public static synchronized OrderDeNewActivity getInstance() {
        return activity;
    }

    /**
     * Views must be bound before init runs, because init ends with a performClick that restyles
     * bound views and loads a fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the back stack left by the previous instance is popped completely, so
        // stale transactions do not sit on top of the fresh tab fragment.
        if (savedInstanceState != null) {
            manager = getSupportFragmentManager();
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        setContentView(R.layout.activity_order_de_new);
        // Uses the generated binder to fill the @Bind fields and wire the @OnClick ids to onClick.
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);
        //        将状态栏颜色设为透明
        transparentStatusBar();
        // Published before init, so anything reached from init's first tab click can already find
        // this instance through getInstance.
        activity = this;
        orderId = getIntent().getStringExtra("orderId");

        // init reads status from the intent itself before it clicks the first tab, so the first
        // fragment is created with the right status. The block below then only updates the title.
        init();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
            changeTitle(getIntent().getStringExtra("status"));
            status = getIntent().getStringExtra("status");
        }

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
     * Reads the intent extras, wires the share icon and opens the material tab. It runs once from
     * onCreate.
     */
    @Override
    public void init() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
            status = getIntent().getStringExtra("status");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("IndexTagFromOrderList"))) {

        }
        // getIntExtra gives 0 when the extra is missing or was stored as a String; onResume reads
        // the String form instead. The first tab click at the end of init then sets IndexTag to 1
        // anyway.
        IndexTag = getIntent().getIntExtra("IndexTagFromOrderList", 0);
        tv_Right=(ImageView)this.findViewById(R.id.to_title_right);
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup choice from 1 to 5 maps to one share target; any other value does
                // nothing.
                PopupWindowShareUtils.getInstance().getShareDialog(OrderDeNewActivity.this, new PopupWindowShareUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(int type) {
                        switch (type){
                            case 1://qq好友
                                share(SHARE_MEDIA.QQ);
                                break;
                            case 2://qq空间
                                share(SHARE_MEDIA.QZONE);
                                break;
                            case 3://短信息
                                share(SHARE_MEDIA.SMS);
                                break;
                            case 4://微信好友
                                share(SHARE_MEDIA.WEIXIN);
                                break;
                            case 5://微信朋友圈
                                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                        }
                    }

                    @Override
                    public void doBack() {

                    }
                });
            }
        });
        // Theme applied by the picture picker that onAddPicClickListener opens.
        themeId = R.style.picture_default_style;
        areaId = getIntent().getStringExtra("areaId");
        bizName = getIntent().getStringExtra("bizName");
        order_No = getIntent().getStringExtra("Order_No");
        detail = getIntent().getStringExtra("detail");

        // Routes through the bound listener into onClick, which highlights the material tab and
        // loads its fragment.
        layZiliao.performClick();
    }

    /**
     * Shares a link to the order's public page with the chosen platform and reports the outcome
     * through shareListener toasts.
     */
    private void share(SHARE_MEDIA share_media) {
        // The order id is added as a query parameter. For example, orderId 42 gives a URL ending
        // in /share_basicmsg_turn.rm?orderId=42 after HttpIp.URL.
        UMWeb  web = new UMWeb(HttpIp.URL + "/share_basicmsg_turn.rm?orderId="+orderId);
        web.setTitle(bizName+"订单号："+order_No);//标题
        web.setThumb(new UMImage(this, R.mipmap.app_icon));  //缩略图
        web.setDescription(detail);//描述
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * Created with the activity, so it already exists before any share button can be tapped. Only
     * the three outcome callbacks show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(OrderDeNewActivity.this,"分享成功了",Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OrderDeNewActivity.this,"分享失败了",Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(OrderDeNewActivity.this,"分享取消了",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 根据订单状态设置底部操作栏
     *
     * @param Status 订单状态
     */

    public void setNotByBottom(String Status) {
        // Only the two literal statuses have an effect; any other string leaves the bars
        // unchanged, and a null status throws in the String switch. For "待验收" the flag becomes
        // true, so the bar reappears on the material and worker tabs. For "验收完成" the status is
        // recorded and getPingJiaNum decides whether the rating bar shows.
        switch (Status){
            case "待验收":
                isShowBottom = true;
                layout_dys_bottom.setVisibility(View.VISIBLE);
                layout_yswc_bottom.setVisibility(View.GONE);
                break;
            case "验收完成":
                isShowBottom = false;
                layout_dys_bottom.setVisibility(View.GONE);
                status = "验收完成";
                getPingJiaNum();
                break;
            default:
                break;
        }

    }

    /**
     * Same as setNotByBottom, except that "待验收" hides both bars and clears the flag, so tab
     * switches do not bring the acceptance bar back.
     */
    public void setBottom(String Status) {
        switch (Status){
            case "待验收":
                isShowBottom = false;
                layout_dys_bottom.setVisibility(View.GONE);
                layout_yswc_bottom.setVisibility(View.GONE);
                break;
            case "验收完成":
                isShowBottom = false;
                layout_dys_bottom.setVisibility(View.GONE);
                status = "验收完成";
                getPingJiaNum();
                break;
            default:
                break;
        }

    }

    /**
     * Skipping super means neither the views nor the fragment manager write anything into
     * outState, and the fragments are rebuilt from the intent instead.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用父类方法，不保存界面状态
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the extra is a String it overrides the static IndexTag. For example, "4" makes
        // IndexTag 4.
        String IndexTagFromOrderList= getIntent().getStringExtra("IndexTagFromOrderList");
        Logger.i("onResume++", "onResume//" + IndexTag);
        if(!TextUtils.isEmpty(IndexTagFromOrderList) ){
            // parseInt throws NumberFormatException if the extra is not a whole number.
            IndexTag= Integer.parseInt(IndexTagFromOrderList);
        }
        // Only the worker tab is refreshed on resume. checkAll first cycles through all four
        // fragments, then the case below reselects the worker tab.
        if(IndexTag==4){
            Fragment fragment = null;
            checkAll();
            switch (IndexTag) {
                case 1:
                    layZiliao.performClick();
                    fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_ziliao);
                    break;
                case 2:
                    layGenzhong.performClick();
                    fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_genzhong);
                    break;
                case 3:
                    layPicture.performClick();
                    fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_picture);

                    break;
                case 4:
                    layShifu.performClick();
                    fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_shifu);

                    layZiliao.setBackgroundResource(R.drawable.ova_switch_banwhite);
                    tvZiliao.setTextColor(getResources().getColor(R.color.Font_1));
                    ivZiliao.setImageResource(R.mipmap.ziliao_zheng);
                    layShifu.setBackgroundResource(R.drawable.ova_switch_rightcheng);
                    layShifu.setBackgroundResource(R.drawable.ova_switch_rightcheng);
                    tvShifu.setTextColor(getResources().getColor(R.color.White));
                    ivShifu.setImageResource(R.mipmap.shifu_pre);
                    IndexTag = 4;
                    break;

            }

            // Runs after the switch. If no case matched, fragment is still null, which
            // FragmentPagerAdapter accepts as clearing the primary item.
            mFragmentPagerAdapter.setPrimaryItem(mContainer, 0, fragment);
            mFragmentPagerAdapter.finishUpdate(mContainer);
        }
    }

    /**
     * Handles every bound click. The four tab ids restyle the header and then swap the fragment
     * below; all other ids act and then return before the fragment code.
     */
    @OnClick({R.id.lay_ziliao, R.id.lay_genzhong, R.id.lay_picture, R.id.lay_shifu,
            R.id.lay_tianqi,R.id.tv_you_wen_ti,R.id.tv_yanshou_agree,R.id.layout_pingjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_ziliao:
                // Resets all four tabs to their unselected look first, so each case only has to
                // paint its own tab as active.
                initTop();
                IndexTag = 1;
                layZiliao.setBackgroundResource(R.drawable.ova_switch_bancheng);
                tvZiliao.setTextColor(getResources().getColor(R.color.White));
                ivZiliao.setImageResource(R.mipmap.ziliao_pre);
                if (isShowBottom) {
                    layout_dys_bottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lay_genzhong:
                initTop();
                IndexTag = 2;
                layGenzhong.setBackgroundResource(R.color.Cheng);
                tvGenzhong.setTextColor(getResources().getColor(R.color.White));
                ivGenzhong.setImageResource(R.mipmap.genzhong_pre);
                layout_yswc_bottom.setVisibility(View.GONE);
                layout_dys_bottom.setVisibility(View.GONE);
                break;
            case R.id.lay_picture:
                initTop();
                IndexTag = 3;
                layPicture.setBackgroundResource(R.color.Cheng);
                tvPicture.setTextColor(getResources().getColor(R.color.White));
                ivPicture.setImageResource(R.mipmap.picture_pre);
                layout_yswc_bottom.setVisibility(View.GONE);
                layout_dys_bottom.setVisibility(View.GONE);
                break;
            case R.id.lay_shifu:
                initTop();
                IndexTag = 4;
                if (isShowBottom) {
                    layout_dys_bottom.setVisibility(View.VISIBLE);
                }
                layShifu.setBackgroundResource(R.drawable.ova_switch_rightcheng);
                tvShifu.setTextColor(getResources().getColor(R.color.White));
                ivShifu.setImageResource(R.mipmap.shifu_pre);
                break;
            case R.id.lay_tianqi:
                String userloginName = PreferencesUtils.getString(this, "tel");
                getjiguan(orderId,AppKey,platform,userloginName);
                break;
            case R.id.tv_you_wen_ti:
                //有问题 弹出dialog填写驳回原因
                showDeclineDialog();
                break;
            case R.id.tv_yanshou_agree:
                //验收同意
                cAAOrder("accept","");
                break;
            case R.id.layout_pingjia:
                // model is set only by getPingJiaNum, so this button relies on that response
                // having arrived. An empty worker list shows a toast and skips the popup.
                if (model.getData()==null||model.getData().getResEleWorkerInfo().size()<=0){
                    ToastUtil.show(this,"暂无待评价的师傅");
                    break;
                }else {
                    if(!model.getData().getList().isEmpty()){
                        // Every worker gets its own copy of the shared tab-group list and then its
                        // own tab list and adapter. The popup can therefore hold separate
                        // selections for each worker.
                        for (int i=0;i<model.getData().getResEleWorkerInfo().size();i++){
                            List<List<JoinOrderWPWorkerM.Data.TabBean>> tabBeans=new ArrayList<>();
                            List<JoinOrderWPWorkerM.Data.TabBean> tabBeans2=new ArrayList<>();
                            tabBeans.addAll(model.getData().getList());
                            model.getData().getResEleWorkerInfo().get(i).setWokerTotalTab(tabBeans);
                            // Index 4 means data.getList() must hold at least five tab groups,
                            // otherwise this throws. For example, with six groups every worker is
                            // shown the fifth one.
                            tabBeans2.addAll(model.getData().getResEleWorkerInfo().get(i).getWokerTotalTab().get(4));
                            model.getData().getResEleWorkerInfo().get(i).getWokerTab().clear();
                            model.getData().getResEleWorkerInfo().get(i).getWokerTab().addAll(tabBeans2);
                            EvaluateWorkerTabAdapter tabAdapter=new EvaluateWorkerTabAdapter(this, model.getData().getResEleWorkerInfo().get(i).getWokerTab());
                            model.getData().getResEleWorkerInfo().get(i).setAdapter(tabAdapter);
                        }
                    }
                }
                ShowAppraisePop(model);
                break;
        }
        // The four tab ids fall through to the fragment swap; every other id returns here.
        if (view.getId() != R.id.lay_ziliao && view.getId() != R.id.lay_genzhong
                && view.getId() != R.id.lay_picture && view.getId() != R.id.lay_shifu) {
            return;
        }
        // The clicked view's id is the adapter position. instantiateItem reuses the fragment
        // already tagged for that position or asks getItem for a new one, and finishUpdate commits
        // the pending transaction.
        Fragment fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, view.getId());
        mFragmentPagerAdapter.setPrimaryItem(mContainer, 0, fragment);
        mFragmentPagerAdapter.finishUpdate(mContainer);
    }

    /**
     * Fetches chat credentials for this order with a GET request whose parameters are in the query
     * string. The JSON body is built from an empty map, and a parsed response goes to LoginIm.
     */
    public void getjiguan(String id, String appKey, String platform, String userloginName) {
        String url = RequesterUtil.httpUrl + "common/getImToken.do";
        String urlGet = url + "?orderId=" + id + "&appKey=" + appKey + "&platform=" + platform + "&ider=" + userloginName;
        Map<String, String> prams = new HashMap<>();

        mRequest = NoHttp.createStringRequest(urlGet, Const.GET);
        InterfaceHead head = new InterfaceHead();

        // The map is empty, so the body carries only what encodeParameterNoEncrip adds around no
        // parameters.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ImTokenBean>(OrderDeNewActivity.this, true, ImTokenBean.class) {
            @Override
            public void doWork(ImTokenBean model, String method) {
                LoginIm(model);
            }
            @Override
            public void onFinally(JSONObject o, boolean success) {
                super.onFinally(o, success);
            }
        }, true, true);

    }

    /**
     * Logs into the chat service with the credentials from getjiguan and then opens the order's
     * group chat. An empty user id or password only shows a toast.
     */
    private void LoginIm(final ImTokenBean imBean) {
        String userId = imBean.getData().getJuid();
        String password = imBean.getData().getPassword();
        if (TextUtils.isEmpty(userId)) {
            showToast("用户名为空");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码为空");
        } else if (JGApplication.registerOrLogin % 2 == 1) {
            final Dialog dialog = DialogCreator.createLoadingDialog(this, getString(R.string.login_hint));
            dialog.show();
            JMessageClient.login(userId, password, new BasicCallback() {
                @Override
                public void gotResult(final int status, final String desc) {
                    // Dismissed before the status check, so the loading dialog closes on failure
                    // as well as success.
                    dialog.dismiss();
                    if (status == 0) {
                        // A status of 0 counts as success; any other status shows desc in a toast.
                        createGroup(imBean.getData().getGId(), imBean.getData().getJuid());
                    } else {
                        showToast("登陆失败" + desc);
                    }
                }
            });
        }
    }

    /**
     * 根据gId获取或创建群组会话，并打开聊天界面
     */
    private void createGroup(String gId, String juId) {
        // gId must be a decimal number; anything else throws NumberFormatException before a chat
        // opens.
        long groupId = Long.parseLong(gId);
        Conversation group = JMessageClient.getGroupConversation(groupId);
        // A missing local conversation is created and announced on JMessage's own event bus, which
        // is separate from the greenrobot bus this activity registers with.
        if (group == null) {
            group = Conversation.createGroupConversation(groupId);
            cn.jpush.im.android.eventbus.EventBus.getDefault().post(new Event.Builder()
                    .setType(EventType.createConversation)
                    .setConversation(group)
                    .build());
        }
        // The chat screen receives the group id as a String, the login user id as the target, and
        // this order's id.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("conv_title", group.getTitle());
        intent.putExtra("groupId", gId);
        intent.putExtra("targetId",juId);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        showToast("登陆成功");
    }

    /**
     * Opens the worker rating popup for this order. Only the callback that reports all ratings
     * done has an effect: it reloads the count of workers still to rate.
     */
    public void ShowAppraisePop(final JoinOrderWPWorkerM model){
        PopupWindowOrderPingJiaUtils.getInstance().getCommonDialog(this,orderId,model.getData(), new PopupWindowOrderPingJiaUtils.PopupYearWindowCallBack() {
            @Override//全部评论完成
            public void setEmpty(List<String> list_id) {
                getPingJiaNum();
            }

            @Override
            public void doWork(JoinOrderWPWorkerM.Data.EleWorker externalListBean, String id, String tab) {

            }

            @Override
            public void doWork() {

            }

            @Override
            public void doBack() {

            }
        });

    }

    //单个提交评价
    private void getPJData(int AppStars, String s) {
        // Posts one star rating and its text for this order, and closes poppj once the server
        // result has been parsed.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/eleWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        // The int is turned into text by concatenation; 5 stars is sent as "5".
        prams.put("starNum", "" + AppStars);
        prams.put("content", s);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String method) {
                poppj.dismiss();
            }

            @Override
            public void onFinally(JSONObject o, boolean success) {
                super.onFinally(o, success);
            }
        }, true, true);
    }

    //获取需要评论的师傅数量
    private void getPingJiaNum(){

        // Loads the workers still to rate. The response is kept in model for the rating popup and
        // also decides whether the completed-order bar is shown.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getJoinOrderWPWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<JoinOrderWPWorkerM>(this, true, JoinOrderWPWorkerM.class) {
            @Override
            public void doWork(JoinOrderWPWorkerM t, String method) {
                model=t;
                // A null data object or a null or empty list hides the bar. Otherwise the count is
                // shown; for example, three workers show "3".
                if (t.getData()!=null&&t.getData().getResEleWorkerInfo()!=null&&t.getData().getResEleWorkerInfo().size()>0){
                    layout_yswc_bottom.setVisibility(View.VISIBLE);
                    layout_pingjia.setVisibility(View.VISIBLE);
                    tv_pingjia_num.setVisibility(View.VISIBLE);
                    tv_pingjia_num.setText(""+t.getData().getResEleWorkerInfo().size());
                }else {
                    layout_yswc_bottom.setVisibility(View.GONE);
                    layout_pingjia.setVisibility(View.GONE);
                    tv_pingjia_num.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFinally(JSONObject o, boolean success) {
                super.onFinally(o, success);
            }
        }, true, true);
    }

    //弹出填写驳回原因的对话框
    private void showDeclineDialog() {

        // Builds a reject dialog from a custom layout, so its own cancel and OK views handle the
        // buttons instead of builder buttons.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_order_bohui_dialog,null);
        final EditText et_reason = (EditText) dialogView.findViewById(R.id.ed_reason);
        TextView tv_cancle = (TextView) dialogView.findViewById(R.id.tv_psw_cancel);
        TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_psw_ok_bank);

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(dialogView);

        final AlertDialog pwdDialog=builder.create();
        // Touching outside closes the dialog and discards the typed reason.
        pwdDialog.setCanceledOnTouchOutside(true);
        pwdDialog.show();

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the dialog open with a prompt; a non-empty one sends a
                // decline and closes the dialog straight away without waiting for the server.
                if (!TextUtils.isEmpty(et_reason.getText())){
                    cAAOrder("decline",et_reason.getText().toString());
                    pwdDialog.dismiss();
                }else {
                    ToastUtil.show(OrderDeNewActivity.this,"请输入驳回原因");
                }
            }
        });
    }
    //订单验收
    private void cAAOrder(String flag, String reason) {
        // Sends the acceptance decision. flag is "accept" or "decline", and reason is empty for an
        // accept. On success the acceptance bar is hidden, while status and isShowBottom stay
        // unchanged.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/CAAOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("reason", reason);
        prams.put("flag", flag);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String method) {
                ToastUtil.show(OrderDeNewActivity.this,"操作成功");
                layout_dys_bottom.setVisibility(View.GONE);
            }
            @Override
            public void onFinally(JSONObject o, boolean success) {
                super.onFinally(o, success);
            }
        }, true, true);
    }

    /**
     * Positions are the tab frames' view ids, not 0 to 3. instantiateItem does not check getCount,
     * and it tags each fragment with the container id and the position, so every tab keeps one
     * reusable fragment.
     */
    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            // Reported as four for the four tabs, though the positions used are resource ids.
            return 4;
        }

        // 以点击的控件id作为position选择对应的Fragment
        @Override
        public Fragment getItem(int position) {
            // The status, orderId and areaId values are read when the fragment is first created;
            // later changes reach it only if it is created again.
            BaseFragment fragment = null;
            switch (position) {
                case R.id.lay_ziliao:
                    fragment = De1Fragment.instantiation(status, orderId, areaId);
                    break;
                case R.id.lay_genzhong:
                    fragment = De2Fragment.instantiation(status, orderId, areaId);
                    break;
                case R.id.lay_picture:
                    fragment = MyOrderDetailPicFragment.instantiation(orderId);
                    break;
                case R.id.lay_shifu:
                    fragment = De4Fragment.instantiation(status, orderId, areaId);
                    break;
                // Any id not listed gets a De1Fragment under its own tag.
                default:
                    fragment = De1Fragment.instantiation(status, orderId, areaId);
                    break;

            }

            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells a pager host that every item has changed, so it would recreate
            // items after a data-set change. Here the adapter is driven by hand, without a pager.
            return POSITION_NONE;
        }
    };

    /**
     * Makes each of the four tab fragments primary in turn, so all of them exist and are attached
     * before one tab is reselected.
     */
    private void checkAll() {

        Fragment fragment1 = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_ziliao);
        mFragmentPagerAdapter.setPrimaryItem(mContainer, 0, fragment1);
        mFragmentPagerAdapter.finishUpdate(mContainer);

        Fragment fragment2 = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_genzhong);
        mFragmentPagerAdapter.setPrimaryItem(mContainer, 0, fragment2);
        mFragmentPagerAdapter.finishUpdate(mContainer);

        Fragment fragment3 = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_picture);
        mFragmentPagerAdapter.setPrimaryItem(mContainer, 0, fragment3);
        mFragmentPagerAdapter.finishUpdate(mContainer);

        Fragment fragment4 = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_shifu);
        mFragmentPagerAdapter.setPrimaryItem(mContainer, 0, fragment4);
        mFragmentPagerAdapter.finishUpdate(mContainer);

    }

    /**
     * After the activity comes back from being stopped, all four fragments are ensured and the tab
     * stored in IndexTag is clicked again to restore the header and fragment.
     */
    @Override
    protected void onRestart() {
        Logger.i("reStart++", "reStart//" + IndexTag);
        super.onRestart();

        checkAll();
        Fragment fragment = null;
        // An IndexTag outside 1 to 4 (such as -1 before any click) matches no case and leaves
        // fragment null.
        switch (IndexTag) {
            case 1:
                layZiliao.performClick();
                fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_ziliao);
                break;
            case 2:
                layGenzhong.performClick();
                fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_genzhong);
                break;
            case 3:
                layPicture.performClick();
                fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_picture);

                break;
            case 4:
                layShifu.performClick();
                fragment = (Fragment) mFragmentPagerAdapter.instantiateItem(mContainer, R.id.lay_shifu);

                break;

        }
        // performClick has already swapped the fragment through onClick; this repeats it with the
        // same fragment, or with null when no case matched.
        mFragmentPagerAdapter.setPrimaryItem(mContainer, 0, fragment);
        mFragmentPagerAdapter.finishUpdate(mContainer);
    }

    /**
     * Paints all four tabs as unselected. The first and last use the rounded end drawables, the
     * middle two plain white.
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
     * Passed to the tab fragments when they are created and changed by setNotByBottom, setBottom,
     * setTitle and the finish event. It starts as an empty string.
     */
    public String status="";

    //EventBus的接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Each message type is checked separately. A picture-change event refills selectList from
        // Temp_beforework_t, hides the camera button and opens the picker for any media type.
        if (message.type == Const.Order_PictureChange) {
            IsShowCamera = false;
            selectList.clear();
            selectList.addAll(Temp_beforework_t);
            Take_photo = 8;
            MaxNum = 4;
            chooseMode = PictureMimeType.ofAll();
            onAddPicClickListener.onAddPicClick();
        }
        // A failed check only changes the title; status keeps its previous value.
        if (message.type == Const.isCheckFail) {
            changeTitle("施工中");
        }

        if (message.type == Const.isFinish) {
            changeTitle("验收完成");
            status = "验收完成";
        }

        // Goes through onClick, so the worker tab is highlighted and its fragment is loaded.
        if (message.type == Const.toWorkerPage) {
            layShifu.performClick();
        }

    }

    /**
     * A String argument resolves to this overload rather than Activity.setTitle(CharSequence), so
     * such calls also update status before the title.
     */
    public void setTitle(String status) {
        this.status=status;
        changeTitle(status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
        // A newer instance may already be published; clearing only a matching reference keeps that
        // newer one available through getInstance.
        if (activity == this) {
            activity = null;
        }
//取消注册事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every result goes straight to the superclass; nothing here reacts to the picker's request
     * code 188.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private int compressMode = 1; // 压缩模式

    /**
     * Opens the multi-select media picker with 1 to 4 items, compression on, cropping off, and
     * selectList preselected. The picker returns under request code 188.
     */
    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (true) {
                // The crop settings later in this chain have no effect while enableCrop is false;
                // chooseMode and IsShowCamera come from the event that opened the picker.
                PictureSelector.create(OrderDeNewActivity.this)
                        .openGallery(chooseMode)// 可选的媒体类型
                        .theme(themeId)//主题样式设置
                        .maxSelectNum(4)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(2)// 多选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .compressGrade(3)// luban压缩档次
                        .isCamera(IsShowCamera)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .compressMode(compressMode)
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                        .hideBottomControls(true)// 是否显示uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 传入已选图片
                        .forResult(188);
            }
        }
    };

    /**
     * Single-method callback type; the field of the same name holds the only shown implementation.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
