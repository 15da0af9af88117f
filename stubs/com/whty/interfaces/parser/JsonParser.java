// Stand-in for the com.whty.interfaces client library (not served): the JSON codec the app supplies.
package com.whty.interfaces.parser;

public abstract class JsonParser {
    public abstract String toJson(Object src);

    public abstract <T> T fromJson(String json, Class<T> classOfType);
}
