/*
 * Shows a single-choice dialog that lists duty items in a grid, plus an "other" row with a
 * free-text field, and reports the chosen name and code through a callback. getCommonDialog stores
 * the context, list, code and callback on the shared singleton, pre-checks the matching item and
 * shows a CustomCommonDialog. That dialog builds the GridAdapter in onCreateView and wires its
 * buttons in setUiBeforShow. Item taps and the other row both change the check flags on the
 * caller's list objects and the outer isQiTa and code fields, and the confirm button reads them
 * back.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.DutyListM;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PopupZhiConnectedMobileUtils {

    private Context activity;
    //设置单例类
    private static PopupZhiConnectedMobileUtils popupWindowPrivinceListUtils;
    /**
     * Replaced by the list passed to getCommonDialog; the adapter reads this field directly, so
     * item changes show after notifyDataSetChanged.
     */
    private List<DutyListM.DataBean> list = new ArrayList<>();
    private PopupYearWindowCallBack callBack;
    GridAdapter adapter;
    CustomCommonDialog dialog;
    private String title;
    private int index;
    /**
     * Holds the passed selection code. An item tap sets it to "99", and getView also draws as
     * checked any item whose code equals it.
     */
    private String code;
    private int type;
    EditText et_QiTa;
    ImageView iv_QiTa;
    /**
     * True while the other option is active; confirm uses the typed text only when this is true
     * and no item is checked.
     */
    boolean isQiTa = true;

    /**
     * Lazily creates one shared instance under the class lock, so every caller shares the fields
     * below and each new dialog overwrites them.
     */
    public static synchronized PopupZhiConnectedMobileUtils getInstance() {
        if (null == popupWindowPrivinceListUtils) {
            popupWindowPrivinceListUtils = new PopupZhiConnectedMobileUtils();
        }
        return popupWindowPrivinceListUtils;
    }


    /**
     * Every item must have a non-null code, since equals is called on it. For example, with codes
     * "1","2" and code "2", item two gets check 1 and item one gets 0.
     */
    public void getCommonDialog(Context activity, List<DutyListM.DataBean> list, String code, PopupYearWindowCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.list = list;
        this.code = code;
        // Clears every flag so no earlier selection carries over, then marks the item whose code
        // equals the passed code.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(list.get(i).getCode().equals(code) ? 1 : 0);
        }
        // A new dialog is built on every call; the width is set to 80% of the screen before show.
        dialog = new CustomCommonDialog(activity);
        dialog.widthScale(0.8f);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);// 设置点击窗体外可关闭
    }


    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {
    
        LinearLayout lay_QiTa;
        TextView tv_Certain;
        TextView tv_Cancel;
        GridView gv;
    
        public CustomCommonDialog(Context context) {
            super(context);
        }
    
        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.connected_mobile_zhiwei_dialog, null);
            // Gives the inflated view a white background with 5dp rounded corners.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            lay_QiTa = (LinearLayout) inflate.findViewById(R.id.lay_qita);
            iv_QiTa = (ImageView) inflate.findViewById(R.id.iv_check);
            et_QiTa = (EditText) inflate.findViewById(R.id.et_zhiwei);
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_tuichuqueding);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_tuichuquxiao);
            gv = (GridView) inflate.findViewById(R.id.gridView);
    
            // Assigned to the outer adapter field so the other-row click can refresh the grid.
            adapter = new GridAdapter();
            gv.setAdapter(adapter);

            return inflate;
        }
    
        @Override
        public void setUiBeforShow() {
            // With a non-empty code that equals no item's code, the other-option icon is shown
            // checked.
            if (!TextUtils.isEmpty(code)) {
                boolean matched = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCode().equals(code)) {
                        matched = true;
                    }
                }
                if (!matched) {
                    iv_QiTa.setImageResource(R.mipmap.dui_luse);
                }
            }
            // Choosing other clears every item's check, marks the other icon and makes the text
            // field editable again.
            lay_QiTa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_QiTa.setImageResource(R.mipmap.dui_luse);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(0);
                    }
                    adapter.notifyDataSetChanged();
                    isQiTa = true;
                    et_QiTa.setFocusable(true);
                    et_QiTa.setFocusableInTouchMode(true);
                }
            });
            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If nothing is checked and other is inactive, both values stay empty and the
                    // callback still gets ("", "").
                    String zhiZe = "";
                    String dutyId = "";
                    boolean found = false;

                    // Only the first item with check 1 is reported. If none is checked and the
                    // other option is chosen, the typed text is reported with an empty id.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCheck() == 1) {
                            zhiZe = list.get(i).getName();
                            dutyId = list.get(i).getCode();
                            found = true;
                            break;
                        }
                    }
                    if (!found && isQiTa) {
                        zhiZe = et_QiTa.getText().toString();
                    }

                    callBack.doWork(zhiZe, dutyId);
                    // Closes the dialog only after the callback has run.
                    dismiss();
                }
            });
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
    
    /**
     * Has no data of its own; count, items and flags all come from the outer list.
     */
    class GridAdapter extends BaseAdapter {
    
        public GridAdapter() {
        }
    
        @Override
        public int getCount() {
            return list.size();
        }
    
        @Override
        public Object getItem(int pos) {
            return list.get(pos);
        }
    
        @Override
        public long getItemId(int pos) {
            return pos;
        }
    
        @Override
        public View getView(final int pos, View convertView, ViewGroup viewGroup) {
            // A recycled view keeps its old listener and icon, so both are set again below for the
            // current position.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_connected_service, null);
            }
    
            final   TextView tv_Service = (TextView) convertView.findViewById(R.id.tv_content);
            final    ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
            LinearLayout lay_Top = (LinearLayout) convertView.findViewById(R.id.lay_top);
    
    
    
            tv_Service.setText(list.get(pos).getName());
            // Captures pos, so the listener always acts on the row this view now shows.
            lay_Top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An item tap clears and locks the other text field and unmarks its icon, so
                    // confirm reports the item instead.
                    et_QiTa.setText("");
                    iv_QiTa.setImageResource(R.color.White);
                    code = "99";
                    isQiTa = false;
                    et_QiTa.setFocusable(false);
                    et_QiTa.setFocusableInTouchMode(false);
                    // Keeps single selection: exactly the tapped index gets check 1.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == pos) {
                            list.get(i).setCheck(1);
                        } else {
                            list.get(i).setCheck(0);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            // A checked flag wins; otherwise a code equal to the outer code also shows the tick.
            if (list.get(pos).getCheck() == 1) {
                iv.setImageResource(R.mipmap.dui_luse);
            } else if(list.get(pos).getCode().equals(code)){
                iv.setImageResource(R.mipmap.dui_luse);
            }else{
                iv.setImageResource(R.color.White);
            }
    
    
            return convertView;
        }
    }

    

    /**
     * Only the two-argument doWork is called in this file, with the name first and the code
     * second.
     */
    public interface PopupYearWindowCallBack {
        void doWork(String companyName, String companyId);

        void doWork();

        void doBack();
    }

}
