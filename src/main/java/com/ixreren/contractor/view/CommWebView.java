package com.ixreren.contractor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view that loads one current URL and reports loading to a WebViewCallback: onStart when a
 * page starts, onProgress with the percentage, onError when loading fails.
 */
public class CommWebView extends WebView {

    private String curWebUrl;

    public CommWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public CommWebView setCurWebUrl(String url) {
        curWebUrl = url;
        return this;
    }

    /**
     * Hooks the callback to the page events and loads the current URL.
     */
    public void startCallback(final WebViewCallback callback) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                callback.onStart();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                callback.onError(errorCode, description, failingUrl);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                callback.onProgress(newProgress);
            }
        });
        refresh();
    }

    /**
     * Loads the current URL again.
     */
    public void refresh() {
        if (curWebUrl != null) {
            loadUrl(curWebUrl);
        }
    }

    public String getWebTitle() {
        return getTitle();
    }

    /**
     * Stops loading and frees the view; call when its screen is destroyed.
     */
    public void onDestroy() {
        stopLoading();
        destroy();
    }
}
