/*
 * Nests two levels named data: the outer DataBeanX holds the list of DataBean entries, so callers
 * reach them through getData().getData(). Each entry has the appraiser name, the time, the
 * content, the order type name, an average star grade stored as a string and a list of tag
 * strings.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 评价列表
 */
public class EvaluationM {
    public ResultM result;
    public DataBeanX data;

    public ResultM getResult() {
        return result;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String appraiserName;
            public String evaluateTime;
            public String evaluateContent;
            public String orderTypeName;
            /**
             * The grade is a string, so showing it as stars or comparing grades means parsing it
             * first.
             */
            public String starAvgGrade;
            public List<String> evalutagList;

            public String getAppraiserName() {
                return appraiserName;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getStarAvgGrade() {
                return starAvgGrade;
            }

            public List<String> getEvalutagList() {
                return evalutagList;
            }
        }
    }
}
