/*
 * Receives UpdateVersionM through saveData, NotReadM through saveMessageData, LunchModel through
 * saveGuangGaoData, and message text through showToast.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.LunchModel;
import com.ixreren.contractor.model.NotReadM;
import com.ixreren.contractor.model.UpdateVersionM;

public interface MainIView extends BaseView {
    void saveData(UpdateVersionM dataM);

    void saveMessageData(NotReadM dataM);
    void saveGuangGaoData(LunchModel dataM);
    void showToast(String msg);
}
