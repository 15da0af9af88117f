/*
 * Holds the preference key strings for two pairs of contact slots, 1/2 and 11/22, each with a
 * name, phone, duty and duty id, plus three payment-type keys.
 */
package com.ixreren.contractor.utils;

public interface SharedPrefKey {

    String NAME1 = "name1";
    String PHONE1 = "phone1";
    String ZHIWEI1 = "zhiwei1";
    /**
     * The stored value is "zheweiid1", not the field name's spelling, so stored data must be read
     * through the constant.
     */
    String ZHIWEIID1 = "zheweiid1";

    String NAME2 = "name2";
    String PHONE2 = "phone2";
    String ZHIWEI2 = "zhiwei2";
    String ZHIWEIID2 = "zheweiid2";

    String NAME11 = "name11";
    String PHONE11 = "phone11";
    String ZHIWEI11 = "zhiwei11";
    String ZHIWEIID11 = "zheweiid11";

    String NAME22 = "name22";
    String PHONE22 = "phone22";
    String ZHIWEI22 = "zhiwei22";
    String ZHIWEIID22 = "zheweiid22";

    /**
     * The three payment-type keys differ only in their numeric suffix.
     */
    String PAYTYPE1 = "payType1";
    String PAYTYPE2 = "payType2";
    String PAYTYPE3 = "payType3";

}
