/*
 * Holds the two-level business type tree used to filter orders: the object part wraps
 * businessOneList, and each first-level entry holds businessTwoList with its second-level entries.
 * Both levels carry bizName, businessId and an int check flag, each with a setter, so selections
 * are made by changing these objects directly. The structure matches the area filter tree, with
 * business ids in place of area ids.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 订单筛选的类型，两级；check 1 为选中
 */
public class SelectOrderTypeM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public List<BusinessOneListBean> businessOneList;

        public List<BusinessOneListBean> getBusinessOneList() {
            return businessOneList;
        }

        /**
         * One first-level business type with its own flag and its list of second-level types.
         */
        public static class BusinessOneListBean {
            public String bizName;
            /**
             * The first-level flag is independent of its children's flags; keeping them consistent
             * is up to the code that calls setCheck.
             */
            public int check;
            public String businessId;
            public List<BusinessTwoListBean> businessTwoList;

            public String getBizName() {
                return bizName;
            }

            public void setBizName(String bizName) {
                this.bizName = bizName;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public List<BusinessTwoListBean> getBusinessTwoList() {
                return businessTwoList;
            }

            /**
             * Stores the given list reference, so later changes to that list show through this
             * entry.
             */
            public void setBusinessTwoList(List<BusinessTwoListBean> businessTwoList) {
                this.businessTwoList = businessTwoList;
            }

            /**
             * One second-level business type; it has no list of its own, so the tree stops at two
             * levels.
             */
            public static class BusinessTwoListBean {
                public String bizName;
                public int check;
                /**
                 * businessId is a string, so compare ids with equals rather than by parsing; an
                 * unset id stays null.
                 */
                public String businessId;

                public String getBizName() {
                    return bizName;
                }

                public void setBizName(String bizName) {
                    this.bizName = bizName;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }

                public String getBusinessId() {
                    return businessId;
                }

                public void setBusinessId(String businessId) {
                    this.businessId = businessId;
                }
            }
        }
    }
}
