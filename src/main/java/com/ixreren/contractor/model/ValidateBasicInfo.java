/*
 * Holds a validation response made of a ResultM status and an ObjectBean of five String fields.
 * Only the inner ObjectBean is Serializable; the outer wrapper is not.
 */
package com.ixreren.contractor.model;

import java.io.Serializable;

public class ValidateBasicInfo {


    /**
     * data : {"validateResult":"0","identityStatus":"0","serviceAreaMark":"0","businessTypeMark":"3,2,4"}
     * result : {"code":"","message":""}
     */
    public ResultM result;
    public ObjectBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public ObjectBean getData() {
        return data;
    }

    public void setData(ObjectBean data) {
        this.data = data;
    }

    /**
     * Implementing Serializable lets this part go through Java serialization on its own. The outer
     * class cannot, since it does not implement the interface.
     */
    public static class ObjectBean implements Serializable {


        /**
         * validateResult : 0
         * identityStatus : 0
         * serviceAreaMark : 0
         * businessTypeMark : 3,2,4
         */

        public String companyName;
        public String validateResult;
        public String identityStatus;
        public String serviceAreaMark;
        /**
         * Holds several values in one comma-separated String, such as "3,2,4", which is unsorted
         * in the sample. Callers must split it on commas themselves.
         */
        public String businessTypeMark;

        /**
         * companyName is not in the sample above, so a response without it leaves the field null.
         */
        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getBusinessTypeMark() {
            return businessTypeMark;
        }

        public void setBusinessTypeMark(String businessTypeMark) {
            this.businessTypeMark = businessTypeMark;
        }

        public String getValidateResult() {
            return validateResult;
        }

        public void setValidateResult(String validateResult) {
            this.validateResult = validateResult;
        }

        public String getIdentityStatus() {
            return identityStatus;
        }

        public void setIdentityStatus(String identityStatus) {
            this.identityStatus = identityStatus;
        }

        public String getServiceAreaMark() {
            return serviceAreaMark;
        }

        public void setServiceAreaMark(String serviceAreaMark) {
            this.serviceAreaMark = serviceAreaMark;
        }

    }
}
