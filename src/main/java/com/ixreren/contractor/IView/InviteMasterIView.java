/*
 * Receives ApplyWorkerM and InviteMasterM results through separate callbacks, and declares no
 * error callback.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ApplyWorkerM;
import com.ixreren.contractor.model.InviteMasterM;

public interface InviteMasterIView extends BaseView {
    void saveApplyWorkerData(ApplyWorkerM dataM);
    void saveInviteData(InviteMasterM dataM);
}
