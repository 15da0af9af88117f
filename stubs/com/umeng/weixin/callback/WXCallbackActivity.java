package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Umeng's WeChat callback screen. WeChat starts it to hand back the outcome of a share
 * or login; here it logs the call and closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXCallbackActivity", "WeChat callback: " + getIntent());
        finish();
    }
}
