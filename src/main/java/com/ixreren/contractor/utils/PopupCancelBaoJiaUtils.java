/*
 * Shows a centered dialog, 80% of the screen wide with a rounded white background, that lists
 * cancellation reasons in a grid plus a text field for the reason coded "99". The caller's list is
 * held by reference, and each reason's select flag is changed in place. Tapping a reason selects
 * only that one and shows the text field only for code "99". Confirm passes the first selected
 * reason's name, or the typed text for "99", together with its code to doWork(zhiZe, dutyId). When
 * nothing usable is chosen it shows a toast and stays open. When the current dialog is dismissed,
 * the shared instance drops its dialog, context and callback.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.content.DialogInterface;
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
import com.ixreren.contractor.model.CancelReasonModel;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PopupCancelBaoJiaUtils {

    private static PopupCancelBaoJiaUtils popupCancelBaoJiaUtils;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private String title, code;
    private int index,type;

    CustomCommonDialog dialog;

    private  List<CancelReasonModel.ReasonBean>  list = new ArrayList<>();

    public static synchronized PopupCancelBaoJiaUtils getInstance() {
        if (popupCancelBaoJiaUtils == null) {
            popupCancelBaoJiaUtils = new PopupCancelBaoJiaUtils();
        }
        return popupCancelBaoJiaUtils;
    }

    public void getCommonDialog(Context context, List<CancelReasonModel.ReasonBean> liste,PopupYearWindowCallBack callBack) {
        activity = context;
        this.callBack = callBack;
        // The caller's list is used as is, so select flags left over from an earlier showing are
        // still set.
        this.list = liste;
        dialog = new CustomCommonDialog(activity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clears state only if the dismissed dialog is still the current one, so that
                // closing an older dialog does not wipe the fields of a newer one.
                if (dialog == d) {
                    dialog = null;
                    activity = null;
                    PopupCancelBaoJiaUtils.this.callBack = null;
                }
            }
        });
        dialog.widthScale(0.80f);//宽度为屏幕的80%
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {

        TextView tv_Cancel,tv_Certain,tv_Title;
        EditText et_QiTa;
        GridAdapter adapter;

        GridView gv;

        public CustomCommonDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.cancel_bao_jia_dialog, null);
            // White fill with a 5dp corner radius, converted to pixels by the dialog.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            et_QiTa = (EditText) inflate.findViewById(R.id.et_qita);
            tv_Certain = (TextView) inflate.findViewById(R.id.tv_tuichuqueding);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_tuichuquxiao);
            gv = (GridView) inflate.findViewById(R.id.gridView);
            adapter = new GridAdapter();
            gv.setAdapter(adapter);

            return inflate;
        }

        @Override
        public void setUiBeforShow() {

            tv_Certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Takes the first selected reason and stops. Selecting "99" with the field
                    // left blank keeps zhiZe empty. Typing "late" under "99" gives ("late", "99").
                    String zhiZe = "";
                    String dutyId = "";
                    for(int i=0;i<list.size();i++){
                        if(list.get(i).isSelect()){
                            if(list.get(i).getCode().equals("99")){
                                if(!TextUtils.isEmpty(et_QiTa.getText().toString())){
                                    zhiZe = et_QiTa.getText().toString();
                                    dutyId = list.get(i).getCode();
                                }
                            }else {
                                zhiZe = list.get(i).getName();
                                dutyId = list.get(i).getCode();
                            }
                            break;
                        }
                    }
                    // Returning here skips dismiss, so the user can still pick or type a reason.
                    if (TextUtils.isEmpty(zhiZe)) {
                        ToastUtil.show(activity, "尚未选择/填写撤消原因");
                        return;
                    } else {
                        callBack.doWork(zhiZe,dutyId);

                    }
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

        class GridAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int i) {
                return list.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup viewGroup) {
                // Rows are reused, so the text, click handler and mark are set again for the
                // current position on every call.
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_connected_service, null);
                }
                TextView tv_Service = (TextView) convertView.findViewById(R.id.tv_content);
                ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
                LinearLayout lay_Top = (LinearLayout) convertView.findViewById(R.id.lay_top);

                tv_Service.setText(list.get(position).getName());

                lay_Top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single selection: only the tapped position becomes selected, and the
                        // text field is shown only when that reason's code is "99".
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                list.get(i).setSelect(true);
                                if(list.get(i).getCode().equals("99")){
                                    et_QiTa.setVisibility(View.VISIBLE);
                                }else {
                                    et_QiTa.setVisibility(View.GONE);
                                }
                            } else {
                                list.get(i).setSelect(false);
                            }
                        }
                        // Redraws the whole grid because the previously selected row also changes
                        // its mark.
                        adapter.notifyDataSetChanged();
                    }
                });

                if (list.get(position).isSelect()) {
                    iv.setImageResource(R.mipmap.choice_pred);
                } else {
                    iv.setImageResource(R.mipmap.choice_nod);
                }

                return convertView;
            }
        }
    }

    /**
     * Only the two-argument doWork is called here, with the reason text and its code.
     */
    public interface PopupYearWindowCallBack {

        void doWork(String zhiZe,String dutyId);

        void doWork();

        void doBack();
    }
}
