/*
 * Screen where a user completes their organization details. It pre-fills the company name from
 * preferences, shows a three-option headcount grid, and links to identity, service and area
 * sub-screens, which report back through EventBus messages caught by onEventBus; onResume reads
 * preference marks to show which parts are still pending. Confirming hands the name to
 * DataPerfectPresenter, and saveData, the view callback, stores it and moves on to MainActivity.
 * On creation it also asks the server for a newer app version: an update downloads the package on
 * a background thread behind a progress dialog and opens the system installer, and a forced update
 * reruns the check once the dialog closes.
 */
package com.ixreren.contractor.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.contractor.IView.DataPerfectIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.adapter.GridAdapter;
import com.ixreren.contractor.model.ItemData;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.persenter.DataPerfectPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PopupWindowShowDataPerfectUtils;
import com.ixreren.contractor.utils.PopupWindowUpdateUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.Tools;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import idcard.CardInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 完善资料
 */
public class DataPerfectActivity extends BaseActivity<DataPerfectIView, DataPerfectPresenter> implements DataPerfectIView {

    @Bind(R.id.et_company)
    EditText etCompany;
    GridAdapter adapter;
    @Bind(R.id.gridView)
    GridView gv;
    @Bind(R.id.tv_renzheng)
    TextView tvRenzheng;
    @Bind(R.id.lay_renzheng)
    LinearLayout layRenzheng;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.lay_yewu_type)
    LinearLayout layYewuType;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.lay_area)
    LinearLayout layArea;
    @Bind(R.id.lay_order_type)
    LinearLayout layOrderType;
    @Bind(R.id.lay_tiao)
    LinearLayout lay_tiao;
    /**
     * Raw JSON carried by the last ConnectService event; businessJson does the same for
     * BusinessScope events.
     */
    String connectJaon;
    String businessJson;
    /**
     * Set to true once an IdCardInfoAuth event has delivered card data and photo paths.
     */
    private boolean isRenZheng = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_perfect);
        // Binding must follow setContentView so the ids exist, and registering with EventBus here
        // lets events from the sub-screens started later arrive while this activity is alive.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        transparentStatusBar();
        init();
        getVerson();

    }

    @Override
    protected DataPerfectPresenter initPresenter() {
        return new DataPerfectPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored mark of "1" for a section switches its label to the pending text and resets the
        // related Const flag; this runs on every return from a sub-screen.
        if (PreferencesUtils.getString(this, "businessTypeMark").equals("1")) {
            tvType.setText("待提交");
            Const.isContectService = false;
        }

        if (PreferencesUtils.getString(this, "serviceAreaMark").equals("1")) {
            tvArea.setText("待提交");
            Const.isBusinessScopeChange = false;
        }

        if (PreferencesUtils.getString(this, "identityStatus").equals("1")) {
            tvRenzheng.setText("待提交");
            Const.isShenFen = false;
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void init() {

        // Pre-fills the name that saveData writes to preferences after a successful submit.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(DataPerfectActivity.this, "companyName")))
            etCompany.setText(PreferencesUtils.getString(DataPerfectActivity.this, "companyName"));
        info = new CardInfo();
        // Builds the three headcount choices in a fixed order, with only the first checked, so the
        // grid opens with one default selection.
        for (int i = 0; i < 3; i++) {
            ItemData data = new ItemData();
            if (i == 0) {
                data.setItemContent("0~10人");
                data.setCheck(1);
            } else if (i == 1) {
                data.setItemContent("10~20人");
                data.setCheck(0);
            } else {
                data.setItemContent("20人以上");
                data.setCheck(0);
            }
            list.add(data);

        }
        adapter = new GridAdapter(DataPerfectActivity.this, list);
        gv.setAdapter(adapter);

        // lay_tiao gets its listener here rather than through onClick, so its behavior depends on
        // the "code" extra passed in the launching intent.
        lay_tiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the extra is missing or differs from the fixed value, the login screen is
                // opened; otherwise this screen just closes.
                if (TextUtils.isEmpty(getIntent().getStringExtra("code"))
                        || !getIntent().getStringExtra("code").equals("12010850")) {
                    Intent intent = new Intent(DataPerfectActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }

            }
        });

    }


    /**
     * Runs on the main thread and copies each message's payload into fields according to its type;
     * a type matching none of the three checks is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.IdCardInfoAuth) {
            info = message.info;
            photoPath = message.photoPath;
            zhengPath = message.zhengPath;
            fanPath = message.fanPath;
            isRenZheng = true;
        }

        if (message.type == Const.ConnectService) {
            connectJaon = message.jsonContect;
        }

        if (message.type == Const.BusinessScope) {
            businessJson = message.jsonContect;
        }
    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.tv_jump, R.id.tv_cer, R.id.tv_wan, R.id.lay_renzheng, R.id.lay_yewu_type, R.id.lay_area, R.id.lay_order_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wan:
                // Submission stops with a toast when the organization name is empty, before any
                // dialog is shown.
                if (TextUtils.isEmpty(etCompany.getText().toString())) {
                    showToast("请填写组织名称");
                    return;
                }

                // The request is sent only from the dialog's confirm callback, and the name is
                // read again at that moment, so edits made while the dialog is open are included.
                PopupWindowShowDataPerfectUtils.getInstance().getCommonDialog(this, 1, new PopupWindowShowDataPerfectUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        presenter.sendCompanyData(DataPerfectActivity.this, etCompany.getText().toString());
                    }

                    @Override
                    public void doBack() {

                    }
                });

                break;
            case R.id.lay_renzheng:
                Intent intent_cer = new Intent(this, ManaAuthenticationActivity.class);
                startActivity(intent_cer);

                break;
            case R.id.lay_yewu_type:
                Intent intent = new Intent(this, ConnectedServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_area:
                Intent intent_area = new Intent(this, ScopeBusinessActivity.class);
                startActivity(intent_area);
                break;
            case R.id.tv_jump:
                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void saveData(ResultM data) {
        // Marks the account as submitted for review, saves the name for the next init, and
        // replaces this screen with MainActivity.
        showToast("提交成功，请耐心等待审核");
        Const.isAuth = true;
        PreferencesUtils.putString(DataPerfectActivity.this, "companyName", etCompany.getText().toString());
        Intent intent = new Intent(DataPerfectActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    /**
     * 延时重新检查版本
     */
    Handler handler_Delay = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is what the download dialog's dismiss listener posts for a forced update,
            // so the version check runs again two seconds later.
            switch (msg.what) {
                case 1:
                    getVerson();
                    break;
            }
        }
    };

    /**
     * 获取版本号接口
     */
    private void getVerson() {

        // Posts the installed version to checkVersion.do; the body is built with the "tel" value
        // from preferences and is not encrypted.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkVersion.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("clientVersion", Tools.getVersion(DataPerfectActivity.this));
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(DataPerfectActivity.this, "tel")));

        // A successful response is parsed into UpdateVersionM and handed to aveData.
        CallServer.getRequestInstance().add(DataPerfectActivity.this, 0, mRequest, new CustomHttpListener<UpdateVersionM>(DataPerfectActivity.this, true, UpdateVersionM.class) {
                    @Override
                    public void doWork(UpdateVersionM data, String code) {
                        aveData(data);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);


                    }

                }, true, false
        );


    }

    CardInfo info;
    String photoPath;
    String zhengPath;
    String fanPath;
    List<ItemData> list = new ArrayList<>();

    private boolean isForce = false;
    /**
     * Does nothing unless compare finds a newer server version. updateType "1" opens the
     * forced-update dialog (mode 1) and sets isForce; an empty or any other value clears isForce
     * and uses the optional dialog from showData.
     */
    public void aveData(UpdateVersionM data) {


        //比较服务器获取的版本号
        if (compare(data)) {
            if (!TextUtils.isEmpty(data.getData().getUpdateType())) {
                //1强更
                if (data.getData().getUpdateType().equals("1")) {
                    isForce = true;

                    PopupWindowUpdateUtils.getInstance().
                            getSmartUpdateDialog(this,
                                    1,
                                    data.getData().getUpdateContent(),
                                    new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                                        @Override
                                        public void doWork() {
                                            downLoadApk(data.getData().getUploadUrl());
                                        }

                                        @Override
                                        public void doBack() {

                                        }
                                    });
                } else {
                    isForce = false;
                    //不需要强更
                    showData(data, true);
                }
            } else {
                isForce = false;

                showData(data, true);

            }
        }
    }

    /**
     * 提示框
     *
     * @param dataM  数据
     * @param isUp   是否更新
     */
    private void showData(final UpdateVersionM dataM, boolean isUp) {
        // Any exception while building or showing the optional dialog is printed and swallowed, so
        // the screen stays usable.
        try {
            PopupWindowUpdateUtils.getInstance().
                    getUpdateDialog(this,
                            dataM.getData().getUpdateContent(),
                            2,
                            new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                                @Override
                                public void doWork() {
                                    downLoadApk(dataM.getData().getUploadUrl());
                                }

                                @Override
                                public void doBack() {

                                }
                            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 比较本地版本号与服务器的版本号
     *
     * @param dataM
     */
    private boolean compare(UpdateVersionM dataM) {

        // Returns false whenever the server sends no version code; otherwise it is true only when
        // Tools.compareVersion ranks the local version below the server one.
        boolean result = false;
        if (!TextUtils.isEmpty(dataM.getData().getVersionCode())) {
            //若本地版本号小于服务器返回的版本号
            String localVersion = Tools.getVersion(DataPerfectActivity.this);
            String serverVersion = dataM.getData().getVersionCode();
            if (Tools.compareVersion(localVersion, serverVersion) < 0) {
                result = true;
            }
        }
        return result;
    }

    // 下载更新
    protected void downLoadApk(final String path) {
        final ProgressDialog pd;    //进度条对话框
        pd = new ProgressDialog(this);
        // The dialog cannot be closed by touching outside it or by the back key, which the key
        // listener consumes, so it stays open until the download thread dismisses it.
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//横向
        //取消物理按键
        pd.setCanceledOnTouchOutside(false);
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // After a forced update's dialog closes, whether the install was started or the
                // download failed, the version check is scheduled again so the prompt comes back.
                if (isForce) {
                    handler_Delay.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
        pd.setMessage("正在下载更新...");    //设置文字
        pd.show();
        // Network and file work run off the main thread; the thread waits three seconds after the
        // download before starting the installer, and dismisses the dialog on success and on any
        // exception.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(path, pd);
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); //结束掉进度条对话框
                    isLoad = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    private boolean isExistSd() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private boolean isLoad = false;

    /**
     * Streams the file at path to external storage and updates the dialog's percent bar; it
     * returns null without connecting when storage is not mounted.
     */
    public File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (isExistSd()) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            long fileLength = conn.getContentLength();
            is = conn.getInputStream();
            // Each download overwrites the same file name in the root of external storage.
            File file = new File(Environment.getExternalStorageDirectory(), "working.apk");
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //获取当前下载量
                if (fileLength > 0) {
                int curProgress = (int) (((float) total / fileLength) * 100);
                pd.setProgress(curProgress);
                }
            }

            return file;
            } finally {
                // Both streams are closed and the connection released whether the copy finishes or
                // throws.
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    //安装apk
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Below Android N a plain file Uri is passed; from N on, handing a file Uri to another app
        // throws, so a FileProvider content Uri is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(DataPerfectActivity.this, "cn.mayigt.manager.provider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
