/*
 * Adapts NoHttp's string callback for subclasses, which implement only doWork. A successful reply
 * is parsed once to read result.code, and the raw body is then passed on unchanged, so the
 * subclass parses it again as it needs. A failed request logs the exception message and shows a
 * short toast through the stored context, and doWork is not called for it.
 */
package nohttp;

import android.content.Context;
import android.util.Log;

import com.ixreren.contractor.utils.Tools;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import android.widget.Toast;

/**
 * Hands the raw reply to doWork, with isOne true when its "result" code is "0".
 */
public abstract class CustomHttpListener2 implements HttpListener<String> {
    private Context context;
    private boolean isGson;

    public CustomHttpListener2(Context context, boolean isGson) {
        this.context = context;
        this.isGson = isGson;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String data = response.get();
        boolean isOne = false;
        try {
            // A body that is not JSON, or that lacks result or code, throws JSONException, so
            // isOne stays false and doWork still runs with the raw body.
            isOne = "0".equals(new JSONObject(data).getJSONObject("result").getString("code"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doWork(data, isOne);
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
        Log.i("onFailed", "请求失败：\n" + e.getMessage());
        Tools.showToast(context, "网络请求数据失败", Toast.LENGTH_SHORT);
    }

    public abstract void doWork(String data, boolean isOne);
}
