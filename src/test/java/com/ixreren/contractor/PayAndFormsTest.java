/*
 * Checks pay flows and forms end to end against the server the tests share: insurance bought for
 * picked dates, WeChat pay answers closing screens, call-card purchases with coupons and payment
 * types, wages typed per worker, and the withdrawal's fill-all button. weChatAnswers builds a
 * PayResp, sends it with the WeChat SDK's MMessageActV2 from a context reporting WeChat's package,
 * and starts WXPayEntryActivity with the intent that produced. callCards and callCardSheet both
 * open the call-card screen, pick the third pack and confirm. Results are read from server lists
 * such as payOrders and insurances, whose size is taken before the action so the new entry is
 * found at that index.
 */
package com.ixreren.contractor;

import static com.ixreren.contractor.InsuranceScreensTest.item;
import static com.ixreren.contractor.InsuranceScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.InsuranceCardActivity;
import com.ixreren.contractor.activity.IntegralBuyActivity;
import com.ixreren.contractor.activity.JiZhangActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.activity.PayInsuranceActivity;
import com.ixreren.contractor.activity.TiXianActivity;
import com.ixreren.contractor.activity.cashDeposit.PayCashDepositActivity;
import com.ixreren.contractor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import server.StandInServer;

/** Pay screens and forms whose results reach their screen: insurance dates, pay answers, coupons, wages, withdrawal. */
public class PayAndFormsTest extends ServerTest {

    /** WeChat's answer to a payment (0: paid), sent to the app as WeChat sends it to the screen the app declares. */
    private static void weChatAnswers(int errCode) {
        // The response is written into the Args bundle through toBundle, so the entry screen can
        // rebuild it from the intent.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Wraps the app context but reports WeChat's package name as the sender.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        // The intent that send started is taken from the application's shadow and must resolve to
        // an activity the manifest declares.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(sent, 0));
        // The token extra is added before starting; the entry screen must finish after handling
        // the answer.
        assertTrue(start(WXPayEntryActivity.class, sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token")).isFinishing());
    }

    @Test
    public void insuranceDatesPickedAreBought() throws Exception {
        // Counting insurances before buying lets the new record be read at that index afterwards.
        int bought = server.list("insurances").size();
        PayInsuranceActivity p = open("13800138000", PayInsuranceActivity.class, "orderId", "D24052001");
        RecyclerView list = p.findViewById(R.id.rv_my_insurance_list);
        waitForReplies();
        tap(item(list, 0), R.id.tv_insurance_date_can_select);
        // Choosing 4 days makes the row show a total of 12 and the date label end with the 4-day
        // text.
        OrderDetailsTest.chooseDates(p, "4");
        waitFor(() -> texts(item(list, 0)).contains("保费共计:12元"));
        assertTrue(MyOrdersTest.text(item(list, 0), R.id.tv_insurance_date_can_select).endsWith("保4天"));
        // The agreement box is ticked before paying; the confirm button sits in a separate window,
        // reached through its root view.
        click(p, R.id.iv_isRead);
        click(p, R.id.tv_pay);
        tap(waitForView(R.id.tv_submit).getRootView(), R.id.tv_submit);
        waitForToast("购买保障成功");
        assertEquals("4", server.list("insurances").get(bought).getAsJsonObject().get("total_days").getAsString());
    }

    @Test
    public void paidWeChatAnswerClosesInsuranceCardAndCashDepositScreens() throws Exception {
        // The account copy gets a cashDeposit value before its tab is built.
        accountCopy("13700000081").addProperty("cashDeposit", "1");
        View tab = accountTab("13700000081");
        tap(tab, R.id.lay_insurance_card);
        InsuranceCardActivity card = next(main, InsuranceCardActivity.class);
        tap(tab, R.id.lay_baozhengjin);
        PayCashDepositActivity deposit = next(main, PayCashDepositActivity.class);
        // One successful answer finishes both pay screens opened before it.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(card.isFinishing());
        assertTrue(deposit.isFinishing());
    }

    /** The signed-in account's call-card screen with its 500次 pack chosen and 确定 tapped. */
    private IntegralBuyActivity callCards() throws Exception {
        accountTab("13800138000");
        IntegralBuyActivity b = start(IntegralBuyActivity.class, intent(IntegralBuyActivity.class));
        GridView grid = b.findViewById(R.id.gridView);
        // Waits for the three packs to lay out, then taps the third, the 500次 pack.
        waitFor(() -> grid.getChildCount() == 3);
        tap(grid.getChildAt(2), R.id.lay_frame);
        click(b, R.id.tv_cer);
        return b;
    }

    @Test
    public void failedWeChatAnswerShowsCallCardFailure() throws Exception {
        IntegralBuyActivity b = callCards();
        // The sheet switches the payment type to WeChat before confirming.
        View sheet = waitForWindow("通话卡500次");
        tap(sheet, R.id.lay_style);
        tap(sheet, R.id.lay_pay_weixin);
        tap(sheet, R.id.tv_cer);
        waitForReplies();
        // A cancelled answer shows the failure dialog; confirming it finishes the call-card
        // screen.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        tap(waitForWindow("支付失败"), R.id.tv_cer);
        assertTrue(b.isFinishing());
    }

    @Test
    public void callCardCouponOfAFailedTryIsNotUsedAgain() throws Exception {
        IntegralBuyActivity b = callCards();
        View sheet = waitForWindow("通话卡500次");
        // Picks the coupon at position 1 and pays by WeChat, a try that gets no answer.
        tap(sheet, R.id.lay_quan);
        ((ListView) sheet.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        tap(sheet, R.id.lay_style);
        tap(sheet, R.id.lay_pay_weixin);
        tap(sheet, R.id.tv_cer);
        waitForReplies();
        // The payOrders size is taken after the first try, so the index below points at the second
        // try's order.
        int orders = server.list("payOrders").size();
        click(b, R.id.tv_cer);
        sheet = waitForWindow("通话卡500次");
        // The reopened sheet shows 50.00 to pay, and confirming goes straight to failure.
        assertEquals("50.00", ((TextView) sheet.findViewById(R.id.tv_shi_value)).getText().toString());
        tap(sheet, R.id.tv_cer);
        waitForWindow("支付失败");
        JsonObject p = server.list("payOrders").get(orders).getAsJsonObject();
        // The new order is 50.00 by Alipay, so neither the coupon nor the WeChat choice carried
        // over from the failed try.
        assertEquals(Arrays.asList("50.00", "Alipay"), Arrays.asList(p.get("amount").getAsString(), p.get("payType").getAsString()));
    }

    @Test
    public void typedWagesReachTheServer() throws Exception {
        // The wages screen is reached from the order's workers tab.
        OrderDeNewActivity de = OrderDetailsTest.details("D24052001");
        MyOrdersTest.click(OrderDetailsTest.workersTab(de), R.id.tv_jizhang);
        JiZhangActivity wages = next(de, JiZhangActivity.class);
        waitForReplies();
        RecyclerView rows = wages.findViewById(R.id.rv_jizhang);
        ((TextView) item(rows, 0).findViewById(R.id.et_jizhang)).setText("320");
        ((TextView) item(rows, 1).findViewById(R.id.et_jizhang)).setText("280");
        // The tally is stored per worker id: the first row under 20001, the second under 20002.
        click(wages, R.id.to_title_right);
        waitForToast("提交记账成功");
        JsonObject tally = OrderDetailsTest.order("D24052001").getAsJsonObject("tally");
        assertEquals(Arrays.asList("320", "280"), Arrays.asList(tally.get("20001").getAsString(), tally.get("20002").getAsString()));
    }

    @Test
    public void withdrawalAllFillsTheBalance() throws Exception {
        accountCopy("13700000082");
        tap(accountTab("13700000082"), R.id.lay_tixian);
        TiXianActivity tx = next(main, TiXianActivity.class);
        click(tx, R.id.tv_messtx_max);
        // The fill-all button writes the whole balance into the field as a double's text,
        // "2000.0".
        assertEquals("2000.0", text(tx, R.id.ed_tx));
    }

    /** The signed-in account's call-card screen with its 500次 pack chosen and 确定 tapped; returns the sheet. */
    private View callCardSheet() throws Exception {
        accountTab("13800138000");
        IntegralBuyActivity b = start(IntegralBuyActivity.class, intent(IntegralBuyActivity.class));
        GridView grid = b.findViewById(R.id.gridView);
        waitFor(() -> grid.getChildCount() == 3);
        // Unlike callCards, this waits for pending replies before choosing the pack.
        waitForReplies();
        tap(grid.getChildAt(2), R.id.lay_frame);
        click(b, R.id.tv_cer);
        return waitForWindow("通话卡500次");
    }

    /** A couponed amount is paid from the balance on a device whose locale writes a decimal comma. */
    @Test
    public void couponedCallCardIsPaidFromBalanceUnderACommaLocale() throws Exception {
        View sheet = callCardSheet();
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // the app's only: the stand-in in this JVM writes its amounts in the default locale
        // Only the coupon choice and the switch to balance run under the German locale, where
        // amounts print with a decimal comma; finally restores the default before confirming.
        try {
            tap(sheet, R.id.lay_quan);
            ((ListView) sheet.findViewById(R.id.listview)).performItemClick(null, 0, 0);
            tap(sheet, R.id.lay_style);
            tap(sheet, R.id.lay_pay_yue);
        } finally {
            Locale.setDefault(locale);
        }
        // The first confirm asks for a code, typed into et_ma before confirming again.
        tap(sheet, R.id.tv_cer);
        ((TextView) sheet.findViewById(R.id.et_ma)).setText("112233");
        tap(sheet, R.id.tv_cer);
        waitForWindow("支付成功");
        // The balance is read back with two decimals after the couponed amount is paid from it.
        assertEquals("1955.00", StandInServer.str(server.account("13800138000"), "balance"));
    }

    /** A smaller coupon that lifts the amount above the balance takes balance payment back. */
    @Test
    public void balanceThatNoLongerCoversTheCouponedAmountIsNotKept() throws Exception {
        // A 42.00 balance allows balance payment with coupon 1 but not with coupon 0, whose amount
        // is 45.00.
        server.account("13800138000").addProperty("balance", "42.00");
        View sheet = callCardSheet();
        ListView coupons = sheet.findViewById(R.id.listview);
        tap(sheet, R.id.lay_quan);
        coupons.performItemClick(null, 1, 1);
        tap(sheet, R.id.lay_style);
        tap(sheet, R.id.lay_pay_yue);
        tap(sheet, R.id.lay_quan);
        coupons.performItemClick(null, 0, 0);
        // Picking the smaller coupon gives the insufficient-balance toast, and the order then goes
        // out for 45.00 by Alipay rather than from the balance.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        int orders = server.list("payOrders").size();
        tap(sheet, R.id.tv_cer);
        waitForWindow("支付失败");
        JsonObject p = server.list("payOrders").get(orders).getAsJsonObject();
        assertEquals(Arrays.asList("45.00", "Alipay"), Arrays.asList(p.get("amount").getAsString(), p.get("payType").getAsString()));
    }
}
