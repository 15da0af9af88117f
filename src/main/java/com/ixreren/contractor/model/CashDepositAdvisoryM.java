/*
 * Holds a ResultM and a DataBean carrying a contract template URL string and info_list, an ordered
 * list of title and content pairs held in InfoListBean.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 保证金须知
 */
public class CashDepositAdvisoryM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field names keep their underscores, and the getters follow them exactly.
         */
        public String contract_tmpl_url;
        public List<InfoListBean> info_list;

        public String getContract_tmpl_url() {
            return contract_tmpl_url;
        }

        public List<InfoListBean> getInfo_list() {
            return info_list;
        }

        /**
         * Each entry is a title with its content; both are null until set.
         */
        public static class InfoListBean {
            public String title;
            public String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
