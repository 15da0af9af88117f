/*
 * Receives picture results: an HttpResultM, an OrderPictureM, and CommonStringM results for
 * deletion and for upload finish. Also provides a no-data setRefrushFinish and a text error
 * callback.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.HttpResultM;
import com.ixreren.contractor.model.OrderPictureM;

public interface DeFragmentPictureIView  extends BaseView {
    void saveHttpData(HttpResultM dataM);
    void savePictureData(OrderPictureM dataM);
    void savePictureDelete(CommonStringM dataM);
    void savePictureShangChuanFinish(CommonStringM dataM);
    void setRefrushFinish();
    void setError(String err);
}
