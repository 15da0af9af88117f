/*
 * Extends BaseView with callbacks that take MyMessListM data tagged by an int type, an int error
 * position and toast text, plus three no-argument hooks.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MyMessListM;

public interface MessageFragIView extends BaseView{
    void setLoadMore();

    void setAddPage();

    void saveOrderData(int type, MyMessListM myListData);

    void setErrorData(int position);

    void showToast(String message);

    void setFinally();
}
