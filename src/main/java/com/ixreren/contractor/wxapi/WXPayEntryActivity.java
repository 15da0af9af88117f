package com.ixreren.contractor.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixreren.contractor.activity.InsuranceCardActivity;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.share.Const;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by WeChat with the answer to a payment: tells the pay screens on EventBus, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MessageEvent(Const.isPayFinish));
            // The insurance card and cash deposit screens close on this string.
            EventBus.getDefault().post(InsuranceCardActivity.PAY_SUCESESS);
        } else {
            EventBus.getDefault().post(new MessageEvent(Const.isPayFail));
        }
    }
}
