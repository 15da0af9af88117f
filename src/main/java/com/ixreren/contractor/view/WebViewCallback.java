/*
 * Callback base whose start, progress and error hooks do nothing unless overridden.
 */
package com.ixreren.contractor.view;

public abstract class WebViewCallback {

	public void onStart() {
	}

	public void onProgress(int curProgress) {

	}
	
	public void onError(int errorCode, String description, String failingUrl){
		
	}
	
}
