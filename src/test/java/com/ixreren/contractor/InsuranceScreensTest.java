/*
 * Starts insurance screens directly from intents after signing in and launching, then checks their
 * lists, dialogs and the server data they change. Tests that need an order of their own copy an
 * existing one under a new id and owner through order(). Those copies are recorded in orders and
 * removed from the server's order list after each test, so other tests see the original list.
 * Rows, dialogs and windows are read through item, waitForView and waitForWindow once replies have
 * been drawn.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.AccidentInsuranceActivity;
import com.ixreren.contractor.activity.AccidentInsuranceDeActivity;
import com.ixreren.contractor.activity.AssiginmentInsuranceActivity;
import com.ixreren.contractor.activity.InsuranceExchangeListActivity;
import com.ixreren.contractor.activity.MasterInsuranceActivity;
import com.ixreren.contractor.activity.PayInsuranceActivity;
import com.ixreren.contractor.activity.PeopleDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** Insurance screens that nothing in the app starts, each started by its intent after start-up and sign-in. */
public class InsuranceScreensTest extends ServerTest {
    /**
     * An instance field, so JUnit gives each test an empty list of its own.
     */
    private final List<JsonObject> orders = new ArrayList<>();

    /** Signs in with that phone, starts the app, then the screen with those extras. */
    static <T extends Activity> T open(String mobile, Class<T> type, String... extras) throws Exception {
        signedIn(mobile);
        launch();
        Intent i = intent(type);
        // extras must hold an even count of key, value pairs: ("orderId", "D1") adds one string
        // extra.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return start(type, i);
    }

    /** Scrolls the list to the row and returns its view once laid out. */
    static View item(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // Scrolling first makes the row laid out, so that its view holder exists.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A copy of order D24052001 under that id and owner; dropped after the test. */
    private JsonObject order(String id, String owner) {
        // The deep copy keeps tally and worker changes to the new order off the source order.
        JsonObject o = StandInServer.find(server.list("orders"), "orderId", "D24052001").deepCopy();
        o.addProperty("orderId", id);
        o.addProperty("owner", owner);
        // The same object goes into the server list and into orders, so dropOrders removes exactly
        // what was added.
        server.list("orders").add(o);
        orders.add(o);
        return o;
    }

    @After
    public void dropOrders() {
        for (JsonObject o : orders) server.list("orders").remove(o);
    }

    @Test
    public void accidentInsuranceListsPeopleAndSwitchesTabs() throws Exception {
        AccidentInsuranceActivity a = open("13800138000", AccidentInsuranceActivity.class);
        RecyclerView list = a.findViewById(R.id.message_recl);
        assertEquals("人身意外保障", text(a, R.id.to_title));
        // Six people are listed; the first and last rows each hold a single text.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("赵信"), texts(item(list, 0)));
        assertEquals(Arrays.asList("鳄鱼"), texts(item(list, 5)));
        // The two tabs swap which of the two underlines is visible.
        click(a, R.id.lay_shenqing);
        assertEquals(View.GONE, a.findViewById(R.id.view_left).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_right).getVisibility());
        click(a, R.id.lay_renyuan);
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_left).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.view_right).getVisibility());
        // The detail screen starts without extras and does not finish itself.
        assertFalse(start(AccidentInsuranceDeActivity.class, intent(AccidentInsuranceDeActivity.class)).isFinishing());
    }

    @Test
    public void assignedWorkersShowTallyAndAreRemoved() throws Exception {
        // A private copy of the order, owned by the signed-in account, so tally and removal
        // changes go away with it.
        JsonObject o = order("D7100001", "13800138000");
        AssiginmentInsuranceActivity a = open("13800138000", AssiginmentInsuranceActivity.class, "orderId", "D7100001");
        waitForReplies();
        // Four workers are assigned and one of them awaits confirmation.
        assertEquals("指派4人待确认1人", text(a, R.id.tv_zhipai));
        RecyclerView list = a.findViewById(R.id.message_recl);
        assertEquals(Arrays.asList("李师傅", "本单记账300.00", "编辑"), texts(item(list, 0)));
        tap(item(list, 0), R.id.tv_bianji);
        View dialog = waitForView(R.id.et_ma).getRootView();
        // The edit dialog is prefilled with the current tally.
        assertEquals("300.00", ((TextView) dialog.findViewById(R.id.et_ma)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_ma)).setText("350");
        tap(dialog, R.id.tv_cer);
        waitForToast("记账成功");
        waitFor(() -> texts(item(list, 0)).contains("本单记账350"));
        // The tally is stored on the order copy under the worker id exactly as typed, so 350 stays
        // "350" without decimals.
        assertEquals("350", o.getAsJsonObject("tally").get("20001").getAsString());
        assertEquals("钱师傅", texts(item(list, 3)).get(0));
        // Removing the fourth row empties waitWorkers and leaves three rows.
        tap(item(list, 3), R.id.tv_delete);
        tap(waitForWindow("您确认将该师傅移除订单么"), R.id.tv_tuichuqueding);
        waitForToast("移除成功");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(0, o.getAsJsonArray("waitWorkers").size());
        click(a, R.id.to_title_right);
        assertTrue(a.isFinishing());
        // Closing the screen sets the static MainActivity.IndexTag to 2.
        assertEquals(2, MainActivity.IndexTag);
    }

    @Test
    public void workersInsurancePagesPeopleRemovesChosenAndOpensDetail() throws Exception {
        MasterInsuranceActivity m = open("13800138000", MasterInsuranceActivity.class);
        ViewPager pager = m.findViewById(R.id.myviewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // The people are spread over two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("赵信", "电话"), texts(((ViewGroup) pager.getChildAt(0)).getChildAt(0)));
        click(m, R.id.tv_edit);
        View sheet = waitForView(R.id.tv_yichu).getRootView();
        tap(sheet, R.id.tv_yichu);
        assertEquals("请先选择要移除的对象", ShadowToast.getTextOfLatestToast());
        ViewGroup page = (ViewGroup) ((ViewPager) sheet.findViewById(R.id.myviewpager)).getChildAt(0);
        // Ticks the first two people; the count reads 2, and removing them closes the sheet.
        tap(page.getChildAt(0), R.id.iv_xuan);
        tap(page.getChildAt(1), R.id.iv_xuan);
        assertEquals("已选择2人", ((TextView) sheet.findViewById(R.id.tv_number)).getText().toString());
        tap(sheet, R.id.tv_yichu);
        assertFalse(sheet.isShown());
        // Waits for the refreshed first page, whose first item now shows a different person.
        waitFor(() -> pager.getChildCount() > 0 && texts(((ViewGroup) pager.getChildAt(0)).getChildAt(0)).contains("维恩"));
        tap(((ViewGroup) pager.getChildAt(0)).getChildAt(0), R.id.iv_image);
        next(m, PeopleDetailActivity.class);
        click(m, R.id.tv_edit); // opened again, the last removal's choice is not kept: nobody chosen, the sheet stays
        View again = waitForView(R.id.tv_yichu).getRootView();
        tap(again, R.id.tv_yichu);
        assertTrue(again.isShown());
    }

    @Test
    public void insuranceIsChosenPricedAndBoughtFromBalance() throws Exception {
        // accountCopy's result is the account whose balance is checked after the purchase.
        JsonObject a = accountCopy("13700000071");
        order("D7100002", "13700000071");
        // The insurance count before buying; two records are expected after it.
        int bought = server.list("insurances").size();
        PayInsuranceActivity p = open("13700000071", PayInsuranceActivity.class, "orderId", "D7100002");
        RecyclerView list = p.findViewById(R.id.rv_my_insurance_list);
        waitForReplies();
        assertEquals("人身意外保障", texts(item(list, 0)).get(0));
        // With the default choices, accident cover is priced at 3.
        assertTrue(texts(item(list, 0)).contains("保费共计:3元"));
        assertEquals(Arrays.asList("公众责任保障", "详情"), texts(item(list, 1)));
        // Ticks the second insurance, so that both are bought.
        tap(item(list, 1), R.id.iv_insurance_select);
        tap(item(list, 0), R.id.layout_insurance_can_select_type);
        ListView types = (ListView) waitForView(R.id.lv_type_list);
        assertEquals("高额保障", ((TextView) types.getAdapter().getView(1, null, types).findViewById(R.id.tv_type_name)).getText().toString());
        // Picks the second type in the list, then closes the list.
        types.performItemClick(null, 1, 1);
        tap(types.getRootView(), R.id.iv_close);
        assertEquals("高额保障", ((TextView) item(list, 0).findViewById(R.id.tv_insurance_type_can_select)).getText().toString());
        tap(item(list, 0), R.id.tv_insurance_date_can_select);
        // After the higher type is picked, the premium rises from 3 to 6.
        waitFor(() -> texts(item(list, 0)).contains("保费共计:6元"));
        // The agreement tick toggles: two clicks leave it off and pay disabled, and a third turns
        // it on again.
        click(p, R.id.iv_isRead);
        click(p, R.id.iv_isRead);
        assertFalse(p.findViewById(R.id.tv_pay).isEnabled());
        click(p, R.id.iv_isRead);
        click(p, R.id.tv_pay);
        View pay = waitForView(R.id.tv_submit).getRootView();
        // The total in the pay dialog covers both insurances; the balance asserted below is what
        // remains after paying it.
        assertEquals("16", ((TextView) pay.findViewById(R.id.tv_insurance_amount)).getText().toString());
        tap(pay, R.id.tv_submit);
        waitForToast("购买保障成功");
        assertTrue(p.isFinishing());
        assertEquals("1984.00", a.get("balance").getAsString());
        assertEquals(bought + 2, server.list("insurances").size());
        // The first record added by this purchase sits at the old size's index and belongs to the
        // order copy.
        JsonObject b = server.list("insurances").get(bought).getAsJsonObject();
        assertEquals(Arrays.asList("D7100002", "10", "2"), Arrays.asList(b.get("orderId").getAsString(), b.get("kind").getAsString(), b.get("type").getAsString()));
    }

    @Test
    public void insuranceExchangeListShowsItsTitleAndStays() throws Exception {
        InsuranceExchangeListActivity e = open("13800138000", InsuranceExchangeListActivity.class);
        assertEquals("保障兑换清单", text(e, R.id.to_title));
        click(e, R.id.tv_bottom_left);
        click(e, R.id.tv_bottom_right);
        // Neither bottom button starts a screen or finishes this one.
        assertNull(shadowOf(e).getNextStartedActivity());
        assertFalse(e.isFinishing());
    }

    @Test
    public void changedInsuranceTypeIsPricedAgain() throws Exception {
        // Uses the existing order directly, since nothing is bought here.
        PayInsuranceActivity p = open("13800138000", PayInsuranceActivity.class, "orderId", "D24052001");
        RecyclerView list = p.findViewById(R.id.rv_my_insurance_list);
        waitForReplies();
        assertTrue(texts(item(list, 0)).contains("保费共计:3元"));
        tap(item(list, 0), R.id.layout_insurance_can_select_type);
        ListView types = (ListView) waitForView(R.id.lv_type_list);
        types.performItemClick(null, 1, 1);
        // Changing only the type, with no date tap, is enough to reprice from 3 to 6.
        waitFor(() -> texts(item(list, 0)).contains("保费共计:6元"));
    }
}
