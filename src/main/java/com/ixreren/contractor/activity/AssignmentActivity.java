/*
 * Lets a user pick workers for an order and assign them, optionally buying per-worker insurance
 * first. onCreate binds views, reads the order id and asks the presenter for the available and
 * busy worker lists. saveMasterData lays those lists out as eight-per-page grids in two pagers.
 * setDataChange and setDataBusyChange turn checked lists into comma-joined id strings and a
 * combined count. Tapping tv_goutong either assigns directly through the presenter or, when the
 * isBy preference is "1", opens a two-page in-activity dialog that fetches an insurance product,
 * prices the chosen cover and dates, and then assigns with an insurance JSON payload. zhiPaiData
 * posts an EventBus event and closes the screen.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.AssignmentIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.adapter.AssignBusyAdapter;
import com.ixreren.contractor.adapter.AssignPersonAdapter;
import com.ixreren.contractor.adapter.AssignViewPagerAdapter;
import com.ixreren.contractor.adapter.AssignViewPagerBusyAdapter;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.InpartMasterM;
import com.ixreren.contractor.model.InsuranceJsonBean;
import com.ixreren.contractor.model.InsurancePayDetail;
import com.ixreren.contractor.model.InsurancePriceM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.persenter.AssignmentPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.ixreren.contractor.utils.ToolUtils;
import com.ixreren.contractor.view.CustomProgress;
import com.ixreren.contractor.view.MyGridView;
import com.viewpagerindicator.CirclePageIndicator;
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

public class AssignmentActivity extends BaseActivity<AssignmentIView,AssignmentPresenter> implements AssignmentIView{

    @Bind(R.id.tv_renyuan)
    TextView tvRenyuan;
    @Bind(R.id.lay_renyuan)
    RelativeLayout layRenyuan;
    @Bind(R.id.tv_shenqing)
    TextView tvShenqing;
    @Bind(R.id.iv_shenqing)
    ImageView ivShenqing;
    @Bind(R.id.lay_shenqing)
    RelativeLayout layShenqing;
    @Bind(R.id.view_left)
    View viewLeft;
    @Bind(R.id.view_right)
    View viewRight;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.liner1)
    LinearLayout liner1;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @Bind(R.id.tv_all_num)
    TextView tvAllNum;
    @Bind(R.id.tv_goutong)
    TextView tvGoutong;
    @Bind(R.id.tv_xuan_num)
    TextView tvXuanNum;
    @Bind(R.id.lay_kezhipai)
    LinearLayout layKezhipai;
    @Bind(R.id.myviewpager1)
    ViewPager myviewpager1;
    @Bind(R.id.liner11)
    LinearLayout liner11;
    @Bind(R.id.indicator1)
    CirclePageIndicator indicator1;
    @Bind(R.id.lay_yianpai)
    LinearLayout layYianpai;
    TextView tv_Right;
    /**
     * One MyGridView per page for the available and busy pagers; both lists are rebuilt whenever
     * the lists are laid out.
     */
    private ArrayList<GridView> array;
    private ArrayList<GridView> array1;
    /**
     * Empty until init copies the orderId extra; it is sent with the worker fetch and with every
     * assignment request.
     */
    String orderId = "";
    /**
     * dat1/dat2 are the checked counts and ids1/ids2 the comma-joined worker ids for the available
     * and busy lists; when both lists are sent, ids1 always comes before ids2.
     */
    int dat1 = 0;
    int dat2 = 0;
    String ids1 = "";
    String ids2 = "";
    /**
     * 0 while the available tab is active and 1 for the busy tab; passed to the fetch in onCreate
     * (still 0 then) and to each grid adapter when pages are built.
     */
    private int type;
    private List<InpartMasterM.DataBean.LeisureListBean> list_Master = new ArrayList<>();
    private List<InpartMasterM.DataBean.BusyListBean> list_BusyList = new ArrayList<>();

    /**
     * Messages 1 and 2 both just hide the loading dialog; an exception from dismissing is printed
     * and swallowed, and any other code is ignored.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    try {
                        hideLoadding();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                case 2: {
                    try {
                        hideLoadding();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before init, because init
        // sizes myviewpager and sets up dialog_viewPager through bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        changeTitle("我的师傅");
        transparentStatusBar();
        init();
        // init has already copied orderId from the intent, so the fetch uses it; type is still its
        // default 0 here.
        presenter.getInpartMaster(this,type,orderId);
    }

    @Override
    protected AssignmentPresenter initPresenter() {
        return new AssignmentPresenter();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

    }
    @Override
    public void init() {
        // An absent or empty extra leaves orderId as the empty string.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))){
            orderId =getIntent().getStringExtra("orderId");
        }
        DensityUtil util = new DensityUtil(this);
        // Pager height is two grid rows (eight per page in four columns). Example: with a
        // 1080-pixel screen width, and dip2px giving 435 for 145 and 240 for 80, (1080 − 435) / 4
        // = 161 by integer division; 161 + 240 = 401, so the pager is 802 tall.
        int  height= (util.getScreenWidth() - CommonUtil.dip2px(this,145)) / 4 + CommonUtil.dip2px(this,80);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height*2);
        myviewpager.setLayoutParams(params);

        // Same formula for the busy-workers pager, so both pagers get the same height.
        int  height1= (util.getScreenWidth() - CommonUtil.dip2px(this,145)) / 4 + CommonUtil.dip2px(this,80);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height1*2);
        myviewpager1.setLayoutParams(params1);

        // The two dialog pages are inflated once and reused; setView looks up and rebinds their
        // child views on every call.
        page1 = LayoutInflater.from(this).inflate(R.layout.pop_myorder_detail_insurance_layout2,null);
        page2 = LayoutInflater.from(this).inflate(R.layout.pop_pay_insurance,null);
        pages.add(0,page1);
        pages.add(1,page2);
        pageAdapter = new MyPagerAdapter(pages);
        // Consuming every touch stops swiping, so the dialog changes pages only through
        // setCurrentItem: to page 1 after a price is fetched, and back to page 0 from page 2's
        // back icon.
        dialog_viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        dialog_viewPager.setAdapter(pageAdapter);
    }

    @Override
    public void showLoadding() {
        // The dialog is created on the first call and shown again on later calls; its key listener
        // is attached only when it is created.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode,
                                     KeyEvent keyEvent) {
                    // 4 is the Android back key code; returning true swallows it, so the back key
                    // cannot dismiss the loading dialog.
                    if (keycode == 4) {

                        return true;
                    }

                    return false;
                }
            });
        } else {
            dialog_Loading.show();
        }


    }

    @Override
    public void hideLoadding() {
        // Does nothing before the dialog exists or when it is already hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    /**
     * Rebuilds ids1 and dat1 from scratch on each call, using the check flags of the whole list
     * passed in, then shows the combined count. Example: if workers 12 and 15 are checked, ids1
     * becomes "12,15" and dat1 becomes 2; with dat2 at 3, the label reads 共选5人.
     */
    public void setDataChange(List<InpartMasterM.DataBean.LeisureListBean> datas) {
        int num = 0;
        StringBuffer buffer = new StringBuffer();

        for(int i=0;i<datas.size();i++) {
            if (datas.get(i).getCheck() == 1) {
                num++;
                buffer.append(datas.get(i).getWorkerId());
                buffer.append(",");
            }
        }
        // Removes the trailing comma left by the loop; with nothing checked the buffer stays empty
        // and ids1 becomes the empty string.
        if(buffer.length()>0){
            buffer.delete(buffer.length()-1,buffer.length());
        }
        ids1 = buffer.toString();
        dat1 = num;
        if(dat2 != 0){
            tvXuanNum.setText("共选"+(dat1+dat2)+"人");
        }else {
            tvXuanNum.setText("共选"+dat1+"人");
        }

    }
    /**
     * Mirror of setDataChange for the busy list, writing ids2 and dat2; the label again shows the
     * sum of both counts.
     */
    public void setDataBusyChange(List<InpartMasterM.DataBean.BusyListBean> datas) {
        int num = 0;
        StringBuffer buffer = new StringBuffer();
        for(int i=0;i<datas.size();i++){
            if (datas.get(i).getCheck() == 1) {
                num++;
                buffer.append(datas.get(i).getWorkerId());
                buffer.append(",");
            }
        }
        if(buffer.length()>0){
            buffer.delete(buffer.length()-1,buffer.length());
        }
        ids2 = buffer.toString();
        dat2 = num;
        if(dat1 != 0){
            tvXuanNum.setText("共选"+(dat1+dat2)+"人");
        }else {
            tvXuanNum.setText("共选"+dat2+"人");
        }
    }

    @OnClick({R.id.lay_renyuan, R.id.lay_shenqing,R.id.tv_goutong})
    public void onClick(View view) {
        // Each tab first resets both headers with initTop, then highlights its own header and
        // shows only its panel.
        switch (view.getId()) {
            case R.id.lay_renyuan:
                initTop();
                type = 0;
                layKezhipai.setVisibility(View.VISIBLE);
                layYianpai.setVisibility(View.GONE);
                viewLeft.setVisibility(View.VISIBLE);
                tvRenyuan.setTextColor(getResources().getColor(R.color.Cheng));
                break;
            case R.id.lay_shenqing:
                initTop();
                type = 1;
                layKezhipai.setVisibility(View.GONE);
                layYianpai.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.VISIBLE);
                tvShenqing.setTextColor(getResources().getColor(R.color.Cheng));
                break;
            case R.id.tv_goutong:
                // At least one worker must be checked in either list before anything is sent.
                if(TextUtils.isEmpty(ids1)&&TextUtils.isEmpty(ids2)) {
                    showToast("请先选择师傅");
                    return;
                }else {
                    // With isBy equal to "1", assignment waits for the insurance dialog. id_list
                    // is built first because setView's header and getTotalPrice read its size.
                    // Then the product for kind code "10" is requested.
                    if (!TextUtils.isEmpty(PreferencesUtils.getString(this,"isBy")) && PreferencesUtils.getString(this, "isBy").equals("1")) {
                        getSelectWorkers();
                        getInsuranceSingle("10");
                        return;
                    }
                }
                // Without insurance, the presenter is called with an empty JSON argument: zhiPai2
                // gets only busy ids, zhiPai1 only available ids, and zhiPai both, joined with a
                // comma. The dialog's page-two submit repeats this same three-way choice.
                if(TextUtils.isEmpty(ids1)) {
                    presenter.zhiPai2(this, ids2, orderId,PreferencesUtils.getString(this,"isBy"),"");
                }else if(TextUtils.isEmpty(ids2)){
                    presenter.zhiPai1(this, ids1, orderId,PreferencesUtils.getString(this,"isBy"),"");
                } else if(!TextUtils.isEmpty(ids1)&&!TextUtils.isEmpty(ids2)) {
                    String ids = ids1 + "," + ids2;
                    presenter.zhiPai(this, ids, orderId,PreferencesUtils.getString(this,"isBy"),"");
                }
                break;
        }
    }

    /**
     * Rebuilds id_list from ids1 and then ids2, so its order matches the concatenation sent to
     * zhiPai and its size is the number of insured workers. Example: ids1 "12,15" and ids2 "7"
     * give [12, 15, 7].
     */
    private void getSelectWorkers() {
        if(id_list.size()>0){
            id_list.clear();
        }
        if(!TextUtils.isEmpty(ids1)){
            String[] totalIds =ids1.split(",");
            for(int i=0;i<totalIds.length;i++){
                id_list.add(totalIds[i]);
            }
        }
        if(!TextUtils.isEmpty(ids2)){
            String[] totalIds =ids2.split(",");
            for(int i=0;i<totalIds.length;i++){
                id_list.add(totalIds[i]);
            }
        }
    }

    /**
     * Clears both tab underlines and header colours so the tapped tab can apply its own highlight.
     */
    private void initTop() {
        viewLeft.setVisibility(View.GONE);
        viewRight.setVisibility(View.GONE);
        tvRenyuan.setTextColor(getResources().getColor(R.color.black));
        tvShenqing.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void saveMasterData(InpartMasterM data) {
        setPeopleData(data);
    }
    /**
     * Each pager is rebuilt only when its list is non-empty; for an empty list only the header
     * count changes to 0.
     */
    private void setPeopleData(InpartMasterM data) {
        if (data.getData().getLeisureList().size() > 0) {
            tvRenyuan.setText("可指派" + data.getData().getLeisureList().size()+"人");
            list_Master.clear();
            list_Master.addAll(data.getData().getLeisureList());
            // With fewer than 8 workers everything fits on one page, so the page dots are hidden.
            if (data.getData().getLeisureList().size() < 8){
                indicator.setVisibility(View.GONE);
            }else {
                indicator.setVisibility(View.VISIBLE);
            }
            // 8 workers per page
            Double count = ((double)list_Master.size() / (double)8);
            // Rounds up so a partial last page is kept: 17 workers give 17 / 8 = 2.125, so 3
            // pages.
            int pageCount = (int) Math.ceil(count);
            array = new ArrayList<>();
            // Drops the previous page views before the new adapter is attached.
            myviewpager.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                MyGridView appPage = new MyGridView(this);
                // Each grid receives the whole list_Master plus its page index and the current
                // type.
                appPage.setAdapter(new AssignPersonAdapter(this, list_Master, i,type));
                appPage.setNumColumns(4);
                array.add(appPage);
            }
            myviewpager.setAdapter(new AssignViewPagerAdapter(this, array));
            indicator.setViewPager(myviewpager);
            layKezhipai.setVisibility(View.VISIBLE);
        }else {
            tvRenyuan.setText("可指派0人");
        }
        // Busy workers are paged the same way into myviewpager1 using AssignBusyAdapter.
        if(data.getData().getBusyList().size()>0){
            tvShenqing.setText("已安排"+data.getData().getBusyList().size()+"人");
            list_BusyList.clear();
            list_BusyList.addAll(data.getData().getBusyList());

            if (data.getData().getBusyList().size() < 8){
                indicator1.setVisibility(View.GONE);
            }else {
                indicator1.setVisibility(View.GONE);
            }
            Double count = ((double)list_BusyList.size() / (double)8);
            int pageCount = (int) Math.ceil(count);
            array1 = new ArrayList<>();
            myviewpager1.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                MyGridView appPage1 = new MyGridView(this);
                appPage1.setAdapter(new AssignBusyAdapter(this, list_BusyList, i,type));
                appPage1.setNumColumns(4);
                array1.add(appPage1);
            }
            myviewpager1.setAdapter(new AssignViewPagerBusyAdapter(this, array1));
            indicator1.setViewPager(myviewpager1);
            layYianpai.setVisibility(View.GONE);
        }else {
            tvShenqing.setText("已安排0人");
        }


    }


    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void zhiPaiData(CommonStringM data) {

        // The server's message is shown with a fixed success suffix before the screen closes.
        showToast(data.getResult().getMessage()+"指派员工成功");
        // An isFromDe extra of 1 selects which event is posted; a missing extra reads as -1 and
        // takes the else branch.
        if(getIntent().getIntExtra("isFromDe",-1) == 1) {
            EventBus.getDefault().post(new MessageEvent(Const.CompanyManagerChange));
        }else{
            EventBus.getDefault().post(new MessageEvent(Const.AssignmentMaset));
        }
         finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the destroyed activity is no longer a subscriber.
        EventBus.getDefault().unregister(this);
    }
    //******************************************************************************************
    private InsurancePayDetail detailModel;
    /**
     * page1 holds the cover choice, dates and notice; page2 shows the total and submits. Both are
     * created in init and filled by setView.
     */
    private View page1;
    private View page2;
    @Bind(R.id.dialog_viewPager)
    ViewPager dialog_viewPager;
    @Bind(R.id.layout_dialog)
    LinearLayout layout_dialog;
    private MyPagerAdapter pageAdapter;
    private List<View> pages = new ArrayList<>();
    private List<InpartMasterM.DataBean.LeisureListBean> data1 = new ArrayList<>();
    //**********************************************************
    private List<String> id_list = new ArrayList<>();
    /**
     * Tick state of the notice box; it starts true, the notice icon toggles it, and page 1's
     * submit refuses to continue while it is false.
     */
    public boolean isLook = true;
    /**
     * Start time and length sent in the price request. days starts at "1"; startDate is set by
     * getStartDate when the product loads; the date picker's result replaces both.
     */
    private String days = "1";
    private String startDate = "";


    /**
     * Posts the kind code to the single-insurance endpoint, with a body built from the params and
     * the stored tel preference. On success the response becomes detailModel, a default start time
     * is computed, and setView opens the dialog.
     */
    private void getInsuranceSingle(final String kindCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        prams.put("kindCode", kindCode);
        InterfaceHead ih = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>)prams, PreferencesUtils.getString(this,"tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(this, true, InsurancePayDetail.class) {

            @Override
            public void doWork(InsurancePayDetail data, String isOne) {
                detailModel=data;
                // Page 1's submit requires this product-level flag, so it starts selected.
                detailModel.getData().setSelect(true);
                for (int i = 0; i <detailModel.getData().getChildTypeInfo().size() ; i++) {
                    // Matched by name: every child with this name is preselected, and if none
                    // matches, none is.
                    if ("高空保障".equals(detailModel.getData().getChildTypeInfo().get(i).getName())){
                        detailModel.getData().getChildTypeInfo().get(i).setSelect(true);

                    }
                }
                // Only the startDate field is set here, not the model's start date, so page 1
                // keeps prompting for dates until the picker returns.
                getStartDate(detailModel);
                setView(detailModel,kindCode);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. Result 1 carries startDate and days
        // from the picker; detailModel and tv_date1 already exist then, because the picker is
        // opened only from page 1 after setView.
        switch (resultCode) {
            case 1:
                startDate = data.getStringExtra("startDate");
                days=data.getStringExtra("days");
                // Storing the values on the model is what lets getInsurancePrice pass its
                // non-empty check.
                detailModel.getData().setStartDate(startDate);
                detailModel.getData().setDays(days);
                tv_date1.setText(startDate+" "+days+"天");
                break;
            default:
                break;
        }
    }
    private TextView tv_date1;
    /**
     * Runs once when the product loads and again after pricing. Each call re-finds the page views
     * and replaces their listeners, so the listeners always capture the latest detailModel.
     */
    private void setView(final InsurancePayDetail detailModel, final String kindCode){
        //page1********************************************************************************************
        RelativeLayout layout_notBy_notice = (RelativeLayout) page1.findViewById(R.id.layout_notBy_notice);
        layout_notBy_notice.setVisibility(View.GONE);
        // Shows the dialog overlay; the close icon below hides it again without clearing any
        // selection.
        layout_dialog.setVisibility(View.VISIBLE);
        ImageView iv_close_page1 = (ImageView) page1.findViewById(R.id.iv_close_page1);
        iv_close_page1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_dialog.setVisibility(View.GONE);
            }
        });

        TextView tv_title1 = (TextView)page1.findViewById(R.id.tv_title);
        tv_date1 = (TextView)page1.findViewById(R.id.tv_date);
        TextView tv_submit1 = (TextView)page1.findViewById(R.id.tv_submit);
        RelativeLayout date_layout1 = (RelativeLayout) page1.findViewById(R.id.date_layout);
        // Opens the date picker with the current values under request code 1; its result arrives
        // in onActivityResult.
        date_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssignmentActivity.this,ConstructionTimeSelectTWOActivity.class);
                intent.putExtra("startDate",startDate);
                intent.putExtra("days",detailModel.getData().getDays());
                intent.putExtra("kind_code",detailModel.getData().getKind_code());
                intent.putExtra("tv_remark",detailModel.getData().getUnit_price());
                intent.putExtra("title","保障日期选择");
                startActivityForResult( intent,1);
            }
        });

        RelativeLayout layout_detail1 = (RelativeLayout)page1.findViewById(R.id.layout_detail);
        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL makes the tap do nothing; the notice link below follows the same
                // rule.
                if (!TextUtils.isEmpty(detailModel.getData().getDetails_url())) {
                    Intent in = new Intent(AssignmentActivity.this, ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", detailModel.getData().getDetails_url());
                    startActivity(in);
                }
            }
        });

        LinearLayout layout_yiWai = (LinearLayout)page1.findViewById(R.id.layout_yiWai);
        RelativeLayout layout_gongGong = (RelativeLayout)page1.findViewById(R.id.layout_gongGong);
        RelativeLayout layout_dk1 = (RelativeLayout)page1.findViewById(R.id.layout_dk);
        RelativeLayout layout_gk1 = (RelativeLayout)page1.findViewById(R.id.layout_gk);
        final ImageView iv_dk_insurance_select1 = (ImageView)page1.findViewById(R.id.iv_dk_insurance_select);
        TextView tv_dk_insurance_name1 = (TextView)page1.findViewById(R.id.tv_dk_insurance_name);
        TextView tv_dk_insurance_detail1 = (TextView)page1.findViewById(R.id.tv_dk_insurance_detail);
        TextView tv_dk_insurance_remark1 = (TextView)page1.findViewById(R.id.tv_dk_insurance_remark);
        TextView tv_dk_unit_price = (TextView)page1.findViewById(R.id.tv_dk_unit_price);
        TextView tv_gk_unit_price = (TextView)page1.findViewById(R.id.tv_gk_unit_price);

        final ImageView iv_insurance_select_gongGong = (ImageView)page1.findViewById(R.id.iv_insurance_select_gongGong);
        TextView tv_insurance_name_gonggong = (TextView)page1.findViewById(R.id.tv_insurance_name_gonggong);
        TextView tv_gonggong_unit_price = (TextView)page1.findViewById(R.id.tv_gonggong_unit_price);
        TextView tv_insurance_detail_gonggong = (TextView)page1.findViewById(R.id.tv_insurance_detail_gonggong);
        TextView tv_insurance_remark_gonggong = (TextView)page1.findViewById(R.id.tv_insurance_remark_gonggong);

        final ImageView iv_gk_insurance_select1 = (ImageView)page1.findViewById(R.id.iv_gk_insurance_select);
        TextView tv_gk_insurance_name1 = (TextView)page1.findViewById(R.id.tv_gk_insurance_name);
        TextView tv_gk_insurance_detail1 = (TextView)page1.findViewById(R.id.tv_gk_insurance_detail);
        TextView tv_gk_insurance_remark1 = (TextView)page1.findViewById(R.id.tv_gk_insurance_remark);

        //须知显示
        LinearLayout  layout =(LinearLayout) page1.findViewById(R.id.layout_notice);
        final ImageView iv_notice1 = (ImageView) page1.findViewById(R.id.iv_notice);
        TextView tv_xuzhi = (TextView) page1.findViewById(R.id.tv_xuzhi);
        tv_xuzhi.setText("<<保障须知>>");
        tv_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(detailModel.getData().getInsurance_notice_url())) {
                    Intent in = new Intent(AssignmentActivity.this, ContractTemplateActivity.class);
                    in.putExtra("pdfUrl", detailModel.getData().getInsurance_notice_url());
                    startActivity(in);
                }
            }
        });
        // Restores the tick from isLook, because the views are reused when setView runs again.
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
                }else {
                    isLook = true;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
                }
            }
        });

        //page2****************************************************************************************************
        ImageView iv_close2 = (ImageView)page2.findViewById(R.id.iv_close);
        iv_close2.setImageResource(R.mipmap.back_new);
        iv_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_viewPager.setCurrentItem(0);
            }
        });
        TextView tv_title2 = (TextView)page2.findViewById(R.id.tv_title);
        TextView tv_submit2 = (TextView)page2.findViewById(R.id.tv_submit);
        RelativeLayout layout_order_type2 = (RelativeLayout)page2.findViewById(R.id.layout_order_type);
        layout_order_type2.setVisibility(View.VISIBLE);
        TextView tv_order_type2 = (TextView)page2.findViewById(R.id.tv_order_type);
        tv_order_type2.setText("订单类型");
        TextView tv_insurance_amount2 = (TextView)page2.findViewById(R.id.tv_insurance_amount);
        tv_insurance_amount2.setText("应付金额");
        final TextView tv_insurance_amount_value2 = (TextView)page2.findViewById(R.id.tv_insurance_amount_value);

        // The total is the unit price times the number of selected workers; before pricing the
        // price is empty and the field is left as it is.
        if (!TextUtils.isEmpty(detailModel.getData().getPrice())){
            tv_insurance_amount_value2.setText(getTotalPrice(detailModel.getData().getPrice())+"元");
        }

        // A tap on either cover row flips index 0 and index 1 together, so exactly one of the
        // first two child types stays selected. Both rows assume there are at least two child
        // types.
        layout_dk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailModel.getData().getChildTypeInfo().get(0).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                }else {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });
        // Mirror of the row above, driven by the second child's flag.
        layout_gk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailModel.getData().getChildTypeInfo().get(1).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }else {
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });
        // The accident group is shown and the public group hidden.
        layout_yiWai.setVisibility(View.VISIBLE);
        layout_gongGong.setVisibility(View.GONE);
        // Shows start time and day count once both are on the model, as after the picker returns;
        // otherwise a prompt to choose dates.
        if (!TextUtils.isEmpty(detailModel.getData().getStartDate())&&!TextUtils.isEmpty(detailModel.getData().getDays())) {
            tv_date1.setText(detailModel.getData().getStartDate() + " " + detailModel.getData().getDays() + "天");
        }else {
            tv_date1.setText("请选择保障日期");
        }
        // The header counts insured workers from id_list, which was built before the dialog
        // opened.
        tv_title1.setText("被保障人数:"+ id_list.size()+"人");

        // Icons are set from the flags each time because the page views are reused between calls.
        if(detailModel.getData().getChildTypeInfo().get(0).isSelect){
            iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
        }else {
            iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
        }
        if(detailModel.getData().getChildTypeInfo().get(1).isSelect){
            iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
        }else {
            iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
        }

        tv_dk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(0).getName());
        tv_dk_unit_price.setText(detailModel.getData().getChildTypeInfo().get(0).getUnit_price());
        tv_dk_insurance_detail1.setText(detailModel.getData().getChildTypeInfo().get(0).getHigh_coverage());
        tv_dk_insurance_remark1.setText(detailModel.getData().getChildTypeInfo().get(0).getIntro());

        if(detailModel.getData().getChildTypeInfo().get(1).isSelect){
            iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
        }else {
            iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
        }
        tv_gk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(1).getName());
        tv_gk_unit_price.setText(detailModel.getData().getChildTypeInfo().get(1).getUnit_price());
        tv_gk_insurance_detail1.setText(detailModel.getData().getChildTypeInfo().get(1).getHigh_coverage());
        tv_gk_insurance_remark1.setText(detailModel.getData().getChildTypeInfo().get(1).getIntro());

        // Toggles the product-level flag that page 1's submit requires.
        iv_insurance_select_gongGong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detailModel.getData().isSelect()){
                    detailModel.getData().setSelect(false);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
                }else {
                    detailModel.getData().setSelect(true);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
                }
            }
        });

        // Page 1's submit needs the product flag and the ticked notice; getInsurancePrice then
        // checks the dates before requesting a price.
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!detailModel.getData().isSelect()){
                    ToastUtil.show(AssignmentActivity.this,"请选择保障类型");
                    return;
                }
                if(!isLook){
                    ToastUtil.show(AssignmentActivity.this,"尚未阅读<<保障须知>>,无法进行后续操作");
                    return;
                }
                getInsurancePrice(detailModel);
            }
        });

        tv_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The price exists only after getInsurancePrice has succeeded.
                if(TextUtils.isEmpty(detailModel.getData().getPrice())){
                    ToastUtils.with(AssignmentActivity.this).show("保费有误,请返回重试");
                    return;
                }
                String json = "";
                List<InsurancePayDetail> modelList = new ArrayList<>();
                // Adds one copy of the same model per selected worker, so getJson can pair list
                // index i with id_list index i.
                for (int i = 0; i < id_list.size(); i++) {
                    modelList.add(detailModel);
                }
                json = getJson(modelList);
                // Same three-way presenter choice as the direct path, now carrying the insurance
                // JSON.
                if(TextUtils.isEmpty(ids1)) {
                    presenter.zhiPai2(AssignmentActivity.this, ids2, orderId, PreferencesUtils.getString(AssignmentActivity.this, "isBy"), json);
                }else if(TextUtils.isEmpty(ids2)){
                    presenter.zhiPai1(AssignmentActivity.this, ids1, orderId, PreferencesUtils.getString(AssignmentActivity.this, "isBy"), json);
                } else if(!TextUtils.isEmpty(ids1)&&!TextUtils.isEmpty(ids2)) {
                    String ids = ids1 + "," + ids2;
                    presenter.zhiPai(AssignmentActivity.this, ids, orderId, PreferencesUtils.getString(AssignmentActivity.this, "isBy"), json);
                }
            }
        });

    }

    /**
     * Example: price "12.5" with 3 workers gives 37.5, shown as 37.5元. A price that is not a
     * number makes Double.parseDouble throw NumberFormatException.
     */
    private String getTotalPrice(String price) {
        double unit_price = Double.parseDouble(price);
        double total_price = unit_price*id_list.size();
        return total_price+"";
    }

    /**
     * Builds one InsuranceBean per model; a model whose product flag is off still adds an empty
     * bean. For kind "10", type is the 1-based index of the last selected child, so a selected
     * second child gives "2".
     */
    private String getJson(List<InsurancePayDetail> modelList) {
        List<InsuranceJsonBean.InsuranceBean> list = new ArrayList<>();
        for (int i = 0; i <modelList.size() ; i++) {
            InsuranceJsonBean.InsuranceBean bean = new InsuranceJsonBean.InsuranceBean();
            if (modelList.get(i).getData().isSelect()) {

                bean.kind = modelList.get(i).getData().getKind_code();
                bean.begin_time = modelList.get(i).getData().getStartDate();
                bean.total_days = modelList.get(i).getData().getDays();
                // The model index is reused as the worker index. The list built at submit holds
                // the model once per id in id_list, so each worker gets its own entry.
                bean.recognizee_id = id_list.get(i);
                if (modelList.get(i).getData().getKind_code().equals("10")){
                    for (int j = 0; j <modelList.get(i).getData().getChildTypeInfo().size() ; j++) {
                        if(modelList.get(i).getData().getChildTypeInfo().get(j).isSelect()){
                            bean.type =  (j+1)+"";
                        }
                    }
                }
            }
            list.add(bean);
        }
        // The serialized list loses its first eight characters and its last one before being
        // logged and returned; the string must be at least nine characters long or substring
        // throws.
        String str = ToolUtils.getJson(list);

         str = str.substring(8,str.length()-1);
        Logger.i("Strjson+++++++++",str);
        return str;
    }
    //****************************************************************************************************
    public class MyPagerAdapter extends PagerAdapter {

        /**
         * Pages appear in list order; the activity passes its pages list, holding page1 and page2.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Uses the older View-container overloads, casting the container to ViewPager.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));//删除页卡
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();//页卡数
        }

        /**
         * Returns the page view itself as the key, which is why isViewFromObject compares by
         * identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);//添加页卡
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Nothing is saved or restored for this pager.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
    //获取保费****************************************************************************************************
    private void getInsurancePrice(final InsurancePayDetail insuranceInfo) {

        // The dates must already be on the model, which onActivityResult sets; otherwise a toast
        // asks the user to choose them.
        if (!TextUtils.isEmpty(insuranceInfo.getData().getDays())&&!TextUtils.isEmpty(insuranceInfo.getData().getStartDate())) {

            Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/figure_up_premium.do", Const.POST);

            Map<String, String> prams = new HashMap<String, String>();
            prams.put("kind", insuranceInfo.getData().getKind_code());
            // For kind "10" the type sent is the 1-based index of the last selected child; a
            // selected second child sends "2".
            if (insuranceInfo.getData().getKind_code().equals("10")) {
                for (int i = 0; i < insuranceInfo.getData().getChildTypeInfo().size(); i++) {
                    if (insuranceInfo.getData().getChildTypeInfo().get(i).isSelect()) {
                        prams.put("type", (i + 1) + "");
                    }
                }
            }
            // Sends the activity's startDate and days fields, which the picker result updates
            // together with the model.
            prams.put("begin_time", startDate);
            prams.put("total_days", days);

            InterfaceHead ih = new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));

            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePriceM>(this, true, InsurancePriceM.class) {

                @Override
                public void doWork(InsurancePriceM data, String isOne) {
                    InsurancePriceM model = (InsurancePriceM) data;

                    // On success the price, start time and days are stored on the model, the pager
                    // moves to page 2, and setView refreshes both pages, including the total.
                    insuranceInfo.getData().setPrice(model.getData());
                    insuranceInfo.getData().setStartDate(startDate);
                    insuranceInfo.getData().setDays(days);
                    dialog_viewPager.setCurrentItem(1);
                    setView(insuranceInfo,insuranceInfo.getData().getKind_code());
                }

                @Override
                public void onFinally(JSONObject obj, boolean isGson) {
                    super.onFinally(obj, isGson);
                }

            }, true, true);
        }else {

            ToastUtil.show(this,"尚未选择保障时间");
        }
    }
    /**
     * Formats the current time plus one hour as yyyy-MM-dd HH:mm, stores it in startDate and
     * returns it. Adding to HOUR_OF_DAY rolls the date over, so 23:30 becomes 00:30 on the next
     * day.
     */
    private String getStartDate(InsurancePayDetail detailModel) {
        StringBuffer sb = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        Date currentTime = new Date();
        cNow.setTime(currentTime);
        Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        cNow.add(Calendar.HOUR_OF_DAY,1);
        startDate = dateFormat.format(cNow.getTime());
        return startDate;

    }


}
