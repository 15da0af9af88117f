/*
 * Receives BatchPaymentM through saveData; setError takes no message, and setIsLoadingMore passes
 * the load-more state as a flag.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.BatchPaymentM;

public interface BatchPaymnetIView extends BaseView {
    void saveData(BatchPaymentM dataM);
    void setError();
    void setIsLoadingMore(boolean isLoadingMore);
}
