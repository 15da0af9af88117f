/*
 * A popup offering "delete selected" and "delete all". Each option forwards its click to the
 * listener given at construction. The popup is sized from constructor arguments and never
 * dismisses itself, so callers close it.
 */
package com.ixreren.contractor.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixreren.contractor.R;

public class PopDeleteMessageUtil extends PopupWindow{

	private View mainView;
	
	private Activity activity;
	
	private DelelteListenr delelteListenr;
	
	private TextView tv_delete_select;
	
	private TextView tv_delete_all;
			
	/**
	 * width and height go straight to the PopupWindow, so callers may pass pixel sizes or the
	 * LayoutParams constants.
	 */
	public PopDeleteMessageUtil(Activity activity,DelelteListenr delelteListenr, int width, int height) {
		
		this.delelteListenr=delelteListenr;
		this.activity = activity;
		mainView = LayoutInflater.from(activity).inflate(R.layout.pup_delete_message_layout, null);
		tv_delete_select=(TextView) mainView.findViewById(R.id.tv_delete_select);
		tv_delete_all=(TextView) mainView.findViewById(R.id.tv_delete_all);
		
		tv_delete_select.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup stays open after either click; the listener decides whether to dismiss
				// it.
				delelteListenr.deleteSelect();
			}
		});
		
		tv_delete_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				delelteListenr.deleteAll();
			}
		});
				
		this.setContentView(mainView);
		this.setWidth(width);
		this.setHeight(height);
		// A fully transparent background, so only the inflated layout is visible.
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	public interface DelelteListenr {
		
		void deleteSelect();
		
		void deleteAll();

	}
}
