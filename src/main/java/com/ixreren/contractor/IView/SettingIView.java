/*
 * Extends BaseView with two callbacks, one taking SettingM and the other UpdateVersionM.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.SettingM;
import com.ixreren.contractor.model.UpdateVersionM;

public interface SettingIView extends BaseView {
    void saveSetting(SettingM comData);

    void saveData(UpdateVersionM s);
}
