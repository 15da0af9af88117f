/*
 * Receives a list of AliYunResultModel plus an isLoadingMore flag through saveHttpData, or an
 * error message through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AliYunResultModel;

import java.util.List;

public interface ConstructionBeforePictureIView extends BaseView{
    void saveHttpData(List<AliYunResultModel> dataM,  boolean isLoadingMore);
    void setError(String msg);
}
