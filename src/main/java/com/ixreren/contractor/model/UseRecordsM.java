/*
 * Parsed usage history of a guarantee card. The reply's data is an object that wraps a second data
 * list, which is why DataBeanX is the outer class and DataBean the inner one.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 保障卡使用记录
 */
public class UseRecordsM {
    public ResultM result;
    public DataBeanX data;

    public ResultM getResult() {
        return result;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The inner list of records. Reach it as getData().getData() and check each level for
         * null, since either can be missing.
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String infoId;
            public String orderType;
            public String usedTime;
            /**
             * exchangeNum and usedTime stay as text, exactly as they appear in the reply.
             */
            public String exchangeNum;

            public String getInfoId() {
                return infoId;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getUsedTime() {
                return usedTime;
            }

            public String getExchangeNum() {
                return exchangeNum;
            }
        }
    }
}
