/*
 * Lets the user read and sign the cash deposit contract. getdata fetches the contract data into
 * model, and setView then loads the contract template page into the WebView and fills in the
 * signer and ID card lines. The agree icon toggles isChoice, and the sign button goes on to
 * officialSign only when isChoice is set and model carries a service phone number. officialSign
 * posts the contract id and, on success, shows a dialog whose confirm button closes the screen.
 * Both click handlers check state at click time, so they can be attached before the reply arrives.
 */
package com.ixreren.contractor.activity.cashDeposit;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixreren.contractor.IView.SetOutSignIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.BaseActivity;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.model.SetOutSignM;
import com.ixreren.contractor.model.SetOutSignPresenter;
import com.ixreren.contractor.share.Const;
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

public class SetOutSignActivity extends BaseActivity<SetOutSignIView, SetOutSignPresenter>
        implements SetOutSignIView {

    private Map<String, Object> dataMap;
    private Map<String, Object> dataMap2;
    private WebView webView;
    private TextView tv_user;
    private TextView tv_idCard;
    private Button btn_signOn;
    private String tel;
    /**
     * Whether the agreement icon is ticked; it starts false, so signing is refused until the user
     * taps it.
     */
    private Boolean isChoice = false;
    private ImageView iv_agree;
    private AlertDialog alertDialog;
    /**
     * Contract data from setOutSign.do; it stays null until getdata's callback runs, and the sign
     * button checks for that.
     */
    private SetOutSignM model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_out_sign);
        changeTitle("签约保证金合同");
        transparentStatusBar();
        // initView must come first, because getdata's callback and setListener both use the views
        // it looks up.
        initView();
        getdata();
        setListener();
    }

    @Override
    protected SetOutSignPresenter initPresenter() {
        return new SetOutSignPresenter();
    }

    private void setListener() {

        iv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //同意协议
                if (isChoice) {
                    isChoice = false;
                    iv_agree.setImageResource(R.mipmap.icon_cash_deposit_unselect);
                } else {
                    isChoice = true;
                    iv_agree.setImageResource(R.mipmap.icon_cash_deposit_select);
                }
            }
        });

        btn_signOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击签约
                if (isChoice) {
                    // A null model means the contract data has not arrived yet; an empty service
                    // phone is also treated as bad data, and both cases show the same toast.
                    if (model != null && !TextUtils.isEmpty(model.getData().getService_tel())) {
                        officialSign();
                    }else {
                        Toast.makeText(SetOutSignActivity.this, "数据异常", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SetOutSignActivity.this, "请阅读并同意合同内容", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    private void officialSign() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+ "cashDeposit/officialSign.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // contract_id is sent only when the contract has a template URL; otherwise no request is
        // made and the tap has no effect.
        if (!TextUtils.isEmpty(model.getData().getContract_tmpl_url())){
            prams.put("contract_id", model.getData().getContract_id());
            InterfaceHead head = new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                    (HashMap<String, String>) prams,
                    PreferencesUtils.getString(this, "tel")));
            CallServer.getRequestInstance().add(SetOutSignActivity.this, 0, mRequest, new CustomHttpListener<ResultM>(SetOutSignActivity.this, true, ResultM.class) {
                @Override
                public void doWork(ResultM data, String isOne) {
                // Any successful reply is treated as a completed signing, and the ResultM body is
                // not read.
                showMyDialog();
                }

                @Override
                public void onFinally(JSONObject obj, boolean OnSuccess) {
                    super.onFinally(obj, OnSuccess);
                }
            }, true, true);
        }
    }

    /**
     * 使用意图拨打电话
     */
    private void call(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            String number = phone.replace("-)(", "");
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    // 显示签约成功之后的弹框界面
    private void showMyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetOutSignActivity.this);
        View view = LayoutInflater.from(SetOutSignActivity.this).inflate(R.layout.sign_dialog_layout, null);
        Button btn = (Button) view.findViewById(R.id.btn_confirm);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes the signing screen.
                finish();
            }
        });
        builder.setView(view);
        alertDialog = builder.show();
        // A ColorDrawable built with no argument is transparent, so the dialog window's own
        // background does not show around the custom layout.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());

    }

    private void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+ "cashDeposit/setOutSign.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams,
                PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(SetOutSignActivity.this, 0, mRequest, new CustomHttpListener<SetOutSignM>(SetOutSignActivity.this, true, SetOutSignM.class) {
            @Override
            public void doWork(SetOutSignM data, String isOne) {
                model = data;
                setView();
            }

            @Override
            public void onFinally(JSONObject obj, boolean OnSuccess) {
                super.onFinally(obj, OnSuccess);
            }
        }, true, true);
    }

    private void setView() {
        // Nothing is shown unless the reply carries a template URL.
        if (!TextUtils.isEmpty(model.getData().getContract_tmpl_url())){
            webView.loadUrl(model.getData().getContract_tmpl_url());
            String strUser = "签约人: ";
            String strCardNum = "身份证: ";
            // Both text lines are filled only when an ID card number is present; the signer line
            // joins the full name with the mobile number grouped by spaceAt4.
            if (!TextUtils.isEmpty(model.getData().getIdentity_card())){
                String  tvCard = strCardNum + spaceAt4(model.getData().getIdentity_card());
                tv_idCard.setText(tvCard);
                String tvUser = strUser + model.getData().getFull_name() + " " + spaceAt4(model.getData().getMobile());
                tv_user.setText(tvUser);
            }
        }
    }

    //身份证号 格式化处理
    public String spaceAt4(String str) {
        // Writes groups of four characters separated by spaces; once eight or fewer characters
        // remain, it writes one more group of four and then the rest as a final group. For an
        // 18-character ID, i=0, 4 and 8 each add four (18, 14 and 10 remain), and at i=12 six
        // remain, so the groups are 4 4 4 4 2. For an 11-digit mobile, i=0 adds four and at i=4
        // seven remain, so the groups are 4 4 3.
        StringBuilder sb = new StringBuilder();
        int strLen = str.length();
        for (int i = 0; i < strLen; i += 4) {
            if (strLen - i <= 8) {
                sb.append(str.substring(i, i + 4)).append(" ");
                sb.append(str.substring(i + 4));
                break;
            }
            sb.append(str.substring(i, i + 4)).append(" ");
        }
        return sb.toString();
    }
    private void initView() {
        tv_user = (TextView) findViewById(R.id.sign_per);
        tv_idCard = (TextView) findViewById(R.id.tv_idCard);
        btn_signOn = (Button) findViewById(R.id.btn_sign_on);
        iv_agree = (ImageView) findViewById(R.id.iv_agree);
        webView = (WebView) findViewById(R.id.sign_webView);
        WebSettings webSettings = webView.getSettings();
        // The contract page runs with JavaScript and file access enabled and is scaled to fit the
        // screen width.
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
        // Links inside the contract page open in this same WebView rather than in another app.
        webView.setWebViewClient(new webViewClient());
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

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
