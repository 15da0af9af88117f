package com.ixreren.contractor.utils;

import java.util.Map;

import nohttp.HttpHeader;

/**
 * A request body as the server reads it: {"head": {...}, "body": {...}}.
 */
public class HttpRequest {
    private HttpHeader head;
    private Map<String, String> body;

    public void setHead(HttpHeader head) {
        this.head = head;
    }

    public void setBody(Map<String, String> body) {
        this.body = body;
    }
}
