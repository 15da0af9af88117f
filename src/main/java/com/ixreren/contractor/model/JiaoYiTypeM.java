/*
 * Lists transaction types as a ResultM status plus code and name pairs, read-only.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 交易类型
 */
public class JiaoYiTypeM {
    public ResultM result;
    public List<TypeBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<TypeBean> getData() {
        return data;
    }

    /**
     * code is the value to filter by and name is the label shown.
     */
    public static class TypeBean {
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
