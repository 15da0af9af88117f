/*
 * Shows a bottom sheet of five share targets and reports which one was tapped. The singleton keeps
 * the context and callback from the latest getShareDialog call. The inner dialog reads that
 * callback only when a row is clicked, so a later call also changes what an earlier, still-open
 * dialog reports. The library builds the view in onCreateView before setUiBeforShow attaches the
 * listeners, and those listeners need the rows found there.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class PopupWindowShareUtils {

	private static PopupWindowShareUtils popupWindowPrivinceListUtils;
	private PopupYearWindowCallBack callBack;
	private Context activity;
	private int type;

	public synchronized static PopupWindowShareUtils getInstance() {
		if (popupWindowPrivinceListUtils == null) {
			popupWindowPrivinceListUtils = new PopupWindowShareUtils();
		}
		return popupWindowPrivinceListUtils;
	}

	CustomAppShareDialog dialog;

	/**
	 * Each call builds a new dialog and replaces the stored callback. Touching outside the sheet
	 * dismisses it without any callback.
	 */
	public void getShareDialog(final Context acti,
	                           PopupYearWindowCallBack callBack) {

		this.activity = acti;
		this.callBack = callBack;
		dialog = new CustomAppShareDialog(acti);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
	}

	class CustomAppShareDialog extends BottomBaseDialog<CustomAppShareDialog> {

		RelativeLayout lay_QQ;
		RelativeLayout lay_wx;
		RelativeLayout lay_kongjian;
		RelativeLayout lay_quan;
		RelativeLayout lay_message;
		TextView tv_Cancel;

		public CustomAppShareDialog(Context context) {
			super(context);
		}

		@Override
		public View onCreateView() {
			// The five rows are looked up here, and setUiBeforShow sets listeners on these fields.
			// Each id must therefore exist in popu_appshare, or setting the listener fails on a
			// null row.
			View inflate = View.inflate(mContext, R.layout.popu_appshare, null);
			lay_QQ = (RelativeLayout) inflate.findViewById(R.id.lay_qq);
			lay_kongjian = (RelativeLayout) inflate.findViewById(R.id.lay_qqkongjian);
			lay_wx = (RelativeLayout) inflate.findViewById(R.id.lay_weixin);
			lay_quan = (RelativeLayout) inflate.findViewById(R.id.lay_quan);
			lay_message = (RelativeLayout) inflate.findViewById(R.id.lay_duanxin);
			return inflate;
		}

		@Override
		public void setUiBeforShow() {
			lay_QQ.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callBack.doWork(1);
					dismiss();
				}
			});
			lay_kongjian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callBack.doWork(2);
					dismiss();
				}
			});
			lay_message.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callBack.doWork(3);
					dismiss();
				}
			});
			lay_wx.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callBack.doWork(4);
					dismiss();
				}
			});
			lay_quan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					callBack.doWork(5);
					dismiss();
				}
			});
		}
	}

	public interface PopupYearWindowCallBack {
		void doWork(int type);

		void doBack();
	}
}
