/*
 * Extends BaseView with callbacks that take MobileRecordM data with an int type and an int error
 * position, plus three no-argument hooks.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MobileRecordM;

public interface MobileRecordIView extends BaseView {
    void setLoadMore();

    void setAddPage();

    void saveRecordData(int type, MobileRecordM orderListM);

    void setErrorData(int position);

    void setFinally();
}
