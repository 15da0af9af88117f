/*
 * Extends BaseView with callbacks that take UpdateVersionM with an int type and an int error
 * position, plus three no-argument hooks.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.UpdateVersionM;

public interface TradeRecordIView extends BaseView {
    void setLoadMore();

    void setAddPage();

    void saveData(int type, UpdateVersionM tradeRecordM);

    void setErrorData(int position);

    void setFinally();
}
