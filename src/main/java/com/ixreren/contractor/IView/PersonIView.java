/*
 * Extends BaseView with callbacks for ApplyDataM, CommonStringM and CompnayPersonM results, an
 * error message and toast text.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ApplyDataM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.CompnayPersonM;

public interface PersonIView extends BaseView {
    void setError(String msg);
    void saveApplyData(ApplyDataM applyDataM);

    void setApplyChange(CommonStringM commonStringM);

    void savePersonData(CompnayPersonM companyMessageM);

    void showToast(String msg);

    /**
     * Receives the same ApplyDataM type as saveApplyData, but through a separate method.
     */
    void saveHongDianData(ApplyDataM body);
}
