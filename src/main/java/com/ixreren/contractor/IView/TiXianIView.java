/*
 * Extends BaseView with callbacks for AccountCenterM, TiXianM, CommonStringM and an error string;
 * saveTiXianData and setTiXianData differ in name only by prefix but take different types.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AccountCenterM;
import com.ixreren.contractor.model.CommonStringM;
import com.ixreren.contractor.model.TiXianM;

public interface TiXianIView extends BaseView {
    void saveData(AccountCenterM accountCenterM);

    void saveTiXianData(TiXianM tiXianM);

    void setError(String msg);

    void setTiXianData(CommonStringM comData);
}
