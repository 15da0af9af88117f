/*
 * Uploads local files one by one to Alibaba Cloud OSS after fetching upload credentials through
 * Application. Each upload carries a JSON callback body with business parameters, and the server's
 * callback reply is parsed into an AliYunResultModel and collected. The chain advances by removing
 * the head of the caller's path list and calling ossUpload again. Empty or missing paths are
 * skipped, and when isPic is set, images over 1 MiB are compressed first. The run ends with
 * upSuccess on the collected list, or with upFailure on a token error or the first failed upload.
 */
package com.ixreren.contractor.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixreren.contractor.model.AliYunResultModel;
import com.ixreren.contractor.model.UploadParmasModel;
import com.ixreren.contractor.share.Application;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class UploadPicUtils {
    public UpLoadListener upLoadListener;
    StringBuilder ids = new StringBuilder();
    /**
     * Results collected across one upload chain. The same list object is passed to upSuccess and
     * cleared when the next upload starts, so a caller that keeps it will see it emptied.
     */
    private List<AliYunResultModel> list = new ArrayList<>();
    /**
     * When true, large files are compressed before upload.
     */
    private boolean isPic;
    //初始化

    public UploadPicUtils(UpLoadListener upLoadListener, String directoryName, boolean isPic) {
        // Keeps only the listener and the isPic flag.
        this.upLoadListener = upLoadListener;
        this.isPic = isPic;

    }


    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static final UploadPicUtils getInstance(UpLoadListener upLoadListener, boolean isPic) {

        return new UploadPicUtils(upLoadListener, null, isPic);
    }


    //上传图片 by_order_id   0：订单id by_user_id 1 用户id
    public void upLoadPicToAliYun(final int by_order_id, final String id, final List<String> paths) {

        if (ids.length() > 0) {
            ids.delete(0, ids.length() - 1);
        }
        // Drops results from the previous run so they are not reported again.
        if (list.size() > 0) {
            list.clear();
        }
        // A fresh OSS token is fetched first, and uploading starts only in success. On error a
        // toast is shown and upLoadListener gets upFailure.
        Application.getInstance().upDateAliYunToken(by_order_id, new Application.UpdateTokenListener() {
            @Override
            public void success(String urlToken, String bucketNameAliYun, String endpoint) {
                // The first token value is used as the OSS callbackUrl in ossUpload, and the
                // bucket and endpoint name the upload target.
                ossUpload(id, paths, urlToken, by_order_id, bucketNameAliYun, endpoint);

            }

            @Override
            public void error() {
                Toast.makeText(Application.getInstance(), "上传组件初始话失败,请重试", Toast.LENGTH_SHORT).show();
                upLoadListener.upFailure();
            }
        });


    }


    /**
     * Handles only the head of urls. It removes the head and recurses after a skip or a finished
     * upload, so the caller's list is consumed. For example, with ["", "/missing.jpg", "/b.jpg"],
     * the first two are dropped without upload, b is uploaded, and the next call sees an empty
     * list and reports success.
     */
    private void ossUpload(String id, List<String> urls, String url, int by_order_id, String bucketNameAliYun, String endpoint) {
        UploadParmasModel model = new UploadParmasModel();
        // 0 tags the upload as an order file; any other value tags it as a worker ID card keyed by
        // user_id.
        if (by_order_id == 0) {
            model.bus_type = "order_file";
            model.order_id = id;
        } else {
            model.bus_type = "worker_idcard";
            model.user_id = id;
        }
        // Ends the chain. With an initially empty list, upSuccess receives an empty result list.
        if (urls.size() <= 0) {
            upLoadListener.upSuccess(list);
        } else {
            final String path = urls.get(0);
            if (TextUtils.isEmpty(path)) {
                urls.remove(0);
                ossUpload(id, urls, url, by_order_id, bucketNameAliYun, endpoint);
            } else {
                File file = new File(path);
                // A path whose file does not exist is dropped silently, so the results can hold
                // fewer entries than the paths given.
                if (file == null || !file.exists()) {
                    urls.remove(0);
                    ossUpload(id, urls, url, by_order_id, bucketNameAliYun, endpoint);
                } else {
                    //大于1M的图片先压缩，再上传压缩后的文件
                    if (isPic && file.length() > 1048576) {
                        String oldPath = file.getAbsolutePath();
                        String path1 = BitmapUtils.compressImageUpload(oldPath);
                        urls.remove(0);
                        urls.add(0, path1);
                        ossUpload(id, urls, url, by_order_id, bucketNameAliYun, endpoint);
                        return;
                    }
                    // The suffix keeps the dot after the last ".", so "a.b.jpg" gives ".jpg"; a
                    // name with no dot gives an empty suffix.
                    String fileSuffix = "";
                    if (file.isFile()) {
                        String fileName = file.getName();
                        int index = fileName.lastIndexOf(".");
                        if (index >= 0) {
                            fileSuffix = fileName.substring(index);
                        }
                    }

                    // The object key is id, "/", a seconds timestamp plus a random number, then
                    // the suffix, which keeps keys for the same id apart.
                    String fileId = id + "/" + getTime() + fileSuffix;
                    final PutObjectRequest put = new PutObjectRequest(bucketNameAliYun, fileId, path);
                    // The endpoint and key are joined with no separator added.
                    model.file_url = endpoint + fileId;
                    final Gson gson = new Gson();
                    // Serialized before the callback map is built so the JSON can be embedded as
                    // by_params.
                    final String str = gson.toJson(model);

                    // 设置异步回调
                    put.setCallbackParam(new HashMap<String, String>() {
                        {
                            put("callbackUrl", url);
                            put("callbackBodyType", "application/json");
                            // ${mimeType} and ${size} are OSS callback variables that the server
                            // fills in before posting this body to callbackUrl.
                            put("callbackBody", "{\"mimeType\":${mimeType},\"size\":${size},\"by_params\":" + str + "}");
                        }
                    });

                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            //currentSize 当前上传的大小 totalSize 总大小 回调可以查看进度
                        }
                    });

                    Application.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            Logger.i("picUrl++", model.file_url);
                            Logger.i("result", "成功/" + result.getServerCallbackReturnBody());
                            // The callback reply from the server is parsed, not the upload
                            // response itself.
                            AliYunResultModel aliYunResultModel = gson.fromJson(result.getServerCallbackReturnBody(), AliYunResultModel.class);
                            urls.remove(0);
                            // Only replies with data and a non-empty fileId are kept, with the
                            // public file_url stored as real_path; other replies are dropped, but
                            // the chain goes on.
                            if (aliYunResultModel.getData() != null && !TextUtils.isEmpty(aliYunResultModel.getData().getFileId())) {
                                aliYunResultModel.getData().setReal_path(model.file_url);
                                list.add(aliYunResultModel);
                            }
                            // The next upload starts only from this callback, so uploads run
                            // strictly one after another.
                            ossUpload(id, urls, url, by_order_id, bucketNameAliYun, endpoint);

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // Reports failure and does not recurse, so the remaining paths are not
                            // uploaded and upSuccess is never called.
                            upLoadListener.upFailure();
                            Logger.i("result", "失败/" + request.getUploadFilePath());
                            // 请求异常。
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等。
                                clientExcepion.printStackTrace();
                            }
                            if (serviceException != null) {
                                // 服务异常。
                                Logger.i("ErrorCode", serviceException.getErrorCode());
                                Logger.i("RequestId", serviceException.getRequestId());
                                Logger.i("HostId", serviceException.getHostId());
                                Logger.i("RawMessage", serviceException.getRawMessage());
                            }
                        }
                    });
                }

            }
        }
    }

    private String getTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Math.random() lies in [0,1), so (r*9+1)*10000 lies in [10000,100000); the int cast gives
        // a five-digit number from 10000 to 99999.
        int randomNum = (int) ((Math.random() * (9) + 1) * 10000);
        return sdf.format(calendar.getTime()) + randomNum;
    }

    /**
     * Each run ends in exactly one of these calls.
     */
    public interface UpLoadListener {
        public void upSuccess(List<AliYunResultModel> list);

        public void upFailure();
    }

}
