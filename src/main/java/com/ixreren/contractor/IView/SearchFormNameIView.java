/*
 * Extends BaseView with callbacks for WorkAddrOrderListM, a List of PersonEntity,
 * WorkerAddressOnlyM, an error string and a no-argument failure hook; four of these also appear in
 * SearchFromOrderIView.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.PersonEntity;
import com.ixreren.contractor.model.WorkAddrOrderListM;
import com.ixreren.contractor.model.WorkerAddressOnlyM;

import java.util.List;

public interface SearchFormNameIView extends BaseView {
    void setError(String msg);
    void setFail();
    void saveOrderData(WorkAddrOrderListM workAddrOrderListM);
    void savePData(List<PersonEntity> resultM);
    void saveLocationData(WorkerAddressOnlyM workerRefM);
}
