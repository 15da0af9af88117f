/*
 * Shows a bottom dialog that lists people in a four-column grid, where the user can mark people
 * and remove them. getPersonDialog keeps the caller's list, clears every check flag and the
 * selection, then shows the dialog. The adapter's setYiChuList callback rebuilds list_Xuan from
 * the checked entries and updates the count label. The remove text deletes those entries and
 * passes the list back through changeData. The list is the caller's own object, not a copy, so a
 * removal changes it directly.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.PeopleAdapter;
import com.ixreren.contractor.model.PeopleDataM;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowPersonBottomUtils {

    private static PopupWindowPersonBottomUtils popupWindowPrivinceListUtils;
    private Context activity;
    PeopleAdapter adapter;
    private PopupYearWindowCallBack callBack;
    CustomPersonDialog dialog;
    TextView tv_Number;

    /**
     * Lazily creates the one shared instance; synchronized so two first callers cannot each create
     * one.
     */
    public static synchronized PopupWindowPersonBottomUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowPersonBottomUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * After getPersonDialog this field holds the caller's list reference. list_Xuan holds the
     * currently checked entries, and it is emptied on each showing and after each removal.
     */
    private List<PeopleDataM> list = new ArrayList<>();
    private List<PeopleDataM> list_Xuan = new ArrayList<>();

    /**
     * Resets the check flag on every entry so each showing starts with nothing selected. This
     * changes the caller's objects, and list_Xuan is cleared to match.
     */
    public void getPersonDialog(Context context, List<PeopleDataM> list, PopupYearWindowCallBack callBack) {
        this.activity = context;
        this.list = list;
        this.callBack = callBack;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }
        list_Xuan.clear();
        dialog = new CustomPersonDialog(activity);
        dialog.show();

        // A touch outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 各种接口
     */
    public interface PopupYearWindowCallBack {
        void doWork(int pos);

        void doBack();

        void changeData(List<PeopleDataM> list);
    }


    class CustomPersonDialog extends BottomBaseDialog<CustomPersonDialog> {

        LinearLayout lay_Top;
        TextView tv_Cancel;
        TextView tv_YiChu;
        RecyclerView recyclerView;

        public CustomPersonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_person_edit, null);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            tv_YiChu = (TextView) inflate.findViewById(R.id.tv_yichu);
            tv_Number = (TextView) inflate.findViewById(R.id.tv_number);
            lay_Top = (LinearLayout) inflate.findViewById(R.id.lay_top);

            // Sets the grid area's height to the screen height minus 115 dp. For example, a
            // 1920-pixel screen at density 3 gives 1920 - 345 = 1575.
            DensityUtil densityUtil = new DensityUtil(activity);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, densityUtil.getScreenHeight() - CommonUtil.dip2px(activity, 115));
            lay_Top.setLayoutParams(params);

            recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            // Four columns per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new PeopleAdapter(activity, R.layout.item_tuijian_products, list, 1, new PeopleAdapter.PeopleAdapterListener() {
                // setList and setNumber do nothing here; only setYiChuList reacts to selection
                // changes.
                @Override
                public void setList(List<PeopleDataM> list) {

                }

                @Override
                public void setYiChuList(List<PeopleDataM> list) {
                    // Rebuilds the selection from scratch on every callback, so list_Xuan always
                    // matches the check flags in the list it is given. The label then shows the
                    // count.
                    list_Xuan.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCheck() == 1) {
                            list_Xuan.add(list.get(i));
                        }
                    }
                    tv_Number.setText("选中：" + list_Xuan.size() + "人");
                }

                @Override
                public void setNumber(List<PeopleDataM> list) {
                }
            });

            recyclerView.setAdapter(adapter);


            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            tv_YiChu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing selected, only a toast is shown and the list is left unchanged.
                    if (list_Xuan.size() == 0) {
                        CommonUtil.showToask(activity, "请先选择要移除的对象");
                    } else {
                        // Removes every entry equal to a selected one, using PeopleDataM's equals
                        // through List.removeAll. The adapter is refreshed and the shorter list is
                        // passed to changeData, and the dialog stays open.
                        list.removeAll(list_Xuan);
                        list_Xuan.clear();
                        adapter.notifyDataSetChanged();
                        callBack.changeData(list);
                    }

                }
            });

        }
    }

}
