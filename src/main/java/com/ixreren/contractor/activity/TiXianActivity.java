/*
 * Drives a withdrawal screen where the user types or fills in an amount. The click handler checks
 * that amount against the daily limit, the balance from the "money" extra, a 100 minimum and two
 * stored preference flags, and only then does getMessData post an apply request. That response
 * supplies the payout account, shown in a confirmation popup whose confirm button opens a password
 * popup. getData sends that password with the same amount to the affirm endpoint, and success
 * finishes the activity. The static Const.isTixian flag lets onStart rerun the apply step after
 * another screen sets it.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.contractor.IView.TiXianIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.model.TiXianM;
import com.ixreren.contractor.model.TiXianMessM;
import com.ixreren.contractor.persenter.TiXianPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class TiXianActivity extends BaseActivity<TiXianIView, TiXianPresenter> implements TiXianIView, View.OnClickListener {
    @Bind(R.id.view_lime)
    View viewLime;
    @Bind(R.id.ed_tx)
    EditText edTx;
    @Bind(R.id.tv_txmess_mark)
    TextView tvTxmessMark;
    @Bind(R.id.tv_account_money)
    TextView tvAccountMoney;
    @Bind(R.id.tv_tx_ok)
    TextView tv_tx_ok;
    /**
     * Holds whichever of the confirmation or password popups was shown last; ShowSurePsw and
     * ShowPsw both assign it, and their button listeners dismiss through it.
     */
    private PopupWindow pop_psw;
    private TiXianMessM model;
    /**
     * Daily cap used both for the label and for the limit checks in onClick; init sets it from
     * preferences or falls back to 5000.
     */
    private double MaxTx;
    private String alipay;
    private String paypwd;
    String money = "";
    String maxMoney = "";
    String minMoney = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        changeTitle("提现");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both presenter calls run on every resume, so they repeat after the user returns from the
        // bind or set-password screens opened by ShowTiShi.
        presenter.checkPayPwd(this);
        presenter.getAccountStatus(this);
    }

    @Override
    public void init() {
        tv_tx_ok.setOnClickListener(this);
        findViewById(R.id.tv_messtx_max).setOnClickListener(this);
        // A stored "max_withdraw_amount" must parse as a double. An empty or missing value falls
        // back to 5000, and because a double is concatenated the label then reads 5000.0.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "max_withdraw_amount"))) {
            MaxTx = Double.parseDouble(PreferencesUtils.getString(this, "max_withdraw_amount"));
        } else {
            MaxTx = 5000;
        }
        tvTxmessMark.setText("今日可提取限额" + MaxTx + "元");
        // The "money" extra is the balance; it is shown as passed and parsed again in onClick for
        // every comparison, so it must be a numeric string.
        tvAccountMoney.setText(getIntent().getStringExtra("money"));
        edTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the dot. For "12.345" the dot is at 2 and 6-1-2 =
                // 3 > 2, so the text is cut to "12.34" and the cursor moved to its end. The
                // setText fires this watcher again, but the shortened text no longer meets the
                // condition, so it stops there.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        edTx.setText(s);
                        edTx.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot, so the amount starts with
                // a digit.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edTx.setText(s);
                    edTx.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edTx.setText(s.subSequence(0, 1));
                        edTx.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Posts the typed amount with withdrawWay "1" to the apply endpoint, wrapped by RequesterUtil
     * together with the stored "tel" value; this is the step that fetches the payout account.
     */
    public void getMessData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/balanceWithdrawApply.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", edTx.getText().toString());
        prams.put("withdrawWay", "1");
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<TiXianMessM>(this, true, TiXianMessM.class) {
            @Override
            public void doWork(TiXianMessM data, String isOne) {
                model = data;
                // The confirmation popup opens only when the response carries both an account and
                // a withdrawal way; otherwise a toast reports the missing account and the flow
                // ends.
                if (!TextUtils.isEmpty(model.getData().getWithdrawAccount()) && !TextUtils.isEmpty(model.getData().getWithdrawWay())) {
                    alipay = model.getData().getWithdrawAccount();
                    ShowSurePsw();
                } else {
                    ToastUtil.show(TiXianActivity.this, "未获取到提现账户信息");
                }


            }


            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }


    @Override
    protected TiXianPresenter initPresenter() {
        return new TiXianPresenter();
    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveData(AccountCenterM data) {

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void setTiXianData(CommonStringM data) {

    }

    @Override
    public void saveTiXianData(TiXianM data) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Fills the field with the smaller of the balance and MaxTx as a double string. A
            // balance of "8000" with MaxTx 5000 gives "5000.0", and a zero balance gives "0.0",
            // the form that the tv_tx_ok check looks for.
            case R.id.tv_messtx_max:
                if (Double.parseDouble(getIntent().getStringExtra("money")) > MaxTx) {
                    edTx.setText(MaxTx + "");
                } else {
                    edTx.setText(Double.parseDouble(getIntent().getStringExtra("money")) + "");
                }
                break;
            case R.id.tv_tx_ok:
                // The first failing check shows its toast and stops, in this order: empty input, a
                // literal "0" or "0.0", more than MaxTx, then more than the balance. Other zero
                // forms such as "0.00" get past these checks.
                if (TextUtils.isEmpty(edTx.getText().toString().trim())) {
                    ToastUtil.show(TiXianActivity.this, "请输入提现金额！");
                } else if ("0".equals(edTx.getText().toString()) || "0.0".equals(edTx.getText().toString())) {
                    ToastUtil.show(TiXianActivity.this, "您今日提现额度已用完或暂无提现金额！");
                } else if (Double.parseDouble(edTx.getText().toString()) > MaxTx) {
                    ToastUtil.show(TiXianActivity.this, "提现金额不能超过可提现最大金额！");
                } else if (Double.parseDouble(edTx.getText().toString()) > Double.parseDouble(getIntent().getStringExtra("money"))) {
                    ToastUtil.show(TiXianActivity.this, "提现金额不能超过当前账户金额！");
                } else {
                    // The bind flag is tested before the 100 minimum, so with no bound account an
                    // amount of 50 opens the bind prompt rather than the minimum toast. A stored
                    // "paypwd" other than "1" opens the set-password prompt, and getMessData runs
                    // only when every check passes.
                    if (TextUtils.isEmpty(PreferencesUtils.getString(this, "bindFlag"))) {
                        ShowTiShi("您还未绑定支付账号，是否去绑定？", 1);
                    } else if (Double.parseDouble(edTx.getText().toString()) < 100) {
                        ToastUtil.show(TiXianActivity.this, "提现金额不能低于100元！");
                    } else if (!"1".equals(PreferencesUtils.getString(this, "paypwd"))) {
                        ShowTiShi("您还未设置支付密码，是否去设置？", 2);
                    } else {
                        getMessData();
                    }

                }
                break;
        }
    }

    /**
     * Shows a full-screen prompt with the given message. On confirm, type 1 leads to
     * BindApilyActivity and any other value leads to SetPayActivity; the dismiss button only
     * closes it.
     */
    private void ShowTiShi(String message, final int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null, false);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        TextView tv_pop = (TextView) view.findViewById(R.id.tv_pop);
        tv_pop.setText(message);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // From API level 24 the popup is placed with showAtLocation at window coordinates just
        // below viewLime; earlier levels anchor it with showAsDropDown under the same view.
        // ShowPsw and ShowSurePsw place their popups the same way.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            viewLime.getLocationInWindow(location);
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLime.getHeight());
        } else {
            pop.showAsDropDown(viewLime);
        }
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();

                if (type == 1) {
                    Intent in = new Intent(TiXianActivity.this, BindApilyActivity.class);
                    startActivity(in);
                } else {
                    Intent in = new Intent(TiXianActivity.this, SetPayActivity.class);
                    startActivity(in);
                }
            }
        });
    }

    /**
     * Asks for the payment password. An empty entry only shows a toast and keeps the popup open;
     * any other entry goes to getData before the popup is dismissed.
     */
    private void ShowPsw() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_paypsw, null, false);
        ImageView imv_poppsw_del = (ImageView) view.findViewById(R.id.imv_poppsw_del);
        TextView tv_poppsw_ok = (TextView) view.findViewById(R.id.tv_poppsw_ok);
        final EditText ed_pop_psw = (EditText) view.findViewById(R.id.ed_pop_psw);
        pop_psw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_psw.setFocusable(true);
        pop_psw.setBackgroundDrawable(new BitmapDrawable());
        pop_psw.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            viewLime.getLocationInWindow(location);
            pop_psw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLime.getHeight());
        } else {
            pop_psw.showAsDropDown(viewLime);
        }
        imv_poppsw_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_psw.dismiss();
            }
        });
        tv_poppsw_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(ed_pop_psw.getText().toString())) {
                    ToastUtil.show(TiXianActivity.this, "请输入支付密码！");
                } else {
                    getData(ed_pop_psw.getText().toString());
                    pop_psw.dismiss();
                }
            }
        });
    }

    /**
     * Shows the pending withdrawal: the typed amount formatted to two decimals in the default
     * locale (for example "300" as "300.00元"), the account saved in alipay and a fixed type label.
     * Its confirm button leads to the password popup.
     */
    private void ShowSurePsw() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_sure_tx, null, false);
        ImageView imv_poppsw_del = (ImageView) view.findViewById(R.id.iv_delete);
        TextView et_sure_money = (TextView) view.findViewById(R.id.et_sure_money);
        TextView et_sure_alipay = (TextView) view.findViewById(R.id.et_sure_alipay);
        TextView et_sure_type = (TextView) view.findViewById(R.id.et_sure_type);
        TextView tv_sure_ok = (TextView) view.findViewById(R.id.tv_sure_ok);
        et_sure_type.setText("提现");
        et_sure_money.setText(String.format("%.2f", Double.valueOf(edTx.getText().toString())) + "元");
        String num = alipay;
        et_sure_alipay.setText(num);
        pop_psw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop_psw.setFocusable(true);
        pop_psw.setBackgroundDrawable(new BitmapDrawable());
        pop_psw.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            viewLime.getLocationInWindow(location);
            pop_psw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLime.getHeight());
        } else {
            pop_psw.showAsDropDown(viewLime);
        }
        imv_poppsw_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_psw.dismiss();
            }
        });
        tv_sure_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before ShowPsw matters, because ShowPsw replaces pop_psw and this
                // popup could then no longer be reached through the field.
                pop_psw.dismiss();
                ShowPsw();
            }
        });
    }

    /**
     * Sends the affirm request with the amount read from edTx at this moment, withdrawWay "1" and
     * the entered password, encoded as in getMessData. On success it clears the field, shows the
     * server's message and finishes the activity.
     */
    public void getData(String password) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/balanceWithdrawAffirm.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("amount", edTx.getText().toString());
        prams.put("withdrawWay", "1");
        prams.put("withdrawPwd", password);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                ResultM model = data;
                edTx.setText("");
                ToastUtil.show(TiXianActivity.this, model.getMessage());
                finish();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // TiXianAliActivity sets this static flag after a successful submission. Clearing it
        // before calling getMessData makes the apply step rerun once for each time the flag is
        // set.
        if (Const.isTixian) {
            Const.isTixian = false;
            getMessData();
        }
    }
}
