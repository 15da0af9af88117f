/*
 * Wraps a reply whose object part holds one location string; callers must split it on the comma
 * themselves and handle the empty "," case.
 */
package com.ixreren.contractor.model;

/**
 * 师傅位置：object.location 为以逗号分隔的经纬度，没有位置时为 ","
 */
public class PersonLocationM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public String location;

        public String getLocation() {
            return location;
        }
    }
}
