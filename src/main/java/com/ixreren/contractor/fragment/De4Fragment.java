/*
 * Shows an order's workers, plus an optional public-liability row, in a list, and runs a two-page
 * in-screen dialog for buying cover for one worker. Order data arrives from
 * DeFragmentMarstPresenter through saveMasterData, and row actions come back through mListener.
 * For a row with status "0", the static De1Fragment.isBy picks a flow: "0" prices cover as a count
 * read from ick fields (getInsuranceNotBy, getIcdNum, pay1), and "1" prices it in money
 * (getInsuranceSingle, getInsurancePrice, pay). Both flows fill page1 through a setView overload
 * and move to page2 once the count or price is known. They share startDate, days, kindCode, isBy,
 * worker_Id, name, isLook and tv_date1, and a successful purchase hides the dialog and reloads the
 * order.
 */
package com.ixreren.contractor.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.DeFragmentMarstIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.AssignmentActivity;
import com.ixreren.contractor.activity.ConstructionTimeSelectActivity;
import com.ixreren.contractor.activity.ExternalMasterActivity;
import com.ixreren.contractor.activity.InsuranceDetailsActivity;
import com.ixreren.contractor.activity.JiZhangActivity;
import com.ixreren.contractor.activity.MapFindPersonActivity;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.adapter.DeMarstJiZhangAdapter;
import com.ixreren.contractor.adapter.DeMarstMangAdapter;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.IcdNumInfo;
import com.ixreren.contractor.model.InsuranceDetailM;
import com.ixreren.contractor.model.InsuranceJsonBean;
import com.ixreren.contractor.model.InsurancePayDetail;
import com.ixreren.contractor.model.InsurancePayDetailNotByM;
import com.ixreren.contractor.model.InsurancePriceM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.MobileCallM;
import com.ixreren.contractor.model.OrderDetailZiLiaoM;
import com.ixreren.contractor.model.OrderMasterManaM;
import com.ixreren.contractor.model.OrderMasterSalaryM;
import com.ixreren.contractor.model.PersonLocationM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.DeFragmentMarstPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupWindowCommonBottomUtils;
import com.ixreren.contractor.utils.PopupWindowCommonUtils;
import com.ixreren.contractor.utils.PopupWindowJiZhangEditUtils;
import com.ixreren.contractor.utils.PopupWindowPhoneUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.ixreren.contractor.utils.ToolUtils;
import com.ixreren.contractor.view.CustomRecyclerView;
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

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the view for DeFragmentMarstPresenter: results of presenter requests such as loading,
 * deleting, locating and dialling come back through the interface methods near the end of the
 * class, while the insurance requests are sent directly from this class with NoHttp.
 */
public class De4Fragment extends BaseFragment<DeFragmentMarstIView, DeFragmentMarstPresenter> implements DeFragmentMarstIView {

    /**
     * Overlay that hosts the two-page pager. Both setView overloads make it visible, and it is
     * hidden by the page1 close button or by a successful pay or pay1.
     */
    @Bind(R.id.layout_dialog)
    LinearLayout layout_dialog;
    /**
     * Holds page1 (choose cover and dates) at position 0 and page2 (confirm and pay) at position
     * 1, in the order set up in initView.
     */
    @Bind(R.id.dialog_viewPager)
    ViewPager dialog_viewPager;

    @Bind(R.id.tv_worker_and_insurance)
    TextView tv_worker_and_insurance;
    @Bind(R.id.tv_jizhang)
    TextView tv_jizhang;
    @Bind(R.id.tv_add_worker)
    TextView tv_add_worker;
    @Bind(R.id.recyclerView)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.tv_zr_insurance_name)
    TextView tv_zr_insurance_name;//公众责任名字
    @Bind(R.id.tv_zr_insurance_content)
    TextView tv_zr_insurance_content;//公众责任内容
    @Bind(R.id.tv_high_remark)
    TextView tv_high_remark;//备注
    @Bind(R.id.tv_insurance_date)
    TextView tv_insurance_date;//保险时间
    @Bind(R.id.tv_insurance_status)
    TextView tv_insurance_status;//保险状态


    /**
     * Worker list adapter. saveMasterData refills it, saveDeleteData removes single rows, and
     * setManaError empties it.
     */
    DeMarstMangAdapter adapter;
    DeMarstJiZhangAdapter adapter_JiZhang;

    /**
     * Set in instantiation and re-read from the arguments in onCreateView, so the value is still
     * there after the framework rebuilds the fragment with only its arguments restored.
     */
    private String orderId = "";
    private String areaId = "";
    /**
     * area, bizName and localtion are filled by saveZiLiaoData and passed on to
     * MapFindPersonActivity by saveLocationData.
     */
    private String area = "";
    private String bizName = "";
    private String localtion = "";
    /**
     * Recorded by the adapter's location callback, so saveLocationData can label the map with the
     * tapped worker.
     */
    private String phone = "";
    private String clickName = "";
    /**
     * Starts at 1. onEventBus, setFinally and setManaError act only while it equals 1.
     */
    private int type = 1;
    /**
     * Page order matters: index 0 must be page1 and index 1 page2, because the handlers call
     * setCurrentItem(0) and setCurrentItem(1) by position.
     */
    private List<View> pages = new ArrayList<>();
    private View page1;
    private View page2;
    private MyPagerAdapter pageAdapter;
    /**
     * detailModel serves the isBy "1" money flow and notByDetailModel the isBy "0" count flow.
     * onActivityResult uses the isBy field to decide which one receives the picked dates.
     */
    private InsurancePayDetail detailModel;
    private InsuranceDetailM model;
    private InsurancePayDetailNotByM notByDetailModel;

    /**
     * orderId and areaId are kept in the arguments and in plain fields; status is not stored.
     */
    public static De4Fragment instantiation(String status, String orderId, String areaId) {
        De4Fragment fragment = new De4Fragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("areaId", areaId);
        fragment.setArguments(args);
        fragment.orderId = orderId;
        fragment.areaId = areaId;
        return fragment;
    }

    /**
     * Copies menu visibility onto the root view: false sets it to GONE and true to VISIBLE. Before
     * a view exists, getView() is null and only the superclass call runs.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments take priority over the fields. The default argument to getString keeps the
        // current field value when a key is absent.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId", orderId);
            areaId = getArguments().getString("areaId", areaId);
        }
        View root = inflater.inflate(R.layout.fragment_de4, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // registration. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        initView(view);
        // First load of the worker list. The outcome comes back through saveMasterData or
        // setManaError.
        presenter.getOrderMasterMana(getActivity(), orderId);
    }

    /**
     * Copy of De1Fragment.isBy taken when the purchase dialog opens. onActivityResult calls equals
     * on it, so it must have been set by showPayInsurancePop before the date picker returns.
     */
    private String isBy;

    private void initView(View v) {

        // Six headers are given the fake-bold paint; tv_zr_insurance_content and tv_insurance_date
        // keep normal weight.
        setTextFont(tv_worker_and_insurance);
        setTextFont(tv_jizhang);
        setTextFont(tv_add_worker);
        setTextFont(tv_zr_insurance_name);
        setTextFont(tv_high_remark);
        setTextFont(tv_insurance_status);


        linearLayoutManager = new LinearLayoutManager(getActivity());
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts on the empty list field. Data arrives later through addList in
        // saveMasterData, and row events go to mListener.
        adapter = new DeMarstMangAdapter(getActivity(), orderId, R.layout.item_shifu_guanli, list, mListener);
        recruitmentRecl.setAdapter(adapter);


        // Both dialog pages are inflated once, without a parent, and reused every time the dialog
        // opens. For that reason the setView overloads look up their child views again on each
        // call.
        page1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_myorder_detail_insurance_layout2, null);
        page2 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pay_insurance, null);
        // Cleared first so the two pages are not added a second time if initView runs for a new
        // view.
        pages.clear();
        pages.add(0, page1);
        pages.add(1, page2);
        pageAdapter = new MyPagerAdapter(pages);
        // the pager is only switched programmatically, swipes are swallowed
        dialog_viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        dialog_viewPager.setAdapter(pageAdapter);
    }

    /**
     * Callbacks from worker rows. Each one either confirms and then acts, or stores values for a
     * later presenter response.
     */
    DeMarstMangAdapter.DeMarstManaAdapterListener
            mListener = new DeMarstMangAdapter.DeMarstManaAdapterListener() {
        @Override
        public void callPhone(final String phone, String compUserId, String userType) {
            // Type 2 confirmation popup. On confirm, ACTION_DIAL opens the dialer with the number
            // filled in, without placing the call, so no call permission is needed.
            PopupWindowPhoneUtils.getInstance().getCommonDialog(getActivity(), 2, phone, new
                    PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }

                @Override
                public void doBack() {

                }
            });
        }


        @Override
        public void location(String telephone, String compUserId, String userName) {
            // Only stores the phone number and name. The map is opened later by saveLocationData,
            // which reads these fields.
            phone = telephone;
            clickName = userName;
        }

        @Override
        public void setDeletePerson(final String compUserId, final int index) {
            // Type 5 confirmation. The row index is passed through presenter.delete so that
            // saveDeleteData can remove the same row.
            PopupWindowCommonUtils.getInstance().getCommonDialog(getActivity(), 5, new
                    PopupWindowCommonUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {

                    presenter.delete(getActivity(), compUserId, orderId, index);
                }

                @Override
                public void doBack() {

                }
            });
        }

        @Override
        public void showPayInsurancePop(final String bx_id, final String workerId, String statusCode, String bx_name, String time, final String workerName) {
            if (!TextUtils.isEmpty(statusCode)) {

                switch (statusCode) {
                    case "3":
                        Intent intent = new Intent(getActivity(), InsuranceDetailsActivity.class);
                        intent.putExtra("insurance_name", bx_name);
                        intent.putExtra("infoId", bx_id);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("statusCode", statusCode);
                        intent.putExtra("isBy", De1Fragment.isBy);
                        intent.putExtra("workerId", workerId);
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent(getActivity(), InsuranceDetailsActivity.class);
                        intent1.putExtra("insurance_name", bx_name);
                        intent1.putExtra("infoId", bx_id);
                        intent1.putExtra("orderId", orderId);
                        intent1.putExtra("statusCode", statusCode);
                        intent1.putExtra("isBy", De1Fragment.isBy);
                        intent1.putExtra("workerId", workerId);
                        startActivity(intent1);
                        break;
                    case "1":
                        Intent intent2 = new Intent(getActivity(), InsuranceDetailsActivity.class);
                        intent2.putExtra("insurance_name", bx_name);
                        intent2.putExtra("infoId", bx_id);
                        intent2.putExtra("orderId", orderId);
                        intent2.putExtra("statusCode", statusCode);
                        intent2.putExtra("isBy", De1Fragment.isBy);
                        intent2.putExtra("workerId", workerId);
                        startActivity(intent2);
                        break;
                    // Purchase path: record who is being insured, reset the pager to page1, then
                    // load the cover definition by kind and by De1Fragment.isBy.
                    case "0"://没有购买过保险
                        if (notByDetailModel != null) {
                            notByDetailModel = new InsurancePayDetailNotByM();
                        }

                        if (detailModel != null) {
                            detailModel = new InsurancePayDetail();
                        }
                        // worker_Id becomes recognizee_id in the purchase JSON, and name appears
                        // in the page1 title for kind "10".
                        worker_Id = workerId;
                        name = workerName;
                        // Reopening starts on page1 even if the previous dialog was closed while
                        // showing page2.
                        dialog_viewPager.setCurrentItem(0);
                        // A bx_name equal to "公众责任保障" selects kind "11"; every other name selects
                        // kind "10". In both branches, an isBy other than "0" or "1" leaves the
                        // dialog closed.
                        if (bx_name != null && bx_name.equals("公众责任保障")) {
                            switch (De1Fragment.isBy) {
                                case "0":
                                    isBy = "0";
                                    kindCode = "11";
                                    getInsuranceNotBy();
                                    break;
                                case "1":
                                    isBy = "1";
                                    kindCode = "11";
                                    getInsuranceSingle("11");
                                    break;
                            }
                            //获取公共责任险数据
                        } else {
                            switch (De1Fragment.isBy) {
                                case "0":
                                    isBy = "0";
                                    kindCode = "10";
                                    getInsuranceNotBy();
                                    break;
                                case "1":
                                    isBy = "1";
                                    kindCode = "10";
                                    getInsuranceSingle("10");
                                    break;
                            }

                        }

                        break;
                }
            }
        }

    };

    /**
     * Count flow, step 1. Loads the cover definition for this order from one of two endpoints
     * chosen by kindCode, stores it in notByDetailModel, then renders page1.
     */
    private void getInsuranceNotBy() {
        if (kindCode.equals("10")) {
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/select_rsywx_info.do", Const.POST);
        } else {//kind_code=11  公众责任险
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/select_gzzrx_info.do", Const.POST);
        }

        // Only orderId is sent. The stored "tel" preference is handed to the encoder alongside the
        // parameters.
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip
                ((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<InsurancePayDetailNotByM>
                (getActivity(), true, InsurancePayDetailNotByM.class) {
            @Override
            public void doWork(InsurancePayDetailNotByM data, String isOne) {
                notByDetailModel = data;
                // For the cover named "人身意外保障", the top level and the second child option (index
                // 1) are preselected. The top-level flag is what the page1 submit check reads.
                if (notByDetailModel.getData().getName().equals("人身意外保障")) {
                    notByDetailModel.getData().setSelect(true);
                    for (int i = 0; i < notByDetailModel.getData().getChildTypeInfo().size(); i++) {
                        if (i == 1)
                            notByDetailModel.getData().getChildTypeInfo().get(i).setSelect(true);
                    }
                }
                // Resets the startDate field to one hour from now on every load, so the picker
                // opens on that time. The model's own startDate and days are not changed here.
                getStartDate(notByDetailModel);
                setView(notByDetailModel, kindCode);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);


    }

    /**
     * Count-flow renderer. It fills both pages from the model and rebinds every listener to this
     * model. It runs once after loading and again after getIcdNum, so page2 then shows the balance
     * and the needed count.
     */
    private void setView(final InsurancePayDetailNotByM notByDetailModel, final String KindCode) {
        RelativeLayout layout_notBy_notice = (RelativeLayout) page1.findViewById(R.id.layout_notBy_notice);
        layout_notBy_notice.setVisibility(View.VISIBLE);

        TextView tv_date_and_days = (TextView) page1.findViewById(R.id.tv_insurance_time_and_days);

        // Builds the summary line from whichever parts are non-empty. Example for kind "10": start
        // "T", days "7", height "H" gives "施工日期:T   工期7天\n高度:H". Other kinds use "工期:" and append
        // the remarks instead of the height.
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
                sb.append("   工期:" + notByDetailModel.getData().getWork_days() + "天\n");
            }
            if (!TextUtils.isEmpty(notByDetailModel.getData().getRemarks())) {
                sb.append(notByDetailModel.getData().getRemarks());
            }
            tv_date_and_days.setText(sb);
        }
        layout_dialog.setVisibility(View.VISIBLE);
        ImageView iv_close_page1 = (ImageView) page1.findViewById(R.id.iv_close_page1);
        iv_close_page1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_dialog.setVisibility(View.GONE);

            }
        });
        TextView tv_title1 = (TextView) page1.findViewById(R.id.tv_title);
        tv_date1 = (TextView) page1.findViewById(R.id.tv_date);

        TextView tv_submit1 = (TextView) page1.findViewById(R.id.tv_submit);
        RelativeLayout date_layout1 = (RelativeLayout) page1.findViewById(R.id.date_layout);
        // Opens the date picker with request code 1, seeded from the startDate field and the
        // model's days and kind_code. The answer is handled in onActivityResult, which checks the
        // result code 1.
        date_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ConstructionTimeSelectActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("days", notByDetailModel.getData().getDays());
                intent.putExtra("kind_code", notByDetailModel.getData().getKind_code());
                intent.putExtra("title", "保障日期选择");
                startActivityForResult(intent, 1);

            }
        });
        RelativeLayout layout_detail1 = (RelativeLayout) page1.findViewById(R.id.layout_detail);
        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen opens only when the model carries a URL; an empty URL ignores
                // the tap.
                if (!TextUtils.isEmpty(notByDetailModel.getData().getDetails_url())) {
                    Intent in = new Intent(getActivity(), ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", notByDetailModel.getData().getDetails_url());
                    startActivity(in);
                }
            }
        });
        LinearLayout layout_yiWai = (LinearLayout) page1.findViewById(R.id.layout_yiWai);
        RelativeLayout layout_gongGong = (RelativeLayout) page1.findViewById(R.id.layout_gongGong);

        RelativeLayout layout_dk1 = (RelativeLayout) page1.findViewById(R.id.layout_dk);
        RelativeLayout layout_gk1 = (RelativeLayout) page1.findViewById(R.id.layout_gk);
        final ImageView iv_dk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_dk_insurance_select);
        TextView tv_dk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_name);
        TextView tv_dk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_detail);
        TextView tv_dk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_remark);
        TextView tv_dk_unit_price = (TextView) page1.findViewById(R.id.tv_dk_unit_price);
        TextView tv_gk_unit_price = (TextView) page1.findViewById(R.id.tv_gk_unit_price);

        final ImageView iv_insurance_select_gongGong = (ImageView) page1.findViewById(R.id.iv_insurance_select_gongGong);
        TextView tv_insurance_name_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_name_gonggong);
        TextView tv_gonggong_unit_price = (TextView) page1.findViewById(R.id.tv_gonggong_unit_price);
        TextView tv_insurance_detail_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_detail_gonggong);
        TextView tv_insurance_remark_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_remark_gonggong);
        final ImageView iv_gk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_gk_insurance_select);
        TextView tv_gk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_name);
        TextView tv_gk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_detail);
        TextView tv_gk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_remark);

        LinearLayout layout = (LinearLayout) page1.findViewById(R.id.layout_notice);
        final ImageView iv_notice1 = (ImageView) page1.findViewById(R.id.iv_notice);

        TextView tv_xuzhi = (TextView) page1.findViewById(R.id.tv_xuzhi);
        tv_xuzhi.setText("<<保障须知>>");
        tv_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(notByDetailModel.getData().getInsurance_notice_url())) {
                    Intent in = new Intent(getActivity(), ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", notByDetailModel.getData().getInsurance_notice_url());
                    startActivity(in);
                }
            }
        });
        // isLook starts true and is shared by both flows, so a choice made in one dialog carries
        // over to the next one opened.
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


        // The back arrow on page2 returns to page1 and keeps the computed count, so submitting
        // again recomputes it.
        ImageView iv_close2 = (ImageView) page2.findViewById(R.id.iv_close);
        iv_close2.setImageResource(R.mipmap.back_new);
        iv_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_viewPager.setCurrentItem(0);
            }
        });
        TextView tv_title2 = (TextView) page2.findViewById(R.id.tv_title);
        tv_title2.setText("确认兑换");
        TextView tv_submit2 = (TextView) page2.findViewById(R.id.tv_submit);

        RelativeLayout layout_order_type2 = (RelativeLayout) page2.findViewById(R.id.layout_order_type);
        layout_order_type2.setVisibility(View.VISIBLE);
        TextView tv_order_type2 = (TextView) page2.findViewById(R.id.tv_order_type);
        tv_order_type2.setText("订单类型:");
        TextView tv_order_type_name = (TextView) page2.findViewById(R.id.tv_order_type_name);
        tv_order_type_name.setText("保障兑换");

        TextView tv_insurance_amount2 = (TextView) page2.findViewById(R.id.tv_insurance_amount);
        tv_insurance_amount2.setText("应付次数:");
        TextView tv_insurance_amount_value2 = (TextView) page2.findViewById(R.id.tv_insurance_amount_value);
        TextView tv_kouFei_type = (TextView) page2.findViewById(R.id.tv_insurance_pay_type);
        tv_kouFei_type.setText("扣费方式");
        TextView tv_total_num = (TextView) page2.findViewById(R.id.tv_insurance_text);
        // Balance line: the total shown after getIcdNum stores it, or "0次" when it has not been
        // loaded yet.
        if (!TextUtils.isEmpty(notByDetailModel.getData().getTotal_ick_num())) {
            tv_total_num.setText("保障次卡余额:" + notByDetailModel.getData().getTotal_ick_num() + "次");
        } else {
            tv_total_num.setText("0次");
        }

        // Needed count is filled only after getIcdNum has computed it; until then the value view
        // keeps its earlier text.
        if (!TextUtils.isEmpty(notByDetailModel.getData().getNeedIck_num())) {
            tv_insurance_amount_value2.setText(notByDetailModel.getData().getNeedIck_num() + "次");
        }


        // The two child options are mutually exclusive: a tap flips both flags and both icons.
        // Example: child 0 selected, tap layout_dk, and child 0 becomes false and child 1 true.
        // Both toggles need at least two child entries.
        layout_dk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notByDetailModel.getData().getChildTypeInfo().get(0).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                } else {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });
        layout_gk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                } else {
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });

        // Kind "10" shows the two-option block and reads child entries 0 and 1. Any other kind
        // shows the single public-liability block driven by the top-level fields.
        if (notByDetailModel.getData().getKind_code().equals("10")) {
            layout_yiWai.setVisibility(View.VISIBLE);
            layout_gongGong.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(notByDetailModel.getData().getStartDate()) && !TextUtils.isEmpty(notByDetailModel.getData().getDays())) {
                tv_date1.setText(notByDetailModel.getData().getStartDate() + " " + notByDetailModel.getData().getDays() + "天");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            tv_title1.setText("被保障人:" + name);
            if (notByDetailModel.getData().getChildTypeInfo().get(0).isSelect) {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_dk_insurance_name1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getName());
            // The empty string is appended only to turn the ick value into text for setText.
            tv_dk_unit_price.setText("保障次卡:" + notByDetailModel.getData().getChildTypeInfo().get(0).getIck_num() + "");
            tv_dk_insurance_detail1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getHigh_coverage());
            tv_dk_insurance_remark1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getIntro());
            if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_gk_insurance_name1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getName());
            tv_gk_unit_price.setText("保障次卡:" + notByDetailModel.getData().getChildTypeInfo().get(1).getIck_num() + "");
            tv_gk_insurance_detail1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getHigh_coverage());
            tv_gk_insurance_remark1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getIntro());
        } else {
            layout_yiWai.setVisibility(View.GONE);
            layout_gongGong.setVisibility(View.VISIBLE);
            tv_title1.setText(notByDetailModel.getData().getName());
            // For the single-block kind, the amount after the date is labelled "份" instead of "天".
            if (!TextUtils.isEmpty(notByDetailModel.getData().getStartDate()) && !TextUtils.isEmpty(notByDetailModel.getData().getDays())) {
                tv_date1.setText(notByDetailModel.getData().getStartDate() + " " + notByDetailModel.getData().getDays() + "份");
            } else {
                tv_date1.setText("请选择保障日期");
            }

            tv_gonggong_unit_price.setText("保障次卡:" + notByDetailModel.getData().getIck_num() + "");
            tv_insurance_name_gonggong.setText(notByDetailModel.getData().getName());
            tv_insurance_detail_gonggong.setText(notByDetailModel.getData().getHigh_coverage());
            tv_insurance_remark_gonggong.setText(notByDetailModel.getData().getIntro());
            if (notByDetailModel.getData().isSelect) {
                iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
            }
        }
        // Toggles the top-level selection flag. The page1 submit check reads that same flag for
        // both kinds.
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

        // Page1 submit requires the top-level selection and the notice checkbox, in that order,
        // before computing the count.
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!notByDetailModel.getData().isSelect()) {
                    ToastUtil.show(getActivity(), "请选择保障");
                    return;
                }
                if (!isLook) {
                    ToastUtil.show(getActivity(), "尚未阅读<<保障须知>>,无法进行后续操作");
                    return;
                }
                getIcdNum(notByDetailModel);
            }
        });
        // Page2 submit pays only when getIcdNum has produced a needed count. The single model is
        // wrapped in a list because pay1 and getJson1 take lists.
        tv_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(notByDetailModel.getData().getNeedIck_num())) {
                    ToastUtils.with(getActivity()).show("保费有误,请返回重试");
                } else {
                    List<InsurancePayDetailNotByM> modelList = new ArrayList<>();
                    modelList.add(notByDetailModel);
                    pay1(modelList);
                }
            }
        });

    }

    /**
     * Sends the purchase for the count flow. On success it shows a toast, hides the dialog, clears
     * both row lists and reloads the order, so the list reflects the new cover status.
     */
    private void pay1(List<InsurancePayDetailNotByM> modelList) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", getJson1(modelList));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip
                ((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ResultM>
                (getActivity(), true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                ToastUtils.with(getActivity()).show("购买保障成功");
                layout_dialog.setVisibility(View.GONE);
                list_wait.clear();
                list.clear();
                presenter.getOrderMasterMana(getActivity(), orderId);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);

    }

    /**
     * Builds one bean per model. A model whose top-level flag is off still adds a bean with its
     * fields left unset.
     */
    private String getJson1(List<InsurancePayDetailNotByM> modelList) {
        List<InsuranceJsonBean.InsuranceBean> list = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            InsuranceJsonBean.InsuranceBean bean = new InsuranceJsonBean.InsuranceBean();
            if (modelList.get(i).getData().isSelect()) {
                bean.kind = modelList.get(i).getData().getKind_code();

                bean.begin_time = modelList.get(i).getData().getStartDate();
                bean.total_days = modelList.get(i).getData().getDays();
                bean.recognizee_id = worker_Id;
                if (modelList.get(i).getData().getKind_code().equals("10")) {
                    for (int j = 0; j < modelList.get(i).getData().getChildTypeInfo().size(); j++) {
                        if (modelList.get(i).getData().getChildTypeInfo().get(j).isSelect()) {
                            // type is the 1-based position of the selected child; if more than one
                            // is selected, the last one wins. Example: only index 1 selected gives
                            // "2".
                            bean.type = (j + 1) + "";
                        }
                    }

                }
            }
            list.add(bean);
        }
        String str = ToolUtils.getJson(list);


        // Keeps only the text between the first eight characters and the last character of the
        // serialized list. That trimmed text is what is sent as jsonStr.
        str = str.substring(8, str.length() - 1);

        Logger.i("Strjson+++++++++", str);

        return str;
    }

    /**
     * Count-flow step 2. Computes the needed count locally, then loads the worker's balance, and
     * only on a non-empty balance moves to page2.
     */
    private void getIcdNum(final InsurancePayDetailNotByM notByDetailModel) {
        int num = 0;
        // Both a day count and a start date must already be on the model, which happens through
        // onActivityResult, or nothing is requested.
        if (TextUtils.isEmpty(notByDetailModel.getData().getDays()) || TextUtils.isEmpty(notByDetailModel.getData().getStartDate())) {
            ToastUtil.show(getActivity(), "尚未选择保障时间");
            return;
        }

        switch (notByDetailModel.getData().getKind_code()) {
            case "11":
                // Days times the first character of ick_num read as a digit. Example: days "4" and
                // ick_num starting with "2" gives 8, stored as "8". A non-digit first character or
                // non-numeric days throws NumberFormatException.
                num = Integer.parseInt(notByDetailModel.getData().getDays()) * Integer.parseInt(notByDetailModel.getData().getIck_num().substring(0, 1));
                notByDetailModel.getData().setNeedIck_num(num + "");
                break;
            case "10":
                int day = 0;
                int price = 0;
                // Same product using the selected child's ick_num; if several children were
                // selected, the last one in the list decides the result.
                for (int i = 0; i < notByDetailModel.getData().getChildTypeInfo().size(); i++) {
                    if (notByDetailModel.getData().getChildTypeInfo().get(i).isSelect()) {
                        day = Integer.parseInt(notByDetailModel.getData().getDays());
                        price = Integer.parseInt(notByDetailModel.getData().getChildTypeInfo().get(i).getIck_num().substring(0, 1));
                        Logger.i("shuxiang+++++++++++++", day + "/" + price);
                        num = day * price;
                    }
                }
                notByDetailModel.getData().setNeedIck_num(num + "");
                break;
        }
        // Balance request with no parameters besides the stored "tel" passed to the encoder.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/getWorkerIckNum.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip
                ((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<IcdNumInfo>
                (getActivity(), true, IcdNumInfo.class) {
            @Override
            public void doWork(IcdNumInfo data, String isOne) {
                // An empty balance leaves the dialog on page1. Otherwise the total is stored, the
                // pager moves to page2, and setView re-renders both pages.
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
     * Defaults to "1" so getInsurancePrice has a day count before any picker result; it is
     * replaced by the picker's "days" extra.
     */
    private String days = "1";
    private String startDate = "";
    /**
     * Reassigned by each setView call so onActivityResult writes into the date label of the page
     * that is currently shown.
     */
    private TextView tv_date1;
    /**
     * "10" or "11", chosen in showPayInsurancePop. It picks the endpoint in getInsuranceNotBy and
     * is passed into the count-flow setView.
     */
    private String kindCode;
    public boolean isLook = true;
    public String worker_Id;
    public String name;

    /**
     * Opens the amount edit popup with the current amount and user id. All three callbacks are
     * empty, so closing the popup changes nothing on this screen.
     */
    DeMarstJiZhangAdapter.DeMasterJiZhangListener
            mSalaryListener = new DeMarstJiZhangAdapter.DeMasterJiZhangListener() {
        @Override
        public void changeAccount(String payAmount, int indexSalary, String orderUserId) {
            PopupWindowJiZhangEditUtils.getInstance().getCommonDialog(getActivity(), payAmount, orderUserId, new
                    PopupWindowJiZhangEditUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {

                }

                @Override
                public void doBack() {

                }

                @Override
                public void doWork(String string) {

                }
            });
        }
    };

    /**
     * On message what 1, calls hideLoadding, and any exception is printed instead of thrown.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Money-flow renderer. It matches the count version, except that the notice strip is hidden,
     * unit prices are shown as given, and page2 shows a price in 元. It runs after
     * getInsuranceSingle and again after getInsurancePrice.
     */
    private void setView(final InsurancePayDetail detailModel, final String kindCode) {
        RelativeLayout layout_notBy_notice = (RelativeLayout) page1.findViewById(R.id.layout_notBy_notice);
        layout_notBy_notice.setVisibility(View.GONE);
        layout_dialog.setVisibility(View.VISIBLE);
        ImageView iv_close_page1 = (ImageView) page1.findViewById(R.id.iv_close_page1);
        iv_close_page1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_dialog.setVisibility(View.GONE);

            }
        });
        TextView tv_title1 = (TextView) page1.findViewById(R.id.tv_title);
        tv_date1 = (TextView) page1.findViewById(R.id.tv_date);
        TextView tv_submit1 = (TextView) page1.findViewById(R.id.tv_submit);
        RelativeLayout date_layout1 = (RelativeLayout) page1.findViewById(R.id.date_layout);
        date_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ConstructionTimeSelectActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("days", detailModel.getData().getDays());
                intent.putExtra("kind_code", detailModel.getData().getKind_code());
                // The unit price also goes to the picker, under the "tv_remark" key.
                intent.putExtra("tv_remark", detailModel.getData().getUnit_price());
                intent.putExtra("title", "保障日期选择");
                startActivityForResult(intent, 1);
            }
        });
        RelativeLayout layout_detail1 = (RelativeLayout) page1.findViewById(R.id.layout_detail);
        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(detailModel.getData().getDetails_url())) {
                    Intent in = new Intent(getActivity(), ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", detailModel.getData().getDetails_url());
                    startActivity(in);
                }
            }
        });
        LinearLayout layout_yiWai = (LinearLayout) page1.findViewById(R.id.layout_yiWai);
        RelativeLayout layout_gongGong = (RelativeLayout) page1.findViewById(R.id.layout_gongGong);

        RelativeLayout layout_dk1 = (RelativeLayout) page1.findViewById(R.id.layout_dk);
        RelativeLayout layout_gk1 = (RelativeLayout) page1.findViewById(R.id.layout_gk);
        final ImageView iv_dk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_dk_insurance_select);
        TextView tv_dk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_name);
        TextView tv_dk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_detail);
        TextView tv_dk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_remark);
        TextView tv_dk_unit_price = (TextView) page1.findViewById(R.id.tv_dk_unit_price);
        TextView tv_gk_unit_price = (TextView) page1.findViewById(R.id.tv_gk_unit_price);

        final ImageView iv_insurance_select_gongGong = (ImageView) page1.findViewById(R.id.iv_insurance_select_gongGong);
        TextView tv_insurance_name_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_name_gonggong);
        TextView tv_gonggong_unit_price = (TextView) page1.findViewById(R.id.tv_gonggong_unit_price);
        TextView tv_insurance_detail_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_detail_gonggong);
        TextView tv_insurance_remark_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_remark_gonggong);


        final ImageView iv_gk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_gk_insurance_select);
        TextView tv_gk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_name);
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
                    Intent in = new Intent(getActivity(), ContractTemplateActivity.class);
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
        iv_close2.setImageResource(R.drawable.back);
        iv_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_viewPager.setCurrentItem(0);
            }
        });
        TextView tv_title2 = (TextView) page2.findViewById(R.id.tv_title);
        TextView tv_submit2 = (TextView) page2.findViewById(R.id.tv_submit);

        RelativeLayout layout_order_type2 = (RelativeLayout) page2.findViewById(R.id.layout_order_type);
        layout_order_type2.setVisibility(View.VISIBLE);
        TextView tv_order_type2 = (TextView) page2.findViewById(R.id.tv_order_type);
        tv_order_type2.setText("订单类型:");
        TextView tv_insurance_amount2 = (TextView) page2.findViewById(R.id.tv_insurance_amount);
        tv_insurance_amount2.setText("应付金额:");
        TextView tv_insurance_amount_value2 = (TextView) page2.findViewById(R.id.tv_insurance_amount_value);
        // The amount is filled only after getInsurancePrice has stored a price on the model.
        if (!TextUtils.isEmpty(detailModel.getData().getPrice())) {
            tv_insurance_amount_value2.setText(detailModel.getData().getPrice() + "元");
        }


        layout_dk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        if (detailModel.getData().getKind_code().equals("10")) {
            layout_yiWai.setVisibility(View.VISIBLE);
            layout_gongGong.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(detailModel.getData().getStartDate()) && !TextUtils.isEmpty(detailModel.getData().getDays())) {
                tv_date1.setText(detailModel.getData().getStartDate() + " " + detailModel.getData().getDays() + "天");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            tv_title1.setText("被保障人:" + name);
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
            tv_dk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(0).getName());
            // Here unit prices are shown exactly as the server sends them, unlike the count flow,
            // which adds a label.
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
        } else {
            layout_yiWai.setVisibility(View.GONE);
            layout_gongGong.setVisibility(View.VISIBLE);
            tv_title1.setText(detailModel.getData().getName());
            if (!TextUtils.isEmpty(detailModel.getData().getStartDate()) && !TextUtils.isEmpty(detailModel.getData().getDays())) {
                tv_date1.setText(detailModel.getData().getStartDate() + " " + detailModel.getData().getDays() + "份");
            } else {
                tv_date1.setText("请选择保障日期");
            }

            tv_gonggong_unit_price.setText(detailModel.getData().getUnit_price());
            tv_insurance_name_gonggong.setText(detailModel.getData().getName());
            tv_insurance_detail_gonggong.setText(detailModel.getData().getHigh_coverage());
            tv_insurance_remark_gonggong.setText(detailModel.getData().getIntro());
            if (detailModel.getData().isSelect) {
                iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
            }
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

        // Page1 submit in this flow asks the server for the price instead of computing a count.
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!detailModel.getData().isSelect()) {
                    ToastUtil.show(getActivity(), "请选择保障");
                    return;
                }
                if (!isLook) {
                    ToastUtil.show(getActivity(), "尚未阅读<<保障须知>>,无法进行后续操作");
                    return;
                }
                getInsurancePrice(detailModel);
            }
        });
        // Page2 pays only when a price is present; otherwise the toast asks the user to go back
        // and retry.
        tv_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(detailModel.getData().getPrice())) {
                    ToastUtils.with(getActivity()).show("保费有误,请返回重试");
                } else {
                    List<InsurancePayDetail> modelList = new ArrayList<>();
                    modelList.add(detailModel);
                    pay(modelList);
                }
            }
        });

    }

    /**
     * Money-flow purchase. It uses the same endpoint and success handling as pay1, with the JSON
     * built by getJson.
     */
    private void pay(List<InsurancePayDetail> modelList) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", getJson(modelList));
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip
                ((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ResultM>
                (getActivity(), true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                ToastUtils.with(getActivity()).show("购买保障成功");
                layout_dialog.setVisibility(View.GONE);
                list.clear();
                list_wait.clear();
                presenter.getOrderMasterMana(getActivity(), orderId);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);

    }

    /**
     * Validates the model's days and start date, but sends the startDate and days fields.
     * onActivityResult sets both together, so they agree after a pick. On success the fields are
     * copied into the model.
     */
    private void getInsurancePrice(final InsurancePayDetail detailModel) {
        if (TextUtils.isEmpty(detailModel.getData().getDays()) || TextUtils.isEmpty(detailModel.getData().getStartDate())) {
            ToastUtil.show(getActivity(), "尚未选择保障时间");
            return;
        }
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/figure_up_premium.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kind", detailModel.getData().getKind_code());
        if (detailModel.getData().getKind_code().equals("10")) {
            for (int i = 0; i < detailModel.getData().getChildTypeInfo().size(); i++) {
                if (detailModel.getData().getChildTypeInfo().get(i).isSelect()) {
                    // For kind "10", type is the 1-based position of the selected child option,
                    // matching the type in getJson.
                    prams.put("type", (i + 1) + "");
                }
            }
        }
        prams.put("begin_time", startDate);
        prams.put("total_days", days);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip
                ((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<InsurancePriceM>
                (getActivity(), true, InsurancePriceM.class) {
            @Override
            public void doWork(InsurancePriceM data, String isOne) {
                // Stores the server's price, copies the chosen date and days onto the model, moves
                // to page2 and re-renders it.
                InsurancePriceM model = data;
                detailModel.getData().setPrice(model.getData());
                detailModel.getData().setStartDate(startDate);
                detailModel.getData().setDays(days);
                dialog_viewPager.setCurrentItem(1);
                setView(detailModel, detailModel.getData().getKind_code());

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);

    }

    /**
     * Sets the startDate field to the current time plus one hour, formatted "yyyy-MM-dd HH:mm".
     * The model passed in is not changed.
     */
    private void getStartDate(InsurancePayDetail detailModel) {
        //获取保障开始日期
        StringBuffer stringBuffer = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        Date myDate = new Date();
        cNow.setTime(myDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        // Calendar.add carries into the date. Example: 23:30 becomes 00:30 on the next day, and
        // 14:30 becomes 15:30.
        cNow.add(Calendar.HOUR_OF_DAY, 1);
        startDate = dateFormat.format(cNow.getTime());

    }

    /**
     * Money-flow version of getJson1, with the same bean rules and the same trimming of the
     * serialized text.
     */
    private String getJson(List<InsurancePayDetail> modelList) {
        List<InsuranceJsonBean.InsuranceBean> list = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            InsuranceJsonBean.InsuranceBean bean = new InsuranceJsonBean.InsuranceBean();
            if (modelList.get(i).getData().isSelect()) {
                bean.kind = modelList.get(i).getData().getKind_code();
                bean.begin_time = modelList.get(i).getData().getStartDate();
                bean.total_days = modelList.get(i).getData().getDays();
                bean.recognizee_id = worker_Id;
                if (modelList.get(i).getData().getKind_code().equals("10")) {
                    for (int j = 0; j < modelList.get(i).getData().getChildTypeInfo().size(); j++) {
                        if (modelList.get(i).getData().getChildTypeInfo().get(j).isSelect()) {
                            bean.type = (j + 1) + "";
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

    private void getStartDate(InsurancePayDetailNotByM detailModel) {
        //获取保障开始日期
        StringBuffer stringBuffer = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        Date myDate = new Date();
        cNow.setTime(myDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        cNow.add(Calendar.HOUR_OF_DAY, 1);
        startDate = dateFormat.format(cNow.getTime());

    }

    /**
     * Money-flow step 1. The kindCode parameter, not the field, is sent and checked here, and the
     * result replaces detailModel.
     */
    private void getInsuranceSingle(final String kindCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("kindCode", kindCode);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip
                ((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<InsurancePayDetail>
                (getActivity(), true, InsurancePayDetail.class) {
            @Override
            public void doWork(InsurancePayDetail data, String isOne) {
                detailModel=data;
                // For kind "10" the top level and the second child option are preselected, the
                // same as the count flow does for its accident cover.
                if (kindCode.equals("10")) {
                    detailModel.getData().setSelect(true);
                    for (int i = 0; i < detailModel.getData().getChildTypeInfo().size(); i++) {
                        if (i == 1)
                            detailModel.getData().getChildTypeInfo().get(i).setSelect(true);
                    }
                }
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
     * Delivered on the main thread. A CompanyManagerChange event reloads the worker list while
     * type is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.CompanyManagerChange && type == 1) {
            presenter.getOrderMasterMana(getActivity(), orderId);
        }
    }

    /**
     * Unbinds the views and unregisters from EventBus so no event reaches a destroyed view. This
     * pairs with the registration in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {

    }


    /**
     * Fixed adapter over the pages list. The same two View objects are added and removed as the
     * pager needs them.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Removes only the page view; the view stays in mListViews so instantiateItem can add it
         * back.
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
         * Adds the page at child index 0 and returns the view itself as the page key, which
         * isViewFromObject compares by identity.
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
         * Returns null, so the pager keeps no adapter state across a restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * list_wait is rebuilt by saveMasterData and handed to the adapter. Both lists are cleared
     * after a successful purchase.
     */
    private List<OrderMasterManaM.DataBean.WorkerList> list = new ArrayList<>();
    private List<OrderMasterManaM.DataBean.WorkerList> list_wait = new ArrayList<>();
    private String status = "";
    /**
     * Updated only when a response has a non-empty value. It is passed to ExternalMasterActivity
     * and stays null until a response sets it.
     */
    private String province_code;

    @OnClick({R.id.tv_add_worker, R.id.tv_jizhang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jizhang:
                Intent intent = new Intent(getActivity(), JiZhangActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.tv_add_worker:
                // Stores isBy in preferences before the chooser opens, so whichever screen is
                // opened next can read it.
                PreferencesUtils.putString(getActivity(), "isBy", De1Fragment.isBy);

                // Type 1 bottom chooser. Index 0 opens AssignmentActivity, marked with isFromDe 1,
                // and index 1 opens ExternalMasterActivity with the province code.
                PopupWindowCommonBottomUtils.getInstance().getCommonDialog(getActivity(), 1, new PopupWindowCommonBottomUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(int index) {
                        switch (index) {

                            case 0:
                                Intent intent = new Intent(getActivity(), AssignmentActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("isFromDe", 1);
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent1 = new Intent(getActivity(), ExternalMasterActivity.class);
                                intent1.putExtra("province_code", province_code);
                                intent1.putExtra("orderId", orderId);
                                startActivity(intent1);
                                break;
                        }
                    }

                    @Override
                    public void doBack() {
                    }

                });
                break;
        }
    }

    /**
     * 设置粗体字
     */
    public void setTextFont(TextView view) {
        // setFlags replaces the whole flag set, which would drop anti-aliasing; the next line
        // turns it back on.
        view.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
    }

    @Override
    protected DeFragmentMarstPresenter initPresenter() {
        return new DeFragmentMarstPresenter();
    }

    /**
     * Builds the rows in this order: the public-liability row if present, then the workers, then
     * the waiting workers. Example: a gzzrx entry, two workers and one waiting worker give four
     * rows, with the gzzrx entry at index 0.
     */
    @Override
    public void saveMasterData(OrderMasterManaM data) {
        if (!TextUtils.isEmpty(data.getData().getProvince_code())) {
            province_code = data.getData().getProvince_code();
        }

        // Cleared so a reload replaces the rows instead of appending to them.
        if (list_wait.size() > 0) {
            list_wait.clear();
        }

        if (data.getData().getGzzrxInfo() != null) {

            // The gzzrx fields are copied into an RsywxInfo holder on an otherwise empty
            // WorkerList, so that entry is carried in the same row type as the workers.
            OrderMasterManaM.DataBean.WorkerList.RsywxInfo bean = new OrderMasterManaM.DataBean.WorkerList.RsywxInfo();
            bean.setHigh_coverage(data.getData().getGzzrxInfo().getHigh_coverage());
            bean.setBegin_time(data.getData().getGzzrxInfo().getBegin_time());
            bean.setBx_id(data.getData().getGzzrxInfo().getBx_id());
            bean.setIntro(data.getData().getGzzrxInfo().getIntro());
            bean.setSafety_days(data.getData().getGzzrxInfo().getSafety_days());
            bean.setStatusCode(data.getData().getGzzrxInfo().getStatusCode());
            bean.setStatusDesc(data.getData().getGzzrxInfo().getStatusDesc());
            bean.setBx_name(data.getData().getGzzrxInfo().getBx_name());

            OrderMasterManaM.DataBean.WorkerList bean2 = new OrderMasterManaM.DataBean.WorkerList();
            bean2.setRsywxInfo(bean);
            list_wait.add(0, bean2);
        }
        if (data.getData().getWorkerList() != null) {
            if (data.getData().getWorkerList().size() > 0) {
                list_wait.addAll(data.getData().getWorkerList());
            }
        }

        List<OrderMasterManaM.DataBean.WorkerList> wait = new ArrayList<>();
        if (data.getData().getWaitWorkerList() != null) {

            if (data.getData().getWaitWorkerList().size() > 0) {
                for (int i = 0; i < data.getData().getWaitWorkerList().size(); i++) {
                    // Each waiting worker becomes a new row marked wait. Only non-empty fields are
                    // copied, and the others keep their defaults.
                    OrderMasterManaM.DataBean.WorkerList bean = new OrderMasterManaM.DataBean.WorkerList();
                    bean.setWait(true);
                    if (!TextUtils.isEmpty(data.getData().getWaitWorkerList().get(i).getIsExternal())) {
                        bean.setIsExternal(data.getData().getWaitWorkerList().get(i).getIsExternal());
                    }
                    if (!TextUtils.isEmpty(data.getData().getWaitWorkerList().get(i).getWorkerHeadImg())) {
                        bean.setWorkerHeadImg(data.getData().getWaitWorkerList().get(i).getWorkerHeadImg());
                    }
                    if (!TextUtils.isEmpty(data.getData().getWaitWorkerList().get(i).getWorkerName())) {
                        bean.setWorkerName(data.getData().getWaitWorkerList().get(i).getWorkerName());
                    }
                    if (!TextUtils.isEmpty(data.getData().getWaitWorkerList().get(i).getWorkerTel())) {
                        bean.setWorkerTel(data.getData().getWaitWorkerList().get(i).getWorkerTel());
                    }
                    if (!TextUtils.isEmpty(data.getData().getWaitWorkerList().get(i).getWorkerId())) {
                        bean.setWorkerId(data.getData().getWaitWorkerList().get(i).getWorkerId());
                    }
                    wait.add(bean);
                }
            }
        }


        list_wait.addAll(wait);

        // Adds the rows, then sets the adapter on the list again.
        adapter.addList(list_wait);
        recruitmentRecl.setAdapter(adapter);
    }

    @Override
    public void saveMasterSalaryData(OrderMasterSalaryM data) {
    }


    @Override
    public void setFinally() {
        // Shows the empty layout instead of the list when the adapter has no rows.
        if (type == 1 && adapter != null) {
            if (adapter.getItemCount() == 0) {
                recruitmentRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                recruitmentRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setRefrushFinish() {

    }

    @Override
    public void setManaError() {
        // Empties the adapter on a load error and sets it on the list again, while type is 1.
        if (type == 1) {
            adapter.setEmpty();
            recruitmentRecl.setAdapter(adapter);
        }
    }

    @Override
    public void setSalaryError() {
    }

    @Override
    public void setError(String msg) {
        CommonUtil.showToask(getActivity(), msg);
    }

    @Override
    public void saveJiZhangData(CommonStringM data, int indexSalary, String string) {
    }

    /**
     * Opens the dialer with the given number through ACTION_DIAL.
     */
    @Override
    public void saveMobileData(MobileCallM data, String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));

    }

    @Override
    public void saveZiLiaoData(OrderDetailZiLiaoM data) {
        area = data.getData().getAddress();
        bizName = data.getData().getOrderType();
        // Stored as "latitude,longitude" and passed as "localtion" to the map screen.
        localtion = data.getData().getCoordinatesInfo().getLatitude() + "," + data.getData().getCoordinatesInfo().getLongitude();
    }

    @Override
    public void setFail() {
        CommonUtil.showToask(getActivity(), "未获取到该员工位置信息");
    }

    @Override
    public void saveLocationData(PersonLocationM data) {
        // Rejects an empty location and a bare ",", which is what a pair with both parts empty
        // looks like. In both cases a toast is shown instead of the map.
        if (!TextUtils.isEmpty(data.getObject().getLocation()) && !",".equals(data.getObject().getLocation())) {
            Intent intent = new Intent(getActivity(), MapFindPersonActivity.class);
            intent.putExtra("name", clickName);
            intent.putExtra("orderId", orderId);
            intent.putExtra("area", area);
            intent.putExtra("bizName", bizName);
            intent.putExtra("phone", phone);
            intent.putExtra("localtion", localtion);
            intent.putExtra("personLocation", data.getObject().getLocation());
            startActivity(intent);
        } else {
            CommonUtil.showToask(getActivity(), "未获取到该员工位置信息");
        }

    }

    /**
     * Removes the row reported by the presenter and toggles the empty layout the same way
     * setFinally does.
     */
    @Override
    public void saveDeleteData(ResultM data, int index) {
        CommonUtil.showToask(getActivity(), data.getMessage());
        adapter.deleteItem(index);
        if (adapter.getItemCount() == 0) {
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        } else {
            recruitmentRecl.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }
        // Sets a flag in Const that marks the order as changed, for code outside this class to
        // read.
        Const.isOrderChange = true;
    }


    public String beginDate;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. Value 1 is what this code expects from the date
        // picker, whose extras hold "startDate" and "days".
        switch (resultCode) {
            case 1:
                startDate = data.getStringExtra("startDate");
                days = data.getStringExtra("days");
                Logger.i("isBy+++++++++", isBy);

                // isBy "0" writes into notByDetailModel and any other value into detailModel,
                // which is why the isBy field must be set before the picker returns.
                if (isBy.equals("0")) {
                    notByDetailModel.getData().setStartDate(startDate);
                    notByDetailModel.getData().setDays(days);
                } else {
                    detailModel.getData().setStartDate(startDate);
                    detailModel.getData().setDays(days);
                }
                // Updates the label right away with "天". The next setView call rebuilds it from
                // the model, using the kind's own unit.
                tv_date1.setText(startDate + " " + days + "天");

                break;

        }
    }


}
