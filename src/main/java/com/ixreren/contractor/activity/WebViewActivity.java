/*
 * Web page viewer that reads a URL from the launching intent and loads it in a CommWebView. A
 * progress bar stays visible until loading is well along, and then the page title becomes the
 * screen title. Back navigation steps through the web view's history before closing the screen.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.ixreren.contractor.IView.CommonIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.persenter.CommonPresenter;
import com.ixreren.contractor.view.CommWebView;
import com.ixreren.contractor.view.WebViewCallback;

public class WebViewActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView{
    private ProgressBar progressBar;
    private CommWebView wv_main;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        transparentStatusBar();
        initView();
        progressBar.setVisibility(View.INVISIBLE);
        // The URL sits inside a Bundle extra named "bundle" under the key "url". A missing bundle,
        // or a null or empty URL, closes the screen at once.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            finish();
        } else {
            String url = bundle.getString("url");
            if (TextUtils.isEmpty(url)) {
                finish();
            } else {
                wv_main.setCurWebUrl(url).startCallback(new WebViewCallback() {

                    @Override
                    public void onStart() {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(int curProgress) {
                        // The bar hides and the title updates once progress passes 80, so a
                        // progress of 81 triggers it and 80 does not. The title is set again on
                        // each later progress report above 80.
                        if(curProgress > 80) {
                            progressBar.setVisibility(View.INVISIBLE);
                            changeTitle(wv_main.getWebTitle());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String description, String failingUrl) {
                        super.onError(errorCode, description, failingUrl);

                    }
                });
            }
        }

    }
    private void initView() {
        // Must run before anything touches progressBar or wv_main, since both stay null until they
        // are found here.
        progressBar = (ProgressBar) findViewById(R.id.progress);
        wv_main = (CommWebView) findViewById(R.id.wv_main);
    }
    @Override
    public void onBackPressed() {
        // Walks back through the page history first, and closes the screen only when no history is
        // left.
        if (wv_main.canGoBack()){
            wv_main.goBack();
        }else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //确定按键为 返回键 并且能返回
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_main.canGoBack()) {
            wv_main.goBack(); // goBack()表示返回WebView浏览记录中的上一条记录
            return true;
        }
        // Any other key, or back with no history, returns false without calling super.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The web view's own onDestroy runs before the activity's teardown.
        wv_main.onDestroy();
        super.onDestroy();
    }

    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }
    @Override
    public void hideLoadding() {

    }

    public void onGoUrl(String url){
        // Switches the web view to a new URL and reloads it.
        wv_main.setCurWebUrl(url);
        wv_main.refresh();
    }
}
