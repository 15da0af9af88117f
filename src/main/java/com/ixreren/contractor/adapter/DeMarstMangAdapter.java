/*
 * Binds each worker entry of an order into a list row, and turns taps on that row into listener
 * callbacks or network requests. convert chooses one of two layouts per item: an order-level
 * public liability insurance header when the item has no worker id and its insurance name matches
 * that label, otherwise a worker row with avatar, badges, insurance summary and action icons.
 * Tapping the location icon stores the worker id in WorkerId and posts getWorker; its response
 * goes to saveLocationData, which reads that field to open the map screen. The phone icon either
 * asks the server for a masked number through editOrderTelx or hands the call to the listener.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MapFindPersonActivity;
import com.ixreren.contractor.model.OrderMasterManaM;
import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grobas.view.PolygonImageView;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

//工人
public class DeMarstMangAdapter extends CommonAdapter<OrderMasterManaM.DataBean.WorkerList> {

    /**
     * Used for toasts, preferences and starting the map activity; the avatar load and the dialer
     * intent use the inherited mContext instead.
     */
    private Context context;
    /**
     * orderId is fixed at construction and sent with both requests; WorkerId holds the id of the
     * worker whose location icon was last tapped, and saveLocationData reads it back when the
     * response arrives.
     */
    private String orderId, WorkerId;

    /**
     * Holds the very list passed to the constructor, so addList, setEmpty and deleteItem change
     * the caller's list in place; convert also uses it to find an item's position.
     */
    private List<OrderMasterManaM.DataBean.WorkerList> list = new ArrayList<>();

    /**
     * Receives delete, call and insurance-popup events; the click handlers call it directly, so a
     * listener must be supplied.
     */
    DeMarstManaAdapterListener mListener;

    /**
     * For a missing insurance id or status, the worker-row click handler passes empty strings to
     * showPayInsurancePop rather than nulls.
     */
    public interface DeMarstManaAdapterListener {
        void setDeletePerson(String workerId, int index);

        //拨打电话
        void callPhone(String workerPhone, String workerId, String isExternal);

        void location(String orderId, String workId, String workerName);

        //显示保险弹出窗口,bxId 保险Id; workerId工人Id; statusCode 状态 0购买,1保障中,2已过期,3未生效;bxname 保险名称; beginTime 生效时间; workerName 工人姓名;
        void showPayInsurancePop(String bxId, String workerId, String statusCode, String bxName, String beginTime, String workerName);
    }

    /**
     * layoutId must contain every view id that convert looks up, for both the header and the
     * worker layout, because both branches fetch their views from the same row.
     */
    public DeMarstMangAdapter(Context context, String orderId, int layoutId, List<OrderMasterManaM.DataBean.WorkerList> datas, DeMarstManaAdapterListener mListener) {
        super(context, layoutId, datas);
        this.context = context;
        this.orderId = orderId;
        this.mListener = mListener;
        this.list = datas;
    }

    /**
     * Replaces the contents of the shared list in place and redraws; e.g. passing 2 workers after
     * 5 leaves exactly those 2 rows.
     */
    public void addList(List<OrderMasterManaM.DataBean.WorkerList> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void setEmpty() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * index must lie in 0..size-1, or List.remove throws IndexOutOfBoundsException; every row is
     * then rebound, which also moves the last-row divider.
     */
    public void deleteItem(int index) {
        list.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Every branch must set the visibility and text of each view it uses, because a recycled row
     * keeps whatever a previous item left in it.
     */
    @Override
    public void convert(ViewHolder holder, final OrderMasterManaM.DataBean.WorkerList item) {
        RelativeLayout layout_ggx_title = (RelativeLayout) holder.getView(R.id.layout_ggx_title);
        RelativeLayout layout_worker = (RelativeLayout) holder.getView(R.id.layout_worker);
        TextView tv_ggx_name = (TextView) holder.getView(R.id.tv_ggx_name);
        TextView tv_ggx_remark = (TextView) holder.getView(R.id.tv_ggx_remark);
        TextView tv_Delete = (TextView) holder.getView(R.id.tv_delete);
        TextView tv_insurance_high = (TextView) holder.getView(R.id.tv_insurance_high);
        TextView tv_insurance_date = (TextView) holder.getView(R.id.tv_insurance_date);
        TextView tv_baoxian_status = (TextView) holder.getView(R.id.tv_baoxian_status);
        RelativeLayout lay_baoxian = (RelativeLayout) holder.getView(R.id.lay_baoxian);
        TextView tv_no_insurance = (TextView) holder.getView(R.id.tv_no_insurance);
        LinearLayout layout_baoxian_content = (LinearLayout) holder.getView(R.id.layout_baoxian_content);


        // Only a worker-less item whose insurance name equals the public liability label becomes
        // the header; any other item, including a worker-less one with different insurance, falls
        // to the worker layout.
        if (TextUtils.isEmpty(item.getWorkerId()) && item.getRsywxInfo() != null && item.getRsywxInfo().getBx_name().equals("公众责任保障")) {
            layout_ggx_title.setVisibility(View.VISIBLE);
            layout_worker.setVisibility(View.GONE);
            lay_baoxian.setVisibility(View.VISIBLE);
            tv_no_insurance.setVisibility(View.GONE);
            tv_ggx_name.setText(item.getRsywxInfo().getBx_name());
            tv_ggx_remark.setText(item.getRsywxInfo().getIntro());
            tv_Delete.setVisibility(View.GONE);

            setTextFont(tv_ggx_name);
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(item.getRsywxInfo().getBx_name())) {

            }
            // Here the coverage text carries no label; when a status code is present it is
            // overwritten below with the maximum-coverage prefix.
            if (!TextUtils.isEmpty(item.getRsywxInfo().getHigh_coverage())) {
                sb.append(item.getRsywxInfo().getHigh_coverage());
            }
            tv_insurance_high.setText(sb.toString());

            StringBuilder sb2 = new StringBuilder();
            // Builds the effective-date text from two optional parts; e.g. with only safety days
            // 30 the text is " 30天", and with both parts empty it is blank.
            if (!TextUtils.isEmpty(item.getRsywxInfo().getBegin_time())) {
                sb2.append("生效日期:" + item.getRsywxInfo().getBegin_time());
            }
            if (!TextUtils.isEmpty(item.getRsywxInfo().getSafety_days())) {
                sb2.append(" " + item.getRsywxInfo().getSafety_days() + "天");
            }
            tv_insurance_date.setText(sb2);

            // Status codes follow the listener's meaning: 0 buy, 1 covered, 2 expired, 3 not yet
            // effective; only 0 gets the highlight colour and the purchase label. A code outside 0
            // to 3 leaves the status text from the previous binding.
            if (!TextUtils.isEmpty(item.getRsywxInfo().getStatusCode())) {
                switch (item.getRsywxInfo().getStatusCode()) {
                    case "0":
                        tv_baoxian_status.setText("购买");
                        tv_baoxian_status.setTextColor(0xff9ed2fb);
                        break;
                    case "1":
                        tv_baoxian_status.setTextColor(0xff463c4b);
                        tv_baoxian_status.setText("保障中...");
                        break;
                    case "2":
                        tv_baoxian_status.setTextColor(0xff463c4b);
                        tv_baoxian_status.setText("已过期");
                        break;
                    case "3":
                        tv_baoxian_status.setTextColor(0xff463c4b);
                        tv_baoxian_status.setText("未生效");
                        break;
                }
                tv_insurance_high.setText("最高保额:" + item.getRsywxInfo().getHigh_coverage());
                layout_baoxian_content.setVisibility(View.VISIBLE);
            } else {
                // Without a status code the header shows the no-insurance text in place of the
                // details.
                tv_no_insurance.setVisibility(View.VISIBLE);
                layout_baoxian_content.setVisibility(View.GONE);
            }

            lay_baoxian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header passes an empty worker id, because the policy belongs to the
                    // order rather than to one worker.
                    mListener.showPayInsurancePop(item.getRsywxInfo().getBx_id(), "", item.getRsywxInfo().getStatusCode(),
                            item.getRsywxInfo().getBx_name(), item.getRsywxInfo().getBegin_time(), item.getWorkerName());
                }
            });
        } else {
            layout_ggx_title.setVisibility(View.GONE);
            layout_worker.setVisibility(View.VISIBLE);
            tv_Delete.setVisibility(View.VISIBLE);
            PolygonImageView iv_Photo = (PolygonImageView) holder.getView(R.id.ploygonImage);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            setTextFont(tv_name);
            if (!TextUtils.isEmpty(item.getWorkerName())) {
                tv_name.setText(item.getWorkerName());
            }
            setTextFont(tv_insurance_high);
            setTextFont(tv_no_insurance);
            TextView tv_WaiPin = (TextView) holder.getView(R.id.tv_waipin);
            ImageView iv_Phone = (ImageView) holder.getView(R.id.iv_phone);
            ImageView iv_Location = (ImageView) holder.getView(R.id.iv_dingwei);

            TextView tv_Status = (TextView) holder.getView(R.id.tv_shenqing_status);
            View view_Bottom = holder.getView(R.id.view_bottom_two);

            // The default head image is shown both while loading and when the URL fails, and every
            // image form is cached on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.touxiang)
                    .error(R.mipmap.touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(mContext).load(item.getWorkerHeadImg()).apply(options).into(iv_Photo);


            // A worker still waiting for approval shows the application status in place of the
            // insurance area.
            if (item.isWait()) {
                lay_baoxian.setVisibility(View.GONE);
                tv_Status.setVisibility(View.VISIBLE);
            } else {
                lay_baoxian.setVisibility(View.VISIBLE);
                tv_Status.setVisibility(View.GONE);
            }
            // "0" marks an own worker and hides the external-hire badge; any other non-empty value
            // shows it; an empty value leaves the badge as the recycled view had it.
            if (!TextUtils.isEmpty(item.getIsExternal())) {
                if ("0".equals(item.getIsExternal())) {
                    tv_WaiPin.setVisibility(View.GONE);
                } else {
                    tv_WaiPin.setVisibility(View.VISIBLE);
                }
            }

            // indexOf uses equals and returns the first match, so the bottom divider is hidden
            // only for the item at the last position; e.g. with 3 workers only the third row hides
            // it.
            if (list.indexOf(item) == list.size() - 1) {
                view_Bottom.setVisibility(View.GONE);
            } else {
                view_Bottom.setVisibility(View.VISIBLE);
            }

            // No insurance info means the row shows the no-insurance text and hides the details
            // block.
            if (item.getRsywxInfo() == null) {
                tv_no_insurance.setVisibility(View.VISIBLE);
                layout_baoxian_content.setVisibility(View.GONE);
            } else {
                layout_baoxian_content.setVisibility(View.VISIBLE);
                tv_no_insurance.setVisibility(View.GONE);
                // The summary reads "保障:" plus name, two spaces, then coverage; e.g. name A and
                // coverage 50万 give "保障:A  50万".
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(item.getRsywxInfo().getBx_name())) {
                    sb.append("保障:" + item.getRsywxInfo().getBx_name() + "  ");
                }
                if (!TextUtils.isEmpty(item.getRsywxInfo().getHigh_coverage())) {
                    sb.append(item.getRsywxInfo().getHigh_coverage());
                }
                tv_insurance_high.setText(sb.toString());

                StringBuilder sb2 = new StringBuilder();
                if (!TextUtils.isEmpty(item.getRsywxInfo().getBegin_time())) {
                    sb2.append("生效日期:" + item.getRsywxInfo().getBegin_time());
                }
                if (!TextUtils.isEmpty(item.getRsywxInfo().getSafety_days())) {
                    sb2.append(" " + item.getRsywxInfo().getSafety_days() + "天");
                }
                tv_insurance_date.setText(sb2);

                // Unlike the header row, status 0 shows an empty label here; an empty or unknown
                // code sets nothing, so the label keeps what the recycled view held.
                if (!TextUtils.isEmpty(item.getRsywxInfo().getStatusCode())) {
                    switch (item.getRsywxInfo().getStatusCode()) {
                        case "0":
                            tv_baoxian_status.setText("");
                            tv_baoxian_status.setTextColor(0xff463c4b);
                            break;

                        case "1":
                            tv_baoxian_status.setText("保障中...");
                            tv_baoxian_status.setTextColor(0xff463c4b);
                            break;

                        case "2":
                            tv_baoxian_status.setText("已过期");
                            tv_baoxian_status.setTextColor(0xff463c4b);
                            break;

                        case "3":
                            tv_baoxian_status.setText("未生效");
                            tv_baoxian_status.setTextColor(0xff463c4b);
                            break;
                    }
                }
            }
            iv_Location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WorkerId must be stored before getWorker, because the response handler fills
                    // workAreaId from this field and not from the clicked item.
                    WorkerId = item.getWorkerId();
                    getWorker(orderId, item.getWorkerId());
                }
            });
            iv_Phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**增加小号拔打*/
                    if (!TextUtils.isEmpty(item.getWorkerTel())) {
                        // 0是自用，1是外聘
                        if ("1".equals(item.getIsExternal())) {
                            // For an external worker the caller is the logged-in user's number
                            // under the preference key "tel", and both roles are sent as "bgt";
                            // own workers are dialled through the listener with their real number.
                            String mobileA = PreferencesUtils.getString(mContext, "tel");
                            String mobileB = item.getWorkerTel();
                            String typeA = "bgt";
                            String typeB = "bgt";
                            editOrderTelx(mContext, mobileA, mobileB, typeA, orderId, typeB);
                        } else {
                            mListener.callPhone(item.getWorkerTel(), item.getWorkerId(), item.getIsExternal());
                        }
                    } else {
                        ToastUtil.show(context, "电话号码暂无");
                    }
                }
            });
            tv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at tap time, so it reflects removals made since
                    // the row was bound.
                    mListener.setDeletePerson(item.getWorkerId(), list.indexOf(item));
                }
            });
            lay_baoxian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no insurance info the popup opens in purchase mode, status "0", with
                    // empty insurance fields.
                    if (item.getRsywxInfo() == null) {
                        mListener.showPayInsurancePop("", item.getWorkerId(), "0", "", "", item.getWorkerName());
                    } else {
                        mListener.showPayInsurancePop(TextUtils.isEmpty(item.getRsywxInfo().getBx_id()) ? "" : item.getRsywxInfo().getBx_id(),
                                item.getWorkerId(), TextUtils.isEmpty(item.getRsywxInfo().getStatusCode()) ? "" : item.getRsywxInfo().getStatusCode(),
                                item.getRsywxInfo().getBx_name(),
                                item.getRsywxInfo().getBegin_time(), item.getWorkerName());
                    }
                }
            });
        }
    }

    /**
     * Posts the order and worker ids as a JSON body encoded together with the user's "tel"
     * preference; doWork passes the parsed WorkerAddressOnlyM on to saveLocationData.
     */
    public void getWorker(String orderid, String workerid) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderid);
        prams.put("workerId", workerid);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance()
                .add(context, 0, mRequest, new CustomHttpListener<WorkerAddressOnlyM>(context, true, WorkerAddressOnlyM.class) {
                    @Override
                    public void doWork(WorkerAddressOnlyM data, String msg) {
                        saveLocationData(data);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                    }
                }, true, true);
    }


    /**
     * 通过小号拨打电话
     *
     * @param context   上下文
     * @param mobileA   主叫方号码
     * @param mobileB   被叫方号码
     * @param typeA     主叫方角色
     * @param orderId   订单ID
     * @param typeB     被叫方角色
     */
    public void editOrderTelx(Context context, String mobileA, String mobileB,
                              String typeA, String orderId, String typeB) {
        // Posts caller, callee, their roles and the order id. doWork opens the dialer pre-filled
        // with the returned middle number, so the user still confirms the call; isFail shows an
        // invalid-number toast.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);


        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        prams.put("caller", mobileA);
        prams.put("callee", mobileB);
        prams.put("callerType", typeA);
        prams.put("orderId", orderId);
        prams.put("calleeType", typeB);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTelxBean>(context, true, OrderTelxBean.class) {
            @Override
            public void doWork(OrderTelxBean data, String code) {
                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getData().getTelX())));
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
                ToastUtil.show(context, "无效的电话号码，请重新拨打");
            }
        }, true, true);
    }

    /**
     * The worker's longitude alone decides the outcome: when present the map screen opens with the
     * worker's and the work site's coordinates plus name, address, order type and phone; when
     * empty a toast says no location was found.
     */
    private void saveLocationData(WorkerAddressOnlyM data) {
        if (!TextUtils.isEmpty(data.getData().getWorkerLongitude())) {
            Intent intent = new Intent(context, MapFindPersonActivity.class);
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
            context.startActivity(intent);
        } else {
            CommonUtil.showToask(context, "未获取到该员工位置信息");
        }
    }

    /**
     * Paint.setFlags replaces all flags with fake bold, which clears anti-aliasing, so
     * anti-aliasing must be set again after it.
     */
    public void setTextFont(TextView view) {
        view.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        // 消除锯齿
        view.getPaint().setAntiAlias(true);
    }
}
