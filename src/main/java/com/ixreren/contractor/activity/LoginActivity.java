/*
 * Runs the login screen. It checks the phone number and password, hands them to LoginPresenter,
 * and through the LoginIView callbacks stores the returned account data and registers the push
 * alias and tags. It then asks the server whether the account's basic details are complete and
 * opens either DataPerfectActivity or MainActivity. On creation it also posts a version check.
 * When the server reports a newer version, it shows an update dialog, downloads the package on a
 * background thread, keeps the package only if its signing certificates match the installed app's,
 * and opens the installer. A forced update re-runs the check two seconds after its progress dialog
 * closes.
 */
package com.ixreren.contractor.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixreren.contractor.IView.LoginIView;
import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.LoginDataM;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.model.ValidateBasicInfo;
import com.ixreren.contractor.persenter.LoginPresenter;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PopupWindowUpdateUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.Tools;
import com.ixreren.contractor.view.CustomProgress;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity<LoginIView, LoginPresenter> implements LoginIView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, and each id must exist in
     * activity_login or binding fails. They are null until then.
     */
    @Bind(R.id.denglu_et_phone)
    EditText dengluEtPhone;
    @Bind(R.id.et_pass)
    EditText etPass;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_zhece)
    TextView tvZhece;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.to_title_right)
    TextView to_title_right;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The layout must be set before bind, because binding searches the views that
        // setContentView has inflated.
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy. Without the pair, EventBus
        // would keep delivering to, and holding, an activity that is gone.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        HiddenBtnBack();
        // The right title button opens MainActivity without logging in; see the to_title_right
        // case in onClick.
        showRight("跳过");
        // The version check starts every time this screen is created, independent of any login
        // attempt.
        getVerson();
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    /**
     * Runs on the main thread so the EditText can be changed. On a Const.RegistOk event the phone
     * field is filled with the event's jsonContect text. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.RegistOk) {
            dengluEtPhone.setText(message.jsonContect);
        }
    }


    /**
     * The dialog is created once and kept in dialog_Loading, and later calls show that same
     * instance again. The key listener consumes the back key, so back cannot close the dialog.
     */
    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Does nothing when no dialog exists yet or when it is already hidden, so it can be called
        // after any request.
        if ((dialog_Loading != null) && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }


    @OnClick({R.id.to_title_right, R.id.tv_forget, R.id.iv_scan, R.id.tv_login, R.id.tv_zhece})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forget:
                Intent intentForget = new Intent(LoginActivity.this, PhoneCheckActivity.class);
                intentForget.putExtra("isForger", 1);
                startActivity(intentForget);
                break;
            case R.id.iv_scan:
                // isScan records whether the password is shown in clear text. Each tap flips it,
                // swaps the input type between visible and masked password, and sets the matching
                // icon.
                if (!isScan) {
                    isScan = true;
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan = false;
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_no);
                }
                break;
            case R.id.tv_login:
                // The checks run in order and stop at the first failure: empty phone, then phone
                // format, then empty password, then password length. The phone must be exactly 11
                // characters and start with 1. So 13800000000 passes, while 23800000000 or a
                // 10-digit number shows the format toast.
                if (TextUtils.isEmpty(dengluEtPhone.getText().toString())) {
                    showToast("手机号不能为空");
                } else {
                    if (dengluEtPhone.getText().length() == 11 && dengluEtPhone.getText().toString().startsWith("1")) {
                        if (TextUtils.isEmpty(etPass.getText().toString().trim())) {
                            showToast("密码不能为空");
                        } else {
                            // Length is measured after trim, so "  abc12 " counts as 5 and is
                            // rejected. The text passed to presenter.login is the untrimmed field.
                            if (etPass.getText().toString().trim().length() < 6) {
                                showToast("登录密码不能小于6位");
                            } else {
                                presenter.login(LoginActivity.this, dengluEtPhone.getText().toString(), etPass.getText().toString());
                            }
                        }
                    } else {
                        showToast("请输入正确的手机号码！");
                    }

                }
                break;
            case R.id.tv_zhece:
                startActivity(new Intent(LoginActivity.this, RegistActivity.class));
                break;
        }
    }

    @Override
    public void setSuccess() {
        // Finishing after starting MainActivity keeps back from returning to the login screen.
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveLogin(LoginDataM date) {
        // tel must be stored before validateBasicsInfo runs, because that request reads tel back
        // from preferences to build its body. The alias is set only when it is non-empty and the
        // tags only when the list is non-null. Both result callbacks ignore the outcome, so a
        // failed push registration does not stop the login flow.
        PreferencesUtils.putString(LoginActivity.this, "workerId", date.getData().getWorkerId());
        PreferencesUtils.putString(LoginActivity.this, "tel", date.getData().getTel());
        PreferencesUtils.putString(LoginActivity.this, "token", date.getData().getToken());
        PreferencesUtils.putString(LoginActivity.this, "workerAddrInterval", date.getData().getWorkerAddrInterval());
        PreferencesUtils.putString(LoginActivity.this, "max_withdraw_amount", date.getData().getMax_withdraw_amount());
        if (!TextUtils.isEmpty(date.getData().getPush_alias())) {
            //极光别名
            JPushInterface.setAlias(LoginActivity.this, date.getData().getPush_alias(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }
        if (date.getData().getPush_tags() != null) {
            //极光标签
            JPushInterface.setTags(LoginActivity.this, new HashSet<String>(date.getData().getPush_tags()), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }
        validateBasicsInfo();
    }

    /**
     * Sends an empty parameter map encoded with the stored tel. On a successful response it caches
     * the account's status marks and then picks the next screen.
     */
    private void validateBasicsInfo() {
        // 添加参数
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validateBasicsInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(LoginActivity.this, "tel")));

        // 添加到请求队列
        CallServer.getRequestInstance().add(LoginActivity.this, 0, mRequest, new CustomHttpListener<ValidateBasicInfo>(LoginActivity.this, true, ValidateBasicInfo.class) {
            @Override
            public void doWork(ValidateBasicInfo basicInfo, String msg) {
                // identityStatus, businessTypeMark and serviceAreaMark fall back to "0" when the
                // server leaves them empty, so later reads get "0" rather than an older stored
                // value. companyName is written only when present, so an earlier stored name
                // otherwise stays.
                if (!TextUtils.isEmpty(basicInfo.getData().getIdentityStatus())) {
                    PreferencesUtils.putString(LoginActivity.this, "identityStatus", basicInfo.getData().getIdentityStatus());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "identityStatus", "0");
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getBusinessTypeMark())) {
                    PreferencesUtils.putString(LoginActivity.this, "businessTypeMark", basicInfo.getData().getBusinessTypeMark());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "businessTypeMark", "0");
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getServiceAreaMark())) {
                    PreferencesUtils.putString(LoginActivity.this, "serviceAreaMark", basicInfo.getData().getServiceAreaMark());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "serviceAreaMark", "0");
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getCompanyName())) {
                    PreferencesUtils.putString(LoginActivity.this, "companyName", basicInfo.getData().getCompanyName());
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getIdentityStatus())) {
                    PreferencesUtils.putString(LoginActivity.this, "identityStatus", basicInfo.getData().getIdentityStatus());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "identityStatus", "0");
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getBusinessTypeMark())) {
                    PreferencesUtils.putString(LoginActivity.this, "businessTypeMark", basicInfo.getData().getBusinessTypeMark());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "businessTypeMark", "0");
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getServiceAreaMark())) {
                    PreferencesUtils.putString(LoginActivity.this, "serviceAreaMark", basicInfo.getData().getServiceAreaMark());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "serviceAreaMark", "0");
                }
                if (!TextUtils.isEmpty(basicInfo.getData().getCompanyName())) {
                    PreferencesUtils.putString(LoginActivity.this, "companyName", basicInfo.getData().getCompanyName());
                }

                Intent intent;
                // Only a validateResult of exactly "1" counts as complete. Null, empty or any
                // other value, such as "0" or " 1", sends the user to DataPerfectActivity. Either
                // way this activity finishes.
                if (basicInfo.getData().getValidateResult() == null || !basicInfo.getData().getValidateResult().equals("1")) {
                    intent = new Intent(LoginActivity.this, DataPerfectActivity.class);
                } else {
                    intent = new Intent(LoginActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }, true, true);
    }

    /**
     * True while the password is displayed in clear text; only the iv_scan click changes it.
     */
    private boolean isScan = false;

    /**
     * 检查版本号
     */
    private void getVerson() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkVersion.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The installed app version is sent as clientVersion, and a successful reply is passed to
        // aveData.
        prams.put("clientVersion", Tools.getVersion(LoginActivity.this));//需要请求的版本
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));

        // 添加到请求队列
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpdateVersionM>(this, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String msg) {
                aveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * 判断是否需要更新
     */

    public void aveData(UpdateVersionM dataM) {
        // Nothing happens unless compare finds the server version newer. An updateType of "1"
        // marks a forced update: isForce is set and the smart dialog with mode 1 is shown. Any
        // other or empty type clears isForce and shows the ordinary dialog with mode 2 through
        // showData.
        if (compare(dataM)) {
            if (!TextUtils.isEmpty(dataM.getData().getUpdateType())) {
                if (dataM.getData().getUpdateType().equals("1")) {//强制更新
                    isForce = true;
                    PopupWindowUpdateUtils.getInstance().getSmartUpdateDialog(LoginActivity.this, 1, dataM.getData().getUpdateContent(), new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {
                            downLoadApk(dataM.getData().getUploadUrl());
                        }

                        // doBack is empty, so backing out of the forced dialog starts no download
                        // and leaves isForce set.
                        @Override
                        public void doBack() {

                        }
                    });
                } else {
                    isForce = false;
                    showData(dataM, true);
                }
            } else {
                isForce = false;
                showData(dataM, true);
            }

        }
    }


    private void showData(UpdateVersionM dataM, boolean isUp) {
        // An exception while building the dialog, for example from missing response data, is
        // printed and the update prompt is skipped.
        try {

            PopupWindowUpdateUtils.getInstance().getUpdateDialog(LoginActivity.this, dataM.getData().getUpdateContent(), 2, new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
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
     * True when the app's version is older than the server versionCode, compared part by part
     * with Tools.compareVersion. An empty server versionCode returns false.
     */
    private boolean compare(UpdateVersionM dataM) {
        boolean callBack = false;
        if (!TextUtils.isEmpty(dataM.getData().getVersionCode())) {
            String currentVersion = Tools.getVersion(LoginActivity.this);
            String serverVersion = dataM.getData().getVersionCode();

            if (Tools.compareVersion(currentVersion, serverVersion) < 0) {
                callBack = true;
            }
        }
        return callBack;
    }

    /**
     * The dismiss listener of the download dialog in downLoadApk reads isForce to decide whether
     * to re-run the version check.
     */
    private boolean isForce = false;
    private boolean isLoad = false;//如果当前正在加载

    protected void downLoadApk(final String path) {
        final ProgressDialog pd;    //进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog ignores outside touches and consumes back, so it closes only when the
        // download thread dismisses it.
        pd.setCanceledOnTouchOutside(false);
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // For a forced update, every dismissal queues message 1 on handler_Delay after
                // 2000 ms; this covers installing, discarding the file, or an exception. That
                // message calls getVerson, so the forced dialog keeps coming back until the
                // installed version is current.
                if (isForce) {
                    handler_Delay.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
        pd.setMessage("正在下载更新...");
        pd.show();
        // Download, check and install run off the main thread. Any exception is printed and
        // closes the progress dialog.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(path, pd);
                    sleep(3000);
                    // When storage is not mounted the file is null. It then fails the signature
                    // check, is not deleted, and the thread just closes the dialog.
                    if (hasSameSignature(file)) {
                        installApk(file);
                    } else if (file != null) {
                        file.delete();
                    }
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
     * 下载的安装包须与当前应用使用相同的签名
     */
    private boolean hasSameSignature(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // PackageManager supplies both certificate lists. An archive it cannot parse gives a null
        // archive and returns false. A missing own package is caught as NameNotFoundException and
        // also returns false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and duplicates, so the archive passes only when it
            // carries exactly the installed app's certificates. For example, {A} against {A}
            // passes and {A, B} against {A} fails.
            Set<Signature> archiveSigs = new HashSet<Signature>(Arrays.asList(archive.signatures));
            Set<Signature> installedSigs = new HashSet<Signature>(Arrays.asList(installed.signatures));
            return archiveSigs.equals(installedSigs);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 工具方法
     *
     * @return 存在返回true
     */
    private boolean isExistSd() {
        String sdStauts = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount such as MEDIA_MOUNTED_READ_ONLY returns
        // false.
        if (sdStauts.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null without any network work when storage is not mounted. Otherwise the download
     * goes to working.apk in the external storage root and overwrites an earlier download of the
     * same name. Exceptions propagate to the caller.
     */
    public File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机中并且是可用的
        if (isExistSd()) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
            conn.setConnectTimeout(5000);
            // getContentLength returns -1 when the server sends no length. The pl > 0 check then
            // leaves the progress bar untouched for the whole download.
            long pl = conn.getContentLength();
            is = conn.getInputStream();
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
                if (pl > 0) {
                // Progress is the percentage of bytes read. With pl 2,000,000 and total 500,000,
                // the float division gives 0.25 and the bar shows 25. Integer division would stay
                // at 0 until the last byte.
                int progress = (int) ((total / ((float) pl)) * 100);
                pd.setProgress(progress);
                }
            }
            return file;
            } finally {
                // The streams are closed and the connection released whether the copy finishes or
                // throws. A thrown exception still reaches the catch in downLoadApk.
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

    /**
     * 安装apk
     */

    protected void installApk(File file) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(LoginActivity.this, "cn.mayigt.manager.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Message 1 is sent with a 2000 ms delay by the download dialog's dismiss listener for forced
     * updates, and it re-runs the version check; other codes are ignored. The handler is created
     * during construction on the main thread, so getVerson runs there.
     */
    Handler handler_Delay = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getVerson();
                    break;
            }
        }
    };
    /**
     * Message 1 hides the loading dialog and then moves to MainActivity through setSuccess. An
     * exception from either call is printed and swallowed.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                        setSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
