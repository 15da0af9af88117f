/*
 * Titles the page from the "type" extra, reading a missing type as 0 and titling it "详情", wires
 * the back button to close the page, and loads the "pdfUrl" extra into a web view.
 */
package com.ixreren.contractor.activity.cashDeposit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixreren.contractor.R;

/**
 * Shows a document (a contract template, an insurance's terms or notice) from the "pdfUrl" extra.
 * "type" 1 is the deposit contract template.
 */
public class ContractTemplateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_template);
        ((TextView) findViewById(R.id.to_title)).setText(getIntent().getIntExtra("type", 0) == 1 ? "合同模板" : "详情");
        findViewById(R.id.to_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.wv_contract);
        // With a WebViewClient set, links and redirects load inside this view instead of being
        // handed to a browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("pdfUrl");
        // A missing or empty address leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
