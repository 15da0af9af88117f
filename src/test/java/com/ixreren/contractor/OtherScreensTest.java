/*
 * Drives single screens of the app under Robolectric by their own intents, plus the company tab's
 * map search, and checks visible texts, toasts, drawables, event-bus posts and what the server
 * records. Most tests go through open, which signs a fixed phone in, launches, and starts the
 * screen with string extras given as key-value pairs. row scrolls a RecyclerView until a holder is
 * bound so its texts and images can be read. The gesture-lock test feeds synthetic touch sequences
 * through draw, and the map tests reach SearchMapFromActivity through mapSearch and check the
 * intent it sends with opensMap.
 */
package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixreren.contractor.activity.AssignmentTwoActivity;
import com.ixreren.contractor.activity.BeforeConstructionActivity;
import com.ixreren.contractor.activity.EvaluationListActivity;
import com.ixreren.contractor.activity.HistoryConnectedActivity;
import com.ixreren.contractor.activity.LockActivity;
import com.ixreren.contractor.activity.ManaCheckActivity;
import com.ixreren.contractor.activity.MapFindActivity;
import com.ixreren.contractor.activity.MapFindPersonActivity;
import com.ixreren.contractor.activity.PermissionMobileCheckActivity;
import com.ixreren.contractor.activity.PermissionTransferActivity;
import com.ixreren.contractor.activity.PermissionTransferFinishActivity;
import com.ixreren.contractor.activity.SearchMapFromActivity;
import com.ixreren.contractor.model.MessageEvent;
import com.ixreren.contractor.share.Const;
import com.ixreren.contractor.utils.PreferencesUtils;
import com.takwolf.android.lock9.Lock9View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Screens that nothing in the app starts, started by their intents, and the map search's two pages. */
public class OtherScreensTest extends ServerTest {

    /** Hears what the screens post on the app's event bus. */
    public static class Heard {
        /**
         * Filled in posting order, so index 0 is the first event posted while this listener was
         * registered.
         */
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent e) {
            events.add(e);
        }
    }

    /**
     * Extras are read in pairs, extras[k] as key and extras[k + 1] as value, so ("code", "10001")
     * gives one extra; an odd count throws ArrayIndexOutOfBoundsException when the last key is
     * reached.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) throws Exception {
        // Sign-in and launch run before the intent is built, so the screen starts with that
        // phone's account already in place.
        signedIn("13800138000");
        launch();
        Intent i = intent(type);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return start(type, i);
    }

    private static List<String> screen(Activity a) {
        // Reads the whole window from its decor view, so title-bar labels are included, not only
        // the content.
        return texts(a.getWindow().getDecorView());
    }

    /** The row of the list, scrolled into view. */
    private static View row(RecyclerView list, int i) throws Exception {
        // Scrolling first makes the list bind the row; the holder lookup stays null until layout
        // has run, hence the wait before reading itemView.
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int image(View v, int id) {
        // Compares drawables by the resource id they were created from, read through Robolectric's
        // shadow.
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void screensWithoutDataShowTheirTitles() throws Exception {
        // Only the first two texts are checked: the back label and the title.
        assertEquals(asList("返回", "我的师傅"), screen(open(AssignmentTwoActivity.class)).subList(0, 2));
        // These two start without open, relying on the sign-in done just above, and show no text
        // at all.
        assertEquals(asList(), screen(start(BeforeConstructionActivity.class, intent(BeforeConstructionActivity.class))));
        assertEquals(asList(), screen(start(MapFindActivity.class, intent(MapFindActivity.class))));
        PermissionTransferFinishActivity finish = start(PermissionTransferFinishActivity.class, intent(PermissionTransferFinishActivity.class));
        // The texts below are read after the title's right button has been tapped.
        click(finish, R.id.to_title_right);
        assertEquals(asList("返回", "新管理员手机验证", "确定", "完成"), screen(finish));
    }

    @Test
    public void evaluationsListTheCompanysReviews() throws Exception {
        // The "code" extra names the id whose reviews the screen requests; the server answers with
        // two rows.
        EvaluationListActivity list = open(EvaluationListActivity.class, "code", "10001");
        RecyclerView rows = list.findViewById(R.id.eva_recl);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The first row's texts run name, score, service, time, content and then its tags.
        assertEquals(asList("示例茶饮(东城店)", "4.8分", "家电维修", "2024-04-12 10:00", "施工规范，按时完成", "准时", "专业", "沟通顺畅"), texts(row(rows, 0)));
        // With a 4.8 score the fifth star, iv_5, still shows star_hong.
        assertEquals(R.mipmap.star_hong, image(row(rows, 0), R.id.iv_5));
        assertEquals("示例花店", texts(row(rows, 1)).get(0));
    }

    @Test
    public void contactHistoryListsContactsAndHandsBackTheChosen() throws Exception {
        // The first row is the contact already imported, so picking it below yields the
        // already-imported toast and no selection.
        HistoryConnectedActivity history = open(HistoryConnectedActivity.class, "historyIds", "1");
        RecyclerView rows = history.findViewById(R.id.message_recl);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(asList("陈店长", "13700000001", "店长"), texts(row(rows, 0)));
        // Confirming with nothing picked only shows a toast and leaves the screen open.
        click(history, R.id.to_title_right);
        assertEquals("您还没有选择联系人呢", ShadowToast.getTextOfLatestToast());
        row(rows, 0).findViewById(R.id.iv_xuan).performClick();
        assertEquals("您之前已经导入过了", ShadowToast.getTextOfLatestToast());
        row(rows, 1).findViewById(R.id.iv_xuan).performClick();
        // Registering just around the confirm click captures only that post; finally unregisters
        // even if the click throws, so the default bus does not keep this subscriber for later
        // tests.
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            click(history, R.id.to_title_right);
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        // Exactly one contact, the second row's, is handed back, proving the rejected first row
        // was not added.
        assertEquals(Const.HistoryContent, heard.events.get(0).type);
        assertEquals("周老板", heard.events.get(0).historys.get(0).getCustomerName());
        assertEquals(1, heard.events.get(0).historys.size());
        assertTrue(history.isFinishing());
    }

    /** Draws a line through the nodes (1 to 9, row by row) of the gesture lock. */
    private static void draw(Lock9View lock, int... nodes) {
        // One timestamp serves as both down time and event time for every event of the gesture.
        long t = SystemClock.uptimeMillis();
        // Runs nodes.length + 1 steps: ACTION_DOWN on the first node, ACTION_MOVE on each later
        // node, then ACTION_UP repeated on the last node, Math.min keeping the index in range. For
        // 1, 5, 9 that is DOWN at 1, MOVE at 5, MOVE at 9, UP at 9.
        for (int i = 0; i <= nodes.length; i++) {
            int n = nodes[Math.min(i, nodes.length - 1)] - 1;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == nodes.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Node n (0-based) sits in column n % 3 and row n / 3, and its centre is at (2 *
            // column + 1) / 6 of each side; node 5 (n = 4) lands at the middle, node 9 (n = 8) at
            // 5/6 of width and height.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, action, lock.getWidth() * (n % 3 * 2 + 1) / 6f, lock.getHeight() * (n / 3 * 2 + 1) / 6f, 0));
        }
    }

    @Test
    public void gestureLockIsDrawnTwiceAndStored() throws Exception {
        LockActivity lock = open(LockActivity.class);
        Lock9View pad = lock.findViewById(R.id.lock_9_view);
        // Two nodes are below the minimum, so only a toast appears and the first step is not
        // taken.
        draw(pad, 1, 2);
        assertEquals("请至少连接三个点", ShadowToast.getTextOfLatestToast());
        draw(pad, 1, 5, 9);
        assertEquals("请再次确认手势密码", text(lock, R.id.tv_title));
        // A second drawing that differs resets the screen to the first step's title.
        draw(pad, 3, 5, 7);
        assertEquals("两次绘制不一样，请重新绘制", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置手势密码", text(lock, R.id.tv_title));
        // Two matching drawings store the node digits joined, "159", on the server account and in
        // preferences.
        draw(pad, 1, 5, 9);
        draw(pad, 1, 5, 9);
        waitForToast("绘制成功，请记住您的密码");
        assertEquals("159", server.account("13800138000").get("gesturePwd").getAsString());
        assertEquals("159", pref("handpass"));
        assertTrue(PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "isOpen"));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void managerCheckSendsCodeAndShowsItInBoxes() throws Exception {
        ManaCheckActivity check = open(ManaCheckActivity.class);
        setText(check, R.id.et_yan, "738");
        // Each typed digit fills one box in order; the fourth box stays empty for a three-digit
        // entry.
        assertEquals(asList("7", "3", "8", ""), asList(text(check, R.id.tv_1), text(check, R.id.tv_2), text(check, R.id.tv_3), text(check, R.id.tv_4)));
        click(check, R.id.tv_yan);
        waitForToast("验证码已发送到您的手机，请注意查收");
        // Matching only the countdown's prefix lets it have ticked a little before the check; the
        // button stays unclickable while counting.
        waitFor(() -> text(check, R.id.tv_yan).startsWith("重新发送(11"));
        assertTrue(!check.findViewById(R.id.tv_yan).isClickable());
    }

    @Test
    public void permissionTransferChecksTheNewManagersPhoneAndPicksOne() throws Exception {
        PermissionMobileCheckActivity check = open(PermissionMobileCheckActivity.class);
        // Requesting a code with no phone typed gives one toast, and confirming with no code gives
        // another.
        click(check, R.id.tv_yan);
        waitForToast("请输入手机号");
        click(check, R.id.to_title_right);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        setText(check, R.id.et_yan, "4821");
        assertEquals(asList("4", "8", "2", "1"), asList(text(check, R.id.tv_1), text(check, R.id.tv_2), text(check, R.id.tv_3), text(check, R.id.tv_4)));
        click(check, R.id.to_title_right);
        // Waits for the progress window to open and then for every window with that text to close,
        // so the request is done before the next screen starts.
        waitForWindow("请稍候...");
        waitFor(() -> windows(w -> texts(w).contains("请稍候...")).isEmpty());

        PermissionTransferActivity transfer = start(PermissionTransferActivity.class, intent(PermissionTransferActivity.class));
        // The current manager's name appears once the screen's data has loaded.
        waitFor(() -> text(transfer, R.id.tv_name).equals("赵信"));
        RecyclerView rows = transfer.findViewById(R.id.recyclerView);
        assertEquals(asList("德玛", "薇恩", "蕾欧娜"), asList(texts(row(rows, 0)).get(0), texts(row(rows, 1)).get(0), texts(row(rows, 2)).get(0)));
        // Picking the second row turns its mark to dui_luse while the first row keeps duihao_hui.
        row(rows, 1).findViewById(R.id.iv_xuan).performClick();
        waitFor(() -> image(row(rows, 1), R.id.iv_xuan) == R.mipmap.dui_luse);
        assertEquals(R.mipmap.duihao_hui, image(row(rows, 0), R.id.iv_xuan));
    }

    /**
     * Reaches the search through the company tab's map entry, the way the app opens it, rather
     * than by its own intent.
     */
    private static SearchMapFromActivity mapSearch() throws Exception {
        signedIn("13800138000");
        MainActivity main = start(MainActivity.class, launch());
        tap(tab(main, R.id.rb_company), R.id.lay_map);
        return next(main, SearchMapFromActivity.class);
    }

    /** Checks that the screen opened the map of that worker on that order. */
    private static void opensMap(Activity from, String name, String orderId, String workerLongitude) throws Exception {
        // Takes the next intent the screen started and checks its target and the name, order id
        // and worker longitude extras.
        Intent map = waitForNext(from);
        assertEquals(MapFindPersonActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(asList(name, orderId, workerLongitude), asList(map.getStringExtra("name"), map.getStringExtra("orderId"), map.getStringExtra("workerLongitude")));
    }

    @Test
    public void mapSearchByNameListsWorkersTheirOrdersAndOpensTheMap() throws Exception {
        SearchMapFromActivity search = mapSearch();
        // The name list is the first child of the my_sview container.
        ListView names = (ListView) ((ViewGroup) search.findViewById(R.id.my_sview)).getChildAt(0);
        RecyclerView orders = search.findViewById(R.id.recyclerView);
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
        List<String> shown = new ArrayList<>();
        // Builds each item's view from the adapter directly, so items outside the visible area are
        // read too; letters and names come out interleaved.
        for (int i = 0; i < names.getCount(); i++) shown.addAll(texts(names.getAdapter().getView(i, null, names)));
        assertEquals(asList("L", "李师傅", "W", "王师傅", "Z", "赵师傅"), shown);
        assertEquals(asList("水电安装", "订单号：D24052001", "施工：2024-05-20", "结束：2024-05-24 5天", "地点：北京市朝阳区示例街2号"), texts(row(orders, 0)));
        assertEquals("订单号：D24052501", texts(row(orders, 1)).get(1));
        // After the item click the orders list narrows to one order, the one whose map is opened
        // below.
        names.performItemClick(null, 3, 3);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        row(orders, 0).performClick();
        opensMap(search, "王师傅", "D24052001", "116.4420");
    }

    @Test
    public void mapSearchByOrderListsOrdersTheirWorkersAndOpensTheMap() throws Exception {
        SearchMapFromActivity search = mapSearch();
        // Order search is the second fragment; its views are looked up inside that fragment's view
        // because both pages reuse the same ids.
        tap(search.getWindow().getDecorView(), R.id.tv_search_order);
        View page = search.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView orders = page.findViewById(R.id.my_sview), workers = page.findViewById(R.id.recyclerView);
        // All three workers are listed before any order is picked.
        waitFor(() -> workers.getAdapter().getItemCount() == 3);
        assertEquals(3, orders.getAdapter().getItemCount());
        assertEquals(asList("李师傅", "王师傅", "赵师傅"), texts(workers));
        // The third order has no workers, so the empty layout shows; picking the first order
        // brings the worker list back.
        row(orders, 2).performClick();
        waitFor(() -> page.findViewById(R.id.lay_waiempty).getVisibility() == View.VISIBLE);
        row(orders, 0).performClick();
        waitFor(() -> workers.getVisibility() == View.VISIBLE);
        // The third worker's map opens with the first order's id.
        row(workers, 2).performClick();
        opensMap(search, "赵师傅", "D24052001", "116.3910");
    }
}
