/*
 * Handles a string response from a NoHttp request. It decrypts the body when the need_decrypt
 * header says true, then reads the code inside the result object. On code 0 it converts the whole
 * body with Gson into the class given to the constructor and passes it to doWork. Any other code
 * is routed by its last three characters to a key refresh, a login prompt, a notice dialog or a
 * toast, and two full codes also open a profile dialog. onFinally follows every success callback,
 * while a transport failure goes through onFailed to isFail instead.
 */
package nohttp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.DataPerfectActivity;
import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.ManaAuthenticationActivity;
import com.ixreren.contractor.utils.AESkeyUtils;
import com.ixreren.contractor.utils.GoLoginDialogUtils;
import com.ixreren.contractor.utils.Logger;
import com.ixreren.contractor.utils.NoticeDialogUtils;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.ixreren.contractor.utils.Tools;
import com.google.gson.Gson;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomHttpListener<T> implements HttpListener<String> {
    private Class<T> dataM;
    private Context context;
    private boolean isGson;

    /**
     * Kept as fields so the finally block can hand them to onFinally. They are not reset at the
     * start of a call, so a body that fails to parse passes on this listener's previous values, or
     * null and false on its first response.
     */
    private JSONObject object;
    private boolean isSuccess;
    /**
     * Static, so it is shared by every listener in the process: once one response opens the
     * go-to-login dialog, later 917–919 responses skip it until a button of that dialog is
     * pressed.
     */
    private static boolean isShow=false;

    /**
     * @param context : 上下文对象
     * @param dataM:实体类
     */
    public CustomHttpListener(Context context, boolean isGson, Class<T> dataM) {
        this.context = context;
        this.isGson = isGson;
        this.dataM = dataM;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Logger.i("onSucceed", "请求发送成功：\n" + response.get());
        response.getHeaders().toString();
        Logger.i("headers", response.getHeaders().toString());
        try {
            String result;
            Headers headers = response.getHeaders();
            // Only the first header value is read, and Boolean.parseBoolean yields true just for
            // "true" in any case, so a value such as "1" leaves the body undecrypted.
            if (headers.getValues("need_decrypt") != null) {
                boolean b=Boolean.parseBoolean(headers.getValues("need_decrypt").get(0));
                if (b) {
                    result = RequesterUtil.getInstance().DecodeResult(response.get());
                } else {
                    result = response.get();
                }
            } else {
                result = response.get();
            }
            object = new JSONObject(result);
            Logger.i("object++++++",object.toString());
            JSONObject re = object.getJSONObject("result");
            if ("0".equals(re.getString("code"))) {
                isSuccess = true;
                Gson gson = new Gson();
                // The whole response text is mapped onto dataM, not just the result object, so the
                // entity class must mirror the top-level JSON.
                T demo = gson.fromJson(result, dataM);
                doWork(demo, re.getString("code"));
            } else {
                isSuccess = false;
                String code=re.getString("code");
                // These two full codes open the profile dialog, but the switch below still runs.
                // Their last three characters, 850, match no case, so a toast with the same
                // message is shown as well.
                if(code.equals("12010850")||code.equals("12011850")){
                    showDialog(code,re.getString("message"));
                }
                // Only the last three characters choose the action: for example "12010917" becomes
                // "917", which falls through to the 918/919 login branch.
                code=code.substring(code.length()-3);
                Logger.i("code++++++",code);
                switch (code){
                    case "913":
                    case "914":
                    case "915":
                        //重新获取key
                        getKey();
                        break;
                    case "916":
                        break;
                    case "917":
                        //去登录
                    case "918":
                    case "919":
                        if(!isShow){
                            isShow=true;
                            showGoLoginDialog();
                        }
                        break;
                    case "984":
                        // Clears the saved phone number before the notice; confirming that notice
                        // for 984 opens the login screen, while for 985 confirming does nothing
                        // more.
                        PreferencesUtils.putString(context, "tel", "");
                        if(!TextUtils.isEmpty(re.getString("message"))){
                            showNoticeDialog(code, re.getString("message"));
                        }
                        break;
                    case "985":
                        if(!TextUtils.isEmpty(re.getString("message"))){
                            showNoticeDialog(code, re.getString("message"));
                        }
                        break;
                    default:
                        Toast.makeText(context, re.getString("message"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs after success, error codes and parse failures alike, and its own exceptions
                // are swallowed so a subclass hook cannot break the callback.
                onFinally(object,isSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    private void showNoticeDialog(final String type,String message) {
        NoticeDialogUtils.getInstance().getDialog(context, message, new NoticeDialogUtils.ClickListener() {
            @Override
            public void cancle() {
            }

            @Override
            public void confirm() {
                if("984".equals(type)){
                    Intent in = new Intent(context, LoginActivity.class);
                    context.startActivity(in);
                }
            }
        });
    }
    private void showGoLoginDialog() {
        GoLoginDialogUtils.getInstance().getDialog(context, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {
                // Both buttons clear the shared flag so the next 917–919 response can prompt
                // again.
                isShow=false;
            }

            @Override
            public void goLogin() {
                isShow=false;
                Intent in = new Intent(context, LoginActivity.class);
                context.startActivity(in);
            }
        });
    }
    private void showDialog(final String code,String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_cer = (TextView) view.findViewById(R.id.tv_cer);
        tvTitle.setText("完善资料");
        tv_content.setText(message);
        tv_cancel.setText("稍后");
        tv_cer.setText("立即完善");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Back and outside taps cannot close the dialog, so only its two buttons dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two codes passed from onSucceed reach here; for any other code the
                // confirm button would do nothing and leave the dialog open.
                switch (code){
                    case "12010850"://资料完善
                        Intent intent=new Intent(context, DataPerfectActivity.class);
                        intent.putExtra("code",code);
                        context.startActivity(intent);
                        dialog.dismiss();
                        break;
                    case "12011850"://管理层认证
                        Intent intent1=new Intent(context, ManaAuthenticationActivity.class);
                        intent1.putExtra("code",code);
                        context.startActivity(intent1);
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Asks AESkeyUtils to fetch a fresh public key with the flag true. The callbacks are empty, so
     * the current request is not retried and its caller only sees onFinally with isSuccess false.
     */
    private void getKey() {
        new AESkeyUtils(context,new AESkeyUtils.GetKeyListner() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
            }
        }).getPublicKey(true);

    }

    /**
     * The second argument carries the success flag from onSucceed, despite its name.
     */
    public void onFinally(JSONObject obj,boolean isGson){}

    @Override
    public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
        Log.i("onFailed", "请求失败：\n" + e.getMessage());
        Tools.showToast(context, "网络请求数据失败", Toast.LENGTH_SHORT);
        // onFinally is not called on this path, so subclasses that clean up there should also
        // override isFail.
        isFail();
    }
    public void isFail(){}
    public abstract void doWork(T t,String code);


}
