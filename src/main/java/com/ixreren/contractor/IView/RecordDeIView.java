/*
 * Declares no methods and adds nothing to what it inherits from BaseView.
 */
package com.ixreren.contractor.IView;

public interface RecordDeIView  extends BaseView {
}
