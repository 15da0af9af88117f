/*
 * Does not extend BaseView; its list callbacks take RecordDetailsM with a String type, and
 * setErrorData takes a RecordDetailsM instead of an int position.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.RecordDetailsM;

public interface RecordDetailsIView {
    void saveRecordData(String type, RecordDetailsM orderListM);

    void setErrorData(RecordDetailsM position);

    void setFinally();

    void setLoadMore();

    void setAddPage();
}
