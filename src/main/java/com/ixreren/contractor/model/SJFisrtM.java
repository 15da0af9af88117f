/*
 * Wraps a reply listing top-level categories: a status part and a list of entries, each with an
 * int id, a parentId, a name, an isLeaf flag and a check flag. Every entry field has a setter, so
 * entries can be built or marked locally.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 一级分类
 */
public class SJFisrtM {
    public ResultM result;
    public List<FirstData> data;

    public ResultM getResult() {
        return result;
    }

    public List<FirstData> getData() {
        return data;
    }

    public static class FirstData {
        public int id;
        /**
         * parentId links an entry to another entry's id; as an int it defaults to 0 when unset.
         */
        public int parentId;
        public String name;
        /**
         * isLeaf is a raw int; this class assigns no meaning to its values.
         */
        public int isLeaf;
        /**
         * check defaults to 0, so new entries start unselected.
         */
        public int check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsLeaf() {
            return isLeaf;
        }

        public void setIsLeaf(int isLeaf) {
            this.isLeaf = isLeaf;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
