/*
 * Checks the handling of server replies that requests from any screen pass through. One test
 * replaces the stored AES key with a new random one, and expects the login screen to obtain a new
 * key and session before a sign-in succeeds. One expects a single sign-in dialog when two screens
 * start with no phone stored. One hands failure replies with chosen codes straight to a
 * CustomHttpListener, then checks the toast, window, stored phone and next screen that each code
 * leads to.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixreren.contractor.activity.ConnectedServiceActivity;
import com.ixreren.contractor.activity.DataPerfectActivity;
import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.ManaAuthenticationActivity;
import com.ixreren.contractor.activity.ScopeBusinessActivity;
import com.ixreren.contractor.model.ResultM;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import javax.crypto.KeyGenerator;

import nohttp.CustomHttpListener;
import server.StandInServer;

/** The rules that the replies of every screen go through: the key exchange, signing in, and the reply codes. */
public class RulesTest extends ServerTest {

    @Test
    public void replyToUnknownKeyExchangesKeyAgain() throws Exception {
        launch();
        String session = pref("sessionId");
        KeyGenerator aes = KeyGenerator.getInstance("AES");
        aes.init(128);
        // A freshly generated 128-bit key is stored under AES_KEY, one the server was never given,
        // so the app's next request goes out under an unknown key.
        PreferencesUtils.saveObject(RuntimeEnvironment.getApplication(), "AES_KEY", aes.generateKey());
        // The stored form is read back as a string so the wait below can tell when the app
        // replaces it.
        String unknown = pref("AES_KEY");
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        // Waiting for the stored key to change shows that the login screen has run the exchange
        // again.
        waitFor(() -> !pref("AES_KEY").equals(unknown));
        waitForReplies(); // a request sent before the new key is taken would be dropped with the queue
        // The exchange also brings a new session id, different from the one launch stored.
        assertNotEquals(session, pref("sessionId"));
        setText(login, R.id.denglu_et_phone, "13800138000");
        setText(login, R.id.et_pass, "123456");
        click(login, R.id.tv_login);
        // Signing in with the sample phone and password then opens MainActivity under the new key.
        assertEquals(MainActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void signInNeededShowsOneLoginDialog() throws Exception {
        launch();
        start(ConnectedServiceActivity.class, intent(ConnectedServiceActivity.class));
        // Both screens start while no phone is stored.
        ScopeBusinessActivity scope = start(ScopeBusinessActivity.class, intent(ScopeBusinessActivity.class));
        waitForReplies();
        // Exactly one window with 去登录 may show. newRun resets CustomHttpListener's static isShow
        // before each test, so a dialog from an earlier test cannot suppress this one.
        assertEquals(1, windows(w -> texts(w).contains("去登录")).size());
        waitForWindow("去登录").findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(scope).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherCodesActByTheirLastThreeDigits() throws Exception {
        // A plain Activity hosts the listener and sends no request of its own; reply() hands the
        // listener each body directly.
        Activity screen = Robolectric.setupActivity(Activity.class);
        pref("tel", "13800138000");
        // calls[0] records any doWork call. calls[1] records whether the last onFinally got a
        // parsed body with isSuccess false.
        final boolean[] calls = new boolean[2];
        CustomHttpListener<ResultM> listener = new CustomHttpListener<ResultM>(screen, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                calls[0] = true;
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                calls[1] = obj != null && !isSuccess;
            }
        };
        // Code 12000916 shows neither a toast nor a window.
        reply(listener, "12000916", "无提示");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(windows(w -> true).isEmpty());
        // For code 12000985, confirming the dialog opens no screen and leaves the stored phone in
        // place.
        reply(listener, "12000985", "账号已冻结");
        waitForWindow("账号已冻结").findViewById(R.id.tv_confirm).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("13800138000", pref("tel"));
        // For code 12000984, the stored phone is cleared as soon as the reply is handled, before
        // the dialog is confirmed, and confirming then opens LoginActivity.
        reply(listener, "12000984", "账号已在别处登录");
        assertEquals("", pref("tel"));
        waitForWindow("账号已在别处登录").findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Both codes end in 850 but differ earlier. 12010850 leads to DataPerfectActivity and
        // 12011850 to ManaAuthenticationActivity, each started with the reply code as its code
        // extra.
        String[][] completions = {{"12010850", DataPerfectActivity.class.getName()}, {"12011850", ManaAuthenticationActivity.class.getName()}};
        for (String[] c : completions) {
            reply(listener, c[0], "请先完善");
            assertEquals("请先完善", ShadowToast.getTextOfLatestToast());
            // Each of these replies both toasts its message and shows a 完善资料 window, whose tv_cer
            // button starts the screen.
            waitForWindow("完善资料").findViewById(R.id.tv_cer).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(c[1], next.getComponent().getClassName());
            assertEquals(c[0], next.getStringExtra("code"));
        }
        // No failure code reaches doWork, while the last onFinally ran with a body and isSuccess
        // false.
        assertFalse(calls[0]);
        assertTrue(calls[1]);
    }

    private static void reply(CustomHttpListener<?> listener, String code, String message) {
        // StandInServer.fail builds the failure body in the server's JSON form, so the listener
        // parses it like any network reply.
        String body = StandInServer.GSON.toJson(StandInServer.fail(code, message));
        // The body carries the code, so the 0 and the empty header map are all the call needs.
        listener.onSucceed(0, new Response<>(body, new Headers(Collections.<String, java.util.List<String>>emptyMap())));
        // idle() runs whatever the handling posted to the main looper before the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
