/*
 * Declares the same methods as SearchFormNameIView, except that saveNameData takes a WorkerRefM
 * where that interface takes a PersonEntity list.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.WorkAddrOrderListM;
import com.ixreren.contractor.model.WorkerAddressOnlyM;
import com.ixreren.contractor.model.WorkerRefM;

public interface SearchFromOrderIView extends BaseView {
    void setError(String msg);
    void setFail();
    void saveOrderData(WorkAddrOrderListM workAddrOrderListM);
    void saveNameData(WorkerRefM workerRefM);
    void saveLocationData(WorkerAddressOnlyM workerRefM);
}
