/*
 * Carries the purchase details for one guarantee item. The ResultM status sits beside a DataBean
 * that holds the item's price, coverage, links and dates, plus a list of child types. Both levels
 * have a boolean isSelect for local selection. startDate, days and price also have setters, so the
 * screen can change them in place. The other fields are read-only.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 单项保障的购买信息（insurance/choiceSingleInsurance.do）；isSelect 为界面上的选中状态
 */
public class InsurancePayDetail {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Top-level item; its isSelect is independent of the isSelect flags on its children, and
     * nothing here keeps them in step.
     */
    public static class DataBean {
        public List<ChildTypeInfoBean> childTypeInfo;
        public String startDate;
        public String days;
        public String kind_code;
        /**
         * unit_price and price are separate strings; the setter exists only for price, so any
         * recalculation happens outside and is stored back through setPrice.
         */
        public String unit_price;
        public String details_url;
        public String insurance_notice_url;
        public String price;
        public String name;
        public String high_coverage;
        public String intro;
        /**
         * The accessors follow boolean bean naming: isSelect() reads it and setSelect(boolean)
         * writes it. A new object starts false.
         */
        public boolean isSelect;

        public List<ChildTypeInfoBean> getChildTypeInfo() {
            return childTypeInfo;
        }

        public String getStartDate() {
            return startDate;
        }

        /**
         * startDate and days can be overwritten, for example after the user picks dates, without a
         * new request.
         */
        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getKind_code() {
            return kind_code;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getDetails_url() {
            return details_url;
        }

        public String getInsurance_notice_url() {
            return insurance_notice_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public String getHigh_coverage() {
            return high_coverage;
        }

        public String getIntro() {
            return intro;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * One child option; unlike the parent it has no setters except for isSelect.
         */
        public static class ChildTypeInfoBean {
            public String name;
            public boolean isSelect;
            public String unit_price;
            public String high_coverage;
            public String intro;

            public String getName() {
                return name;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getHigh_coverage() {
                return high_coverage;
            }

            public String getIntro() {
                return intro;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
