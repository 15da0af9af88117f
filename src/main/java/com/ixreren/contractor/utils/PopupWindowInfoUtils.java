/*
 * Shows one dialog at a time for checking a scanned ID-card side. getInfoDialog stores the card,
 * side, image path and callback in the singleton's fields, then creates and shows the inner
 * dialog, which reads those fields to pick the front or back section and fill the edit boxes.
 * Confirm writes the boxes back into the same CardInfo and passes it on; cancel just closes. The
 * fields are never cleared, so they keep the last call's values.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import idcard.CardInfo;

/**
 * Singleton dialog that shows a scanned ID-card side with its recognised fields for checking and
 * editing. Type 1 is the front (name, sex, nation, birthday, number, address), type 2 the back
 * (authority, period).
 */
public class PopupWindowInfoUtils {

    /**
     * Created lazily by getInstance; all callers share its fields.
     */
    private static PopupWindowInfoUtils popupWindowInfoUtils;
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private CardInfo info;
    private int type;
    private String path;

    public static synchronized PopupWindowInfoUtils getInstance() {
        if (popupWindowInfoUtils == null) {
            popupWindowInfoUtils = new PopupWindowInfoUtils();
        }
        return popupWindowInfoUtils;
    }

    /**
     * path is the image file of the scanned side. Confirm writes the edited text back into info
     * and hands it to doWork(info, type, path); cancel calls doBack.
     */
    public void getInfoDialog(Context context, CardInfo info, int type, String path, PopupYearWindowCallBack callBack) {
        // Every value is stored before the dialog is created, because onCreateView and the click
        // handlers read these fields instead of taking parameters.
        activity = context;
        this.info = info;
        this.type = type;
        this.path = path;
        this.callBack = callBack;
        dialog = new CustomInfoDialog(activity);
        dialog.widthScale(0.85f);
        dialog.show();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Replaced by a new dialog on every getInfoDialog call.
     */
    CustomInfoDialog dialog;

    class CustomInfoDialog extends BaseDialog<CustomInfoDialog> {
        EditText et_Name, et_Sex, et_MingZu, et_Birthday, et_Num, et_Address, et_Authority, et_Period;
        TextView tv_Ok, tv_Cancel;

        public CustomInfoDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_card_info, null);
            // White background with corners rounded by 5 dp.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            ImageView iv_Card = (ImageView) inflate.findViewById(R.id.iv_card_info);
            et_Name = (EditText) inflate.findViewById(R.id.et_card_info_name);
            et_Sex = (EditText) inflate.findViewById(R.id.et_card_info_sex);
            et_MingZu = (EditText) inflate.findViewById(R.id.et_card_info_mingzu);
            et_Birthday = (EditText) inflate.findViewById(R.id.et_card_info_birthday);
            et_Num = (EditText) inflate.findViewById(R.id.et_card_info_num);
            et_Address = (EditText) inflate.findViewById(R.id.et_card_info_address);
            et_Authority = (EditText) inflate.findViewById(R.id.et_card_info_authority);
            et_Period = (EditText) inflate.findViewById(R.id.et_card_info_period);
            tv_Ok = (TextView) inflate.findViewById(R.id.tv_card_info_ok);
            tv_Cancel = (TextView) inflate.findViewById(R.id.tv_card_info_cancel);
            // With no path the image view keeps whatever the layout gives it.
            if (path != null) {
                iv_Card.setImageBitmap(BitmapFactory.decodeFile(path));
            }
            // Type 1 hides the back section and fills the six front fields; any other value is
            // handled as the back and fills only authority and period.
            if (type == 1) {
                inflate.findViewById(R.id.lay_card_info_back).setVisibility(View.GONE);
                et_Name.setText(info.getName());
                et_Sex.setText(info.getSex());
                et_MingZu.setText(info.getMingZu());
                et_Birthday.setText(info.getBirthday());
                et_Num.setText(info.getNum());
                et_Address.setText(info.getAddress());
            } else {
                inflate.findViewById(R.id.lay_card_info_front).setVisibility(View.GONE);
                et_Authority.setText(info.getAuthority());
                et_Period.setText(info.getPeriod());
            }
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            tv_Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type is checked again here so only the boxes that were visible are copied
                    // back; the other side's fields in info stay untouched.
                    if (type == 1) {
                        info.setName(et_Name.getText().toString());
                        info.setSex(et_Sex.getText().toString());
                        info.setMingZu(et_MingZu.getText().toString());
                        info.setBirthday(et_Birthday.getText().toString());
                        info.setNum(et_Num.getText().toString());
                        info.setAddress(et_Address.getText().toString());
                    } else {
                        info.setAuthority(et_Authority.getText().toString());
                        info.setPeriod(et_Period.getText().toString());
                    }
                    // The dialog closes first, then doWork receives the same CardInfo object, now
                    // holding the edited text.
                    CustomInfoDialog.this.dismiss();
                    callBack.doWork(info, type, path);
                }
            });
            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel leaves info as it was; nothing typed is written back.
                    CustomInfoDialog.this.dismiss();
                    callBack.doBack();
                }
            });
        }
    }

    /**
     * Only doWork(CardInfo, int, String) and doBack() are called by this class.
     */
    public interface PopupYearWindowCallBack {
        void doBack();

        void doWork();

        /**
         * type and path are passed back exactly as they were given to getInfoDialog.
         */
        void doWork(CardInfo info, int type, String path);
    }
}
