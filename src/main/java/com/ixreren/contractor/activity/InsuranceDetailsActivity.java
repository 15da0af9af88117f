/*
 * Shows the details of one insurance record and lets the user buy more cover through a two-page
 * dialog inside the screen. getData loads the record into model and fills the header views.
 * Tapping tv_do picks kind code "10" or "11" from the record's kind, then the isBy intent extra
 * chooses one of two parallel flows. The card-count flow runs getInsuranceNotBy, the
 * InsurancePayDetailNotByM setView, getIcdNum and pay1; the priced flow runs getInsuranceSingle,
 * the InsurancePayDetail setView, getInsurancePrice and pay. The fields startDate, days, isBy and
 * isLook are shared by both flows and by onActivityResult, which writes picked dates into
 * whichever model isBy selects.
 */
package com.ixreren.contractor.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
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

import com.ixreren.contractor.IView.InsuranceDetailIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.model.IcdNumInfo;
import com.ixreren.contractor.model.InsuranceDetailM;
import com.ixreren.contractor.model.InsuranceJsonBean;
import com.ixreren.contractor.model.InsurancePayDetail;
import com.ixreren.contractor.model.InsurancePayDetailNotByM;
import com.ixreren.contractor.model.InsurancePriceM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.InsuranceDetailPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.ixreren.contractor.utils.ToolUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Activity whose presenter comes from initPresenter and which is its own click listener for tv_do
 * and layout_insuranceName; every other listener is installed in initView or in the two setView
 * overloads.
 */
public class InsuranceDetailsActivity extends BaseActivity<InsuranceDetailIView, InsuranceDetailPresenter> implements InsuranceDetailIView, View.OnClickListener {

    @Bind(R.id.tv_insurance_amount)
    TextView tv_insurance_amount;
    @Bind(R.id.tv_insurance_insurer)
    TextView tv_insurance_insurer;
    @Bind(R.id.tv_insuranceName)
    TextView tv_insuranceName;
    @Bind(R.id.tv_do)
    TextView tv_do;
    @Bind(R.id.tv_insurance_date)
    TextView tv_insurance_date;
    @Bind(R.id.tv_recognizee_address)
    TextView tv_recognizee_address;
    @Bind(R.id.tv_recognizee_idcard)
    TextView tv_recognizee_idcard;
    @Bind(R.id.tv_insurance_status)
    TextView tv_insurance_status;
    @Bind(R.id.tv_recognizee_name)
    TextView tv_recognizee_name;

    @Bind(R.id.tv_recognizee_address_value)
    TextView tv_recognizee_address_value;
    @Bind(R.id.tv_recognizee_name_value)
    TextView tv_recognizee_name_value;
    @Bind(R.id.tv_recognizee_idcard_value)
    TextView tv_recognizee_idcard_value;
    @Bind(R.id.tv_insuranceName_value)
    TextView tv_insuranceName_value;
    @Bind(R.id.tv_insurance_amount_value)
    TextView tv_insurance_amount_value;
    @Bind(R.id.tv_insurance_insurer_value)
    TextView tv_insurance_insurer_value;
    @Bind(R.id.tv_insurance_time)
    TextView tv_insurance_time;
    @Bind(R.id.tv_lay_insurance_date)
    TextView tv_lay_insurance_date;
    @Bind(R.id.layout_insuranceName)
    RelativeLayout layout_insuranceName;
    @Bind(R.id.view_lime)
    View viewLime;
    /**
     * Whether the notice tick on page one is set. It starts true, is flipped by iv_notice1 in
     * either setView, and keeps its value across repeated setView calls. Both page-one submit
     * handlers refuse to continue while it is false.
     */
    public boolean isLook = true;
    /**
     * Date label on page one. Each setView call looks it up again and keeps it here so
     * onActivityResult can write the picked start and day count into it; it is null until the
     * first setView runs.
     */
    private TextView tv_date1;

    /**
     * pop
     */
    private View page1;
    /**
     * page1 is the selection page (pager index 0) and page2 the confirmation page (index 1). Both
     * are inflated once in initView and reused by every purchase attempt.
     */
    private View page2;

    private MyPagerAdapter pageAdapter;
    /**
     * Backing list for MyPagerAdapter. initView puts page1 at position 0 and page2 at position 1,
     * and the flows depend on those positions in their setCurrentItem calls.
     */
    private List<View> pages = new ArrayList<View>();
    @Bind(R.id.dialog_viewPager)
    ViewPager dialog_viewPager;
    @Bind(R.id.layout_dialog)
    LinearLayout layout_dialog;
    @Bind(R.id.layout_recognizee_name)
    RelativeLayout layout_recognizee_name;
    @Bind(R.id.layout_recognizee_idcard)
    RelativeLayout layout_recognizee_idcard;


    /**
     * Day count sent as total_days by getInsurancePrice. It starts at "1" and is replaced only by
     * the value the date picker returns through onActivityResult.
     */
    private String days = "1";
    /**
     * Start time for the next purchase. getStartDate sets it when a product arrives, either to the
     * record's end_time as given or to a formatted time, and the date picker later overwrites it.
     * It is passed to the picker as its starting value and sent as begin_time by
     * getInsurancePrice.
     */
    private String startDate = "";
    /**
     * Record loaded by getData. It stays null until that request succeeds, which is why tv_do does
     * nothing before then. The flows read its kind, name, end time, recognizee name and order id.
     */
    private InsuranceDetailM model;
    /**
     * Product for the priced flow, set by getInsuranceSingle. getInsurancePrice writes the price
     * and chosen dates into its data before pay serializes it.
     */
    private InsurancePayDetail detailModel;
    /**
     * Product for the card-count flow, set by getInsuranceNotBy. getIcdNum writes the needed card
     * count and the balance into its data.
     */
    private InsurancePayDetailNotByM notByDetailModel;
    /**
     * Order id copied from model by getData and sent as the only parameter of getInsuranceNotBy.
     */
    private String orderId;
    private String details_url;
    private String workderId;
    private String kindCode;
    private IcdNumInfo icdNumInfo;
    /**
     * Active flow: "0" for the card-count flow and "1" for the priced flow. onClick sets it before
     * the product request, and onActivityResult uses it to choose which model receives the picked
     * dates.
     */
    private String isBy;
    /**
     * Code 1, passed to startActivityForResult when either setView opens the date picker and
     * matched in onActivityResult.
     */
    public static final int GET_TIME = 001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before initView touches them, and initView must
        // inflate page1 and page2 before any later response calls setView. The title first shows
        // the insurance_name extra; getData replaces it with the record's kind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_details);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle(getIntent().getStringExtra("insurance_name"));
        initView();
        getData();
    }

    @Override
    protected InsuranceDetailPresenter initPresenter() {
        return new InsuranceDetailPresenter();
    }

    @Override
    public void onClick(View view) {
        // layout_insuranceName opens the record's contract document only when getData supplied a
        // non-empty details_url. Taps on tv_do start a purchase flow.
        switch (view.getId()) {
            case R.id.layout_insuranceName:
                if (!TextUtils.isEmpty(details_url)) {
                    Intent in = new Intent(InsuranceDetailsActivity.this, ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", details_url);
                    startActivity(in);
                }
                break;
            case R.id.tv_do:
                // Resets the dialog to the selection page so a retry never opens on the
                // confirmation page. This runs even while model is still null.
                dialog_viewPager.setCurrentItem(0);
                if (model == null) {
                    break;
                }
                // The record's kind picks the product code: "人身意外保障" gives "10" and "公众责任保障" gives
                // "11". Any other kind, or an isBy extra that is missing or neither "0" nor "1",
                // starts no request and leaves the dialog hidden.
                switch (model.getData().getInsuranceKind()) {
                    case "人身意外保障":
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("isBy"))) {
                            switch (getIntent().getStringExtra("isBy")) {
                                case "0":
                                    isBy = "0";
                                    kindCode = "10";
                                    getInsuranceNotBy();
                                    break;
                                case "1":
                                    isBy = "1";
                                    kindCode = "10";
                                    getInsuranceSingle(kindCode);
                                    break;

                            }
                        }
                        break;
                    case "公众责任保障":
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("isBy"))) {
                            switch (getIntent().getStringExtra("isBy")) {
                                case "0":
                                    isBy = "0";
                                    kindCode = "11";
                                    getInsuranceNotBy();
                                    break;
                                case "1":
                                    isBy = "1";
                                    kindCode = "11";
                                    getInsuranceSingle(kindCode);
                                    break;
                            }
                        }
                        break;
                }
                break;
        }
    }

    private void getInsuranceNotBy() {
        // Card-count flow. The endpoint depends on kindCode: "10" uses the first address and
        // anything else the second. The only parameter is the order id from the record. Each
        // response replaces notByDetailModel entirely, so selections from an earlier tap are not
        // carried over.
        if (kindCode.equals("10")) {
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/select_rsywx_info.do", Const.POST);
        } else {
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/select_gzzrx_info.do", Const.POST);
        }
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        // The parameter map is encoded together with the phone number stored under "tel" in
        // preferences. Every request in this class is built in this same way.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetailNotByM>(this, true, InsurancePayDetailNotByM.class) {

            @Override
            public void doWork(InsurancePayDetailNotByM data, String isOne) {
                notByDetailModel = data;
                // For the personal accident kind, the whole product is marked selected, and each
                // child entry whose name equals the record's insurance name is marked too, so page
                // one opens with the matching sub-product ticked. For the other kind, the
                // product-level flag keeps whatever value the server sent.
                if (model.getData().getInsuranceKind().equals("人身意外保障")) {
                    notByDetailModel.getData().setSelect(true);//设置默认选中的状态
                    for (int i = 0; i < notByDetailModel.getData().getChildTypeInfo().size(); i++) {
                        //请求过来的数据和点击item上的数据作比较
                        if (model.getData().getInsuranceName().equals(notByDetailModel.getData().getChildTypeInfo().get(i).getName())) {
                            notByDetailModel.getData().getChildTypeInfo().get(i).setSelect(true);
                        }
                    }
                }
                //设置保障时间
                getStartDate(notByDetailModel);
                // getStartDate has to run before this, because the date-picker handler installed
                // by setView passes the startDate field that getStartDate computes.
                setView(notByDetailModel, kindCode);

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Fills both dialog pages for the card-count flow and installs every listener, replacing any
     * from an earlier call, since setOnClickListener keeps only the latest one. It runs once when
     * the product arrives and again after getIcdNum loads the balance, which is how page two picks
     * up the needed and remaining card counts. Page one's notice row is shown here and hidden by
     * the priced overload.
     */
    private void setView(final InsurancePayDetailNotByM notByDetailModel, final String KindCode) {
        RelativeLayout layout_notBy_notice = (RelativeLayout) page1.findViewById(R.id.layout_notBy_notice);
        layout_notBy_notice.setVisibility(View.VISIBLE);
        TextView tv_date_and_days = (TextView) page1.findViewById(R.id.tv_insurance_time_and_days);
        // The summary line depends on the kind. Both kinds show the start time and work days when
        // present; kind "10" then adds the height, and any other kind adds the remarks. Empty
        // parts are skipped, so an all-empty response leaves the line blank.
        if (KindCode.equals("10")) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_start_time())) {
                sb.append("施工日期:" + notByDetailModel.getData().getWork_start_time());
            }
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_days())) {
                sb.append("   工期" + notByDetailModel.getData().getWork_days() + "天\n");
            }
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_height())) {
                sb.append("高度:" + notByDetailModel.getData().getWork_height());
            }
            tv_date_and_days.setText(sb);
        } else {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_start_time())) {
                sb.append("施工日期:" + notByDetailModel.getData().getWork_start_time());
            }
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_days())) {
                sb.append("   工期" + notByDetailModel.getData().getWork_days() + "天\n");
            }

            if (!TextUtils.isEmpty(notByDetailModel.getData().getRemarks())) {
                sb.append(notByDetailModel.getData().getRemarks());
            }
            tv_date_and_days.setText(sb);
        }
        // The dialog becomes visible only once the record has loaded.
        if (model != null) {
            layout_dialog.setVisibility(View.VISIBLE);
        }
        ImageView iv_close_page1 = (ImageView) page1.findViewById(R.id.iv_close_page1);
        iv_close_page1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_dialog.setVisibility(View.GONE);
            }
        });
        TextView tv_title1 = (TextView) page1.findViewById(R.id.tv_title);
        tv_date1 = (TextView) page1.findViewById(R.id.tv_date);
        final TextView tv_submit1 = (TextView) page1.findViewById(R.id.tv_submit);
        RelativeLayout date_layout1 = (RelativeLayout) page1.findViewById(R.id.date_layout);
        // The picker receives the current startDate, the product's own day count and its kind
        // code. Its answer comes back through onActivityResult under GET_TIME.
        date_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InsuranceDetailsActivity.this, ConstructionTimeSelectActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("days", notByDetailModel.getData().getDays());
                intent.putExtra("kind_code", notByDetailModel.getData().getKind_code());
                intent.putExtra("title", "保障日期选择");
                intent.putExtra("type", 1);
                startActivityForResult(intent, GET_TIME);
            }
        });

        // The detail row and the notice text below both open ContractTemplateActivity with a
        // pdfUrl. Each does nothing when the product's URL for it is empty.
        RelativeLayout layout_detail1 = (RelativeLayout) page1.findViewById(R.id.layout_detail);
        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(notByDetailModel.getData().getDetails_url())) {
                    Intent in = new Intent(InsuranceDetailsActivity.this, ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", notByDetailModel.getData().getDetails_url());
                    startActivity(in);
                }
            }
        });
        LinearLayout layout_yiWai = (LinearLayout) page1.findViewById(R.id.layout_yiWai);
        RelativeLayout layout_gongGong = (RelativeLayout) page1.findViewById(R.id.layout_gongGong);

        //下面选择保险商品区域(带孔)
        RelativeLayout layout_dk1 = (RelativeLayout) page1.findViewById(R.id.layout_dk);
        RelativeLayout layout_gk1 = (RelativeLayout) page1.findViewById(R.id.layout_gk);
        final ImageView iv_dk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_dk_insurance_select);
        final TextView tv_dk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_name);
        final TextView tv_dk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_detail);
        final TextView tv_dk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_remark);
        //带孔保险的单价
        TextView tv_dk_unit_price = (TextView) page1.findViewById(R.id.tv_dk_unit_price);
        //不带孔保险的单价
        TextView tv_gk_unit_price = (TextView) page1.findViewById(R.id.tv_gk_unit_price);

        //下面选择保险商品区域（公共责任保障）
        final ImageView iv_insurance_select_gongGong = (ImageView) page1.findViewById(R.id.iv_insurance_select_gongGong);
        TextView tv_insurance_name_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_name_gonggong);
        TextView tv_gonggong_unit_price = (TextView) page1.findViewById(R.id.tv_gonggong_unit_price);
        TextView tv_insurance_detail_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_detail_gonggong);
        TextView tv_insurance_remark_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_remark_gonggong);

        //下面选择保险商品区域(不带孔)
        final ImageView iv_gk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_gk_insurance_select);
        final TextView tv_gk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_name);
        final TextView tv_gk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_detail);
        final TextView tv_gk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_remark);
        //阅读须知
        LinearLayout layout = (LinearLayout) page1.findViewById(R.id.layout_notice);
        final ImageView iv_notice1 = (ImageView) page1.findViewById(R.id.iv_notice);
        TextView tv_xuzhi = (TextView) page1.findViewById(R.id.tv_xuzhi);
        tv_xuzhi.setText("<<保障须知>>");
        tv_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(notByDetailModel.getData().getInsurance_notice_url())) {
                    Intent in = new Intent(InsuranceDetailsActivity.this, ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", notByDetailModel.getData().getInsurance_notice_url());
                    startActivity(in);
                }
            }
        });
        // The tick image is restored from isLook on every call, so re-running setView keeps the
        // user's earlier choice instead of resetting it.
        if (isLook) {
            iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
        } else {
            iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_unselect);
        }
        iv_notice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLook) {
                    isLook = false;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_unselect);
                } else {
                    isLook = true;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
                }
            }
        });

        // Page two's close button is shown as a back arrow. It returns to page one without
        // clearing anything, so the user can change the choice and submit again.
        ImageView iv_close2 = (ImageView) page2.findViewById(R.id.iv_close);
        iv_close2.setImageResource(R.mipmap.back_new);
        iv_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_viewPager.setCurrentItem(0);
            }
        });
        TextView tv_title2 = (TextView) page2.findViewById(R.id.tv_title);
        // The "确认兑换" title and the "应付次数" label present page two as a card redemption; the priced
        // overload shows an amount in yuan instead.
        tv_title2.setText("确认兑换");
        TextView tv_submit2 = (TextView) page2.findViewById(R.id.tv_submit);
        //订单类型
        RelativeLayout layout_order_type2 = (RelativeLayout) page2.findViewById(R.id.layout_order_type);
        layout_order_type2.setVisibility(View.VISIBLE);
        TextView tv_order_type2 = (TextView) page2.findViewById(R.id.tv_order_type);
        tv_order_type2.setText("订单类型");
        TextView tv_insurance_amount2 = (TextView) page2.findViewById(R.id.tv_insurance_amount);
        tv_insurance_amount2.setText("应付次数");
        TextView tv_insurance_amount_value2 = (TextView) page2.findViewById(R.id.tv_insurance_amount_value);
        //扣费类型
        TextView tv_kouFei_type = (TextView) page2.findViewById(R.id.tv_insurance_pay_type);
        tv_kouFei_type.setText("扣费方式");
        //保险次卡余额
        TextView tv_total_num = (TextView) page2.findViewById(R.id.tv_insurance_text);
        // An empty balance shows just "0次", without the label. The needed count is written only
        // when non-empty, as it is after getIcdNum has stored it.
        if (!TextUtils.isEmpty(notByDetailModel.getData().getTotal_ick_num())) {
            tv_total_num.setText("保障次卡余额:" + notByDetailModel.getData().getTotal_ick_num() + "次");
        } else {
            tv_total_num.setText("0次");
        }
        if (!TextUtils.isEmpty(notByDetailModel.getData().getNeedIck_num())) {
            tv_insurance_amount_value2.setText(notByDetailModel.getData().getNeedIck_num());
        }
        //带孔选择监听
        layout_dk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notByDetailModel.getData().getChildTypeInfo().get(0).isSelect()) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                } else {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);//不带孔保险的状态的改变
                }
            }
        });
        //不带孔的选择监听
        layout_gk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect()) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);//不带孔保险的状态的改变
                } else {
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);//带孔保险的状态的改变

                }

            }
        });

        //人身意外保险
        if (notByDetailModel.getData().getKind_code().equals("10")) {
            layout_yiWai.setVisibility(View.VISIBLE);
            layout_gongGong.setVisibility(View.GONE);
            //保障日期
            if (!TextUtils.isEmpty(notByDetailModel.getData().getStartDate()) && !TextUtils.isEmpty(notByDetailModel.getData().getDays())) {
                tv_date1.setText(notByDetailModel.getData().getStartDate() + " " + notByDetailModel.getData().getDays() + "天");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            // The title takes the recognizee's name from the record, not from the product.
            tv_title1.setText("被保障人:" + model.getData().getRecognizee_name());
            //带孔险种
            if (notByDetailModel.getData().getChildTypeInfo().get(0).isSelect()) {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);

            } else {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect()) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);

            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_dk_insurance_name1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getName());
            tv_dk_unit_price.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getIck_num());
            tv_dk_insurance_detail1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getHigh_coverage());
            tv_dk_insurance_remark1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getIntro());
            //不带孔险种
            if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect()) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);

            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_gk_insurance_name1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getName());
            tv_gk_unit_price.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getIck_num());
            tv_gk_insurance_detail1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getHigh_coverage());
            tv_gk_insurance_remark1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getIntro());


        } else {
            layout_yiWai.setVisibility(View.GONE);
            layout_gongGong.setVisibility(View.VISIBLE);//公共责任保险只有一个险种可以选择
            // The public kind titles page one with the record's insurance name instead of a
            // recognizee.
            tv_title1.setText(model.getData().getInsuranceName());
            //保障日期
            if (!TextUtils.isEmpty(notByDetailModel.getData().getStartDate()) && !TextUtils.isEmpty(notByDetailModel.getData().getDays())) {
                tv_date1.setText(notByDetailModel.getData().getStartDate() + " " + notByDetailModel.getData().getDays() + "天");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            // Shown with a "保障次卡:" prefix. getIcdNum reads this same top-level ick_num for the
            // public kind.
            tv_gonggong_unit_price.setText("保障次卡:" + notByDetailModel.getData().getIck_num());
            tv_insurance_name_gonggong.setText(notByDetailModel.getData().getName());
            tv_insurance_detail_gonggong.setText(notByDetailModel.getData().getHigh_coverage());
            tv_insurance_remark_gonggong.setText(notByDetailModel.getData().getIntro());


        }

        // The public block's tick toggles the product-level selection flag, which is the flag
        // tv_submit1 checks. For kind "10" that flag was already set true in getInsuranceNotBy, so
        // this handler matters mostly for the public kind.
        iv_insurance_select_gongGong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notByDetailModel.getData().isSelect()) {
                    notByDetailModel.getData().setSelect(false);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
                } else {
                    notByDetailModel.getData().setSelect(true);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
                }
            }
        });


        // Submitting page one needs the product selected and then the notice ticked. getIcdNum
        // checks the dates itself before computing the cost.
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否有选择保险项
                if (!notByDetailModel.getData().isSelect()) {
                    ToastUtil.show(InsuranceDetailsActivity.this, "请选择保障类型");
                    return;
                }
                //判断须知是否已经阅读
                if (!isLook) {
                    ToastUtil.show(InsuranceDetailsActivity.this, "尚未阅读<<保障须知>>,无法进行后续操作");
                    return;
                }
                //进行兑换费用的获取
                getIcdNum(notByDetailModel);
            }
        });

        // Confirming page two needs the needed-card count stored by getIcdNum. The model goes into
        // a one-item list because getJson1 serializes a list.
        tv_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(notByDetailModel.getData().getNeedIck_num())) {
                    ToastUtils.with(InsuranceDetailsActivity.this).show("保费有误,请返回重试");
                    return;
                }
                List<InsurancePayDetailNotByM> modelList = new ArrayList<>();
                modelList.add(notByDetailModel);
                pay1(modelList);

            }
        });


    }

    /**
     * Posts the card-count purchase: the record's order id plus the JSON from getJson1. On success
     * it shows a toast, hides the dialog and closes the activity.
     */
    private void pay1(List<InsurancePayDetailNotByM> modelList) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", model.getData().getOrderId());
        prams.put("jsonStr", getJson1(modelList));
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            @Override
            public void doWork(ResultM data, String isOne) {
                ToastUtils.with(InsuranceDetailsActivity.this).show("购买保障成功");
                layout_dialog.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Turns each model into one InsuranceBean. A selected model carries its kind code, start date
     * and day count. For kind "10" it also carries type, the one-based index of the selected child
     * entry: index 1 gives "2", and if several are selected the last one wins. An unselected model
     * still adds a bean whose fields keep their defaults.
     */
    private String getJson1(List<InsurancePayDetailNotByM> modelList) {
        //创建购买保险列表

        List<InsuranceJsonBean.InsuranceBean> list = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            //创建保险模板
            InsuranceJsonBean.InsuranceBean bean = new InsuranceJsonBean.InsuranceBean();

            //根据是否是选中保险类型赋值
            if (modelList.get(i).getData().isSelect()) {
                bean.kind = modelList.get(i).getData().getKind_code();
                bean.begin_time = modelList.get(i).getData().getStartDate();
                bean.total_days = modelList.get(i).getData().getDays();
                // recognizee_id comes from the workerId intent extra, not from the worker id that
                // getData reads from the record.
                bean.recognizee_id = getIntent().getStringExtra("workerId");

                if (modelList.get(i).getData().getKind_code().equals("10")) {
                    //根据保险选中类型进行值赋值
                    for (int j = 0; j < modelList.get(i).getData().getChildTypeInfo().size(); j++) {
                        if (modelList.get(i).getData().getChildTypeInfo().get(j).isSelect()) {
                            int type = j + 1;
                            bean.type = type + "";
                        }
                    }
                }
            }

            list.add(bean);
        }
        String str = ToolUtils.getJson(list);
        // The serialized list loses its first eight characters and its last one before being sent
        // as jsonStr. substring needs the text to be at least nine characters long, or it throws.
        str = str.substring(8, str.length() - 1);
        Logger.i("Strjson+++++++++", str);
        return str;
    }

    /**
     * Computes how many cards the chosen product costs, stores that as needIck_num, then fetches
     * the user's remaining balance. The parameter shadows the notByDetailModel field but is the
     * same object, because setView passes the field through.
     */
    private void getIcdNum(InsurancePayDetailNotByM notByDetailModel) {
        // Stays 0 when no child entry is selected, so kind "10" with nothing ticked stores "0". A
        // kind code other than "10" or "11" leaves needIck_num untouched.
        int num = 0;
        //判断保障日期
        if (TextUtils.isEmpty(notByDetailModel.getData().getDays()) || TextUtils.isEmpty(notByDetailModel.getData().getStartDate())) {
            ToastUtil.show(InsuranceDetailsActivity.this, "尚未选择保障时间");
            return;
        }
        //获取兑换费用
        switch (notByDetailModel.getData().getKind_code()) {
            case "10":
                // The loop keeps the product for the last selected entry. Integer.parseInt throws
                // NumberFormatException when days is not a plain integer, and the multiplication
                // is ordinary int arithmetic with no overflow check.
                for (int i = 0; i < notByDetailModel.getData().getChildTypeInfo().size(); i++) {
                    if (notByDetailModel.getData().getChildTypeInfo().get(i).isSelect()) {
                        int day = Integer.parseInt(notByDetailModel.getData().getDays());
                        // The leading digits of ick_num are parsed as the per-day card count.
                        // For example, an ick_num of "3次" with days "5" gives 5 * 3 = 15. A
                        // non-digit first character throws NumberFormatException.
                        int price = leadingNumber(notByDetailModel.getData().getChildTypeInfo().get(i).getIck_num());
                        Logger.i("shuxiang+++++++++++++", day + "/" + price);
                        num = day * price;
                    }
                }
                // Stored as a string because page two and the tv_submit2 check read it back with
                // TextUtils.isEmpty.
                notByDetailModel.getData().setNeedIck_num(num + "");
                break;
            case "11":
                // The public liability kind uses the same leading-digits rule on the top-level
                // ick_num. For example, days "2" and ick_num "4次" store needIck_num "15"? No: 2 *
                // 4 = 8, and "8" is stored.
                num = Integer.parseInt(notByDetailModel.getData().getDays()) * leadingNumber(notByDetailModel.getData().getIck_num());
                notByDetailModel.getData().setNeedIck_num(num + "");
                break;
        }


        //获取保障余额
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/getWorkerIckNum.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<IcdNumInfo>(this, true, IcdNumInfo.class) {

            @Override
            public void doWork(IcdNumInfo data, String isOne) {
                // An empty balance string leaves the dialog on page one and shows nothing.
                // Otherwise the balance is stored, the pager moves to page two, and setView runs
                // again so page two shows the balance and the needed count.
                if (!TextUtils.isEmpty(data.getData())) {
                    notByDetailModel.getData().setTotal_ick_num(data.getData());
                    dialog_viewPager.setCurrentItem(1);
                    setView(notByDetailModel, notByDetailModel.getData().getKind_code());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Parses the digits at the start of s and ignores whatever follows: "12次" gives 12 and "7"
     * gives 7. An empty string, or one starting with a non-digit, leaves an empty prefix, and
     * parseInt throws NumberFormatException. A null s throws NullPointerException, and a prefix
     * too large for int also throws.
     */
    private static int leadingNumber(String s) {
        int end = 0;
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        return Integer.parseInt(s.substring(0, end));
    }

    /**
     * Chooses the default start time from the record's end_time. If end_time is more than one hour
     * ahead of now, it is used exactly as given. Otherwise, or when end_time is empty, the start
     * is now plus one hour, formatted as "yyyy-MM-dd HH:mm". Example: an end_time three hours
     * ahead is kept; one thirty minutes ahead, or already past, gives now plus one hour.
     */
    private void getStartDate(InsurancePayDetailNotByM notByDetailModel) {
        StringBuffer startTime = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        cNow.setTime(new Date());
        Calendar cEnd = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(model.getData().getEnd_time())) {
            Date date = null;
            try {
                date = dateFormat.parse(model.getData().getEnd_time());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // date stays null when end_time does not match "yyyy-MM-dd HH:mm", and then the start
            // falls back to now plus one hour.
            if (date != null) {
                cEnd.setTime(date);
            }
            // The gap is compared in milliseconds. An end time exactly one hour ahead is not
            // enough and falls back to now plus one hour.
            if ((cEnd.getTimeInMillis() - cNow.getTimeInMillis()) > 60 * 60 * 1000) {
                startDate = model.getData().getEnd_time();
                return;
            } else {
                cNow.add(Calendar.HOUR_OF_DAY, +1);
            }
        } else {
            cNow.add(Calendar.HOUR_OF_DAY, +1);
        }
        startDate = dateFormat.format(cNow.getTime());
    }

    /**
     * Priced flow. It asks for the product by kind code alone, without the order id, then follows
     * the same steps as getInsuranceNotBy: store the response, preselect the matching child for
     * the personal accident kind, derive startDate, then fill the dialog.
     */
    private void getInsuranceSingle(final String kindCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kindCode", kindCode);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(this, true, InsurancePayDetail.class) {

            @Override
            public void doWork(InsurancePayDetail data, String isOne) {
                detailModel = data;
                if (model.getData().getInsuranceKind().equals("人身意外保障")) {
                    detailModel.getData().setSelect(true);//设置默认选中的状态
                    for (int i = 0; i < detailModel.getData().getChildTypeInfo().size(); i++) {
                        //请求过来的数据和点击item上的数据作比较
                        if (model.getData().getInsuranceName().equals(detailModel.getData().getChildTypeInfo().get(i).getName())) {
                            detailModel.getData().getChildTypeInfo().get(i).setSelect(true);
                        }
                    }
                }
                //设置保障时间
                getStartDate(detailModel);
                setView(detailModel, kindCode);

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }


    /**
     * Priced counterpart of the card-count setView, with the same page-one layout. Here the notice
     * row is hidden, the date picker also gets the unit price as tv_remark, and entries show
     * unit_price instead of ick_num. Page two shows the price in yuan from getInsurancePrice
     * instead of card counts. Its listeners replace those of the other overload, so only the flow
     * that last called setView is active.
     */
    private void setView(final InsurancePayDetail detailModel, final String kindCode) {

        RelativeLayout layout_notBy_notice = (RelativeLayout) page1.findViewById(R.id.layout_notBy_notice);
        layout_notBy_notice.setVisibility(View.GONE);
        if (model != null) {
            layout_dialog.setVisibility(View.VISIBLE);
        }
        ImageView iv_close_page1 = (ImageView) page1.findViewById(R.id.iv_close_page1);
        iv_close_page1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_dialog.setVisibility(View.GONE);
            }
        });
        TextView tv_title1 = (TextView) page1.findViewById(R.id.tv_title);
        tv_date1 = (TextView) page1.findViewById(R.id.tv_date);
        final TextView tv_submit1 = (TextView) page1.findViewById(R.id.tv_submit);
        RelativeLayout date_layout1 = (RelativeLayout) page1.findViewById(R.id.date_layout);
        date_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InsuranceDetailsActivity.this, ConstructionTimeSelectActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("days", detailModel.getData().getDays());
                intent.putExtra("kind_code", detailModel.getData().getKind_code());
                intent.putExtra("tv_remark", detailModel.getData().getUnit_price());
                intent.putExtra("title", "保障日期选择");
                intent.putExtra("type", 1);
                startActivityForResult(intent, GET_TIME);
            }
        });

        RelativeLayout layout_detail1 = (RelativeLayout) page1.findViewById(R.id.layout_detail);
        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(detailModel.getData().getDetails_url())) {
                    Intent in = new Intent(InsuranceDetailsActivity.this, ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", detailModel.getData().getDetails_url());
                    startActivity(in);
                }
            }
        });
        LinearLayout layout_yiWai = (LinearLayout) page1.findViewById(R.id.layout_yiWai);
        RelativeLayout layout_gongGong = (RelativeLayout) page1.findViewById(R.id.layout_gongGong);

        //下面选择保险商品区域(带孔)
        RelativeLayout layout_dk1 = (RelativeLayout) page1.findViewById(R.id.layout_dk);
        RelativeLayout layout_gk1 = (RelativeLayout) page1.findViewById(R.id.layout_gk);
        final ImageView iv_dk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_dk_insurance_select);
        final TextView tv_dk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_name);
        final TextView tv_dk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_detail);
        final TextView tv_dk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_remark);
        //带孔保险的单价
        TextView tv_dk_unit_price = (TextView) page1.findViewById(R.id.tv_dk_unit_price);
        //不带孔保险的单价
        TextView tv_gk_unit_price = (TextView) page1.findViewById(R.id.tv_gk_unit_price);

        //下面选择保险商品区域（公共责任保障）
        final ImageView iv_insurance_select_gongGong = (ImageView) page1.findViewById(R.id.iv_insurance_select_gongGong);
        TextView tv_insurance_name_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_name_gonggong);
        TextView tv_gonggong_unit_price = (TextView) page1.findViewById(R.id.tv_gonggong_unit_price);
        TextView tv_insurance_detail_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_detail_gonggong);
        TextView tv_insurance_remark_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_remark_gonggong);

        //下面选择保险商品区域(不带孔)
        final ImageView iv_gk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_gk_insurance_select);
        final TextView tv_gk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_name);
        final TextView tv_gk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_detail);
        final TextView tv_gk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_remark);
        //阅读须知
        LinearLayout layout = (LinearLayout) page1.findViewById(R.id.layout_notice);
        final ImageView iv_notice1 = (ImageView) page1.findViewById(R.id.iv_notice);
        TextView tv_xuzhi = (TextView) page1.findViewById(R.id.tv_xuzhi);
        tv_xuzhi.setText("<<保障须知>>");
        tv_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(detailModel.getData().getInsurance_notice_url())) {
                    Intent in = new Intent(InsuranceDetailsActivity.this, ContractTemplateActivity.class);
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
                dialog_viewPager.setCurrentItem(0);
            }
        });
        // Page two's title view is looked up but keeps its layout text here; the card-count
        // overload sets it.
        TextView view = (TextView) page2.findViewById(R.id.tv_title);
        TextView tv_submit2 = (TextView) page2.findViewById(R.id.tv_submit);
        //订单类型
        RelativeLayout layout_order_type2 = (RelativeLayout) page2.findViewById(R.id.layout_order_type);
        layout_order_type2.setVisibility(View.VISIBLE);
        TextView tv_order_type2 = (TextView) page2.findViewById(R.id.tv_order_type);
        tv_order_type2.setText("订单类型");
        TextView tv_insurance_amount2 = (TextView) page2.findViewById(R.id.tv_insurance_amount);
        tv_insurance_amount2.setText("应付金额");
        TextView tv_insurance_amount_value2 = (TextView) page2.findViewById(R.id.tv_insurance_amount_value);
        // The price is written only when non-empty, which it is once getInsurancePrice has stored
        // it.
        if (!TextUtils.isEmpty(detailModel.getData().getPrice())) {
            tv_insurance_amount_value2.setText(detailModel.getData().getPrice() + "元");
        }
        layout_dk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailModel.getData().getChildTypeInfo().get(0).isSelect()) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                } else {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);//不带孔保险的状态的改变
                }
            }
        });
        //不带孔的选择监听
        layout_gk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailModel.getData().getChildTypeInfo().get(1).isSelect()) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);//不带孔保险的状态的改变
                } else {
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);//带孔保险的状态的改变

                }

            }
        });

        //人身意外保险
        if (detailModel.getData().getKind_code().equals("10")) {
            layout_yiWai.setVisibility(View.VISIBLE);
            layout_gongGong.setVisibility(View.GONE);
            //保障日期
            if (!TextUtils.isEmpty(detailModel.getData().getStartDate()) && !TextUtils.isEmpty(detailModel.getData().getDays())) {
                tv_date1.setText(detailModel.getData().getStartDate() + " " + detailModel.getData().getDays() + "天");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            tv_title1.setText("被保障人:" + model.getData().getRecognizee_name());
            //带孔险种
            if (detailModel.getData().getChildTypeInfo().get(0).isSelect()) {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);

            } else {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            if (detailModel.getData().getChildTypeInfo().get(1).isSelect()) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);

            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_dk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(0).getName());
            tv_dk_unit_price.setText(detailModel.getData().getChildTypeInfo().get(0).getUnit_price());
            tv_dk_insurance_detail1.setText(detailModel.getData().getChildTypeInfo().get(0).getHigh_coverage());
            tv_dk_insurance_remark1.setText(detailModel.getData().getChildTypeInfo().get(0).getIntro());
            //不带孔险种
            if (detailModel.getData().getChildTypeInfo().get(1).isSelect()) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);

            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_gk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(1).getName());
            tv_gk_unit_price.setText(detailModel.getData().getChildTypeInfo().get(1).getUnit_price());
            tv_gk_insurance_detail1.setText(detailModel.getData().getChildTypeInfo().get(1).getHigh_coverage());
            tv_gk_insurance_remark1.setText(detailModel.getData().getChildTypeInfo().get(1).getIntro());


        } else {
            layout_yiWai.setVisibility(View.GONE);
            layout_gongGong.setVisibility(View.VISIBLE);//公共责任保险只有一个险种可以选择
            tv_title1.setText(model.getData().getInsuranceName());
            //保障日期
            if (!TextUtils.isEmpty(detailModel.getData().getStartDate()) && !TextUtils.isEmpty(detailModel.getData().getDays())) {
                // The public kind labels the count with "份". After a pick, onActivityResult
                // rewrites the label using "天".
                tv_date1.setText(detailModel.getData().getStartDate() + " " + detailModel.getData().getDays() + "份");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            tv_gonggong_unit_price.setText(detailModel.getData().getUnit_price());
            tv_insurance_name_gonggong.setText(detailModel.getData().getName());
            tv_insurance_detail_gonggong.setText(detailModel.getData().getHigh_coverage());
            tv_insurance_remark_gonggong.setText(detailModel.getData().getIntro());


        }

        iv_insurance_select_gongGong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailModel.getData().isSelect()) {
                    detailModel.getData().setSelect(false);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
                } else {
                    detailModel.getData().setSelect(true);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
                }
            }
        });


        // Same gate as the card-count flow: product selected, then notice ticked.
        // getInsurancePrice then checks the dates and asks the server for the premium.
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否有选择保险项
                if (!detailModel.getData().isSelect()) {
                    ToastUtil.show(InsuranceDetailsActivity.this, "请选择保障");
                    return;
                }
                //判断须知是否已经阅读
                if (!isLook) {
                    ToastUtil.show(InsuranceDetailsActivity.this, "尚未阅读<<保障须知>>,无法进行后续操作");
                    return;
                }
                getInsurancePrice(detailModel);
            }
        });

        // Confirming needs a price from getInsurancePrice. An empty price shows an error and stays
        // on page two.
        tv_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(detailModel.getData().getPrice())) {
                    ToastUtils.with(InsuranceDetailsActivity.this).show("保费有误,请返回重试");
                    return;
                }
                List<InsurancePayDetail> modelList = new ArrayList<InsurancePayDetail>();
                modelList.add(detailModel);
                pay(modelList);

            }
        });


    }


    /**
     * Posts the priced purchase with the record's order id and the JSON from getJson. It uses the
     * same endpoint as pay1, so the two flows differ only in the model type the JSON was built
     * from.
     */
    private void pay(List<InsurancePayDetail> modelList) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", model.getData().getOrderId());
        prams.put("jsonStr", getJson(modelList));
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            @Override
            public void doWork(ResultM data, String isOne) {
                ToastUtils.with(InsuranceDetailsActivity.this).show("购买保障成功");
                layout_dialog.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Builds the same bean list as getJson1 from the priced model. It applies the same one-based
     * type rule for kind "10" and the same trim of eight leading characters and one trailing
     * character.
     */
    private String getJson(List<InsurancePayDetail> modelList) {
        //创建购买保险列表

        List<InsuranceJsonBean.InsuranceBean> list = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            //创建保险模板
            InsuranceJsonBean.InsuranceBean bean = new InsuranceJsonBean.InsuranceBean();

            //根据是否是选中保险类型赋值
            if (modelList.get(i).getData().isSelect()) {
                bean.kind = modelList.get(i).getData().getKind_code();
                bean.begin_time = modelList.get(i).getData().getStartDate();
                bean.total_days = modelList.get(i).getData().getDays();
                bean.recognizee_id = getIntent().getStringExtra("workerId");

                if (modelList.get(i).getData().getKind_code().equals("10")) {
                    //根据保险选中类型进行值赋值
                    for (int j = 0; j < modelList.get(i).getData().getChildTypeInfo().size(); j++) {
                        if (modelList.get(i).getData().getChildTypeInfo().get(j).isSelect()) {
                            int type = j + 1;
                            bean.type = type + "";
                        }
                    }
                }
            }

            list.add(bean);
        }
        String str = ToolUtils.getJson(list);
        str = str.substring(8, str.length() - 1);
        Logger.i("Strjson+++++++++", str);
        return str;
    }

    /**
     * Asks the server for the premium of the chosen product. The date check reads the model, but
     * the request sends the startDate and days fields. Those match the model after a pick, because
     * onActivityResult writes both.
     */
    private void getInsurancePrice(final InsurancePayDetail insuranceInfo) {
        //判断保障日期
        if (TextUtils.isEmpty(insuranceInfo.getData().getDays()) || TextUtils.isEmpty(insuranceInfo.getData().getStartDate())) {
            ToastUtil.show(InsuranceDetailsActivity.this, "尚未选择保障时间");
            return;
        }
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/figure_up_premium.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kind", insuranceInfo.getData().getKind_code());
        // Only kind "10" sends type, the one-based index of the selected child entry, so index 0
        // gives "1". If no entry is selected, type is left out.
        if (insuranceInfo.getData().getKind_code().equals("10")) {
            for (int i = 0; i < insuranceInfo.getData().getChildTypeInfo().size(); i++) {
                if (insuranceInfo.getData().getChildTypeInfo().get(i).isSelect()) {
                    int code = i + 1;
                    prams.put("type", code + "");
                }
            }
        }

        prams.put("begin_time", startDate);
        prams.put("total_days", days);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePriceM>(this, true, InsurancePriceM.class) {

            @Override
            public void doWork(InsurancePriceM data, String isOne) {
                // The response's data is the price string. startDate and days are copied into the
                // model so that getJson sends the same values the premium was computed for.
                InsurancePriceM model = data;
                insuranceInfo.getData().setPrice(model.getData());
                insuranceInfo.getData().setStartDate(startDate);
                insuranceInfo.getData().setDays(days);
                dialog_viewPager.setCurrentItem(1);
                setView(insuranceInfo, insuranceInfo.getData().getKind_code());
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Same rule as the card-count overload: an end_time more than an hour ahead is kept as given;
     * otherwise the start is now plus one hour.
     */
    private void getStartDate(InsurancePayDetail detailModel) {
        StringBuffer startTime = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        cNow.setTime(new Date());
        Calendar cEnd = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(model.getData().getEnd_time())) {
            Date date = null;
            try {
                date = dateFormat.parse(model.getData().getEnd_time());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                cEnd.setTime(date);
            }

            if ((cEnd.getTimeInMillis() - cNow.getTimeInMillis()) > 60 * 60 * 1000) {
                startDate = model.getData().getEnd_time();
                return;
            } else {
                cNow.add(Calendar.HOUR_OF_DAY, +1);
            }
        } else {
            cNow.add(Calendar.HOUR_OF_DAY, +1);
        }
        startDate = dateFormat.format(cNow.getTime());

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * 出现效果展示
     */

    public void runInwindow(final View view) {
        // Animates translationY through three values over 500 ms: from the current offset, to the
        // fixed value -500, then to 500 beyond the starting offset. Example: starting at 0, the
        // view moves to -500 and then to 500, where it stays.
        final float curTranslationY = view.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", curTranslationY, -500,  //-500f是往上偏移的距离，为正时是往下偏移
                500 + curTranslationY);
        animator.setDuration(500);
        animator.start();

    }

    /**
     * Loads the record named by the infoId extra and fills the detail screen. tv_do and the date
     * row both read model, so this request must succeed before either can act.
     */
    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/myInsuranceDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("id", getIntent().getStringExtra("infoId"));
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsuranceDetailM>(this, true, InsuranceDetailM.class) {

            @Override
            public void doWork(InsuranceDetailM data, String isOne) {
                model = data;
                orderId = model.getData().getOrderId();
                changeTitle(model.getData().getInsuranceKind());
                if (!TextUtils.isEmpty(model.getData().getWorkerId())) {
                    workderId = model.getData().getWorkerId();
                }
                if (!TextUtils.isEmpty(model.getData().getDetails_url())) {
                    details_url = model.getData().getDetails_url();
                }

                // The public liability kind hides the recognizee name and id rows. Both branches
                // then show the date rows.
                if (!TextUtils.isEmpty(model.getData().getInsuranceKind()) && model.getData().getInsuranceKind().equals("公众责任保障")) {
                    layout_recognizee_idcard.setVisibility(View.GONE);
                    layout_recognizee_name.setVisibility(View.GONE);
                    ShowInsuranceDate();
                } else {
                    ShowInsuranceDate();
                }
                // Shows the coverage period as begin_time~end_time.
                tv_insurance_time.setText(model.getData().getBegin_time() + "~" + model.getData().end_time);
                tv_recognizee_name_value.setText(model.getData().getRecognizee_name());
                tv_recognizee_address_value.setText(model.getData().getRecognizee_address());
                tv_recognizee_idcard_value.setText(model.getData().getRecognizee_idcard());
                tv_insuranceName_value.setText(model.getData().getInsuranceName());
                tv_insurance_amount_value.setText(model.getData().getInsurer_money());
                tv_insurance_insurer_value.setText(model.getData().getInsurer());
                tv_insurance_status.setText(model.getData().getStatusDesc());
                // Status "1" makes tv_do a green add-coverage button, and "2" an orange renew
                // button. Other codes keep the layout's text and background, and the button still
                // responds to taps.
                switch (model.getData().getStatusCode()) {
                    case "1":
                        tv_do.setText("追加保障");
                        tv_do.setBackgroundResource(R.drawable.bg_insurance_detail_button_green);
                        break;
                    case "2":
                        tv_do.setText("续保");
                        tv_do.setBackgroundResource(R.drawable.bg_insurance_detail_button_orange);
                        break;
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }


    private void ShowInsuranceDate() {
        tv_lay_insurance_date.setVisibility(View.VISIBLE);
        tv_insurance_time.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the fonts of the static labels, wires the two class-level click targets and builds the
     * dialog pager.
     */
    private void initView() {
        setTextFont(tv_insurance_amount);
        setTextFont(tv_insurance_insurer);
        setTextFont(tv_insuranceName);
        setTextFont(tv_insurance_date);
        setTextFont(tv_recognizee_address);
        setTextFont(tv_recognizee_idcard);
        setTextFont(tv_insurance_status);
        setTextFont(tv_recognizee_name);
        tv_do.setOnClickListener(this);
        layout_insuranceName.setOnClickListener(this);

        // Both pages are inflated without a parent so the pager can attach them. They are created
        // once, and every setView call reuses their child views.
        page1 = LayoutInflater.from(InsuranceDetailsActivity.this).inflate(R.layout.pop_myorder_detail_insurance_layout2, null);
        page2 = LayoutInflater.from(InsuranceDetailsActivity.this).inflate(R.layout.pop_pay_insurance, null);
        pages.add(0, page1);
        pages.add(1, page2);

        pageAdapter = new MyPagerAdapter(pages);

        //禁止滑动效果
        dialog_viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;

            }
        });
        dialog_viewPager.setAdapter(pageAdapter);
        // Opens the list of other coverage dates for this record. It reads model, so it depends on
        // getData having finished.
        tv_lay_insurance_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InsuranceDetailsActivity.this, MoreInsuranceDateActivity.class);
                intent.putExtra("orderId", model.getData().getOrderId());
                intent.putExtra("workerId", model.getData().getWorkerId());
                intent.putExtra("kind", model.getData().getKind());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case GET_TIME:
                    Logger.i("hahaha", "hahahahaha");
                    startDate = data.getStringExtra("startDate");
                    days = data.getStringExtra("days");
                    Logger.i("isBy+++++++++", isBy);
                    // isBy is set by tv_do before the picker can be opened. "0" targets the
                    // card-count model, and any other value targets the priced one.
                    if (isBy.equals("0")) {
                        notByDetailModel.getData().setStartDate(startDate);
                        notByDetailModel.getData().setDays(days);
                    } else {
                        detailModel.getData().setStartDate(startDate);
                        detailModel.getData().setDays(days);
                    }
                    // The label always uses "天", whatever the kind.
                    tv_date1.setText(startDate + " " + days + "天");
                    break;
            }
        }
    }

    /**
     * Adapter over a fixed list of views. Each page's key object is the view itself, so
     * isViewFromObject is an identity check and the adapter never rebuilds a view.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }


        /**
         * Detaches the page view from the pager. The view stays in mListViews, and instantiateItem
         * adds it back later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        /**
         * Adds the page at child index 0 and returns that same view as its key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * The adapter saves no state of its own, and restoreState ignores what it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

}
