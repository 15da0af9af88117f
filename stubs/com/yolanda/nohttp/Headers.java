// Stand-in for the NoHttp library (not served): the headers of a reply, names compared without case.
package com.yolanda.nohttp;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers {
    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers(Map<String, List<String>> fields) {
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            if (e.getKey() != null) values.put(e.getKey(), e.getValue());
        }
    }

    public List<String> getValues(String name) {
        return values.get(name);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
