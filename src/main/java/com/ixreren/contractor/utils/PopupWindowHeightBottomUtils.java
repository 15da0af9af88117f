/*
 * Shows a bottom sheet listing the caller's items for a single choice; tapping an item marks it
 * and stores its code and name, and tv_Wan sends them to the callback's doWork(String, String)
 * before closing. getInstance returns one shared object, and getPersonDialog resets the flags and
 * stored values, then builds a new dialog whose adapter wraps the caller's list. iv_Delete closes
 * the sheet without calling back.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ConstructionHeightM;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowHeightBottomUtils {
    private static PopupWindowHeightBottomUtils popupWindowPrivinceListUtils;
    CustomPersonDialog dialog;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private List<ConstructionHeightM.DataBean> list = new ArrayList<>();
    /**
     * Adapter of the latest dialog, bound to list.
     */
    HeightAdapterOrder adapter;
    /**
     * height holds the selected item's getCode() value and remark holds its getName(); both are
     * written by item taps.
     */
    String height = "";
    String remark = "";

    /**
     * Of these methods only doWork(String, String) is called in this class.
     */
    public interface PopupYearWindowCallBack {

        void doWork(int code);

        void doBack();

        void doWork(String height,String remark);
    }

    /**
     * Lazily creates the single shared instance under a class-wide lock.
     */
    public static synchronized PopupWindowHeightBottomUtils getInstance() {
        if (popupWindowPrivinceListUtils == null)
            popupWindowPrivinceListUtils = new PopupWindowHeightBottomUtils();
        return popupWindowPrivinceListUtils;
    }

    /**
     * Keeps the caller's list itself and resets its check flags to 0 on the caller's objects.
     * height and remark are reset to empty, so only a tap in this dialog sets them.
     */
    public void getPersonDialog(Context context, List<ConstructionHeightM.DataBean> listStatus, PopupYearWindowCallBack callBackorder) {
        this.activity = context;
        this.list = listStatus;
        this.callBack = callBackorder;
        height = "";
        remark = "";
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);

        }
        // Each call makes a new dialog; an earlier one is not closed here.
        dialog = new CustomPersonDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    class CustomPersonDialog extends BottomBaseDialog<CustomPersonDialog> {
        LinearLayout lay_Top;
        RecyclerView recyclerView;
        ImageView iv_Delete;
        TextView tv_Wan;


        public CustomPersonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_height_edit, null);
            lay_Top = (LinearLayout) inflate.findViewById(R.id.lay_top);
            iv_Delete = (ImageView) inflate.findViewById(R.id.iv_delete);
            tv_Wan = (TextView) inflate.findViewById(R.id.tv_wan);
            DensityUtil util = new DensityUtil(activity);
            // The sheet content takes half the screen height, for example 960 pixels on a
            // 1920-pixel screen.
            LinearLayout.LayoutParams layPrames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, util.getScreenHeight() / 2);
            lay_Top.setLayoutParams(layPrames);
            recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(gridLayoutManager);
            // The adapter wraps the caller's list object, so check changes are visible to the
            // caller.
            adapter = new HeightAdapterOrder(activity, R.layout.item_popu_shangjia_recy2, list);
            recyclerView.setAdapter(adapter);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing here leaves height and remark as they are; the next getPersonDialog
                    // resets them.
                    dismiss();
                }
            });
            tv_Wan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the code and name of the item tapped in this dialog, or empty
                    // strings if nothing was tapped.
                    callBack.doWork(height,remark);
                    dismiss();
                }
            });
        }
    }

    class HeightAdapterOrder extends CommonAdapter<ConstructionHeightM.DataBean> {
        public HeightAdapterOrder(Context context, int layoutId, List<ConstructionHeightM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final ConstructionHeightM.DataBean item) {
            TextView tv_Name = (TextView) holder.getView(R.id.popu_recy2_tv_name);
            tv_Name.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: the first element equal to the tapped item, found by indexOf,
                    // gets check 1 and its code and name are stored, while every other element
                    // gets 0. Tapping the second of three items gives checks 0, 1, 0.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.indexOf(item) == i) {
                            list.get(i).setCheck(1);
                            height=list.get(i).getCode();
                            remark=list.get(i).getName();
                        } else {
                            list.get(i).setCheck(0);
                        }
                    }
                    // Redraws all rows so the previous choice loses its highlight.
                    notifyDataSetChanged();
                }
            });
            // The colour is set on each bind because row views are recycled: Lan for the chosen
            // item, black otherwise.
            if (item.getCheck() == 1) {
                tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
            } else {
                tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }

}
