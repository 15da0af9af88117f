/*
 * Same paging shape as EvaluationListIView but with MasterEvaluationListM: data with its page, a
 * load-more flag, a changed position and a finish signal.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MasterEvaluationListM;

public interface MasterEvaluationListIView extends BaseView{
    void saveData(MasterEvaluationListM dataM, int page);
    void setIsLoadingMore(boolean isLoadingMore);
    void setDataChange(int pos);
    void setFinally();

}
