/*
 * Extends BaseView with the same five OrderListM list methods as MoreDeIView, plus receivers for
 * SelectOrderTypeM, SelectOrderAreaM and toast text.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.OrderListM;
import com.ixreren.contractor.model.SelectOrderAreaM;
import com.ixreren.contractor.model.SelectOrderTypeM;

public interface OrderFragIView extends BaseView {
    void setLoadMore();

    void setAddPage();

    void saveOrderData(int type, OrderListM orderListM);

    void setErrorData(int position);

    void setOrderType(SelectOrderTypeM selectOrderTypeM);

    void showToast(String msg);

    void setArea(SelectOrderAreaM selectOrderAreaM);

    void setFinally();
}
