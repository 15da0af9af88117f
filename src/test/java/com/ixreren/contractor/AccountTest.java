/*
 * Drives the sign-in, registration and forgotten-password screens under Robolectric, using the
 * server object and the helpers of ServerTest. Each test reaches the login screen through login(),
 * fills fields and clicks by view id, then checks the toasts, the next started screen and the
 * stored preferences. Input errors are checked straight after a click, while server replies are
 * awaited through the waitFor helpers. Registration and reset read the SMS code back from the
 * server object for that phone.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.ixreren.contractor.activity.DataPerfectActivity;
import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.PasswordSettingActivity;
import com.ixreren.contractor.activity.PhoneCheckActivity;
import com.ixreren.contractor.activity.RegistActivity;
import com.ixreren.contractor.activity.RegistProActivity;
import com.ixreren.contractor.activity.SetPassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, registration and the forgotten password. */
public class AccountTest extends ServerTest {

    private static LoginActivity login() throws Exception {
        launch();
        return start(LoginActivity.class, intent(LoginActivity.class));
    }

    /**
     * Both fields are set before each click, so every call replaces what an earlier call left; the
     * input-check loop below relies on this.
     */
    private static void signIn(LoginActivity login, String mobile, String password) {
        setText(login, R.id.denglu_et_phone, mobile);
        setText(login, R.id.et_pass, password);
        click(login, R.id.tv_login);
    }

    @Test
    public void signInChecksInputTogglesPasswordAndSkips() throws Exception {
        LoginActivity login = login();
        // Each row holds a phone, a password and the expected toast. The rows cover an empty
        // phone, a ten-digit number, a password of spaces only, and "12345 ", which has six
        // characters but fails the length check, so the length is counted after trimming.
        String[][] cases = {{"", "", "手机号不能为空"}, {"2380013800", "", "请输入正确的手机号码！"},
                {"13800138000", "  ", "密码不能为空"}, {"13800138000", "12345 ", "登录密码不能小于6位"}};
        for (String[] c : cases) {
            signIn(login, c[0], c[1]);
            // These checks toast with no server round trip, so the latest toast is read straight
            // after the click.
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        EditText pass = login.findViewById(R.id.et_pass);
        // iv_scan switches the field between visible and hidden password input; a second click
        // restores the hidden type.
        click(login, R.id.iv_scan);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType());
        click(login, R.id.iv_scan);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType());
        // Skipping starts the main screen but leaves the login screen open, unlike the real
        // sign-in in the next test.
        click(login, R.id.to_title_right);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signInStoresAccountAndOpensMainScreen() throws Exception {
        LoginActivity login = login();
        signIn(login, "13800138000", "123456");
        MainActivity main = next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        waitFor(() -> "4".equals(text(main, R.id.tv_not_read))); // the unread count that the account's token asks for
        // The phone, worker id and business-type mark end up in preferences once the sign-in reply
        // has been handled.
        assertEquals("13800138000", pref("tel"));
        assertEquals("10001", pref("workerId"));
        assertEquals("1", pref("businessTypeMark"));
    }

    @Test
    public void signInOfUnfinishedProfileOpensProfile() throws Exception {
        // Sets up this phone's account through account() first, so that its sign-in leads to the
        // profile screen instead of the main screen.
        account("13700000003");
        LoginActivity login = login();
        signIn(login, "13700000003", "123456");
        assertEquals(DataPerfectActivity.class.getName(), waitForNext(login).getComponent().getClassName());
        assertEquals("0", pref("serviceAreaMark"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = login();
        signIn(login, "13800138000", "654321");
        waitForToast("账号或密码错误");
        // A rejected sign-in stores nothing, and tel reads back empty.
        assertEquals("", pref("tel"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registersWithSmsCodeThenSignsIn() throws Exception {
        String phone = "13700000004";
        LoginActivity login = login();
        click(login, R.id.tv_zhece);
        RegistActivity regist = next(login, RegistActivity.class);
        click(regist, R.id.tv_xieyi);
        RegistProActivity agreement = next(regist, RegistProActivity.class);
        assertEquals("注册协议", text(agreement, R.id.to_title));
        // Opening the agreement queues exactly one DownloadManager request.
        assertEquals(1, shadowOf((DownloadManager) agreement.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        setText(regist, R.id.zhuce_et_phone, phone);
        click(regist, R.id.tv_yan);
        waitForToast("验证码已发送到您的手机，请注意查收");
        // The countdown suffix on the code button shows that the resend timer has started.
        waitFor(() -> text(regist, R.id.tv_yan).endsWith("秒重发"));
        String code = server.smsCode(phone);
        setText(regist, R.id.et_yan, code);
        // tv_4 shows the code from its fourth character on: for a code 123456 it shows 456.
        assertEquals(code.substring(3), text(regist, R.id.tv_4));
        click(regist, R.id.tv_regist);
        SetPassActivity setPass = next(regist, SetPassActivity.class);
        // The number is shown grouped 3-4-4, with spaces.
        assertEquals("137 0000 0004", text(setPass, R.id.tv_phone));
        setText(setPass, R.id.et_password, "abc123");
        // Entries that differ are rejected on the screen, before any request is made.
        setText(setPass, R.id.et_password_again, "abc124");
        click(setPass, R.id.tv_cer);
        assertEquals("前后密码不一致", ShadowToast.getTextOfLatestToast());
        setText(setPass, R.id.et_password_again, "abc123");
        click(setPass, R.id.tv_cer);
        // A window showing the phone must appear before the flow returns to login, where the new
        // number is already filled in.
        waitForWindow(phone);
        assertEquals(LoginActivity.class.getName(), waitForNext(setPass).getComponent().getClassName());
        assertEquals(phone, text(login, R.id.denglu_et_phone));
        setText(login, R.id.et_pass, "abc123");
        click(login, R.id.tv_login);
        // A newly registered account has no finished profile, so sign-in opens the profile screen.
        assertEquals(DataPerfectActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        String phone = "13700000005";
        account(phone);
        LoginActivity login = login();
        click(login, R.id.tv_forget);
        PhoneCheckActivity check = next(login, PhoneCheckActivity.class);
        assertEquals("忘记密码", text(check, R.id.to_title));
        setText(check, R.id.zhuce_et_phone, phone);
        click(check, R.id.tv_yan);
        waitForToast("验证码已发送到您的手机，请注意查收");
        setText(check, R.id.et_yan, server.smsCode(phone));
        click(check, R.id.tv_next);
        PasswordSettingActivity setting = next(check, PasswordSettingActivity.class);
        setText(setting, R.id.et_password, "newpass1");
        setText(setting, R.id.et_password_again, "newpass1");
        click(setting, R.id.tv_cer);
        // The reset is done once the setting screen finishes, and the original login screen is
        // reused with the new password.
        waitFor(setting::isFinishing);
        signIn(login, phone, "newpass1");
        assertEquals(DataPerfectActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }
}
