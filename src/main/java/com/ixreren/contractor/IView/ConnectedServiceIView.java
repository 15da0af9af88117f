/*
 * saveService receives ConnectedServiceData, and saveSendService receives a ResultM paired with a
 * sendAdpter string. setError reports failures as text.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ConnectedServiceData;
import com.ixreren.contractor.model.ResultM;

public interface ConnectedServiceIView extends BaseView {
    void saveService(ConnectedServiceData dataM);
    void saveSendService(ResultM dataM,String sendAdpter);
    void setError(String s);
}
