/*
 * Paged list contract: OrderDataM arrives with its page number, setErrorData reports the failed
 * page, and three calls signal paging steps.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.OrderDataM;

/**
 * 交易记录
 */
public interface IntegralRecordIView extends BaseView {
    void saveOrderData(int page, OrderDataM dataM);
    void setAddPage();
    void setLoadMore();
    void setFinally();
    void setErrorData(int page);
}
