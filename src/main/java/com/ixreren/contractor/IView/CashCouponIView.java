/*
 * Paged list contract: saveOrderData gets data with its page number, and setErrorData reports the
 * failed page. setAddPage, setLoadMore and setFinally signal paging steps without data.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CashCouponDataM;

public interface CashCouponIView extends BaseView{
    void saveOrderData(int page, CashCouponDataM dataM);
    void setAddPage();
    void setLoadMore();
    void setFinally();
    void setErrorData(int page);
}
