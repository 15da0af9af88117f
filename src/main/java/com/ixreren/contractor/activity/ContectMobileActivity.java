/*
 * Lets the user enter one or two responsible contacts, each with a name, a phone number and a duty
 * picked from a popup, and returns them as JSON. onCreate asks the presenter for the duty options,
 * which saveDutyData keeps in list_ZhiWei for both popups. It then refills the form from
 * SharedPrefUtil keys chosen by the "shju" and "str" extras. Picking a duty sets its label and the
 * matching code1 or code2 id. On confirm, checkData also sets num, the phones are checked, the
 * fields are saved, num is stored as "isRenshu", the contacts are posted through EventBus under
 * Const.isRenshu, and the screen finishes.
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
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.SharedPrefUtil;
import com.ixreren.contractor.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContectMobileActivity extends BaseActivity<ContectMobileIView, ContectMobilePresenter> implements ContectMobileIView {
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
    /**
     * Number of complete contacts. checkData resets it to 0 on every call, and after a passing
     * check it is 1 or 2. The confirm handler reads it to decide whether the second contact is
     * sent.
     */
    private int num;
    String shju;

    /**
     * Duty ids of the two contacts. A picker selection or the preferences set them, they are sent
     * as roleId, and they are saved as zheweiid1 and zheweiid2.
     */
    String code1 = "", code2 = "";

    /**
     * Message codes 1 and 2 both hide the loading dialog, and any other code is ignored. An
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
        // Requests the duty options. saveDutyData later fills list_ZhiWei, which both duty pickers
        // read.
        presenter.getConnectDuty(this);
        // Binds the views. It must run before the prefill below, which calls setText on these
        // fields and would hit null references otherwise.
        init();
        String de = getIntent().getStringExtra("str");
        shju = getIntent().getStringExtra("shju");

        // With "shju" equal to "1", the form is refilled from the doubled-suffix keys such as
        // name11 and phone22. Any other value, or no extra, leaves the fields as laid out.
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

        // Runs after the shju branch, so when both extras are given, the single-suffix keys
        // written by the confirm button win. A missing id defaults to "", which replaces any id
        // the shju branch loaded.
        if (!TextUtils.isEmpty(de)) {
            etName1.setText(SharedPrefUtil.getString(this, "name1", ""));
            etName2.setText(SharedPrefUtil.getString(this, "name2", ""));
            etPhone1.setText(SharedPrefUtil.getString(this, "phone1", ""));
            etPhone2.setText(SharedPrefUtil.getString(this, "phone2", ""));
            tvZhiwei1.setText(SharedPrefUtil.getString(this, "zhiwei1", ""));
            tvZhiwei2.setText(SharedPrefUtil.getString(this, "zhiwei2", ""));
            code1 = SharedPrefUtil.getString(this, "zheweiid1", "");
            code2 = SharedPrefUtil.getString(this, "zheweiid2", "");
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
                // checkData must run first because it recomputes num, which the JSON step reads.
                // Phone 1 is always checked. Phone 2 is checked only when entered, since a second
                // contact left entirely empty passes checkData.
                if (!checkData()) {
                    showToast("请先完善现有的联系人信息");
                } else if (!isMobileNo(etphone1)) {
                    showToast("请输入正确的手机号");
                } else if (!TextUtils.isEmpty(etphone2) && !isMobileNo(etphone2)) {
                    showToast("请输入正确的手机号");
                } else {
                    // Saves the form under the single-suffix keys that onCreate restores when the
                    // "str" extra is set. An empty second contact is saved as empty strings.
                    SharedPrefUtil.saveString(ContectMobileActivity.this, "name1", etname1);
                    SharedPrefUtil.saveString(ContectMobileActivity.this, "name2", etname2);
                    SharedPrefUtil.saveString(ContectMobileActivity.this, "phone1", etphone1);
                    SharedPrefUtil.saveString(ContectMobileActivity.this, "phone2", etphone2);
                    SharedPrefUtil.saveString(ContectMobileActivity.this, "zhiwei1", tvzhiwei1);
                    SharedPrefUtil.saveString(ContectMobileActivity.this, "zhiwei2", tvzhiwei2);
                    SharedPrefUtil.saveString(ContectMobileActivity.this, "zheweiid1", code1);
                    SharedPrefUtil.saveString(ContectMobileActivity.this, "zheweiid2", code2);
                    try {
                        // Builds an array of {name, tel, roleId} objects. Element 0 is contact 1,
                        // and element 1 is added only when num is 2. Example: one complete contact
                        // with a blank second row gives a one-element array.
                        JSONArray languages = new JSONArray();
                        JSONObject lan1 = new JSONObject();
                        lan1.put("name", etName1.getText().toString());
                        lan1.put("tel", etPhone1.getText().toString());
                        lan1.put("roleId", code1);
                        languages.put(0, lan1);
                        JSONObject lan2 = new JSONObject();
                        list.add(0, lan1);
                        if (num == 2) {
                            lan2.put("name", etName2.getText().toString());
                            lan2.put("tel", etPhone2.getText().toString());
                            lan2.put("roleId", code2);
                            languages.put(1, lan2);
                            list.add(1, lan2);
                        }
                        Logger.i("+++++++++++", languages.toString());
                        mobileMs.addAll(list);
                        Logger.i("0000000", num + "/" + list.toString());
                        // Stores the contact count as text, for example "2", under isRenshu before
                        // the event is posted.
                        PreferencesUtils.putString(ContectMobileActivity.this, "isRenshu", num + "");
                        // Listeners for Const.isRenshu receive the JSON text, and the activity
                        // then closes. Any exception in this block is printed, and the screen
                        // stays open.
                        EventBus.getDefault().post(new MessageEvent(Const.isRenshu, languages.toString()));
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    /**
     * Passes when contact 1 has a name, a phone and a duty, and contact 2 is either complete or
     * entirely empty. num ends as the count of complete contacts. Example: contact 1 complete and
     * contact 2 with only a name leaves type2 false, so it returns false with num 1. With contact
     * 2 blank, it returns true with num 1.
     */
    private boolean checkData() {
        boolean type1 = false, type2 = false;
        num = 0;
        String etname1 = etName1.getText().toString();
        String etname2 = etName2.getText().toString();
        String etphone1 = etPhone1.getText().toString();
        String etphone2 = etPhone2.getText().toString();
        String tvzhiwei1 = tvZhiwei1.getText().toString();
        String tvzhiwei2 = tvZhiwei2.getText().toString();
        if (!TextUtils.isEmpty(etname1) && !TextUtils.isEmpty(etphone1) && !TextUtils.isEmpty(tvzhiwei1)) {
            type1 = true;
            num = num + 1;
            if (!TextUtils.isEmpty(etname2) && !TextUtils.isEmpty(etphone2) && !TextUtils.isEmpty(tvzhiwei2)) {
                type2 = true;
                num = num + 1;
            } else if (TextUtils.isEmpty(etname2) && TextUtils.isEmpty(etphone2) && TextUtils.isEmpty(tvzhiwei2)) {
                type2 = true;
            }
        }

        return type1 && type2;
    }

    /**
     * Opens the duty picker over list_ZhiWei with code1 as the current id. Only the two-argument
     * doWork acts: it writes the chosen label to tvZhiwei1 and its id to code1. If the duty list
     * has not arrived yet, the picker gets the still-empty list.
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
     * The first call builds the dialog through CustomProgress and installs a key listener. Later
     * calls only show that same dialog again.
     */
    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    // Returning true for the back key consumes it, so back cannot dismiss the
                    // dialog. Other keys fall through.
                    return keycode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog_Loading.show();
        }

    }

    @Override
    public void hideLoadding() {
        // Does nothing when the dialog was never created or is already hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing())
            dialog_Loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Joins with commas the customer ids of entries whose isAdd is not 1, then drops the trailing
     * comma. Example: ids 5, 7 and 9 with isAdd 0, 1 and 0 give "5,9". An empty list, or one where
     * every entry is added, gives "".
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
     * Replaces the picker options in place. The same list object is kept, so both pickers see the
     * new entries.
     */
    @Override
    public void saveDutyData(DutyListM data) {
        list_ZhiWei.clear();
        list_ZhiWei.addAll(data.getData());
    }


}
