/*
 * Shows one worker's profile and lets the user call or invite that worker, optionally buying cover
 * first. onCreate reads intent extras and calls init, which builds a two-page in-screen dialog;
 * the presenter's getMasterDe reply reaches saveData, which fills the views through
 * showMasterDetail. The bottom-right button either invites at once or, when the "isBy" preference
 * is "1", runs getInsuranceSingle, setView, a date pick returned in onActivityResult,
 * getInsurancePrice and the page-2 submit, which invites with the getJson payload. Fields
 * detailModel, startDate, days and isLook carry state across these steps, and saveYaoData handles
 * the invitation reply.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.MasterDeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.InsurancePayDetail;
import com.ixreren.contractor.model.InsurancePriceM;
import com.ixreren.contractor.model.MasterDeM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.MobileCallM;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.PayInsuranceDataVu;
import com.ixreren.contractor.persenter.MasterDePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.ixreren.contractor.utils.ToolUtils;
import com.ixreren.contractor.view.MyGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.grobas.view.PolygonImageView;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements MasterDeIView so MasterDePresenter can push results back: saveData for the profile,
 * saveYaoData for an invitation, saveMoblileData for a call and setError for failures. The
 * presenter field used throughout is inherited from BaseActivity.
 */
public class MasterDeActivity extends BaseActivity<MasterDeIView, MasterDePresenter> implements MasterDeIView {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_common_title)
    TextView tvCommonTitle;
    @Bind(R.id.to_title_right)
    TextView toTitleRight;
    @Bind(R.id.btn_fenxian)
    ImageView btnFenxian;
    @Bind(R.id.rel_title)
    RelativeLayout relTitle;
    @Bind(R.id.ploygonImage)
    PolygonImageView ploygonImage;
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.iv_4)
    ImageView iv4;
    @Bind(R.id.iv_5)
    ImageView iv5;
    @Bind(R.id.tv_fen)
    TextView tvFen;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_shengfen_renzheng)
    TextView tvShengfenRenzheng;
    @Bind(R.id.tv_nianxian)
    TextView tvNianxian;
    @Bind(R.id.tv_congye_year)
    TextView tvCongyeYear;
    @Bind(R.id.tv_fanwei)
    TextView tvFanwei;
    @Bind(R.id.lay_fanwei)
    LinearLayout layFanwei;
    @Bind(R.id.tv_zhuanyejineng)
    TextView tvZhuanyejineng;
    @Bind(R.id.lay_jineng)
    LinearLayout layJineng;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.tv_pinglunnum)
    TextView tvPinglunnum;
    @Bind(R.id.tv_de_leix)
    TextView tvDeLeix;
    @Bind(R.id.iv_de1)
    ImageView ivDe1;
    @Bind(R.id.iv_de2)
    ImageView ivDe2;
    @Bind(R.id.iv_de3)
    ImageView ivDe3;
    @Bind(R.id.iv_de4)
    ImageView ivDe4;
    @Bind(R.id.iv_de5)
    ImageView ivDe5;
    @Bind(R.id.tv_de_fen)
    TextView tvDeFen;
    @Bind(R.id.tv_de_name)
    TextView tvDeName;
    @Bind(R.id.tv_de_dete)
    TextView tvDeDete;
    @Bind(R.id.tv_de_content)
    TextView tvDeContent;
    @Bind(R.id.lay_pingjia)
    LinearLayout layPingjia;
    @Bind(R.id.lay_bottom_left)
    LinearLayout layBottomLeft;
    @Bind(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @Bind(R.id.lay_waipin)
    LinearLayout layWaipin;
    @Bind(R.id.tv_goutong)
    TextView tvGoutong;
    @Bind(R.id.lay_neibu)
    LinearLayout layNeibu;
    @Bind(R.id.dialog_viewPager)
    ViewPager dialog_viewPager;
    @Bind(R.id.layout_dialog)
    LinearLayout layout_dialog;

    /**
     * Starts empty and is replaced only when the profile carries a contact number. The direct dial
     * button, saveMoblileData and the masked-number request all read it, so before the first
     * profile arrives they work with an empty number.
     */
    String phone = "";
    /**
     * Only saveMoblileData changes num and isCanCall: each reply decrements num and clears
     * isCanCall when the count lands exactly on zero.
     */
    boolean isCanCall = false;
    private int num = 0;
    /**
     * Set from the "temporary" extra before init, which compares it against "1", "2" and "3" to
     * pick the visible bottom section.
     */
    private String temporary = "";
    private String temporary1 = "";
    private String temporary2 = "";


    /**
     * Filled from the "workerId" extra. getMasterDe requests and the evaluation list screen both
     * use it, while invitations reread the extra directly.
     */
    String masterId = "";


    /**
     * Taken from the "orderId" extra and passed to the masked-number request and to
     * OrderDeNewActivity after a successful invitation.
     */
    String orderId;

    /**
     * Total days sent with the premium request; stays "1" unless the date picker returns a value
     * through onActivityResult.
     */
    private String days = "1";

    /**
     * Null until getInsuranceSingle succeeds. Afterwards the dialog listeners, getInsurancePrice,
     * getJson and onActivityResult all read and change this one object, so selections and dates
     * made in the dialog are kept here.
     */
    private InsurancePayDetail detailModel;


    /**
     * Order matters: the layout must be set before ButterKnife.bind, the fields must be bound and
     * temporary read before init uses them, and masterId must be filled before getMasterDe is
     * requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_de);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; without it onEventBus would
        // receive nothing.
        EventBus.getDefault().register(this);
        changeTitle("师傅详情");

        transparentStatusBar();
        // init calls equals on this value, so the caller is expected to supply the extra.
        temporary = getIntent().getStringExtra("temporary");
        Logger.i("-------===========000000000", temporary);


        init();
        masterId = getIntent().getStringExtra("workerId");
        orderId = getIntent().getStringExtra("orderId");

        // This first request is followed by another from onResume, because the activity passes
        // through onResume right after creation.
        presenter.getMasterDe(this, masterId);
    }

    @Override
    protected MasterDePresenter initPresenter() {
        return new MasterDePresenter();
    }

    @Override
    public void init() {

        // Any other value, including an empty string, leaves both sections with whatever
        // visibility the layout gives them.
        if (temporary.equals("1")) {
            layWaipin.setVisibility(View.GONE);
            layNeibu.setVisibility(View.GONE);
        } else if (temporary.equals("2")) {
            layWaipin.setVisibility(View.GONE);
            layNeibu.setVisibility(View.VISIBLE);
        } else if (temporary.equals("3")) {
            layWaipin.setVisibility(View.VISIBLE);
            layNeibu.setVisibility(View.GONE);

        }
        // Both pages are inflated once with no parent and kept in pages at index 0 and 1. setView
        // later looks its controls up in these same instances, so rebinding never creates new
        // views.
        page1 = LayoutInflater.from(this).inflate(R.layout.pop_myorder_detail_insurance_layout2, null);
        page2 = LayoutInflater.from(this).inflate(R.layout.pop_pay_insurance, null);
        pages.add(0, page1);
        pages.add(1, page2);
        pageAdapter = new MyPagerAdapter(pages);

        //拦截viewPager触摸事件，禁止滑动切换页面
        dialog_viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops swiping, so the dialog moves between page 0 and page
                // 1 only through the setCurrentItem calls in the close arrow and in the premium
                // reply.
                return true;
            }
        });
        dialog_viewPager.setAdapter(pageAdapter);
    }

    /**
     * Delivered on the main thread while the activity is registered; only events whose type equals
     * Const.Picture_IsOk reach the inner branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.Picture_IsOk) {
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Clearing the shared flag before reloading makes one reload per time the flag is set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (Const.isMobileNumChange) {
            Const.isMobileNumChange = false;
            presenter.getMasterDe(this, masterId);
        }
    }

    /**
     * Reloads the profile on every resume, so returning from the dialer, the evaluation list or
     * the date picker refreshes the displayed data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getMasterDe(this, masterId);
    }

    /**
     * Presenter callback for getMasterDe; all view updates happen in showMasterDetail.
     */
    @Override
    public void saveData(MasterDeM data) {
        showMasterDetail(data);

    }

    /**
     * Each field is checked for null before use, so a missing value leaves its view showing the
     * previous text rather than clearing it.
     */
    private void showMasterDetail(MasterDeM data) {

        if (data.getData().getContactTel() != null) {
            phone = data.getData().getContactTel();
        }
        // workerName is kept for setView, which puts it in the dialog title.
        if (data.getData().getWorkerName() != null) {
            tvName.setText(data.getData().getWorkerName());
            workerName = data.getData().getWorkerName();
        }

        if (data.getData().getAge() != null) {
            tvAge.setText(data.getData().getAge() + "岁");
        }

        if (data.getData().getStarNum() != null) {
            // Rounds the score up before choosing icons: "3.2" gives ceil 4, so the first four
            // stars get star_hong and the fifth gets star_hui, while the text still shows the raw
            // 3.2 with its suffix. A rounded value outside 0 to 5 matches no branch and leaves the
            // icons unchanged.
            int fen = (int) Math.ceil(Double.valueOf(data.getData().getStarNum()));
            tvFen.setText(data.getData().getStarNum() + "分");
            if (fen == 0) {
                iv1.setImageResource(R.mipmap.star_hui);
                iv2.setImageResource(R.mipmap.star_hui);
                iv3.setImageResource(R.mipmap.star_hui);
                iv4.setImageResource(R.mipmap.star_hui);
                iv5.setImageResource(R.mipmap.star_hui);
            } else if (fen == 1) {
                iv1.setImageResource(R.mipmap.star_hong);
                iv2.setImageResource(R.mipmap.star_hui);
                iv3.setImageResource(R.mipmap.star_hui);
                iv4.setImageResource(R.mipmap.star_hui);
                iv5.setImageResource(R.mipmap.star_hui);
            } else if (fen == 2) {
                iv1.setImageResource(R.mipmap.star_hong);
                iv2.setImageResource(R.mipmap.star_hong);
                iv3.setImageResource(R.mipmap.star_hui);
                iv4.setImageResource(R.mipmap.star_hui);
                iv5.setImageResource(R.mipmap.star_hui);
            } else if (fen == 3) {
                iv1.setImageResource(R.mipmap.star_hong);
                iv2.setImageResource(R.mipmap.star_hong);
                iv3.setImageResource(R.mipmap.star_hong);
                iv4.setImageResource(R.mipmap.star_hui);
                iv5.setImageResource(R.mipmap.star_hui);
            } else if (fen == 4) {
                iv1.setImageResource(R.mipmap.star_hong);
                iv2.setImageResource(R.mipmap.star_hong);
                iv3.setImageResource(R.mipmap.star_hong);
                iv4.setImageResource(R.mipmap.star_hong);
                iv5.setImageResource(R.mipmap.star_hui);
            } else if (fen == 5) {
                iv1.setImageResource(R.mipmap.star_hong);
                iv2.setImageResource(R.mipmap.star_hong);
                iv3.setImageResource(R.mipmap.star_hong);
                iv4.setImageResource(R.mipmap.star_hong);
                iv5.setImageResource(R.mipmap.star_hong);
            }
        }
        if (data.getData().getWorkerHeadImg() != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.touxiang)
                    .error(R.mipmap.touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide loads the head image asynchronously into ploygonImage, showing the touxiang
            // resource while loading and on error; DiskCacheStrategy.ALL caches it on disk.
            Glide.with(this).load(data.getData().getWorkerHeadImg()).apply(options).into(ploygonImage);

        }

        if (!TextUtils.isEmpty(data.getData().getIdentityStatus())) {
            // The status string is parsed as an int. 0, 1 and 2 each select their own label,
            // another number leaves the label as it was, and an empty or null status shows the
            // same label as 0.
            int ren = Integer.parseInt(data.getData().getIdentityStatus());
            if (ren == 0) {
                tvShengfenRenzheng.setText("身份认证：未认证");
            } else if (ren == 1) {
                tvShengfenRenzheng.setText("身份认证：已认证");
            } else if (ren == 2) {
                tvShengfenRenzheng.setText("身份认证：认证失败");
            }
        } else {
            tvShengfenRenzheng.setText("身份认证：未认证");
        }


        if (data.getData().getJobAge() != null) {
            tvNianxian.setText("从业年限：" + data.getData().getJobAge() + "年");
        }

        if (data.getData().getAreaInfo() != null) {
            // getQuName joins the district names; with city C and districts A and B the view shows
            // [C]A、B.
            String quName = getQuName(data.getData().getAreaInfo().getAreaList());

            tvFanwei.setText("[" + data.getData().getAreaInfo().getCityName() + "]" +quName );
        }

        if (data.getData().getSkillList() != null) {
            if (data.getData().getSkillList().size()>0){
                // Strips the bracket pair that the list's toString wraps around its elements, so a
                // list of x and y shows as x, y. An empty list is skipped by the size check.
                String jineng = data.getData().getSkillList().toString().substring(data.getData().getSkillList().toString().indexOf("[") + 1, data.getData().getSkillList().toString().indexOf("]"));
                tvZhuanyejineng.setText(jineng);
            }

        }


        // Without evaluation info the count is forced to zero and the evaluation block is hidden,
        // which also hides the only route to MasterEvaluationListActivity.
        if (data.getData().getEvaluateInfo() != null) {
            if (data.getData().getEvaluateNum() != null) {
                tvPinglunnum.setText("评价：" + data.getData().getEvaluateNum() + "条");
            }
            if (data.getData().getEvaluateInfo().getOrderTypeName() != null) {
                tvDeLeix.setText(data.getData().getEvaluateInfo().getOrderTypeName());
            }

            if (data.getData().getEvaluateInfo().getEvaluateTime() != null) {
                tvDeDete.setText(data.getData().getEvaluateInfo().getEvaluateTime());
            }
            if (data.getData().getEvaluateInfo().getAppraiserName() != null) {
                tvDeName.setText(data.getData().getEvaluateInfo().getAppraiserName());
            }

            if (data.getData().getEvaluateInfo().getEvaluateContent() != null) {
                tvDeContent.setText(data.getData().getEvaluateInfo().getEvaluateContent());
            }

            if (data.getData().getEvaluateInfo().getStarAvgGrade() != null) {
                tvDeFen.setText(data.getData().getEvaluateInfo().getStarAvgGrade() + "分");
            }

            if (data.getData().getEvaluateInfo().getStarNum() != null) {
                // Same round-up rule as the profile score, applied to the latest evaluation's
                // stars: "4.5" becomes 5 and lights all five ivDe icons.
                int fen = (int) Math.ceil(Double.valueOf(data.getData().getEvaluateInfo().getStarNum()));
                if (fen == 0) {
                    ivDe1.setImageResource(R.mipmap.star_hui);
                    ivDe2.setImageResource(R.mipmap.star_hui);
                    ivDe3.setImageResource(R.mipmap.star_hui);
                    ivDe4.setImageResource(R.mipmap.star_hui);
                    ivDe5.setImageResource(R.mipmap.star_hui);
                } else if (fen == 1) {
                    ivDe1.setImageResource(R.mipmap.star_hong);
                    ivDe2.setImageResource(R.mipmap.star_hui);
                    ivDe3.setImageResource(R.mipmap.star_hui);
                    ivDe4.setImageResource(R.mipmap.star_hui);
                    ivDe5.setImageResource(R.mipmap.star_hui);
                } else if (fen == 2) {
                    ivDe1.setImageResource(R.mipmap.star_hong);
                    ivDe2.setImageResource(R.mipmap.star_hong);
                    ivDe3.setImageResource(R.mipmap.star_hui);
                    ivDe4.setImageResource(R.mipmap.star_hui);
                    ivDe5.setImageResource(R.mipmap.star_hui);
                } else if (fen == 3) {
                    ivDe1.setImageResource(R.mipmap.star_hong);
                    ivDe2.setImageResource(R.mipmap.star_hong);
                    ivDe3.setImageResource(R.mipmap.star_hong);
                    ivDe4.setImageResource(R.mipmap.star_hui);
                    ivDe5.setImageResource(R.mipmap.star_hui);
                } else if (fen == 4) {
                    ivDe1.setImageResource(R.mipmap.star_hong);
                    ivDe2.setImageResource(R.mipmap.star_hong);
                    ivDe3.setImageResource(R.mipmap.star_hong);
                    ivDe4.setImageResource(R.mipmap.star_hong);
                    ivDe5.setImageResource(R.mipmap.star_hui);
                } else if (fen == 5) {
                    ivDe1.setImageResource(R.mipmap.star_hong);
                    ivDe2.setImageResource(R.mipmap.star_hong);
                    ivDe3.setImageResource(R.mipmap.star_hong);
                    ivDe4.setImageResource(R.mipmap.star_hong);
                    ivDe5.setImageResource(R.mipmap.star_hong);
                }
            }
        } else {
            tvPinglunnum.setText("评价：0" + "条");
            layPingjia.setVisibility(View.GONE);
        }
    }

    /**
     * Concatenates each entry followed by the 、 separator, then deletes the final character: a and
     * b give a、b.
     */
    private String getJiName(List<String> beans) {
        StringBuffer name = new StringBuffer();
        for (int i = 0; i < beans.size(); i++) {
            name.append(beans.get(i));
            name.append("、");
        }
        name.delete(name.length() - 1, name.length());
        return name.toString();
    }

    /**
     * Builds the district text for tvFanwei the same way, taking each area's getAreaName.
     */
    private String getQuName(List<MasterDeM.DataBean.AreaInfoBean.AreaListBean> areas) {
        StringBuffer name = new StringBuffer();
        for (int i = 0; i < areas.size(); i++) {
            name.append(areas.get(i).getAreaName());
            name.append("、");
        }
        // The length check keeps an empty area list from reaching delete with a negative start; it
        // simply returns an empty string.
        if (name.length() > 0) {
            name.delete(name.length() - 1, name.length());
        }
        return name.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    /**
     * Presenter callback for an invitation. The reply message is toasted unconditionally. Only an
     * exact match with the literal compared here sets Const.isAssign, posts Const.isDeChange on
     * the event bus, opens OrderDeNewActivity with IndexTagFromOrderList "4" and this orderId, and
     * finishes this screen.
     */
    @Override
    public void saveYaoData(CommonStringM data) {
        showToast(data.getResult().getMessage());
        if (data.getResult().getMessage().equals("操作成功")) {
            Const.isAssign = true;
            EventBus.getDefault().post(new MessageEvent(Const.isDeChange));
            Intent intent = new Intent(MasterDeActivity.this, OrderDeNewActivity.class);
            intent.putExtra("IndexTagFromOrderList", "4");
            intent.putExtra("orderId",orderId );
            startActivity(intent);
            finish();
        }
    }

    /**
     * Presenter callback for a call: decrements num, clears isCanCall at zero, then opens the
     * dialer prefilled with phone. The dialer only shows the number; it does not place the call.
     */
    @Override
    public void saveMoblileData(MobileCallM data) {
        num--;
        if (num == 0) {
            isCanCall = false;
        }

        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
    }

    @OnClick({R.id.lay_pingjia, R.id.lay_bottom_left, R.id.tv_bottom_right, R.id.tv_goutong})
    public void onClick(View view) {
        switch (view.getId()) {
            // When the "isBy" preference is "1", the invitation waits for the cover dialog, whose
            // page-2 submit later calls yaoQingMaster with "1" and a JSON payload. Any other or
            // empty value invites at once with "0" and an empty payload.
            case R.id.tv_bottom_right:

                //isBy 为 "1" 时先选择保障，再发出邀请
                if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "isBy"))) {

                    if (PreferencesUtils.getString(this, "isBy").equals("1")) {
                        // Kind code "10" is the value getJson and getInsurancePrice test before
                        // adding a child type to their requests.
                        getInsuranceSingle("10");
                    } else {
                        presenter.yaoQingMaster(this, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("workerId"), "0", "");
                    }
                } else {
                    presenter.yaoQingMaster(this, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("workerId"), "0", "");
                }


                break;
            case R.id.tv_goutong:
                // Dials the profile's own contact number, unlike lay_bottom_left, which first asks
                // the server for a number through editOrderTelx.
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
                break;
            case R.id.lay_pingjia:
                Intent intent = new Intent(MasterDeActivity.this, MasterEvaluationListActivity.class);
                intent.putExtra("workerId", masterId);
                startActivity(intent);
                break;

            case R.id.lay_bottom_left:
                // The caller number comes from the stored "tel" preference, the same value used to
                // encode request bodies.
                String caller = PreferencesUtils.getString(this, "tel");
                String callee = phone;
                editOrderTelx(caller, callee, "bgt", orderId, "bgt");
                break;
        }
    }

    /**
     * 取电话X
     * caller      呼叫者的手机号
     * callee      被呼叫者的手机号
     * callerType  呼叫者的人员类型
     * orderId     订单Id
     * calleeType  被呼叫人的人员类型
     */
    public void editOrderTelx(String caller, String callee, String callerType, String orderId, String calleeType) {
        // Posts the five parameters to common/getTelx.do. On a reply with a non-empty telX it
        // opens the dialer with that number and finishes this screen; an empty telX or a failed
        // request only shows a toast and keeps the screen open.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead dataHead = new InterfaceHead();
        prams.put("caller", caller);
        prams.put("callee", callee);
        prams.put("callerType", callerType);
        prams.put("orderId", orderId);
        prams.put("calleeType", calleeType);
        // The parameter map is encoded into a JSON body by RequesterUtil together with the stored
        // "tel" preference, the same encoding used for each request built in this class.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<OrderTelxBean>(this, true, OrderTelxBean.class) {

            @Override
            public void doWork(OrderTelxBean data, String code) {

                if (!TextUtils.isEmpty(data.getData().getTelX())) {

                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + data.getData().getTelX()));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.show(MasterDeActivity.this, "未获取到手机号，请重新拨打");
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
                ToastUtil.show(MasterDeActivity.this, "无效的电话号码，请重新拨打");
            }
        }, true, true);
    }


    /**
     * 获取单独保险
     */

    private void getInsuranceSingle(final String kindCode) {

        // First step of the cover flow: fetches the single product for kindCode. On success it
        // stores the product in detailModel, preselects it, computes startDate and shows the
        // dialog through setView.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl
                + "insurance/choiceSingleInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kindCode", kindCode);
        InterfaceHead dataHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(this, true, InsurancePayDetail.class) {

            @Override
            public void doWork(InsurancePayDetail data, String code) {

                detailModel = data;
                // Marking the whole product selected is what lets the page-1 submit pass its first
                // check.
                detailModel.getData().setSelect(true);
                for (int i = 0; i < detailModel.getData().getChildTypeInfo().size(); i++) {
                    // Preselects each child whose name equals the literal here. If none matches,
                    // nothing is preselected and both child icons start unselected.
                    if ("高空保障".equals(detailModel.getData().getChildTypeInfo().get(i).getName())) {
                        detailModel.getData().getChildTypeInfo().get(i).setSelect(true);
                    }
                }
                // Only the startDate field is set here, not the model's start date and days.
                // getInsurancePrice requires both on the model, and onActivityResult is where this
                // class fills them.
                getStartDate(detailModel);
                setView(detailModel, kindCode);

            }


            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Shared start time in yyyy-MM-dd HH:mm form: set by getStartDate, replaced by the picker
     * result, sent as begin_time and passed to the picker as its initial value.
     */
    private String startDate;

    /**
     * 获取开始时间（当前时间加一小时）
     */
    private String getStartDate(InsurancePayDetail detailModel) {
        // Returns and stores now plus one hour; at 23:30 the result carries the next day's date
        // with 00:30, because Calendar.add rolls the day over.
        StringBuffer buffer = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        cNow.setTime(new Date());
        Calendar dayOneJi = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        cNow.add(Calendar.HOUR_OF_DAY, 1);
        startDate = dateFormat.format(cNow.getTime());
        return startDate;
    }


    /**
     * Kept as a field so onActivityResult can write the picked date into page 1 after setView has
     * returned.
     */
    private TextView tv_date1;

    private String workerName;


    private MyPagerAdapter pageAdapter;
    private List<View> pages = new ArrayList<>();
    private View page1, page2;

    /**
     * Whether the notice box is ticked. It starts true and survives repeated setView calls, so the
     * page-1 icon is redrawn from it each time, and the submit checks it before requesting a
     * price.
     */
    private boolean isLook = true;

    /**
     * 投保
     */
    private void setView(final InsurancePayDetail detailModel, final String kindCode) {


        // Called twice per cover flow: after getInsuranceSingle and again after the premium reply.
        // Each call re-reads the controls from the same two pages, replaces their click listeners
        // and redraws texts and icons from detailModel, so state lives in the model and fields
        // rather than in the views.
        RelativeLayout layout_notBy_notice = (RelativeLayout) page1.findViewById(R.id.layout_notBy_notice);
        layout_notBy_notice.setVisibility(View.GONE);
        // Showing layout_dialog opens the dialog; closing it on page 1 or inviting from page 2
        // hides it again.
        layout_dialog.setVisibility(View.VISIBLE);
        ImageView iv_close_page1 = (ImageView) page1.findViewById(R.id.iv_close_page1);
        iv_close_page1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_dialog.setVisibility(View.GONE);
            }
        });
        final TextView tv_title1 = (TextView) page1.findViewById(R.id.tv_title);
        tv_date1 = (TextView) page1.findViewById(R.id.tv_date);
        final TextView tv_submit1 = (TextView) page1.findViewById(R.id.tv_submit);

        final RelativeLayout date_layout1 = (RelativeLayout) page1.findViewById(R.id.date_layout);
        // Opens the date picker with request code 1; the chosen start date and days come back
        // through onActivityResult, which acts on result code 2.
        date_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MasterDeActivity.this, ConstructionTimeSelectActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("days", detailModel.getData().getDays());
                intent.putExtra("kind_code", detailModel.getData().getKind_code());
                intent.putExtra("tv_remark", detailModel.getData().getUnit_price());
                intent.putExtra("type", 2);
                intent.putExtra("title", "保障日期选择");
                startActivityForResult(intent, 1);
            }
        });


        final RelativeLayout layout_detail1 = (RelativeLayout) page1.findViewById(R.id.layout_detail);
        // Opens the detail PDF only when the model has a details URL; otherwise the tap does
        // nothing.
        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(detailModel.getData().getDetails_url())) {
                    Intent in = new Intent(MasterDeActivity.this, ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", detailModel.getData().getDetails_url());
                    startActivity(in);
                }
            }
        });

        final LinearLayout layout_yiWai = (LinearLayout) page1.findViewById(R.id.layout_yiWai);
        final RelativeLayout layout_gongGong = (RelativeLayout) page1.findViewById(R.id.layout_gongGong);
        //意外保险布局
        final RelativeLayout layout_dk1 = (RelativeLayout) page1.findViewById(R.id.layout_dk);
        final RelativeLayout layout_gk1 = (RelativeLayout) page1.findViewById(R.id.layout_gk);
        final ImageView iv_dk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_dk_insurance_select);
        final TextView tv_dk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_name);
        TextView tv_dk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_detail);
        TextView tv_dk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_remark);

        final TextView tv_dk_unit_price = (TextView) page1.findViewById(R.id.tv_dk_unit_price);
        final TextView tv_gk_unit_price = (TextView) page1.findViewById(R.id.tv_gk_unit_price);

        //公共保险布局
        final ImageView ivInsuranceSelectGongGong = (ImageView) page1.findViewById(R.id.iv_insurance_select_gongGong);
        final TextView tvInsuranceNameGonggong = (TextView) page1.findViewById(R.id.tv_insurance_name_gonggong);
        final TextView tvGonggongUnitPrice = (TextView) page1.findViewById(R.id.tv_gonggong_unit_price);
        final TextView tvInsuranceDetailGonggong = (TextView) page1.findViewById(R.id.tv_insurance_detail_gonggong);
        final TextView tvInsuranceRemarkGonggong = (TextView) page1.findViewById(R.id.tv_insurance_remark_gonggong);
        final ImageView iv_gk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_gk_insurance_select);
        final TextView tv_gk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_name);
        TextView tv_gk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_detail);
        TextView tv_gk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_remark);
        LinearLayout layout = (LinearLayout) page1.findViewById(R.id.layout_notice);
        final ImageView iv_notice1 = (ImageView) page1.findViewById(R.id.iv_notice);
        TextView tv_xuzhi = (TextView) page1.findViewById(R.id.tv_xuzhi);
        tv_xuzhi.setText("<<保障须知>>");

        tv_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(detailModel.getData().getInsurance_notice_url())) {
                    Intent in = new Intent(MasterDeActivity.this, ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", detailModel.getData().getInsurance_notice_url());
                    startActivity(in);
                }
            }
        });

        if (isLook) {
            iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
        } else {
            iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_unselect);
        }


        iv_notice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isLook and its icon; while it is false, the page-1 submit shows a
                // toast instead of requesting a price.
                if (isLook) {
                    isLook = false;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_unselect);
                } else {
                    isLook = true;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
                }
            }
        });


        ImageView iv_close2 = (ImageView) page2.findViewById(R.id.iv_close);
        iv_close2.setImageResource(R.mipmap.back_new);
        iv_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow on page 2 returns to page 1 without clearing the price already
                // stored in the model.
                dialog_viewPager.setCurrentItem(0);
            }
        });
        TextView tvTitle2 = (TextView) page2.findViewById(R.id.tv_title);
        TextView tv_submit2 = (TextView) page2.findViewById(R.id.tv_submit);
        //订单类型
        RelativeLayout layout_order_type2 = (RelativeLayout) page2.findViewById(R.id.layout_order_type);
        layout_order_type2.setVisibility(View.VISIBLE);
        TextView tv_order_type2 = (TextView) page2.findViewById(R.id.tv_order_type);
        tv_order_type2.setText("订单类型");
        //应付金额
        TextView tv_insurance_amount2 = (TextView) page2.findViewById(R.id.tv_insurance_amount);
        tv_insurance_amount2.setText("应付金额");
        TextView tv_insurance_amount_value2 = (TextView) page2.findViewById(R.id.tv_insurance_amount_value);
        // The amount appears only once a price is on the model; until then the text keeps its
        // layout value.
        if (!TextUtils.isEmpty(detailModel.getData().getPrice())) {
            tv_insurance_amount_value2.setText(detailModel.getData().getPrice() + "元");
        }

        layout_dk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping either row keeps the two children mutually exclusive. If child 0 is
                // selected, this tap moves the selection to child 1; otherwise child 0 becomes
                // selected and child 1 is cleared. The dialog expects the product to have children
                // at indexes 0 and 1.
                if (detailModel.getData().getChildTypeInfo().get(0).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                } else {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });
        layout_gk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the row above: with child 1 selected the selection moves to child 0,
                // otherwise to child 1.
                if (detailModel.getData().getChildTypeInfo().get(1).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                } else {
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });

        //意外保险
        layout_yiWai.setVisibility(View.VISIBLE);
        // Only the yiWai block is used in this flow; the gongGong controls are looked up but stay
        // hidden.
        layout_gongGong.setVisibility(View.GONE);

        // Both the model's start date and days must be non-empty for the chosen period to show;
        // otherwise a fixed prompt is displayed.
        if (!TextUtils.isEmpty(detailModel.getData().getStartDate()) && !TextUtils.isEmpty(detailModel.getData().getDays())) {
            tv_date1.setText(detailModel.getData().getStartDate() + " " + detailModel.getData().getDays() + "天");
        } else {
            tv_date1.setText("请选择保障日期");
        }

        tv_title1.setText("被保障人:" + workerName);

        // Icons are drawn from each child's isSelect, so a second setView keeps the selection the
        // user made on page 1.
        if (detailModel.getData().getChildTypeInfo().get(0).isSelect) {
            iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
        } else {
            iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
        }
        if (detailModel.getData().getChildTypeInfo().get(1).isSelect) {
            iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
        } else {
            iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
        }


        // Name, unit price, coverage and intro for the two rows come straight from children 0 and
        // 1.
        tv_dk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(0).getName());
        tv_dk_unit_price.setText(detailModel.getData().getChildTypeInfo().get(0).getUnit_price());
        tv_dk_insurance_detail1.setText(detailModel.getData().getChildTypeInfo().get(0).getHigh_coverage());
        tv_dk_insurance_remark1.setText(detailModel.getData().getChildTypeInfo().get(0).getIntro());

        if (detailModel.getData().getChildTypeInfo().get(1).isSelect) {
            iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
        } else {
            iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
        }

        tv_gk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(1).getName());
        tv_gk_unit_price.setText(detailModel.getData().getChildTypeInfo().get(1).getUnit_price());
        tv_gk_insurance_detail1.setText(detailModel.getData().getChildTypeInfo().get(1).getHigh_coverage());
        tv_gk_insurance_remark1.setText(detailModel.getData().getChildTypeInfo().get(1).getIntro());

        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two gates before pricing: the product must be selected, which getInsuranceSingle
                // sets, and the notice must be ticked.
                if (!detailModel.getData().isSelect()) {
                    ToastUtil.show(MasterDeActivity.this, "请选择保障");
                } else {
                    if (!isLook) {
                        ToastUtil.show(MasterDeActivity.this, "尚未阅读<<保障须知>>,无法进行后续操作");
                    } else {
                        getInsurancePrice(detailModel);
                    }
                }
            }
        });
        tv_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price blocks the invitation with a toast; otherwise the single model is
                // wrapped in a list for getJson.
                if (TextUtils.isEmpty(detailModel.getData().getPrice())) {
                    ToastUtils.with(MasterDeActivity.this).show("保费有误,请返回重试");
                } else {

                    List<InsurancePayDetail> modelList = new ArrayList<>();
                    modelList.add(detailModel);

                    // Invites with "1" and the cover JSON; the dialog is hidden right away, and
                    // saveYaoData handles the reply.
                    presenter.yaoQingMaster(MasterDeActivity.this, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("workerId"), "1", getJson(modelList));
                    layout_dialog.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Turns each selected model into a PayInsuranceDataVu with kind, start time, days and the
     * worker id from the intent. It then serializes the list with ToolUtils.getJson and trims the
     * result.
     */
    private String getJson(List<InsurancePayDetail> modelList) {
        List<PayInsuranceDataVu> list = new ArrayList<>();

        for (int i = 0; i < modelList.size(); i++) {
            PayInsuranceDataVu bean = new PayInsuranceDataVu();
            if (modelList.get(i).getData().isSelect()) {
                bean.kind = modelList.get(i).getData().getKind_code();
                bean.begin_time = modelList.get(i).getData().getStartDate();
                bean.total_days = modelList.get(i).getData().getDays();
                bean.recognizee_id = getIntent().getStringExtra("workerId");
                // For kind "10" the type is the 1-based position of the selected child. The loop
                // keeps the last selected one, so with child 1 selected the type is "2".
                if (modelList.get(i).getData().getKind_code().equals("10")) {
                    for (int j = 0; j < modelList.get(i).getData().getChildTypeInfo().size(); j++) {
                        if (modelList.get(i).getData().getChildTypeInfo().get(j).isSelect()) {
                            int type = (j + 1);
                            bean.type = type + "";
                        }
                    }
                }
            }
            // An unselected model still adds an empty bean, so the list length always equals the
            // number of models.
            list.add(bean);
        }
        String str = ToolUtils.getJson(list);
        // Keeps the characters from index 8 up to the last one, dropping the first eight and the
        // final character of the serialized text. The payload therefore depends on the exact
        // output shape of ToolUtils.getJson.
        str = str.substring(8, str.length() - 1);
        Logger.i("Strjson+++++++++", str);
        return str;
    }


    /**
     * 获取保费
     */
    private void getInsurancePrice(final InsurancePayDetail insuranceInfo) {

        // Runs only when the model already holds both days and a start date, which
        // onActivityResult sets after a pick; otherwise a toast asks for a date.
        if (!TextUtils.isEmpty(insuranceInfo.getData().getDays()) && !TextUtils.isEmpty(insuranceInfo.getData().getStartDate())) {
            Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/figure_up_premium.do", Const.POST);
            Map<String, String> prams = new HashMap<>();
            prams.put("kind", insuranceInfo.getData().getKind_code());
            if (insuranceInfo.getData().getKind_code().equals("10")) {

                for (int i = 0; i < insuranceInfo.getData().getChildTypeInfo().size(); i++) {
                    if (insuranceInfo.getData().getChildTypeInfo().get(i).isSelect()) {
                        // Same 1-based child type as getJson, so the priced type matches the one
                        // later sent with the invitation.
                        int code = (i + 1);
                        prams.put("type", "" + code);
                    }
                }
            }
            // begin_time and total_days come from the startDate and days fields, which
            // onActivityResult keeps equal to the model values.
            prams.put("begin_time", startDate);

            prams.put("total_days", days);
            InterfaceHead dataHead = new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePriceM>(this, true, InsurancePriceM.class) {

                @Override
                public void doWork(InsurancePriceM data, String code) {

                    InsurancePriceM model = data;
                    // Stores the returned premium, start and days on the model, moves to page 2
                    // and reruns setView so the amount text shows the new price.
                    insuranceInfo.getData().setPrice(model.getData());
                    insuranceInfo.getData().setStartDate(startDate);
                    insuranceInfo.getData().setDays(days);
                    dialog_viewPager.setCurrentItem(1);
                    setView(insuranceInfo, insuranceInfo.getData().getKind_code());
                }


                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);

        } else {
            ToastUtil.show(this, "尚未选择保障时间");
        }

    }

    /**
     * Ignores the request code; only result code 2 with a non-null Intent updates state, copying
     * the picked start date and days into the fields, into detailModel and into the page-1 date
     * text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a returned Intent nothing changes, so detailModel is not touched.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 2:
                startDate = data.getStringExtra("startDate");
                days = data.getStringExtra("days");
                detailModel.getData().setStartDate(startDate);
                detailModel.getData().setDays(days);
                tv_date1.setText(startDate + " " + days + "天");
                break;
        }

    }


    /**
     * 适配器
     */
    public class MyPagerAdapter extends PagerAdapter {

        /**
         * Holds the same pages list built in init, so the adapter's count and positions follow
         * that list.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {

            this.mListViews = mListViews;
        }

        //viewpager中的组件数量
        @Override
        public int getCount() {

            return mListViews.size();
        }

        //滑动切换的时候销毁当前的组件
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {

            ((ViewPager) arg0).removeView(mListViews.get(arg1));
        }

        //每次滑动的时候生成的组件
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);
            // The page view, already added to the pager, is returned as its own key, which
            // isViewFromObject then compares by identity.
            return mListViews.get(arg1);
        }

        //当前的view是否来自于object
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        //在当前容器内，处理结束之后调用
        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * Returning null means the pager saves no adapter state, so this adapter restores nothing.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }
}
