/*
 * Uploads pre-construction pictures to AliYun through UploadPicUtils and reports the outcome to
 * the view. On success it passes the uploaded results; on failure it shows a fixed retry message.
 */
package com.ixreren.contractor.persenter;

import android.content.Context;

import com.ixreren.contractor.IView.ConstructionBeforePictureIView;
import com.ixreren.contractor.model.AliYunResultModel;
import com.ixreren.contractor.utils.UploadPicUtils;

import java.util.List;

public class ContructionBeforePicturePresenter extends BasePresenter<ConstructionBeforePictureIView> {

    /**
     * isPic is passed both to UploadPicUtils and back to saveHttpData, so the view can tell which
     * kind of upload a result belongs to.
     */
    public void sendFile(Context context, List<String> temp_pic, String orderId, boolean isPic) {
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> imgList) {
                mView.saveHttpData(imgList, isPic);
            }

            @Override
            public void upFailure() {
                mView.setError("上传失败,请重试");
            }
        }, isPic).upLoadPicToAliYun(0, orderId, temp_pic);
    }

}
