/*
 * Carries exchange details for the public-liability guarantee, with work time, height, remarks and
 * card counts. It is shaped like InsurancePayDetail but priced in cards (ick_num) rather than
 * money. The ResultM status sits beside a DataBean with a child-type list. Both levels carry a
 * boolean isSelect. The top level also lets the screen overwrite days, startDate, total_ick_num
 * and needIck_num in place.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 公众责任保障的兑换信息（insurance/select_gzzrx_info.do）；isSelect 为界面上的选中状态
 */
public class InsurancePayDetailNotByM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All numeric-looking values here, such as work_days, work_height, days and the ick counts,
     * are strings; parse them before comparing or adding.
     */
    public static class DataBean {
        public List<ChildTypeInfoBean> childTypeInfo;
        public String work_start_time;
        public String work_days;
        public String work_height;
        public String remarks;
        public String days;
        public String kind_code;
        public String details_url;
        public String insurance_notice_url;
        /**
         * total_ick_num, needIck_num and ick_num are three separate counts; the setters on the
         * first two let local code update them, while ick_num stays as received.
         */
        public String total_ick_num;
        public String needIck_num;
        public String startDate;
        public String ick_num;
        public String name;
        public String high_coverage;
        public String intro;
        /**
         * Read with isSelect() and written with setSelect; false on a new object.
         */
        public boolean isSelect;

        public List<ChildTypeInfoBean> getChildTypeInfo() {
            return childTypeInfo;
        }

        public String getWork_start_time() {
            return work_start_time;
        }

        public String getWork_days() {
            return work_days;
        }

        public String getWork_height() {
            return work_height;
        }

        public String getRemarks() {
            return remarks;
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

        public String getDetails_url() {
            return details_url;
        }

        public String getInsurance_notice_url() {
            return insurance_notice_url;
        }

        public String getTotal_ick_num() {
            return total_ick_num;
        }

        public void setTotal_ick_num(String total_ick_num) {
            this.total_ick_num = total_ick_num;
        }

        public String getNeedIck_num() {
            return needIck_num;
        }

        public void setNeedIck_num(String needIck_num) {
            this.needIck_num = needIck_num;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getIck_num() {
            return ick_num;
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
         * One child option with its own card count, ick_num; its isSelect is not linked to the
         * parent's.
         */
        public static class ChildTypeInfoBean {
            public String name;
            public String ick_num;
            public String high_coverage;
            public String intro;
            public boolean isSelect;

            public String getName() {
                return name;
            }

            public String getIck_num() {
                return ick_num;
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
