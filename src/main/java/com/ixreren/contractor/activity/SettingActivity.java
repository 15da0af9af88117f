/*
 * Runs the settings screen. On create it shows the local cache size and the app version, then asks
 * SettingPresenter for contact settings, which return through saveSetting. Taps arrive in onClick,
 * which opens other screens, clears the cache, dials the shown number, logs out or requests
 * version info. The version reply reaches saveData, which compares versions and offers an update
 * dialog; accepting runs downLoadApk, which downloads the package on a background thread through
 * getFileFromServer and passes it to installApk. isForce, set in saveData, makes a dismissed
 * download dialog schedule another version check through handler_Delay.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixreren.contractor.IView.SettingIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.orderDeposit.HelpListActivity;
import com.ixreren.contractor.model.SettingM;
import com.ixreren.contractor.model.UpdateVersionM;
import com.ixreren.contractor.persenter.SettingPresenter;
import com.ixreren.contractor.utils.ActivityStack;
import com.ixreren.contractor.utils.DataCleanManager;
import com.ixreren.contractor.utils.PopupWindowCommonUtils;
import com.ixreren.contractor.utils.PopupWindowPhoneUtils;
import com.ixreren.contractor.utils.PopupWindowUpdateUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.Tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//设置页面
public class SettingActivity extends BaseActivity<SettingIView, SettingPresenter> implements SettingIView {
    @Bind(R.id.lay_huancun)
    LinearLayout layHuancun;
    @Bind(R.id.lay_about)
    LinearLayout layAbout;
    @Bind(R.id.tv_huancun)
    TextView tvHuancun;
    @Bind(R.id.tv_banben)
    TextView tvBanben;
    @Bind(R.id.tv_gongzhonghao)
    TextView tvGongzhonghao;
    @Bind(R.id.lay_renzheng)
    LinearLayout layRenzheng;
    @Bind(R.id.lay_suggest)
    LinearLayout laySuggest;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_boda)
    TextView tvBoda;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.layout_help)
    LinearLayout layout_help;
    /**
     * Set to true by saveData only for update type "1". Read when the progress dialog is
     * dismissed, to decide whether to run the version check again.
     */
    private boolean isForce=false;
    private boolean isLoad=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the
        // annotated views up in it. init, called next, writes to those bound views.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("设置");
        init();
        // The settings reply arrives asynchronously through saveSetting, which fills the phone and
        // tvGongzhonghao text views.
        presenter.getSetting(SettingActivity.this);
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }


    @Override
    public void init() {
        try {
            // getTotalCacheSize may throw; the exception is only logged, and the cache label keeps
            // its layout text.
            tvHuancun.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvBanben.setText("版本：V"+ Tools.getVersion(this));
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.tv_logout,R.id.lay_huancun,R.id.lay_banben, R.id.lay_about,R.id.tv_boda,R.id.lay_suggest,R.id.layout_help,R.id.lay_renzheng})
    public void onClick(View view) {

        // Every id in the @OnClick list lands here. lay_renzheng has no case, so it reaches
        // default and does nothing.
        switch (view.getId()) {
            case R.id.tv_logout:
                // Logout runs only from the confirmation dialog's doWork: it blanks six stored
                // preference keys, stops JPush, clears the cache, pops the activities held by
                // ActivityStack and opens LoginActivity. doBack leaves everything unchanged.
                PopupWindowCommonUtils.getInstance().getCommonDialog(this, 2, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        PreferencesUtils.putString(SettingActivity.this,"tel","");
                        PreferencesUtils.putString(SettingActivity.this,"token","");
                        PreferencesUtils.putString(SettingActivity.this,"bindFlag","");
                        PreferencesUtils.putString(SettingActivity.this,"accountTypeName","");
                        PreferencesUtils.putString(SettingActivity.this,"receiptAccount","");
                        PreferencesUtils.putString(SettingActivity.this,"companyName","");
                        JPushInterface.stopPush(SettingActivity.this);
                        DataCleanManager.clearAllCache(getApplicationContext());
                        ActivityStack.getScreenManager().popAllActivitys();
                        Intent intent=new Intent(SettingActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void doBack() {
                    }
                });
                break;
            case R.id.lay_huancun:
                PopupWindowCommonUtils.getInstance().getCommonDialog(this, 1, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        // The cache is cleared both on the ThreadController thread and
                        // synchronously on the line below. The size read right after therefore
                        // reflects the synchronous clear, whenever the thread happens to run.
                        ThreadController t=new ThreadController();
                        t.start();
                        DataCleanManager.clearAllCache(getApplicationContext());
                        try {
                            // Re-reads the cache size so the label shows the value after clearing;
                            // failures are only logged.
                            tvHuancun.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void doBack() {
                    }
                });
                break;
            case R.id.lay_about:
                Intent intent=new Intent(SettingActivity.this,AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_banben:
                // The version reply comes back through saveData.
                presenter.getVerson(SettingActivity.this);
                break;
            case R.id.layout_help:
                Intent helpIntent=new Intent(SettingActivity.this,HelpListActivity.class);
                startActivity(helpIntent);
                break;
            case R.id.tv_boda:
                // The confirmation dialog shows tvPhone's current text, which saveSetting filled
                // in. doWork reads the same text again to build the tel: URI.
                PopupWindowPhoneUtils.getInstance().getCommonDialog(this, 1,tvPhone.getText().toString(), new PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no
                        // permission to place calls is needed.
                        SettingActivity.this.startActivity(new Intent(
                                "android.intent.action.DIAL",
                                Uri.parse("tel:" + tvPhone.getText().toString())));
                    }

                    @Override
                    public void doBack() {
                    }
                });
                break;
            case R.id.lay_suggest:
                Intent intent2=new Intent(SettingActivity.this,SuggestActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void saveSetting(SettingM data) {
        // getData() is used without a null check, so the presenter must deliver a populated
        // SettingM.
        tvPhone.setText(data.getData().getCall_us());
        tvGongzhonghao.setText(data.getData().getOfficial_accounts());
    }

    @Override
    public void saveData(UpdateVersionM data) {
        // A dialog appears only when the server version is newer. Update type "1" sets isForce and
        // shows the smart dialog; an empty or any other type clears isForce and uses the regular
        // dialog from showData. When the version is not newer, only a toast is shown.
        if(compare(data)){
            if(!TextUtils.isEmpty(data.getData().getUpdateType())){

                if(data.getData().getUpdateType().equals("1")){
                    isForce=true;
                    PopupWindowUpdateUtils.getInstance().getSmartUpdateDialog(this, 1,data.getData().getUpdateContent(), new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {
                            downLoadApk(data.getData().getUploadUrl());
                        }
                        @Override
                        public void doBack() {
                        }
                    });
                }else {
                    isForce=false;
                    showData(data,true);
                }
            }else {
                isForce=false;
                showData(data,true);
            }
        }else {
            showToast("已经是最新版本了");
        }
    }

    private void showData(UpdateVersionM dataM,boolean isUp){
        try {
            // Accepting downloads from the reply's upload URL, and declining does nothing. Any
            // exception while building the dialog is only logged.
            PopupWindowUpdateUtils.getInstance().getUpdateDialog(this, dataM.getData().getUpdateContent(),2, new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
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
    //对比
    private boolean compare(UpdateVersionM dataM){
        // Returns true only when the server sent a non-empty versionCode and
        // Tools.compareVersion(current, server) is negative. An empty versionCode counts as no
        // update.
        boolean flag=false;

        if(!TextUtils.isEmpty(dataM.getData().getVersionCode())){
            String currentVersion=Tools.getVersion(SettingActivity.this);
            String updateVersion=dataM.getData().getVersionCode();
            if(Tools.compareVersion(currentVersion, updateVersion)<0){
                flag=true;
            }
        }
        return flag;
    }


    //下载更新安装包
    protected void downLoadApk(final String path) {
        final ProgressDialog pd;
        // The horizontal style draws the percentages that getFileFromServer passes to setProgress
        // as a bar. Outside touches and the back key cannot close the dialog during the download.
        pd = new ProgressDialog(SettingActivity.this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keycode,
                                 KeyEvent keyEvent) {
                // Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, so the dialog
                // stays open.
                if (keycode == 4) {
                    return true;
                }
                return false;
            }
        });
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // For a forced update, closing the dialog, after the install hand-off or after a
                // failure, requests the version again 2000 ms later. That leads back to saveData,
                // which shows the forced dialog again while the installed version is still older.
                if(isForce){
                    handler_Delay.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
        pd.setMessage("正在下载更新...");
        pd.show();

        new Thread() {
            @Override
            public void run() {
                try {
                    // Runs off the UI thread because getFileFromServer blocks on the network. The
                    // 3000 ms sleep comes after the download and before the install intent is
                    // started.
                    File file = getFileFromServer(path, pd);
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); //结束掉进度条对话框
                    isLoad=false;
                } catch (Exception e) {
                    // Exceptions from the download, the sleep or installApk are logged and the
                    // dialog is closed, which still triggers the isForce re-check.
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();
    }
    /**
     * Created without an explicit Looper, so it posts to the thread that constructs the activity.
     * Message 1 runs the version request again.
     */
    Handler handler_Delay = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    presenter.getVerson(SettingActivity.this);
                    break;
                default:
                    break;
            }
        }
    };
    private boolean isExistSd() {
        // True only when the external storage state is MEDIA_MOUNTED; getFileFromServer returns
        // null otherwise.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public File getFileFromServer(String path, ProgressDialog pd)
            throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (isExistSd()) {
            URL url = new URL(path);
            // 获取到文件的大小
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
            // The timeout is set before getContentLength, because that call opens the connection.
            // The length is -1 when the server sends none.
            conn.setConnectTimeout(5 * 1000);
            long length = conn.getContentLength();
            is = conn.getInputStream();

            // Every download overwrites the same fixed file name in the external storage root.
            File file = new File(Environment.getExternalStorageDirectory(),
                    "DaddyWashing_Delivery.apk");

            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载量
                if (length > 0) {
                // The float cast avoids integer division, which would give 0 until the end: 512 of
                // 2048 bytes gives 0.25 * 100 = 25. When the length is unknown, the bar is left
                // unchanged.
                int progress = (int) ((float) total / length * 100);
                pd.setProgress(progress);
                }

            }
            return file;
            } finally {
                // The streams and the connection are closed whether copying succeeds or throws.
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
     * 安装Apk
     */
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT < 24) {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        } else {
            Uri apkUri = FileProvider.getUriForFile(this, "cn.mayigt.manager.provider", file);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
    /**
     * Background clear used by the cache option: it clears the cache once, then sleeps 5000 ms; an
     * interrupt during the sleep is only logged.
     */
    class ThreadController extends Thread{
        public void run() {
            super.run();
            try {
                DataCleanManager.clearAllCache(getApplicationContext());
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
