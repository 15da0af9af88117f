/*
 * Robolectric tests of what happens at launch: the start screen, the guide pages, and where the
 * launch intent leads for a stored phone with a finished profile, an unfinished one, one whose
 * sign-in fails, or no phone at all. Preferences written by the app (firstLoad, workerId,
 * companyName, identityStatus, AES_KEY) are read back through pref to show which path was taken.
 * Most checks read the component of the next started intent rather than inspecting a live
 * activity.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixreren.contractor.activity.DataPerfectActivity;
import com.ixreren.contractor.activity.QingDongActivity;
import com.ixreren.contractor.activity.YinDaoActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTest {

    @Test
    public void firstRunExchangesKeyThenShowsGuide() throws Exception {
        // With no firstLoad preference set, the start screen goes on to the guide and stores a key
        // on the way.
        QingDongActivity activity = start(QingDongActivity.class, intent(QingDongActivity.class));
        Intent next = waitForNext(activity);
        assertEquals(YinDaoActivity.class.getName(), next.getComponent().getClassName());
        // Only the presence of a key is checked, never its value.
        assertFalse(pref("AES_KEY").isEmpty());
    }

    @Test
    public void storedPhoneSignsInToMainScreen() throws Exception {
        signedIn("13800138000");
        // launch() gives the intent the app would start for the stored phone; its sign-in stores
        // the worker id and company name as preferences.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("10001", pref("workerId"));
        assertEquals("示例装饰工程有限公司", pref("companyName"));
    }

    @Test
    public void storedPhoneOfUnfinishedProfileOpensProfile() throws Exception {
        account("13700000001");
        signedIn("13700000001");
        // With identityStatus "0" stored for this account, launch leads to the profile screen
        // instead of the main one.
        assertEquals(DataPerfectActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("0", pref("identityStatus"));
    }

    @Test
    public void noStoredPhoneSkipsAdToMainScreenWithoutSignIn() throws Exception {
        // firstLoad "1" is the value the guide stores after its last page, so the start screen
        // skips the guide and offers its countdown view, whose click listener arrives only once it
        // is ready.
        pref("firstLoad", "1");
        final QingDongActivity activity = start(QingDongActivity.class, intent(QingDongActivity.class));
        waitFor(() -> activity.findViewById(R.id.costomCirc).hasOnClickListeners());
        click(activity, R.id.costomCirc);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity()); // one main screen
        // The skipped ad is reported as a visit with ad_id 1, which may reach the server after the
        // screen change, hence the wait.
        waitFor(() -> server.list("visits").toString().contains("\"ad_id\":\"1\""));
        // No phone was stored, so nothing signed in and workerId stays empty.
        assertEquals("", pref("workerId"));
    }

    @Test
    public void guideLastPageOpensMainScreen() throws Exception {
        YinDaoActivity guide = start(YinDaoActivity.class, launch());
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Item 3 is the fourth page, so dot view4 takes the selected drawable and view1 the
        // unselected one; idling the main looper lets the page change reach the dots first.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.bg_yin_dao_point_select, shadowOf(guide.findViewById(R.id.view4).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_yin_dao_point_unselect, shadowOf(guide.findViewById(R.id.view1).getBackground()).getCreatedFromResId());
        // Only pages whose image has a click listener are pressed, since ViewPager keeps just the
        // pages near the current one as children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i).findViewById(R.id.iv_image);
            if (page.hasOnClickListeners()) page.performClick();
        }
        assertEquals(MainActivity.class.getName(), waitForNext(guide).getComponent().getClassName());
        // Leaving the guide records firstLoad so the guide is skipped on later launches.
        assertEquals("1", pref("firstLoad"));
    }

    @Test
    public void failedSignInOfStoredPhoneStillLeavesStartScreen() throws Exception {
        // This phone's sign-in fails at the server, yet launch still leads to MainActivity instead
        // of stopping on the start screen.
        signedIn("13900000009");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** The start screen's countdown (no unit text in its layout) draws without crashing. */
    @Test
    public void startCountdownDraws() throws Exception {
        QingDongActivity activity = start(QingDongActivity.class, intent(QingDongActivity.class));
        View countdown = activity.findViewById(R.id.costomCirc);
        waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        // Drawing into a 96 by 96 bitmap runs the countdown's drawing code without the unit text
        // its layout lacks.
        countdown.draw(new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)));
        // Waiting for the next started activity lets the countdown run out before the test ends.
        waitForNext(activity);
    }
}
