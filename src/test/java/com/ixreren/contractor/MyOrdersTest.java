/*
 * Drives the orders tab of the main screen and the screen of orders by status, reading order
 * numbers from the RecyclerView rows after filters, paging, date picks and keyword searches. The
 * static helpers ordersTab, orders, choose, click and text are also called from OrderDetailsTest
 * to reach an order's details and act on its views.
 */
package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.MoreDeActivity;
import com.ixreren.contractor.activity.MoreTypeActivity;
import com.ixreren.contractor.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

/** The company's orders tab and the orders by status. */
public class MyOrdersTest extends ServerTest {

    /**
     * Signs in the main account, starts the main activity, switches to the orders tab and returns
     * the attached OrderFragment; the test fails if there is none.
     */
    static OrderFragment ordersTab() throws Exception {
        signedIn("13800138000");
        MainActivity main = start(MainActivity.class, launch());
        click(main, R.id.rb_order);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof OrderFragment) return (OrderFragment) f;
        throw new AssertionError("no orders tab");
    }

    /** The order numbers of the list's rows, scrolling through them to its end. */
    static List<String> orders(View screen) throws Exception {
        waitForReplies();
        RecyclerView list = screen.findViewById(R.id.message_recl);
        List<String> out = new ArrayList<>();
        // The loop stops one short of the item count, so the adapter's final item is never read.
        // Each position is scrolled to and waited for before its row is read.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            final int n = i;
            list.scrollToPosition(n);
            waitFor(() -> list.findViewHolderForAdapterPosition(n) != null);
            // Text 2 of a row is the order number after a four-character prefix, e.g.
            // 订单号:D24060201 gives D24060201.
            out.add(texts(list.findViewHolderForAdapterPosition(n).itemView).get(2).substring(4));
        }
        return out;
    }

    /** Taps the item of the list that shows the text. */
    static void choose(AdapterView<?> list, String text) {
        // Rows are built afresh with the list as parent. The first item whose texts include the
        // text is clicked through performItemClick, and a missing text fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not in list");
    }

    @Test
    public void ordersTabListsFiltersAndPages() throws Exception {
        JsonArray all = server.list("orders");
        // Nine copies of order 7, each with a new number and the same area code, make the
        // unfinished list longer than its first page of 10.
        for (int i = 1; i <= 9; i++) {
            JsonObject o = all.get(7).getAsJsonObject().deepCopy();
            o.addProperty("orderId", "D2406300" + i);
            o.addProperty("areaCode", "420102");
            all.add(o);
        }
        View tab = ordersTab().getView();
        List<String> open = orders(tab);
        assertEquals(asList("D24052001", "D24052501", "D24060201", "D24063001"), open.subList(0, 4));
        assertEquals(10, open.size());
        RecyclerView list = tab.findViewById(R.id.message_recl);
        // Scrolling far past the end before pulling up loads the next page, whose items 10 and 11
        // are copies 8 and 9; pulling down at the top reloads the first 10 only.
        list.scrollBy(0, 1 << 20);
        pull(tab.findViewById(R.id.rl_myorder_refresh), -200);
        assertEquals(asList("D24063008", "D24063009"), orders(tab).subList(10, 12));
        list.scrollBy(0, -1 << 20);
        pull(tab.findViewById(R.id.rl_myorder_refresh), 200);
        assertEquals(10, orders(tab).size());
        click(tab, R.id.lay_finish);
        assertEquals(asList("D24041001", "D24042801"), orders(tab));
        click(tab, R.id.lay_weiwan);

        click(tab, R.id.lay_area);
        AdapterView<?> cities = (AdapterView<?>) waitForView(R.id.rlv_out_popu_first);
        AdapterView<?> districts = ((View) cities.getParent()).findViewById(R.id.rlv_out_popu);
        assertEquals(asList("全部地区", "北京", "八方市"), texts(cities));
        choose(cities, "北京");
        choose(districts, "朝阳区");
        assertEquals("朝阳区", text(tab, R.id.tv_area));
        assertEquals(asList("D24052001", "D24060201"), orders(tab));
        click(tab, R.id.lay_type);
        AdapterView<?> types = (AdapterView<?>) waitForView(R.id.rlv_out_popu_first);
        choose(types, "家庭装修");
        choose(((View) types.getParent()).findViewById(R.id.rlv_out_popu), "水电安装");
        assertEquals(asList("D24052001"), orders(tab));
    }

    /** Picks a day in the date dialog: the wheels' month (e.g. "2024年5月") and day. */
    static void pickDate(String month, int day) throws Exception {
        View dialog = waitForView(R.id.id_year_month).getRootView();
        WheelView months = dialog.findViewById(R.id.id_year_month);
        // The year is the first four characters and the month lies between the year mark and the
        // final character. Item 0 is month 1 of 2017, so year 2019 month 3 gives (2019 − 2017) ×
        // 12 + 3 − 1 = 26.
        int y = Integer.parseInt(month.substring(0, 4)), m = Integer.parseInt(month.substring(5, month.length() - 1));
        months.setCurrentItem((y - 2017) * 12 + m - 1);
        ((WheelView) dialog.findViewById(R.id.id_day)).setCurrentItem(day - 1);
        dialog.findViewById(R.id.tv_cer).performClick();
    }

    @Test
    public void ordersByStatusKeywordAndDates() throws Exception {
        // A copy owned by another account is added under a new number, so the keyword search below
        // has to show only this company's order.
        JsonObject other = server.list("orders").get(5).getAsJsonObject().deepCopy(); // another company's copy of D24052001
        other.addProperty("orderId", "D24052099");
        other.addProperty("owner", "13900000000");
        server.list("orders").add(other);
        View tab = ordersTab().getView();
        click(tab, R.id.tv_more);
        MoreTypeActivity more = next((Activity) tab.getContext(), MoreTypeActivity.class);
        waitForReplies();
        GridView tiles = more.findViewById(R.id.gridView);
        assertEquals(asList("全部（5）", "施工前（1）", "施工中（1）", "待验收（1）", "已验收（2）"), texts(tiles));
        // A start after the chosen end is refused with a toast, and the same date dialog then
        // takes an earlier start.
        click(more, R.id.tv_date_end);
        pickDate("2024年5月", 31);
        click(more, R.id.tv_date_start);
        pickDate("2024年6月", 1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        pickDate("2024年5月", 1);
        assertEquals("2024年5月1日", text(more, R.id.tv_date_start));
        // Tile 2 selects one status before the keyword search; tile 0 then selects all statuses
        // for the list opened from the title's right button.
        tiles.getChildAt(2).findViewById(R.id.item_xiangmu).performClick();
        setText(more, R.id.et_search, "示例");
        click(more, R.id.tv_search);
        MoreDeActivity found = next(more, MoreDeActivity.class);
        assertEquals(asList("D24052001"), orders(found.getWindow().getDecorView()));
        tiles.getChildAt(0).findViewById(R.id.item_xiangmu).performClick();
        click(more, R.id.to_title_right);
        assertEquals(asList("D24052001", "D24052501"), orders(next(more, MoreDeActivity.class).getWindow().getDecorView()));
    }

    /**
     * Clicks, then idles the main looper so that work posted by the click has run before the test
     * reads the screen.
     */
    static void click(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
