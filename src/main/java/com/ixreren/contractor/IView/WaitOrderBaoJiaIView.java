/*
 * Declares no methods and, unlike most interfaces here, does not extend BaseView.
 */
package com.ixreren.contractor.IView;

public interface WaitOrderBaoJiaIView {
}
