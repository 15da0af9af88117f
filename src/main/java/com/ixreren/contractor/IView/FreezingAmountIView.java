/*
 * Paged list contract: OrderDataM arrives with its page number, setErrorData reports the failed
 * page, and the other three calls signal paging steps.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.OrderDataM;

public interface FreezingAmountIView extends BaseView{
    void saveOrderData(int page, OrderDataM dataM);
    void setAddPage();
    void setLoadMore();
    void setFinally();
    void setErrorData(int page);

}
