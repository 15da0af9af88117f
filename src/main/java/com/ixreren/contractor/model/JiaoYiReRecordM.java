/*
 * Models a paged transaction history in three levels. DataBean holds totalPage and a list of
 * DateDealBean groups. Each group holds the DealBean rows for that group. Status and amount colors
 * arrive with each row, so display styling comes from the reply.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 交易记录，按日期分组
 */
public class JiaoYiReRecordM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalPage is a string, so a paging loop must parse it before comparing it with the
         * current page.
         */
        public String totalPage;
        /**
         * This inner list is also named data, so a full path reads getData().getData().
         */
        public List<DateDealBean> data;

        public String getTotalPage() {
            return totalPage;
        }

        public List<DateDealBean> getData() {
            return data;
        }

        /**
         * One group; this type holds only dealList.
         */
        public static class DateDealBean {
            public List<DealBean> dealList;

            public List<DealBean> getDealList() {
                return dealList;
            }

            /**
             * One transaction row; listId is the string a caller would use to open its detail.
             */
            public static class DealBean {
                public String listId;
                public String busTypeName;
                public String dealTime;
                public String dealStatusDesc;
                public String dealStatusColor;
                public String amount;
                public String amountColor;

                public String getListId() {
                    return listId;
                }

                public String getBusTypeName() {
                    return busTypeName;
                }

                public String getDealTime() {
                    return dealTime;
                }

                public String getDealStatusDesc() {
                    return dealStatusDesc;
                }

                public String getDealStatusColor() {
                    return dealStatusColor;
                }

                public String getAmount() {
                    return amount;
                }

                public String getAmountColor() {
                    return amountColor;
                }
            }
        }
    }
}
