/*
 * Receives a ResultM through saveData, or an error string through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ResultM;

public interface DataPerfectIView extends BaseView {
    void saveData(ResultM dataM);
    void setError(String s);
}
