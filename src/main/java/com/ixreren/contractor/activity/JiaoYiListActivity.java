/*
 * Shows a paged list of deal records grouped under sticky month headers, with filters for month
 * and type. getData posts the page number, searchMonth and type. Its callback appends each page's
 * month groups to Temp_list and rebuilds the flat row list Temp_dealList that ListAdapter reads.
 * Pull-to-refresh, the month picker, the clear button and the type popup all reset page to 1
 * before calling getData, which makes the callback drop older groups; load-more only advances page
 * while it is below totalPage. Tapping a row opens JiaoYiRecoedXQActivity with that record's id.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.JiaoYiListIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.JiaoYiReRecordM;
import com.ixreren.contractor.model.JiaoYiTypeM;
import com.ixreren.contractor.persenter.JiaoYiListPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.view.MyGridView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Also acts as its presenter's view through JiaoYiListIView, and registers itself as the
 * sticky-header change listener, whose callback is empty.
 */
public class JiaoYiListActivity extends BaseActivity<JiaoYiListIView,JiaoYiListPresenter> implements JiaoYiListIView,StickyListHeadersListView.OnStickyHeaderChangedListener {
    @Bind(R.id.rv_jyrecord)
    StickyListHeadersListView  rvJyrecord;
    @Bind(R.id.rl_jyrecord_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.tv_jyrecord_null)
    TextView tvJyrecordNull;
    @Bind(R.id.lauout_select)
    LinearLayout lauout_select;
    @Bind(R.id.iv_calendar)
    ImageView iv_calendar;
    TextView  tv_select_type;
    private ListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Month filter as yyyyMM from the picker, an empty string after the clear button, and null
     * until either is used; it is sent as-is with every page request.
     */
    private String searchMonth;
    /**
     * Type code picked in the popup, null until a type is chosen.
     */
    private String type;
    /**
     * Month groups from every page loaded since the last page-1 response; this is the source for
     * Temp_dealList and for the empty-state check.
     */
    ArrayList<JiaoYiReRecordM.DataBean.DateDealBean>  Temp_list=new ArrayList<>();
    /**
     * Deal rows flattened in group order; each adapter position indexes this list, and a row's
     * header id comes from its deal time.
     */
    ArrayList<JiaoYiReRecordM.DataBean.DateDealBean.DealBean>  Temp_dealList=new ArrayList<>();
    /**
     * Page to request next; 1 means a fresh load that replaces Temp_list instead of extending it.
     */
    int page=1;
    /**
     * Page count from the latest response; it is 0 before any reply, so a load-more gesture only
     * closes the footer until the first page arrives.
     */
    int totalPage=0;

    /**
     * Rebuilt on each calendar tap and kept in a field so the picker's own listeners can dismiss
     * it.
     */
    TimePickerView startTimePickerView;
    /**
     * App Indexing API 客户端
     */
    private GoogleApiClient client;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_yi_list);
        // Must follow setContentView so the @Bind ids exist, and must come before init, which uses
        // those views.
        ButterKnife.bind(this);
        changeTitle("资金记录");
        transparentStatusBar();
        tv_select_type= (TextView) findViewById(R.id.tv_select_type);
        // init creates mAdapter before the first getData, whose callback calls
        // notifyDataSetChanged on it.
        init();
        //初始化获取数据
        getData(true,searchMonth,type);
        // onStart connects this client and onStop disconnects it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void init() {
        mAdapter=new ListAdapter();
        rvJyrecord.setAdapter(mAdapter);
        rvJyrecord.setFastScrollAlwaysVisible(false);// 快速滚动条不常显
        rvJyrecord.setOnStickyHeaderChangedListener(this);// 设置监听器
        // Logging only: prints the header view's id and offset each time the sticky header moves.
        rvJyrecord.setOnStickyHeaderOffsetChangedListener((l, header, offset) ->
                Log.i("header刷新：：：：",header.getId()+"/"+offset));
        //设置刷新监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response clear Temp_list rather than append to it.
                page=1;
                getData(true,searchMonth,type);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3, page 2 advances to 3 and loads it; at page 3 no
                // request is made, so the footer is closed here directly.
                if(page<totalPage){
                    page++;
                    getData(false,searchMonth,type);
                }else{
                    mRefresh.finishLoadmore();
                }
            }
        });
        // Needs mRefresh to have its header and footer already set from the layout.
        AboutRefresh();
        iv_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCanlendar();
            }
        });
        tv_select_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the type list on every tap; the popup opens only after that list arrives
                // non-empty.
                getTypeContent();
            }
        });
    }

    @Override
    protected JiaoYiListPresenter initPresenter() {
        return new JiaoYiListPresenter();
    }

    /**
     * 设置刷新头部和底部的样式
     */
    public void AboutRefresh(){
        // These casts need the layout to give mRefresh a MyselfHeader and a ClassicsFooter; any
        // other types throw ClassCastException here.
        final MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        final ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * 获取数据
     * @param searchMonth  筛选的月份
     * @param type   筛选的类型
     */
    public void getData(boolean refresh, String searchMonth, String type){
        // Loads one page. The page number is read from the field, not passed in, so callers set
        // page first.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/dealRecord.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("page",page+"");
        prams.put("searchMonth",searchMonth);
        prams.put("type",type);
        new InterfaceHead();
        // The parameter map is encoded as the JSON body together with the value stored under the
        // "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<JiaoYiReRecordM>(this, true,JiaoYiReRecordM.class) {
            @Override
            public void doWork(JiaoYiReRecordM data, String isOne) {
                JiaoYiReRecordM model = data;
                // totalPage arrives as a string; non-numeric text makes parseInt throw
                // NumberFormatException.
                totalPage=Integer.parseInt(model.getData().getTotalPage());
                Log.i("page/total+++++",page+"/"+totalPage);
                // The flat list is rebuilt from scratch each time, so it stays in step with
                // Temp_list whether this page replaced or extended it.
                Temp_dealList.clear();
                // Page 1 means a refresh or a new filter, so earlier groups are dropped before the
                // new ones are added.
                if(page==1) {
                    Temp_list.clear();
                }
                Temp_list.addAll(model.getData().getData());

                // Example: page 1 gives groups with 3 and 4 deals, which makes 7 rows; page 2 adds
                // a group of 5, and the rebuild gives 12 rows in group order.
                for (int i=0;i<Temp_list.size();i++){
                    Temp_dealList.addAll(Temp_list.get(i).getDealList());
                }
                mAdapter.notifyDataSetChanged();
            }


            @Override
            public void onFinally(JSONObject obj,boolean isGson) {
                super.onFinally(obj,isGson);
                // Runs after both success and failure. The empty view reflects whatever Temp_list
                // holds, and both spinners stop whichever gesture started the request.
                if(Temp_list.size()==0){
                    tvJyrecordNull.setVisibility(View.VISIBLE);
                    rvJyrecord.setVisibility(View.GONE);
                }else{
                    tvJyrecordNull.setVisibility(View.GONE);
                    rvJyrecord.setVisibility(View.VISIBLE);
                }
                mRefresh.finishLoadmore();
                mRefresh.finishRefresh();
            }
        }, true, true);
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {

    }

    /**
     * Each row is one element of Temp_dealList; StickyListHeadersListView places consecutive rows
     * with equal getHeaderId values under one header built by getHeaderView.
     */
    public class ListAdapter extends BaseAdapter implements StickyListHeadersAdapter{

        public ListAdapter() {
            super();
        }
        class HeaderHolder{
            TextView tv_date;
        }
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled header view through its holder, so findViewById runs only when a
            // header is first inflated.
            HeaderHolder headerHolder=null;
            if(convertView==null){
                headerHolder=new HeaderHolder();

                convertView=LayoutInflater.from(JiaoYiListActivity.this).inflate(R.layout.sk_listview_header_layout,null);
                headerHolder.tv_date=(TextView) convertView.findViewById(R.id.tv_date);
                convertView.setTag(headerHolder);

            }else{

                headerHolder= (HeaderHolder) convertView.getTag();
            }
            Log.i("headerView+++",position+"/"+rvJyrecord.getStickyHeaderTopOffset()+"/"+rvJyrecord.getFirstVisiblePosition());
            // The label is the row's deal time reformatted by getHeaderDateStr, which yields an
            // empty string when parsing fails.
            headerHolder.tv_date.setText(getHeaderDateStr(Temp_dealList.get(position).getDealTime()));
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {

            // Dropping dashes and keeping six characters turns a deal time starting yyyy-MM-dd
            // into the number yyyyMM, so all deals of one month share an id. Fewer than six
            // characters left throws StringIndexOutOfBoundsException, and non-digits throw
            // NumberFormatException.
            String  date=Temp_dealList.get(position).getDealTime().replaceAll("-","").substring(0,6);
            long headerId= Long.parseLong(date);
            return headerId;
        }

        @Override
        public int getCount() {
            return Temp_dealList==null ?0:Temp_dealList.size();
        }

        @Override
        public Object getItem(int position) {
            return Temp_dealList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder=null;
            if(convertView==null){
                viewHolder=new ViewHolder();
                convertView=LayoutInflater.from(JiaoYiListActivity.this).inflate(R.layout.item_jyrecord,null);
                viewHolder.layout_item1= (RelativeLayout) convertView.findViewById(R.id.layout_item1);
                viewHolder.tv_mymess_time= (TextView) convertView.findViewById(R.id.tv_mymess_time);
                viewHolder.tv_record_money= (TextView) convertView.findViewById(R.id.tv_record_money);
                viewHolder.tv_record_name= (TextView) convertView.findViewById(R.id.tv_record_name);
                viewHolder.tv_record_statues= (TextView) convertView.findViewById(R.id.tv_record_statues);
                // The layout's own colours are saved once, when the row is inflated, so a recycled
                // row whose record has no colour goes back to them instead of keeping the previous
                // record's colour.
                viewHolder.statuesColors=viewHolder.tv_record_statues.getTextColors();
                viewHolder.moneyColors=viewHolder.tv_record_money.getTextColors();
                convertView.setTag(viewHolder);
            }else{
                viewHolder= (ViewHolder) convertView.getTag();
            }
                viewHolder.tv_record_name.setText(Temp_dealList.get(position).busTypeName);
                viewHolder.tv_mymess_time.setText(Temp_dealList.get(position).getDealTime());
                // Every field is rewritten on each bind because convertView may still show another
                // record.
                viewHolder.tv_record_statues.setText("");
                if(!TextUtils.isEmpty(Temp_dealList.get(position).dealStatusDesc)){
                    viewHolder.tv_record_statues.setText(Temp_dealList.get(position).dealStatusDesc);
                }else{
                    viewHolder.tv_record_statues.setText("");
                }
                if(!TextUtils.isEmpty(Temp_dealList.get(position).getDealStatusColor())) {
                    // The colour string must be a form Color.parseColor accepts, such as #RRGGBB;
                    // otherwise it throws IllegalArgumentException.
                    viewHolder.tv_record_statues.setTextColor(Color.parseColor(Temp_dealList.get(position).getDealStatusColor()));
                }else{
                    viewHolder.tv_record_statues.setTextColor(viewHolder.statuesColors);
                }
                if(!TextUtils.isEmpty(Temp_dealList.get(position).getAmount())) {
                    // The amount is shown as the server sent it, with 元 appended.
                    viewHolder.tv_record_money.setText(Temp_dealList.get(position).getAmount() + "元");
                }else{
                    viewHolder.tv_record_money.setText("");
                }
                if(!TextUtils.isEmpty(Temp_dealList.get(position).getAmountColor())) {
                    viewHolder.tv_record_money.setTextColor(Color.parseColor(Temp_dealList.get(position).getAmountColor()));
                }else{
                    viewHolder.tv_record_money.setTextColor(viewHolder.moneyColors);
                }

            // A new listener is set on each bind and captures this position, so a recycled row
            // opens the record it now shows; the record's list id is passed as the balanceLogId
            // extra.
            viewHolder.layout_item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(JiaoYiListActivity.this, JiaoYiRecoedXQActivity.class);
                    intent.putExtra("balanceLogId",Temp_dealList.get(position).getListId());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder{
            RelativeLayout layout_item1;
            TextView tv_record_name,tv_record_money,tv_mymess_time,tv_record_statues;
            ColorStateList statuesColors,moneyColors;

        }
    }
    /**
     * App Indexing API 的页面浏览动作
     */
    public Action getIndexApiAction() {
        // Builds a completed view action for this screen; onStart and onStop each build a fresh
        // one for the App Indexing start and end calls.
        Thing object = new Thing.Builder()
                .setName("JiaoYiList Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The indexing view starts after the client is asked to connect, and onStop ends it before
        // disconnecting.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    public void showLoadding(){

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * 获取类型列表
     */
    private void getTypeContent(){
        // Posts an empty parameter map, encoded the same way as getData's, to get the list of
        // selectable types.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/dealRecordType.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<JiaoYiTypeM>(this, true,JiaoYiTypeM.class) {
            @Override
            public void doWork(JiaoYiTypeM data, String isOne) {
                JiaoYiTypeM model = data;
                // A missing or empty list opens no popup.
                if(model.getData()!=null&&model.getData().size()>0) {
                    showTypePop(model);
                }
            }

            @Override
            public void onFinally(JSONObject obj,boolean isGson) {
                super.onFinally(obj,isGson);
                // Also stops any refresh or load-more spinner still running.
                mRefresh.finishLoadmore();
                mRefresh.finishRefresh();
            }
        }, true, true);
    }
    private void showTypePop(JiaoYiTypeM model) {
        // The popup content, grid and adapter are built fresh on every call.
        View v=getLayoutInflater().inflate(R.layout.pop_jiaoyi_type,null);
        MyGridView typeView= (MyGridView) v.findViewById(R.id.gv_feedback);
        final List<JiaoYiTypeM.TypeBean> typeList=new ArrayList<>();
        if(model.getData()!=null&&model.getData().size()>0) {
            typeList.addAll(model.getData());
            Logger.i("typeList++++", typeList.size()+"");
            TypePopAdapter adapter = new TypePopAdapter(typeList);
            typeView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            final PopupWindow mPopupWindow = new PopupWindow(v,
                    ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            // A background drawable together with outside-touchable lets a touch outside the popup
            // dismiss it, and focusable lets it receive key events such as back.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);
            if (Build.VERSION.SDK_INT >= 24) {
                //7.0之前不需要修改位置，7.0之后需要，否则显示不正常
                int[] location = new int[2];
                // The y offset is the bar's top in the window plus its height, so the popup opens
                // just below lauout_select across the full width.
                lauout_select.getLocationInWindow(location);
                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + lauout_select.getHeight());
            } else {
                mPopupWindow.showAsDropDown(lauout_select);
            }
            typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing a type restarts at page 1 under the current month filter; the
                    // request carries the type's code while the label shows its name.
                    type=typeList.get(position).getCode();
                    Log.i("type++++++++++++",type);
                    mPopupWindow.dismiss();
                    page=1;
                    tv_select_type.setText(typeList.get(position).getName());
                    getData(true,searchMonth,type);
                }
            });
        }
    }

    /**
     * 弹出日历
     */
    private void showCanlendar() {
        // The picker opens on the current month, shows only the year and month wheels, and allows
        // any month from five years back up to now.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -5);
        startTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are kept, so the month filter is yyyyMM with no day.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
                Logger.i("time ++++++",dateFormat.format(date));
                searchMonth=dateFormat.format(date);
                page=1;
                getData(true,searchMonth,type);
                startTimePickerView.dismiss();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.order_list_date_pub_layout, new CustomListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_close);
                        TextView tv_clean= (TextView) v.findViewById(R.id.tv_clean_date);
                        tv_clean.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing sends an empty string rather than null for the month,
                                // and the type filter stays as it was.
                                searchMonth="";
                                page=1;
                                getData(true,searchMonth,type);
                                startTimePickerView.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the wheels' date to onTimeSelect, which sets
                                // the month and reloads; the close icon only dismisses the picker
                                // without changing filters.
                                startTimePickerView.returnData();
                                startTimePickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#636363"))
                .setLineSpacingMultiplier(3f)
                .isDialog(false)
                .build();

        startTimePickerView.show();
    }
    /**
     * 分组header时间
     * @param dealTime
     * @return
     */
    private String getHeaderDateStr(String dealTime){
        // Reformats a deal time written as yyyy-MM-dd hh:mm into a year-month label; any
        // exception, including one from a null or unparsable time, leaves the result empty.
        String result="";
        SimpleDateFormat format1=new SimpleDateFormat("yyyy-MM-dd hh:mm");
        SimpleDateFormat format2=new SimpleDateFormat("yyyy年MM月");
        try {
            Date date=format1.parse(dealTime);
            result=format2.format(date);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Fills the popup's type grid; getView inflates a new row view for every position and does not
     * reuse convertView.
     */
    public class TypePopAdapter extends BaseAdapter{
        List<JiaoYiTypeM.TypeBean> typeList;

        public TypePopAdapter(List<JiaoYiTypeM.TypeBean> typeList) {
            this.typeList = typeList;
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public Object getItem(int position) {
            return typeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(JiaoYiListActivity.this).inflate(R.layout.item_jiaoyi_type,
                    null);
            Logger.i("name++++++",typeList.get(position).getName());
            TextView tv_type = (TextView) view
                    .findViewById(R.id.tv_type);
            tv_type.setText(typeList.get(position).getName());
            return view;
        }
    }
}
