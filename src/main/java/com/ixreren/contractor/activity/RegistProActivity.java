/*
 * Shows the registration agreement as a PDF in the public Downloads folder, downloading it first
 * if it is not already there. onCreate takes the file name from the last part of the URL. If a
 * file with that name exists it is displayed at once; otherwise isDown is set. onResume then
 * queues a DownloadManager request, saves its id in SharedPreferences and registers a receiver for
 * download completion. On completion, queryDownloadStatus reads the status by that stored id and
 * either displays the file or removes the failed download and resets state. onPause unregisters
 * the receiver, so each onResume registers it again.
 */
package com.ixreren.contractor.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixreren.contractor.IView.RegistProIView;
import com.ixreren.contractor.R;
import com.ixreren.contractor.model.RegistProM;
import com.ixreren.contractor.persenter.RegistProPresenter;
import com.ixreren.contractor.utils.Logger;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class RegistProActivity extends BaseActivity<RegistProIView, RegistProPresenter> implements RegistProIView {

    /**
     * SharedPreferences key under which the download id is stored. onResume replaces it with the
     * PDF file name, so the id is kept under that name.
     */
    private static String DL_ID = "downloadId";
    String AUrl;
    Integer pageNumber = 0;
    private DownloadManager downloadManager;
    private SharedPreferences prefs;
    String pdfFileName = "yyy.pdf";
    private String pdfUrl;
    /**
     * True only while the PDF is missing locally; set in onCreate and cleared once a download
     * succeeds, so later resumes skip downloading.
     */
    private Boolean isDown = false;
    /**
     * Stops a second request from being queued when the activity resumes while a download is still
     * in progress.
     */
    private boolean enqueued = false;
    Uri uri;
    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_pro);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("注册协议");


        pdfUrl = "http://files.example/common/bgt_reg_protocol.pdf";
        pdfView = (PDFView) findViewById(R.id.pdf_view);
        //获取pdf文件名
        String[] exts = pdfUrl.split("/");
        // For a URL ending in "/docs/terms.pdf" the last split element is "terms.pdf". The same
        // name is used to check the file, set the download destination and reopen it later.
        pdfFileName = exts[exts.length - 1];
        Logger.e("pdf文件名：", pdfFileName);
        //判断pdf文件是否存在
        String pdfName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        File file = new File(pdfName, pdfFileName);
        // Looks in the same public Downloads folder that StartReport downloads into, so a finished
        // earlier download is reused without network access.
        if (file.exists()) {
            Logger.e("Tip：", "报告已经存在！");
            uri = Uri.fromFile(file);
            displayFromUri(uri);
        } else {
            isDown = true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        //判断是否需要下载
        if (isDown) {
            // Any failure while setting up the download is shown to the user as a long toast
            // instead of crashing the activity.
            try {
                Logger.e("Tip：", "报告不存在,需要下载！");
                DL_ID = pdfFileName;
                downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                prefs = PreferenceManager.getDefaultSharedPreferences(this);

                StartReport();//开始下载

            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    protected void StartReport() {
        if (prefs.contains(DL_ID)) {
        }
        // On a resume after queuing, the receiver is registered again and the status is checked at
        // once, because a completion that arrived while paused was missed.
        if (enqueued) {
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            queryDownloadStatus();
            return;
        }
        String url = pdfUrl;
        Logger.e("开始下载url：", pdfUrl);
        // The URL is re-encoded part by part before parsing, so non-ASCII or space characters in a
        // part become escape sequences.
        Uri resource = Uri.parse(encodeGB(url));
        DownloadManager.Request request = new DownloadManager.Request(resource);
        // Allows mobile and Wi-Fi networks but not roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        // 下载时，通知栏显示途中
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDescription("正在下载");

        // 显示下载界面
        request.setVisibleInDownloadsUi(true);
        // Saves to the file name checked in onCreate, so the next launch finds it and skips the
        // download.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pdfFileName);
        request.setTitle("舆情报告");

        // 进入下载队列
        long id = downloadManager.enqueue(request);

        // 后面要查询下载状态
        prefs.edit().putLong(DL_ID, id).commit();
        // The id must be committed before the receiver is registered, because queryDownloadStatus
        // reads it back from prefs.
        enqueued = true;
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public String encodeGB(String string) {
        //使用 [/] 切割,本网站有[http://],所以要区分开
        String[] split = string.split("/");
        for (int i = 1; i < split.length; i++) {
            try {
                //对每一段进行编码
                split[i] = URLEncoder.encode(split[i], "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            split[0] = split[0] + "/" + split[i];
        }
        //把"+"替换为"%20"
        split[0] = split[0].replaceAll("\\+", "%20");
        return split[0];
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Fires for the system's download-complete broadcast. The status is then looked up by the
     * stored id, not by the id in the intent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.v("intent", intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0) + "");
            queryDownloadStatus();
        }
    };

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        // Without a stored id this filters on 0 and the cursor may be empty, in which case nothing
        // happens apart from closing it.
        query.setFilterById(prefs.getLong(DL_ID, 0));
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Logger.v("down", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Logger.v("down", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Logger.v("down", "STATUS_RUNNING");
                    break;
                // Opens the file from the Downloads folder where it was saved and clears isDown so
                // later resumes do not download again.
                case DownloadManager.STATUS_SUCCESSFUL:
                    Logger.v("down", "下载完成");
                    String pdfName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                    File file = new File(pdfName, pdfFileName);
                    uri = Uri.fromFile(file);
                    Logger.e("----", uri.toString());
                    displayFromUri(uri);
                    isDown = false;
                    c.close();
                    return;
                // Removes the failed entry and clears all stored preferences. Resetting enqueued
                // lets the next onResume queue a fresh request.
                case DownloadManager.STATUS_FAILED:
                    Logger.v("down", "STATUS_FAILED");
                    downloadManager.remove(prefs.getLong(DL_ID, 0));
                    prefs.edit().clear().commit();
                    enqueued = false;
                    c.close();
                    return;
            }
        }
        c.close();
    }

    //显示pdf

    private void displayFromUri(Uri uri) {
        // Opens at pageNumber (0, the first page), with annotations drawn and a scroll handle
        // attached to the viewer.
        pdfView.fromUri(uri)//从 Uri 获取pdf 文档
                .defaultPage(pageNumber)//设置默认显示的页面
                .enableAnnotationRendering(true)//显示注释
                .scrollHandle(new DefaultScrollHandle(this))//显示滚动条手柄
                .load();                            //加载文档对象
    }

    /**
     * When resultCode is RESULT_OK, shows the PDF given by the intent's data URI instead of the
     * downloaded file.
     */
    public void onResult(int resultCode, Intent intent) {

        if (resultCode == RESULT_OK) {
            uri = intent.getData();
            displayFromUri(uri);
        }
    }

    /**
     * Reads the document's metadata and outline after loading and passes the outline to
     * printBookmarksTree.
     */
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        List<PdfDocument.Bookmark> tableOfContents = pdfView.getTableOfContents();
        printBookmarksTree(tableOfContents, "-");
    }

    /**
     * Walks the outline depth-first, adding one dash to sep for each level it goes down.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    protected void onPause() {
        super.onPause();

        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Unregistering a receiver that was never registered, as happens when the file already
            // existed, throws IllegalArgumentException. Only the "Receiver not registered" case is
            // ignored; any other is rethrown.
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }
    }


    @Override
    protected RegistProPresenter initPresenter() {
        return new RegistProPresenter();
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }


    @Override
    public void saveProData(RegistProM data) {
        if (!TextUtils.isEmpty(data.getObject().getAgreement())) {
        }
    }


    @Override
    public void setError(String msg) {
        showToast(msg);
    }

}
