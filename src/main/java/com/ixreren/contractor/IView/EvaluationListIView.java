/*
 * saveData gets an EvaluationM with its page number. setDataChange names an item position,
 * setIsLoadingMore passes the loading flag, and setFinally carries nothing.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.EvaluationM;

public interface EvaluationListIView extends BaseView{
    void saveData(EvaluationM dataM, int page);
    void setIsLoadingMore(boolean isLoadingMore);
    void setDataChange(int pos);
    void setFinally();

}
