/*
 * Loads, deletes and uploads order pictures for a detail screen. getPicture and delete act on
 * attachments already on the server. sendFile and sendSingle post local image files as multipart
 * parts to HttpIp.file_to_http and pass the parsed HttpResultM to saveHttpData. sendOrderPicure
 * posts a group id and a data string to a separate address. Every request is a POST built in the
 * inherited mRequest field, replacing the one there before, and replies reach the view through
 * mView.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.DeFragmentPictureIView;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.HttpResultM;
import com.ixreren.contractor.model.OrderPictureM;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.share.HttpIp;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DeFragmentPicturePresenter extends BasePresenter<DeFragmentPictureIView> {
    public void getPicture(Context context,String orderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_picture_guanli, Const.POST);
        mRequest.add("orderId", orderId);
        // The picture list uses 30-second connect and read timeouts (30 * 1000 ms); the three
        // upload methods below set the same values.
        mRequest.setConnectTimeout(30 * 1000);
        mRequest.setReadTimeout(30 * 1000);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPictureM>(context, true, OrderPictureM.class) {
            @Override
            public void doWork(OrderPictureM data, String code) {
                mView.savePictureData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean result) {
                // super.onFinally runs before the view is updated, and the mView null check keeps
                // setRefrushFinish from running when no view is set.
                super.onFinally(obj, result);
                if (null != mView) {
                    mView.setRefrushFinish();
                    if(obj != null){
                        try {
                            int msgcode = obj.getInt("msgcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void isFail() {
                // On failure only the refresh state is ended, behind the same mView null check.
                super.isFail();
                if (null != mView) {
                    mView.setRefrushFinish();
                }
            }
        }, true, true);
    }

    /**
     * The ids string is sent as attachMentIds exactly as given, so the caller must pass it already
     * in the form the server expects.
     */
    public void delete(Context context, String groupId, String ids) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_picture_delete, Const.POST);
        mRequest.add("attachMentIds", ids);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.savePictureDelete(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
            }
        }, true, true);
    }

    public void sendFile(Context context, ArrayList<LocalMedia> temp_pic) {
        mRequest = NoHttp.createStringRequest(HttpIp.file_to_http, Const.POST);
        mRequest.setConnectTimeout(30 * 1000);
        mRequest.setReadTimeout(30 * 1000);
        mRequest.add("type", 1);
        // Each picture becomes one part named by its 1-based position, so three items give file1,
        // file2 and file3. Files are read from getCompressPath, and a null compressed path makes
        // new File throw NullPointerException. An empty list sends only the type field.
        for (int i = 0; i < temp_pic.size(); i++) {
            File file = new File(temp_pic.get(i).getCompressPath());
            FileBinary binary = new FileBinary(file);
            mRequest.add("file" + (i + 1), binary);
        }
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<HttpResultM>(context, true, HttpResultM.class) {
            @Override
            public void doWork(HttpResultM data, String code) {
                mView.saveHttpData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
            }
        }, true, true);
    }

    /**
     * Uploads one file under the part name file1, so the server receives it like the first item of
     * a sendFile upload.
     */
    public void sendSingle(Context context, String path,int type) {
        mRequest = NoHttp.createStringRequest(HttpIp.file_to_http, Const.POST);
        mRequest.setConnectTimeout(30 * 1000);
        mRequest.setReadTimeout(30 * 1000);
        mRequest.add("type", 1);
        File file = new File(path);
            FileBinary binary = new FileBinary(file);
            mRequest.add("file" + 1, binary);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<HttpResultM>(context, true, HttpResultM.class) {
            @Override
            public void doWork(HttpResultM data, String code) {
                mView.saveHttpData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
            }
        }, true, true);
    }

    /**
     * Sends the token header with orderPicGroupId and the orderFilesData string unchanged; the
     * view learns of the result through savePictureShangChuanFinish.
     */
    public void sendOrderPicure(Context context, String groupId,String data) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_picture_shangchuan, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("orderPicGroupId", groupId);
        mRequest.add("orderFilesData", data);
        mRequest.setConnectTimeout(30 * 1000);
        mRequest.setReadTimeout(30 * 1000);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                mView.savePictureShangChuanFinish(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean result) {
                super.onFinally(obj, result);
            }
        }, true, true);
    }
}
