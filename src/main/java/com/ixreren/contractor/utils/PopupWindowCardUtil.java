/*
 * Shows a bottom-sheet payment dialog that displays an amount due, an amount actually payable and
 * a balance, lets the user switch between three payment choices, and reports the chosen choice
 * code when the user confirms. getInfoDialog copies its arguments into fields of the single shared
 * instance and then builds the inner dialog, whose setup reads those fields, so they must be set
 * first. Inside the dialog two panels swap with slide animations: a summary panel and a list of
 * payment choices. Picking a choice updates the icons, records payType and slides back to the
 * summary. Each call replaces the stored callback, the values and the dialog reference.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import idcard.CardInfo;

public class PopupWindowCardUtil {


    private static PopupWindowCardUtil popupWindowCardUtils;
    private Context activity;
    private PopupYearWindowCallBack2 callBack;
    String payType1 = "";
    String payType2 = "";
    String payType3 = "";
    private String typeName, tv_YingMoney, tv_ShiMoney, yuE;
    private CardInfo info;
    // 1 = Alipay, 2 = WeChat, 3 = account balance
    int payType;


    /**
     * Lazily creates one instance shared by every caller. It is synchronized so two threads
     * calling at once cannot both create it. Because all state lives on this instance, opening a
     * new dialog overwrites the values from the previous one.
     */
    public static synchronized PopupWindowCardUtil getInstance() {
        if (popupWindowCardUtils == null) {
            popupWindowCardUtils = new PopupWindowCardUtil();
        }
        return popupWindowCardUtils;
    }


    public void getInfoDialog(Context context, String typeName, String yue, String yingMoney, String shiMoney, PopupYearWindowCallBack2 callBack) {
        activity = context;
        yuE = yue;
        // Resets the choice to 1 on every open, because the shared instance would otherwise keep a
        // choice made in an earlier dialog.
        payType = 1;
        tv_YingMoney = yingMoney;
        tv_ShiMoney = shiMoney;
        this.typeName = typeName;
        this.callBack = callBack;
        // Constructed only after the fields above are set, because the dialog's animation fields
        // and onCreateView read activity, the balance and the amount strings.
        dialog = new CustomCreameDialog2(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    CustomCreameDialog2 dialog;

    /**
     * Holds references to every view it toggles, so the click handlers can switch panels and icons
     * without looking the views up again.
     */
    class CustomCreameDialog2 extends BottomBaseDialog<CustomCreameDialog2> {
        ImageView iv_Delete, iv_Cancel, iv_Bao, iv_WX, iv_Yue;
        LinearLayout lay_Ali, lay_WX, lay_PayType, lay_Quan;
        RelativeLayout lay_Style, lay_Type_Bao, lay_Type_WX, lay_Type_Yue, lay_PayResult, lay_Top;
        TextView tv_Cer, tv_Title, tv_TypeName, tv_Pay, tv_Yue, tv_Pay_ZhangHu, tv_ZhangHuYue, tv_QuanValue, tv_ShiValue, tv_YouHui;
        /**
         * These initializers run during construction and use the outer activity, which
         * getInfoDialog assigns just before it creates the dialog.
         */
        Animation slide_left_to_left = AnimationUtils.loadAnimation(activity, R.anim.slide_left_to_left);
        Animation slide_right_to_left = AnimationUtils.loadAnimation(activity, R.anim.slide_right_to_left);
        Animation slide_left_to_right = AnimationUtils.loadAnimation(activity, R.anim.slide_left_to_right);
        Animation slide_left_to_left_in = AnimationUtils.loadAnimation(activity, R.anim.slide_left_to_left_in);

        public CustomCreameDialog2(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_bottom_card, null);
            iv_Delete = (ImageView) inflate.findViewById(R.id.iv_delete);
            iv_Cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
            iv_Bao = (ImageView) inflate.findViewById(R.id.iv_zhifubao);
            iv_WX = (ImageView) inflate.findViewById(R.id.iv_weixin);
            iv_Yue = (ImageView) inflate.findViewById(R.id.iv_yue);
            lay_Ali = (LinearLayout) inflate.findViewById(R.id.lay_zhifubao);
            lay_WX = (LinearLayout) inflate.findViewById(R.id.lay_weixin);
            lay_Style = (RelativeLayout) inflate.findViewById(R.id.lay_style);
            lay_Type_Bao = (RelativeLayout) inflate.findViewById(R.id.lay_pay_zhifubao);
            lay_Type_WX = (RelativeLayout) inflate.findViewById(R.id.lay_pay_weixin);
            lay_Type_Yue = (RelativeLayout) inflate.findViewById(R.id.lay_pay_yue);
            lay_PayResult = (RelativeLayout) inflate.findViewById(R.id.lay_pay_result);
            lay_Top = (RelativeLayout) inflate.findViewById(R.id.lay_top);
            lay_PayType = (LinearLayout) inflate.findViewById(R.id.lay_pay_type);
            lay_Quan = (LinearLayout) inflate.findViewById(R.id.lay_quan);
            tv_Title = (TextView) inflate.findViewById(R.id.tv_title);
            tv_TypeName = (TextView) inflate.findViewById(R.id.tv_typename);
            tv_Pay = (TextView) inflate.findViewById(R.id.tv_pay);
            tv_Yue = (TextView) inflate.findViewById(R.id.tv_sheng_money);
            tv_Pay_ZhangHu = (TextView) inflate.findViewById(R.id.tv_pay_zhanghu);
            tv_ZhangHuYue = (TextView) inflate.findViewById(R.id.tv_zhanghuyue);
            tv_QuanValue = (TextView) inflate.findViewById(R.id.tv_quan_value);
            tv_ShiValue = (TextView) inflate.findViewById(R.id.tv_shi_value);
            tv_YouHui = (TextView) inflate.findViewById(R.id.tv_youhui);
            tv_Cer = (TextView) inflate.findViewById(R.id.tv_cer);
            DensityUtil densityUtil = new DensityUtil(activity);
            // Fixes the top area to the full screen width and to two thirds of the screen height,
            // as reported by DensityUtil.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(densityUtil.getScreenWidth(), densityUtil.getScreenHeight() / 3 * 2);
            lay_Top.setLayoutParams(params);
            tv_ZhangHuYue.setText("余额：" + yuE);
            // Double.valueOf throws if the amount string is null or not a number, so callers must
            // pass numeric text. For example, a value of "12.5" is shown as "12.50".
            tv_Pay.setText(String.format("%.2f", Double.valueOf(tv_YingMoney)));
            tv_TypeName.setText(typeName);
            tv_ShiValue.setText(String.format("%.2f", Double.valueOf(tv_ShiMoney)));
            // The same balance text goes to both views. tv_ZhangHuYue is hidden or shown by the
            // payment-choice handlers below.
            tv_Yue.setText("余额：" + yuE);

            return inflate;
        }

        @Override
        public void setUiBeforShow() {

            // Confirm hands the current payType to the callback before dismissing, so the callback
            // receives 1 unless the user picked another choice.
            tv_Cer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.doWork(payType);
                    CustomCreameDialog2.this.dismiss();
                }
            });


            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomCreameDialog2.this.dismiss();
                }
            });


            // Slides back from the choice list to the summary without changing payType.
            iv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_PayType.startAnimation(slide_left_to_right);
                    lay_PayType.setVisibility(View.GONE);

                }
            });
            // Opens the choice list: the summary slides out and the list slides in, the reverse of
            // the cancel and choice handlers.
            lay_Style.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lay_PayResult.startAnimation(slide_left_to_left);
                    lay_PayResult.setVisibility(View.GONE);
                    lay_PayType.startAnimation(slide_right_to_left);
                    lay_PayType.setVisibility(View.VISIBLE);

                }
            });
            lay_Quan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Each of the three choice handlers follows the same pattern: show only the selected
            // icon, show the matching detail views, slide back to the summary and record the code.
            // Choice 3 is the only one that shows the account and balance rows.
            lay_Type_Bao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_WX.setVisibility(View.GONE);
                    iv_Bao.setVisibility(View.VISIBLE);
                    iv_Yue.setVisibility(View.GONE);
                    lay_Ali.setVisibility(View.VISIBLE);
                    lay_WX.setVisibility(View.GONE);
                    tv_Pay_ZhangHu.setVisibility(View.GONE);
                    tv_ZhangHuYue.setVisibility(View.GONE);
                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_PayType.startAnimation(slide_left_to_right);
                    lay_PayType.setVisibility(View.GONE);
                    payType = 1;
                }
            });
            lay_Type_WX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_WX.setVisibility(View.VISIBLE);
                    iv_Bao.setVisibility(View.GONE);
                    iv_Yue.setVisibility(View.GONE);
                    lay_Ali.setVisibility(View.GONE);
                    lay_WX.setVisibility(View.VISIBLE);
                    tv_Pay_ZhangHu.setVisibility(View.GONE);
                    tv_ZhangHuYue.setVisibility(View.GONE);
                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_PayType.startAnimation(slide_left_to_right);
                    lay_PayType.setVisibility(View.GONE);
                    payType = 2;
                }
            });
            lay_Type_Yue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_WX.setVisibility(View.GONE);
                    iv_Bao.setVisibility(View.GONE);
                    iv_Yue.setVisibility(View.VISIBLE);
                    lay_Ali.setVisibility(View.GONE);
                    lay_WX.setVisibility(View.GONE);
                    tv_Pay_ZhangHu.setVisibility(View.VISIBLE);
                    tv_ZhangHuYue.setVisibility(View.VISIBLE);
                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_PayType.startAnimation(slide_left_to_right);
                    lay_PayType.setVisibility(View.GONE);
                    payType = 3;
                }
            });
        }

    }


    /**
     * Of these methods, the dialog only calls doWork(int), passing 1, 2 or 3.
     */
    public interface PopupYearWindowCallBack2 {
        void doBack();

        void doWork();

        void doWork(int payType);
    }
}
