/*
 * Presenter for ContractSearchLinkIView that adds nothing to BasePresenter.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.ContractSearchLinkIView;

public class ContractSearchLinkPresenter extends BasePresenter<ContractSearchLinkIView> {


}
