/*
 * Receives WorkerAddressOnlyM through saveLocationData and OrderTelxBean through saveTelxCall, and
 * declares no error callback.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.OrderTelxBean;
import com.ixreren.contractor.model.WorkerAddressOnlyM;

public interface MapFindPersonIView extends BaseView{
    void saveLocationData(WorkerAddressOnlyM dataM);
    void saveTelxCall(OrderTelxBean dataM);
}
