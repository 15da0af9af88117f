/*
 * Each test opens its screen through the open helper imported from the insurance tests, then
 * checks rows, form checks and changes in the server's JSON. Expected values are read from the
 * server data where possible, such as the wage due from an order's tally or the record ids from
 * the deals list. Payment flows run through a bottom sheet and password dialogs found by their
 * window text. They end by reading the payment order, balance, deal or bound account that the
 * server recorded. The last test creates and destroys a screen while holding the server's lock, so
 * the screen's reply can only arrive after it is gone.
 */
package com.ixreren.contractor;

import static com.ixreren.contractor.InsuranceScreensTest.open;
import static com.ixreren.contractor.InsuranceScreensTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.BatchPaymentActivity;
import com.ixreren.contractor.activity.FreezingAmountActivity;
import com.ixreren.contractor.activity.IntegerRecordActivity;
import com.ixreren.contractor.activity.IntegralBuyActivity;
import com.ixreren.contractor.activity.IntegralRecordBuyDeActivity;
import com.ixreren.contractor.activity.IntegralRocordInsuranceDeActivity;
import com.ixreren.contractor.activity.MobileCardBuyActivity;
import com.ixreren.contractor.activity.MobileRecordActivity;
import com.ixreren.contractor.activity.MoneyRecordActivity;
import com.ixreren.contractor.activity.MoneyRecordDeActivity;
import com.ixreren.contractor.activity.MoneyRecordGongDeActivity;
import com.ixreren.contractor.activity.MoneyTiXianDeActivity;
import com.ixreren.contractor.activity.PayListActivity;
import com.ixreren.contractor.activity.PayPasswordActivity;
import com.ixreren.contractor.activity.RechargeActivity;
import com.ixreren.contractor.activity.RecordDeActivity;
import com.ixreren.contractor.activity.SetPayActivity;
import com.ixreren.contractor.activity.TiXianAliActivity;
import com.ixreren.contractor.activity.TiXianZhangHuActivity;
import com.ixreren.contractor.fragment.TradeRecordFragment;
import com.ixreren.contractor.share.Const;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** Money screens that nothing in the app starts, each started by its intent after start-up and sign-in. */
public class MoneyScreensTest extends ServerTest {

    @Test
    public void batchPaymentListsWagesDueAndTogglesOnlinePay() throws Exception {
        BatchPaymentActivity b = open("13800138000", BatchPaymentActivity.class);
        waitForReplies();
        RecyclerView list = b.findViewById(R.id.eva_recl);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Takes the expected amount from the tally entry under key 20001 of order D24052001, so
        // the row follows the server data.
        String due = StandInServer.find(server.list("orders"), "orderId", "D24052001").getAsJsonObject("tally").get("20001").getAsString();
        assertEquals(Arrays.asList("李师傅", due, "线上支付：开"), texts(item(list, 0)));
        tap(item(list, 0), R.id.iv_check);
        // Polls until the row shows only the name and the off label, with the amount no longer
        // among its texts.
        waitFor(() -> texts(item(list, 0)).equals(Arrays.asList("李师傅", "线上支付：关")));
    }

    @Test
    public void frozenAmountsShowTheirRowsOnceTheServerAnswers() throws Exception {
        FreezingAmountActivity f = open("13800138000", FreezingAmountActivity.class);
        assertEquals("冻结金额详情", text(f, R.id.to_title));
        waitForReplies();
        RecyclerView list = f.findViewById(R.id.message_recl);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.lay_empty).getVisibility());
        // Three rows are expected once the reply is in, and the third names its project.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(item(list, 2)).contains("项目：货架安装"));
    }

    @Test
    public void callCardsAreChosenWithCouponAndAlipayFails() throws Exception {
        IntegralBuyActivity b = open("13800138000", IntegralBuyActivity.class);
        GridView grid = b.findViewById(R.id.gridView);
        // Waits until the grid has drawn its three packs, so getChildAt below finds them.
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals(Arrays.asList("500次", "50.00元"), texts(grid.getChildAt(2)));
        // Presses confirm with nothing chosen, then with 250 (not a multiple of 100), then with
        // 300 but no pay password set; each press stops with its own toast, and the last one also
        // starts the set-password screen.
        click(b, R.id.tv_cer);
        assertEquals("请先选择充值次数", ShadowToast.getTextOfLatestToast());
        setText(b, R.id.et_integral, "250");
        click(b, R.id.tv_cer);
        assertEquals("通话卡次数必须为100的倍数", ShadowToast.getTextOfLatestToast());
        setText(b, R.id.et_integral, "300");
        click(b, R.id.tv_cer);
        assertEquals("您还未设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(SetPayActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        // With the paypwd preference set, the next confirm gets past the password check and opens
        // the pay sheet.
        pref("paypwd", "1");
        tap(grid.getChildAt(2), R.id.lay_frame);
        // Tapping a pack clears the typed count, so the third pack's 500 calls are what get
        // bought.
        assertEquals("", text(b, R.id.et_integral));
        // Keeps the size of the payment order list, so the order this purchase adds can be read at
        // that index afterward.
        int orders = server.list("payOrders").size();
        click(b, R.id.tv_cer);
        View sheet = waitForWindow("通话卡500次");
        assertEquals("50.00", ((TextView) sheet.findViewById(R.id.tv_pay)).getText().toString());
        tap(sheet, R.id.lay_quan);
        ListView coupons = sheet.findViewById(R.id.listview);
        // The second coupon takes 10.00 off and can be used from 35.00.
        assertEquals(Arrays.asList("¥ 10.00", "满35.00可用"), texts(coupons.getAdapter().getView(1, null, coupons)));
        coupons.performItemClick(null, 1, 1);
        // 50.00 minus the 10.00 coupon leaves 40.00, the same amount the recorded order carries.
        assertEquals("40.00", ((TextView) sheet.findViewById(R.id.tv_shi_value)).getText().toString());
        tap(sheet, R.id.tv_cer);
        // Payment fails here, and dismissing the failure dialog still finishes the screen; the
        // order stays recorded with paid false.
        tap(waitForWindow("支付失败"), R.id.tv_cer);
        assertTrue(b.isFinishing());
        JsonObject p = server.list("payOrders").get(orders).getAsJsonObject();
        assertEquals(Arrays.asList("电话卡500次", "40.00", "Alipay", "false"),
                Arrays.asList(p.get("subject").getAsString(), p.get("amount").getAsString(), p.get("payType").getAsString(), p.get("paid").getAsString()));
    }

    @Test
    public void pointRecordsAndTradeRecordsShowTheirRows() throws Exception {
        IntegerRecordActivity r = open("13800138000", IntegerRecordActivity.class);
        assertEquals("积分记录", text(r, R.id.to_title));
        waitForReplies();
        assertEquals(Arrays.asList("好漂亮", "2017.11.14 11:30", "-300"), texts(item(r.findViewById(R.id.message_recl), 0)));
        assertEquals(View.GONE, r.findViewById(R.id.lay_empty).getVisibility());
        assertEquals("积分记录详情", text(start(IntegralRecordBuyDeActivity.class, intent(IntegralRecordBuyDeActivity.class)), R.id.to_title));
        IntegralRocordInsuranceDeActivity d = start(IntegralRocordInsuranceDeActivity.class, intent(IntegralRocordInsuranceDeActivity.class));
        assertEquals("积分记录详情", text(d, R.id.to_title));
        // The trade record fragment is hosted in a bare FragmentActivity and added with commitNow,
        // so its view exists at once for the lookups below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TradeRecordFragment t = TradeRecordFragment.getInstantiation(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, t).commitNow();
        RecyclerView trades = t.getView().findViewById(R.id.recruitment_recl);
        // Rows 0 and 2 give one payment out and one top-up in, each with a signed amount.
        assertEquals(Arrays.asList("工钱支付", "2017.9.11 9:10", "-1500"), texts(item(trades, 0)));
        assertEquals(Arrays.asList("充值", "2017.9.11 9:20", "+1500"), texts(item(trades, 2)));
    }

    @Test
    public void callRecordsListTheCompanysCalls() throws Exception {
        StandInServer.find(server.list("workers"), "workerId", "20001").addProperty("workerTel", "95555"); // a short service number
        IntegralBuyActivity b = open("13800138000", IntegralBuyActivity.class);
        click(b, R.id.to_title_right);
        MobileRecordActivity r = next(b, MobileRecordActivity.class);
        assertEquals("使用记录", text(r, R.id.to_title));
        // The worker's real number is masked in the row, while the short service number 95555
        // appears as it is.
        assertEquals(Arrays.asList("王**", "1390****0002", "0", "7"), texts(item(r.findViewById(R.id.message_recl), 0)));
        assertEquals(Arrays.asList("李**", "95555", "0", "3"), texts(item(r.findViewById(R.id.message_recl), 1)));
        // MobileCardBuyActivity only has to start without finishing itself.
        assertFalse(start(MobileCardBuyActivity.class, intent(MobileCardBuyActivity.class)).isFinishing());
    }

    @Test
    public void moneyRecordsOpenTheirDetails() throws Exception {
        List<String> ids = new ArrayList<>();
        // Each of this account's deal ids is put at the front, so ids ends up in reverse list
        // order, the order the rows are expected in. For example, ids L1 to L5 become [L5, ...,
        // L1], so indexOf("L5") gives row 0.
        for (JsonElement e : server.list("deals")) {
            if (e.getAsJsonObject().get("tel").getAsString().equals("13800138000")) ids.add(0, e.getAsJsonObject().get("listId").getAsString());
        }
        MoneyRecordActivity m = open("13800138000", MoneyRecordActivity.class);
        assertEquals("资金记录", text(m, R.id.to_title));
        RecyclerView list = m.findViewById(R.id.message_recl);
        View failed = item(list, ids.indexOf("L5"));
        assertEquals(Arrays.asList("提现", "2024-05-10 09:40", "300.00", "提现失败"), texts(failed));
        failed.performClick();
        MoneyTiXianDeActivity t = next(m, MoneyTiXianDeActivity.class);
        waitForReplies();
        // The failed withdrawal's detail shows the amount with a unit, the masked Alipay account
        // and the error text.
        assertEquals(Arrays.asList("提现失败", "300.00元", "2024-05-10 09:40", "支付宝：zha****", "支付宝账户信息有误，金额已退回余额"),
                Arrays.asList(text(t, R.id.tv_title), text(t, R.id.tv_cost_money), text(t, R.id.tv_date), text(t, R.id.pay_zhanghao), text(t, R.id.tv_error)));
        View wage = item(list, ids.indexOf("L2"));
        assertEquals(Arrays.asList("工资", "2024-04-16 12:00", "+1200.00"), texts(wage));
        wage.performClick();
        MoneyRecordDeActivity d = next(m, MoneyRecordDeActivity.class);
        waitForReplies();
        assertEquals(Arrays.asList("工资详情", "工资", "+1200.00", "2024-04-16 12:00"),
                Arrays.asList(text(d, R.id.to_title), text(d, R.id.tv_title), text(d, R.id.tv_cost_money), text(d, R.id.tv_date)));
        // These two detail screens only have to start without finishing.
        assertFalse(start(MoneyRecordGongDeActivity.class, intent(MoneyRecordGongDeActivity.class)).isFinishing());
        assertFalse(start(RecordDeActivity.class, intent(RecordDeActivity.class)).isFinishing());
    }

    @Test
    public void payListShowsPaymentsAndOpensRecharge() throws Exception {
        PayListActivity p = open("13800138000", PayListActivity.class);
        assertEquals(Arrays.asList("支付清单", "取消支付"), Arrays.asList(text(p, R.id.to_title), text(p, R.id.to_title_right)));
        ViewGroup rows = p.findViewById(R.id.lay_money);
        // The payment layout holds four rows, and the last one is checked for name and amount.
        assertEquals(4, rows.getChildCount());
        assertEquals(Arrays.asList("张三", "500元"), texts(rows.getChildAt(3)));
        // After the title's right button, the bottom right button starts no activity; only the
        // bottom left one opens recharge.
        click(p, R.id.to_title_right);
        click(p, R.id.tv_bottom_right);
        assertNull(shadowOf(p).getNextStartedActivity());
        click(p, R.id.tv_bottom_left);
        assertEquals(RechargeActivity.class.getName(), waitForNext(p).getComponent().getClassName());
        PayPasswordActivity w = start(PayPasswordActivity.class, intent(PayPasswordActivity.class));
        assertEquals("支付密码", text(w, R.id.to_title));
        // Confirming with no password typed leaves the pay-password screen open.
        click(w, R.id.tv_cer);
        assertFalse(w.isFinishing());
    }

    @Test
    public void withdrawalToAlipayChecksFormAndPayPassword() throws Exception {
        JsonObject a = accountCopy("13700000072");
        // Const.isTixian is static, so it is cleared first; that way the later check proves this
        // withdrawal is what set it.
        Const.isTixian = false;
        // Passes 150 as the money extra, which the screen shows with two decimals.
        TiXianAliActivity t = open("13700000072", TiXianAliActivity.class, "money", "150");
        assertEquals("提现金额：150.00", text(t, R.id.tv_money));
        click(t, R.id.tv_cer);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        setText(t, R.id.et_name, "张三");
        click(t, R.id.tv_cer);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        setText(t, R.id.et_zhanghao, "lisi@example.com");
        // A wrong password must leave the screen open and the right one must finish it; the loop
        // checks both through isFinishing.
        for (String pwd : new String[]{"000000", "112233"}) {
            click(t, R.id.tv_cer);
            View psw = waitForView(R.id.tv_wan).getRootView();
            ((TextView) psw.findViewById(R.id.et_ma)).setText(pwd);
            tap(psw, R.id.tv_wan);
            waitForReplies();
            assertEquals(pwd.equals("112233"), t.isFinishing());
        }
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(Const.isTixian);
        // The balance drops by the 150.00 withdrawn to 1850.00, so this account's copy held
        // 2000.00 before.
        assertEquals("1850.00", a.get("balance").getAsString());
        // The deal this withdrawal added is the last one in the deals list.
        JsonObject deal = server.list("deals").get(server.list("deals").size() - 1).getAsJsonObject();
        assertEquals(Arrays.asList("13700000072", "150.00", "lisi@example.com"),
                Arrays.asList(deal.get("tel").getAsString(), deal.get("amount").getAsString(), deal.get("account").getAsString()));
    }

    @Test
    public void withdrawalAccountIsCheckedBoundAndShownMasked() throws Exception {
        JsonObject a = accountCopy("13700000073");
        TiXianZhangHuActivity z = open("13700000073", TiXianZhangHuActivity.class);
        assertEquals(View.GONE, z.findViewById(R.id.lay_yiwan).getVisibility());
        click(z, R.id.tv_cer);
        assertEquals("收款账户不能为空", ShadowToast.getTextOfLatestToast());
        // An account containing Chinese characters is refused before anything is sent.
        setText(z, R.id.et_zhanghao, "李四lisi");
        click(z, R.id.tv_cer);
        assertEquals("不能包含中文", ShadowToast.getTextOfLatestToast());
        setText(z, R.id.et_zhanghao, "lisi@example.com");
        click(z, R.id.tv_cer);
        waitForToast("绑定成功");
        assertTrue(z.isFinishing());
        // The server stores the bound account in this test's own account copy.
        assertEquals("lisi@example.com", a.get("receiptAccount").getAsString());
        z = start(TiXianZhangHuActivity.class, intent(TiXianZhangHuActivity.class));
        assertEquals("lisi*****", text(z, R.id.tv_yihao));
        click(z, R.id.tv_gai);
        // Choosing to change shows the entry section again with an empty field.
        assertEquals(View.VISIBLE, z.findViewById(R.id.lay_weiwan).getVisibility());
        assertEquals("", text(z, R.id.et_zhanghao));
    }

    /** Leaving the batch payment screen before its list arrives: the late reply finds no screen and is dropped. */
    @Test
    public void batchPaymentLeftBeforeItsReplyArrives() throws Exception {
        signedIn("13800138000");
        launch();
        ActivityController<BatchPaymentActivity> screen;
        synchronized (server) { // the stand-in answers while holding its lock: the reply waits until the screen is gone
            // setup takes the screen through its start, and pause, stop and destroy then end it
            // before the blocked server can reply.
            screen = Robolectric.buildActivity(BatchPaymentActivity.class, intent(BatchPaymentActivity.class)).setup();
            screen.pause().stop().destroy();
        }
        // With the lock released, the pending reply is delivered to a screen that no longer
        // exists, and the test passes as long as nothing throws.
        waitForReplies();
    }
}
