/*
 * Extends BaseView with a single callback that receives NearOrderLocationModel data.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.NearOrderLocationModel;

public interface NearByOrderMapIView extends BaseView {
    void saveData(NearOrderLocationModel nearOrderModel);
}
