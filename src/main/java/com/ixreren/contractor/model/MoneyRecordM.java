/*
 * Holds balance history: a status result plus an object whose balanceLog list carries entries with
 * an id, type, status, amount and creation date. Every value is a string. The getters return the
 * held list itself, so changes made through it alter this object.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 余额记录
 */
public class MoneyRecordM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public List<BalanceLogBean> balanceLog;

        public List<BalanceLogBean> getBalanceLog() {
            return balanceLog;
        }

        public static class BalanceLogBean {
            public String balanceLogId;
            /**
             * Type and status are free text, and no enum or check limits their values.
             */
            public String type;
            public String status;
            /**
             * Amount and date stay strings, so sorting or summing the entries means parsing them
             * first; a null entry field must be handled by the caller.
             */
            public String amount;
            public String createDate;

            public String getBalanceLogId() {
                return balanceLogId;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
