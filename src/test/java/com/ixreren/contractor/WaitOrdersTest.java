/*
 * Robolectric tests of the waiting-orders tab and the screens it leads to: the three state pages,
 * area filtering, an order's details, accepting, declining, quoting and withdrawing, nearby orders
 * on a map, and inviting workers. Tests add orders through copy, which clones a sample under a new
 * id into the server's orders list and records it in the static added list. removeOrders deletes
 * those clones and resets the static area code after each test, so row positions counted in one
 * test don't shift in the next. The helpers list, row and orders find a page's RecyclerView
 * through the fragment tree, bring rows into layout and read their order numbers; details chains
 * them to open one row. Server records (owner, quotes, repeals, telx bindings) are read back to
 * check what each action sent.
 */
package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.BaoJiaDetailsActivity;
import com.ixreren.contractor.activity.BaoXiuContentDetailActivity;
import com.ixreren.contractor.activity.DaoHangActivity;
import com.ixreren.contractor.activity.InviteMasterActivity;
import com.ixreren.contractor.activity.NearByOrderActivity;
import com.ixreren.contractor.waitOrder.ProvinceListM;
import com.ixreren.contractor.waitOrder.WaitOrderBaoJiaActivity;
import com.ixreren.contractor.waitOrder.WaitOrderDetailsActivity;
import com.ixreren.contractor.waitOrder.WaitOrderFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The waiting-orders tab, an order's details, quotes, nearby orders and inviting workers. */
public class WaitOrdersTest extends ServerTest {
    /**
     * Static because copy and the helpers are static; it lives across tests and relies on
     * removeOrders clearing it after each one.
     */
    private static final List<JsonObject> added = new ArrayList<>();

    /** Adds a copy of a sample order under a new id; the copy is removed after the test. */
    private static JsonObject copy(String of, String id) {
        // deepCopy leaves the sample order untouched, so other tests still find it with its own id
        // and fields.
        JsonObject o = StandInServer.find(server.list("orders"), "orderId", of).deepCopy();
        o.addProperty("orderId", id);
        server.list("orders").add(o);
        // Recorded so removeOrders can take the clone out again even after the app has changed its
        // fields such as owner or quotes.
        added.add(o);
        return o;
    }

    @After
    public void removeOrders() {
        // JsonArray.remove drops the first element equal to the clone; the clones' distinct ids
        // keep that from hitting a sample order.
        for (JsonObject o : added) server.list("orders").remove(o);
        added.clear();
        // areaCode is static, so an area picked in one test would otherwise still narrow the lists
        // of the next; it goes back to "000000".
        WaitOrderFragment.areaCode = "000000";
    }

    private static MainActivity main() throws Exception {
        // Signing in the stored phone first makes launch() lead to MainActivity, which is then
        // started directly.
        signedIn("13800138000");
        return start(MainActivity.class, launch());
    }

    /** The list of the waiting-orders tab's page: 0 open, 1 quoted, 2 waiting to be accepted. */
    static RecyclerView list(MainActivity main, int page) {
        // Walks the activity's fragments for WaitOrderFragment, then its child pages, matching the
        // "type" argument to the page number and skipping pages not yet given a view.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof WaitOrderFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f.getArguments().getInt("type") == page && f.getView() != null) return f.getView().findViewById(R.id.rv_waitOrder);
            }
        }
        // Reached when the page has no view yet, for example before its state tab has been
        // clicked.
        throw new AssertionError("no page " + page);
    }

    /** The order numbers that the list's rows show, once it has loaded. */
    static List<String> orders(RecyclerView list) throws Exception {
        // Waiting for the replies first makes the item count reflect the loaded data rather than
        // an empty adapter.
        waitForReplies();
        List<String> out = new ArrayList<>();
        // The last item is the footer, so it is left out: 11 items give 10 order numbers, and a
        // list holding only the footer gives an empty result.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) out.add(text(row(list, i), R.id.tv_waitOrder_orderId));
        return out;
    }

    static View row(RecyclerView list, int i) throws Exception {
        // RecyclerView creates holders only for rows it lays out, so the row is scrolled into view
        // and then polled for until its holder exists.
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        // Casts the found view to TextView, so an id naming any other view type throws
        // ClassCastException.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its start and pulls it down (dy > 0, to refresh), or to its end and pulls it up (dy < 0, to load more). */
    static void pull(RecyclerView list, int dy) {
        // 100000 pixels overshoots any list here, so the scroll always reaches the start (for dy >
        // 0) or the end (for dy < 0) before the pull.
        list.scrollBy(0, dy > 0 ? -100000 : 100000);
        // Passes the pull to the list's parent view, which handles the refresh or load-more
        // gesture.
        pull((View) list.getParent(), dy);
        // Idling the main looper runs the callbacks the pull posted before the caller waits for
        // replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the details of the order in that row of that page of the waiting-orders tab. */
    private static WaitOrderDetailsActivity details(int page, int row) throws Exception {
        MainActivity main = main();
        // Page 0 is shown by default; pages 1 and 2 need their state tab clicked first so list()
        // can find their views.
        if (page > 0) click(main, page == 1 ? R.id.layout_waitOrder_ybj : R.id.layout_waitOrder_djd);
        RecyclerView list = list(main, page);
        // Waits for the page to load, so the row index counts the server's orders and not an empty
        // adapter.
        orders(list);
        row(list, row).performClick();
        WaitOrderDetailsActivity details = next(main, WaitOrderDetailsActivity.class);
        // Lets the details screen's own requests finish before the caller reads its views.
        waitForReplies();
        return details;
    }

    private static JsonObject quote(JsonObject order) {
        // Reads the first entry of the order's quotes array; an order without quotes throws here.
        return order.getAsJsonArray("quotes").get(0).getAsJsonObject();
    }

    @Test
    public void tabListsOrdersByStateWithCountsAndAcceptsOrder() throws Exception {
        // Nine copies T100 to T108 follow D24060101 and D24060105 on the open page, giving 11
        // orders: the first page holds ten (up to T107), so T108 appears only after loading more,
        // at index 10.
        for (int i = 0; i < 9; i++) copy("D24060105", "T10" + i);
        // The extra free order raises the waiting-to-be-accepted count to three (D24060103,
        // D24060104, T201).
        JsonObject free = copy("D24060104", "T201");
        MainActivity main = main();
        waitFor(() -> "3".equals(text(main, R.id.tv_waitOrder_djd_num)));
        assertEquals("1", text(main, R.id.tv_waitOrder_ybj_num));
        RecyclerView open = list(main, 0);
        List<String> first = orders(open);
        assertEquals(asList("订单号:D24060101", "订单号:D24060105", "订单号:T100"), first.subList(0, 3));
        assertEquals(10, first.size());
        pull(open, -200);
        assertEquals("订单号:T108", orders(open).get(10));
        // Pulling down reloads from the first page, so the count drops back from 11 to 10.
        pull(open, 200);
        assertEquals(10, orders(open).size());
        click(main, R.id.layout_waitOrder_ybj);
        assertEquals(asList("订单号:D24060102"), orders(list(main, 1)));
        click(main, R.id.layout_waitOrder_djd);
        RecyclerView djd = list(main, 2);
        assertEquals(asList("订单号:D24060103", "订单号:D24060104", "订单号:T201"), orders(djd));
        // Row 2 is the copy T201, which carries its sample's 600.00 amount.
        assertEquals("本单:600.00元", text(row(djd, 2), R.id.tv_waitOrder_amount));
        row(djd, 2).findViewById(R.id.tv_waitOrder_jd).performClick();
        waitForToast("接单成功");
        // Accepting moves the main pager to item 1, and the server records the signed-in phone as
        // owner of the copy.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("13800138000", StandInServer.str(free, "owner"));
    }

    @Test
    public void areaChoiceNarrowsOpenOrders() throws Exception {
        MainActivity main = main();
        RecyclerView open = list(main, 0);
        orders(open);
        click(main, R.id.layout_waitOrder_select);
        View popup = waitForWindow("八方省");
        ListView provinces = popup.findViewById(R.id.lv_province);
        // Position 3 of the province list holds the area that leaves only D24060105 among the open
        // orders.
        provinces.performItemClick(null, 3, 3);
        assertEquals("八方省", text(main, R.id.tv_select));
        assertEquals(asList("订单号:D24060105"), orders(open));
        ListView cities = popup.findViewById(R.id.lv_city);
        assertEquals("八方市", ((ProvinceListM.AreaBean) cities.getAdapter().getItem(2)).getAreaName());
        cities.performItemClick(null, 2, 2);
        // The district list is filled by a reply that follows the city pick, so it is awaited
        // before being read.
        waitForReplies();
        ListView districts = popup.findViewById(R.id.lv_qu);
        assertEquals("西区", ((ProvinceListM.AreaBean) districts.getAdapter().getItem(2)).getAreaName());
        districts.performItemClick(null, 2, 2);
        assertEquals(asList(), orders(open));
        // lay_empty sits beside the list's refresh layout, hence the climb to the grandparent to
        // find it.
        assertEquals(View.VISIBLE, ((View) open.getParent().getParent()).findViewById(R.id.lay_empty).getVisibility());
    }

    @Test
    public void detailsShowOrderAndRepairContent() throws Exception {
        // Row 0 of the open page is the sample D24060101.
        WaitOrderDetailsActivity details = details(0, 0);
        waitFor(() -> text(details, R.id.tv_waitOrder_orderId).equals("订单号:D24060101"));
        assertEquals("店铺名称:示例便利店(朝阳店)", text(details, R.id.tv_waitOrder_store_name));
        assertEquals("品牌名称:示例便利", text(details, R.id.tv_brandName));
        assertEquals("门头灯箱不亮，需检修线路", text(details, R.id.tv_waitOrder_content));
        assertEquals("注意:营业时间内施工需避开高峰", text(details, R.id.tv_waitOrder_people_num));
        waitFor(() -> text(details, R.id.tv_dqd_bottom).equals("立即抢单"));
        ViewGroup groups = details.findViewById(R.id.layout_baoxiu_content);
        // The last group in layout_baoxiu_content is the one with the repair options and file
        // count checked below.
        View group = groups.getChildAt(groups.getChildCount() - 1);
        assertEquals(asList("设备类型:灯箱", "安装方式:壁挂", "报修现象:不亮", "施工要求:当天修复", "2张"), texts(group));
        group.performClick();
        BaoXiuContentDetailActivity repair = next(details, BaoXiuContentDetailActivity.class);
        waitFor(() -> text(repair, R.id.tv_desc).equals("当天修复"));
        assertEquals("设备类型:灯箱\n安装方式:壁挂\n报修现象:不亮\n施工要求:当天修复", text(repair, R.id.tv_options));
        // Two files listed, matching the count the group showed on the details screen.
        assertEquals(2, ((RecyclerView) repair.findViewById(R.id.rv_files_list)).getAdapter().getItemCount());
    }

    @Test
    public void acceptingOrderWithDepositShowsPaymentThatFails() throws Exception {
        // Row 0 of page 2 is D24060103, the order that asks for a deposit before it can be
        // accepted.
        WaitOrderDetailsActivity details = details(2, 0);
        waitFor(() -> text(details, R.id.tv_jd_amount).equals("本单报价:1500.00元"));
        click(details, R.id.layout_jieDan);
        ViewPager popup = waitForWindow("押金在订单验收完成后原路退回").findViewById(R.id.dialog_viewPager);
        // The dialog's pages come from the adapter's mListViews: page 0 sums up the deposit, page
        // 1 pays and page 2 lists the payment types.
        List<View> pages = ((WaitOrderDetailsActivity.MyPagerAdapter) popup.getAdapter()).mListViews;
        assertEquals(asList("缴纳押金", "订单总额", "1500.00元", "缴纳押金", "150.00元", "说明"), texts(pages.get(0)).subList(0, 6));
        pages.get(0).findViewById(R.id.tv_pay_bottom).performClick();
        pages.get(1).findViewById(R.id.layout_pay_type).performClick();
        // Picking a type on page 2 writes its name back to page 1, which is then used to pay.
        pages.get(2).findViewById(R.id.layout_pay_zfb).performClick();
        assertEquals("支付宝", text(pages.get(1), R.id.tv_pay_name));
        pages.get(1).findViewById(R.id.tv_pay_bottom).performClick();
        waitForToast("支付失败");
        // The failed payment leaves the order without an owner.
        assertEquals("", StandInServer.str(StandInServer.find(server.list("orders"), "orderId", "D24060103"), "owner"));
    }

    @Test
    public void acceptingFreeOrderFromDetailsOpensMyOrders() throws Exception {
        // With T201 removed after the earlier test, page 2 lists D24060103, D24060104 and this
        // copy T202, making it row 2.
        JsonObject o = copy("D24060104", "T202");
        WaitOrderDetailsActivity details = details(2, 2);
        waitFor(() -> text(details, R.id.tv_jd_amount).equals("本单报价:600.00元"));
        click(details, R.id.layout_jieDan);
        // Accepting a free order starts MainActivity on pager item 1 and records the signed-in
        // phone as its owner.
        MainActivity main = next(details, MainActivity.class);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("13800138000", StandInServer.str(o, "owner"));
    }

    @Test
    public void decliningOrderCallsCustomerThroughPrivateNumber() throws Exception {
        // The call is placed only with CALL_PHONE granted.
        allow(Manifest.permission.CALL_PHONE);
        // Row 1 of page 2 is D24060104, the order the private number is bound to.
        WaitOrderDetailsActivity details = details(2, 1);
        waitFor(() -> text(details, R.id.tv_jd_amount).equals("本单报价:600.00元"));
        click(details, R.id.layout_call_kefu);
        View popup = waitForWindow("拒绝接单前请先与客户沟通，可通过隐私号码联系客户。");
        popup.findViewById(R.id.tv_clear).performClick();
        Intent dial = waitForNext(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is looked up among the server's telx bindings, which hold the
        // customer's number and the order.
        JsonObject bind = StandInServer.find(server.list("telx"), "telX", dial.getData().getSchemeSpecificPart());
        assertEquals("4000000000", StandInServer.str(bind, "callee"));
        assertEquals("D24060104", StandInServer.str(bind, "orderId"));
    }

    @Test
    public void quoteIsWithdrawnWithChosenReason() throws Exception {
        // The quoted page then lists D24060102 and this copy, so details(1, 1) opens the copy.
        JsonObject o = copy("D24060102", "T301");
        WaitOrderDetailsActivity details = details(1, 1);
        waitFor(() -> details.findViewById(R.id.layout_ybj_bottom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.layout_ybj_change).getVisibility());
        click(details, R.id.tv_ybj_cancel);
        View dialog = waitForWindow("其他原因");
        dialog.findViewById(R.id.tv_tuichuqueding).performClick();
        // Confirming with no reason chosen or typed only shows this toast and keeps the dialog
        // open.
        assertEquals("尚未选择/填写撤消原因", ShadowToast.getTextOfLatestToast());
        GridView grid = dialog.findViewById(R.id.gridView);
        // Position 3 of the reason grid is picked before the free text is typed into et_qita.
        grid.getAdapter().getView(3, null, grid).findViewById(R.id.lay_top).performClick();
        ((TextView) dialog.findViewById(R.id.et_qita)).setText("客户改期");
        dialog.findViewById(R.id.tv_tuichuqueding).performClick();
        waitFor(details::isFinishing);
        // Withdrawing removes the copy's quote and records the typed text as the reason of its
        // first repeal.
        assertEquals(0, o.getAsJsonArray("quotes").size());
        assertEquals("客户改期", StandInServer.str(o.getAsJsonArray("repeals").get(0).getAsJsonObject(), "reason"));
    }

    @Test
    public void grabbedOrderIsQuotedAndQuoteChanged() throws Exception {
        JsonObject o = copy("D24060101", "T401");
        // The open page lists D24060101, D24060105 and this copy T401, so row 2 opens the copy.
        WaitOrderDetailsActivity details = details(0, 2);
        waitFor(() -> text(details, R.id.tv_dqd_bottom).equals("立即抢单"));
        click(details, R.id.tv_dqd_bottom);
        WaitOrderBaoJiaActivity form = next(details, WaitOrderBaoJiaActivity.class);
        assertEquals("接单后请在订单人员页为师傅购买人身意外保障", text(form, R.id.tv_insurance_gg));
        click(form, R.id.tv_submit_bj);
        // An empty labour price is refused at once with a toast, without a request.
        assertEquals("未设置人工费", ShadowToast.getTextOfLatestToast());
        // A labour price of 15.805 is refused with a toast, while 1000 and 200 pass and are stored
        // unchanged on the copy's quote.
        setText(form, R.id.et_labour_price, "15.805");
        click(form, R.id.tv_submit_bj);
        waitForToast("请输入正确的金额");
        setText(form, R.id.et_labour_price, "1000");
        setText(form, R.id.et_materials_price, "200");
        click(form, R.id.tv_submit_bj);
        waitForToast("报价成功!");
        assertEquals("1000", StandInServer.str(quote(o), "labourPrice"));
        assertEquals("200", StandInServer.str(quote(o), "materialsPrice"));
        // Now quoted, the copy is row 1 of the quoted page after D24060102; details starts a fresh
        // main screen to reach it.
        WaitOrderDetailsActivity quoted = details(1, 1);
        waitFor(() -> quoted.findViewById(R.id.layout_ybj_change).getVisibility() == View.VISIBLE);
        click(quoted, R.id.tv_ybj_change);
        WaitOrderBaoJiaActivity change = next(quoted, WaitOrderBaoJiaActivity.class);
        // The change form is filled from the existing quote before the new labour price is typed.
        waitFor(() -> text(change, R.id.et_labour_price).equals("1000"));
        setText(change, R.id.et_labour_price, "900");
        click(change, R.id.tv_submit_bj);
        waitFor(change::isFinishing);
        assertEquals("900", StandInServer.str(quote(o), "labourPrice"));
    }

    @Test
    public void fixedPriceOrderShowsItsQuoteAndIsGrabbedAtThatPrice() throws Exception {
        JsonObject o = copy("D24060102", "T402");
        // Without a quotes array the copy shows its own 800.00 price and is grabbed at that price.
        o.remove("quotes");
        WaitOrderDetailsActivity details = details(0, 2);
        waitFor(() -> text(details, R.id.tv_wait_order_dueInAmount).equals("本单报价:800.00元"));
        click(details, R.id.layout_wait_order_dueInAmount);
        BaoJiaDetailsActivity quote = next(details, BaoJiaDetailsActivity.class);
        waitFor(() -> text(quote, R.id.tv_total_price).equals("合计:800.00元"));
        assertEquals(asList("人工费", "800.00元"), texts(quote.findViewById(R.id.layout_BaseDetailItemVo_price)));
        // The details screen is still clickable after the quote screen has opened over it.
        click(details, R.id.tv_dqd_bottom);
        waitFor(details::isFinishing);
        // Grabbing writes the fixed price as the labour price of the order's new first quote.
        assertEquals("800.00", StandInServer.str(quote(o), "labourPrice"));
    }

    @Test
    public void nearbyOrdersAreMarkedAroundLocation() throws Exception {
        MainActivity main = main();
        click(main, R.id.layout_message);
        NearByOrderActivity nearby = next(main, NearByOrderActivity.class);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.92);
        here.setLongitude(116.44);
        // The location is fed straight to the screen's listener rather than through the location
        // service.
        nearby.mLocationListener.onLocationChanged(here);
        waitForReplies();
        // The map is read from the private aMap field through reflection.
        AMap map = ReflectionHelpers.getField(nearby, "aMap");
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.92, 116.44))); // as the map's own location layer would
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) titles.add(m.getTitle());
        // Only D24060101 has a marker within the map's screen at this location.
        assertEquals(asList("D24060101"), titles);
        // Moving the latitude to 22.5 gives a city with no open orders, so the screen shows this
        // toast.
        here.setLatitude(22.5);
        nearby.mLocationListener.onLocationChanged(here);
        waitForToast("当前城市暂无待抢订单");
    }

    @Test
    public void siteMapShowsStoreAndAddress() throws Exception {
        WaitOrderDetailsActivity details = details(0, 0);
        waitFor(() -> text(details, R.id.tv_waitOrder_address).equals("北京市朝阳区示例大道100号"));
        click(details, R.id.map_layout);
        DaoHangActivity map = next(details, DaoHangActivity.class);
        assertEquals("示例便利店(朝阳店)", text(map, R.id.tv_address_title));
        assertEquals("北京市朝阳区示例大道100号", text(map, R.id.tv_address_content));
        // The camera centres on the store's latitude, matched to within 1e-4.
        assertEquals(39.9219, ReflectionHelpers.<AMap>getField(map, "aMap").getCameraPosition().target.latitude, 1e-4);
    }

    @Test
    public void smallCompanyIsAskedToInviteWorkersAndSharesInvitation() throws Exception {
        // Row 1 of the open page is D24060105, whose customer asks for a larger team than the
        // signed-in company has.
        WaitOrderDetailsActivity details = details(0, 1);
        waitFor(() -> text(details, R.id.tv_dqd_bottom).equals("立即抢单"));
        click(details, R.id.tv_dqd_bottom);
        View dialog = waitForWindow("你的组织规模未达到客户要求，扩大组织规模到5人，接单无限制");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        InviteMasterActivity invite = next(details, InviteMasterActivity.class);
        waitForReplies();
        click(invite, R.id.lay_weixin);
        // The last share action records WeChat as platform, and the invitation link carries the
        // company's code 10001.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        assertEquals("http://203.0.113.1/invite.html?organCode=10001", ShareAction.last.media.url);
        assertEquals("示例装饰工程有限公司：邀请你加入我的施工团队", ShareAction.last.media.title);
    }

    /** After going to the last tab and back, an area pick still narrows the open orders. */
    @Test
    public void areaChoiceAfterLastTabNarrowsOpenOrders() throws Exception {
        MainActivity main = main();
        waitForReplies();
        ViewPager pager = main.findViewById(R.id.order_pager);
        // Paging without animation to the last state page and back; each switch is followed by a
        // wait for its replies.
        pager.setCurrentItem(2, false);
        waitForReplies();
        pager.setCurrentItem(0, false);
        waitForReplies();
        RecyclerView open = list(main, 0);
        orders(open);
        click(main, R.id.layout_waitOrder_select);
        ListView provinces = waitForWindow("八方省").findViewById(R.id.lv_province);
        provinces.performItemClick(null, 3, 3);
        // The page list is looked up again after the area pick, so the check reads the fragment's
        // current view.
        assertEquals(asList("订单号:D24060105"), orders(list(main, 0)));
    }
}
