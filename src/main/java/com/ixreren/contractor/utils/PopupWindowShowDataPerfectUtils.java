/*
 * Shows a centred confirm/cancel dialog whose message depends on a type code, and calls back only
 * when confirm is tapped. getCommonDialog stores type and callback on the singleton before show().
 * This order matters because onCreateView reads type to pick the message, and the confirm listener
 * reads callBack at click time.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupWindowShowDataPerfectUtils {

	private static PopupWindowShowDataPerfectUtils popupWindowPrivinceListUtils;
	private PopupYearWindowCallBack callBack;
	private Context activity;
	private int type;

	public synchronized static PopupWindowShowDataPerfectUtils getInstance() {
		if (popupWindowPrivinceListUtils == null) {
			popupWindowPrivinceListUtils = new PopupWindowShowDataPerfectUtils();
		}
		return popupWindowPrivinceListUtils;
	}

	CustomCommonDialog dialog;

	public void getCommonDialog(final Context acti, int typ,
	                            PopupYearWindowCallBack callBack) {

		this.activity = acti;
		this.type = typ;
		this.callBack = callBack;
		dialog = new CustomCommonDialog(acti);
		// The dialog takes 80% of the screen width. It ignores outside touches, so the two buttons
		// are the way to close it.
		dialog.widthScale(0.8f);
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
	}

	class CustomCommonDialog extends BaseDialog<CustomCommonDialog> {

		TextView tv_Certain;
		TextView tv_Cancel;
		TextView tv_Title;
		TextView tv_TiShi;

		public CustomCommonDialog(Context context) {
			super(context);
		}

		@Override
		public View onCreateView() {
			View inflate = View.inflate(mContext,
					R.layout.showdata_perfectdialog, null);
			// Gives the view a white background with corners of 5 dp, converted to pixels by
			// dp2px.
			inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(
					Color.parseColor("#ffffff"), dp2px(5)));
			tv_Certain = (TextView) inflate
					.findViewById(R.id.tv_tuichuqueding);

			tv_Title = (TextView) inflate
					.findViewById(R.id.tv_dialog);

			tv_Cancel = (TextView) inflate
					.findViewById(R.id.tv_tuichuquxiao);
			tv_TiShi = (TextView) inflate
					.findViewById(R.id.tv_dialog_title);
			// type 1 shows the warning that the content cannot be changed after verification. Any
			// other value, including 0, shows the acceptance question.
			if (type == 1) {
				tv_Title.setText("确认内容是否真实有效，提交认证通过后将不可修改");
			} else {
				tv_Title.setText("确认验收通过？");
			}
			return inflate;
		}

		@Override
		public void setUiBeforShow() {
			tv_Certain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callBack.doWork();
					dismiss();
				}
			});
			// Cancel dismisses without calling the callback, so the caller hears nothing when the
			// user declines.
			tv_Cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}

	}

	public interface PopupYearWindowCallBack {
		void doWork();

		void doBack();
	}
}
