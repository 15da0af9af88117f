/*
 * Holds one page of a worker's evaluations: a status result, plus a wrapper whose list carries the
 * evaluation entries, each made of text fields. Nothing here parses, pages or validates. Every
 * field starts as null until it is filled, and the getters return the held objects themselves.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 师傅的评价列表，分页（workerSpace/eleList.do）
 */
public class MasterEvaluationListM {
    public ResultM result;
    public DataBeanX data;

    public ResultM getResult() {
        return result;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The entry list sits one level down, so callers read getData().getData(), and either level
     * can be null.
     */
    public static class DataBeanX {
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String orderTypeName;
            /**
             * The star count is kept as text, so a caller that needs a number must parse it first.
             */
            public String starNum;
            public String appraiserName;
            public String evaluateTime;
            public String evaluateContent;

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getStarNum() {
                return starNum;
            }

            public String getAppraiserName() {
                return appraiserName;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }
        }
    }
}
