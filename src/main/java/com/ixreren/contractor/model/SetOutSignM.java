/*
 * Holds the parsed reply to a deposit-signing request. It has the shared ResultM status and a
 * DataBean with the contract and the signer's details. Every value is kept as the string the reply
 * carries.
 */
package com.ixreren.contractor.model;

/**
 * 保证金签约
 */
public class SetOutSignM {
    public ResultM result;
    /**
     * May be null when the reply has no data object, because nothing here gives it a default.
     */
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String contract_id;
        /**
         * This is the contract template's address as text, and nothing here checks that it is a
         * valid link.
         */
        public String contract_tmpl_url;
        public String service_tel;
        public String full_name;
        public String mobile;
        public String identity_card;

        public String getContract_id() {
            return contract_id;
        }

        public String getContract_tmpl_url() {
            return contract_tmpl_url;
        }

        public String getService_tel() {
            return service_tel;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdentity_card() {
            return identity_card;
        }
    }
}
