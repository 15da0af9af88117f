/*
 * Shows a contract's details as a web page. It reads the "apply_no" extra, asks the server for the
 * page address tied to it, and loads the returned address in a WebView. initView must configure
 * the WebView before getData runs, because the response callback loads into it. Links followed
 * inside the page stay in the same WebView, and the back key walks back through that page history
 * before closing the screen.
 */
package com.ixreren.contractor.activity.cashDeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixreren.contractor.IView.ContractSearchLinkIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.model.SingleStringM;
import com.ixreren.contractor.persenter.ContractSearchLinkPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class ContractSearchLinkActivity extends BaseActivity<ContractSearchLinkIView, ContractSearchLinkPresenter>
        implements ContractSearchLinkIView {

    private WebView webView;
    /**
     * Application number from the launching intent; it is null if the extra was not given.
     */
    private String apply_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_search_link);
        changeTitle("合同详情");
        apply_no=getIntent().getStringExtra("apply_no");
        transparentStatusBar();
        initView();
        getData();
    }

    @Override
    protected ContractSearchLinkPresenter initPresenter() {
        return new ContractSearchLinkPresenter();
    }

    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+ "cashDeposit/getContractSearchLink.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // Without an application number no request is sent, so the WebView stays empty.
        if (!TextUtils.isEmpty(apply_no)){
            prams.put("apply_no", apply_no);
            InterfaceHead head = new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                    (HashMap<String, String>) prams,
                    PreferencesUtils.getString(this, "tel")));
            CallServer.getRequestInstance().add(ContractSearchLinkActivity.this, 0, mRequest, new CustomHttpListener<SingleStringM>(ContractSearchLinkActivity.this, true, SingleStringM.class) {
                @Override
                public void doWork(SingleStringM data, String isOne) {
                    SingleStringM model = data;
                    // The reply's data string is used as the page address; an empty value leaves
                    // the WebView as it is.
                    if (!TextUtils.isEmpty(model.getData())){
                        setView(model.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean OnSuccess) {
                    super.onFinally(obj, OnSuccess);
                }
            }, true, true);
        }
    }

    private void setView(String url) {
        webView.loadUrl(url);
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.contract_search_webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        //设置WebView是否应该使用其内置的缩放机制
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);       //原网页基础上缩放
        //设置是否支持viewport属性,页面是否可以任意比例缩放。他的默认值是false
        webSettings.setUseWideViewPort(true);
        //告诉webView以怎样的方式布局页面 重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩小内容以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);

        // Installing this client keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new webViewClient());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        //Back key处理goBack()
        if (keyCode == event.KEYCODE_BACK) {
            // Back key: step back in the WebView's history when there is an earlier page,
            // otherwise close the activity; in both cases the event counts as handled.
            if (webView.canGoBack()) {
                Logger.i("canGoBack------------true", "" + keyCode);
                webView.goBack();   //goBack()表示返回WebView的上一页面
            } else {
                Logger.i("canGoBack------------flase", "" + keyCode);
                finish();
            }
        } else {
            // Any other key is reported as not handled, and super.onKeyDown is not called for it.
            Logger.i("canGoBack------------null", "" + keyCode);
            handled = false;
        }

        return handled;
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.i("Url=======", url);

            // Every link loads into the same view, and returning true tells the WebView the load
            // has been dealt with here.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
