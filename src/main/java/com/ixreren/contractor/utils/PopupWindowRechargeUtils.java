/*
 * Shows a bottom-sheet payment dialog through one shared instance. getInfoDialog resets payType to
 * 1 and stores the context, texts, amounts and callback. It then creates and shows the inner
 * dialog, which reads those fields while building its view. The sheet swaps two panels with slide
 * animations: a summary panel (lay_PayResult) and a method-choice panel (lay_PayType). Picking one
 * of three methods sets payType to 1, 2 or 3, adjusts which icons and rows the summary shows, and
 * slides back to the summary. The confirm text hands payType and the unformatted tv_ShiMoney
 * string to doWork(int, String) and closes.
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

public class PopupWindowRechargeUtils {
    /**
     * Lazily created shared instance. Its fields carry over between calls unless getInfoDialog
     * resets them.
     */
    private static PopupWindowRechargeUtils popupWindowPrivinceListUtils;
    CustomCreameDialog dialog;
    //回调监听
    private PopupYearWindowCallBack callBack;
    private Context activity;
    private String typeName;
    private String yuE;
    private String tv_YingMoney;
    private String tv_ShiMoney;
    private CardInfo info;
    /**
     * Selected payment method: 1, 2 or 3, set by the three method rows. It starts at 1.
     */
    int payType = 1;

    /**
     * Synchronized lazy creation, so concurrent first calls cannot produce two instances.
     */
    public static synchronized PopupWindowRechargeUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowRechargeUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    public void getInfoDialog(Context context, String typeName, String Yue, String YingMoney, String ShiMoney, PopupYearWindowCallBack Callback) {
        this.activity = context;
        // Reset on every call because the instance is shared. Without it, a new dialog would start
        // with the method picked in the previous one.
        payType = 1;
        this.yuE = Yue;
        this.tv_YingMoney = YingMoney;
        this.tv_ShiMoney = ShiMoney;
        this.typeName = typeName;
        this.callBack = Callback;
        // activity must be assigned before this constructor runs, since the inner class's
        // animation field initializers load their animations from activity.
        dialog = new CustomCreameDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    class CustomCreameDialog extends BottomBaseDialog<CustomCreameDialog> {

        ImageView iv_Cancel;
        ImageView iv_WX;
        ImageView iv_Delete;
        ImageView iv_Yue;
        TextView tv_TypeName;
        TextView tv_Pay;
        ImageView iv_Bao;
        LinearLayout lay_WX;
        LinearLayout lay_Ali, lay_Quan;
        TextView tv_YouHui;

        TextView tv_Yue;
        RelativeLayout lay_PayResult;
        TextView tv_Pay_ZhangHu;
        TextView tv_ZhangHuYue;
        TextView tv_Cer;
        RelativeLayout lay_Style;
        TextView tv_Title;
        TextView tv_QuanValue;
        TextView tv_ShiValue;

        RelativeLayout lay_Type_Yue;
        RelativeLayout lay_Type_WX;
        RelativeLayout lay_Type_Bao;
        LinearLayout lay_PayType;
        RelativeLayout lay_Top;
        /**
         * These initializers run during construction, after super(context), and use the outer
         * activity field rather than the constructor's context. Each Animation object is reused
         * for every click that starts it.
         */
        Animation slide_left_to_left = AnimationUtils.loadAnimation(activity, R.anim.slide_left_to_left);
        Animation slide_right_to_left = AnimationUtils.loadAnimation(activity, R.anim.slide_right_to_left);
        Animation slide_left_to_right = AnimationUtils.loadAnimation(activity, R.anim.slide_left_to_right);
        Animation slide_left_to_left_in = AnimationUtils.loadAnimation(activity, R.anim.slide_left_to_left_in);

        public CustomCreameDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_bottom_recharge, null);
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
            LinearLayout layout_shifu = (LinearLayout) inflate.findViewById(R.id.layout_shifu);

            // The lay_Quan row is hidden when built, and its click listener below is empty.
            lay_Quan.setVisibility(View.GONE);
            DensityUtil util = new DensityUtil(activity);
            // Sizes lay_Top to the full screen width and two thirds of the screen height. Integer
            // division happens first, so a height of 1000 gives 1000 / 3 = 333, then 333 * 2 = 666
            // rather than 667.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(util.getScreenWidth(), util.getScreenHeight() / 3 * 2);
            lay_Top.setLayoutParams(layoutParams);

            tv_ZhangHuYue.setText("余额：" + yuE);


            // Double.valueOf throws NumberFormatException for non-numeric text and
            // NullPointerException for null. String.format with %.2f pads to two decimals, e.g.
            // "8" becomes "8.00", using the default locale's decimal separator.
            tv_Pay.setText(String.format("%.2f", Double.valueOf(tv_YingMoney)) + "元");
            tv_TypeName.setText(typeName);
            // equals is called on typeName, so a null typeName throws here. Only an exact match
            // with the literal hides layout_shifu. Any other text shows it.
            if (typeName.equals("充值")) {
                layout_shifu.setVisibility(View.GONE);
            } else {
                layout_shifu.setVisibility(View.VISIBLE);
            }

            // Parsed and formatted the same way as the amount above. The raw tv_ShiMoney string,
            // not this formatted text, is what the confirm handler passes on.
            tv_ShiValue.setText(String.format("%.2f", Double.valueOf(tv_ShiMoney)));
            tv_Yue.setText("余额：" + yuE);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // The confirm handler reads payType when clicked, so it reports the last method chosen
            // in this dialog, or 1 if none was picked.
            tv_Cer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    callBack.doWork(payType, tv_ShiMoney);
                    dismiss();

                }
            });

            // iv_Delete closes the sheet without calling the callback.
            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Returns from the method panel to the summary without changing payType. Each
            // animation starts before the matching visibility change, so it plays as the panel
            // appears or disappears.
            iv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);

                    lay_PayType.startAnimation(slide_left_to_right);
                    lay_PayType.setVisibility(View.GONE);

                }
            });

            // Opens the method panel: the summary slides out and is set GONE, then the method list
            // slides in and is set VISIBLE.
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

            // Method 1: shows only iv_Bao and lay_Ali and hides both account-balance texts. It
            // then slides back to the summary and sets payType to 1.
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
            // Method 2: shows only iv_WX and lay_WX and hides the balance texts. It then slides
            // back and sets payType to 2.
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
            // Method 3 is the only choice that shows tv_Pay_ZhangHu and tv_ZhangHuYue, whose text
            // was set from yuE in onCreateView. It then slides back and sets payType to 3.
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
     * The confirm text calls only doWork(int, String). Implementers must still supply the other
     * two methods.
     */
    public interface PopupYearWindowCallBack {
        void doWork(int type, String value);

        void doWork();

        void doBack();
    }
}
