/*
 * saveData pairs a CommonStringM with a mobile string; setError takes text.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.CommonStringM;

public interface LockIView extends BaseView {
    void saveData(CommonStringM dataM,String mobile);
    void setError(String s);
}
