/*
 * Parsed page of deposit-withdrawal records. result comes first, then a DataBean that holds the
 * total page count and that page's DetailListBean rows.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 押金提现记录
 */
public class WddDetailListM {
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
         * The total number of pages, as text. Parse it before comparing it with the current page
         * number to decide whether more pages remain.
         */
        public String totalPage;
        public List<DetailListBean> data;

        public String getTotalPage() {
            return totalPage;
        }

        public List<DetailListBean> getData() {
            return data;
        }

        public static class DetailListBean {
            public String listId;
            public String wddTitle;
            public String wddDate;
            public String depositAmount;
            /**
             * statusCode and statusDesc are two separate strings from the reply, and nothing here
             * keeps them consistent with each other.
             */
            public String statusCode;
            public String statusDesc;

            public String getListId() {
                return listId;
            }

            public String getWddTitle() {
                return wddTitle;
            }

            public String getWddDate() {
                return wddDate;
            }

            public String getDepositAmount() {
                return depositAmount;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public String getStatusDesc() {
                return statusDesc;
            }
        }
    }
}
