/*
 * Does not extend BaseView; its callbacks take UseRecordsM with an int type and an int error
 * position, plus three no-argument hooks.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.UseRecordsM;

public interface UseRecordsIView {
    void setLoadMore();

    void setAddPage();

    void saveRecordData(int type, UseRecordsM orderListM);

    void setErrorData(int position);

    void setFinally();
}
