/*
 * Receives IckPackM through saveData, IckBuyInitM through getickBuyData (a receiving callback
 * despite its prefix), an OrderCreateM through saveaccountBalance, and text through showToast.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.IckBuyInitM;
import com.ixreren.contractor.model.IckPackM;
import com.ixreren.contractor.model.OrderCreateM;

public interface IckPackIView extends BaseView {
    void saveData(IckPackM dataM);
    void getickBuyData(IckBuyInitM dataM);
    void saveaccountBalance(OrderCreateM dataM);
    void showToast(String ms);
}
