/*
 * Handles an OkHttp response like the NoHttp-based CustomHttpListener: it decrypts when the
 * need_decrypt header says true, checks the result code, and on code 0 converts the whole body
 * with Gson into the constructor's class for doWork. onFinally then receives the parsed object and
 * success flag. For a nonzero code it always shows the server message as a toast, and it sends the
 * user to the login screen when the code ends in 917, 918 or 919.
 */
package nohttp;

import android.content.Context;
import android.content.Intent;

import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.ToastUtils;
import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class CustomOkHttpListener<T> implements OkHttpListener {
    private Class<T> dataM;
    private Context context;
    private boolean isGson;

    private JSONObject object;
    private boolean isSuccess;


    /**
     * @param context : 上下文对象
     * @param dataM:实体类
     */
    public CustomOkHttpListener(Context context, boolean isGson, Class<T> dataM) {
        this.context = context;
        this.isGson = isGson;
        this.dataM = dataM;
    }

    @Override
    public void onSucceed(int what, Response response) {
        // This logs the body object, not its text, because the body can be read only once and is
        // consumed below.
        Logger.i("onSucceed", "请求发送成功：\n" + response.body());
        try {
            String result;
            Headers headers = response.headers();
            // OkHttp's get returns the last value for the name, and parseBoolean treats only
            // "true", in any case, as a request to decrypt.
            if (headers.get("need_decrypt") != null ) {
                boolean b=Boolean.parseBoolean(headers.get("need_decrypt"));
                if (b) {
                    result = RequesterUtil.getInstance().DecodeResult(response.body().string());
                } else {
                    result = response.body().string();
                }
            } else {
                result = response.body().string();
            }
            object = new JSONObject(result);
            Logger.i("object++++++",object.toString());
            JSONObject re = object.getJSONObject("result");
            if ("0".equals(re.getString("code"))) {
                isSuccess = true;
                Gson gson = new Gson();
                T demo = gson.fromJson(result, dataM);
                doWork(demo, re.getString("code"));
            } else {
                isSuccess = false;
                ToastUtils.with(context).show(re.getString("message"));
                String code=re.getString("code");
                code=code.substring(code.length()-3);
                Logger.i("code++++++",code);
                // The code is first mapped to an index from 0 to 5, and only indexes 3 to 5 act.
                // Endings 914–916 get an unused index, and any other ending, for example 850 from
                // "12010850", leaves num at -1, so both produce just the toast.
                int num=-1;
                switch (code){
                    case "914":
                        num=0;
                        break;
                    case "915":
                        num=1;
                        break;
                    case "916":
                        num=2;
                        break;
                    case "917":
                        num=3;
                        break;
                    case "918":
                        num=4;
                        break;
                    case "919":
                        num=5;
                        break;
                }
                switch (num){
                    case 3:
                    case 4:
                    case 5:
                        //去登录
                        Intent intent=new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure here, including a missing result object or an unreadable body, reaches
            // onFinally as unsuccessful.
            isSuccess = false;
        } finally {
            try {
                onFinally(object,isSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void onFinally(JSONObject obj,boolean isGson){}

    @Override
    public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {}
    @Override
    public void onStart(int what) {}
    @Override
    public void onFinish(int what) {}
    public abstract void doWork(T t,String code);


}
