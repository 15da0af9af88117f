/*
 * Handles JPush broadcasts for the app. Before the action is checked, any broadcast whose extras
 * JSON carries an integer msgType sends a "MessageChange" broadcast, and a broadcast with no
 * extras stops there. A registration broadcast records the notification id, and a custom message
 * goes to processCustomMessage, which either posts a ringing notification or rebroadcasts the
 * message. An opened notification starts a screen chosen by msgType. The NotificationManager field
 * is fetched once per receiver instance and then reused.
 */
package com.ixreren.contractor.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixreren.contractor.MainActivity;
import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.MessageDeBusinessActivity;
import com.ixreren.contractor.activity.MessageDeInviteActivity;
import com.ixreren.contractor.activity.MessageDeOrderActivity;
import com.ixreren.contractor.activity.MessageDeSystemActivity;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.ExampleUtil;
import com.ixreren.contractor.utils.PreferencesUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class CustomSendReceiver extends BroadcastReceiver {
    private static final String TAG = "CustomSendReceiver";
    /**
     * Holds the id from the registration broadcast; the message-received branch only logs it.
     */
    int notifactionId = 0; // 通知id
    private static final int NOTIFICATION_SHOW_SHOW_AT_MOST = 1;
    private String title;
    private String content;
    private String order_no;
    private int status;
    private int type;
    /**
     * Filled lazily on the first onReceive; processCustomMessage looks up its own manager instead.
     */
    private NotificationManager notificationManager;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        try {
            // A broadcast without extras JSON leaves onReceive here, so none of the action
            // branches below run for it, registration included.
            if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA)))
                return;
            // Malformed JSON throws into the catch below, and the action branches still run after
            // it.
            JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            Log.i("msgType", json.getInt("msgType") + "");
            // An int concatenated with "" is never empty, so the broadcast goes out whenever
            // getInt succeeded. A missing or non-numeric msgType throws first and skips it.
            if (!TextUtils.isEmpty(json.getInt("msgType") + "")) {
                context.sendBroadcast(new Intent().setAction("MessageChange"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "onReceiver-" + intent.getAction() + ",extras" + printBundle(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.i(TAG, "JPush用户注册成功");
            // Reads the notification id extra; an absent key yields 0.
            notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.i(TAG, "接收到推送下来的通知");
            Log.d(TAG, "======================4 =========  [MyReceiver] 接收到推送下来的通知");

            processCustomMessage(context, bundle);
            Log.d(TAG, "----------5------------------[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.i(TAG, "用户点击打开了通知");
            // This static flag is raised for every opened notification before routing, even if
            // parsing then fails.
            Const.isMessageChange = true;
            try {
                // The extras are parsed again here; a missing msgType or messageId throws, is
                // printed, and no screen opens.
                JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));

                String type = json.getString("msgType");
                String messageId = json.getString("messageId");
                // msgType is compared as text, so a numeric 31 read through getString matches
                // "31".
                if (type.equals("31")) {
                    // Only type "31" checks for a signed-in user (a stored "tel"). When the user is not
                    // logged in, the login screen opens without the messageId.
                    if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "tel"))) {
                        Intent intent_to = new Intent(context, MessageDeSystemActivity.class);
                        intent_to.putExtra("messageId", messageId);
                        // Starting an activity from a receiver's context needs
                        // FLAG_ACTIVITY_NEW_TASK, and each branch below adds it for the same
                        // reason.
                        intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent_to);
                    } else {
                        Intent intent_to = new Intent(context, LoginActivity.class);
                        intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent_to);
                    }
                } else if (type.equals("11")) {

                    // Types 11, 14 and 22 also set the static order-changed flag before their
                    // screen opens.
                    Const.isOrderChange = true;

                    Intent intent_to = new Intent(context, MessageDeOrderActivity.class);
                    intent_to.putExtra("messageId", messageId);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                } else if (type.equals("14")) {

                    Const.isOrderChange = true;

                    Intent intent_to = new Intent(context, MessageDeInviteActivity.class);
                    intent_to.putExtra("messageId", messageId);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                } else if (type.equals("22")) {
                    Const.isOrderChange = true;

                    // Type 22 opens the same order screen as type 11.
                    Intent intent_to = new Intent(context, MessageDeOrderActivity.class);
                    intent_to.putExtra("messageId", messageId);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                } else if (type.equals("21")) {
                    //"商家活动消息"
                    Intent intent_to = new Intent(context, MessageDeBusinessActivity.class);
                    intent_to.putExtra("messageId", messageId);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                } else if (type.equals("32")) {
                    //"系统消息"
                    Intent intent_to = new Intent(context, MessageDeSystemActivity.class);
                    intent_to.putExtra("messageId", messageId);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                } else {
                    Intent intent_to = new Intent(context, MainActivity.class);
                    // Any other type sets the static IndexTag to 3 before MainActivity starts, for
                    // MainActivity to read.
                    MainActivity.IndexTag = 3;
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 收到消息的处理、
     *
     * @param context
     * @param bundle
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // The builder is posted only on the orderComing path; otherwise it is discarded.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        // Carries the message text and is sent as the broadcast; the notification opens MainActivity.
        Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        // Empty or absent extras end the method with nothing posted or broadcast.
        if (!ExampleUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                // An empty JSON object such as {} also does nothing.
                if (null != extraJson && extraJson.length() > 0) {
                    // A missing android_sound key reads as an empty string, so the message is
                    // forwarded as a broadcast.
                    String sound = extraJson.optString("android_sound");
                    if ("orderComing".equals(sound)) {
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
                        NotificationCompat.Builder mBuilder = notification .setContentIntent(contentIntent)
                                .setAutoCancel(true)
                                .setContentText(message);
                        if (TextUtils.isEmpty(title))
                            title = "示例应用";
                        mBuilder.setContentTitle(title).setSmallIcon(R.mipmap.app_icon).setNumber(1);
                        // The sound is the raw orderringing resource, addressed by this package's
                        // name.
                        notification.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/" + R.raw.orderringing));
                        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The id is fixed at 1, so each new orderComing notification replaces the
                        // one before it.
                        mNotifyMgr.notify(1, notification.build());
                    } else {
                        // Only this path attaches the extras; the catch below sends the message
                        // without them.
                        msgIntent.putExtra("extras", extras);
                        context.sendBroadcast(msgIntent);
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "Custom message extras are not valid JSON", e);
                context.sendBroadcast(msgIntent);
            }

        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Builds one line per key, and int and boolean extras are read with typed getters so their
        // values print correctly.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ",value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ",value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extras string adds no line for that key.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i("TAG", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        // Each key of the extras JSON gets its own line, tagged with the outer
                        // key.
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ",value:[" +
                                myKey + "-" + json.optString(myKey) + "]");
                    }
                } catch (Exception e) {
                    // Invalid extras JSON is logged, and the other keys still print.
                    Log.e(TAG, "Get message extra JSON error");
                }

            } else {
                // Bundle.getString returns null for a non-string value, so such keys print as
                // null.
                sb.append("\nkey:" + key + ",value:" + bundle.getString(key));
            }
        }

        return sb.toString();
    }
}
