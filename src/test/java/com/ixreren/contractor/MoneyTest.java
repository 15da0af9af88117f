/*
 * Drives the account tab of the main screen and the money screens it opens under Robolectric,
 * against a server whose lists and accounts the tests seed and read back. A typical test seeds an
 * account for its own phone number with accountCopy, opens the tab, taps an entry and takes the
 * started activity with next. It then waits for replies and checks the screen's texts or latest
 * toast together with the server's stored records. In these tests, payments by WeChat or Alipay
 * end as unpaid payment orders, which unpaid looks for. Payments from the balance are checked by
 * the account's new balance.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixreren.contractor.activity.AccountSafeActivity;
import com.ixreren.contractor.activity.InsuranceCardActivity;
import com.ixreren.contractor.activity.JiaoYiListActivity;
import com.ixreren.contractor.activity.JiaoYiRecoedXQActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.activity.RechargeActivity;
import com.ixreren.contractor.activity.RecordDetailsActivity;
import com.ixreren.contractor.activity.TiXianActivity;
import com.ixreren.contractor.activity.UseRecordsActivity;
import com.ixreren.contractor.activity.cashDeposit.CashDepositAdvisoryActivity;
import com.ixreren.contractor.activity.cashDeposit.ContractTemplateActivity;
import com.ixreren.contractor.activity.cashDeposit.ContractSearchLinkActivity;
import com.ixreren.contractor.activity.cashDeposit.PayCashDepositActivity;
import com.ixreren.contractor.activity.cashDeposit.SetOutSignActivity;
import com.ixreren.contractor.activity.cashDeposit.SignDetailsActivity;
import com.ixreren.contractor.activity.cashDeposit.SignSuccessActivity;
import com.ixreren.contractor.activity.orderDeposit.DepositListActivity;
import com.ixreren.contractor.activity.orderDeposit.WddDetailInfoActivity;
import com.ixreren.contractor.activity.orderDeposit.WddDetailListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import server.StandInServer;

/** The account tab and its money: balance, withdrawal, recharge, records, insurance cards and deposits. */
public class MoneyTest extends ServerTest {

    /** The visible texts of each row that the adapter gives. */
    private static List<List<String>> rows(ListAdapter adapter) {
        List<List<String>> rows = new ArrayList<>();
        // Each row is built afresh with no convertView and no parent, so the texts come from the
        // adapter's own binding rather than from rows the list has laid out; an empty adapter
        // gives an empty list.
        for (int i = 0; i < adapter.getCount(); i++) rows.add(texts(adapter.getView(i, null, null)));
        return rows;
    }

    /**
     * Returns the item view bound at the adapter position once the RecyclerView has a holder for
     * it. Unlike OrderDetailsTest.row it does not scroll, so the position has to be among the rows
     * already laid out.
     */
    private static View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the stand-in keeps that payment order, unpaid. */
    private static boolean unpaid(String tel, String subject, String amount, String payType) {
        // Matches an exact substring of the serialized payOrders list, so it relies on the stored
        // object holding these four fields in this order followed by paid false; the amount must
        // be given as stored, e.g. 200.00 and not 200.
        return server.list("payOrders").toString().contains(String.format(
                "\"tel\":\"%s\",\"subject\":\"%s\",\"amount\":\"%s\",\"payType\":\"%s\",\"paid\":false", tel, subject, amount, payType));
    }

    /**
     * The balance shows as its whole part with the point and its two decimals, 2100.50 giving
     * 2100. and 50; the deal of 100.50 and the card count of 12 seeded above also appear among the
     * tab's texts.
     */
    @Test
    public void accountTabShowsAccountAndOpensEntries() throws Exception {
        accountCopy("13700000050");
        server.list("deals").add(JsonParser.parseString("{'tel':'13700000050','kind':'3','status':'2','amount':'100.50'}"));
        server.list("ickCards").add(JsonParser.parseString("{'tel':'13700000050','num':'12'}"));
        View tab = accountTab("13700000050");
        assertEquals(Arrays.asList("2100.", "50", "15600.00", "2000.00", "100.50", "提现", "充值", "0.00元", "12次", "待签约", "保证金", "交易记录",
                "账户安全"), texts(tab));
        // Opening the tab for this account leaves a paypwd preference of 1.
        assertEquals("1", pref("paypwd"));
        // Each pair maps an entry's view id to the activity it has to start; after each tap,
        // waitForNext reads the next intent that main started, so every entry is checked on its
        // own.
        Object[][] entries = {{R.id.lay_record, JiaoYiListActivity.class}, {R.id.lay_yaijin, DepositListActivity.class},
                {R.id.lay_account_safe, AccountSafeActivity.class}, {R.id.lay_chongzhi, RechargeActivity.class},
                {R.id.lay_tixian, TiXianActivity.class}, {R.id.lay_insurance_card, InsuranceCardActivity.class},
                {R.id.lay_baozhengjin, SetOutSignActivity.class}};
        for (Object[] e : entries) {
            tap(tab, (Integer) e[0]);
            Intent next = waitForNext(main);
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // When an entry's intent carries a money extra, it has to hold the full balance
            // string.
            if (next.hasExtra("money")) assertEquals("2100.50", next.getStringExtra("money"));
        }
    }

    @Test
    public void withdrawalChecksAmountAndPayPassword() throws Exception {
        accountCopy("13700000051");
        tap(accountTab("13700000051"), R.id.lay_tixian);
        TiXianActivity tx = next(main, TiXianActivity.class);
        waitForReplies();
        assertEquals("2000.00", text(tx, R.id.tv_account_money));
        assertEquals("今日可提取限额20000.0元", text(tx, R.id.tv_txmess_mark));
        // Each case types an amount and expects its own toast: empty input, 2000.5 just above the
        // 2000.00 balance, and 99 just below the 100 minimum.
        String[][] cases = {{"", "请输入提现金额！"}, {"2000.5", "提现金额不能超过当前账户金额！"}, {"99", "提现金额不能低于100元！"}};
        for (String[] c : cases) {
            setText(tx, R.id.ed_tx, c[0]);
            click(tx, R.id.tv_tx_ok);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // The wrong password 000000 comes first; the screen has to stay open after it, because the
        // loop types 150 again and confirms with 112233.
        for (String pwd : new String[]{"000000", "112233"}) {
            setText(tx, R.id.ed_tx, "150");
            click(tx, R.id.tv_tx_ok);
            // The confirm window is found by the amount formatted to two decimals, 150 giving
            // 150.00元, and it has to show the withdrawal account.
            View sure = waitForWindow("150.00元");
            assertTrue(texts(sure).contains("zhangsan@example.com"));
            tap(sure, R.id.tv_sure_ok);
            View psw = waitForView(R.id.ed_pop_psw).getRootView();
            ((TextView) psw.findViewById(R.id.ed_pop_psw)).setText(pwd);
            tap(psw, R.id.tv_poppsw_ok);
            waitForReplies();
            assertEquals(pwd.equals("112233") ? "提现申请已提交" : "支付密码错误", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(tx.isFinishing());
        // Only the second pass is accepted, so 2000.00 minus one 150 gives 1850.00.
        assertEquals("1850.00", server.account("13700000051").get("balance").getAsString());
    }

    @Test
    public void rechargeByWeChatOrAlipayIsNotPaid() throws Exception {
        tap(accountTab("13800138000"), R.id.lay_chongzhi);
        RechargeActivity recharge = next(main, RechargeActivity.class);
        click(recharge, R.id.tv_buy);
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        GridView grid = recharge.findViewById(R.id.gridView);
        // The grid adapter gives the four preset amounts; tapping item 1 picks 200, and the screen
        // writes it into its money line.
        assertEquals(Arrays.asList(Arrays.asList("100元"), Arrays.asList("200元"), Arrays.asList("300元"), Arrays.asList("1000元")), rows(grid.getAdapter()));
        tap(grid.getAdapter().getView(1, null, grid), R.id.item_xiangmu);
        assertEquals("账户充值：200元", text(recharge, R.id.tv_money));
        click(recharge, R.id.tv_buy);
        View dialog = waitForWindow("200.00元");
        // lay_style opens the choice of payment type, and WeChat is picked before confirming; the
        // server then keeps a 200.00 payment order with payType WxPay, not yet paid.
        tap(dialog, R.id.lay_style);
        tap(dialog, R.id.lay_pay_weixin);
        tap(dialog, R.id.tv_cer);
        waitFor(() -> unpaid("13800138000", "账户充值", "200.00", "WxPay"));
        // A typed 300 is paid with the dialog's default type. The failure window that follows
        // closes the screen and leaves an unpaid Alipay order.
        setText(recharge, R.id.et_money, "300");
        click(recharge, R.id.tv_buy);
        tap(waitForWindow("300.00元"), R.id.tv_cer);
        tap(waitForWindow("支付失败"), R.id.tv_cer);
        assertTrue(recharge.isFinishing());
        assertTrue(unpaid("13800138000", "账户充值", "300.00", "Alipay"));
    }

    @Test
    public void recordsAreFilteredByTypeAndShowDetails() throws Exception {
        tap(accountTab("13800138000"), R.id.lay_record);
        JiaoYiListActivity records = next(main, JiaoYiListActivity.class);
        waitForReplies();
        StickyListHeadersListView list = records.findViewById(R.id.rv_jyrecord);
        // Rows are read through the sticky-header adapter, so rows off screen count too; at least
        // six mixed records are expected before filtering.
        List<List<String>> rows = rows(list.getAdapter());
        assertTrue(rows.contains(Arrays.asList("订单收入", "2024-04-16 12:00", "+1200.00元", "成功")));
        assertTrue(rows.size() >= 6);
        click(records, R.id.tv_select_type);
        AdapterView<?> types = (AdapterView<?>) waitForView(R.id.gv_feedback);
        // Position 2 of the type grid is the withdrawal filter; after its request the label reads
        // 提现 and every row has to be a balance withdrawal.
        types.performItemClick(null, 2, 2);
        waitForReplies();
        assertEquals("提现", text(records, R.id.tv_select_type));
        rows = rows(list.getAdapter());
        assertTrue(rows.contains(Arrays.asList("余额提现", "2024-05-10 09:40", "-300.00元", "失败")));
        for (List<String> r : rows) assertEquals("余额提现", r.get(0));
        // The row is built again from the adapter, and its inner layout_item1 takes the click that
        // opens the record's details.
        list.getAdapter().getView(rows.indexOf(Arrays.asList("余额提现", "2024-05-10 09:40", "-300.00元", "失败")), null, null)
                .findViewById(R.id.layout_item1).performClick();
        JiaoYiRecoedXQActivity detail = next(records, JiaoYiRecoedXQActivity.class);
        waitForReplies();
        // The details screen's texts are compared in layout order: the title bar, then type,
        // status, time, record number and withdrawal account.
        assertEquals(Arrays.asList("返回", "余额提现", "余额提现", "-300.00元", "交易类型", "提现", "交易状态", "失败", "交易时间", "2024-05-10 09:40",
                "交易单号", "L5", "提现账户", "zhangsan@example.com"), texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void insuranceCardIsBoughtFromBalanceAfterAlipayFails() throws Exception {
        JsonObject a = accountCopy("13700000052");
        tap(accountTab("13700000052"), R.id.lay_insurance_card);
        InsuranceCardActivity card = next(main, InsuranceCardActivity.class);
        waitForReplies();
        // The two packages show price and use count: 55.00 for 10 and 160.00 for 30.
        assertEquals(Arrays.asList("55.00元", "10次", "160.00元", "30次"), Arrays.asList(text(card, R.id.tv_card_dabaojiage1),
                text(card, R.id.tv_card_dabaocishu1), text(card, R.id.tv_card_dabaojiage2), text(card, R.id.tv_card_dabaocishu2)));
        assertEquals(server.data.get("ickBuyNotice").getAsString(), text(card, R.id.tv_user_fo_rules));
        // A typed count of 150 is refused because it is not a multiple of 100; clearing the field
        // lets the second package be chosen instead.
        setText(card, R.id.et_purchase_times, "150");
        click(card, R.id.tv_confirm_buy);
        assertEquals("请输入100的倍数", ShadowToast.getTextOfLatestToast());
        setText(card, R.id.et_purchase_times, "");
        click(card, R.id.layout_cash_choice2);
        click(card, R.id.tv_confirm_buy);
        // The first purchase uses the dialog's default payment and fails, which keeps the screen
        // open for a second try paid from the balance.
        tap(waitForWindow("保障次卡:30次"), R.id.tv_cer);
        waitForToast("支付失败");
        click(card, R.id.tv_confirm_buy);
        View dialog = waitForWindow("保障次卡:30次");
        assertTrue(texts(dialog).contains("余额：2000.00"));
        tap(dialog, R.id.lay_pay_yue);
        tap(dialog, R.id.tv_cer);
        View psw = waitForView(R.id.ed_pop_psw).getRootView();
        // The same password popup takes both tries: 000000 is refused and the screen stays open,
        // while 112233 pays and finishes it.
        for (String pwd : new String[]{"000000", "112233"}) {
            ((TextView) psw.findViewById(R.id.ed_pop_psw)).setText(pwd);
            tap(psw, R.id.tv_poppsw_ok);
            waitForReplies();
            assertEquals(pwd.equals("112233"), card.isFinishing());
        }
        assertEquals("30", StandInServer.find(server.list("ickCards"), "tel", "13700000052").get("num").getAsString());
        // The object accountCopy returned is read again after the purchase and reflects the
        // server's change: 2000.00 minus the 160.00 package gives 1840.00, and the card count
        // becomes the package's 30.
        assertEquals("1840.00", a.get("balance").getAsString());
    }

    @Test
    public void useRecordsOfInsuranceCardShowDetails() throws Exception {
        // A deep copy of the first insurance record, given a new id and this account's phone,
        // becomes the new account's use record; the original record is left as it was.
        JsonObject use = server.list("insurances").get(0).getAsJsonObject().deepCopy();
        use.addProperty("id", "B53");
        use.addProperty("tel", "13700000053");
        server.list("insurances").add(use);
        accountCopy("13700000053");
        tap(accountTab("13700000053"), R.id.lay_insurance_card);
        InsuranceCardActivity card = next(main, InsuranceCardActivity.class);
        click(card, R.id.to_title_right);
        UseRecordsActivity records = next(card, UseRecordsActivity.class);
        View row = row((RecyclerView) records.findViewById(R.id.message_recl_card), 0);
        // Texts 1 and 2 of the first row are the record's time and use count; text 0 is not
        // checked.
        assertEquals(Arrays.asList("2024-05-20 08:00", "5次"), texts(row).subList(1, 3));
        tap(row, R.id.lay_card_records);
        RecordDetailsActivity detail = next(records, RecordDetailsActivity.class);
        waitForReplies();
        assertEquals("5次", text(detail, R.id.tv_record_baoxiaocishu));
        assertEquals("保障次卡", text(detail, R.id.tv_record_fukuan));
        assertEquals("D24052001", text(detail, R.id.tv_record_dindanhao));
        click(detail, R.id.lay_record_xianqin);
        Intent order = waitForNext(detail);
        assertEquals(OrderDeNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("D24052001", order.getStringExtra("orderId"));
    }

    @Test
    public void orderDepositIsDrawnAndItsRecordShown() throws Exception {
        tap(accountTab("13800138000"), R.id.lay_yaijin);
        DepositListActivity deposits = next(main, DepositListActivity.class);
        waitForReplies();
        // The deposit total starts at 180.00. Drawing the deposit has to bring it to 0.00 and put
        // the row into 处理中.
        assertEquals("180.00", text(deposits, R.id.total_deposit));
        View row = row((RecyclerView) deposits.findViewById(R.id.rv_deposit_list), 0);
        assertTrue(texts(row).containsAll(Arrays.asList("交付押金:180.00元", "支付方式:余额支付", "申请提现")));
        tap(row, R.id.tv_deposit_statusDesc);
        tap(waitForWindow("押金提现申请已提交，预计1-3个工作日到账"), R.id.tv_confirm_dialog);
        // The total is polled because the refresh after the confirm dialog arrives later.
        waitFor(() -> text(deposits, R.id.total_deposit).equals("0.00"));
        // The row is fetched again since the list rebinds it after the refresh.
        assertEquals("处理中", ((TextView) row((RecyclerView) deposits.findViewById(R.id.rv_deposit_list), 0)
                .findViewById(R.id.tv_deposit_statusDesc)).getText().toString());
        click(deposits, R.id.to_title_right);
        WddDetailListActivity wdds = next(deposits, WddDetailListActivity.class);
        row = row((RecyclerView) wdds.findViewById(R.id.rv_wdd_detail_list), 0);
        // The first row of the detail list is the same withdrawal, titled with its order number
        // and showing amount and state.
        assertTrue(texts(row).containsAll(Arrays.asList("押金提现-订单D24042801", "180.00元", "处理中")));
        row.performClick();
        WddDetailInfoActivity info = next(wdds, WddDetailInfoActivity.class);
        waitForReplies();
        assertEquals("押金提现-订单D24042801", text(info, R.id.to_title));
        assertEquals("180.00元", text(info, R.id.tv_tx_amount));
        assertEquals("zhangsan@example.com", text(info, R.id.tv_tx_account));
        assertEquals("订单号:D24042801", text(info, R.id.tv_order_id));
    }

    @Test
    public void cashDepositIsNotPaidAndAdvisoryShows() throws Exception {
        // With cashDeposit set to 1, the tab's deposit entry opens the payment screen instead of
        // the contract signing screen that the first test expects.
        accountCopy("13700000054").addProperty("cashDeposit", "1");
        tap(accountTab("13700000054"), R.id.lay_baozhengjin);
        PayCashDepositActivity pay = next(main, PayCashDepositActivity.class);
        click(pay, R.id.to_title_right);
        CashDepositAdvisoryActivity advisory = next(pay, CashDepositAdvisoryActivity.class);
        waitForReplies();
        ExpandableListView questions = advisory.findViewById(R.id.exListView_advisory);
        // Only group 0 is expanded, so the adapter yields its question, its one answer and then
        // the next group's question.
        questions.expandGroup(0);
        assertEquals(Arrays.asList(Arrays.asList("什么是保证金？"), Arrays.asList("保证金是组织承接平台订单的履约担保，签约后可承接更多订单。"),
                Arrays.asList("保证金可以退吗？")), rows(questions.getAdapter()));
        click(advisory, R.id.to_title_right);
        assertEquals("http://203.0.113.1/doc/contract.html", next(advisory, ContractTemplateActivity.class).getIntent().getStringExtra("pdfUrl"));
        // 2000 is below the 2500 minimum; choice 2 then selects the 5000 amount.
        setText(pay, R.id.et_amount, "2000");
        click(pay, R.id.tv_pay);
        assertEquals("保证金不能低于2500元", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.layout_cash_choice2);
        click(pay, R.id.tv_pay);
        // The default payment fails and is stored as an unpaid Alipay order under subject 账户充值,
        // while the WeChat try below is stored under 保证金.
        tap(waitForWindow("5000.00元"), R.id.tv_pay_bottom);
        waitForToast("支付失败");
        assertTrue(unpaid("13700000054", "账户充值", "5000.00", "Alipay"));
        click(pay, R.id.tv_pay);
        View popup = waitForWindow("5000.00元");
        tap(popup, R.id.layout_pay_type);
        tap(popup, R.id.layout_pay_weiXin);
        tap(popup, R.id.tv_pay_bottom);
        waitFor(() -> unpaid("13700000054", "保证金", "5000.00", "WxPay"));
        // With nothing paid, the screen stays open and the account still has cashDeposit 1.
        assertFalse(pay.isFinishing());
        assertEquals("1", server.account("13700000054").get("cashDeposit").getAsString());
    }

    @Test
    public void cashDepositContractIsSignedThenShownByItsState() throws Exception {
        JsonObject a = accountCopy("13700000055");
        View tab = accountTab("13700000055");
        tap(tab, R.id.lay_baozhengjin);
        SetOutSignActivity sign = next(main, SetOutSignActivity.class);
        waitForReplies();
        // The signer's phone and id number are shown in groups of four characters separated by
        // spaces.
        assertEquals("签约人: 张三 1370 0000 055", text(sign, R.id.sign_per));
        assertEquals("身份证: 1101 0119 8506 0100 16", text(sign, R.id.tv_idCard));
        click(sign, R.id.btn_sign_on);
        // Signing is refused until the agreement box is ticked; after that, the confirm dialog
        // submits and the screen finishes.
        assertEquals("请阅读并同意合同内容", ShadowToast.getTextOfLatestToast());
        click(sign, R.id.iv_agree);
        click(sign, R.id.btn_sign_on);
        tap(waitForView(R.id.btn_confirm).getRootView(), R.id.btn_confirm);
        assertTrue(sign.isFinishing());
        a.addProperty("signError", "签约人信息有误");
        // Each state is set on the live account: 3 and 5 open the signing details with their
        // status and description, and the text for 5 comes from signError. State 4 opens the
        // signed screen, which is why the loop breaks on the one-element row.
        String[][] states = {{"3", "签约中", "加紧审核中,请耐心等待!"}, {"5", "签约失败", "签约人信息有误"}, {"4"}};
        for (String[] s : states) {
            a.addProperty("cashDeposit", s[0]);
            // Switching to the company tab and back rebuilds the account tab, so the tab reloads
            // the changed account before its entry is tapped.
            tab(main, R.id.rb_company);
            tab = tab(main, R.id.rb_account);
            waitForReplies();
            tap(tab, R.id.lay_baozhengjin);
            if (s.length == 1) break;
            SignDetailsActivity details = next(main, SignDetailsActivity.class);
            assertEquals(Arrays.asList(s[1], s[2], "客服电话:400-000-0000", "2000.00"), Arrays.asList(text(details, R.id.tv_sign_status),
                    text(details, R.id.sign_status_description), text(details, R.id.tv_customer_service_phone), text(details, R.id.tv_cash_deposit_amount)));
            // The re-sign button is visible only in the failed state 5.
            assertEquals(s[0].equals("5"), details.findViewById(R.id.btn_reSign).getVisibility() == View.VISIBLE);
        }
        SignSuccessActivity signed = next(main, SignSuccessActivity.class);
        assertEquals("客服电话: 400-000-0000", text(signed, R.id.tv_customer_service_phone1));
        click(signed, R.id.btn_reSign);
        ContractSearchLinkActivity contract = next(signed, ContractSearchLinkActivity.class);
        WebView web = contract.findViewById(R.id.contract_search_webView);
        // The web view gets its URL later, so the test waits for Robolectric to record a loaded
        // URL; that URL has to carry the account's apply number.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://203.0.113.1/contract.html?apply_no=AP10001", shadowOf(web).getLastLoadedUrl());
    }

    /** An amount that is not a number (a lone decimal point) is refused like a low one. */
    @Test
    public void cashDepositAmountOfALonePointIsRefused() throws Exception {
        accountCopy("13700000056").addProperty("cashDeposit", "1");
        tap(accountTab("13700000056"), R.id.lay_baozhengjin);
        PayCashDepositActivity pay = next(main, PayCashDepositActivity.class);
        // A lone point reaches the same minimum check as 2000 did in
        // cashDepositIsNotPaidAndAdvisoryShows and gets the same toast.
        setText(pay, R.id.et_amount, ".");
        click(pay, R.id.tv_pay);
        assertEquals("保证金不能低于2500元", ShadowToast.getTextOfLatestToast());
    }

    /** Signing after the contract's data failed to load is refused, not a crash. */
    @Test
    public void contractSignWithoutItsDataIsRefused() throws Exception {
        // Without identity on the account, the signing screen's data request does not succeed. The
        // tab is still opened so the account is signed in before the screen is started directly.
        accountCopy("13700000057").remove("identity");
        accountTab("13700000057");
        SetOutSignActivity sign = start(SetOutSignActivity.class, intent(SetOutSignActivity.class));
        waitForReplies();
        click(sign, R.id.iv_agree);
        click(sign, R.id.btn_sign_on);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    /** After a second page and a return to the screen, each deposit record shows once. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void depositRecordsShowOnceAfterReturn() throws Exception {
        // Twelve more records, W10 to W21 with order numbers ending 10 to 21, are added for the
        // main account so that the list runs past its first page.
        for (int i = 10; i < 22; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("listId", "W" + i);
            w.addProperty("tel", "13800138000");
            w.addProperty("orderId", "D240428" + i);
            w.addProperty("amount", "1.00");
            w.addProperty("status", "2");
            server.list("wdds").add(w);
        }
        signedIn("13800138000");
        launch();
        ActivityController<WddDetailListActivity> screen = Robolectric.buildActivity(WddDetailListActivity.class,
                intent(WddDetailListActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_wdd_detail_list);
        waitForReplies();
        // Pulling the refresh layout up by 200 loads the next page, after which the adapter holds
        // 13 items.
        pull(screen.get().findViewById(R.id.rl_pj), -200);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // The full pause-to-resume cycle makes the screen load again. It then has to hold 11
        // items, including the last record added, instead of adding the reloaded rows to the old
        // ones.
        screen.pause().stop().restart().start().resume();
        waitForReplies();
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("押金提现-订单D24042821"));
    }
}
