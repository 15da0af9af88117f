/*
 * Holds a ResultM and a list of ReasonBean items, each a code and a display name plus a mutable
 * select flag.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 取消报价的原因列表（waitOrder/getRepealQuoteReason.do）；select 为界面上的选中状态
 */
public class CancelReasonModel {
    public ResultM result;
    public List<ReasonBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<ReasonBean> getData() {
        return data;
    }

    public static class ReasonBean {
        /**
         * A primitive that defaults to false, so every reason starts unselected until setSelect is
         * called; it is the only field a method can change.
         */
        public boolean select;
        public String code;
        public String name;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
