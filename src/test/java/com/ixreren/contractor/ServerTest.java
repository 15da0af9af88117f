package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.QingDongActivity;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.ixreren.contractor.utils.RequesterUtil;
import com.yolanda.nohttp.rest.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import nohttp.CallServer;
import nohttp.CustomHttpListener;
import server.StandInServer;

/**
 * Runs the app under Robolectric against the server stand-in, which the JVM's proxy setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StandInServer server;
    protected MainActivity main;

    /** Start-up of the signed-in account, then its tab of that radio button; returns the tab's view. */
    protected View tab(String mobile, int radio) throws Exception {
        signedIn(mobile);
        main = start(MainActivity.class, launch());
        View tab = tab(main, radio);
        waitForReplies();
        return tab;
    }

    /** The account tab (which stores the pay password's state) of the signed-in account. */
    protected View accountTab(String mobile) throws Exception {
        return tab(mobile, R.id.rb_account);
    }

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /** Each test is a new run of the app against the sample data: the app's singletons that carry state start anew. */
    @Before
    public void newRun() {
        server.reset();
        ReflectionHelpers.setStaticField(RequesterUtil.class, "sInstance", null);
        ReflectionHelpers.setStaticField(CustomHttpListener.class, "isShow", false);
    }

    /** Drops the replies still on their way, so that none reaches the next test, runs what is due, and drops the
     * replies of what that sent. */
    @After
    public void dropReplies() {
        CallServer.getRequestInstance().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        CallServer.getRequestInstance().cancelAll();
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Waits for the activity to start another one, and returns the intent it started. */
    protected static Intent waitForNext(final Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until every request sent (and not dropped) has had its reply handled. */
    protected static void waitForReplies() throws Exception {
        Set<Request<String>> running = ReflectionHelpers.getField(CallServer.getRequestInstance(), "running");
        waitFor(() -> running.stream().allMatch(Request::isCanceled));
    }

    /** Waits for a toast with the text to have been shown in this test (another may follow it, e.g. a map search's error). */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view, then runs what the click posted (ButterKnife takes no click until its post has run). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher (key exchange, start-up ad, countdown) and returns the intent of the screen it opens. */
    protected static Intent launch() throws Exception {
        CallServer.getRequestInstance().cancelAll(); // a new run: the replies of the last one, under its key, are dropped
        return waitForNext(start(QingDongActivity.class, intent(QingDongActivity.class)));
    }

    /** Waits for the activity to open a screen of that type, and starts that screen from the intent it sent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent next = waitForNext(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    protected static void pref(String key, String value) {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), key, value);
    }

    protected static String pref(String key) {
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), key);
    }

    /** Adds an account with password 123456 and no profile to the stand-in's data, as registration leaves it. */
    protected static JsonObject account(String mobile) {
        JsonObject a = new JsonObject();
        a.addProperty("mobile", mobile);
        a.addProperty("password", "123456");
        a.addProperty("workerId", mobile.substring(6));
        server.list("accounts").add(a);
        return a;
    }

    /** The state a past sign-in leaves: the guide seen and the phone stored, which start-up signs in with. */
    protected static void signedIn(String mobile) {
        pref("firstLoad", "1");
        pref("tel", mobile);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Waits for a window over the screens (a dialog, a popup) that holds the text, and returns its root view. */
    protected static View waitForWindow(String text) throws Exception {
        return waitForWindow(w -> texts(w).contains(text));
    }

    /** Waits for a window over the screens that holds a view with that id, and returns that view. */
    protected static View waitForView(int id) throws Exception {
        return waitForWindow(w -> w.findViewById(id) != null).findViewById(id);
    }

    private static View waitForWindow(Predicate<View> test) throws Exception {
        waitFor(() -> !windows(test).isEmpty());
        return windows(test).get(0);
    }

    /** The windows over the screens (dialogs, popups) whose root view passes the test. */
    protected static List<View> windows(Predicate<View> test) {
        List<View> found = new ArrayList<>();
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            int type = ((WindowManager.LayoutParams) w.getLayoutParams()).type;
            if (type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && w.isShown() && test.test(w)) found.add(w);
        }
        return found;
    }

    /** Runs the screen that the activity started for a result, and hands that screen's result back. */
    protected static void runForResult(Activity from) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity screen = start(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent);
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Waits for the row of a list (the screen's R.id.recyclerView) to be laid out, and returns it. */
    protected static View row(Activity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Shows the main screen's tab of that radio button, and returns the view of the tab's fragment. */
    protected static View tab(MainActivity main, int radio) {
        click(main, radio);
        int item = ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem();
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + item).getView();
    }

    /** Clicks the view with that id under the root view, and runs what the click posted. */
    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a copy of the sample account 13800138000 (profile, identity, balance, pay password) under another phone. */
    protected static JsonObject accountCopy(String mobile) {
        JsonObject a = server.account("13800138000").deepCopy();
        a.addProperty("mobile", mobile);
        a.addProperty("token", "t" + mobile);
        a.addProperty("balance", "2000.00");
        a.addProperty("payPwd", "112233");
        server.list("accounts").add(a);
        return a;
    }

    /** Grants the permissions as the user does in the device's settings, which offer only those that the app declares. */
    protected static void allow(String... permissions) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        List<String> declared = java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String p : permissions) assertTrue(p + " is not declared", declared.contains(p));
        shadowOf(app).grantPermissions(permissions);
    }

    /**
     * Tests keep the AMap SDKs off the network: the map checks its key with its vendor's server when it is made,
     * and the search SDK calls its vendor's HTTPS servers, whose requests go to a closed local port instead.
     */
    static {
        com.amap.api.maps2d.MapsInitializer.setNetworkEnable(false);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
    }

    /** Drags a finger over the view by dy pixels: down (> 0) refreshes, up (< 0) loads more. */
    protected static void pull(View view, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        for (int[] m : new int[][]{{0, y}, {2, y + dy}, {1, y + dy}}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, m[0], view.getWidth() / 2f, m[1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
