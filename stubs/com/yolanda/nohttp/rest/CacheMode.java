// Stand-in for the NoHttp library (not served): the cache mode the app uses.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    DEFAULT, REQUEST_NETWORK_FAILED_READ_CACHE
}
