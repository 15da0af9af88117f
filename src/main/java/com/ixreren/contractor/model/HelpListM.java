/*
 * Holds the help index as a ResultM status plus a list of entries, each an id and a display name.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 帮助列表（common/help_index.do）
 */
public class HelpListM {
    public ResultM result;
    public List<HelpListBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<HelpListBean> getData() {
        return data;
    }

    /**
     * One help entry; its id is the string a caller would pass on to fetch that entry's detail.
     */
    public static class HelpListBean {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
