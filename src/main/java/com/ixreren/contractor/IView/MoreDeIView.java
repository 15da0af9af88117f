/*
 * Extends BaseView with OrderListM callbacks tagged by an int type, an int error position and
 * three hooks, the same five methods OrderFragIView declares.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.OrderListM;

public interface MoreDeIView extends BaseView {
    void setLoadMore();

    void setAddPage();

    void saveOrderData(int type, OrderListM orderListM);

    void setErrorData(int position);

    void setFinally();
}
