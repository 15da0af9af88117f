/*
 * Extends BaseView with two callbacks, saveMaData1 and saveMaData, that each take ResultM, plus
 * one for an error string.
 */
package com.ixreren.contractor.IView;

import com.ixreren.contractor.model.ResultM;

public interface TiXianPassChangeIView extends BaseView {
    void saveMaData1(ResultM contact);
    void saveMaData(ResultM contact);
    void setError(String s);
}
