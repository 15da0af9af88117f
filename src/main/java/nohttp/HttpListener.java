package nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * Receives the outcome of a request added to CallServer, on the main thread.
 */
public interface HttpListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis);
}
