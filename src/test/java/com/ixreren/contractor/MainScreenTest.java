/*
 * Drives the signed-in main screen against the server's JSON data. Tapping the ad image must open
 * its page address, and the unread badge must match a count recomputed from the account's
 * messages. A raised server version code must bring up the update dialog, whose confirm button
 * opens the package address.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The main screen: the ad popup, the unread count and the version check. */
public class MainScreenTest extends ServerTest {

    @Test
    public void signedInMainScreenShowsAdAndUnreadCount() throws Exception {
        signedIn("13800138000");
        MainActivity main = start(MainActivity.class, launch());
        waitForView(R.id.imv_pic).performClick();
        assertEquals("http://203.0.113.1/act/2.html", shadowOf(main).getNextStartedActivity().getDataString());
        int unread = 0;
        // Adds one for each message whose read flag is false, so the expected badge follows
        // whatever the account data holds.
        for (JsonElement m : server.account("13800138000").getAsJsonArray("messages")) unread += m.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
        waitFor(() -> main.findViewById(R.id.tv_not_read).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), text(main, R.id.tv_not_read));
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        JsonObject version = server.data.getAsJsonObject("version");
        JsonObject kept = version.deepCopy();
        version.addProperty("versionCode", "1.3.0");
        version.addProperty("updateContent", "修复已知问题,新增消息提醒");
        try {
            pref("firstLoad", "1");
            MainActivity main = start(MainActivity.class, launch());
            View dialog = waitForWindow("检测到有新版本，请更新吧");
            // The comma-separated update content comes back one item per line, each ending in a
            // newline.
            assertEquals("修复已知问题\n新增消息提醒\n", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            dialog.findViewById(R.id.tv_cer).performClick();
            assertEquals("http://203.0.113.1/app/contractor.apk", shadowOf(main).getNextStartedActivity().getDataString());
        } finally {
            // Puts back the deep copy taken before the edits, even when an assertion fails, so the
            // version entry is as it was before this test.
            server.data.add("version", kept);
        }
    }
}
