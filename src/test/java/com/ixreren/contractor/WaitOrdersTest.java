package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixreren.contractor.view.NoScrollViewPager;
import com.ixreren.contractor.waitOrder.WaitOrderFragment;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The waiting-orders tab, an order's details, quotes, nearby orders and inviting workers. */
public class WaitOrdersTest extends ServerTest {
    private static final List<JsonObject> added = new ArrayList<>();

    /** Adds a copy of a sample order under a new id (removed after the test), with the fields given as key, value pairs. */
    private static JsonObject copy(String of, String id, String... fields) {
        JsonObject o = StandInServer.find(server.list("orders"), "orderId", of).deepCopy();
        o.addProperty("orderId", id);
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        server.list("orders").add(o);
        added.add(o);
        return o;
    }

    @After
    public void removeOrders() {
        for (JsonObject o : added) server.list("orders").remove(o);
        added.clear();
    }

    private static MainActivity main() throws Exception {
        signedIn("13800138000");
        return start(MainActivity.class, launch());
    }

    /** The list of the waiting-orders tab's page: 0 open, 1 quoted, 2 waiting to be accepted. */
    private static RecyclerView list(MainActivity main, int page) throws Exception {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof WaitOrderFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f.getArguments().getInt("type") == page && f.getView() != null) return f.getView().findViewById(R.id.rv_waitOrder);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** The order numbers that the list's rows show, once it has loaded. */
    private static List<String> orders(RecyclerView list) throws Exception {
        waitForReplies();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) out.add(text(row(list, i), R.id.tv_waitOrder_orderId));
        return out;
    }

    private static android.view.View row(RecyclerView list, int i) throws Exception {
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void tabListsOrdersByStateWithCountsAndAcceptsOrder() throws Exception {
        for (int i = 0; i < 9; i++) copy("D24060105", "T10" + i);
        JsonObject free = copy("D24060104", "T201");
        MainActivity main = main();
        waitFor(() -> "3".equals(text(main, R.id.tv_waitOrder_djd_num)));
        assertEquals("1", text(main, R.id.tv_waitOrder_ybj_num));
        RecyclerView open = list(main, 0);
        assertEquals(asList("订单号:D24060101", "订单号:D24060105", "订单号:T100"), orders(open).subList(0, 3));
        click(main, R.id.layout_waitOrder_ybj);
        assertEquals(asList("订单号:D24060102"), orders(list(main, 1)));
        click(main, R.id.layout_waitOrder_djd);
        RecyclerView djd = list(main, 2);
        assertEquals(asList("订单号:D24060103", "订单号:D24060104", "订单号:T201"), orders(djd));
        assertEquals("本单:600.00元", text(row(djd, 2), R.id.tv_waitOrder_amount));
        row(djd, 2).findViewById(R.id.tv_waitOrder_jd).performClick();
        waitForToast("接单成功");
        assertEquals(1, ((NoScrollViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("13800138000", StandInServer.str(free, "owner"));
    }
}
