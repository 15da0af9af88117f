/*
 * Walks screens from the signed-in main screen, or starts them by intent, and checks what the app
 * hands to Android and what ends up in the server's JSON. Some checks tie outgoing intents to
 * manifest declarations: the install intent's content URI, the dial and call intents, and the
 * location service resolved through the package manager. Others read the server data after a flow,
 * such as call counts, balance, deposit state and the number binding for an order.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.APSService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.AccountSafeActivity;
import com.ixreren.contractor.activity.BandMobileChangeActivity;
import com.ixreren.contractor.activity.ExternalMasterActivity;
import com.ixreren.contractor.activity.IntegralBuyActivity;
import com.ixreren.contractor.activity.MasterDeActivity;
import com.ixreren.contractor.activity.NearByOrderActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.activity.SettingActivity;
import com.ixreren.contractor.activity.cashDeposit.SetOutSignActivity;
import com.ixreren.contractor.activity.cashDeposit.SignDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import server.StandInServer;

/** What the manifest declares (the update's file provider, the call permission, the location service) and stand-in answers to good input, by screen. */
public class ManifestAndAnswersTest extends ServerTest {
    @Test
    public void settingsUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Marks external storage as mounted before the flow starts, since the downloaded package
        // is looked for later in the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(tab("13800138000", R.id.rb_company), R.id.lay_shezhi);
        SettingActivity settings = next(main, SettingActivity.class);
        // The version code is raised only after the settings screen is open, so the check started
        // from the version row finds a newer build.
        server.data.getAsJsonObject("version").addProperty("versionCode", "1.3.0");
        click(settings, R.id.lay_banben);
        tap(waitForWindow("检测到有新版本，请更新吧"), R.id.tv_cer);
        Intent install = waitForNext(settings);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI under the provider authority, not a file path, so the
        // manifest's provider declaration has to serve it.
        assertEquals("content://cn.mayigt.manager.provider/external/DaddyWashing_Delivery.apk", install.getDataString());
        // Checks that the package file was written with some bytes, not only that an install
        // intent was sent.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DaddyWashing_Delivery.apk").length() > 0);
    }

    @Test
    public void nearbyOrdersStartTheLocationServiceThatTheAppDeclares() throws Exception {
        signedIn("13800138000");
        main = start(MainActivity.class, launch());
        click(main, R.id.layout_message);
        next(main, NearByOrderActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // Polls until a started service is recorded, because the record is not made during the
        // click itself.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent location = shadowOf(app).getNextStartedService();
        assertEquals(APSService.class.getName(), location.getComponent().getClassName());
        // resolveService returns null for a component the manifest does not declare, so a non-null
        // result shows the declaration is there.
        assertNotNull(app.getPackageManager().resolveService(location, 0));
    }

    @Test
    public void outsideWorkerIsCalledThroughVirtualNumber() throws Exception {
        allow(Manifest.permission.CALL_PHONE);
        JsonArray reviews = server.list("workerReviews");
        while (reviews.size() > 0) reviews.remove(0);
        OrderDeNewActivity de = OrderDetailsTest.details("D24060201");
        MyOrdersTest.click(OrderDetailsTest.workersTab(de), R.id.tv_add_worker);
        OrderDetailsTest.sheet("外聘师傅");
        ExternalMasterActivity outside = next(de, ExternalMasterActivity.class);
        waitForReplies();
        OrderDetailsTest.row(outside.findViewById(R.id.master_recl), 0).performClick();
        MasterDeActivity master = next(outside, MasterDeActivity.class);
        waitForReplies();
        assertEquals(View.GONE, master.findViewById(R.id.lay_pingjia).getVisibility()); // a worker without reviews
        click(master, R.id.lay_bottom_left);
        Intent dial = waitForNext(master);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number is the scheme-specific part of the tel: URI, and it must match a telX
        // entry in the server's telx list whose orderId is this order.
        JsonObject bind = StandInServer.find(server.list("telx"), "telX", dial.getData().getSchemeSpecificPart());
        assertEquals("D24060201", StandInServer.str(bind, "orderId"));
        // The worker screen is expected to finish itself once the dial intent is sent.
        assertTrue(master.isFinishing());
    }

    @Test
    public void phoneChangeCallsCustomerService() throws Exception {
        allow(Manifest.permission.CALL_PHONE);
        tap(tab("13800138000", R.id.rb_account), R.id.lay_account_safe);
        AccountSafeActivity safe = next(main, AccountSafeActivity.class);
        click(safe, R.id.tv_genghuan_phone);
        BandMobileChangeActivity change = next(safe, BandMobileChangeActivity.class);
        // The title's right button opens a dialog, and its root view is found through its own
        // tv_clear button and tapped there.
        click(change, R.id.to_title_right);
        tap(waitForView(R.id.tv_clear).getRootView(), R.id.tv_clear);
        Intent call = waitForNext(change);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /** Pays the chosen count of calls from the balance with the pay password, and closes the screen on the success dialog. */
    private static void payFromBalance(IntegralBuyActivity b, String count) throws Exception {
        click(b, R.id.tv_cer);
        // The sheet is found by a title containing the chosen count, so a purchase of the wrong
        // count fails at this wait.
        View sheet = waitForWindow("通话卡" + count + "次");
        // Picks the payment style row, then balance, then confirms, which brings up the password
        // field filled in next.
        tap(sheet, R.id.lay_style);
        tap(sheet, R.id.lay_pay_yue);
        tap(sheet, R.id.tv_cer);
        ((TextView) sheet.findViewById(R.id.et_ma)).setText("112233");
        // The second confirm sends the payment with the password entered.
        tap(sheet, R.id.tv_cer);
        tap(waitForWindow("支付成功"), R.id.tv_cer);
        assertTrue(b.isFinishing());
    }

    @Test
    public void callCardPackAndTypedCountAreBought() throws Exception {
        tab("13800138000", R.id.rb_account);
        IntegralBuyActivity pack = start(IntegralBuyActivity.class, intent(IntegralBuyActivity.class));
        GridView grid = pack.findViewById(R.id.gridView);
        // The pack grid fills from a server reply, so the test waits for three packs before
        // tapping the first one.
        waitFor(() -> grid.getChildCount() == 3);
        waitForReplies();
        tap(grid.getChildAt(0), R.id.lay_frame);
        // Each purchase finishes its screen, so the typed count of 300 is bought on a freshly
        // started screen.
        payFromBalance(pack, "100");
        IntegralBuyActivity typed = start(IntegralBuyActivity.class, intent(IntegralBuyActivity.class));
        waitForReplies();
        setText(typed, R.id.et_integral, "300");
        payFromBalance(typed, "300");
        JsonObject a = server.account("13800138000");
        // The 100-call pack plus the typed 300 add 400 calls, so 420 means the account began with
        // 20; the balance reflects both charges taken from it.
        assertEquals("420", StandInServer.str(a, "callTimes"));
        assertEquals("1960.00", StandInServer.str(a, "balance"));
    }

    @Test
    public void failedCashDepositSigningIsSignedAgain() throws Exception {
        // The assertions at the end read this same object, so the server's handling of the
        // re-signing has to write into it.
        JsonObject a = accountCopy("13700000150");
        // Sets a deposit state and a signing error so that the deposit row leads to signing
        // details with a re-sign button; the state is expected to go from 5 to 3.
        a.addProperty("cashDeposit", "5");
        a.addProperty("signError", "签约人信息有误");
        tap(tab("13700000150", R.id.rb_account), R.id.lay_baozhengjin);
        SignDetailsActivity details = next(main, SignDetailsActivity.class);
        click(details, R.id.btn_reSign);
        SetOutSignActivity sign = next(details, SetOutSignActivity.class);
        waitForReplies();
        click(sign, R.id.iv_agree);
        click(sign, R.id.btn_sign_on);
        tap(waitForView(R.id.btn_confirm).getRootView(), R.id.btn_confirm);
        assertTrue(sign.isFinishing());
        assertEquals("3", StandInServer.str(a, "cashDeposit"));
    }

    /** A server version 1.3 is newer than the app's 1.2.0. */
    @Test
    public void settingsOfferServerVersionWithFewerParts() throws Exception {
        tap(tab("13800138000", R.id.rb_company), R.id.lay_shezhi);
        SettingActivity settings = next(main, SettingActivity.class);
        // This code has two parts against the app's three, and the update dialog must still
        // appear, since 1.3 is already ahead at the second part.
        server.data.getAsJsonObject("version").addProperty("versionCode", "1.3");
        click(settings, R.id.lay_banben);
        waitForWindow("检测到有新版本，请更新吧");
    }
}
