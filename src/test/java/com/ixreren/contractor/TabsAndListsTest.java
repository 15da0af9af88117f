package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.EvaluationListActivity;
import com.ixreren.contractor.activity.InsuranceCardActivity;
import com.ixreren.contractor.activity.MasterDeActivity;
import com.ixreren.contractor.activity.MasterEvaluationListActivity;
import com.ixreren.contractor.activity.PersonManaActivity;
import com.ixreren.contractor.activity.UseRecordsActivity;
import com.ixreren.contractor.activity.WaitCheckActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;

import server.StandInServer;

/** The main screen's tabs and the lists that page: each row once, load more reaching the last one. */
public class TabsAndListsTest extends ServerTest {

    /** Adds n copies of the list's first row whose key holds the value; the i-th copy's key is String.format(to, i). */
    private static void copies(String list, String key, String of, String to, int n) {
        JsonArray rows = server.list(list);
        JsonObject row = StandInServer.find(rows, key, of);
        for (int i = 0; i < n; i++) {
            JsonObject o = row.deepCopy();
            o.addProperty(key, String.format(to, i));
            rows.add(o);
        }
    }

    private static MainActivity main() throws Exception {
        signedIn("13800138000");
        return start(MainActivity.class, launch());
    }

    /** Loads the next page of the list and returns its item count once the reply is in. */
    private static int more(RecyclerView list) throws Exception {
        waitForReplies();
        return loaded(list, () -> WaitOrdersTest.pull(list, -200));
    }

    /** Runs the load and returns the list's item count once the reply is in; no row that it adds is announced as changed. */
    private static int loaded(RecyclerView list, Runnable load) throws Exception {
        int before = list.getAdapter().getItemCount();
        boolean[] changedPastEnd = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changedPastEnd[0] |= start + count > before;
            }
        };
        list.getAdapter().registerAdapterDataObserver(observer);
        load.run();
        waitForReplies();
        list.getAdapter().unregisterAdapterDataObserver(observer);
        assertFalse(changedPastEnd[0]);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void tabsSwitchAndWaitingListsReloadFromFirstPageOnReturn() throws Exception {
        copies("orders", "orderId", "D24060105", "T10%d", 9);
        copies("orders", "orderId", "D24060104", "T20%d", 9);
        signedIn("13800138000");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, launch()).setup();
        MainActivity main = screen.get();
        tab(main, R.id.rb_company);
        tab(main, R.id.rb_wait_order); // two tabs away and back: no second registration on the bus
        for (int page : new int[]{0, 2}) {
            if (page == 2) click(main, R.id.layout_waitOrder_djd);
            RecyclerView list = WaitOrdersTest.list(main, page);
            assertEquals(12, more(list)); // 11 orders and the footer
            WaitOrdersTest.row(list, 0).performClick();
            waitForNext(main);
            screen.pause().stop().restart().resume(); // back from the details
            assertEquals(10, WaitOrdersTest.orders(list).size());
            more(list);
            assertEquals(11, new HashSet<>(WaitOrdersTest.orders(list)).size());
        }
    }

    @Test
    public void ordersTabLoadsMoreAfterAOnePageList() throws Exception {
        copies("orders", "orderId", "D24060201", "T30%d", 9);
        View tab = MyOrdersTest.ordersTab().getView();
        waitForReplies();
        MyOrdersTest.click(tab, R.id.lay_finish);
        assertEquals(2, MyOrdersTest.orders(tab).size());
        MyOrdersTest.click(tab, R.id.lay_weiwan);
        assertEquals(13, more(tab.findViewById(R.id.message_recl))); // 12 orders and the footer
    }

    @Test
    public void insuranceCardUseRecordsLoadMore() throws Exception {
        copies("insurances", "id", "B1", "B5%02d", 11);
        StandInServer.find(server.list("insurances"), "id", "B510").addProperty("id", ""); // the first record has no infoId
        MainActivity main = main();
        tap(tab(main, R.id.rb_account), R.id.lay_insurance_card);
        InsuranceCardActivity card = next(main, InsuranceCardActivity.class);
        click(card, R.id.to_title_right);
        UseRecordsActivity records = next(card, UseRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.message_recl_card);
        assertEquals(12, more(list));
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0); // the row is used again for the record without an infoId
        assertEquals(asList(), texts(row.itemView));
        row.itemView.findViewById(R.id.lay_card_records).performClick();
        assertNull(shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void ordersAwaitingAcceptanceLoadMoreAndRefresh() throws Exception {
        copies("orders", "orderId", "D24052501", "T40%d", 10);
        MainActivity main = main();
        tap(CompanyTest.companyTab(main), R.id.lay_daiyanshou);
        RecyclerView list = next(main, WaitCheckActivity.class).findViewById(R.id.message_recl);
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        waitForReplies();
        // The list ends in a load-more row of no height, which keeps RecyclerView's scroll estimate short of its end, so the
        // stand-in's pull-up can't tell the end here: the layout's load-more listener runs as a pull-up at the end runs it.
        assertEquals(12, loaded(list, () -> ReflectionHelpers.<OnLoadmoreListener>getField(layout, "mLoadmoreListener").onLoadmore(layout))); // 11 orders and the footer
        WaitOrdersTest.pull(list, 200);
        waitForReplies();
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void reviewsOfCompanyAndWorkerLoadMore() throws Exception {
        copies("companyReviews", "tel", "13800138000", "13800138000", 9);
        copies("workerReviews", "workerId", "20003", "20001", 11); // reviews of 李师傅, the second of the staff
        PersonManaActivity people = CompanyTest.people();
        ViewPager pager = people.findViewById(R.id.myviewpager);
        waitFor(() -> pager.getChildCount() > 0);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_image).performClick();
        MasterDeActivity master = next(people, MasterDeActivity.class);
        waitForReplies();
        click(master, R.id.lay_pingjia);
        Activity workerReviews = next(master, MasterEvaluationListActivity.class);
        Activity companyReviews = start(EvaluationListActivity.class, intent(EvaluationListActivity.class).putExtra("code", "10001"));
        for (Activity list : asList(workerReviews, companyReviews)) assertEquals(11, more(list.findViewById(R.id.eva_recl)));
    }
}
