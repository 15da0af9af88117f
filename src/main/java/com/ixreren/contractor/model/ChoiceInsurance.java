/*
 * Models a three-level structure: a ResultM, then a DataBean with a notice URL and a list of
 * InsuranceInfo options, then under each option a list of InsuranceTypeListBean sub-types. Each
 * option and each sub-type carries a select flag that starts false and is toggled through
 * setSelect. An option's price, begin_time, days and sub-type list can also be replaced through
 * setters. Values such as price and days stay strings, so any arithmetic on them needs parsing
 * first.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 可选保险
 */
public class ChoiceInsurance {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String insurance_notice_url;
        public List<InsuranceInfo> insuranceInfo;

        public String getInsurance_notice_url() {
            return insurance_notice_url;
        }

        public List<InsuranceInfo> getInsuranceInfo() {
            return insuranceInfo;
        }

        /**
         * One insurance option. is_must is a string flag, not a boolean, so checks on it must
         * compare strings.
         */
        public static class InsuranceInfo {
            public String kind_code;
            public String name;
            public String price;
            public String intro;
            public String high_coverage;
            public String is_must;
            public String details_url;
            public String begin_time;
            public String days;
            /**
             * A primitive flag, so a fresh option is unselected until setSelect(true) is called,
             * independent of the select flags on its sub-types.
             */
            public boolean select;
            public List<InsuranceTypeListBean> insuranceTypeList;

            public String getKind_code() {
                return kind_code;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Price can be overwritten, so the stored value may differ from the one first
             * received.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            public String getIntro() {
                return intro;
            }

            public String getHigh_coverage() {
                return high_coverage;
            }

            public String getIs_must() {
                return is_must;
            }

            public String getDetails_url() {
                return details_url;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<InsuranceTypeListBean> getInsuranceTypeList() {
                return insuranceTypeList;
            }

            /**
             * Replacing the list swaps the whole reference; each sub-type keeps its own select
             * flag, so the new list brings the flags of its own entries.
             */
            public void setInsuranceTypeList(List<InsuranceTypeListBean> insuranceTypeList) {
                this.insuranceTypeList = insuranceTypeList;
            }

            /**
             * A sub-type of one option, with its own code, name and select flag; unlike most
             * option fields, code and name also have setters.
             */
            public static class InsuranceTypeListBean {
                public String code;
                public String name;
                public boolean select;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
