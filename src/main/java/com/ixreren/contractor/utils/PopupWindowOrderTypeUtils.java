/*
 * Shows a two-level category picker as a drop-down popup and reports the chosen category id. A
 * call to getCommonPopuWindow shows the popup and starts getFirst. getFirst fills the first list,
 * adds an "all" row at the top and highlights the earlier first-level choice. Tapping a
 * first-level row that is not a leaf calls getSecond, which loads that row's children into the
 * second list. Tapping a leaf row or a child closes the popup, stores the id in typeId and calls
 * the callback's doWork. One shared instance keeps firstId and secondId between showings, so a
 * reopened popup highlights the last choice again.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.SJFisrtM;
import com.ixreren.contractor.model.SJSecondM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupWindowOrderTypeUtils {

    private static PopupWindowOrderTypeUtils popupWindowPrivinceListUtils;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private SimpleCustomPop mQuickCustomPopup;
    PopupWindow popupWindow;

    /**
     * Id of the last confirmed choice, from a leaf first-level row or a second-level row. It
     * starts at -1, the same id the synthetic "all" row uses.
     */
    private int typeId = -1;
    private ListView listFirst;
    private ListView listSecond;


    private FirstDataAdapter adapter_First;
    private SecondDataAdapter adapter_Second;
    /**
     * Id of the last tapped first-level row. 0 means nothing has been tapped yet, and getFirst
     * then highlights the "all" row instead.
     */
    private int firstId;
    /**
     * Id of the last tapped second-level row. It is reset to 0 when a leaf first-level row is
     * chosen, so a later second list highlights nothing.
     */
    private int secondId;


    /**
     * Lazily creates the one shared instance; synchronized so two first callers cannot each create
     * one. State set by earlier showings stays on this instance.
     */
    public static synchronized PopupWindowOrderTypeUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowOrderTypeUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * Backing lists for the two ListViews. Network responses and click handlers change them in
     * place, and each adapter is built over these same list objects.
     */
    private List<SJFisrtM.FirstData> list_First = new ArrayList<>();
    private List<SJSecondM.SJSecondData> list_Second = new ArrayList<>();

    /**
     * Stores the context and callback on the shared instance and builds a new popup on each call.
     * The popup is shown with no dimming, then getFirst is started; its response writes into
     * listFirst, which the popup view assigns.
     */
    public void getCommonPopuWindow(Context context, View view, PopupYearWindowCallBack callBack) {
        this.activity = context;
        this.callBack = callBack;

        mQuickCustomPopup = new SimpleCustomPop(activity);


        mQuickCustomPopup
                .offset(0, 0)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideTopExit())
                .dimEnabled(false)
                .show();

        getFirst();


    }


    /**
     * 各种回调接口
     */
    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();

    }


    /**
     * Popup body. It creates both ListViews and wires their taps to the selection state kept in
     * the outer instance.
     */
    class SimpleCustomPop extends BasePopup<SimpleCustomPop> {

        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.lay_popu_area, null);
            LinearLayout layTop = (LinearLayout) inflate.findViewById(R.id.lay_top);
            // Sizes the top layout to the screen width and height that DensityUtil reports.
            DensityUtil densityUtil = new DensityUtil(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    densityUtil.getScreenWidth(), densityUtil.getScreenHeight());
            layTop.setLayoutParams(params);
            listFirst = (ListView) inflate.findViewById(R.id.rlv_out_popu_first);
            listSecond = (ListView) inflate.findViewById(R.id.rlv_out_popu);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {

            // Records firstId and sets check to 1 on the tapped row and 0 on every other row, so
            // exactly one row is highlighted after the refresh. Example: tapping the "all" row (id
            // -1, leaf) sets firstId and typeId to -1, clears secondId and closes the popup.
            // Tapping a non-leaf row keeps the popup open and loads its children.
            listFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    firstId = list_First.get(position).getId();
                    for (int i = 0; i < list_First.size(); i++) {
                        if (i == position) {
                            list_First.get(i).setCheck(1);
                        } else {
                            list_First.get(i).setCheck(0);
                        }
                    }
                    adapter_First.notifyDataSetChanged();
                    if (list_First.get(position).getIsLeaf() == 1) {
                        mQuickCustomPopup.dismiss();
                        typeId = list_First.get(position).getId();
                        secondId = 0;
                        callBack.doWork();

                    } else {
                        getSecond(list_First.get(position).getId());
                    }
                }
            });

            // Marks only the tapped child as checked, then closes the popup and reports the
            // child's id through typeId. firstId keeps the parent's id for the next showing.
            listSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    secondId = list_Second.get(position).getId();
                    for (int i = 0; i < list_Second.size(); i++) {
                        if (i == position) {
                            list_Second.get(i).setCheck(1);
                        } else {
                            list_Second.get(i).setCheck(0);
                        }
                    }
                    adapter_Second.notifyDataSetChanged();
                    mQuickCustomPopup.dismiss();
                    typeId = list_Second.get(position).getId();
                    callBack.doWork();

                }
            });

        }
    }


    /**
     * Requests the first-level categories with Const.POST and no parameters.
     */
    private void getFirst() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.shangjia_first, Const.POST);
        CallServer.getRequestInstance().add(activity, 0, mRequest, new CustomHttpListener<SJFisrtM>(activity, true, SJFisrtM.class) {
            @Override
            public void doWork(SJFisrtM result, String jsonStr) {
                // Replaces the whole list with the server data. It then inserts the synthetic
                // "all" row at index 0 (id -1, leaf, parent 0), so every server row sits one
                // position lower in the ListView.
                list_First.clear();
                list_First.addAll(result.getData());
                SJFisrtM.FirstData firstData = new SJFisrtM.FirstData();
                firstData.setCheck(0);
                firstData.setId(-1);
                firstData.setIsLeaf(1);
                firstData.setParentId(0);
                firstData.setName("全部");
                list_First.add(0, firstData);

                // Restores the earlier choice. The first row whose id equals firstId is checked
                // and its children are requested. If no row matches, no row is checked. With no
                // earlier choice, the "all" row is checked.
                if ((firstId != 0)) {
                    for (int i = 0; i < list_First.size(); i++) {
                        if (list_First.get(i).getId() == firstId) {
                            list_First.get(i).setCheck(1);
                            getSecond(list_First.get(i).getId());
                            break;
                        }
                    }
                } else {
                    list_First.get(0).setCheck(1);
                }
                // A fresh adapter is set on each response, so the ListView shows the rebuilt list
                // with its new check flags.
                adapter_First = new FirstDataAdapter(activity, R.layout.item_popu_shangjia_recy1, list_First);

                listFirst.setAdapter(adapter_First);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isFromCache) {
                super.onFinally(jsonObject, isFromCache);
                if (jsonObject != null) {
                    try {
                        int msgCode = jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }

    /**
     * Requests the children of the given parent id, sent as the parentId parameter.
     */
    private void getSecond(int id) {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.shangjia_second, Const.POST);
        mRequest.add("parentId", id);
        CallServer.getRequestInstance().add(activity, 0, mRequest, new CustomHttpListener<SJSecondM>(activity, true, SJSecondM.class) {
            @Override
            public void doWork(SJSecondM result, String jsonStr) {
                list_Second.clear();
                list_Second.addAll(result.getData());

                // Highlights the first child whose id equals secondId when it is non-zero. Because
                // secondId persists on the shared instance, a child of another parent with the
                // same id would also be highlighted.
                if ((secondId != 0)) {
                    for (int i = 0; i < list_Second.size(); i++) {
                        if (list_Second.get(i).getId() == secondId) {
                            list_Second.get(i).setCheck(1);
                            break;
                        }
                    }
                }
                // Replaces the second ListView's adapter with one built over the refilled list.
                adapter_Second = new SecondDataAdapter(activity, R.layout.item_popu_shangjia_recy2, list_Second);
                listSecond.setAdapter(adapter_Second);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isFromCache) {
                super.onFinally(jsonObject, isFromCache);
                if (jsonObject != null) {
                    try {
                        int msgCode = jsonObject.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }


    /**
     * Shows each first-level row's name in the Lan colour when check is 1 and in Font_2 otherwise.
     * The click handlers call notifyDataSetChanged after changing the flags so these colours
     * update.
     */
    class FirstDataAdapter extends CommonAdapter<SJFisrtM.FirstData> {
        public FirstDataAdapter(Context context, int layoutId, List<SJFisrtM.FirstData> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, SJFisrtM.FirstData firstData) {
            TextView tv_name = holder.getView(R.id.popu_recy1_tv_name);
            tv_name.setText(firstData.getName());

            if (firstData.getCheck()==1){
                tv_name.setTextColor(activity.getResources().getColor(R.color.Lan));
            }else {
                tv_name.setTextColor(activity.getResources().getColor(R.color.Font_2));
            }

        }
    }


    /**
     * Applies the same name and colour rule to second-level rows: Lan when check is 1, Font_2
     * otherwise.
     */
    class SecondDataAdapter extends CommonAdapter<SJSecondM.SJSecondData> {
        public SecondDataAdapter(Context context, int layoutId, List<SJSecondM.SJSecondData> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, SJSecondM.SJSecondData secondData) {
            TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
            tv_Name.setText(secondData.getName());

            if (secondData.getCheck() == 1) {
                tv_Name.setTextColor(activity.getResources().getColor(R.color.Lan));
            } else {
                tv_Name.setTextColor(activity.getResources().getColor(R.color.Font_2));
            }
        }
    }


}
