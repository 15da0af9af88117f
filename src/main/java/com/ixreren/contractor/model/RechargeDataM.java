/*
 * Holds the list of recharge choices on offer: the object part wraps chargeList, and each entry
 * has an id, an amount, a remark and a check flag. Every entry field has a setter, so the chosen
 * entry can be marked in place by setting check.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 充值金额
 */
public class RechargeDataM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public List<ChargeListBean> chargeList;

        public List<ChargeListBean> getChargeList() {
            return chargeList;
        }

        public static class ChargeListBean {
            public String chargeConfigId;
            /**
             * The amount is a string, so it must be parsed before any arithmetic; no format is
             * checked here.
             */
            public String amount;
            public String remark;
            /**
             * check is 0 by default, and nothing here stops more than one entry from being set to
             * 1.
             */
            public int check;

            public String getChargeConfigId() {
                return chargeConfigId;
            }

            public void setChargeConfigId(String chargeConfigId) {
                this.chargeConfigId = chargeConfigId;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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
