/*
 * Holds the quote breakdown of an order priced by quote. The data part carries three things: a
 * list of cost groups, each with a type label, a money string and its cost lines; a list of name
 * and value pairs for the base details; and a single baiyingOffer string. Every amount is text,
 * and no totals are checked or recomputed here.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 按报价订单的报价明细（waitOrder/getByQuoteInfo.do）
 */
public class ResOrderQueteDetailInfo {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<TotalQuotationVO> totalQuotationVo;
        public List<BaseDetailItemVo> baseDetailItemVo;
        /**
         * baiyingOffer is one string beside the two lists and is not derived from them in this
         * class.
         */
        public String baiyingOffer;

        public List<TotalQuotationVO> getTotalQuotationVo() {
            return totalQuotationVo;
        }

        public List<BaseDetailItemVo> getBaseDetailItemVo() {
            return baseDetailItemVo;
        }

        public String getBaiyingOffer() {
            return baiyingOffer;
        }

        /**
         * One base detail row: a label and its value, both strings.
         */
        public static class BaseDetailItemVo {
            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * One cost group; smallPlanMoney is kept as sent and is not summed from costDetailVo here.
         */
        public static class TotalQuotationVO {
            public String typeCost;
            public String smallPlanMoney;
            public List<CostDetailVoBean> costDetailVo;

            public String getTypeCost() {
                return typeCost;
            }

            public String getSmallPlanMoney() {
                return smallPlanMoney;
            }

            public List<CostDetailVoBean> getCostDetailVo() {
                return costDetailVo;
            }

            /**
             * One cost line: unitPrice, count and moeny are all strings, and nothing here ties
             * moeny to unitPrice and count, so a caller wanting numbers must parse each one.
             */
            public static class CostDetailVoBean {
                public String name;
                public String unitPrice;
                public String count;
                public String moeny;

                public String getName() {
                    return name;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public String getCount() {
                    return count;
                }

                public String getMoeny() {
                    return moeny;
                }
            }
        }
    }
}
