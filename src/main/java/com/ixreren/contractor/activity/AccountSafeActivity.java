/*
 * Shows the account-safety screen and opens other activities when its rows are tapped. Each time
 * it resumes, it asks the presenter for the account status, labels tvPayXiu from the stored
 * "paypwd" flag and shows the stored "tel" value masked. saveSafeData receives an AccountSafeM,
 * caches profile values in fields, copies account details into preferences and rebuilds the labels
 * from those preferences. onClick passes the cached fields on and checks the same "paypwd" flag,
 * so what it opens depends on the latest response and on stored state.
 */
package com.ixreren.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.AccountSafeIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.AccountSafeM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.persenter.AccountSafePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PreferencesUtils;

/**
 * 工匠账户安全
 */

public class AccountSafeActivity extends BaseActivity<AccountSafeIView, AccountSafePresenter> implements AccountSafeIView {

    @Bind(R.id.lay_mana_yijiao)
    LinearLayout layManaYijiao;
    @Bind(R.id.tv_people_info)
    TextView tvPeopleInfo;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_genghuan_phone)
    TextView tvGenghuanPhone;
    @Bind(R.id.tv_pass_xiu)
    TextView tvPassXiu;
    @Bind(R.id.tv_pay_xiu)
    TextView tvPayXiu;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_xuan)
    ImageView ivXuan;
    @Bind(R.id.tv_zhanghu_status)
    TextView tvZhanghuStatus;
    @Bind(R.id.tv_genghuan_zhanghu)
    TextView tv_genghuan_zhanghu;
    private boolean isXuan = true;

    /**
     * Set only from non-empty values in saveSafeData and sent as extras when lay_mana_info is
     * tapped; they stay null until the first response, and a later empty value keeps the earlier
     * one.
     */
    private String workerHeadImg, cy_year, workerTel, workerName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);
        changeTitle("账户安全");
        transparentStatusBar();
    }

    @Override
    protected AccountSafePresenter initPresenter() {
        return new AccountSafePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getAccountStatus(this);
        // Only the exact string "1" selects the edit label; a missing, empty or other value such
        // as "0" shows the set label, matching the branch taken in onClick.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this,"paypwd"))&&"1".equals(PreferencesUtils.getString(this,"paypwd"))) {
            tvPayXiu.setText("修改");
        } else {
            tvPayXiu.setText("设置");
        }
        String mobile = PreferencesUtils.getString(this, "tel");
        // Keeps the first three characters and everything from index 7 on, so "13812345678" shows
        // as "138****5678"; the stored value needs at least seven characters for substring to
        // work.
        tvPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Const.isMana is a shared static flag; clearing it before the request gives one extra
        // fetch each time it is set, on top of the fetch in onResume.
        if (Const.isMana) {
            Const.isMana = false;
            presenter.getAccountStatus(this);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
    /**
     * These ids match the listeners wired by the binder; lay_shoushi, iv_xuan and lay_mana_yijiao
     * reach the default branch and do nothing here.
     */
    @OnClick({R.id.lay_mana_info, R.id.tv_genghuan_phone, R.id.lay_zhanghu, R.id.tv_pass_xiu, R.id.tv_pay_xiu, R.id.lay_shoushi, R.id.iv_xuan, R.id.lay_mana_yijiao})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The extras carry whatever saveSafeData cached, so before the first response they are
            // null.
            case R.id.lay_mana_info://个人信息管理页
                Intent intent1 = new Intent(this, ManagerInfoActivity.class);
                intent1.putExtra("workerHeadImg",workerHeadImg);
                intent1.putExtra("cy_year",cy_year);
                intent1.putExtra("workerTel",workerTel);
                intent1.putExtra("workerName",workerName);
                startActivity(intent1);
                break;
            case R.id.tv_genghuan_phone:
                intent = new Intent(this, BandMobileChangeActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_zhanghu:
                 intent = new Intent(this,BindApilyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_pass_xiu:
                intent = new Intent(this, PhoneCheckActivity.class);
                intent.putExtra("isXiu", 1);
                startActivity(intent);
                break;
            case R.id.tv_pay_xiu:
                // A stored "1" opens TiXianPassChangeActivity with isPayPass set to 1; any other
                // value opens SetPayActivity.
                if ("1".equals(PreferencesUtils.getString(this,"paypwd"))) {
                    intent = new Intent(this, TiXianPassChangeActivity.class);
                    intent.putExtra("isPayPass",1);
                }else {
                    intent = new Intent(this, SetPayActivity.class);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public void saveData(CommonStringM data, int flag) {

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveSafeData(AccountSafeM model) {
        // The name is read before any check, so model.getData() must be non-null here.
        Logger.i("name", model.getData().getWorkerName());
        if (!TextUtils.isEmpty(model.getData().getWorkerHeadImg())) {
            workerHeadImg = model.getData().getWorkerHeadImg();
        }
        if (!TextUtils.isEmpty(model.getData().getCy_year())) {
            cy_year = model.getData().getCy_year();
        }
        if (!TextUtils.isEmpty(model.getData().getWorkerTel())) {
            workerTel = model.getData().getWorkerTel();
        }
        // Preferences are written only with non-empty values, so a response that leaves a field
        // empty keeps the value stored earlier.
        if (!TextUtils.isEmpty(model.getData().bindFlag)) {
            PreferencesUtils.putString(this, "bindFlag",model.getData().bindFlag);
        }
        if (!TextUtils.isEmpty(model.getData().getAccountTypeName())) {
            PreferencesUtils.putString(this, "accountTypeName",model.getData().getAccountTypeName());
        }
        if (!TextUtils.isEmpty(model.getData().getReceiptAccount())) {
            PreferencesUtils.putString(this, "receiptAccount",model.getData().getReceiptAccount());
        }

        // The labels are rebuilt from preferences rather than the model, so earlier stored values
        // still show; only "0" gives the set label.
        if ("0".equals(PreferencesUtils.getString(this,"bindFlag"))) {
            tv_genghuan_zhanghu.setText("设置");
            tvZhanghuStatus.setText("");
        }else {
            tv_genghuan_zhanghu.setText("修改");
        }
        // Joins account type and account with a space, so "X" and "123" show as "X 123".
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this,"receiptAccount"))) {
            tvZhanghuStatus.setText(PreferencesUtils.getString(this,"accountTypeName")+" "+ PreferencesUtils.getString(this,"receiptAccount"));
        }else {
            tvZhanghuStatus.setText("");
        }
        // Statuses "1", "0" and "2" each store the status and set tvPeopleInfo; any other or empty
        // value leaves both unchanged. workerName is cached only in the "1" branch.
        if (!TextUtils.isEmpty(model.getData().getIdCardAuditStatus())&&model.getData().getIdCardAuditStatus().equals("1")) {
            //审核通过
            PreferencesUtils.putString(this, "idCardAuditStatus",model.getData().getIdCardAuditStatus());
            if (!TextUtils.isEmpty(model.getData().getWorkerName())) {
                workerName = model.getData().getWorkerName();
                tvPeopleInfo.setText(model.getData().getWorkerName());
            }else {
                tvPeopleInfo.setText("审核通过");
            }
        }else if (!TextUtils.isEmpty(model.getData().getIdCardAuditStatus())&&model.getData().getIdCardAuditStatus().equals("0")) {
            //待审核
            PreferencesUtils.putString(this, "idCardAuditStatus",model.getData().getIdCardAuditStatus());
            tvPeopleInfo.setText("审核中");
        }else if (!TextUtils.isEmpty(model.getData().getIdCardAuditStatus())&&model.getData().getIdCardAuditStatus().equals("2")) {
            PreferencesUtils.putString(this, "idCardAuditStatus",model.getData().getIdCardAuditStatus());
            tvPeopleInfo.setText("审核失败");
        }
    }
}
