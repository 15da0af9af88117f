/*
 * Shows a full-screen popup with two lists for picking a merchant type from a two-level tree
 * loaded from the server, and keeps the result in a shared singleton. getCommonPopuWindow shows
 * the popup and calls getFirst, which posts a request and fills the first list. Tapping a non-leaf
 * row calls getSecond with that row's id to fill the second list. Tapping a leaf in the first
 * list, or any row in the second, stores its id in typeId, calls the callback's doWork and
 * dismisses, so callers read getTypeId from inside doWork. The chosen ids outlive each popup, so
 * reopening marks the previous choice again.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.DialogInterface;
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

/**
 * 商家性质popuwindow
 */
public class PopupWindowAreaSecondUtils {

    /**
     * Context of the current popup. It is cleared on dismiss together with the callback, views and
     * adapters, while the lists and ids below stay.
     */
    private Context activity;
    private static PopupWindowAreaSecondUtils popupWindowPrivinceListUtils;
    private PopupYearWindowCallBack callBack;
    PopupWindow popupWindow;
    private SimpleCustomPop mQuickCustomPopup;
    private FirstDataAdapter adapter_First;
    private SecondDataAdapter adapter_Second;
    /**
     * Result read through getTypeId: the id of the last leaf or second-level row tapped. It starts
     * at -1, the same id the prepended all row carries, so picking that row gives the same value
     * as picking nothing.
     */
    private int typeId = -1;
    /**
     * Id of the last first-level row tapped. 0 means none yet, which makes getFirst check the all
     * row at index 0.
     */
    private int firstId;
    /**
     * Id of the last second-level row tapped, used by getSecond to mark it again. It is set to 0
     * when a first-level leaf is chosen.
     */
    private int secondId;
    private List<SJFisrtM.FirstData> list_First = new ArrayList<>();
    private List<SJSecondM.SJSecondData> list_Second = new ArrayList<>();
    private ListView listFirst;
    private ListView listSecond;

    /**
     * Lazily creates the one shared instance. The method is synchronized, so concurrent first
     * calls cannot build two.
     */
    public static synchronized PopupWindowAreaSecondUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowAreaSecondUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    public int getTypeId() {
        return typeId;
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();
    }

    /**
     * Each call builds a new popup bound to the given context and callback, shows it, then starts
     * loading the first list.
     */
    public void getCommonPopuWindow(Context activity, View view, PopupYearWindowCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        mQuickCustomPopup = new SimpleCustomPop(this.activity);
        mQuickCustomPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only the popup still held in mQuickCustomPopup clears the shared fields, so a
                // late dismiss of an earlier popup cannot wipe the views and callback of one shown
                // after it.
                if (dialog == mQuickCustomPopup) {
                    PopupWindowAreaSecondUtils.this.activity = null;
                    PopupWindowAreaSecondUtils.this.callBack = null;
                    mQuickCustomPopup = null;
                    listFirst = null;
                    listSecond = null;
                    adapter_First = null;
                    adapter_Second = null;
                }
            }
        });
        mQuickCustomPopup
                .offset(0, 0)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideTopExit())
                .dimEnabled(false)
                .show();
        // Requested after show, so the list views assigned in onCreatePopupView exist when the
        // response arrives.
        getFirst();
    }


    class SimpleCustomPop extends BasePopup<SimpleCustomPop> {
        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            // Sizes the top container to the full screen width and height through DensityUtil, and
            // keeps references to both lists for the loaders and click handlers.
            View inflate = View.inflate(mContext, R.layout.lay_popu_area, null);
            LinearLayout layTop = (LinearLayout) inflate.findViewById(R.id.lay_top);
            DensityUtil densityUtil = new DensityUtil(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(densityUtil.getScreenWidth(),
                    densityUtil.getScreenHeight());
            layTop.setLayoutParams(params);
            listFirst = (ListView) inflate.findViewById(R.id.rlv_out_popu_first);
            listSecond = (ListView) inflate.findViewById(R.id.rlv_out_popu);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Marks only the tapped row as checked and records its id. A leaf ends the choice:
            // typeId takes the row's id, the second-level choice resets to 0, the callback runs
            // and the popup closes. A non-leaf keeps the popup open and loads its children,
            // leaving typeId unchanged until a child is tapped.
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
                        typeId = list_First.get(position).getId();
                        secondId = 0;
                        if (callBack != null) {
                            callBack.doWork();
                        }
                        mQuickCustomPopup.dismiss();
                    } else {
                        getSecond(list_First.get(position).getId());
                    }

                }
            });
            // Any second-level row is final. It is marked checked alone, its id becomes both
            // secondId and typeId, and the callback runs before the popup closes.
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
                    typeId = list_Second.get(position).getId();
                    if (callBack != null) {
                        callBack.doWork();
                    }
                    mQuickCustomPopup.dismiss();
                }
            });
        }


    }


    private void getFirst() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.shangjia_first, Const.POST);
        CallServer.getRequestInstance().add(activity, 0, mRequest, new CustomHttpListener<SJFisrtM>(activity, true,
                SJFisrtM.class) {

            @Override
            public void doWork(SJFisrtM bean, String msg) {
                // The views are nulled when the popup is dismissed, so a response that arrives
                // afterwards is dropped without touching the lists.
                if (listFirst == null) {
                    return;
                }
                // Replaces the shared list with the server data, then puts the all row in front,
                // so every server row moves down one position.
                list_First.clear();
                list_First.addAll(bean.getData());
                // Prepend an "all" entry that acts as a leaf
                SJFisrtM.FirstData item = new SJFisrtM.FirstData();
                item.setCheck(0);
                item.setId(-1);
                item.setIsLeaf(1);
                item.setParentId(0);
                item.setName("全部");
                list_First.add(0, item);
                // Restores an earlier choice: the row whose id equals firstId is checked and its
                // children are requested again. For example, after tapping a non-leaf with id 7
                // and reopening, row id 7 is checked and getSecond(7) runs. If no row matches, no
                // row is checked.
                if (firstId != 0) {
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
                // A new adapter is set on every response instead of notifying the old one.
                adapter_First = new FirstDataAdapter(activity, R.layout.item_popu_shangjia_recy1, list_First);
                listFirst.setAdapter(adapter_First);
            }

            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
                if (jo != null) {
                    try {
                        jo.getInt("msgcode");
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
     * Posts parentId to the second-level endpoint. Each response replaces the second list's
     * contents.
     */
    private void getSecond(int id) {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.shangjia_second, Const.POST);
        mRequest.add("parentId", id);
        CallServer.getRequestInstance().add(activity, 0, mRequest, new CustomHttpListener<SJSecondM>(activity, true,
                SJSecondM.class) {

            @Override
            public void doWork(SJSecondM bean, String msg) {
                if (listSecond == null) {
                    return;
                }
                list_Second.clear();
                list_Second.addAll(bean.getData());
                // Marks the row matching the stored secondId. For example, reopening after picking
                // child 12 checks row id 12 if the server returns it. With 0, no row is marked
                // here.
                if (secondId != 0) {
                    for (int i = 0; i < list_Second.size(); i++) {
                        if (list_Second.get(i).getId() == secondId) {
                            list_Second.get(i).setCheck(1);
                            break;
                        }
                    }
                }
                adapter_Second = new SecondDataAdapter(activity, R.layout.item_popu_shangjia_recy2, list_Second);
                listSecond.setAdapter(adapter_Second);
            }

            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
                if (jo != null) {
                    try {
                        jo.getInt("msgcode");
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
     * Shows a row's name, colored R.color.Lan when its check flag is 1 and R.color.Font_2
     * otherwise, using the popup's current context.
     */
    class SecondDataAdapter extends CommonAdapter<SJSecondM.SJSecondData> {
        public SecondDataAdapter(Context context, int layoutId, List<SJSecondM.SJSecondData> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, SJSecondM.SJSecondData item) {
            TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
            tv_Name.setText(item.getName());
            if (item.getCheck() == 1) {
                tv_Name.setTextColor(activity.getResources().getColor(R.color.Lan));
            } else {
                tv_Name.setTextColor(activity.getResources().getColor(R.color.Font_2));
            }
        }
    }


    /**
     * Applies the same coloring as the second list to first-level rows.
     */
    class FirstDataAdapter extends CommonAdapter<SJFisrtM.FirstData> {
        public FirstDataAdapter(Context context, int layoutId, List<SJFisrtM.FirstData> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, SJFisrtM.FirstData item) {
            TextView tv_name = (TextView) holder.getView(R.id.popu_recy1_tv_name);
            tv_name.setText(item.getName());
            if (item.getCheck() == 1) {
                tv_name.setTextColor(activity.getResources().getColor(R.color.Lan));
            } else {
                tv_name.setTextColor(activity.getResources().getColor(R.color.Font_2));
            }
        }
    }


}
