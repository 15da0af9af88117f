/*
 * Shows a bottom dialog with two lists for picking an order type from a two-level list the caller
 * passes in, with no network access. getInfoDialog stores the caller's ids and list, and setData
 * marks the current choice and fills the second list from the chosen first row before the dialog
 * is shown. Tapping rows moves the marks and updates the ids and names held by the shared
 * singleton. The confirm button passes both ids and a joined name to the callback only once a
 * second-level row is chosen.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderTypeM;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import idcard.CardInfo;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowBottomOrderTypeUtils {

    private Context activity;
    private static PopupWindowBottomOrderTypeUtils popupWindowPrivinceListUtils;
    private PopupYearWindowCallBack callBack;
    CustomCreameDialog dialog;
    private FirstDataAdapter adapter_First;
    private SecondDataAdapter adapter_Second;
    /**
     * Bus codes of the chosen rows, where an empty string means no choice. They are compared with
     * equals, so secondId must not be null when firstId is non-empty and children exist.
     */
    private String firstId = "";
    private String secondId = "";
    /**
     * Names of the chosen rows, joined with a hyphen for the callback.
     */
    private String firstName = "";
    private String secondName = "";
    private CardInfo info;
    /**
     * Replaced by the caller's list in getInfoDialog, so check flags set here change the caller's
     * own items.
     */
    private List<OrderTypeM.DataBean> list_First = new ArrayList<>();
    /**
     * Holds the children of the chosen first-level row. The second adapter shows this same list
     * object, so it is cleared and refilled rather than replaced.
     */
    private List<OrderTypeM.DataBean.ChildBusListBean> list_Second = new ArrayList<>();

    public static synchronized PopupWindowBottomOrderTypeUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowBottomOrderTypeUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    public interface PopupYearWindowCallBack {
        void doWork(String firstId, String secondId, String name);

        void doBack();
    }

    /**
     * The list must hold at least one row when firstId is empty, since setData reads index 0. A
     * new dialog and new adapters are built on every call.
     */
    public void getInfoDialog(Context activity, String firstId, String secondId, List<OrderTypeM.DataBean> list, PopupYearWindowCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.firstId = firstId;
        this.secondId = secondId;
        this.list_First = list;
        setData();
        dialog = new CustomCreameDialog(this.activity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only the dialog still held in the field clears the shared references, so a late
                // dismiss of an older dialog leaves a newer one intact.
                if (dialogInterface == dialog) {
                    PopupWindowBottomOrderTypeUtils.this.activity = null;
                    PopupWindowBottomOrderTypeUtils.this.callBack = null;
                    dialog = null;
                    adapter_First = null;
                    adapter_Second = null;
                }
            }
        });
        dialog.show();
        // Lets a tap outside the sheet dismiss it.
        dialog.setCanceledOnTouchOutside(true);
    }

    private void setData() {
        // With no stored choice, the first row is chosen and its children are shown all unchecked,
        // so a second-level row must still be picked before confirming. TextUtils.isEmpty also
        // treats a null firstId as empty.
        if (TextUtils.isEmpty(firstId)) {
            list_First.get(0).setCheck(1);
            firstId = list_First.get(0).getBusCode();
            firstName = list_First.get(0).getBusName();
            list_Second.clear();
            list_Second.addAll(list_First.get(0).getChildBusList());
            for (int i = 0; i < list_Second.size(); i++) {
                list_Second.get(i).setCheck(0);
            }
        } else {
            // With a stored choice, the row whose bus code equals firstId is checked and supplies
            // the children, and every other row is unchecked. If no row matches, the second list
            // stays empty. Children are then checked only where their bus code equals secondId,
            // which also sets secondName.
            list_Second.clear();
            for (int i = 0; i < list_First.size(); i++) {
                if (firstId.equals(list_First.get(i).getBusCode())) {
                    list_First.get(i).setCheck(1);
                    firstName = list_First.get(i).getBusName();
                    list_Second.clear();
                    list_Second.addAll(list_First.get(i).getChildBusList());
                } else {
                    list_First.get(i).setCheck(0);
                }
            }
            for (int i = 0; i < list_Second.size(); i++) {
                if (secondId.equals(list_Second.get(i).getBusCode())) {
                    list_Second.get(i).setCheck(1);
                    secondName = list_Second.get(i).getBusName();
                } else {
                    list_Second.get(i).setCheck(0);
                }
            }
        }

    }

    class CustomCreameDialog extends BottomBaseDialog<CustomCreameDialog> {


        ImageView iv_Delete;
        TextView tv_Title;
        TextView tv_Cer;
        ListView listOne;
        ListView listTwo;

        public CustomCreameDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_bottom_ordertype, null);
            iv_Delete = (ImageView) inflate.findViewById(R.id.iv_delete);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_title);
            tv_Cer = (TextView) inflate.findViewById(R.id.tv_cer);
            LinearLayout layTop = (LinearLayout) inflate.findViewById(R.id.lay_top);
            DensityUtil densityUtil = new DensityUtil(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(densityUtil.getScreenWidth(),
                    densityUtil.getScreenHeight() / 3 * 2);
            layTop.setLayoutParams(params);
            listOne = (ListView) inflate.findViewById(R.id.list_one);
            listTwo = (ListView) inflate.findViewById(R.id.list_two);
            adapter_First = new FirstDataAdapter(activity, R.layout.item_popu_first_recy1, list_First);
            listOne.setAdapter(adapter_First);
            adapter_Second = new SecondDataAdapter(activity, R.layout.item_popu_second, list_Second);
            listTwo.setAdapter(adapter_Second);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            listOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the already chosen row does nothing, which keeps the second-level
                    // choice. Any other row becomes the only checked one, its children replace the
                    // second list unchecked, and secondId is cleared, so an old child cannot be
                    // confirmed with the new parent.
                    if (!firstId.equals(list_First.get(position).getBusCode())) {
                        for (int i = 0; i < list_First.size(); i++) {
                            if (i == position) {
                                list_First.get(i).setCheck(1);
                                firstId = list_First.get(i).getBusCode();
                                firstName = list_First.get(i).getBusName();
                            } else {
                                list_First.get(i).setCheck(0);
                            }
                        }
                        adapter_First.notifyDataSetChanged();
                        list_Second.clear();
                        list_Second.addAll(list_First.get(position).getChildBusList());
                        secondId = "";
                        for (int i = 0; i < list_Second.size(); i++) {
                            list_Second.get(i).setCheck(0);
                        }
                        adapter_Second.notifyDataSetChanged();
                    }
                }
            });
            listTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a different child checks it alone and records its code and name.
                    // Tapping the checked one again does nothing.
                    if (!secondId.equals(list_Second.get(position).getBusCode())) {
                        for (int i = 0; i < list_Second.size(); i++) {
                            if (i == position) {
                                secondId = list_Second.get(i).getBusCode();
                                secondName = list_Second.get(i).getBusName();
                                list_Second.get(i).setCheck(1);
                            } else {
                                list_Second.get(i).setCheck(0);
                            }
                        }
                        adapter_Second.notifyDataSetChanged();
                    }
                }
            });
            tv_Cer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a second-level choice the dialog stays open. A toast appears only
                    // when there are children to choose from, so a parent with none gives no
                    // feedback. Otherwise the callback gets both codes and a joined name, for
                    // example A-B for parent A and child B, and then the dialog closes.
                    if (TextUtils.isEmpty(secondId)) {
                        if (list_Second.size() > 0) {
                            CommonUtil.showToask(activity, "请选择订单类型");
                        }
                    } else {
                        callBack.doWork(firstId, secondId, firstName + "-" + secondName);
                        dismiss();
                    }
                }
            });
            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }


    }


    /**
     * Shows a child's name with one of two icons, depending on whether its check flag is 1.
     */
    class SecondDataAdapter extends CommonAdapter<OrderTypeM.DataBean.ChildBusListBean> {
        public SecondDataAdapter(Context context, int layoutId, List<OrderTypeM.DataBean.ChildBusListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, OrderTypeM.DataBean.ChildBusListBean item) {
            TextView tv_Name = holder.getView(R.id.tv_name);
            tv_Name.setText(item.getBusName());
            ImageView iv_Xuan = (ImageView) holder.getView(R.id.iv_icon);
            if (item.getCheck() == 1) {
                iv_Xuan.setImageResource(R.mipmap.dui_luse);
            } else {
                iv_Xuan.setImageResource(R.mipmap.duihao_hui);
            }
        }
    }


    /**
     * Colors a first-level name with R.color.Lan when its check flag is 1 and black otherwise.
     */
    class FirstDataAdapter extends CommonAdapter<OrderTypeM.DataBean> {
        public FirstDataAdapter(Context context, int layoutId, List<OrderTypeM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, OrderTypeM.DataBean item) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(item.getBusName());
            if (item.getCheck() == 1) {
                tv_name.setTextColor(activity.getResources().getColor(R.color.Lan));
            } else {
                tv_name.setTextColor(activity.getResources().getColor(R.color.black));
            }
        }
    }
}
