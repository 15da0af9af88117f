/*
 * Shows a login prompt dialog with cancel and login buttons through a process-wide singleton.
 * getDialog stores the context and listener on the singleton and then shows a new CommDialog. That
 * dialog's onCreateView reads those stored fields to inflate its layout and wire its buttons.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class GoLoginDialogUtils {

	private Context activity;
	private ClickListener clickListener;
	private CommDialog dialog;
	private static GoLoginDialogUtils goLoginDialogUtils;

	/**
	 * Synchronized lazy creation, so concurrent first calls still share one instance.
	 */
	public static synchronized GoLoginDialogUtils getInstance() {
		if (goLoginDialogUtils == null) {
			goLoginDialogUtils = new GoLoginDialogUtils();
		}
		return goLoginDialogUtils;

	}

	/**
	 * Because context and listener live on the singleton, calling this again redirects the buttons
	 * of any dialog still open to the newer listener. The dialog is 80% of screen width and closes
	 * when touched outside.
	 */
	public void getDialog(Context context, ClickListener clickListener) {
		this.activity = context;
		this.clickListener = clickListener;
		dialog = new CommDialog(activity);
		dialog.widthScale(0.8f);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
	}

	class CommDialog extends BaseDialog<CommDialog> {

		protected CommDialog(Context context) {
			super(context);
		}

		@Override
		public View onCreateView() {
			// Inflates from the singleton's stored context, not the dialog's own constructor
			// argument.
			View view = LayoutInflater.from(GoLoginDialogUtils.this.activity).inflate(R.layout.go_login_dialog_layout, null);
			TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
			TextView tv_login = (TextView) view.findViewById(R.id.tv_login);
			tv_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Both buttons dismiss first and then call the listener, which must be
					// non-null.
					dismiss();
					GoLoginDialogUtils.this.clickListener.cancle();

				}
			});
			tv_login.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
					GoLoginDialogUtils.this.clickListener.goLogin();

				}
			});

			return view;
		}

		/**
		 * No extra setup is needed before showing.
		 */
		@Override
		public void setUiBeforShow() {
		}
	}

	public interface ClickListener {
		public void cancle();

		public void goLogin();
	}
}
