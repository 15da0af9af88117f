/*
 * Receives an AboutUsM result through saveData, or a message string through setError.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.AboutUsM;

public interface AboutUsIView extends BaseView {
   void saveData(AboutUsM dataM);
   void setError(String ms);
}
