// Stand-in for the NoHttp library (not served): a reply's body and headers.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public class Response<T> {
    private final T body;
    private final Headers headers;

    public Response(T body, Headers headers) {
        this.body = body;
        this.headers = headers;
    }

    public T get() {
        return body;
    }

    public Headers getHeaders() {
        return headers;
    }
}
