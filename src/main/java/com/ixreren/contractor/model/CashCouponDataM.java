/*
 * Wraps a ResultM and an ObjectBean whose couponList holds one CouponListBean per coupon, so
 * callers reach the coupons through getObject().getCouponList(). Each coupon keeps its amounts,
 * expiry date, remark, type and status as strings. It also has an int check that a caller can
 * change with setCheck.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 代金券
 */
public class CashCouponDataM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean {
            public String compUserCouponId;
            /**
             * amount and requireAmount are both strings, so comparing them, for example an amount
             * of 10 against a requireAmount of 100, means parsing both first.
             */
            public String amount;
            public String requireAmount;
            public String expireDate;
            public String remark;
            public String type;
            public String status;
            /**
             * check starts at 0 as the int default and is the only field with a setter.
             */
            public int check;

            public String getCompUserCouponId() {
                return compUserCouponId;
            }

            public String getAmount() {
                return amount;
            }

            public String getRequireAmount() {
                return requireAmount;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
