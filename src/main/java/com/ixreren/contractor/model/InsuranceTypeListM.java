/*
 * Lists guarantee types as a ResultM status plus code and name pairs.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 保险类型
 */
public class InsuranceTypeListM {
    public ResultM result;
    public List<InsuranceTypeListBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<InsuranceTypeListBean> getData() {
        return data;
    }

    /**
     * code identifies the type and name is its display text; both are read-only.
     */
    public static class InsuranceTypeListBean {
        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
