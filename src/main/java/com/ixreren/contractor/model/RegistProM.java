/*
 * Wraps the reply holding the registration agreement: a status part and an object part whose
 * single field holds an address. Both the result and object fields have setters, so the reply can
 * also be assembled in code.
 */
package com.ixreren.contractor.model;

/**
 * 注册协议
 */
public class RegistProM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * agreement stays null until filled, so check it before loading the address.
     */
    public static class ObjectBean {
        public String agreement; //协议地址

        public String getAgreement() {
            return agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }
    }
}
