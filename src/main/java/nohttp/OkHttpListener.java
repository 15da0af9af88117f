package nohttp;

import okhttp3.Response;

/**
 * Receives the outcome of a request made with OkHttp, as HttpListener does for NoHttp requests.
 */
public interface OkHttpListener {

    void onSucceed(int what, Response response);

    void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis);

    void onStart(int what);

    void onFinish(int what);
}
