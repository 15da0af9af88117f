/*
 * Lets the user choose insurance covers for the order given by the "orderId" intent extra, price
 * them, and pay for them. onCreate calls getData, which loads the cover rows into Temp_list and
 * then chains getInsuranceType. That call gives every row one shared type list and marks the first
 * row selected. Tapping a row's date opens a picker, and onActivityResult writes the picked dates
 * back and calls getInsurancePrice to fill in that row's premium. The pay button is enabled or
 * disabled by the read toggle. getTotalPrice gates a confirm popup whose submit calls pay, which
 * sends getJson of the rows, broadcasts INSURANCE_RECEIVED_ACTION on response and finishes.
 */
package com.ixreren.contractor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.PayInsuranceIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.contractor.model.ChoiceInsurance;
import com.ixreren.contractor.model.InsuranceJsonBean;
import com.ixreren.contractor.model.InsurancePriceM;
import com.ixreren.contractor.model.InsuranceTypeListM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.PayInsurancePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.ixreren.contractor.utils.ToolUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class PayInsuranceActivity extends BaseActivity<PayInsuranceIView, PayInsurancePresenter> implements PayInsuranceIView, View.OnClickListener {

    /**
     * Despite the name, this is bound to tv_lay_set2. Clicking it broadcasts
     * INSURANCE_RECEIVED_ACTION but leaves the activity open.
     */
    @Bind(R.id.tv_lay_set2)
    LinearLayout lv_cancle;
    /**
     * Anchor for both popups: they appear just below this view.
     */
    @Bind(R.id.view_lime)
    View viewLime;
    @Bind(R.id.tv_insurance_text)
    TextView tv_insurance_text;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.iv_isRead)
    ImageView iv_isRead;
    @Bind(R.id.rv_my_insurance_list)
    RecyclerView rv_my_insurance_list;


    /**
     * Holds whichever popup was built last. showInsurancePop and showPayPop both overwrite it, so
     * each close handler dismisses the popup that is currently showing.
     */
    private PopupWindow pop;
    /**
     * Flipped by the iv_isRead click, and kept in step with whether tv_pay is enabled.
     */
    private boolean isRead;
    /**
     * Cover rows from choiceInsurance.do, also passed to mAdapter as its data. onActivityResult
     * writes request 10 results into index 0 and request 11 results into index 1.
     */
    List<ChoiceInsurance.DataBean.InsuranceInfo> Temp_list = new ArrayList<>();
    /**
     * Raw type beans shown in the type popup. Position i here matches index i of each row's type
     * list, and that index is sent as type i+1.
     */
    List<InsuranceTypeListM.InsuranceTypeListBean> Type_list = new ArrayList<>();
    private ListAdapter mAdapter;
    private String insurance_notice_url;
    /**
     * Written by getTotalPrice and read by showPayPop, so it must be computed before the pay popup
     * is built.
     */
    int totalPrice = 0;
    /**
     * Last start date and day count returned by the date picker in onActivityResult.
     */
    private String days = "1";
    private String startDate;
    private String insurance_type;

    @Override
    protected PayInsurancePresenter initPresenter() {

        return new PayInsurancePresenter();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_insurance);
        ButterKnife.bind(this);

        HiddenBtnBack();
        ShowAfterPay();
        transparentStatusBar();
        changeTitle("保障购买");
        initView();
        getData();

    }

    /**
     * Registers the click listeners and attaches the cover list adapter.
     */
    private void initView() {
        tv_insurance_text.setOnClickListener(this);
        iv_isRead.setOnClickListener(this);
        tv_pay.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_my_insurance_list.setLayoutManager(linearLayoutManager);
        // Temp_list is handed over as the adapter's data. Later code fills and edits that same
        // list in place and then calls notifyDataSetChanged, instead of passing the adapter a new
        // list.
        mAdapter = new ListAdapter(this, rv_my_insurance_list, Temp_list, R.layout.item_insurance_list);
        rv_my_insurance_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Sends the same local broadcast that a successful purchase sends, so listeners treat
        // cancelling like completion.
        lv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.INSURANCE_RECEIVED_ACTION");
                LocalBroadcastManager.getInstance(PayInsuranceActivity.this).sendBroadcast(intent);
            }
        });
    }


    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Asks figure_up_premium.do for one row's premium from orderId, kind, begin_time and
     * total_days. doWork stores the returned value as that row's price and redraws the list.
     */
    private void getInsurancePrice(final ChoiceInsurance.DataBean.InsuranceInfo insuranceInfo) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/figure_up_premium.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        prams.put("kind", insuranceInfo.getKind_code());
        // kind "10" also sends the 1-based index of the selected type
        if (insuranceInfo.getKind_code().equals("10")) {
            // If no type is selected, no type key is sent. If several were selected, the last one
            // wins.
            for (int i = 0; i < insuranceInfo.getInsuranceTypeList().size(); i++) {
                if (insuranceInfo.getInsuranceTypeList().get(i).isSelect()) {
                    prams.put("type", "" + (i + 1));
                }
            }
        }

        prams.put("begin_time", insuranceInfo.getBegin_time());
        prams.put("total_days", insuranceInfo.getDays());
        new InterfaceHead();
        // The body is built from the params and the stored "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(PayInsuranceActivity.this, "tel")));
        // doWork writes into the same InsuranceInfo object the call was made for, so the row that
        // asked is the row that gets the price.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePriceM>(this, true, InsurancePriceM.class) {
            @Override
            public void doWork(InsurancePriceM model, String isOne) {
                insuranceInfo.setPrice(model.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);

            }
        }, true, true);
    }

    /**
     * Shows a popup listing Type_list. Picking an entry marks that position selected in row 0's
     * type list and reprices the kind "10" rows.
     */
    private void showInsurancePop() {

        View v = LayoutInflater.from(this).inflate(R.layout.pop_select_insurance_type, null);
        ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
        ListView lv_type = (ListView) v.findViewById(R.id.lv_type_list);
        // TypeListAdapter reads Type_list, so the popup stays empty until getInsuranceType has
        // filled it.
        lv_type.setAdapter(new TypeListAdapter());
        pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only row 0's list is edited. getInsuranceType gave every row the same list instance, so
        // this selection applies to all rows.
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < Temp_list.get(0).getInsuranceTypeList().size(); i++) {
                    if (position == i) {
                        Temp_list.get(0).getInsuranceTypeList().get(i).setSelect(true);
                    } else {
                        Temp_list.get(0).getInsuranceTypeList().get(i).setSelect(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Reprices only kind "10" rows that already have a price, that is, rows whose
                // dates were already picked and priced once.
                for (int i = 0; i < Temp_list.size(); i++) {
                    if ("10".equals(Temp_list.get(i).getKind_code()) && !TextUtils.isEmpty(Temp_list.get(i).getPrice())) {
                        getInsurancePrice(Temp_list.get(i));
                    }
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        // Making the popup focusable and outside-touchable, with a background set, lets a touch
        // outside it or the back key close it.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // On API 24 and later the popup is placed at viewLime's bottom edge in window coordinates.
        // For example, top y 300 plus height 2 gives y 302. Older versions use showAsDropDown.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] a = new int[2];
            viewLime.getLocationInWindow(a);
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, a[1] + viewLime.getHeight());
        } else {
            pop.showAsDropDown(viewLime);
        }
    }


    /**
     * Handles the pay button, the read toggle and the notice link.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                Logger.i("已选订单++++", Temp_list.toString());
                // getTotalPrice returns -1 when a selected row has no price yet. With no rows
                // selected it returns 0, which still opens the pay popup.
                if (getTotalPrice() >= 0) {
                    showPayPop();
                }
                break;
            // Toggles the read state and switches tv_pay between grey and disabled, and green and
            // enabled.
            case R.id.iv_isRead:
                if (isRead) {
                    isRead = false;
                    iv_isRead.setImageResource(R.mipmap.icon_pay_insurance_unselect);
                    tv_pay.setBackgroundResource(R.drawable.bg_pay_insurance_button_grey);
                    tv_pay.setEnabled(false);
                } else {
                    isRead = true;
                    iv_isRead.setImageResource(R.mipmap.icon_pay_insurance_select);
                    tv_pay.setBackgroundResource(R.drawable.bg_insurance_detail_button_green);
                    tv_pay.setEnabled(true);
                }
                break;
            // Opens the notice PDF only once getData has stored a non-empty URL.
            case R.id.tv_insurance_text:
                if (!TextUtils.isEmpty(insurance_notice_url)) {
                    Intent intent = new Intent(PayInsuranceActivity.this, ContractTemplateActivity.class);
                    intent.putExtra("pdfUrl", insurance_notice_url);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sums the premiums of the selected rows, for example "30" and "45" give 75. At the first
     * selected row without a price, it shows a toast and returns -1. Prices must be
     * integer strings, or parseInt throws NumberFormatException.
     */
    private int getTotalPrice() {
        totalPrice = 0;
        for (int i = 0; i < Temp_list.size(); i++) {
            if (Temp_list.get(i).isSelect()) {
                if (!TextUtils.isEmpty(Temp_list.get(i).getPrice())) {
                    totalPrice = totalPrice + Integer.parseInt(Temp_list.get(i).getPrice());
                } else {
                    ToastUtils.with(this).show("您尚未设置保障天数");
                    return -1;
                }
            }
        }
        return totalPrice;
    }


    /**
     * Builds a confirm popup showing totalPrice from the last getTotalPrice call. Its submit
     * button calls pay and then dismisses the popup.
     */
    private void showPayPop() {
        View v = LayoutInflater.from(PayInsuranceActivity.this).inflate(R.layout.pop_pay_insurance, null);
        ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
        TextView tv_submit = (TextView) v.findViewById(R.id.tv_submit);
        TextView tv_insurance_amount = (TextView) v.findViewById(R.id.tv_insurance_amount);
        // This local view inside the popup hides the activity field of the same name.
        TextView tv_insurance_text = (TextView) v.findViewById(R.id.tv_insurance_text);
        pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置数据
        tv_insurance_amount.setText("" + totalPrice);
        tv_insurance_text.setText("保费直接从工程款中自动扣除");

        // pay only queues the request. The popup closes right away, and the activity finishes
        // later in pay's doWork.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
                pop.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 24) {
            int[] a = new int[2];
            viewLime.getLocationInWindow(a);
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, a[1] + viewLime.getHeight());
        } else {
            pop.showAsDropDown(viewLime);
        }
    }

    /**
     * Builds the purchase payload with one bean per row, in Temp_list order.
     */
    public String getJson() {
        InsuranceJsonBean.InsuranceBean bean;
        List<InsuranceJsonBean.InsuranceBean> list = new ArrayList<>();
        // A bean is added for every row, selected or not. Unselected rows add a bean with no
        // fields set. For example, with two rows and only the first selected, the list holds a
        // filled bean and then a blank one.
        for (int i = 0; i < Temp_list.size(); i++) {
            bean = new InsuranceJsonBean.InsuranceBean();
            if (Temp_list.get(i).isSelect()) {
                bean.kind = Temp_list.get(i).getKind_code();
                bean.begin_time = Temp_list.get(i).getBegin_time();
                bean.total_days = Temp_list.get(i).getDays();
                // For kind "10" the type is the 1-based index of the selected type, as in
                // getInsurancePrice.
                if (Temp_list.get(i).getKind_code().equals("10")) {
                    for (int j = 0; j < Temp_list.get(i).getInsuranceTypeList().size(); j++) {
                        if (Temp_list.get(i).getInsuranceTypeList().get(j).isSelect()) {
                            bean.type = "" + (j + 1);
                        }
                    }
                }
            }
            list.add(bean);
        }
        String str = ToolUtils.getJson(list);
        // Drops the first eight characters and the last character of ToolUtils.getJson's output
        // before it is sent as jsonStr.
        str = str.substring(8, str.length() - 1);
        Logger.i("Strjson+++++++++", str);
        return str;
    }

    /**
     * Posts orderId and getJson's payload to buyInsurance.do.
     */
    private void pay() {

        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        prams.put("jsonStr", getJson());
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(PayInsuranceActivity.this, "tel")));
        // On response it shows a success toast, tells listeners through the local
        // INSURANCE_RECEIVED_ACTION broadcast, and closes the screen.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String isOne) {
                ToastUtils.with(PayInsuranceActivity.this).show("购买保障成功");
                Intent intent = new Intent("android.intent.action.INSURANCE_RECEIVED_ACTION");
                LocalBroadcastManager.getInstance(PayInsuranceActivity.this).sendBroadcast(intent);
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);

            }
        }, true, true);

    }


    /**
     * Loads the cover rows and the notice URL, sending an empty params map with the "tel" header
     * data.
     */
    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(PayInsuranceActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ChoiceInsurance>(this, true, ChoiceInsurance.class) {
            @Override
            public void doWork(ChoiceInsurance model, String isOne) {
                // The URL is only overwritten when the response carries a non-empty one, so an
                // empty value keeps the notice link inert.
                if (!TextUtils.isEmpty(model.getData().getInsurance_notice_url())) {
                    insurance_notice_url = model.getData().getInsurance_notice_url();
                }
                // Rows are appended to Temp_list. The type list is only requested when at least
                // one row arrived, so with no rows the list stays empty.
                if (model.getData().getInsuranceInfo() != null && model.getData().getInsuranceInfo().size() > 0) {
                    Temp_list.addAll(model.getData().getInsuranceInfo());
                    getInsuranceType();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }

    /**
     * Fetches the available insurance types and attaches them to every row.
     */
    private void getInsuranceType() {

        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceTypeList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(PayInsuranceActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsuranceTypeListM>(this, true, InsuranceTypeListM.class) {
            @Override
            public void doWork(InsuranceTypeListM model, String isOne) {
                // Each server type is copied into a ChoiceInsurance type bean with only code and
                // name, so none starts out selected.
                List<ChoiceInsurance.DataBean.InsuranceInfo.InsuranceTypeListBean> list = new ArrayList<>();
                if (model.getData() != null && model.getData().size() > 0) {
                    Type_list.addAll(model.getData());
                    for (int i = 0; i < model.getData().size(); i++) {
                        ChoiceInsurance.DataBean.InsuranceInfo.InsuranceTypeListBean bean = new ChoiceInsurance.DataBean.InsuranceInfo.InsuranceTypeListBean();
                        bean.setCode(model.getData().get(i).getCode());
                        bean.setName(model.getData().get(i).getName());
                        list.add(bean);
                    }
                }
                // One list instance is set on every row, so every row shares the same type
                // selection state.
                if (Temp_list != null && Temp_list.size() > 0) {
                    for (int i = 0; i < Temp_list.size(); i++) {
                        Temp_list.get(i).setInsuranceTypeList(list);
                    }
                    // The first row starts out selected, which makes getTotalPrice and getJson
                    // include it without a tap.
                    Temp_list.get(0).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }

    /**
     * Adapter for the insurance type list in the selection popup.
     */
    public class TypeListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Type_list == null ? 0 : Type_list.size();
        }

        @Override
        public Object getItem(int position) {
            return Type_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row view on each call and shows the type name at that position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(PayInsuranceActivity.this).inflate(R.layout.item_insurance_pob_listview, null);
            TextView tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
            tv_type_name.setText(Type_list.get(position).getName());
            return view;
        }

    }

    /**
     * Renders each cover row and owns the per-row click behaviour: date picking, detail link,
     * select toggle and type popup.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter<ChoiceInsurance.DataBean.InsuranceInfo> {

        public ListAdapter(Context mContext, RecyclerView recyclerView, List<ChoiceInsurance.DataBean.InsuranceInfo> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, final ChoiceInsurance.DataBean.InsuranceInfo insuranceInfo) {

            final RelativeLayout layout_insurance_detail = (RelativeLayout)
                    holder.itemView.findViewById(R.id.layout_insurance_detail);
            RelativeLayout layout_insurance_type = (RelativeLayout)
                    holder.itemView.findViewById(R.id.layout_insurance_can_select_type);
            TextView tv_can_select = (TextView) holder.itemView.findViewById(R.id.tv_can_select);
            ImageView iv_insurance_select = (ImageView) holder.itemView.findViewById(R.id.iv_insurance_select);
            TextView tv_insurance_detail = (TextView) holder.itemView.findViewById(R.id.tv_insurance_can_select_detail);
            TextView tv_insurance_type = (TextView) holder.itemView.findViewById(R.id.tv_insurance_type_can_select);
            TextView tv_insurance_name = (TextView) holder.itemView.findViewById(R.id.tv_insurance_name_can_select);
            TextView tv_insurance_date = (TextView) holder.itemView.findViewById(R.id.tv_insurance_date_can_select);
            TextView tv_insurance_amount = (TextView) holder.itemView.findViewById(R.id.tv_insurance_can_select_amount);
            TextView tv_insurance_remark = (TextView) holder.itemView.findViewById(R.id.tv_can_select_insurance_remark);
            TextView tv_insurance_content = (TextView) holder.itemView.findViewById(R.id.tv_can_select_insurance_content);
            // Date text is begin_time followed by the day count. For example, days "5" appends "
            // 保5天", and either part is left out when empty.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(insuranceInfo.getBegin_time())) {
                sb.append(insuranceInfo.getBegin_time());
            }
            if (!TextUtils.isEmpty(insuranceInfo.getDays())) {
                sb.append("  保" + insuranceInfo.getDays() + "天");
            }
            tv_insurance_date.setText(sb);

            // Opens the date picker with the row's current values, using the kind code as the
            // request code. Kinds other than "10" and "11" open nothing.
            tv_insurance_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PayInsuranceActivity.this, ConstructionTimeSelectActivity.class);
                    intent.putExtra("startDate", insuranceInfo.getBegin_time());
                    intent.putExtra("days", insuranceInfo.getDays());
                    intent.putExtra("tv_remark", insuranceInfo.getHigh_coverage());
                    intent.putExtra("kind_code", insuranceInfo.getKind_code());
                    intent.putExtra("title", "保障日期选择");
                    switch (insuranceInfo.getKind_code()) {
                        case "10":
                            startActivityForResult(intent, 10);
                            break;
                        case "11":
                            startActivityForResult(intent, 11);
                            break;
                    }
                    // This prices the row at once with its current dates, before the picker
                    // returns. onActivityResult prices it again with the new dates.
                    getInsurancePrice(insuranceInfo);
                }
            });

            if (!TextUtils.isEmpty(insuranceInfo.getPrice())) {
                tv_insurance_amount.setText("保费共计:" + insuranceInfo.getPrice() + "元");
            } else {
                tv_insurance_amount.setText("");
            }

            if (!TextUtils.isEmpty(insuranceInfo.getName())) {
                tv_insurance_name.setText(insuranceInfo.getName());
            } else {
                tv_insurance_name.setText("");
            }

            if (!TextUtils.isEmpty(insuranceInfo.getIntro())) {
                tv_insurance_remark.setText(insuranceInfo.getIntro());
            } else {
                tv_insurance_remark.setText("");
            }

            if (!TextUtils.isEmpty(insuranceInfo.getHigh_coverage())) {
                tv_insurance_content.setText(insuranceInfo.getHigh_coverage());
            } else {
                tv_insurance_content.setText("");
            }
            // Shows the name of the selected type. If none is selected, the text view is left
            // untouched.
            if (insuranceInfo.getInsuranceTypeList() != null && insuranceInfo.getInsuranceTypeList().size() > 0) {

                for (int i = 0; i < insuranceInfo.getInsuranceTypeList().size(); i++) {
                    if (insuranceInfo.getInsuranceTypeList().get(i).isSelect()) {
                        tv_insurance_type.setText(insuranceInfo.getInsuranceTypeList().get(i).getName());
                    }
                }
            }

            // is_must "1" marks a required cover: its detail is shown and the select controls are
            // hidden. "0" shows the select controls. The isSelect check below then decides the
            // detail visibility in both cases.
            if (!TextUtils.isEmpty(insuranceInfo.getIs_must())) {

                switch (insuranceInfo.getIs_must()) {
                    case "1":
                        layout_insurance_detail.setVisibility(View.VISIBLE);
                        tv_can_select.setVisibility(View.GONE);
                        iv_insurance_select.setVisibility(View.GONE);
                        break;
                    case "0":
                        layout_insurance_detail.setVisibility(View.GONE);
                        tv_can_select.setVisibility(View.VISIBLE);
                        iv_insurance_select.setVisibility(View.VISIBLE);
                        break;
                }

                if (insuranceInfo.isSelect()) {
                    layout_insurance_detail.setVisibility(View.VISIBLE);
                } else {
                    layout_insurance_detail.setVisibility(View.GONE);

                }
                // Kind "11" rows never show the type selector.
                if (insuranceInfo.getKind_code().equals("11")) {
                    layout_insurance_type.setVisibility(View.GONE);
                } else {
                    layout_insurance_type.setVisibility(View.VISIBLE);
                }
                // Shows details_url as a toast, then opens it in ContractTemplateActivity when it
                // is non-empty.
                tv_insurance_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.with(PayInsuranceActivity.this).show(insuranceInfo.details_url);
                        if (!TextUtils.isEmpty(insuranceInfo.getDetails_url())){
                            Intent intent = new Intent(PayInsuranceActivity.this, ContractTemplateActivity.class);
                            intent.putExtra("pdfUrl", insuranceInfo.getDetails_url());
                            startActivity(intent);
                        }
                    }
                });

                // Flips isSelect, which getTotalPrice and getJson read, and updates the icon and
                // detail panel directly without redrawing the list.
                iv_insurance_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (insuranceInfo.isSelect()) {
                            insuranceInfo.setSelect(false);
                            iv_insurance_select.setImageResource(R.mipmap.icon_insurance_unselect);
                            layout_insurance_detail.setVisibility(View.GONE);
                        } else {
                            insuranceInfo.setSelect(true);
                            iv_insurance_select.setImageResource(R.mipmap.icon_insurance_select);
                            layout_insurance_detail.setVisibility(View.VISIBLE);
                            if (insuranceInfo.getKind_code().equals("11")) {
                                layout_insurance_type.setVisibility(View.GONE);
                            } else {
                                layout_insurance_type.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                // Every row's type selector opens the same popup, and that popup edits the shared
                // type list through row 0.
                layout_insurance_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInsurancePop();
                    }
                });
            }
        }

    }

    /**
     * Takes the picker's result and applies it to a row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. startDate and days are read from the returned intent into
        // the activity fields.
        if (resultCode == 1) {
            startDate = data.getStringExtra("startDate");
            days = data.getStringExtra("days");
            switch (requestCode) {
                case 10:
                    Logger.i("hahaha", "hahahahaha");

                    // Writes the picked startDate and days into the row, then asks for a new
                    // premium.
                    Temp_list.get(0).setBegin_time(startDate);
                    Temp_list.get(0).setDays(days);
                    getInsurancePrice(Temp_list.get(0));
                    mAdapter.notifyDataSetChanged();
                    break;
                // Same as request 10, but for the kind "11" row at index 1. The list is redrawn
                // before the premium request is queued.
                case 11:
                    Temp_list.get(1).setBegin_time(startDate);
                    Temp_list.get(1).setDays(days);
                    mAdapter.notifyDataSetChanged();
                    getInsurancePrice(Temp_list.get(1));
                    break;
            }
        }
    }
}
