/*
 * Opens an order's details screen from the orders tab and checks its texts, the edits it sends and
 * the screens it leads to, reading results back from the server's orders, insurances and account.
 * details, workersTab and row are the usual ways in. chooseDates runs a screen started for a
 * result and hands its result back by hand, and tapDay hits calendar days by touch. Map location
 * and place search callbacks are called directly with built objects. Tests change the server's
 * order records before opening a screen to set up a case, or while it is open to see what the next
 * submit writes over.
 */
package com.ixreren.contractor;

import static com.ixreren.contractor.InsuranceScreensTest.open;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixreren.contractor.activity.AssignmentActivity;
import com.ixreren.contractor.activity.ConstructionSiteSearchActivity;
import com.ixreren.contractor.activity.ConstructionTimeSelectActivity;
import com.ixreren.contractor.activity.ContectMobileActivity;
import com.ixreren.contractor.activity.ContectMobileToActivity;
import com.ixreren.contractor.activity.ExternalMasterActivity;
import com.ixreren.contractor.activity.InsuranceDetailsActivity;
import com.ixreren.contractor.activity.JiZhangActivity;
import com.ixreren.contractor.activity.MapFindPersonActivity;
import com.ixreren.contractor.activity.MasterDeActivity;
import com.ixreren.contractor.activity.MasterEvaluationListActivity;
import com.ixreren.contractor.activity.MoreInsuranceDateActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.fragment.De4Fragment;
import com.ixreren.contractor.jchat.activity.ChatActivity;
import com.ixreren.contractor.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.StandInServer;

/** An order's details: its data and edits, the workers' sign-ins, its workers, wages and insurance. */
public class OrderDetailsTest extends ServerTest {

    /** Opens the order from the orders tab (unfinished orders) and returns its details screen. */
    static OrderDeNewActivity details(String orderId) throws Exception {
        // Finds the order's position through MyOrdersTest.orders, which reads the unfinished list
        // shown first, then taps that row's top layout. The screen is returned after its requests
        // have been answered.
        signedIn("13800138000");
        MainActivity main = start(MainActivity.class, launch());
        click(main, R.id.rb_order);
        waitForReplies();
        int i = MyOrdersTest.orders(main.getWindow().getDecorView()).indexOf(orderId);
        row(main.findViewById(R.id.message_recl), i).findViewById(R.id.lay_top).performClick();
        OrderDeNewActivity de = next(main, OrderDeNewActivity.class);
        waitForReplies();
        return de;
    }

    /**
     * Returns the server's live record for the order, so a test can both change it and read back
     * what the app sent.
     */
    static JsonObject order(String id) {
        return StandInServer.find(server.list("orders"), "orderId", id);
    }

    @Test
    public void detailsShowOrderAndEditRemarksAndHeight() throws Exception {
        OrderDeNewActivity de = details("D24060201");
        assertEquals("施工前", text(de, R.id.to_title));
        assertEquals("订单号:D24060201\n施工当日天气:多云 17~26℃", text(de, R.id.tv_order_no));
        assertEquals(asList("泥瓦铺贴", "2024-06-25  4天", "2米以下", "本单记账收入:2000.00元", "墙面刷白", "北京市朝阳区示例大道8号"),
                asList(text(de, R.id.tv_type), text(de, R.id.tv_shigongtime), text(de, R.id.tv_shigongheight), text(de, R.id.tv_jizhang),
                        text(de, R.id.tv_beizu), text(de, R.id.tv_address_de)));
        // Clearing the remarks is refused with a toast; the new text is then stored on the
        // server's order.
        click(de, R.id.lay_beizhu);
        View dialog = waitForView(R.id.et_biji).getRootView();
        assertEquals("墙面刷白", ((TextView) dialog.findViewById(R.id.et_biji)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_biji)).setText("");
        dialog.findViewById(R.id.tv_cer).performClick();
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_biji)).setText("墙面刷白，踢脚线刷灰");
        dialog.findViewById(R.id.tv_cer).performClick();
        waitForReplies();
        assertEquals("墙面刷白，踢脚线刷灰", StandInServer.str(order("D24060201"), "remarks"));
        click(de, R.id.lay_shigong_huanjing);
        RecyclerView heights = (RecyclerView) waitForView(R.id.recyclerView);
        // Height row 2 shows as 4米以上 and is stored as workHeight 3.
        row(heights, 2).performClick();
        heights.getRootView().findViewById(R.id.tv_wan).performClick();
        assertEquals("4米以上", text(de, R.id.tv_shigongheight));
        waitForReplies();
        assertEquals("3", StandInServer.str(order("D24060201"), "workHeight"));
    }

    /** Waits for the list's row to be laid out, and returns it. */
    static View row(RecyclerView list, int i) throws Exception {
        // Scrolls first so that rows beyond the visible part can be reached, then waits until the
        // holder is bound.
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the day on the calendar card that shows that month. */
    static void tapDay(View card, Calendar month, int day) {
        // Cells count from 0 in a seven-column, six-row grid that starts on Sunday, with cell =
        // DAY_OF_WEEK of the 1st − 2 + day. For example, with the 1st on a Wednesday (4), day 10
        // is cell 12: column 5, row 1.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 2 + day;
        // The point is the centre of the cell, computed from the card's measured size, so the card
        // has to be laid out already.
        float x = (cell % 7 + 0.5f) * card.getWidth() / 7, y = (cell / 7 + 0.5f) * card.getHeight() / 6;
        // Only an up event is sent at that point, and it is recycled after dispatch.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
        card.dispatchTouchEvent(up);
        up.recycle();
    }

    @Test
    public void siteAndTimeAreChosenForTheOrder() throws Exception {
        OrderDeNewActivity de = details("D24060201");
        click(de, R.id.lay_shigong_address);
        // The started intent is built into a controller here so that the test can pause, stop and
        // destroy the screen itself once it is done.
        ActivityController<ConstructionSiteSearchActivity> screen = Robolectric.buildActivity(ConstructionSiteSearchActivity.class, waitForNext(de)).setup();
        ConstructionSiteSearchActivity site = screen.get();
        // The test plays the device's location and the map vendor's nearby search, which can't be reached here.
        AMapLocation here = new AMapLocation("gps");
        here.setErrorCode(0);
        here.setCity("北京");
        here.setLatitude(39.92);
        here.setLongitude(116.44);
        site.onLocationChanged(here);
        assertEquals("北京", text(site, R.id.tv_address));
        PoiItem poi = new PoiItem("p1", new LatLonPoint(39.9222, 116.4433), "示例广场", "示例大道1号");
        poi.setAdCode("110105");
        poi.setBusinessArea("朝阳");
        // The paged result is built with the screen's own private query, read by reflection, and
        // one item; 1000 is AMap's success code.
        site.onPoiSearched(PoiResult.createPagedResult(ReflectionHelpers.getField(site, "query"), null, null, null, 50, 1,
                new ArrayList<>(asList(poi))), 1000);
        row(site.findViewById(R.id.message_recl), 0).performClick();
        assertEquals("已选施工地址：示例广场", text(site, R.id.tv_address_xuan));
        click(site, R.id.tv_cer);
        waitForReplies();
        // The shown address joins the item's business area and its snippet; the server keeps it
        // together with the item's area code and coordinates.
        assertEquals("朝阳示例大道1号", text(de, R.id.tv_address_de));
        JsonObject o = order("D24060201");
        assertEquals(asList("朝阳示例大道1号", "110105", "39.9222", "116.4433"), asList(StandInServer.str(o, "workAddress"),
                StandInServer.str(o, "areaCode"), StandInServer.str(o, "latitude"), StandInServer.str(o, "longitude")));
        waitForToast("http或socket连接失败 - ConnectionException"); // the vendor's own search, unreachable here, fails
        assertTrue(site.isFinishing());
        screen.pause().stop().destroy();

        click(de, R.id.lay_shigong_time);
        ConstructionTimeSelectActivity time = next(de, ConstructionTimeSelectActivity.class);
        click(time, R.id.to_title_right);
        assertEquals("请填写工程天数", ShadowToast.getTextOfLatestToast());
        click(time, R.id.month_next);
        // Next month is computed the same way the screen moved with month_next, and its first day
        // is tapped on child 0 of the calendar pager.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        tapDay(((ViewGroup) time.findViewById(R.id.vp_calendar)).getChildAt(0), month, 1);
        setText(time, R.id.et_days, "3");
        click(time, R.id.to_title_right);
        assertTrue(time.isFinishing());
        // %<tm reuses the same Calendar, so the expected start is next month's first day in
        // yyyy-MM-01 form, followed by a time.
        String day = String.format("%tY-%<tm-01", month);
        waitForReplies();
        assertTrue(StandInServer.str(o, "workStartTime").startsWith(day + " "));
        assertEquals("3", StandInServer.str(o, "workDays"));
        assertEquals(StandInServer.str(o, "workStartTime") + " 3天", text(de, R.id.tv_shigongtime));
    }

    /** The first view under the root that shows the text. */
    static View find(View root, String text) {
        // Depth-first in child order with the root checked first; returns null when no TextView's
        // text equals the given one.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void signInsOfADayAndAWorkerOnTheMap() throws Exception {
        OrderDeNewActivity de = details("D24052001");
        click(de, R.id.lay_genzhong);
        waitForReplies();
        RecyclerView days = de.findViewById(R.id.recycle1);
        // The first day row shows one of three sign-ins. The second day is found by its count
        // text, and its parent opens that day's sign-in list.
        assertEquals(asList("2024", "5月", "21", "18:30", "上传施工照片", "应签到3人   实际签到1人"), texts(row(days, 0)).subList(0, 6));
        View signIns = find(row(days, 1), "应签到3人   实际签到2人");
        ((View) signIns.getParent()).performClick();
        RecyclerView rows = (RecyclerView) waitForView(R.id.rv_sing_list);
        assertEquals("5月20", text(rows.getRootView(), R.id.tv_date_title));
        // A signed row gives name, time and 签到; an absent worker's row gives only the name and
        // 未签到.
        assertEquals(asList("李师傅", "08:52", "签到"), texts(row(rows, 0)));
        assertEquals(asList("赵师傅", "未签到"), texts(row(rows, 2)));
        row(rows, 0).findViewById(R.id.iv_dingwei).performClick();
        MapFindPersonActivity map = next(de, MapFindPersonActivity.class);
        assertEquals("20001", map.getIntent().getStringExtra("workAreaId")); // the tapped worker's map, not the last row's
        assertEquals(asList("水电安装", "李师傅", "北京市朝阳区示例街2号"), asList(text(map, R.id.tv_type), text(map, R.id.tv_name), text(map, R.id.tv_address)));
        click(map, R.id.iv_phone);
        waitForReplies();
        // The phone button ends in a dial intent whose data starts with tel:.
        assertEquals("tel:", shadowOf(map).getNextStartedActivity().getDataString().substring(0, 4));
    }

    @Test
    public void workersOfTheOrderAreCalledAndRemoved() throws Exception {
        OrderDeNewActivity de = details("D24052001");
        // Row 0 of the workers list is the public liability entry, so the workers start at row 1.
        RecyclerView workers = workersTab(de).findViewById(R.id.recyclerView);
        assertEquals("公众责任保障", text(row(workers, 0), R.id.tv_ggx_name));
        assertEquals(asList("李师傅", "王师傅", "赵师傅", "钱师傅"), asList(text(row(workers, 1), R.id.tv_name), text(row(workers, 2), R.id.tv_name),
                text(row(workers, 3), R.id.tv_name), text(row(workers, 4), R.id.tv_name)));
        assertEquals("生效日期:2024-05-20 08:00 5天", text(row(workers, 1), R.id.tv_insurance_date));
        assertEquals(View.VISIBLE, row(workers, 4).findViewById(R.id.tv_shenqing_status).getVisibility());
        // Deleting row 3 after the confirm leaves the server's workers as 20001 and 20002, and the
        // next row moves up into position 3.
        row(workers, 3).findViewById(R.id.tv_delete).performClick();
        waitForView(R.id.tv_tuichuqueding).performClick();
        waitForToast("删除成功");
        assertEquals("[\"20001\",\"20002\"]", order("D24052001").get("workers").toString());
        assertEquals("钱师傅", text(row(workers, 3), R.id.tv_name));
        // Calling also goes through the confirm dialog before the dial intent with the worker's
        // number starts.
        row(workers, 1).findViewById(R.id.iv_phone).performClick();
        waitForView(R.id.tv_tuichuqueding).performClick();
        assertEquals("tel:13900000001", shadowOf(de).getNextStartedActivity().getDataString());
    }

    /** Picks next month's first day and the day count in the date screen, which hands its result back to the screen. */
    static void chooseDates(Activity from, String days) throws Exception {
        // Robolectric records an activity started for a result but does not run it. The recorded
        // intent is started here, the date is picked, and the screen's result code and intent are
        // handed back to from through receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity time = start(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent);
        waitForReplies();
        click(time, R.id.month_next);
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        tapDay(((ViewGroup) time.findViewById(R.id.vp_calendar)).getChildAt(0), month, 1);
        setText(time, R.id.et_days, days);
        click(time, R.id.to_title_right);
        shadowOf(from).receiveResult(started.intent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
    }

    @Test
    public void insuranceOfAWorkerIsShownAndRenewed() throws Exception {
        OrderDeNewActivity de = details("D24052001");
        row(workersTab(de).findViewById(R.id.recyclerView), 1).findViewById(R.id.lay_baoxian).performClick();
        InsuranceDetailsActivity ins = next(de, InsuranceDetailsActivity.class);
        waitForReplies();
        assertEquals(asList("人身意外保障", "2024-05-20 08:00~2024-05-25 08:00", "李师傅", "110101198601010031", "30万元", "已过期", "续保"),
                asList(text(ins, R.id.to_title), text(ins, R.id.tv_insurance_time), text(ins, R.id.tv_recognizee_name_value),
                        text(ins, R.id.tv_recognizee_idcard_value), text(ins, R.id.tv_insurance_amount_value), text(ins, R.id.tv_insurance_status),
                        text(ins, R.id.tv_do)));
        click(ins, R.id.tv_lay_insurance_date);
        MoreInsuranceDateActivity dates = next(ins, MoreInsuranceDateActivity.class);
        waitForReplies();
        assertEquals(asList("2024-05-20 08:00~2024-05-25 08:00", "基础保障", "已过期"), texts(row(dates.findViewById(R.id.rv_date_list), 0)));

        click(ins, R.id.tv_do);
        waitForReplies();
        // The renewal dialog is a ViewPager: child 1 chooses the dates and child 0 shows the price
        // and pays.
        View choice = ((ViewPager) ins.findViewById(R.id.dialog_viewPager)).getChildAt(1);
        choice.findViewById(R.id.date_layout).performClick();
        chooseDates(ins, "2");
        choice.findViewById(R.id.tv_submit).performClick();
        waitForReplies();
        View pay = ((ViewPager) ins.findViewById(R.id.dialog_viewPager)).getChildAt(0);
        // One worker for 2 days costs 6, and in workersOfAPlatformOrderAreAssignedWithInsurance 2
        // workers for 3 days cost 18, both 3 per worker-day; the balance falls from 2000.00 to
        // 1994.00.
        assertEquals("6元", text(pay, R.id.tv_insurance_amount_value));
        pay.findViewById(R.id.tv_submit).performClick();
        waitForToast("购买保障成功");
        assertEquals("1994.00", server.account("13800138000").get("balance").getAsString());
    }

    @Test
    public void wagesOfTheWorkersAreBookedAgain() throws Exception {
        OrderDeNewActivity de = details("D24052001");
        MyOrdersTest.click(workersTab(de), R.id.tv_jizhang);
        JiZhangActivity wages = next(de, JiZhangActivity.class);
        waitForReplies();
        RecyclerView rows = wages.findViewById(R.id.rv_jizhang);
        assertEquals(asList("李师傅", "300.0"), asList(text(row(rows, 0), R.id.tv_name), text(row(rows, 0), R.id.et_jizhang)));
        assertEquals(asList("王师傅", ""), asList(text(row(rows, 1), R.id.tv_name), text(row(rows, 1), R.id.et_jizhang)));
        // Setting 20001 to 1 on the server while the screen is open shows that the submit replaces
        // the stored tally with the screen's values; the empty entry of row 1 is not sent.
        order("D24052001").getAsJsonObject("tally").addProperty("20001", "1");
        click(wages, R.id.to_title_right);
        waitForToast("提交记账成功");
        assertTrue(wages.isFinishing());
        assertEquals("{\"20001\":\"300.0\",\"20003\":\"450.0\"}", order("D24052001").get("tally").toString());
    }

    @Test
    public void chatOfTheOrderOpensItsGroup() throws Exception {
        OrderDeNewActivity de = details("D24052001");
        click(de, R.id.lay_tianqi);
        Intent chat = waitForNext(de);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The group id is the order number without its leading D, and the target id is the
        // account's phone with a c prefix.
        assertEquals(asList("24052001", "c13800138000", "D24052001"),
                asList(chat.getStringExtra("groupId"), chat.getStringExtra("targetId"), chat.getStringExtra("orderId")));
        assertTrue(ShadowToast.showedToast("登陆成功"));
    }

    /** Picks the contact's role (by its place in the list) in the roles dialog of the text view. */
    static void role(Activity screen, int id, int index) throws Exception {
        // Opens the roles grid from the field, clicks the chosen item's top layout and confirms
        // the dialog.
        click(screen, id);
        GridView roles = (GridView) waitForView(R.id.gridView);
        roles.getAdapter().getView(index, null, roles).findViewById(R.id.lay_top).performClick();
        roles.getRootView().findViewById(R.id.tv_tuichuqueding).performClick();
    }

    @Test
    public void contactPhonesOfTheOrder() throws Exception {
        // The contacts of a new order, as the order form starts that screen.
        ContectMobileActivity form = start(ContectMobileActivity.class, intent(ContectMobileActivity.class).putExtra("str", "[]"));
        waitForReplies();
        setText(form, R.id.et_name1, "周老板");
        // A ten-digit phone is refused. With eleven digits the form finishes and keeps the contact
        // in preferences, where index 2 is the role 工程负责人.
        setText(form, R.id.et_phone1, "1370000000");
        role(form, R.id.tv_zhiwei1, 2);
        click(form, R.id.to_title_right);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        setText(form, R.id.et_phone1, "13700000002");
        click(form, R.id.to_title_right);
        assertTrue(form.isFinishing());
        assertEquals("1", pref("isRenshu"));
        assertEquals("工程负责人", SharedPrefUtil.getString(form, "zhiwei1", ""));

        OrderDeNewActivity de = details("D24060201");
        click(de, R.id.lay_lianxiren);
        ContectMobileToActivity contacts = next(de, ContectMobileToActivity.class);
        waitForReplies();
        setText(contacts, R.id.et_name1, "陈店长");
        setText(contacts, R.id.et_phone1, "13700000001");
        role(contacts, R.id.tv_zhiwei1, 0);
        click(contacts, R.id.to_title_right);
        // Saving is refused until the second contact's fields are filled as well; the ten-digit
        // phone starting with 2 is refused after that.
        assertEquals("请先完善现有的联系人信息", ShadowToast.getTextOfLatestToast());
        setText(contacts, R.id.et_name2, "刘经理");
        setText(contacts, R.id.et_phone2, "2370000000");
        role(contacts, R.id.tv_zhiwei2, 1);
        assertEquals("区域经理", text(contacts, R.id.tv_zhiwei2));
        click(contacts, R.id.to_title_right);
        assertEquals("请输入正确的联系人手机号", ShadowToast.getTextOfLatestToast());
        setText(contacts, R.id.et_phone2, "13700000005");
        click(contacts, R.id.to_title_right);
        assertTrue(contacts.isFinishing());
        waitForReplies();
        // The saved principals are numbered 1 and 2 in entry order, and each role is stored by its
        // name.
        assertEquals("[{\"linkManId\":\"1\",\"linkManName\":\"陈店长\",\"linkManTel\":\"13700000001\",\"linkManRole\":\"店长\"},"
                + "{\"linkManId\":\"2\",\"linkManName\":\"刘经理\",\"linkManTel\":\"13700000005\",\"linkManRole\":\"区域经理\"}]",
                order("D24060201").get("principals").toString());
        ViewGroup rows = de.findViewById(R.id.lay_lianxi);
        // Child 1 of the contacts layout is the second contact; its private call button starts a
        // tel: intent once the request is answered.
        assertEquals(asList("刘经理", "区域经理", "隐私拨打"), texts(rows.getChildAt(1)));
        rows.getChildAt(1).findViewById(R.id.lay_phone).performClick();
        waitForReplies();
        assertTrue(shadowOf(de).getNextStartedActivity().getDataString().startsWith("tel:"));
    }

    /** Taps the item of the action sheet that shows the text. */
    static void sheet(String item) throws Exception {
        // Finds the first AdapterView in the window that shows the item and clicks that item
        // through MyOrdersTest.choose.
        MyOrdersTest.choose((AdapterView<?>) find(waitForWindow(item), AdapterView.class), item);
    }

    /**
     * Depth-first search for the first view of the type, the root included; returns null when none
     * matches.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    /** The workers tab of the order's details, where workers are added. */
    static View workersTab(OrderDeNewActivity de) throws Exception {
        // Switches to the workers tab and returns the view of its De4Fragment; the test fails when
        // none is attached.
        click(de, R.id.lay_shifu);
        waitForReplies();
        for (Fragment f : de.getSupportFragmentManager().getFragments()) if (f instanceof De4Fragment) return f.getView();
        throw new AssertionError("no workers tab");
    }

    @Test
    public void ownWorkersAreAssigned() throws Exception {
        OrderDeNewActivity de = details("D24060201");
        View tab = workersTab(de);
        MyOrdersTest.click(tab, R.id.tv_add_worker);
        sheet("我的师傅");
        AssignmentActivity assign = next(de, AssignmentActivity.class);
        waitForReplies();
        // The order can take two workers and has none yet; submitting with nobody chosen is
        // refused.
        assertEquals(asList("可指派2人", "已安排0人"), asList(text(assign, R.id.tv_renyuan), text(assign, R.id.tv_shenqing)));
        click(assign, R.id.tv_goutong);
        assertEquals("请先选择师傅", ShadowToast.getTextOfLatestToast());
        // Page 0 of the worker pager is a grid; its item 1 is built by the adapter, and its check
        // box is ticked to choose that worker.
        GridView page = (GridView) ((ViewPager) assign.findViewById(R.id.myviewpager)).getChildAt(0);
        View wang = page.getAdapter().getView(1, null, page);
        assertEquals("王师傅", text(wang, R.id.tv_name));
        wang.findViewById(R.id.iv_xuan).performClick();
        assertEquals("共选1人", text(assign, R.id.tv_xuan_num));
        click(assign, R.id.tv_goutong);
        waitForToast("指派员工成功");
        assertTrue(assign.isFinishing());
        waitForReplies();
        // The chosen worker is stored as the order's only worker and appears as the first worker
        // row, below the insurance entry.
        assertEquals("[\"20002\"]", order("D24060201").get("workers").toString());
        assertEquals("王师傅", text(row(tab.findViewById(R.id.recyclerView), 1), R.id.tv_name));
    }

    @Test
    public void outsideWorkerIsFoundReviewedAndInvited() throws Exception {
        OrderDeNewActivity de = details("D24060201");
        MyOrdersTest.click(workersTab(de), R.id.tv_add_worker);
        sheet("外聘师傅");
        ExternalMasterActivity outside = next(de, ExternalMasterActivity.class);
        waitForReplies();
        RecyclerView rows = outside.findViewById(R.id.master_recl);
        // Only one outside worker is listed, with name, age and years of work as the first three
        // texts.
        assertEquals(asList("赵师傅", "45岁", "从业：10年"), texts(row(rows, 0)).subList(0, 3));
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).performClick();
        MasterDeActivity master = next(outside, MasterDeActivity.class);
        waitForReplies();
        assertEquals(asList("赵师傅", "45岁", "身份认证：已认证", "从业年限：10年", "[北京]东城区、西城区、朝阳区"),
                asList(text(master, R.id.tv_name), text(master, R.id.tv_age), text(master, R.id.tv_shengfen_renzheng),
                        text(master, R.id.tv_nianxian), text(master, R.id.tv_fanwei)));
        assertEquals("手艺好，很准时", text(master, R.id.tv_de_content));
        click(master, R.id.lay_pingjia);
        MasterEvaluationListActivity reviews = next(master, MasterEvaluationListActivity.class);
        waitForReplies();
        assertTrue(texts(row(reviews.findViewById(R.id.eva_recl), 0)).contains("手艺好，很准时"));
        // Inviting from the worker's page adds 20003 to the order's waiting workers, reopens the
        // details and finishes the worker's page.
        click(master, R.id.tv_bottom_right);
        waitForToast("操作成功");
        OrderDeNewActivity opened = next(master, OrderDeNewActivity.class);
        assertEquals(de.getResources().getColor(R.color.White), ((TextView) opened.findViewById(R.id.tv_shifu)).getCurrentTextColor()); // on 师傅
        assertTrue(master.isFinishing());
        assertEquals("[\"20003\"]", order("D24060201").get("waitWorkers").toString());
    }

    @Test
    public void workersOfAPlatformOrderAreAssignedWithInsurance() throws Exception {
        // Freeing 20001 and 20002 from this order and from D24052501 lets both be chosen on the
        // assignment page.
        order("D24052001").getAsJsonArray("workers").remove(new JsonPrimitive("20001"));
        order("D24052001").getAsJsonArray("workers").remove(new JsonPrimitive("20002"));
        order("D24052501").getAsJsonArray("workers").remove(new JsonPrimitive("20001"));
        // Insurance records added after this count are the ones bought together with the
        // assignment.
        int before = server.list("insurances").size();
        OrderDeNewActivity de = details("D24052001");
        MyOrdersTest.click(workersTab(de), R.id.tv_add_worker);
        sheet("我的师傅");
        AssignmentActivity assign = next(de, AssignmentActivity.class);
        waitForReplies();
        GridView page = (GridView) ((ViewPager) assign.findViewById(R.id.myviewpager)).getChildAt(0);
        page.getAdapter().getView(0, null, page).findViewById(R.id.iv_xuan).performClick();
        page.getAdapter().getView(1, null, page).findViewById(R.id.iv_xuan).performClick();
        click(assign, R.id.tv_goutong);
        waitForReplies();
        View choice = ((ViewPager) assign.findViewById(R.id.dialog_viewPager)).getChildAt(1);
        assertEquals("被保障人数:2人", text(choice, R.id.tv_title));
        choice.findViewById(R.id.tv_submit).performClick();
        assertEquals("尚未选择保障时间", ShadowToast.getTextOfLatestToast());
        choice.findViewById(R.id.date_layout).performClick();
        chooseDates(assign, "3");
        choice.findViewById(R.id.tv_submit).performClick();
        waitForReplies();
        View pay = ((ViewPager) assign.findViewById(R.id.dialog_viewPager)).getChildAt(0);
        // 2 workers for 3 days cost 18.0, so the balance drops from 2000.00 to 1982.00.
        assertEquals("18.0元", text(pay, R.id.tv_insurance_amount_value));
        pay.findViewById(R.id.tv_submit).performClick();
        waitForToast("指派员工成功");
        // The new workers are appended after 20003, who was already on the order.
        assertEquals("[\"20003\",\"20001\",\"20002\"]", order("D24052001").get("workers").toString());
        List<String> insured = new ArrayList<>();
        for (int i = before; i < server.list("insurances").size(); i++) {
            insured.add(StandInServer.str(server.list("insurances").get(i).getAsJsonObject(), "workerId"));
        }
        // Sorting makes the check independent of the order in which the insurances were stored.
        insured.sort(null);
        assertEquals(asList("20001", "20002"), insured);
        assertEquals("1982.00", server.account("13800138000").get("balance").getAsString());
    }

    @Test
    public void finishedWorkIsSentBackThenAccepted() throws Exception {
        OrderDeNewActivity de = details("D24052501");
        assertEquals("待内部验收", text(de, R.id.to_title));
        // Rejecting needs a reason. Once it is sent, the accept/reject bar hides and the order
        // gets flag 2; the test then sets 3 itself, and agreeing leaves 4.
        assertEquals(View.VISIBLE, de.findViewById(R.id.layout_dys_bottom).getVisibility());
        click(de, R.id.tv_you_wen_ti);
        View dialog = waitForView(R.id.ed_reason).getRootView();
        dialog.findViewById(R.id.tv_psw_ok_bank).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.ed_reason)).setText("踢脚线未装");
        dialog.findViewById(R.id.tv_psw_ok_bank).performClick();
        waitForToast("操作成功");
        assertEquals(View.GONE, de.findViewById(R.id.layout_dys_bottom).getVisibility());
        assertEquals("2", StandInServer.str(order("D24052501"), "orderStatusFlag"));
        order("D24052501").addProperty("orderStatusFlag", "3");
        click(de, R.id.tv_yanshou_agree);
        waitForReplies();
        assertEquals("4", StandInServer.str(order("D24052501"), "orderStatusFlag"));
    }

    @Test
    public void wagesOfTenMillionAreShownAndBookedInPlainDigits() throws Exception {
        // 12000000.00 on the server has to be shown and sent back as 12000000, without decimals or
        // exponent notation.
        order("D24052001").getAsJsonObject("tally").addProperty("20001", "12000000.00");
        OrderDeNewActivity de = details("D24052001");
        MyOrdersTest.click(workersTab(de), R.id.tv_jizhang);
        JiZhangActivity wages = next(de, JiZhangActivity.class);
        waitForReplies();
        RecyclerView rows = wages.findViewById(R.id.rv_jizhang);
        assertEquals(asList("李师傅", "12000000"), asList(text(row(rows, 0), R.id.tv_name), text(row(rows, 0), R.id.et_jizhang)));
        click(wages, R.id.to_title_right);
        waitForToast("提交记账成功");
        assertEquals("12000000", order("D24052001").getAsJsonObject("tally").get("20001").getAsString());
    }

    @Test
    public void insuranceButtonBeforeItsDetailsLoadedDoesNotCrash() throws Exception {
        OrderDeNewActivity de = details("D24052001");
        RecyclerView workers = workersTab(de).findViewById(R.id.recyclerView);
        server.list("insurances").remove(0); // the details request then fails
        row(workers, 1).findViewById(R.id.lay_baoxian).performClick();
        InsuranceDetailsActivity ins = next(de, InsuranceDetailsActivity.class);
        waitForReplies();
        // The renewal button is tapped with no details loaded, and the screen has to stay open.
        click(ins, R.id.tv_do);
        waitForReplies();
        assertTrue(!ins.isFinishing());
    }

    @Test
    public void evaluationOpenedAgainShowsEachTagOnce() throws Exception {
        // A fourth worker is added to the finished order. The evaluation dialog is opened, closed
        // and opened again, and its tag grid must keep 4 tags rather than adding them a second
        // time.
        order("D24041001").getAsJsonArray("workers").add("20004");
        OrderDeNewActivity de = open("13800138000", OrderDeNewActivity.class, "orderId", "D24041001");
        waitForReplies();
        waitFor(() -> de.findViewById(R.id.layout_pingjia).isShown()); // the bar of the finished order, once its workers have come
        click(de, R.id.layout_pingjia);
        assertEquals(4, ((GridView) waitForView(R.id.gv_tab)).getAdapter().getCount());
        tap(waitForView(R.id.iv_delete).getRootView(), R.id.iv_delete);
        click(de, R.id.layout_pingjia);
        assertEquals(4, ((GridView) waitForView(R.id.gv_tab)).getAdapter().getCount());
    }

    /** An order without the by-order flag shows its income. */
    @Test
    public void detailsWithoutByOrderFlagShowIncome() throws Exception {
        order("D24060201").remove("isByOrder");
        OrderDeNewActivity de = details("D24060201");
        // The income line has to match the one shown with the flag present in
        // detailsShowOrderAndEditRemarksAndHeight.
        assertEquals("本单记账收入:2000.00元", text(de, R.id.tv_jizhang));
    }

    /** The height picked for one order is not sent for another whose picker is closed with nothing picked. */
    @Test
    public void heightPickedForOneOrderIsNotSentForAnother() throws Exception {
        // The copy is made before any edit, so the second order keeps workHeight 1. Picking row 2
        // on the first order stores 3 there, and confirming the second picker with nothing picked
        // must not send that 3.
        JsonObject other = order("D24060201").deepCopy();
        other.addProperty("orderId", "D24060202");
        server.list("orders").add(other);
        OrderDeNewActivity de = details("D24060201");
        click(de, R.id.lay_shigong_huanjing);
        RecyclerView heights = (RecyclerView) waitForView(R.id.recyclerView);
        row(heights, 2).performClick();
        heights.getRootView().findViewById(R.id.tv_wan).performClick();
        waitForReplies();
        de = details("D24060202");
        click(de, R.id.lay_shigong_huanjing);
        waitForView(R.id.tv_wan).performClick();
        waitForReplies();
        assertEquals("1", StandInServer.str(order("D24060202"), "workHeight"));
    }

    /** Reopening the roles dialog and confirming keeps the role that it shows checked. */
    @Test
    public void contactRoleKeptWhenRolesDialogConfirmedAgain() throws Exception {
        // Index 2 is picked, and then the dialog is reopened and confirmed untouched; the field
        // and the stored role id, 3 for index 2, have to stay.
        ContectMobileActivity form = start(ContectMobileActivity.class, intent(ContectMobileActivity.class).putExtra("str", "[]"));
        waitForReplies();
        setText(form, R.id.et_name1, "周老板");
        setText(form, R.id.et_phone1, "13700000002");
        role(form, R.id.tv_zhiwei1, 2);
        click(form, R.id.tv_zhiwei1);
        waitForView(R.id.gridView).getRootView().findViewById(R.id.tv_tuichuqueding).performClick();
        assertEquals("工程负责人", text(form, R.id.tv_zhiwei1));
        click(form, R.id.to_title_right);
        assertEquals("3", SharedPrefUtil.getString(form, "zheweiid1", ""));
    }

    /**
     * Reads the text of the TextView with the id under the given view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
