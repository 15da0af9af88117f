/*
 * Presenter for ContractTemplateIView with no behaviour beyond what BasePresenter provides.
 */
package com.ixreren.contractor.persenter;

import com.ixreren.contractor.IView.ContractTemplateIView;

public class ContractTemplatePresenter extends BasePresenter<ContractTemplateIView> {


}
