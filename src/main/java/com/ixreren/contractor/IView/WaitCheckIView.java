/*
 * Extends BaseView with list callbacks that take either OrderDataM or WaitCheckM, each with an int
 * type, plus an int error position and three no-argument hooks.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.OrderDataM;
import com.ixreren.contractor.model.WaitCheckM;

public interface WaitCheckIView extends BaseView {
    void setLoadMore();

    void setAddPage();

    void saveOrderData(int type, OrderDataM orderListM);

    void setErrorData(int position);

    void saveWaitCheckData(int type, WaitCheckM orderListM);

    void setFinally();
}
