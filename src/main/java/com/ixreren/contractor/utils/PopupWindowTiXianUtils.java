/*
 * Runs a bottom-sheet withdrawal flow: it shows an amount and an account, then slides to a
 * password panel and hands the amount and the entered password to the caller. getInfoDialog stores
 * the context, amount, account and callback on the singleton first. The dialog's field
 * initializers load the slide animations from that context, and onCreateView formats the stored
 * amount, so these fields must be set before the dialog is constructed. Two panels swap in place:
 * tv_cer moves from the summary to the password panel, and iv_pass moves back.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class PopupWindowTiXianUtils {

	private static PopupWindowTiXianUtils popupWindowPrivinceListUtils;
	private PopupYearWindowCallBack callBack;
	private Context activity;
	String money = "";
	String aliAccount = "";
	int payType = 1;
	String password = "";

	public synchronized static PopupWindowTiXianUtils getInstance() {
		if (popupWindowPrivinceListUtils == null) {
			popupWindowPrivinceListUtils = new PopupWindowTiXianUtils();
		}
		return popupWindowPrivinceListUtils;
	}

	CustomCreameDialog dialog;

	/**
	 * money must be a string Double.valueOf can parse, for example "12.5". Otherwise building the
	 * view throws.
	 */
	public void getInfoDialog(final Context acti, String money, String AliAccount,
	                    PopupYearWindowCallBack callBack) {

		this.activity = acti;
		this.money = money;
		this.aliAccount = AliAccount;
		this.callBack = callBack;
		dialog = new CustomCreameDialog(acti);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);

	}

	class CustomCreameDialog extends BottomBaseDialog<CustomCreameDialog> {

		RelativeLayout lay_Top;
		RelativeLayout lay_PayResult;
		TextView tv_Cer;
		TextView tv_Wan;
		EditText et_Ma;
		TextView tv_Money;
		TextView tv_Type;
		TextView tv_ZhangHu;
		ImageView iv_Delete;
		ImageView iv_Pass;
		LinearLayout lay_Pass;
		/**
		 * These are loaded from the outer activity field when the dialog object is created, which
		 * is why getInfoDialog assigns activity before calling the constructor.
		 */
		Animation slide_left_to_left = AnimationUtils.loadAnimation(activity,
				R.anim.slide_left_to_left);
		Animation slide_right_to_left = AnimationUtils.loadAnimation(activity,
				R.anim.slide_right_to_left);
		Animation slide_left_to_right = AnimationUtils.loadAnimation(activity,
				R.anim.slide_left_to_right);
		Animation slide_left_to_left_in = AnimationUtils.loadAnimation(activity,
				R.anim.slide_left_to_left_in);

		public CustomCreameDialog(Context context) {
			super(context);
		}

		@Override
		public View onCreateView() {
			View inflate = View.inflate(activity, R.layout.popu_money_tixian,
					null);
			lay_Top = (RelativeLayout) inflate.findViewById(R.id.lay_top);
			DensityUtil util = new DensityUtil(activity);
			// The top area fills the screen width and two thirds of the height. The division
			// happens first in integer math, so a height of 1921 gives 640 * 2 = 1280.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					util.getScreenWidth(), util.getScreenHeight() / 3 * 2);
			lay_Top.setLayoutParams(params);
			lay_PayResult = (RelativeLayout) inflate
					.findViewById(R.id.lay_pay_result);
			iv_Delete = (ImageView) inflate.findViewById(R.id.iv_delete);
			iv_Pass = (ImageView) inflate.findViewById(R.id.iv_pass);

			lay_Pass = (LinearLayout) inflate.findViewById(R.id.lay_pass);
			tv_Money = (TextView) inflate.findViewById(R.id.tv_money);
			tv_Type = (TextView) inflate.findViewById(R.id.tv_type);

			tv_ZhangHu = (TextView) inflate.findViewById(R.id.tv_account);
			tv_Cer = (TextView) inflate.findViewById(R.id.tv_cer);
			tv_Wan = (TextView) inflate.findViewById(R.id.tv_wan);
			et_Ma = (EditText) inflate.findViewById(R.id.et_ma);
			// Shows the amount with two decimals, so "12.5" becomes 12.50 with the default
			// locale's separator. The callback still gets the original string.
			tv_Money.setText(String.format("%.2f",Double.valueOf(money)));
			tv_ZhangHu.setText(aliAccount);
			return inflate;
		}

		@Override
		public void setUiBeforShow() {
			tv_Cer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The summary slides out to the left while the password panel slides in from
					// the right. Visibility is set right after each animation starts, so the end
					// state holds whatever the animation does.
					lay_PayResult.startAnimation(slide_left_to_left);
					lay_PayResult.setVisibility(View.GONE);
					lay_Pass.startAnimation(slide_right_to_left);
					lay_Pass.setVisibility(View.VISIBLE);
				}
			});
			tv_Wan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty password only shows a toast; the callback is not called.
					if (TextUtils.isEmpty(et_Ma.getText().toString())) {
						CommonUtil.showToask(activity, "支付密码不能为空");
					} else {
						// Hands over the amount and the password but leaves the dialog open. In
						// this code only iv_delete or an outside touch dismisses it.
						callBack.doWork(money,et_Ma.getText().toString());
					}
				}
			});
			iv_Delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
			iv_Pass.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reverses the tv_cer step: the summary slides back in from the left and the
					// password panel slides out to the right. Text already typed in et_ma stays
					// there.
					lay_PayResult.startAnimation(slide_left_to_left_in);
					lay_PayResult.setVisibility(View.VISIBLE);
					lay_Pass.startAnimation(slide_left_to_right);
					lay_Pass.setVisibility(View.GONE);
				}
			});
		}
	}

	public interface PopupYearWindowCallBack {
		void doWork(String money, String pass);

		void doWork();

		void doBack();
	}
}
