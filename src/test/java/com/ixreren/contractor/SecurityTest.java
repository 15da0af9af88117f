/*
 * Exercises the account security screen and the flows it opens, against the server's account data.
 * Each test first copies the sample account under a fresh phone with accountCopy, so its changes
 * leave the sample account untouched. safe() then signs that phone in, opens the account tab and
 * taps through to AccountSafeActivity. The tests check the shown fields and where each entry
 * leads, and change the bound phone with SMS codes of the old and new numbers. They also set a pay
 * password when none exists and change one after an SMS code and an identity-card check, reading
 * results back from the server's accounts and the app's preferences.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.AccountSafeActivity;
import com.ixreren.contractor.activity.BandMobileChangeActivity;
import com.ixreren.contractor.activity.BandMobileChangeNextActivity;
import com.ixreren.contractor.activity.BindApilyActivity;
import com.ixreren.contractor.activity.ManagerInfoActivity;
import com.ixreren.contractor.activity.PhoneCheckActivity;
import com.ixreren.contractor.activity.SetPayActivity;
import com.ixreren.contractor.activity.SetPayPassActivity;
import com.ixreren.contractor.activity.TiXianPassChangeActivity;

import org.junit.Test;

import java.util.Arrays;

/** Account security: the bound phone and the pay password. */
public class SecurityTest extends ServerTest {

    /** Start-up of the signed-in account, its account tab, then its security screen. */
    private static AccountSafeActivity safe(String mobile) throws Exception {
        // signedIn only stores the phone. The launch that follows signs in, and its intent is used
        // to start MainActivity.
        signedIn(mobile);
        MainActivity main = start(MainActivity.class, launch());
        // tab shows the account page and tap clicks its security row; next then starts the screen
        // that click asked for.
        tap(tab(main, R.id.rb_account), R.id.lay_account_safe);
        AccountSafeActivity safe = next(main, AccountSafeActivity.class);
        // Waiting for replies lets the security screen fill its fields from the server before
        // callers read them.
        waitForReplies();
        return safe;
    }

    @Test
    public void securityShowsAccountAndOpensSettings() throws Exception {
        accountCopy("13700000060");
        AccountSafeActivity safe = safe("13700000060");
        // The phone shows with its 4th to 7th digits masked, so 13700000060 reads 137****0060. The
        // pay row reads 修改 because the copy's pay password is 112233.
        assertEquals(Arrays.asList("137****0060", "修改", "支付宝 zhangsan@example.com", "修改", "张三"), Arrays.asList(text(safe, R.id.tv_phone),
                text(safe, R.id.tv_pay_xiu), text(safe, R.id.tv_zhanghu_status), text(safe, R.id.tv_genghuan_zhanghu), text(safe, R.id.tv_people_info)));
        // Each pair of view id and screen class is clicked in turn, and getNextStartedActivity
        // consumes each start, so each check sees only the click just made.
        Object[][] entries = {{R.id.tv_genghuan_phone, BandMobileChangeActivity.class}, {R.id.lay_zhanghu, BindApilyActivity.class},
                {R.id.tv_pass_xiu, PhoneCheckActivity.class}, {R.id.tv_pay_xiu, TiXianPassChangeActivity.class}, {R.id.lay_mana_info, ManagerInfoActivity.class}};
        for (Object[] e : entries) {
            click(safe, (Integer) e[0]);
            Intent next = shadowOf(safe).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // Only the manager-info entry is checked for an extra: the account's phone under
            // workerTel.
            if (e[1] == ManagerInfoActivity.class) assertEquals("13700000060", next.getStringExtra("workerTel"));
        }
    }

    @Test
    public void boundPhoneIsChangedWithCodesOfBothPhones() throws Exception {
        accountCopy("13700000061");
        AccountSafeActivity safe = safe("13700000061");
        click(safe, R.id.tv_genghuan_phone);
        BandMobileChangeActivity old = next(safe, BandMobileChangeActivity.class);
        assertEquals("13700000061", text(old, R.id.zhuce_et_phone));
        // The first step verifies the old phone. Its SMS code is read from the server once the
        // toast confirms the code was sent.
        click(old, R.id.tv_yan);
        waitForToast("验证码已发送到您的手机，请注意查收");
        setText(old, R.id.et_yan, server.smsCode("13700000061"));
        click(old, R.id.tv_regist);
        BandMobileChangeNextActivity change = next(old, BandMobileChangeNextActivity.class);
        // Opening the second step finishes the first screen.
        assertTrue(old.isFinishing());
        // 13800138000 belongs to the sample account, so that phone is refused as already
        // registered.
        setText(change, R.id.zhuce_et_phone, "13800138000");
        setText(change, R.id.et_yan, "1234");
        click(change, R.id.tv_regist);
        waitForToast("该手机号已注册");
        setText(change, R.id.zhuce_et_phone, "13700000062");
        click(change, R.id.tv_yan);
        // The new phone's code is polled from the server, since no toast is awaited here.
        waitFor(() -> server.smsCode("13700000062") != null);
        setText(change, R.id.et_yan, server.smsCode("13700000062"));
        click(change, R.id.tv_regist);
        waitFor(change::isFinishing);
        assertEquals("13700000062", pref("tel"));
        // The account moves to the new phone: the old number has no account left, and the new one
        // keeps workerId 10001 from the copied sample account.
        assertNull(server.account("13700000061"));
        assertEquals("10001", server.account("13700000062").get("workerId").getAsString());
    }

    @Test
    public void payPasswordIsSetWhenNoneIs() throws Exception {
        // An empty payPwd makes the pay row read 设置 and lead to SetPayActivity instead of the
        // change flow.
        accountCopy("13700000063").addProperty("payPwd", "");
        AccountSafeActivity safe = safe("13700000063");
        assertEquals("设置", text(safe, R.id.tv_pay_xiu));
        click(safe, R.id.tv_pay_xiu);
        SetPayActivity set = next(safe, SetPayActivity.class);
        // Three refused inputs, each with its toast: a missing repeat, a mismatch of 654321
        // against 654322, and five digits where six are required.
        String[][] cases = {{"654321", "", "请再次输入您的提现密码"}, {"654321", "654322", "前后密码不一致"}, {"65432", "65432", "支付密码为6位数字"}};
        for (String[] c : cases) {
            setText(set, R.id.et_password, c[0]);
            setText(set, R.id.et_password_again, c[1]);
            click(set, R.id.tv_cer);
            waitForToast(c[2]);
        }
        setText(set, R.id.et_password, "654321");
        setText(set, R.id.et_password_again, "654321");
        click(set, R.id.tv_cer);
        // Success finishes the screen, stores the password on the server and sets the paypwd
        // preference to 1.
        waitFor(set::isFinishing);
        assertEquals("654321", server.account("13700000063").get("payPwd").getAsString());
        assertEquals("1", pref("paypwd"));
    }

    @Test
    public void payPasswordIsChangedAfterCodeAndIdentityCard() throws Exception {
        // The copy is kept because the server holds this same object, so its payPwd can be read
        // after the change.
        JsonObject a = accountCopy("13700000064");
        AccountSafeActivity safe = safe("13700000064");
        click(safe, R.id.tv_pay_xiu);
        TiXianPassChangeActivity check = next(safe, TiXianPassChangeActivity.class);
        assertEquals("13700000064", text(check, R.id.zhuce_et_phone));
        assertEquals(View.VISIBLE, check.findViewById(R.id.et_shenfenzheng).getVisibility());
        click(check, R.id.tv_yan);
        waitForToast("验证码已发送到您的手机，请注意查收");
        setText(check, R.id.et_yan, server.smsCode("13700000064"));
        // Three refusals, each with its toast: an empty field, a number rejected by format, and a
        // well-formed number that does not match the account's identity.
        String[][] cases = {{"", "身份证号不能为空"}, {"110101198506010011", "身份证号格式有误"}, {"110101199001010015", "身份证号与认证信息不符"}};
        for (String[] c : cases) {
            setText(check, R.id.et_shenfenzheng, c[0]);
            click(check, R.id.tv_next);
            waitForToast(c[1]);
        }
        // The matching number passes and reaches SetPayPassActivity as the id extra.
        setText(check, R.id.et_shenfenzheng, "110101198506010016");
        click(check, R.id.tv_next);
        SetPayPassActivity set = next(check, SetPayPassActivity.class);
        assertEquals("110101198506010016", set.getIntent().getStringExtra("id"));
        setText(set, R.id.et_password, "445566");
        setText(set, R.id.et_password_again, "445566");
        click(set, R.id.tv_cer);
        waitForToast("支付密码设置成功");
        assertTrue(set.isFinishing());
        // Both steps finish once the new password is accepted.
        assertTrue(check.isFinishing());
        assertEquals("445566", a.get("payPwd").getAsString());
    }
}
