/*
 * Extends BaseView with callbacks that take MoneyRecordM data with an int type and an int error
 * position, plus three no-argument hooks.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MoneyRecordM;

public interface MoneyRecordIView extends BaseView {
    void setLoadMore();

    void setAddPage();

    void saveRecordData(int type, MoneyRecordM orderListM);

    void setErrorData(int position);

    void setFinally();
}
