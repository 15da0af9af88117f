/*
 * Shows a notice dialog with one confirm button through a process-wide singleton. getDialog stores
 * the context and listener on the singleton, then shows a CommDialog that keeps its own message.
 * The dialog reads the stored context and listener when it builds its view.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class NoticeDialogUtils {

	private Context activity;
	private ClickListener clickListener;
	private CommDialog dialog;
	private static NoticeDialogUtils goLoginDialogUtils;

	public static synchronized NoticeDialogUtils getInstance() {
		if (goLoginDialogUtils == null) {
			goLoginDialogUtils = new NoticeDialogUtils();
		}
		return goLoginDialogUtils;

	}

	/**
	 * A second call replaces the listener used by any notice still on screen. The dialog is 80% of
	 * screen width and closes when touched outside.
	 */
	public void getDialog(Context context, String message, ClickListener clickListener) {
		this.activity = context;
		this.clickListener = clickListener;
		dialog = new CommDialog(activity, message);
		dialog.widthScale(0.8f);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
	}

	class CommDialog extends BaseDialog<CommDialog> {

		private String message;

		protected CommDialog(Context context, String message) {
			super(context);
			this.message = message;
		}

		@Override
		public View onCreateView() {
			View view = LayoutInflater.from(NoticeDialogUtils.this.activity).inflate(R.layout.notice_dialog_layout, null);
			TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
			TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
			// A null or empty message falls back to the built-in notice text.
			if (!TextUtils.isEmpty(message)) {
				tv_message.setText(message);
			} else {
				tv_message.setText("对不起，您已被拉入黑名单，无法登录示例APP！");
			}
			tv_confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener runs before dismiss, the reverse of GoLoginDialogUtils. Only
					// confirm is called from this class.
					NoticeDialogUtils.this.clickListener.confirm();
					dismiss();
				}
			});

			return view;
		}

		@Override
		public void setUiBeforShow() {
		}
	}

	/**
	 * cancle is part of the contract, but nothing in this class invokes it.
	 */
	public interface ClickListener {
		public void cancle();

		public void confirm();
	}
}
