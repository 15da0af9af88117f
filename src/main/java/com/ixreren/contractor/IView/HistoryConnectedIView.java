/*
 * Paged list contract: HistoryDataM arrives with its page number, setErrorData reports the failed
 * page, and three calls signal paging steps.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.HistoryDataM;

public interface HistoryConnectedIView extends BaseView {
    void saveHistoryData(int page, HistoryDataM dataM);
    void setAddPage();
    void setLoadMore();
    void setFinally();
    void setErrorData(int page);
}
