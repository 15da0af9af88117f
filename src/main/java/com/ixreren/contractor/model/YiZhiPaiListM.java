/*
 * Parsed list of the people already assigned. Unlike most replies here, the payload sits under
 * object rather than data. It holds a total, an onConfirm value and one OrderUsersBean per person.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 已指派的人员
 */
public class YiZhiPaiListM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * total and onConfirm are text, and nothing here checks total against the size of
         * orderUsers.
         */
        public String total;
        public String onConfirm;
        public List<OrderUsersBean> orderUsers;

        public String getTotal() {
            return total;
        }

        public String getOnConfirm() {
            return onConfirm;
        }

        public List<OrderUsersBean> getOrderUsers() {
            return orderUsers;
        }

        public static class OrderUsersBean {
            public String orderUserId;
            public String compUserId;
            public String userType;
            public String userName;
            public String userHead;
            public String telephone;
            /**
             * joinStatus is the only int among a person's fields. A missing key therefore leaves
             * it at 0, which cannot be told apart from a 0 sent by the server.
             */
            public int joinStatus;
            /**
             * payAmount is text, so parse it before adding up any amounts.
             */
            public String payAmount;

            public String getOrderUserId() {
                return orderUserId;
            }

            public String getCompUserId() {
                return compUserId;
            }

            public String getUserType() {
                return userType;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserHead() {
                return userHead;
            }

            public String getTelephone() {
                return telephone;
            }

            public int getJoinStatus() {
                return joinStatus;
            }

            public String getPayAmount() {
                return payAmount;
            }
        }
    }
}
