/*
 * Extends BaseView with callbacks for a MoreTypeM result or an error message string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.MoreTypeM;

public interface MoreTypeIView extends BaseView{
    void setError(String msg);
    void saveMore(MoreTypeM moreTypeM);
}
