// Stand-in for the NoHttp library (not served): makes string requests and sends them.
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.IOException;

public class NoHttp {
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }

    public static Response<String> startRequestSync(Request<String> request) throws IOException {
        return request.execute();
    }
}
