/*
 * Shows the member's account screen: balance, usable, locked and accumulated amounts, insurance
 * card count, pending receipts and the cash-deposit signing status, and routes taps on its
 * sections to other activities. Account figures come through the presenter, which hands them back
 * via saveData; the deposit status and pay-password checks are posted directly with CallServer and
 * handled in anonymous listeners. The deposit status response is cached in the model field and
 * read later by setCashDepositStatus when the deposit section is tapped. Recharge, withdraw,
 * insurance card and deposit taps first post a server validation request, and the next screen is
 * opened from that request's doWork callback.
 */
package com.ixreren.contractor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.AccountFragIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.AccountSafeActivity;
import com.ixreren.contractor.activity.CashCouponActivity;
import com.ixreren.contractor.activity.InsuranceCardActivity;
import com.ixreren.contractor.activity.JiaoYiListActivity;
import com.ixreren.contractor.activity.RechargeActivity;
import com.ixreren.contractor.activity.SettingActivity;
import com.ixreren.contractor.activity.TiXianActivity;
import com.ixreren.contractor.activity.cashDeposit.PayCashDepositActivity;
import com.ixreren.contractor.activity.cashDeposit.SetOutSignActivity;
import com.ixreren.contractor.activity.cashDeposit.SignDetailsActivity;
import com.ixreren.contractor.activity.cashDeposit.SignSuccessActivity;
import com.ixreren.contractor.activity.orderDeposit.DepositListActivity;
import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.CashDepositFlagM;
import com.ixreren.contractor.model.CheckPwdM;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.persenter.AccountFragPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 会员账户
 */
public class AccountFragment extends BaseFragment<AccountFragIView, AccountFragPresenter> implements AccountFragIView {

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.lay_tixian)
    RelativeLayout layTixian;
    @Bind(R.id.lay_chongzhi)
    RelativeLayout layChongzhi;
    @Bind(R.id.lay_integral)
    LinearLayout layIntegral;
    @Bind(R.id.lay_account_safe)
    LinearLayout layAccountSafe;
    @Bind(R.id.lay_record)
    LinearLayout layRecord;
    @Bind(R.id.tv_jifen)
    TextView tvJifen;
    @Bind(R.id.tv_quan)
    TextView tvQuan;
    @Bind(R.id.lay_quan)
    LinearLayout layQuan;
    @Bind(R.id.lay_insurance_card)
    LinearLayout layIinsuranceCard;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.lay_ka)
    LinearLayout layKa;
    @Bind(R.id.tv_money_behind)
    TextView tvMoneyBehind;
    @Bind(R.id.tv_insurance_card)
    TextView tvIinsuranceCard;
    @Bind(R.id.tv_leiji)
    TextView tvLeiji;
    @Bind(R.id.tv_keyon)
    TextView tvKeYon;
    @Bind(R.id.tv_suodin)
    TextView tvSuoDin;
    @Bind(R.id.tv_daishoukuan)
    TextView tvDaiShouKuan;
    @Bind(R.id.lay_yaijin)
    LinearLayout layYaijin;
    @Bind(R.id.tv_weijiaona)
    TextView tvWeijiaona;
    @Bind(R.id.lay_baozhengjin)
    LinearLayout layBaozhengjin;
    @Bind(R.id.lay_daishoukuan)
    LinearLayout layDaiShouKuan;
    /**
     * Last deposit status response; null until the first getCashDepositStatus reply arrives and
     * replaced on every refresh. setCashDepositStatus does nothing while it is null.
     */
    private CashDepositFlagM model;

    public static AccountFragment instantiation() {
        AccountFragment fragment = new AccountFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Fills the @Bind fields through the generated binder; they stay non-null from here until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 每次切换本Fragment都会走此方法
     *
     * @param menuVisible
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView() is null before onCreateView and after onDestroyView, so both branches guard
        // against visibility changes outside that window.
        if (getView() != null) {
            // GONE keeps the hidden fragment from taking space or receiving taps while another
            // page is shown.
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
        if (getView() != null && menuVisible) {
            // Each time the fragment becomes visible the balances and deposit status are fetched
            // again, so values changed from the screens it opened, such as a recharge or a
            // signing, are reloaded when the user comes back.
            presenter.getAccount(getActivity());
            getCashDepositStatus();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.getAccount(getActivity());
        // The pay-password check runs only on view creation, not on later visibility changes.
        checkPayPwd();
        getCashDepositStatus();
    }

    /**
     * 获取保证金签约状态
     */
    private void getCashDepositStatus() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/cashDepositFlag.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        // The parameter map is empty; the only per-user value passed is the phone number stored
        // under "tel" in preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<CashDepositFlagM>(getActivity(), true, CashDepositFlagM.class) {
            @Override
            public void doWork(CashDepositFlagM data, String isOne) {
                // Stored before the view check so the status is still available to
                // setCashDepositStatus even if the views have been unbound.
                model = data;
                // The reply can arrive after onDestroyView has nulled the bound fields, so the
                // text update is skipped in that case.
                if (tvWeijiaona == null) {
                    return;
                }
                if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getStatus_desc())) {
                    tvWeijiaona.setText(model.getData().getStatus_desc());
                } else {
                    // Clears text left by an earlier reply when the new one carries no status
                    // description.
                    tvWeijiaona.setText("");
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }
    /**
     * 是否设置支付密码
     */
    private void checkPayPwd() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<CheckPwdM>(getActivity(), true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM data, String isOne) {
                CheckPwdM model = data;
                // An empty result leaves any "paypwd" value saved by an earlier check untouched in
                // preferences.
                if (!TextUtils.isEmpty(model.getData())) {
                    PreferencesUtils.putString(getActivity(), "paypwd", model.getData());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    @Override
    protected AccountFragPresenter initPresenter() {
        return new AccountFragPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String string) {

    }

    /**
     * Formatted balance handed to the recharge and withdraw screens; stays the empty string until
     * saveData receives a non-empty account amount.
     */
    String money = "";

    @Override
    public void saveData(AccountCenterM data) {
        // With an empty amount, money and both balance views keep whatever they showed before.
        if (!TextUtils.isEmpty(data.getData().getAccount_amount())) {
            money = data.getData().getAccount_amount();
            // Locale.US fixes the decimal separator to '.', which the indexOf calls below depend
            // on; in a locale using a comma indexOf would return -1.
            money = String.format(Locale.US, "%.2f", Double.valueOf(data.getData().getAccount_amount()));
            // Splits the two-decimal string for separate display: "1234.5" formats to "1234.50",
            // so tvMoney shows "1234." with the dot and tvMoneyBehind shows "50".
            tvMoney.setText(money.substring(0, money.indexOf(".") + 1));
            tvMoneyBehind.setText(money.substring(money.indexOf(".") + 1));
        }
        // These amounts are shown exactly as the server sends them, without the two-decimal
        // formatting applied to the balance.
        tvLeiji.setText(data.getData().getTotal_amount());
        tvKeYon.setText(data.getData().getUsable_amount());
        tvSuoDin.setText(data.getData().getLock_amount());
        // Units are appended to the raw values: a count of 3 shows as "3次" and a pending amount of
        // 120.00 as "120.00元".
        tvIinsuranceCard.setText(data.getData().getInsurance_count() + "次");
        tvDaiShouKuan.setText(data.getData().getWait_receipt_amount() + "元");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the binder's unbind; network callbacks that finish after
        // this must null-check the fields they touch.
        ButterKnife.unbind(this);
    }

    /**
     * Sections that move money or concern the deposit go through validatePartWhetherOrder with a
     * type code; the others open their screen directly.
     */
    @OnClick({R.id.lay_record, R.id.lay_quan, R.id.lay_tixian, R.id.lay_insurance_card, R.id.lay_integral, R.id.lay_chongzhi, R.id.lay_daishoukuan, R.id.lay_ka, R.id.lay_yaijin, R.id.lay_baozhengjin, R.id.lay_account_safe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_record:
                startActivity(new Intent(getActivity(), JiaoYiListActivity.class));
                break;
            case R.id.lay_quan:
                startActivity(new Intent(getActivity(), CashCouponActivity.class));
                break;
            case R.id.lay_tixian:
                // Type codes are 0 deposit signing, 1 recharge, 2 withdraw, 3 insurance card; the
                // same numbers pick the branch in the request callback.
                validatePartWhetherOrder(2);
                break;
            case R.id.lay_insurance_card:
                validatePartWhetherOrder(3);
                break;
            case R.id.lay_shezhi:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.lay_chongzhi:
                validatePartWhetherOrder(1);
                break;
            //待收款
            case R.id.lay_daishoukuan:
                // Tapping the pending-receipt section does nothing.
                break;
            case R.id.lay_yaijin:
                Intent intent =new Intent(getActivity(), DepositListActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_baozhengjin:
                validatePartWhetherOrder(0);
                break;
            case R.id.lay_account_safe:
                startActivity(new Intent(getActivity(), AccountSafeActivity.class));
                break;

        }
    }

    /**
     * type is final so the anonymous listener can still read it when the reply comes back.
     */
    private void validatePartWhetherOrder(final int type) {
        // The deposit path is checked against the validateAllWhetherOrder endpoint, while the
        // other three types use validatePartWhetherOrder.
        if (type == 0) {
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validateAllWhetherOrder.do",
                    Const.POST);
        } else {
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validatePartWhetherOrder.do",
                    Const.POST);
        }
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ResultM>(getActivity(), true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                // Each branch opens its screen only from inside this callback, after the
                // validation request has been answered.
                switch (type) {
                    case 0:
                        //签约
                        setCashDepositStatus();
                        break;
                    case 1:
                        //充值
                        Intent intent = new Intent(getActivity(), RechargeActivity.class);
                        // Passes the formatted two-decimal balance, or the empty string if
                        // saveData has not set it yet.
                        intent.putExtra("money", money);
                        startActivity(intent);
                        break;
                    case 2:
                        //提现
                        Intent intent2 = new Intent(getActivity(), TiXianActivity.class);
                        intent2.putExtra("money", money);
                        startActivity(intent2);
                        break;
                    case 3:
                        //保险卡
                        Intent intent3 = new Intent(getActivity(), InsuranceCardActivity.class);
                        // Passes the usable amount as currently displayed, read back from the
                        // TextView rather than from stored response data.
                        intent3.putExtra("tvKeYon", tvKeYon.getText().toString());
                        startActivity(intent3);
                        break;
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * 签约保证金
     */
    private void setCashDepositStatus() {
        // Requires a cached status with a non-empty code; otherwise the tap opens nothing.
        if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getStatus_code())) {
            // Status codes 1 to 5 each select a screen; any other number falls through the switch
            // and opens nothing.
            switch (Integer.parseInt(model.getData().getStatus_code())) {
                // Codes 1 and 2 open their screens with no extras, for paying the deposit and for
                // SetOutSignActivity respectively.
                case 1:
                    Intent intent = new Intent(getActivity(), PayCashDepositActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent(getActivity(), SetOutSignActivity.class);
                    startActivity(intent1);
                    break;
                // Codes 3 and 5 share SignDetailsActivity and differ only in the deposit label
                // and, for 5, the added signing error description.
                case 3:
                    Intent intent2 = new Intent(getActivity(), SignDetailsActivity.class);
                    intent2.putExtra("contract_amount", model.getData().getContract_amount());
                    intent2.putExtra("service_tel", model.getData().getService_tel());
                    intent2.putExtra("deposit", "签约中");
                    startActivity(intent2);
                    break;
                // Code 4 also carries the application number along with the contract amount and
                // service phone.
                case 4:
                    Intent intent3 = new Intent(getActivity(), SignSuccessActivity.class);
                    intent3.putExtra("contract_amount", model.getData().getContract_amount());
                    intent3.putExtra("apply_no", model.getData().getApply_no());
                    intent3.putExtra("service_tel", model.getData().getService_tel());
                    startActivity(intent3);
                    break;
                case 5:
                    Intent intent4 = new Intent(getActivity(), SignDetailsActivity.class);
                    intent4.putExtra("contract_amount", model.getData().getContract_amount());
                    intent4.putExtra("sign_error_desc", model.getData().getSign_error_desc());
                    intent4.putExtra("service_tel", model.getData().getService_tel());
                    intent4.putExtra("deposit", "签约失败");
                    startActivity(intent4);
                    break;
            }
        }
    }

}
