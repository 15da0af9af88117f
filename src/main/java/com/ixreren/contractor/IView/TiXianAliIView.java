/*
 * Extends BaseView with callbacks for an error message or a CommonStringM result.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;

public interface TiXianAliIView extends BaseView {
    void setError(String msg);
    void saveTiXianData(CommonStringM comData);
}
