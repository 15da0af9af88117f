/*
 * Robolectric tests that drive the settings screen reached from the main screen's company tab,
 * plus the about, help and feedback screens it opens, against the server inherited from
 * ServerTest. Each test calls settings() first, so every later step assumes SettingActivity is the
 * current screen. Dialogs are answered through confirm, which finds the window by its text and
 * presses its confirm view. The asserts then read back view texts, stored preferences, started
 * intents and the records the server kept.
 */
package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.ixreren.contractor.activity.AboutUsActivity;
import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.SettingActivity;
import com.ixreren.contractor.activity.SuggestActivity;
import com.ixreren.contractor.activity.orderDeposit.HelpDetailActivity;
import com.ixreren.contractor.activity.orderDeposit.HelpListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Settings (cache, version, service phone, sign-out), about us, help and feedback. */
public class SettingsTest extends ServerTest {

    /** Opens the settings from the company tab of the main screen. */
    private static SettingActivity settings() throws Exception {
        // The phone is stored as signed in before MainActivity starts, so the launch intent leads
        // to the main screen rather than the login.
        signedIn("13800138000");
        MainActivity main = start(MainActivity.class, launch());
        // tab returns the company tab's page, and tap presses the row with that id inside it.
        tap(tab(main, R.id.rb_company), R.id.lay_shezhi);
        return next(main, SettingActivity.class);
    }

    /**
     * The cache, call and sign-out dialogs all use the same tv_tuichuqueding confirm view, so only
     * the question text tells them apart.
     */
    private static void confirm(String question) throws Exception {
        waitForWindow(question).findViewById(R.id.tv_tuichuqueding).performClick();
    }

    @Test
    public void settingsShowServiceInfoClearCacheCallAndSignOut() throws Exception {
        // A 2048-byte file in the app's cache directory gives the cache a known size before the
        // settings screen measures it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = settings();
        // 2048 bytes divided by 1024 gives 2, shown with two decimals and a K; once cleared, the
        // empty cache shows 0K with no decimals.
        assertEquals("2.00K", text(settings, R.id.tv_huancun));
        assertEquals("版本：V1.2.0", text(settings, R.id.tv_banben));
        // The service phone comes from a server reply, so the test polls for it instead of
        // asserting at once as for the version label.
        waitFor(() -> text(settings, R.id.tv_phone).equals("400-000-0000"));
        assertEquals("示例装饰服务号", text(settings, R.id.tv_gongzhonghao));
        click(settings, R.id.lay_huancun);
        confirm("是否确定清理缓存？");
        assertEquals("0K", text(settings, R.id.tv_huancun));
        // Clearing must delete the file itself, not just reset the label.
        assertFalse(cached.exists());
        click(settings, R.id.lay_banben);
        waitForToast("已经是最新版本了");
        click(settings, R.id.tv_boda);
        confirm("400-000-0000");
        // The dial intent is the activity start queued after the call dialog's confirmation; its
        // data is the same number under the tel: scheme.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(settings, R.id.tv_logout);
        confirm("是否确定退出登录？");
        LoginActivity login = next(settings, LoginActivity.class);
        // Sign-out empties the stored tel preference, so a later launch has no phone to sign in
        // with.
        assertEquals("", pref("tel"));
        // The login screen's right title view goes on to the main screen without signing in.
        click(login, R.id.to_title_right);
        MainActivity visitor = next(login, MainActivity.class);
        // the order that the signed-out account quoted is open to a visitor, whose requests name no account
        assertTrue(WaitOrdersTest.orders(WaitOrdersTest.list(visitor, 0)).contains("订单号:D24060102"));
    }

    @Test
    public void aboutUsAndHelpShowServerTexts() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.lay_about);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The expected text is taken from the server's aboutUs value, so changing that data needs
        // no edit here.
        waitFor(() -> text(about, R.id.tv_content).equals(server.data.get("aboutUs").getAsString()));
        click(settings, R.id.layout_help);
        HelpListActivity help = next(settings, HelpListActivity.class);
        RecyclerView list = help.findViewById(R.id.rv_help_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int p = i;
            // RecyclerView binds only rows it has laid out, so each position is awaited before its
            // texts are read; p copies i because the lambda needs an effectively final value.
            waitFor(() -> list.findViewHolderForAdapterPosition(p) != null);
            names.addAll(texts(list.findViewHolderForAdapterPosition(p).itemView));
        }
        assertEquals(asList("如何抢单", "押金说明", "如何购买保障"), names);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        HelpDetailActivity detail = next(help, HelpDetailActivity.class);
        assertEquals("如何抢单", text(detail, R.id.to_title));
        waitFor(() -> text(detail, R.id.tv_content).equals("在待抢单列表选择订单，查看详情后点击立即抢单并填写报价。"));
        // The first help entry's detail shows exactly one picture view.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.layout_pic_list)).getChildCount());
    }

    @Test
    public void feedbackIsSentWithChosenTopic() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.lay_suggest);
        SuggestActivity suggest = next(settings, SuggestActivity.class);
        click(suggest, R.id.tv_jiao);
        // An empty submission only raises this toast and leaves the screen open for the real
        // submit below.
        assertEquals("请您输入你的反馈意见", ShadowToast.getTextOfLatestToast());
        setText(suggest, R.id.et_suggest, "列表加载有点慢");
        GridView topics = suggest.findViewById(R.id.gridView);
        // getView builds a fresh view for position 2 with no convertView, and clicking its lay_top
        // picks that topic; the server then records type "3" for it.
        topics.getAdapter().getView(2, null, topics).findViewById(R.id.lay_top).performClick();
        click(suggest, R.id.tv_jiao);
        waitForToast("反馈成功");
        // A successful send finishes the feedback screen.
        assertTrue(suggest.isFinishing());
        JsonArray sent = server.list("feedback");
        // The newest feedback is the last element of the server's list, so records from earlier
        // tests don't disturb the check.
        assertEquals("3", StandInServer.str(sent.get(sent.size() - 1).getAsJsonObject(), "type"));
        assertEquals("列表加载有点慢", StandInServer.str(sent.get(sent.size() - 1).getAsJsonObject(), "content"));
    }
}
