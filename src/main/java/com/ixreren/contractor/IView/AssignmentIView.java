/*
 * Receives InpartMasterM through saveMasterData, a CommonStringM through zhiPaiData, and failure
 * text through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.InpartMasterM;

public interface AssignmentIView extends BaseView {
    void saveMasterData(InpartMasterM dataM);
    void setError(String ms);
    void zhiPaiData(CommonStringM ms);
}
