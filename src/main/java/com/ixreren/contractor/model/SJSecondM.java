/*
 * Wraps a reply listing second-level categories, each entry holding an int id, a name and a check
 * flag; only check has a setter.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 二级分类
 */
public class SJSecondM {
    public ResultM result;
    public List<SJSecondData> data;

    public ResultM getResult() {
        return result;
    }

    public List<SJSecondData> getData() {
        return data;
    }

    /**
     * Unlike a first-level entry, this one has no parentId or isLeaf field.
     */
    public static class SJSecondData {
        public int id;
        public String name;
        public int check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
