/*
 * Shows a full-screen popup in which the workers of one order are rated, one worker per horizontal
 * page. getCommonDialog copies the order's workers into list_External, attaches MyAdapter to a
 * CleverRecyclerView and shows a PopupWindow. On each page the star rating picks which tag set the
 * grid shows, taps on the grid toggle tags, and the submit button checks the text and tags before
 * pingjia posts the rating. When the server reports success, the worker is removed from
 * list_External and the worker's id is added to list_Id. Once no workers remain, callBack.setEmpty
 * receives the ids and the popup closes. The adapter, its listeners and the network callback all
 * read and change the same list_External, list_Id, mAdapter and popupWindow fields.
 */
package com.ixreren.contractor.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.JoinOrderWPWorkerM;
import com.ixreren.contractor.share.Const;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import io.github.luckyandyzhang.cleverrecyclerview.CleverRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grobas.view.PolygonImageView;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class PopupWindowOrderPingJiaUtils {

    private static PopupWindowOrderPingJiaUtils popupWindowPrivinceListUtils;


    private String orderId = "";
    private MyAdapter mAdapter;

    List<JoinOrderWPWorkerM.Data.EleWorker> list_External = new ArrayList<>();

    private List<List<JoinOrderWPWorkerM.Data.TabBean>> list_tab = new ArrayList();

    List<String> list_Id = new ArrayList();

    private Activity activity;

    PopupWindow popupWindow;

    private boolean pageChange;

    private PopupYearWindowCallBack callBack;

    private int type;

    /**
     * Lazily creates the single shared instance; the method is synchronized so that concurrent
     * first calls still yield one object.
     */
    public static synchronized PopupWindowOrderPingJiaUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowOrderPingJiaUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * list_Id is replaced with a new list on each call, so setEmpty only reports workers rated in
     * this popup session. setData runs before the adapter is attached because getItemCount reads
     * list_External.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getCommonDialog(Activity context, String orderId, JoinOrderWPWorkerM.Data data, final PopupYearWindowCallBack callBack) {
        activity = context;
        this.callBack = callBack;
        list_Id = new ArrayList();
        setData(data);
        this.orderId = orderId;
        final View inflate = View.inflate(activity, R.layout.pingjia_order_dialog, null);
        final CleverRecyclerView clever = (CleverRecyclerView) inflate.findViewById(R.id.recyclerView);
        // horizontal paging
        clever.setOrientation(0);

        RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.lay_top);
        ImageView iv_Delete = (ImageView) inflate.findViewById(R.id.iv_delete);

        DensityUtil util = new DensityUtil(activity);


        mAdapter = new MyAdapter();
        clever.setAdapter(mAdapter);
        // Only one child is visible at a time, which makes each page show exactly one worker.
        clever.setVisibleChildCount(1);
        clever.setOnPageChangedListener(new CleverRecyclerView.OnPageChangedListener() {
            @Override
            public void onPageChanged(int currentPosition) {

                // Looks up the rating bar on the page that just became current and sets its rating
                // again to its own value.
                SimpleRatingBar ratingBar = (SimpleRatingBar) clever.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.orderLevel);
                ratingBar.setRating(ratingBar.getRating());

            }
        });


        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a non-null background drawable for outside touches and the back key to
        // dismiss it on older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(inflate);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        // The window resizes for the keyboard and starts with it hidden. INPUT_METHOD_NEEDED lets
        // the comment EditText inside the popup bring up the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        iv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });

    }


    /**
     * The list is cleared and refilled rather than reassigned, so the adapter keeps reading the
     * same list instance.
     */
    private void setData(JoinOrderWPWorkerM.Data data) {

        list_External.clear();


        list_External.addAll(data.getResEleWorkerInfo());

    }


    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            Logger.i("onCreateViewHolder++", "onCreateViewHolder");
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_pingjia_detail, viewGroup, false);

            ViewHolder vh = new ViewHolder(view);

            return vh;
        }


        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

            Logger.i("onBindViewHolder++", "onBindViewHolder" + position);


            // Each worker carries its own grid adapter, so tag selections stay with the worker
            // bean and not with the recycled view.
            viewHolder.gv_tab.setAdapter(list_External.get(position).getAdapter());
            viewHolder.gv_tab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int gvPositon, long id) {

                    // A tap flips the tapped tag's selected flag, and the worker's adapter then
                    // redraws the grid.
                    if (list_External.get(position).getWokerTab().get(gvPositon).isSelect()) {
                        list_External.get(position).getWokerTab().get(gvPositon).setSelect(false);

                    } else {
                        list_External.get(position).getWokerTab().get(gvPositon).setSelect(true);

                    }

                    list_External.get(position).getAdapter().notifyDataSetChanged();

                }
            });

            viewHolder.tv_Name.setText(list_External.get(position).getWorkerName());

            viewHolder.ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                    // The star value is truncated to an int and picks the tag set at index stars -
                    // 1. For example, 3.0 stars copies getWokerTotalTab().get(2) into the shown
                    // tag list. At 0 the shown list stays empty and the bar is set back to 1 star.
                    // In both cases every shown tag is then deselected, so choices never carry
                    // over between star levels.
                    int rat = (int) rating;

                    list_External.get(position).getWokerTab().clear();

                    if (rat > 0) {

                        list_External.get(position).getWokerTab().addAll(list_External.get(position).getWokerTotalTab().get(rat - 1));
                    } else {
                        viewHolder.ratingBar.setRating(1.0f);
                    }
                    for (int i = 0; i < list_External.get(position).getWokerTab().size(); i++) {
                        list_External.get(position).getWokerTab().get(i).setSelect(false);
                    }
                    list_External.get(position).getAdapter().notifyDataSetChanged();


                }
            });

            // The comment box is cleared on every bind because holders are reused across pages.
            viewHolder.et_Content.setText("");

            viewHolder.tv_Cer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The comment text is checked first and the tags second; getIds returns an
                    // empty string when no tag is selected. Only when both checks pass is pingjia
                    // called, with the truncated star count and the comma-joined tag codes.
                    if (TextUtils.isEmpty(viewHolder.et_Content.getText().toString())) {
                        CommonUtil.showToask(activity, "请先填写评价内容");
                    } else if (TextUtils.isEmpty(getIds(list_External.get(position).getWokerTab()))) {
                        CommonUtil.showToask(activity, "请选择标签");

                    } else {
                        pingjia(list_External.get(position), (int) viewHolder.ratingBar.getRating(), viewHolder.et_Content.getText().toString(), getIds(list_External.get(position).getWokerTab()), position);


                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            return list_External.size();
        }


        /**
         * Looks up every child view of one worker page once, so onBindViewHolder can reach them
         * without further searches.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            public GridView gv_tab;
            public SimpleRatingBar ratingBar;
            public PolygonImageView iv_Photo;
            public TextView tv_Name, tv_Fen, tv_Sui, tv_Cer;


            public EditText et_Content;

            public ImageView iv_1, iv_2, iv_3, iv_4, iv_5;
            public ImageView iv_Ping1, iv_Ping2, iv_Ping3, iv_Ping4, iv_Ping5;

            public ViewHolder(View view) {
                super(view);

                gv_tab = (GridView) view.findViewById(R.id.gv_tab);
                ratingBar = (SimpleRatingBar) view.findViewById(R.id.orderLevel);
                iv_Photo = (PolygonImageView) view.findViewById(R.id.ploygonImage);
                tv_Name = (TextView) view.findViewById(R.id.tv_title);
                tv_Fen = (TextView) view.findViewById(R.id.tv_fenshu);
                tv_Sui = (TextView) view.findViewById(R.id.tv_sui);
                tv_Cer = (TextView) view.findViewById(R.id.tv_cer);

                et_Content = (EditText) view.findViewById(R.id.et_pingjia);

                iv_1 = (ImageView) view.findViewById(R.id.iv_1);
                iv_2 = (ImageView) view.findViewById(R.id.iv_2);
                iv_3 = (ImageView) view.findViewById(R.id.iv_3);
                iv_4 = (ImageView) view.findViewById(R.id.iv_4);
                iv_5 = (ImageView) view.findViewById(R.id.iv_5);

                iv_Ping1 = (ImageView) view.findViewById(R.id.iv_pingjia1);
                iv_Ping2 = (ImageView) view.findViewById(R.id.iv_pingjia2);
                iv_Ping3 = (ImageView) view.findViewById(R.id.iv_pingjia3);
                iv_Ping4 = (ImageView) view.findViewById(R.id.iv_pingjia4);
                iv_Ping5 = (ImageView) view.findViewById(R.id.iv_pingjia5);
            }
        }
    }


    /**
     * Posts one worker's rating for the stored orderId. The star count is sent as text and the
     * selected tag codes as one comma-joined string.
     */
    private void pingjia(final JoinOrderWPWorkerM.Data.EleWorker externalListBean, int fen, String content, String ids, final int index) {

        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/eleWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", externalListBean.getWorkerId());
        prams.put("workerLevel", fen + "");
        prams.put("content", content);
        prams.put("evaluateStr", ids);

        InterfaceHead infeceHead = new InterfaceHead();
        // The parameter map is encoded into a JSON body together with the phone number stored
        // under the "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(activity, "tel")));
        CallServer.getRequestInstance().add(activity, 0, mRequest, new CustomHttpListener<CommonStringM>(activity, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                CommonUtil.showToask(activity, data.getResult().getMessage());

                // The bean's index is looked up before removal so the matching adapter item can be
                // reported as removed. notifyItemRangeChanged then rebinds the pages from index
                // onward, because their listeners captured positions that have now shifted down by
                // one.
                list_Id.add(externalListBean.getWorkerId());
                int removedIndex = list_External.indexOf(externalListBean);
                list_External.remove(externalListBean);
                mAdapter.notifyItemRemoved(removedIndex);
                mAdapter.notifyItemRangeChanged(index, list_External.size());
                // After the last worker is rated, the caller receives the ids of all workers rated
                // in this session and the popup closes.
                if (list_External.size() == 0) {
                    callBack.setEmpty(list_Id);
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }


    /**
     * Joins the codes of the selected tags with commas and trims the trailing comma. For example,
     * selected codes 3 and 7 build "3,7," and return "3,7". With nothing selected it returns an
     * empty string, which the submit check treats as having no tags.
     */
    private String getIds(List<JoinOrderWPWorkerM.Data.TabBean> tabList) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).isSelect()) {

                sb.append(tabList.get(i).getCode() + ",");

            }
        }
        String evaluateStr = sb.toString();
        Logger.i("ids+++", evaluateStr);
        if (evaluateStr.contains(",")) {
            evaluateStr = evaluateStr.substring(0, evaluateStr.length() - 1);
        }
        return evaluateStr;
    }


    /**
     * 回调接口
     */


    public interface PopupYearWindowCallBack {
        void doBack();

        void doWork();

        void setEmpty(List<String> idList);

        void doWork(JoinOrderWPWorkerM.Data.EleWorker externalListBean, String s, String getIds);
    }
}
