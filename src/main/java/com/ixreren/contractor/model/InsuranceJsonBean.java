/*
 * Holds a list of insurance entries whose fields are all public Strings with no accessors; the
 * list starts null, so callers check it before iterating.
 */
package com.ixreren.contractor.model;

import java.io.Serializable;
import java.util.List;

public class InsuranceJsonBean implements Serializable {

    public List<InsuranceBean> insuranceBeanList;

    public static class InsuranceBean implements Serializable {

        public String kind;
        public String recognizee_id;
        public String total_days;
        public String begin_time;
        public String type;

    }

}
