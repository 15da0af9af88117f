/*
 * Parsed detail of a deposit withdrawal: a ResultM status and a DataBean with the order id, the
 * order type's name and a list of DepositInfoBean lines.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 押金提现详情
 */
public class WddDetailInfoM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderId;
        public String orderTypeName;
        public List<DepositInfoBean> depositInfo;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public List<DepositInfoBean> getDepositInfo() {
            return depositInfo;
        }

        public static class DepositInfoBean {
            /**
             * Each deposit line carries a single text value; nothing here splits it into a label
             * and an amount.
             */
            public String value;

            public String getValue() {
                return value;
            }
        }
    }
}
