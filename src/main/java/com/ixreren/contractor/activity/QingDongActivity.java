/*
 * Runs the launch screen: it first fetches a public key through AESkeyUtils, then asks the server
 * for a startup advertisement, then picks where to go next. The ad response is kept in model and
 * drawn into the launch image. Whatever the ad outcome, login() sends a first run to the guide
 * page, a user with no saved phone to MainActivity, and a saved phone to a password-less login. A
 * successful login saves account fields, registers JPush alias and tags, then checks the user's
 * basic info, which leads to MainActivity or DataPerfectActivity. Every route ends in nextCreate,
 * which shows a countdown whose finish or tap opens the target and closes this screen.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.LoginDataM;
import com.ixreren.contractor.model.LunchModel;
import com.ixreren.contractor.model.ValidateBasicInfo;
import com.ixreren.contractor.persenter.CommonPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.AESkeyUtils;
import com.ixreren.contractor.utils.ActivityStack;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.SendVisitStatusUtils;
import com.ixreren.contractor.view.CostomCircleCountDown;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * The presenter's loading callbacks are left empty because every request here goes straight
 * through CallServer with its own listener, not through the presenter.
 */
public class QingDongActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {

    private final long DISPLAY_DURATION = 2000L;
    private ImageView lucherImage;
    /**
     * Holds the ad response from getGuangGaoData; nextCreate reads it for the countdown length and
     * the ad id, so it stays null if the key fetch or the ad request failed.
     */
    private LunchModel model;
    private boolean isForce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        setContentView(R.layout.activity_qing_dong);
        ActivityStack.getScreenManager().isContainsActivity(MainActivity.class);
        // initView must run before any request callback, because nextCreate and the ad loader use
        // the views it looks up.
        initView();
        final AESkeyUtils util = new AESkeyUtils(this, new AESkeyUtils.GetKeyListner() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                getGuangGaoData();
            }

            @Override
            public void onError(String errMsg) {
                login();
            }
        });
        // The ad request runs only once the key is available; on a key error the ad is skipped and
        // routing starts at once.
        util.getPublicKey(false);

        // JPush is initialised here so that the alias and tag calls made after login have an
        // initialised client.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    private void initView() {
        lucherImage = (ImageView) findViewById(R.id.iv_welcome);
        costomCircleCountDown = (CostomCircleCountDown) findViewById(R.id.costomCirc);

    }

    private void getGuangGaoData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getStartingUpAd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"))) {
            // The body has no parameters of its own; the stored phone number goes to the encoder
            // when one exists.
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        } else {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(this, "")));
        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<LunchModel>(QingDongActivity.this, true, LunchModel.class) {
            @Override
            public void doWork(LunchModel data, String isOne) {
                // Stored before any image work so that nextCreate can use the ad's seconds and id
                // even if the picture fails to load.
                model = data;
                if (model.getData() != null &&!TextUtils.isEmpty(model.getData().getAdPicUrl())) {
                    Log.i("data++++++++++", model.getData().getAdPicUrl());
                    // The launch picture serves as both placeholder and error image, so a slow or
                    // broken ad URL leaves the default splash on screen; DiskCacheStrategy.ALL
                    // caches the ad for later launches.
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.pic_qidong)
                            .error(R.mipmap.pic_qidong) //占位符也可以是一张动态图gif,等同于 placeholder(getResources().getDrawable(R.mipmap.ic_launcher)) 效果是一样的
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(QingDongActivity.this).load(model.getData().getAdPicUrl()).apply(options).into(lucherImage);

                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                // Routing runs from both onFinally and isFail, so the user moves on whether or not
                // the ad arrived.
                login();
            }

            @Override
            public void isFail() {
                login();
            }
        }, true, false);
    }

    private void login() {
        // firstLoad must be exactly "1" to skip the guide page; a missing or any other value, such
        // as "0", opens YinDaoActivity.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "firstLoad")) && PreferencesUtils.getString(this, "firstLoad").equals("1")) {
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"))) {
                //登录
                getLoginData(PreferencesUtils.getString(this, "tel"));


            } else {
                //未登录，进入主页
                Intent intent = new Intent(QingDongActivity.this, MainActivity.class);
                nextCreate(intent);


            }
        } else {//引导页
            Intent intent = new Intent(QingDongActivity.this, YinDaoActivity.class);
            nextCreate(intent);
        }


    }

    /**
     * Shows the countdown over the ad and opens intent either when it ends or when the user taps
     * it; finish() after startActivity removes this screen from the back stack.
     */
    private void nextCreate(final Intent intent) {
        costomCircleCountDown.setVisibility(View.VISIBLE);
        // The ad's seconds must be a decimal integer string, because parseInt throws on anything
        // else; with no ad data or an empty value the countdown lasts 3 seconds, and a value of
        // "5" gives 5.
        if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getSeconds())) {
            costomCircleCountDown.setmMaxTime(Integer.parseInt(model.getData().getSeconds()));
        } else {
            costomCircleCountDown.setmMaxTime(3);
        }
        //开始动画
        costomCircleCountDown.startAnim();
        //监听缩小完毕事件
        costomCircleCountDown.setOnFinishAnimListener(new CostomCircleCountDown.OnFinishAnimListener() {
            @Override
            public void onFinish() {
                startActivity(intent);
                finish();

            }
        });
        // Tapping skips the rest of the countdown and reports a visit for the shown ad before
        // moving on.
        costomCircleCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from stopping the countdown is swallowed so that the tap still
                // leads to the next screen.
                try {
                    costomCircleCountDown.cancleHandler();
                } catch (Exception e) {
                }

                if (model != null && model.getData() != null) {
                    SendVisitStatusUtils sendVisitStatusUtils = new SendVisitStatusUtils();
                    // When the ad has no id, an empty string is sent in its place, so the picture
                    // URL is the only thing identifying the ad.
                    if (!TextUtils.isEmpty(model.getData().getAdId())) {
                        sendVisitStatusUtils.sendVisitStatus(QingDongActivity.this, model.getData().getAdId(), "12", model.getData().getAdPicUrl());
                    } else {
                        sendVisitStatusUtils.sendVisitStatus(QingDongActivity.this, "", "12",  model.getData().getAdPicUrl());
                    }
                }

                startActivity(intent);
                finish();
            }
        });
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


    /**
     * Logs in with only the saved phone number; on success it hands on to validateBasicsInfo,
     * otherwise it falls back to MainActivity.
     */
    public void getLoginData(String phone) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "login/worker_loginNoPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("mobile", phone);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, phone));
        CallServer.getRequestInstance().add(QingDongActivity.this, 0, mRequest, new CustomHttpListener<LoginDataM>(this, true, LoginDataM.class) {
            // Set once doWork has handed off to validateBasicsInfo, so that onFinally does not
            // also start a countdown to MainActivity.
            private boolean forwarded;

            @Override
            public void doWork(LoginDataM data, String code) {
                Log.i("data++++++++++", data.toString());
                LoginDataM loginM = data;
                // These four values replace the stored session; later requests read tel from here,
                // including validateBasicsInfo.
                PreferencesUtils.putString(QingDongActivity.this, "workerId", data.getData().getWorkerId());
                PreferencesUtils.putString(QingDongActivity.this, "max_withdraw_amount", data.getData().getMax_withdraw_amount());
                PreferencesUtils.putString(QingDongActivity.this, "tel", loginM.getData().getTel());
                PreferencesUtils.putString(QingDongActivity.this, "token", loginM.getData().getToken());
                //设置别名alias
                if (!TextUtils.isEmpty(loginM.getData().getPush_alias())) {
                    JPushInterface.setAlias(QingDongActivity.this, loginM.getData().getPush_alias(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                }
                //设置标签
                if (loginM.getData().getPush_tags() != null) {
                    // Copied into a HashSet because JPush takes a Set, which also drops duplicate
                    // tags.
                    Set<String> set = new HashSet<>(loginM.getData().getPush_tags());
                    JPushInterface.setTags(QingDongActivity.this, set, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                }
                forwarded = true;
                validateBasicsInfo();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // Reached when doWork did not run, for example when the response was not a usable
                // success, so the user still gets to MainActivity.
                if (!forwarded) {
                    forwarded = true;
                    nextCreate(new Intent(QingDongActivity.this, MainActivity.class));
                }
            }

            @Override
            public void isFail() {
                nextCreate(new Intent(QingDongActivity.this, MainActivity.class));
            }
        }, true, true);
    }

    /**
     * 校验用户基本信息
     * 这个接口已经登录情况下调用
     */
    private void validateBasicsInfo() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validateBasicsInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // The request is keyed by the tel that getLoginData has just saved, so this method must
        // run only after that save.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(QingDongActivity.this, "tel")));
        CallServer.getRequestInstance().add(QingDongActivity.this, 0, mRequest, new CustomHttpListener<ValidateBasicInfo>(QingDongActivity.this, true, ValidateBasicInfo.class) {
            private boolean forwarded;

            @Override
            public void doWork(ValidateBasicInfo data, String code) {
                ValidateBasicInfo basicInfo = data;
                if (!TextUtils.isEmpty(basicInfo.getData().getIdentityStatus())) {
                    PreferencesUtils.putString(QingDongActivity.this, "identityStatus", basicInfo.getData().getIdentityStatus());
                } else {
                    // Missing flags are stored as "0" so that later screens always find a value
                    // and never keep one from an earlier session.
                    PreferencesUtils.putString(QingDongActivity.this, "identityStatus", "0");
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getBusinessTypeMark())) {
                    PreferencesUtils.putString(QingDongActivity.this, "businessTypeMark", basicInfo.getData().getBusinessTypeMark());
                } else {
                    PreferencesUtils.putString(QingDongActivity.this, "businessTypeMark", "0");
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getServiceAreaMark())) {
                    PreferencesUtils.putString(QingDongActivity.this, "serviceAreaMark", basicInfo.getData().getServiceAreaMark());
                } else {
                    PreferencesUtils.putString(QingDongActivity.this, "serviceAreaMark", "0");
                }
                // companyName is written only when present, so an empty response keeps whatever
                // name was saved before.
                if (!TextUtils.isEmpty(basicInfo.getData().getCompanyName())) {
                    PreferencesUtils.putString(QingDongActivity.this, "companyName", basicInfo.getData().getCompanyName());
                }
                forwarded = true;
                // Only a validation result of exactly "1" counts as complete; null or any other
                // value sends the user to DataPerfectActivity to fill in the data.
                if (basicInfo.getData().getValidateResult() != null && basicInfo.getData().getValidateResult().equals("1")) {
                    Intent intent = new Intent(QingDongActivity.this, MainActivity.class);
                    nextCreate(intent);
                } else {
                    Intent intent = new Intent(QingDongActivity.this, DataPerfectActivity.class);
                    nextCreate(intent);
                }


            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // As in getLoginData, this runs only when doWork did not forward, sending the user
                // to MainActivity.
                if (!forwarded) {
                    forwarded = true;
                    nextCreate(new Intent(QingDongActivity.this, MainActivity.class));
                }
            }

            @Override
            public void isFail() {
                nextCreate(new Intent(QingDongActivity.this, MainActivity.class));
            }
        }, true, true);

    }


    /**
     * Built in onCreate with the App Indexing API.
     */
    private GoogleApiClient client;
    /**
     * Looked up in initView; nextCreate configures it anew on each call, replacing its listeners
     * and maximum time.
     */
    private CostomCircleCountDown costomCircleCountDown;

    /**
     * Describes this page as a completed view action for Google App Indexing.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder().setName("QingDong Page").setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();
        return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
