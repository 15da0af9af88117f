/*
 * Validates the name and account typed on the screen, sends them in one POST through the shared
 * request queue, and on the server's success callback records the binding locally before closing.
 * The presenter made by initPresenter() is only attached by the base class; the request itself is
 * built and sent here, and the loading hooks it would drive do nothing.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixreren.contractor.IView.BindApilyIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.persenter.BindApilyPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

/**
 * 绑定支付宝: binds the Alipay account that withdrawals are paid to. On success the account is kept
 * in preferences (bindFlag "1", accountTypeName, receiptAccount), as the account screen and the
 * withdrawal screen read them, and the screen closes.
 */
public class BindApilyActivity extends BaseActivity<BindApilyIView, BindApilyPresenter> implements BindApilyIView {

    /**
     * Read on each confirm tap, so edits made after a failed attempt are picked up.
     */
    private EditText etName, etAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_apily);
        changeTitle("绑定支付宝");
        etName = (EditText) findViewById(R.id.et_name);
        etAccount = (EditText) findViewById(R.id.et_zhanghao);
        findViewById(R.id.tv_cer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed first, so an entry of only spaces counts as empty and
                // stops at the matching toast before any request is made; the name is checked
                // before the account.
                String name = etName.getText().toString().trim();
                String account = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                } else if (TextUtils.isEmpty(account)) {
                    showToast("账号不能为空");
                } else {
                    bind(name, account);
                }
            }
        });
    }

    @Override
    protected BindApilyPresenter initPresenter() {
        return new BindApilyPresenter();
    }

    private void bind(String name, final String account) {
        // Replaces the base class's shared mRequest with a fresh request on each confirmed tap.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.binding_bank, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("accountType", "1");
        prams.put("accountName", name);
        prams.put("receiptAccount", account);
        new InterfaceHead();
        // The parameters go out as a JSON body, encoded together with the phone number kept under
        // "tel" in preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CommonStringM>(this, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                // Runs only when the listener reports success; account is final so this callback
                // can store the exact trimmed value that was submitted, while the name is not
                // stored.
                PreferencesUtils.putString(BindApilyActivity.this, "bindFlag", "1");
                PreferencesUtils.putString(BindApilyActivity.this, "accountTypeName", "支付宝");
                PreferencesUtils.putString(BindApilyActivity.this, "receiptAccount", account);
                showToast("绑定成功");
                finish();
            }
        }, true, true);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
