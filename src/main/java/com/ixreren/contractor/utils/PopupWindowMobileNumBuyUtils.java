/*
 * Shows a bottom-sheet checkout dialog for buying a call-card package, where the user picks a
 * payment method and an optional voucher and then confirms. The caller passes the amounts,
 * balance, voucher list and a callback to getInfoDialog on the shared instance, which resets the
 * selection and shows a fresh CustomCreameDialog. The dialog's click handlers slide between four
 * panels: the payment summary, the payment-type list, the voucher list and the card-password
 * entry. Each handler reads and writes the outer instance's fields, such as payType, couponId and
 * tv_ShiMoney. Confirming passes the chosen method, the final amount, the voucher id and the
 * password text to the callback, then dismisses.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CashCouponDataM;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import idcard.CardInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the state of one checkout at a time. Every getInfoDialog call overwrites the fields, so
 * two dialogs open at once would share the same payType, couponId and amounts.
 */
public class PopupWindowMobileNumBuyUtils {
    /**
     * Must be set before a CustomCreameDialog is constructed, because the dialog's animation
     * fields load from it during construction.
     */
    private Context activity;
    private CardInfo info;
    private static PopupWindowMobileNumBuyUtils popupWindowPrivinceListUtils;
    private PopupYearWindowCallBack callBack;
    CustomCreameDialog dialog;
    private String yuE;
    /**
     * Amount due as a decimal string. It is parsed with Double.valueOf and formatted into the
     * summary panel; it is never changed by the voucher logic.
     */
    private String tv_YingMoney;
    /**
     * Current amount to pay, as a decimal string. Picking a voucher replaces it with the
     * discounted value, and it is the amount sent to the callback on confirm.
     */
    private String tv_ShiMoney;
    // amount to pay before any coupon is applied
    private String shiMoneyWithoutCoupon;
    private String num;
    /**
     * Id of the chosen voucher. It is empty until a voucher is picked and is reset to empty by
     * each getInfoDialog call.
     */
    private String couponId = "";
    /**
     * getInfoDialog replaces this with the caller's list reference, so the check flags set on
     * selection are written into the caller's own beans.
     */
    private List<CashCouponDataM.ObjectBean.CouponListBean> list_quan = new ArrayList<>();
    CouponAdapter adapter;
    // 1 = Alipay, 2 = WeChat, 3 = account balance
    int payType = 1;

    /**
     * Lazily creates the single shared instance. The synchronized modifier keeps two threads from
     * each creating one.
     */
    public synchronized static PopupWindowMobileNumBuyUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupWindowMobileNumBuyUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    /**
     * Starts a checkout. It resets the selection to payment type 1 with no voucher, then stores
     * the inputs. It keeps a second copy of tv_ShiMoney so voucher discounts can always be
     * computed from the undiscounted amount. The amount and balance strings must parse as doubles,
     * because onCreateView and the click handlers pass them to Double.valueOf. The fields are
     * assigned before the dialog is built because its construction and onCreateView read them.
     */
    public void getInfoDialog(Context activity, List<CashCouponDataM.ObjectBean.CouponListBean> list, String num, String yuE, String tv_YingMoney, String tv_ShiMoney, PopupYearWindowCallBack callBack) {
        this.activity = activity;
        payType = 1;
        couponId = "";
        this.yuE = yuE;
        this.list_quan = list;
        this.tv_YingMoney = tv_YingMoney;
        this.tv_ShiMoney = tv_ShiMoney;
        this.shiMoneyWithoutCoupon = tv_ShiMoney;
        this.num = num;
        this.callBack = callBack;

        dialog = new CustomCreameDialog(activity);
        dialog.show();
        // A tap outside the sheet closes it without invoking the callback.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 代金券列表
     */
    class CouponAdapter extends CommonAdapter<CashCouponDataM.ObjectBean.CouponListBean> {


        public CouponAdapter(Context context, int layoutId, List<CashCouponDataM.ObjectBean.CouponListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, CashCouponDataM.ObjectBean.CouponListBean item) {
            TextView tv_Value = (TextView) holder.getView(R.id.tv_value);
            TextView tv_Man = (TextView) holder.getView(R.id.tv_man);
            final ImageView iv_Check = (ImageView) holder.getView(R.id.iv_check);
            tv_Value.setText("¥ " + item.getAmount());
            tv_Man.setText("满" + item.getRequireAmount() + "可用");
            // Status "1" is the same usable state that the list's click handler requires, so
            // usable rows get normal text and others get the muted colour. A null status would
            // throw here.
            if (item.getStatus().equals("1")) {
                tv_Value.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_Man.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                tv_Value.setTextColor(mContext.getResources().getColor(R.color.Font_quan_xian));
                tv_Man.setTextColor(mContext.getResources().getColor(R.color.Font_quan_xian));
            }
            // Check flag 1 marks the single selected voucher. The click handler sets it on one row
            // and clears it on all the others.
            if (item.getCheck() == 1) {
                iv_Check.setVisibility(View.VISIBLE);
            } else {
                iv_Check.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Bottom sheet with four stacked panels. lay_PayResult is the summary; lay_PayType,
     * lay_PayQuan and lay_Pass are the sub-pages. Moving forward slides the summary out and a
     * sub-page in, and each back button reverses this.
     */
    class CustomCreameDialog extends BottomBaseDialog<CustomCreameDialog> {
        ImageView iv_Delete;
        ImageView iv_WX;
        ImageView iv_Bao;
        ImageView iv_Yue;
        ImageView iv_Quan;
        LinearLayout lay_PayType;
        RelativeLayout lay_PayResult;
        RelativeLayout lay_Style;
        RelativeLayout lay_Top;
        RelativeLayout lay_Type_WX;
        RelativeLayout lay_Type_Bao;
        RelativeLayout lay_Type_Yue;
        TextView tv_Pay;
        TextView tv_Yue;
        TextView tv_Pay_ZhangHu;

        TextView tv_ZhangHuYue;
        TextView tv_QuanValue;
        TextView tv_ShiValue;
        LinearLayout lay_WX;
        LinearLayout lay_Ali;
        LinearLayout lay_Quan;

        ListView listView;
        ImageView iv_Cancel;
        //代金券
        LinearLayout lay_PayQuan;
        TextView tv_Title;
        TextView tv_TypeName;
        TextView tv_YouHui;
        LinearLayout lay_Pass;
        ImageView iv_Pass;
        EditText et_Ma;
        TextView tv_Cer;
        /**
         * These animations are loaded during field initialisation, before the constructor body
         * runs, using the outer activity field. This is why getInfoDialog stores the context
         * before creating the dialog.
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
            // Inflates the sheet and binds its views. It also fills the summary from the outer
            // fields, so those fields must already hold parsable numbers.
            View inflate = View.inflate(mContext, R.layout.popu_mobile_numbuy, null);
            iv_Delete = (ImageView) inflate.findViewById(R.id.iv_delete);
            iv_Cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
            iv_Bao = (ImageView) inflate.findViewById(R.id.iv_zhifubao);
            iv_WX = (ImageView) inflate.findViewById(R.id.iv_weixin);
            iv_Yue = (ImageView) inflate.findViewById(R.id.iv_yue);
            iv_Quan = (ImageView) inflate.findViewById(R.id.iv_quan);

            iv_Pass = (ImageView) inflate.findViewById(R.id.iv_pass);
            lay_Pass = (LinearLayout) inflate.findViewById(R.id.lay_pass);
            lay_PayQuan = (LinearLayout) inflate.findViewById(R.id.lay_pay_quan);
            listView = (ListView) inflate.findViewById(R.id.listview);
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

            tv_Title = ((TextView) inflate.findViewById(R.id.tv_title));
            tv_TypeName = ((TextView) inflate.findViewById(R.id.tv_typename));
            tv_Pay = ((TextView) inflate.findViewById(R.id.tv_pay));
            tv_Yue = (TextView) inflate.findViewById(R.id.tv_sheng_money);
            tv_Pay_ZhangHu = (TextView) inflate.findViewById(R.id.tv_pay_zhanghu);
            tv_ZhangHuYue = (TextView) inflate.findViewById(R.id.tv_zhanghuyue);
            tv_QuanValue = (TextView) inflate.findViewById(R.id.tv_quan_value);
            tv_ShiValue = (TextView) inflate.findViewById(R.id.tv_shi_value);

            tv_YouHui = (TextView) inflate.findViewById(R.id.tv_youhui);
            tv_Cer = (TextView) inflate.findViewById(R.id.tv_cer);
            et_Ma = (EditText) inflate.findViewById(R.id.et_ma);

            DensityUtil util = new DensityUtil(activity);
            // The top area takes the full screen width and two-thirds of the height. Integer
            // division comes first, so a height of 1000 gives 333 * 2 = 666, not 667.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(util.getScreenWidth(), util.getScreenHeight() / 3 * 2);
            lay_Top.setLayoutParams(params);


            adapter = new CouponAdapter(activity, R.layout.item_quan_list, list_quan);
            listView.setAdapter(adapter);
            tv_ZhangHuYue.setText("余额：" + yuE);
            // The balance line is hidden until the user picks payment type 3.
            tv_ZhangHuYue.setVisibility(View.GONE);
            tv_Pay.setText(String.format("%.2f", Double.valueOf(tv_YingMoney)));
            tv_TypeName.setText("通话卡" + num + "次");
            tv_ShiValue.setText(String.format("%.2f", Double.valueOf(tv_ShiMoney)));
            tv_Yue.setText("余额：" + yuE);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {

            // Registers every handler. Each handler reads the shared outer fields at click time,
            // not when it is registered.
            tv_Cer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Balance payment needs a card password. If the field is blank after trimming,
                    // confirm opens the password panel instead of paying. When it is not blank, or
                    // when another method is chosen, the untrimmed text is sent as is, even if it
                    // is empty.
                    if (payType == 3 && TextUtils.isEmpty(et_Ma.getText().toString().trim())) {
                        lay_PayResult.startAnimation(slide_left_to_left);
                        lay_PayResult.setVisibility(View.GONE);
                        lay_Pass.startAnimation(slide_right_to_left);
                        lay_Pass.setVisibility(View.VISIBLE);
                        lay_PayType.setVisibility(View.GONE);
                        lay_PayQuan.setVisibility(View.GONE);
                    } else {
                        // Sends the current, possibly discounted amount together with the chosen
                        // voucher id, then closes the sheet.
                        callBack.doWork(payType, tv_ShiMoney, couponId, et_Ma.getText().toString());
                        dismiss();
                    }

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Eligibility is checked against the undiscounted amount, so switching from
                    // one voucher to another is not blocked by the first discount. For example,
                    // with 50.00 due, a voucher that needs 100 is rejected. A voucher whose status
                    // is not "1" is rejected whatever the amount.
                    if (Double.valueOf(shiMoneyWithoutCoupon) < Double.valueOf(list_quan.get(i).getRequireAmount()) || !list_quan.get(i).getStatus().equals("1")) {
                        CommonUtil.showToask(activity, "不满足使用条件");
                    } else {
                        couponId = list_quan.get(i).getCompUserCouponId();
                        tv_QuanValue.setText("折扣" + list_quan.get(i).getAmount());
                        // For example, 100.00 minus a 20 coupon gives "80.00". Choosing a 30
                        // coupon afterwards gives "70.00", not "50.00". The result is formatted
                        // with a period as the decimal separator.
                        tv_ShiMoney = String.format(Locale.US, "%.2f", (Double.valueOf(shiMoneyWithoutCoupon) - Double.valueOf(list_quan.get(i).getAmount())));
                        tv_ShiValue.setText(tv_ShiMoney);
                        // The discount is always computed from the undiscounted amount, so
                        // switching to a smaller voucher can raise the amount due. For example,
                        // with a balance of 75, 100.00 due, and balance payment chosen after a 30
                        // voucher (70.00), picking a 20 voucher gives 80.00. That exceeds 75, so
                        // the selection falls back to payment type 1 and its views.
                        if (payType == 3 && Double.valueOf(yuE) < Double.valueOf(tv_ShiMoney)) {
                            CommonUtil.showToask(activity, "余额不足");
                            iv_WX.setVisibility(View.GONE);
                            iv_Bao.setVisibility(View.VISIBLE);
                            iv_Yue.setVisibility(View.GONE);
                            lay_Ali.setVisibility(View.VISIBLE);
                            lay_WX.setVisibility(View.GONE);
                            tv_Pay_ZhangHu.setVisibility(View.GONE);
                            tv_ZhangHuYue.setVisibility(View.GONE);
                            payType = 1;
                        }
                        // 刷新界面
                        for (int j = 0; j < list_quan.size(); j++) {
                            if (j == i) {
                                list_quan.get(j).setCheck(1);
                            } else {
                                list_quan.get(j).setCheck(0);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // After a valid choice, it returns from the voucher list to the summary.
                        lay_PayResult.startAnimation(slide_left_to_left_in);
                        lay_PayResult.setVisibility(View.VISIBLE);
                        lay_PayQuan.startAnimation(slide_left_to_right);
                        lay_PayQuan.setVisibility(View.GONE);


                    }
                }
            });
            // Closes the sheet without calling the callback.
            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Back button of the payment-type panel. It returns to the summary without changing
            // payType.
            iv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_PayType.startAnimation(slide_left_to_right);
                    lay_PayType.setVisibility(View.GONE);
                }
            });

            // Back button of the voucher panel. It keeps whatever voucher was already chosen.
            iv_Quan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_PayQuan.startAnimation(slide_left_to_right);
                    lay_PayQuan.setVisibility(View.GONE);
                }
            });
            // Back button of the password panel. The typed text stays in et_Ma for the next
            // confirm.
            iv_Pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_Pass.startAnimation(slide_left_to_right);
                    lay_Pass.setVisibility(View.GONE);
                }
            });
            // Opens the payment-type list and also hides the voucher panel, so only one sub-page
            // is visible at a time.
            lay_Style.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lay_PayResult.startAnimation(slide_left_to_left);
                    lay_PayResult.setVisibility(View.GONE);
                    lay_PayType.startAnimation(slide_right_to_left);
                    lay_PayType.setVisibility(View.VISIBLE);
                    lay_PayQuan.setVisibility(View.GONE);
                }
            });
            lay_Quan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty voucher list shows a message and stays on the summary. A null list
                    // would throw here.
                    if (list_quan.size() == 0) {
                        CommonUtil.showToask(activity, "暂无代金券可用");
                    } else {
                        lay_PayResult.startAnimation(slide_left_to_left);
                        lay_PayResult.setVisibility(View.GONE);
                        lay_PayQuan.startAnimation(slide_right_to_left);
                        lay_PayQuan.setVisibility(View.VISIBLE);
                        lay_PayType.setVisibility(View.GONE);
                    }
                }
            });
            // Chooses payment type 1. It shows only its own marker and label and hides the balance
            // lines, then returns to the summary.
            lay_Type_Bao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_WX.setVisibility(View.GONE);
                    iv_Bao.setVisibility(View.VISIBLE);
                    iv_Yue.setVisibility(View.GONE);
                    lay_Ali.setVisibility(View.VISIBLE);
                    lay_WX.setVisibility(View.GONE);
                    tv_Pay_ZhangHu.setVisibility(View.GONE);
                    tv_ZhangHuYue.setVisibility(View.GONE);
                    // 界面切换动画
                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_PayType.startAnimation(slide_left_to_right);
                    lay_PayType.setVisibility(View.GONE);
                    payType = 1;
                }
            });
            // Chooses payment type 2. It shows only its own marker and label and hides the balance
            // lines.
            lay_Type_WX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_WX.setVisibility(View.VISIBLE);
                    iv_Bao.setVisibility(View.GONE);
                    iv_Yue.setVisibility(View.GONE);
                    lay_Ali.setVisibility(View.GONE);
                    lay_WX.setVisibility(View.VISIBLE);
                    tv_Pay_ZhangHu.setVisibility(View.GONE);
                    tv_ZhangHuYue.setVisibility(View.GONE);
                	 /* 界面切换动画*/
                    lay_PayResult.startAnimation(slide_left_to_left_in);
                    lay_PayResult.setVisibility(View.VISIBLE);
                    lay_PayType.startAnimation(slide_left_to_right);
                    lay_PayType.setVisibility(View.GONE);
                    payType = 2;
                }
            });
            lay_Type_Yue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Balance payment is allowed only when the balance covers the current, already
                    // discounted amount. For example, a balance of 75 allows 70.00 but refuses
                    // 80.00, which leaves the payment-type panel open and payType unchanged.
                    if (Double.valueOf(yuE) < Double.valueOf(tv_ShiMoney)) {
                        CommonUtil.showToask(activity, "余额不足");
                    } else {

                        iv_WX.setVisibility(View.GONE);
                        iv_Bao.setVisibility(View.GONE);
                        iv_Yue.setVisibility(View.VISIBLE);
                        lay_Ali.setVisibility(View.GONE);
                        lay_WX.setVisibility(View.GONE);
                        tv_Pay_ZhangHu.setVisibility(View.VISIBLE);
                        tv_ZhangHuYue.setVisibility(View.VISIBLE);

                		 /*界面切换动画*/
                        lay_PayResult.startAnimation(slide_left_to_left_in);
                        lay_PayResult.setVisibility(View.VISIBLE);
                        lay_PayType.startAnimation(slide_left_to_right);
                        lay_PayType.setVisibility(View.GONE);
                        payType = 3;
                    }

                }
            });
        }
    }


    /**
     * Receives the result of the checkout. This dialog calls only the four-argument doWork, with
     * payType 1, 2 or 3, the amount as a decimal string, the voucher id (empty when none was
     * chosen) and the password field's text.
     */
    public interface PopupYearWindowCallBack {
        public void doWork();

        public void doWork(int payType, String tv_ShiMoney, String couponId, String cardPassword);

        public void doBack();

    }
}
