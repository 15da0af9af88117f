/*
 * Drives the app's push handling under Robolectric by sending the broadcasts JPush would send,
 * then checking what follows. For an opened notification, the test checks the screen started and
 * the change flags in Const. For a received custom message, it checks for either a posted
 * notification or a relayed broadcast. It also feeds connectivity broadcasts to NetObsever through
 * a listener, and starts the WeChat callback screen with a reply bundle. The tests for types 31
 * and 12 first store a phone with signedIn and run the launcher before pushing.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.MessageDeBusinessActivity;
import com.ixreren.contractor.activity.MessageDeInviteActivity;
import com.ixreren.contractor.activity.MessageDeOrderActivity;
import com.ixreren.contractor.activity.MessageDeSystemActivity;
import com.ixreren.contractor.receiver.NetObsever;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Push messages as JPush hands them to the app's receiver, the network observer and the WeChat callback. */
public class PushTest extends ServerTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sends the broadcast as JPush sends it: to the app's package, with the push's extra JSON (and title and text). */
    private static void push(String action, String extra, String... titleAndText) {
        // setPackage makes the broadcast explicit to this app's package. The JSON the tests build,
        // with msgType and messageId, goes under JPush's EXTRA_EXTRA key.
        Intent push = new Intent(action).setPackage(app().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra);
        // When titleAndText is given it must hold two elements, because index 1 is read without a
        // check.
        if (titleAndText.length > 0) {
            push.putExtra(JPushInterface.EXTRA_TITLE, titleAndText[0]).putExtra(JPushInterface.EXTRA_MESSAGE, titleAndText[1]);
        }
        app().sendBroadcast(push);
        // The broadcast is delivered through the main looper, so idle() runs the receiver before
        // the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the notification of a message of that type, and checks and returns the intent of the screen the receiver starts. */
    private static Intent opens(String msgType, Class<?> screen) {
        // Both flags are cleared first, so the assertion below and the caller's check of
        // isOrderChange see only what this push set.
        Const.isMessageChange = false;
        Const.isOrderChange = false;
        // For type 11 the extra is {"msgType":"11","messageId":"4"}. Here msgType is a JSON
        // string, while the received-message tests send it as a number.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msgType\":\"" + msgType + "\",\"messageId\":\"4\"}");
        assertTrue(Const.isMessageChange);
        // getNextStartedActivity also removes the intent from the shadow's queue, so a later call
        // sees the next start, not this one.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an activity, such as a receiver's.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void orderMessagesOpenTheOrderDetails() throws Exception {
        // Types 11 and 22 both lead to the order details and both set isOrderChange.
        for (String type : new String[]{"11", "22"}) {
            assertEquals("4", opens(type, MessageDeOrderActivity.class).getStringExtra("messageId"));
            assertTrue(Const.isOrderChange);
        }
    }

    @Test
    public void invitationOpensTheInvitationDetails() {
        assertEquals("4", opens("14", MessageDeInviteActivity.class).getStringExtra("messageId"));
        assertTrue(Const.isOrderChange);
    }

    @Test
    public void organisationMessageOpensItsDetails() {
        assertEquals("4", opens("21", MessageDeBusinessActivity.class).getStringExtra("messageId"));
        // Unlike the order and invitation types, type 21 leaves isOrderChange false.
        assertFalse(Const.isOrderChange);
    }

    @Test
    public void systemMessageOpensItsDetails() {
        assertEquals("4", opens("32", MessageDeSystemActivity.class).getStringExtra("messageId"));
    }

    /** Type 31 opens its details for a signed-in user, and sign-in otherwise. */
    @Test
    public void systemNoticeOpensItsDetailsOnceSignedIn() throws Exception {
        // With no phone stored, type 31 leads to LoginActivity and carries no messageId.
        assertFalse(opens("31", LoginActivity.class).hasExtra("messageId"));
        signedIn("13800138000");
        // launch runs start-up after signedIn stored the phone, so the second push of the same
        // type is handled for a signed-in user.
        launch();
        assertEquals("4", opens("31", MessageDeSystemActivity.class).getStringExtra("messageId"));
    }

    @Test
    public void otherMessagesOpenTheCompanyTab() throws Exception {
        signedIn("13800138000");
        launch();
        // The intent the receiver built is used to start MainActivity itself, so its extras decide
        // the tab: item 2 of the ViewPager, with IndexTag 0.
        MainActivity main = start(MainActivity.class, opens("12", MainActivity.class));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(0, MainActivity.IndexTag);
    }

    @Test
    public void newOrderMessageShowsItsNotification() throws Exception {
        // The push title is empty. The notification's title is asserted to be a fixed text, while
        // its text is the push's message.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"msgType\":11,\"android_sound\":\"orderComing\"}", "", "您有新的订单");
        // getBroadcastIntents lists every broadcast sent in this run, the push included, so the
        // test only asks that one with action MessageChange is among them.
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> "MessageChange".equals(i.getAction())));
        // The notification is looked up by id 1.
        Notification n = shadowOf(notifications()).getNotification(1);
        assertEquals("示例应用", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您有新的订单", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent fires its PendingIntent, which Robolectric records as an
        // activity start.
        n.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherCustomMessagesArePassedOn() {
        String extra = "{\"msgType\":21,\"android_sound\":\"default\"}";
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, extra, "组织消息", "赵师傅申请加入您的组织");
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // The last broadcast sent is taken as the relayed one. The message text travels as
        // "message" and the unchanged JSON as "extras".
        Intent passed = sent.get(sent.size() - 1);
        assertEquals("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION", passed.getAction());
        assertEquals("赵师傅申请加入您的组织", passed.getStringExtra("message"));
        assertEquals(extra, passed.getStringExtra("extras"));
        // A relayed message posts no notification.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void connectivityChangesReachTheObserver() throws Exception {
        List<String> heard = new ArrayList<>();
        NetObsever observer = new NetObsever(app());
        observer.requestNetStateUpdate(new NetObsever.NetStateListener() {
            @Override
            public void onConnect() {
                heard.add("on");
            }

            @Override
            public void netState() {
                heard.add("off");
            }
        });
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The states are applied in turn: no active network, WiFi connecting, then WiFi connected.
        NetworkInfo[] states = {null, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)};
        for (NetworkInfo state : states) {
            // Recording the size before each broadcast lets waitFor stop as soon as the listener
            // has been called for it.
            int before = heard.size();
            shadowOf(cm).setActiveNetworkInfo(state);
            app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor(() -> heard.size() > before);
        }
        // The expected list holds one entry more than the three broadcasts of the loop.
        assertEquals(List.of("on", "off", "off", "on"), heard);
        // After stopNetStateUpdate, a further broadcast must add no entry, so the count stays at
        // four.
        observer.stopNetStateUpdate();
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, heard.size());
    }

    @Test
    public void weChatStartsItsCallbackScreen() {
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        Bundle reply = new Bundle();
        // toBundle writes the SDK response's fields into the bundle, which become the intent's
        // extras as the WeChat app would deliver them.
        shared.toBundle(reply);
        Intent wx = new Intent().setClassName(app().getPackageName(), WXEntryActivity.class.getName()).putExtras(reply);
        // The callback activity must be exported so that WeChat, a separate app, can start it.
        assertTrue(app().getPackageManager().resolveActivity(wx, 0).activityInfo.exported);
        // The screen is expected to finish itself while it handles the response during setup.
        assertTrue(start(WXEntryActivity.class, wx).isFinishing());
    }
}
