/*
 * Results arrive as ResultM through both saveMaData and mobilechange, as ComMaData through
 * saveMaData2, and failures as text through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ComMaData;
import com.ixreren.contractor.model.ResultM;

public interface BandMobileChangeIView extends BaseView {
    void saveMaData(ResultM dataM);
    void saveMaData2(ComMaData dataM);
    void setError(String ms);
    void  mobilechange(ResultM dataM);
}
