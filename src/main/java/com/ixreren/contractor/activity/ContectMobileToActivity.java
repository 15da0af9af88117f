/*
 * Collects exactly two responsible contacts, each with a name, a phone number and a duty chosen
 * from a popup, and returns them as JSON. onCreate asks the presenter for the duty options, which
 * saveDutyData stores for both popups. It then refills the form from SharedPrefUtil keys chosen by
 * the "shju" and "str" extras. Each popup selection sets a duty label and its code1 or code2 id.
 * The confirm button requires all six fields, checks both phones by length and first character,
 * saves every field, posts the pair through EventBus under Const.isRenshuTo and finishes.
 */
package com.ixreren.contractor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.contractor.IView.ContectMobileIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.ContectMobileAdapter;
import com.ixreren.contractor.model.DutyListM;
import com.ixreren.contractor.model.HistoryDataM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.MobileM;
import com.ixreren.contractor.persenter.ContectMobilePresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.PopupZhiConnectedMobileUtils;
import com.ixreren.contractor.utils.SharedPrefUtil;
import com.ixreren.contractor.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContectMobileToActivity extends BaseActivity<ContectMobileIView, ContectMobilePresenter> implements ContectMobileIView {
    EditText etName1;
    EditText etName2;
    EditText etPhone1;
    EditText etPhone2;
    TextView tvZhiwei1;
    TextView tvZhiwei2;
    private TextView tv_Right;
    ContectMobileAdapter adapter;
    private List list = new ArrayList();
    private List<MobileM> mobileMs = new ArrayList<MobileM>();
    private List<DutyListM.DataBean> list_ZhiWei = new ArrayList<DutyListM.DataBean>();
    int num = 0;

    String shju;

    /**
     * Duty ids sent as roleId. A picker selection or the preferences set them, and they stay empty
     * until one of those happens.
     */
    String code1 = "", code2 = "";

    /**
     * Message codes 1 and 2 both hide the loading dialog, and other codes are ignored. An
     * exception thrown while hiding is only printed.
     */
    private Handler handler_SCroller = new Handler() {
        public void handleMessage(Message msg) //在这里处理接收消息
        {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contect_mobile);
        this.transparentStatusBar();
        showTitle();
        changeTitle("负责人联系电话");
        showRight("确定");
        // Requests the duty options that saveDutyData later puts into list_ZhiWei for the pickers.
        presenter.getConnectDuty(this);
        // Binds the views. It must come before the prefill, which calls setText on these fields.
        init();
        String de = getIntent().getStringExtra("str");
        shju = getIntent().getStringExtra("shju");

        // Only the exact value "1" refills from the doubled-suffix keys such as name11 and
        // zheweiid22. Otherwise the fields keep their layout text.
        if (!TextUtils.isEmpty(shju)) {
            if (shju.equals("1")) {
                etName1.setText(SharedPrefUtil.getString(this, "name11", ""));
                etName2.setText(SharedPrefUtil.getString(this, "name22", ""));
                etPhone1.setText(SharedPrefUtil.getString(this, "phone11", ""));
                etPhone2.setText(SharedPrefUtil.getString(this, "phone22", ""));
                tvZhiwei1.setText(SharedPrefUtil.getString(this, "zhiwei11", ""));
                tvZhiwei2.setText(SharedPrefUtil.getString(this, "zhiwei22", ""));
                code1 = SharedPrefUtil.getString(this, "zheweiid11", "");
                code2 = SharedPrefUtil.getString(this, "zheweiid22", "");
            }
        }

        // Restores names, phones, duty labels and duty ids. If no id was stored, code1 and code2
        // keep whatever the shju branch set, or "".
        if (!TextUtils.isEmpty(de)) {
            // Runs after the shju branch, so with both extras present, the keys written by the
            // confirm button win for the text fields.
            etName1.setText(SharedPrefUtil.getString(this, "name1", ""));
            etName2.setText(SharedPrefUtil.getString(this, "name2", ""));
            etPhone1.setText(SharedPrefUtil.getString(this, "phone1", ""));
            etPhone2.setText(SharedPrefUtil.getString(this, "phone2", ""));
            tvZhiwei1.setText(SharedPrefUtil.getString(this, "zhiwei1", ""));
            tvZhiwei2.setText(SharedPrefUtil.getString(this, "zhiwei2", ""));
            code1 = SharedPrefUtil.getString(this, "zheweiid1", code1);
            code2 = SharedPrefUtil.getString(this, "zheweiid2", code2);
        }

    }

    @Override
    protected ContectMobilePresenter initPresenter() {
        return new ContectMobilePresenter();
    }

    @Override
    public void init() {
        etName1 = findViewById(R.id.et_name1);
        etName2 = findViewById(R.id.et_name2);
        etPhone1 = findViewById(R.id.et_phone1);
        etPhone2 = findViewById(R.id.et_phone2);
        tvZhiwei1 = findViewById(R.id.tv_zhiwei1);
        tvZhiwei2 = findViewById(R.id.tv_zhiwei2);
        tvZhiwei1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConnectPopuwindow1();
                Logger.i("-----------", "点击");
            }
        });
        tvZhiwei2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConnectPopuwindow2();
            }
        });

        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etname1 = etName1.getText().toString();
                String etname2 = etName2.getText().toString();
                String etphone1 = etPhone1.getText().toString();
                String etphone2 = etPhone2.getText().toString();
                String tvzhiwei1 = tvZhiwei1.getText().toString();
                String tvzhiwei2 = tvZhiwei2.getText().toString();
                // Both contacts are required here. If any of the six fields is empty, the
                // completion toast in the else branch is shown and nothing is saved.
                if (!TextUtils.isEmpty(etname1) && !TextUtils.isEmpty(etname2) && !TextUtils.isEmpty(etphone1) && !TextUtils.isEmpty(etphone2)
                        && !TextUtils.isEmpty(tvzhiwei1) && !TextUtils.isEmpty(tvzhiwei2)) {
                    // Each phone must be exactly 11 characters and start with "1". Example:
                    // "13800000000" passes, while "1380000000" (10 characters) or "23800000000"
                    // fails.
                    if (etphone1.length() != 11 || etphone2.length() != 11 || !etphone1.toString().startsWith("1") || !etphone2.toString().startsWith("1")) {
                        showToast("请输入正确的联系人手机号");
                    } else {
                        // Saves names, phones, duty labels and duty ids.
                        SharedPrefUtil.saveString(ContectMobileToActivity.this, "name1", etname1);
                        SharedPrefUtil.saveString(ContectMobileToActivity.this, "name2", etname2);
                        SharedPrefUtil.saveString(ContectMobileToActivity.this, "phone1", etphone1);
                        SharedPrefUtil.saveString(ContectMobileToActivity.this, "phone2", etphone2);
                        SharedPrefUtil.saveString(ContectMobileToActivity.this, "zhiwei1", tvzhiwei1);
                        SharedPrefUtil.saveString(ContectMobileToActivity.this, "zhiwei2", tvzhiwei2);
                        SharedPrefUtil.saveString(ContectMobileToActivity.this, "zheweiid1", code1);
                        SharedPrefUtil.saveString(ContectMobileToActivity.this, "zheweiid2", code2);
                        try {
                            // Builds a two-element array of {name, tel, roleId} objects, with
                            // contact 1 at index 0 and contact 2 at index 1.
                            JSONArray languages = new JSONArray();
                            JSONObject lan1 = new JSONObject();
                            lan1.put("name", etName1.getText().toString());
                            lan1.put("tel", etPhone1.getText().toString());
                            lan1.put("roleId", code1);
                            JSONObject lan2 = new JSONObject();
                            lan2.put("name", etName2.getText().toString());
                            lan2.put("tel", etPhone2.getText().toString());
                            lan2.put("roleId", code2);
                            languages.put(0, lan1);
                            languages.put(1, lan2);
                            Logger.i("+++++++++++", languages.toString());
                            list.add(0, lan1);
                            list.add(1, lan2);

                            mobileMs.addAll(list);
                            Logger.i("0000000", list.toString());
                            // Delivers the JSON text to listeners of Const.isRenshuTo, then
                            // closes. Any exception in the block is printed, and the screen stays
                            // open.
                            EventBus.getDefault().post(new MessageEvent(Const.isRenshuTo, languages.toString()));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    showToast("请先完善现有的联系人信息");
                }

            }
        });

    }


    /**
     * Opens the duty picker over list_ZhiWei with code1 as the current id. Only the two-argument
     * doWork acts, setting tvZhiwei1 and code1. If the duty list has not arrived yet, the picker
     * receives the still-empty list.
     */
    public void showConnectPopuwindow1() {

        PopupZhiConnectedMobileUtils.getInstance().getCommonDialog(this, list_ZhiWei, code1, new PopupZhiConnectedMobileUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {

            }

            @Override
            public void doBack() {

            }

            @Override
            public void doWork(String zhiwei, String dutyId) {
                tvZhiwei1.setText(zhiwei);
                code1 = dutyId;
            }
        });
    }

    /**
     * Works like the first picker but reads and writes code2 and tvZhiwei2.
     */
    public void showConnectPopuwindow2() {

        PopupZhiConnectedMobileUtils.getInstance().getCommonDialog(this, list_ZhiWei, code2, new PopupZhiConnectedMobileUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {

            }

            @Override
            public void doBack() {

            }

            @Override
            public void doWork(String zhiwei, String dutyId) {
                tvZhiwei2.setText(zhiwei);
                code2 = dutyId;
            }
        });
    }

    /**
     * The first call creates the dialog and its key listener. Later calls only show the existing
     * dialog again.
     */
    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    // Consuming the back key keeps the dialog from being dismissed by it.
                    return keycode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog_Loading.show();
        }

    }

    @Override
    public void hideLoadding() {
        // Does nothing when no dialog exists yet or it is not showing.
        if (dialog_Loading != null && dialog_Loading.isShowing())
            dialog_Loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Comma-joins the customer ids of entries whose isAdd is not 1 and strips the final comma.
     * Example: ids 5, 7 and 9 with isAdd 0, 1 and 0 give "5,9". An empty input gives "".
     */
    private String getHistoryId(List<HistoryDataM.HistoryBean> currentList) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).getIsAdd() == 1) {
                continue;
            } else {
                buffer.append(currentList.get(i).getCustomerId());
                buffer.append(",");
            }
        }
        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        return buffer.toString();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    /**
     * Refills the picker options in the same list object, so both pickers see the update.
     */
    @Override
    public void saveDutyData(DutyListM data) {
        list_ZhiWei.clear();
        list_ZhiWei.addAll(data.getData());
    }


}
