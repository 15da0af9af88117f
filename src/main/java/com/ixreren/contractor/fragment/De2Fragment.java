/*
 * Shows an order's progress as one flat list of days grouped by month, with pull-to-refresh, and
 * opens a dialog of one month's sign-in records from that list. The presenter loads data keyed by
 * orderId in three cases: when the view is created, on pull-to-refresh, and on some EventBus
 * messages. It reports back through saveGenZhongData, setFail and setRefrushFinish. The list
 * adapter calls mListener with a year and a month, and that month's records are then requested and
 * shown by the inner ListAdapter. Each record row can request the worker's location, which opens a
 * map screen, or start a phone call.
 */
package com.ixreren.contractor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.DeFragGenZhongIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MapFindPersonActivity;
import com.ixreren.contractor.adapter.BaseLoadMoreAdapter;
import com.ixreren.contractor.adapter.DeFragGenZhongAdapter;
import com.ixreren.contractor.model.DeFragGenZhongM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.SignInListM;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.persenter.DeFragGenZhongPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupWindowPhoneUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

public class De2Fragment extends BaseFragment<DeFragGenZhongIView, DeFragGenZhongPresenter> implements DeFragGenZhongIView {
    @Bind(R.id.recycle1)
    RecyclerView recruitmentRecl;
    LinearLayoutManager linearLayoutManager2;
    DeFragGenZhongAdapter adapter;
    @Bind(R.id.lay_list)
    LinearLayout layList;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
            SmartRefreshLayout mRefresh;
    /**
     * status and areaId are only set by instantiation and are not put in the arguments, so after
     * the system recreates the fragment they are back to empty.
     */
    String status = "";
    String orderId = "";
    String areaId = "";
    /**
     * Holds the worker id from the last location tap. saveLocationData reads it when the response
     * arrives, so it must be set before getWorker is called.
     */
    String WorkerId = "";
    /**
     * Backing list handed to the adapter when it is built; later loads replace the adapter's data
     * through setData.
     */
    List<DeFragGenZhongM.MonthOrderOperationVo> list = new ArrayList<>();

    /**
     * Values are set straight on fields; orderId also goes in the arguments Bundle and keys every
     * request made here.
     */
    public static De2Fragment instantiation(String status, String orderId, String areaId) {
        De2Fragment de1Fragment = new De2Fragment();
        de1Fragment.status = status;
        de1Fragment.orderId = orderId;
        de1Fragment.areaId = areaId;
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        de1Fragment.setArguments(args);
        return de1Fragment;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads orderId back from the arguments so a recreated fragment, whose fields start empty,
        // still loads the same order. The current field value is the default when the key is
        // absent.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId", orderId);
        }
        View variousState = inflater.inflate(R.layout.fragment_de2, container, false);
        ButterKnife.bind(this, variousState);
        // Registered here and unregistered in onDestroyView, so events only arrive while the views
        // are bound and onEventBus never works on null fields.
        EventBus.getDefault().register(this);
        return variousState;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // The first load starts only after initView, because the presenter's callbacks write into
        // the adapter and the two layouts that initView sets up.
        presenter.getData(getActivity(), orderId, true);
    }


    @Override
    protected DeFragGenZhongPresenter initPresenter() {
        return new DeFragGenZhongPresenter();
    }

    private void initView(View view) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager2 = new LinearLayoutManager(getActivity());
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts on the shared list and receives mListener, so it can ask for a
        // month's sign-in records.
        adapter = new DeFragGenZhongAdapter(getActivity(), R.layout.item_gztime_detail, list, mListener);
        recruitmentRecl.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the initial load with the same true flag;
                // setRefrushFinish stops the spinner when the presenter reports back.
                presenter.getData(getActivity(), orderId, true);
            }
        });

        AboutRefresh();
    }

    /**
     * Builds a one-off dialog listing a month's sign-in records, closed by its close icon or by a
     * touch outside. The local adapter and layout manager shadow the fields of the same names, so
     * the main list is untouched.
     */
    private void showDialog(List<SignInListM.ListBean> data, String month) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_sign_in_dialog, null);
        TextView tv_date_title = (TextView) view.findViewById(R.id.tv_date_title);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        CustomRecyclerView rv = (CustomRecyclerView) view.findViewById(R.id.rv_sing_list);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        tv_date_title.setText(month);
        ListAdapter adapter = new ListAdapter(getActivity(), rv, data, R.layout.item_sign_in);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    private void getWorker(String orderId, String workerId) {
        // Posts orderId and workerId as a JSON body encoded together with the phone number stored
        // under "tel". The parsed WorkerAddressOnlyM goes to saveLocationData.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0,
                mRequest, new CustomHttpListener<WorkerAddressOnlyM>(getActivity(), true, WorkerAddressOnlyM.class) {
                    @Override
                    public void doWork(WorkerAddressOnlyM data, String code) {
                        saveLocationData(data);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                    }
                }, true, true);
    }

    private void saveLocationData(WorkerAddressOnlyM data) {
        // Only the worker's longitude decides the branch. The map screen gets the worker's and the
        // work address's coordinates as returned, plus this fragment's orderId and the WorkerId
        // stored by the tap that started the request.
        if (!TextUtils.isEmpty(data.getData().getWorkerLongitude())) {//如果有员工位置
            Intent intent = new Intent(getActivity(), MapFindPersonActivity.class);
            intent.putExtra("name", data.getData().getWorkerName());
            intent.putExtra("orderId", orderId);
            intent.putExtra("workAreaId", WorkerId);
            intent.putExtra("area", data.getData().getWorkAddress());
            intent.putExtra("bizName", data.getData().getOrderType());
            intent.putExtra("phone", data.getData().getWorkerTel());
            intent.putExtra("workAddressLongitude", data.getData().getWorkAddressLongitude());
            intent.putExtra("workAddressLatitude", data.getData().getWorkAddressLatitude());
            intent.putExtra("workerLongitude", data.getData().getWorkerLongitude());
            intent.putExtra("workerLatitude", data.getData().getWorkerLatitude());
            startActivity(intent);
        } else {
            //没有map地址
            CommonUtil.showToask(getActivity(), "未获取到该员工位置信息");
        }
    }

    public void AboutRefresh() {
        // The cast requires the refresh layout's header to be a MyselfHeader; any other header
        // type throws ClassCastException during initView.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.MainColor));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * The adapter calls this with a year and a month label. Each 月 in the label becomes a dash, so
     * year Y with label M月 sends signSearchDate "Y-M-".
     */
    DeFragGenZhongAdapter.QianDaoListener mListener = new DeFragGenZhongAdapter.QianDaoListener() {
        @Override
        public void getQianDaoList(String year, String moth) {
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/daySignInList.do", Const.POST);
            Map<String, String> prams = new HashMap<>();
            prams.put("orderId", orderId);
            prams.put("signSearchDate", year + "-" + moth.replace("月", "-"));
            InterfaceHead head = new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));
            CallServer.getRequestInstance().add(getActivity(), 0,
                    mRequest, new CustomHttpListener<SignInListM>(getActivity(), true, SignInListM.class) {
                        @Override
                        public void doWork(SignInListM data, String code) {
                            // A null or empty list shows a toast instead of an empty dialog. The
                            // month label, unchanged, becomes the dialog title.
                            if (data.getData() != null && data.getData().size() > 0) {
                                showDialog(data.getData(), moth);
                            } else {
                                ToastUtil.show(getActivity(), "暂无签到数据");
                            }
                        }

                        @Override
                        public void onFinally(JSONObject obj, boolean isSuccess) {
                            super.onFinally(obj, isSuccess);
                        }
                    }, true, true);

        }
    };

    @Override
    public void setRefrushFinish() {
        // mRefresh is null after onDestroyView unbinds, so a late presenter callback must not
        // touch it; finishRefresh only runs while a refresh is in progress.
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
    }

    @Override
    public void setFail() {
        // On failure the layouts follow what the adapter already holds: an empty adapter shows the
        // empty layout, otherwise the earlier data stays visible.
        if (adapter.getItemCount() == 0) {
            layList.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        } else {
            layList.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.Picture_IsOk) {
        }
        // A failed check or a finish event reloads the order with the flag false, unlike the
        // initial and pull-to-refresh loads, which pass true.
        if (message.type == Const.isCheckFail) {
            presenter.getData(getActivity(), orderId, false);
        }
        if (message.type == Const.isFinish) {
            presenter.getData(getActivity(), orderId, false);
        }
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A callback arriving after this sees null views, which
        // setRefrushFinish guards against.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveTelxCall(OrderTelxBean data) {
        Logger.i("---虚拟电话", data.getResult().getMessage());
        //号码转换，隐藏真实号码
        getActivity().startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + data.getData().getTelX())));
    }

    @Override
    public void saveGenZhongData(DeFragGenZhongM data) {
        //进度数据
        List<DeFragGenZhongM.MonthOrderOperationVo> beanList = new ArrayList<>();
        // Flattens the months into one day list. In each month the first day gets isFirst 1 and
        // the rest 0, and every day is stamped with its month's year. For example, months of 3 and
        // 2 days give 5 rows flagged 1,0,0,1,0. The response's day objects are changed in place.
        for (int i = 0; i < data.getData().size(); i++) {
            for (int j = 0; j < data.getData().get(i).getDays().size(); j++) {
                if (j == 0) {
                    data.getData().get(i).getDays().get(j).setIsFirst(1);
                } else {
                    data.getData().get(i).getDays().get(j).setIsFirst(0);
                }
                data.getData().get(i).getDays().get(j).setYear(data.getData().get(i).getYear());
            }
            beanList.addAll(data.getData().get(i).getDays());
        }

        // The empty check counts flattened days, so a response whose months hold no days still
        // shows the empty layout.
        if (beanList.size() == 0) {
            layList.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        } else {
            layList.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }

        // Data is replaced after the layouts are switched, so the list layout is already visible
        // when the new rows arrive.
        adapter.setData(beanList);
        Log.i("beanList", beanList.toString());
    }


    /**
     * Rows of the sign-in dialog. Each row shows a record's time, name and status, and ties its
     * location and phone icons to that same record.
     */
    public class ListAdapter extends BaseLoadMoreAdapter<SignInListM.ListBean> {

        public ListAdapter(Context mContext, CustomRecyclerView recyclerView, List<SignInListM.ListBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, final SignInListM.ListBean signInListM) {
            RelativeLayout ralativ_no = (RelativeLayout) holder.itemView.findViewById(R.id.ralativ_no);
            TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_sign_time);
            TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
            TextView tv_sign_status = (TextView) holder.itemView.findViewById(R.id.tv_sign_status);
            ImageView iv_phone = (ImageView) holder.itemView.findViewById(R.id.iv_phone);
            ImageView iv_dingwei = (ImageView) holder.itemView.findViewById(R.id.iv_dingwei);


            // Text is set from non-empty values. An empty value clears the view's current
            // text.
            if (!TextUtils.isEmpty(signInListM.getTime())) {
                tv_time.setText(signInListM.getTime());
            } else {
                tv_time.setText("");
            }
            if (!TextUtils.isEmpty(signInListM.getWorkerName())) {
                tv_name.setText(signInListM.getWorkerName());
            } else {
                tv_name.setText("");
            }
            // Only the flags "0" and "1" set the text and colour. Any other or empty flag leaves
            // the status view as it was, which on a reused row is the previous record's status.
            if (!TextUtils.isEmpty(signInListM.getSignFlag())) {
                switch (signInListM.getSignFlag()) {
                    case "0":
                        tv_sign_status.setText("未签到");
                        //未签到
                        tv_sign_status.setTextColor(0xff7B7B7B);
                        break;
                    case "1":
                        tv_sign_status.setText("签到");
                        //签到
                        tv_sign_status.setTextColor(0xffFA9D3B);
                        break;
                }
            }

            ralativ_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
//调取经纬度查看位置
            iv_dingwei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WorkerId is stored before the request because saveLocationData reads it from
                    // the field, not from the response.
                    WorkerId = signInListM.getWorkerId();
                    getWorker(orderId, signInListM.getWorkerId());
                }

            });
            //电话
            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls go through a popup showing the record's number. Only its doWork
                    // callback starts a call, and doBack does nothing.
                    PopupWindowPhoneUtils.getInstance().getCommonDialog(getActivity(), 2, signInListM.getTel(), new PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {
                            // When isOutsideWorker is "0", the record's own number goes straight
                            // to the dialer. Any other value, null included, asks the presenter
                            // for a virtual number between the stored "tel" and the record's
                            // number.
                            if ("0".equals(signInListM.getIsOutsideWorker())) {
                                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + signInListM.getTel())));
                            } else {
                                String caller = PreferencesUtils.getString(getActivity(), "tel");
                                String callee = signInListM.getTel();
                                //生成虚拟电话
                                presenter.editOrderTelx(getActivity(), caller, callee, "bgt", orderId, "bgt");
                            }
                        }

                        @Override
                        public void doBack() {

                        }
                    });
                }
            });


        }
    }
}
