/*
 * Drives the company tab of the main screen and the screens it opens, signed in as the main test
 * account, against the shared server data. Tests change that data by approving and declining
 * applicants, removing staff, moving an order and deleting messages. For this reason keepData
 * deep-copies the data before each test, and restoreData puts each top-level entry back
 * afterwards. Helpers open the tab and wait for its card, reach the staff and message screens, and
 * wait for list rows or exact item counts before asserting, because replies are applied
 * asynchronously.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.BusinessCardActivity;
import com.ixreren.contractor.activity.InviteMasterActivity;
import com.ixreren.contractor.activity.MasterDateChoiceActivity;
import com.ixreren.contractor.activity.MessageActivity;
import com.ixreren.contractor.activity.MessageDeBusinessActivity;
import com.ixreren.contractor.activity.MessageDeInviteActivity;
import com.ixreren.contractor.activity.MessageDeOrderActivity;
import com.ixreren.contractor.activity.MessageDeSystemActivity;
import com.ixreren.contractor.activity.OrderDateCheckActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.activity.PersonManaActivity;
import com.ixreren.contractor.activity.SearchMapFromActivity;
import com.ixreren.contractor.activity.SettingActivity;
import com.ixreren.contractor.activity.WaitCheckActivity;
import com.ixreren.contractor.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** The company tab, its staff, schedules and messages. */
public class CompanyTest extends ServerTest {
    /**
     * Deep copy of server.data taken before each test; restoreData reads it back.
     */
    private JsonObject kept;

    @Before
    public void keepData() {
        kept = server.data.deepCopy();
    }

    @After
    public void restoreData() {
        // JsonObject.add replaces each kept key with its copy; a top-level key added during the
        // test and missing from the copy is left in place.
        for (String k : kept.keySet()) server.data.add(k, kept.get(k));
    }

    /** Opens the company tab and waits for the company's card; returns the tab's view. */
    static View companyTab(MainActivity main) throws Exception {
        View tab = tab(main, R.id.rb_company);
        // A non-empty company name is taken as the sign that the company reply has reached the
        // tab.
        waitFor(() -> ((TextView) tab.findViewById(R.id.tv_company)).length() > 0);
        return tab;
    }

    private static MainActivity main() throws Exception {
        signedIn("13800138000");
        // Signs in first; launch() returns the intent that the main screen is then started with.
        return start(MainActivity.class, launch());
    }

    private static List<String> shown(Activity screen) {
        // Reads from the decor view so that texts outside the content area, such as the title
        // bar's back label, are included.
        return texts(screen.getWindow().getDecorView());
    }

    @Test
    public void companyTabShowsCardAndOpensEntries() throws Exception {
        MainActivity main = main();
        View tab = companyTab(main);
        assertEquals(Arrays.asList("消息", "示例装饰工程有限公司", "组织代码：10001", "详情", "管理员：张三", "规模：2人", "邀请师傅", "人员管理",
                "地图", "排期", "待验收", "设置"), texts(tab));
        // Each pair is an entry's view id and the screen it must start. All entries are tapped on
        // the same tab, and getNextStartedActivity consumes each start, so every check reads only
        // the start its own tap caused.
        Object[][] entries = {{R.id.layout_message, MessageActivity.class}, {R.id.lay_detail, BusinessCardActivity.class},
                {R.id.lay_yaoqing, InviteMasterActivity.class}, {R.id.lay_people, PersonManaActivity.class},
                {R.id.lay_daiyanshou, WaitCheckActivity.class}, {R.id.lay_map, SearchMapFromActivity.class},
                {R.id.lay_paiqi, MasterDateChoiceActivity.class}, {R.id.lay_shezhi, SettingActivity.class}};
        for (Object[] e : entries) {
            tap(tab, (Integer) e[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // Of these entries, only the invite and schedule screens are checked for the
            // organisation code extra.
            if (e[1] == InviteMasterActivity.class || e[1] == MasterDateChoiceActivity.class) {
                assertEquals("10001", next.getStringExtra("organCode"));
            }
        }
    }

    static PersonManaActivity people() throws Exception {
        MainActivity main = main();
        tap(companyTab(main), R.id.lay_people);
        PersonManaActivity people = next(main, PersonManaActivity.class);
        // A staff count of 3 shows the staff reply has arrived before callers look at rows.
        waitFor(() -> text(people, R.id.tv_num).equals("3"));
        return people;
    }

    private static String company(String workerId) {
        // Reads a worker's company straight from the server data, so that tests check that an
        // approval or removal changed the server and not only the screen.
        return StandInServer.find(server.list("workers"), "workerId", workerId).get("company").getAsString();
    }

    @Test
    public void staffAreShownAndApplicationsApprovedOrDeclined() throws Exception {
        PersonManaActivity people = people();
        ViewPager pager = people.findViewById(R.id.myviewpager);
        waitFor(() -> texts(pager).containsAll(Arrays.asList("张三", "管理员", "李师傅", "王师傅")));
        assertEquals(View.VISIBLE, people.findViewById(R.id.iv_shenqing).getVisibility());
        click(people, R.id.lay_shenqing);
        // Only the first three texts are compared: the name, the age and the phone grouped 3-4-4.
        assertEquals(Arrays.asList("赵师傅", "41岁", "电话：139 0000 0003"), texts(row(people, 0)).subList(0, 3));
        row(people, 0).findViewById(R.id.tv_agree).performClick();
        waitForToast("已同意该申请");
        // After approval the next applicant moves to the first row, and the approved worker's
        // company now holds the account's phone.
        waitFor(() -> texts(row(people, 0)).contains("钱师傅"));
        assertEquals("13800138000", company("20003"));
        row(people, 0).findViewById(R.id.tv_cancel).performClick();
        waitForToast("已拒绝该申请");
        // Declining the last applicant empties the list and leaves that worker's company blank.
        waitFor(() -> people.findViewById(R.id.lay_empty).getVisibility() == View.VISIBLE);
        assertEquals("", company("20004"));
    }

    @Test
    public void chosenStaffAreRemoved() throws Exception {
        PersonManaActivity people = people();
        click(people, R.id.tv_bianji);
        // The edit sheet lives in its own window, so it is reached through the root view of one of
        // its views.
        View sheet = waitForView(R.id.tv_yichu).getRootView();
        sheet.findViewById(R.id.tv_yichu).performClick();
        assertEquals("请先选择要移除的对象", ShadowToast.getTextOfLatestToast());
        ViewPager pager = sheet.findViewById(R.id.myviewpager);
        waitFor(() -> pager.getChildCount() > 0);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_xuan).performClick(); // the manager: not chosen
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.iv_xuan).performClick();
        // Two ticks give a count of one, because only the third grid item is counted.
        assertEquals("选择1人", ((TextView) sheet.findViewById(R.id.tv_number)).getText().toString());
        sheet.findViewById(R.id.tv_yichu).performClick();
        waitForToast("移除成功");
        // The staff count drops from 3 to 2; the removed worker's company is cleared, while a
        // worker who was not chosen keeps it.
        assertEquals("2", text(people, R.id.tv_num));
        assertEquals("", company("20002"));
        assertEquals("13800138000", company("20001"));
        click(people, R.id.tv_bianji); // opened again, the last removal's choice is not kept
        tap(waitForView(R.id.tv_yichu).getRootView(), R.id.tv_yichu);
        assertEquals("请先选择要移除的对象", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordersAwaitingAcceptanceAreListedAndOpened() throws Exception {
        MainActivity main = main();
        tap(companyTab(main), R.id.lay_daiyanshou);
        WaitCheckActivity checks = next(main, WaitCheckActivity.class);
        RecyclerView list = checks.findViewById(R.id.message_recl);
        waitFor(() -> list.getAdapter().getItemCount() > 1); // row 0 is the load-more footer until the orders come
        View row = row(list, 0);
        assertEquals(Arrays.asList("木工吊顶", "订单号:D24052501", "北京", "施工：2024-05-25", "北京市东城区示例路30号", "安装门头灯箱",
                "公众责任保障：0", "施工：1", "人身意外保障：0", "待验收"), texts(row));
        row.findViewById(R.id.lay_dindanleibiao).performClick();
        Intent order = shadowOf(checks).getNextStartedActivity();
        assertEquals(OrderDeNewActivity.class.getName(), order.getComponent().getClassName());
        // The detail screen receives the order id and the status text as extras.
        assertEquals("D24052501", order.getStringExtra("orderId"));
        assertEquals("待验收", order.getStringExtra("status"));
    }

    /** The calendar's cell of that day, once it shows the text. */
    private static TextView day(Activity screen, LocalDate day, String text) throws Exception {
        // Calendar cells are tagged with LocalDate.toString(), in yyyy-MM-dd form.
        TextView cell = screen.findViewById(R.id.popupwindow_calendar).findViewWithTag(day.toString());
        // A cell reads as the day of the month followed by the suffix, so day 7 with "\n1人" waits
        // for "7\n1人"; an empty suffix waits for the bare day, with nothing booked.
        waitFor(() -> cell.getText().toString().equals(day.getDayOfMonth() + text));
        return cell;
    }

    /** The sample schedules lie in the past, which the calendars leave out: one order (李师傅, one day) is moved to today. */
    @Test
    public void schedulesShowBusyDaysFreeStaffAndOrders() throws Exception {
        LocalDate today = LocalDate.now();
        // The date is changed in the server data before sign-in, so every schedule reply in this
        // test already carries today.
        StandInServer.find(server.list("orders"), "orderId", "D24052501").addProperty("workStartTime", today.toString());
        // Popup titles have an unpadded month and a two-digit day: the fifth of March gives 3月05日.
        String title = today.getMonthValue() + "月" + String.format("%02d", today.getDayOfMonth()) + "日";
        MainActivity main = main();
        tap(companyTab(main), R.id.lay_paiqi);
        MasterDateChoiceActivity staff = next(main, MasterDateChoiceActivity.class);
        waitFor(() -> text(staff, R.id.tv_num).equals("员工2人"));
        assertEquals(today.getYear() + "年", text(staff, R.id.tv_year));
        // The staff list starts with an all row, followed by the two staff.
        assertEquals(Arrays.asList("全部", "李师傅", "王师傅"), Arrays.asList(texts(row(staff, 0)).get(0), texts(row(staff, 1)).get(0), texts(row(staff, 2)).get(0)));
        // Today shows one busy person; tapping it opens a window that lists who is still free.
        day(staff, today, "\n1人").performClick();
        View free = waitForWindow(title + " 1人可用");
        assertEquals(Arrays.asList(title + " 1人可用", "王师傅"), texts(free));
        // Choosing the free worker filters the calendar to that worker's schedule, so today's cell
        // then shows only the day number.
        row(staff, 2).findViewById(R.id.iv_xuan).performClick();
        assertTrue(shown(staff).contains("排期：王师傅"));
        waitForReplies();
        day(staff, today, "");
        click(staff, R.id.to_title_right);
        OrderDateCheckActivity orders = next(staff, OrderDateCheckActivity.class);
        // The order calendar marks today with one order, and its popup describes the moved order
        // as a one-day job.
        day(orders, today, "\n1单").performClick();
        assertEquals(Arrays.asList(title + "相关订单", "木工吊顶", "订单号：D24052501", "地点：北京市东城区示例路30号",
                "施工：" + today, "结束：" + today + " 共1天", "施工人员：李师傅"), texts(waitForWindow(title + "相关订单")));
        click(orders, R.id.month_next);
        // The first day of the next month is checked, and it has no orders, so tapping it only
        // toasts.
        LocalDate next = today.plusMonths(1).withDayOfMonth(1);
        assertEquals(next.getMonthValue() + "月", text(orders, R.id.tv_month));
        waitForReplies();
        day(orders, next, "").performClick();
        assertEquals("当前日期暂无订单信息", ShadowToast.getTextOfLatestToast());
    }

    private static MessageActivity messages() throws Exception {
        MainActivity main = main();
        tap(companyTab(main), R.id.layout_message);
        return next(main, MessageActivity.class);
    }

    /** The list of that page (0 all, 1 order, 2 organisation, 3 system), once it holds that many messages. */
    private static RecyclerView page(MessageActivity m, int page, int count) throws Exception {
        ((ViewPager) m.findViewById(R.id.viewpager)).setCurrentItem(page);
        // The pages' fragments are read by reflection from the private field mFragments.
        List<Fragment> pages = ReflectionHelpers.getField(m, "mFragments");
        // A page has a view only once the pager has created it, so the wait comes before looking
        // up its list.
        waitFor(() -> pages.get(page).getView() != null);
        RecyclerView list = pages.get(page).getView().findViewById(R.id.recruitment_recl);
        // Waits for an exact count, so callers use it both to reach a page and to check how many
        // messages it holds.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the row laid out, so that its view holder exists.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the message of that row, and returns the intent of the screen it opens. */
    private static Intent open(MessageActivity m, RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        // getNextStartedActivity returns and consumes the latest start, so each call reads only
        // the intent of its own click.
        return shadowOf(m).getNextStartedActivity();
    }

    private static void clear(MessageActivity m, int choice) throws Exception {
        // Each step waits for its view, because the choice and the confirmation appear only after
        // the previous tap.
        click(m, R.id.btn_delete);
        waitForView(choice).performClick();
        waitForView(R.id.tv_tuichuqueding).performClick();
    }

    @Test
    public void messagesAreListedByKindReadAndCleared() throws Exception {
        MessageActivity m = messages();
        // Six messages in all; the organisation page holds one application.
        page(m, 0, 6);
        assertEquals(Arrays.asList("加入组织申请", "组织消息", "赵师傅申请加入您的组织。", "2024-06-01 10:00:00"), texts(row(page(m, 2, 1), 0)));
        RecyclerView system = page(m, 3, 3);
        Intent read = open(m, system, 1);
        assertEquals(MessageDeSystemActivity.class.getName(), read.getComponent().getClassName());
        // Robolectric only records starts, so the detail screen is started by hand from the
        // captured intent.
        MessageDeSystemActivity detail = start(MessageDeSystemActivity.class, read);
        waitFor(() -> text(detail, R.id.tv_title).equals("资料审核通过"));
        assertEquals(Arrays.asList("返回", "系统消息", "资料审核通过", "2024-05-01 09:00:00", "您的公司资料已审核通过。"), shown(detail));
        // After deleting the selection, the system page holds one message, but the server account
        // still lists three.
        clear(m, R.id.tv_delete_select);
        page(m, 3, 1);
        assertEquals(3, server.account("13800138000").getAsJsonArray("messages").size());
        // Deleting all then empties both the system page and the all page.
        clear(m, R.id.tv_delete_all);
        page(m, 3, 0);
        page(m, 0, 0);
    }

    @Test
    public void messageDetailsShowWhatWasSentAndLeadOn() throws Exception {
        // A type-14 message is appended to the account, so the organisation page now holds two
        // messages.
        JsonObject invite = new JsonObject();
        for (String[] f : new String[][]{{"id", "7"}, {"type", "14"}, {"title", "接单邀请"}, {"content", "邀请您承接新订单。"}, {"sender", "示例面包(东城店)"},
                {"orderId", "D24060104"}, {"time", "2024-06-03 09:00:00"}}) invite.addProperty(f[0], f[1]);
        invite.addProperty("read", false);
        server.account("13800138000").getAsJsonArray("messages").add(invite);
        MessageActivity m = messages();
        RecyclerView orders = page(m, 1, 2), org = page(m, 2, 2);
        MessageDeOrderActivity order = start(MessageDeOrderActivity.class, open(m, orders, 0));
        waitFor(() -> text(order, R.id.tv_order).equals("订单号:D24060103"));
        assertEquals(Arrays.asList("返回", "订单消息", "新订单待接单", "平台", "2024-06-02 08:30:00", "您有一个新订单待接单，请及时处理。", "泥瓦铺贴",
                "订单号:D24060103", "施工：2024-06-15", "结束：2024-06-17", "共3天", "地点: 北京市朝阳区示例街50号", "立即查看"), shown(order));
        click(order, R.id.tv_liji);
        // The view button passes the order id on to the next screen.
        assertEquals("D24060103", shadowOf(order).getNextStartedActivity().getStringExtra("orderId"));
        MessageDeOrderActivity accepted = start(MessageDeOrderActivity.class, open(m, orders, 1));
        waitFor(() -> text(accepted, R.id.tv_order).equals("订单号:D24041001"));
        // The second order message has its view button hidden.
        assertEquals(View.GONE, accepted.findViewById(R.id.tv_liji).getVisibility());
        MessageDeInviteActivity invited = start(MessageDeInviteActivity.class, open(m, org, 1));
        waitFor(() -> text(invited, R.id.tv_order).equals("订单号：D24060104"));
        assertEquals(Arrays.asList("返回", "订单消息", "接单邀请", "示例面包(东城店)", "2024-06-03 09:00:00", "邀请您承接新订单。", "木工吊顶",
                "订单号：D24060104", "施工：2024-06-18", "结束：2024-06-18", "共1天", "地点: 北京市东城区示例路66号"), shown(invited));
        // The same intent is started twice: before approval, and after it, when the screen shows
        // the approved mark and hides the button.
        Intent applied = open(m, org, 0);
        MessageDeBusinessActivity apply = start(MessageDeBusinessActivity.class, applied);
        waitFor(() -> text(apply, R.id.tv_name).equals("赵师傅"));
        assertEquals(Arrays.asList("返回", "组织消息", "加入组织申请", "赵师傅", "2024-06-01 10:00:00", "赵师傅申请加入您的组织。", "立即查看"), shown(apply));
        click(apply, R.id.tv_liji);
        PersonManaActivity people = next(apply, PersonManaActivity.class);
        row(people, 0).findViewById(R.id.tv_agree).performClick();
        waitForToast("已同意该申请");
        MessageDeBusinessActivity approved = start(MessageDeBusinessActivity.class, applied);
        waitFor(() -> text(approved, R.id.tv_yipizun).equals("已批准"));
        assertEquals(View.GONE, approved.findViewById(R.id.tv_liji).getVisibility());
        WebViewActivity web = start(WebViewActivity.class, open(m, page(m, 3, 3), 0));
        // The first system message opens a page in the WebView, checked through the last URL it
        // loaded.
        assertEquals("http://203.0.113.1/act/6.html", shadowOf((WebView) web.findViewById(R.id.wv_main)).getLastLoadedUrl());
    }

    /** An applicant who gave no phone number is listed. */
    @Test
    public void applicantWithoutPhoneIsListed() throws Exception {
        // With the phone blank, the row's third text is only the label.
        StandInServer.find(server.list("workers"), "workerId", "20003").addProperty("workerTel", "");
        PersonManaActivity people = people();
        click(people, R.id.lay_shenqing);
        assertEquals("电话：", texts(row(people, 0)).get(2));
    }
}
