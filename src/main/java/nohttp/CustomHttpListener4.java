/*
 * Handles an OkHttp response by reading the body once, parsing it as JSON, converting it with Gson
 * into the class given to the constructor and passing it to doWork with true. Unlike the other
 * listeners, it checks no result code and no decryption header. Any exception along the way calls
 * fail, and onFinally always follows with the parsed object.
 */
package nohttp;

import android.content.Context;
import android.util.Log;

import com.ixreren.contractor.utils.CommonUtil;
import com.google.gson.Gson;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class CustomHttpListener4 implements OkHttpListener {
    private Class<?> dataM;
    private Context context;
    private boolean isGson;
    private JSONObject object;

    /**
     * @param context : 上下文对象
     * @param dataM:实体类
     */
    public CustomHttpListener4(Context context, boolean isGson, Class<?> dataM) {
        this.context = context;
        this.isGson = isGson;
        this.dataM = dataM;
    }

    @Override
    public void onSucceed(int what, Response response) {
        try {
            // the body can only be read once
            String body = response.body().string();
            Log.i("onSucceed", "请求成功：\n" + body);
            if(response==null) return;
            object = new JSONObject(body);
            Gson gson = new Gson();
            // The text is re-serialised from the JSONObject before Gson reads it, so only a body
            // that parsed as JSON reaches the entity.
            Object demo = gson.fromJson(object.toString(), dataM);
            doWork(demo, true);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } finally {
            onFinally(object);
        }

    }

    public void onFinally(JSONObject obj){}

    @Override
    public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
        Log.i("onFailed", "请求失败：\n" + e.getMessage());
        CommonUtil.showToask(context,"网络请求失败");
        // The same fail hook serves both transport failures and parse errors in onSucceed, so
        // subclasses cannot tell them apart there.
        fail();
    }
    public void fail(){}
    public abstract void doWork(Object t, boolean re);
}
