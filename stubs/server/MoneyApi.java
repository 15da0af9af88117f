// Stand-in server (see StandInServer): the account's money (balance, records, withdrawals, payments, recharge, call cards,
// coupons, the cash deposit contract, order deposits) and its security (pay password, phone, gesture).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.OrderApi.dec;
import static server.StandInServer.Fail;
import static server.StandInServer.find;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

final class MoneyApi {
    // Record kinds: 1 recharge, 2 spending, 3 withdrawal, 4 income; states: 1 done, 2 in progress, 3 failed.
    private static final String[] KIND = {"", "充值", "消费", "提现", "收入"};
    private static final String[] STATE = {"", "成功", "处理中", "失败"};
    private static final String[] STATE_COLOR = {"", "#66BB6A", "#FF9900", "#FF3333"};

    private MoneyApi() {
    }

    static void register(StandInServer s) {
        s.on("workerAccount/accountInfo.do", c -> okData(center(s, c.account())));
        s.on("company_account_index.rm", c -> {
            JsonObject a = CompanyApi.user(s, c);
            JsonObject r = okData(center(s, a)), o = new JsonObject();
            o.addProperty("balance", money(dec(str(a, "balance"))));
            r.add("object", o);
            return r;
        });
        s.on("workerAccount/workerBasicInfo.do", c -> {
            JsonObject a = c.account();
            JsonObject d = pick(a, "receiptAccount");
            d.addProperty("workerName", CompanyApi.manager(a));
            d.addProperty("workerHeadImg", CompanyApi.head(a));
            d.addProperty("cy_year", str(a, "cyYear"));
            d.addProperty("workerTel", str(a, "mobile"));
            d.addProperty("bindFlag", str(a, "receiptAccount").isEmpty() ? "0" : "1");
            d.addProperty("accountTypeName", str(a, "receiptAccount").isEmpty() ? "" : "支付宝");
            d.addProperty("idCardAuditStatus", a.has("identity") ? "1" : "");
            return okData(d);
        });
        // Records.
        s.on("workerAccount/dealRecordType.do", c -> {
            JsonArray rows = new JsonArray();
            for (int i = 1; i < KIND.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("code", String.valueOf(i));
                t.addProperty("name", KIND[i]);
                rows.add(t);
            }
            return okData(rows);
        });
        // searchMonth: yyyyMM; one group of rows a month.
        s.on("workerAccount/dealRecord.do", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject d : deals(s, c.account())) {
                if (!c.p("type").isEmpty() && !c.p("type").equals(str(d, "kind"))) continue;
                if (!c.p("searchMonth").isEmpty() && !str(d, "time").replace("-", "").startsWith(c.p("searchMonth"))) continue;
                JsonObject r = pick(d, "listId", "busTypeName");
                r.addProperty("dealTime", str(d, "time"));
                int st = (int) dec(str(d, "status"));
                r.addProperty("dealStatusDesc", STATE[st]);
                r.addProperty("dealStatusColor", STATE_COLOR[st]);
                r.addProperty("amount", signed(d));
                r.addProperty("amountColor", signed(d).startsWith("+") ? "#FF6600" : "#333333");
                rows.add(r);
            }
            JsonObject page = OrderApi.page(rows, c.p("page"));
            JsonArray groups = new JsonArray();
            String month = null;
            for (JsonElement e : page.getAsJsonArray("data")) {
                String m = str(e.getAsJsonObject(), "dealTime").substring(0, 7);
                if (!m.equals(month)) {
                    JsonObject g = new JsonObject();
                    g.add("dealList", new JsonArray());
                    groups.add(g);
                    month = m;
                }
                groups.get(groups.size() - 1).getAsJsonObject().getAsJsonArray("dealList").add(e);
            }
            page.add("data", groups);
            return okData(page);
        });
        s.on("workerAccount/dealRecordDetail.do", c -> {
            JsonObject d = deal(s, c.account(), c.p("listId"));
            JsonObject r = pick(d, "busTypeName", "content", "orderId");
            r.addProperty("amount", signed(d));
            r.addProperty("amountColor", signed(d).startsWith("+") ? "#FF6600" : "#333333");
            JsonObject o = find(s.list("orders"), "orderId", str(d, "orderId"));
            r.addProperty("orderType", o == null ? "" : str(OrderApi.row(s, o), "orderType"));
            JsonArray items = new JsonArray();
            item(items, "交易类型", KIND[(int) dec(str(d, "kind"))]);
            item(items, "交易状态", STATE[(int) dec(str(d, "status"))]);
            item(items, "交易时间", str(d, "time"));
            item(items, "交易单号", str(d, "listId"));
            if (!str(d, "account").isEmpty()) item(items, "提现账户", str(d, "account"));
            r.add("items", items);
            return okData(r);
        });
        s.on("deal_record_list.rm", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject d : deals(s, CompanyApi.user(s, c))) {
                JsonObject r = pick(d, "amount", "status");
                r.addProperty("balanceLogId", str(d, "listId"));
                r.addProperty("type", str(d, "kind"));
                r.addProperty("createDate", str(d, "time"));
                rows.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("balanceLog", OrderApi.page(rows, c.p("page")).get("data"));
            return object(o);
        });
        s.on("balancelog_detail.rm", c -> {
            JsonObject d = find(s.list("deals"), "listId", c.p("balanceLogId"));
            if (d == null) throw new Fail("12000107", "记录不存在");
            JsonObject o = pick(d, "amount", "status");
            o.addProperty("createDate", str(d, "time"));
            o.addProperty("body", str(d, "content"));
            o.addProperty("alipay", str(d, "account"));
            o.addProperty("errorLog", str(d, "error"));
            return object(o);
        });
        s.on("delivery_order_list.rm", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject d : deals(s, CompanyApi.user(s, c))) rows.add(d);
            return okData(OrderApi.page(rows, c.p("page")));
        });
        // Withdrawals to the bound Alipay account.
        s.on("alipay_bind.rm", c -> {
            String account = c.need("alipay", "请输入支付宝账号");
            CompanyApi.user(s, c).addProperty("receiptAccount", account);
            return ok("绑定成功");
        });
        s.on("workerAccount/balanceWithdrawApply.do", c -> {
            JsonObject a = c.account();
            withdrawable(a, c.p("amount"));
            if (str(a, "receiptAccount").isEmpty()) throw new Fail("12000105", "请先绑定提现账户");
            JsonObject d = new JsonObject();
            d.addProperty("amount", money(dec(c.p("amount"))));
            d.addProperty("busTypeName", "余额提现");
            d.addProperty("withdrawWay", "1");
            d.addProperty("withdrawAccount", str(a, "receiptAccount"));
            return okData(d);
        });
        s.on("workerAccount/balanceWithdrawAffirm.do", c -> {
            JsonObject a = c.account();
            return withdraw(s, a, c.p("amount"), c.p("withdrawPwd"), str(a, "receiptAccount"));
        });
        s.on("withdraw_deposit.rm", c -> withdraw(s, CompanyApi.user(s, c), c.p("amount"), c.p("payPwd"), c.need("alipay", "请输入支付宝账号")));
        // Pay password, phone and gesture.
        s.on("worker/checkPayPwd.do", c -> okData(new JsonPrimitive(str(c.account(), "payPwd").isEmpty() ? "0" : "1")));
        s.on("worker/validate_reflect.do", c -> {
            JsonObject a = c.account();
            if (!str(a, "mobile").equals(c.p("mobile"))) throw new Fail("12000105", "请输入绑定的手机号");
            s.checkSms(str(a, "mobile"), c.p("vercode"));
            JsonObject id = a.getAsJsonObject("identity");
            String card = id == null ? "" : str(id.getAsJsonObject("frontInfo"), "cardNo");
            if (!card.isEmpty() && !card.equalsIgnoreCase(c.p("identityCard").trim())) throw new Fail("12000106", "身份证号与认证信息不符");
            a.addProperty("payPwdReset", true);
            return done("验证成功");
        });
        // A set pay password changes only after validate_reflect.
        s.on("worker/modify_password.do", c -> {
            JsonObject a = c.account();
            String pwd = c.need("password", "请输入支付密码");
            if (!pwd.matches("\\d{6}")) throw new Fail("12000105", "支付密码为6位数字");
            if (!pwd.equals(c.p("confirm_password"))) throw new Fail("12000105", "两次输入的密码不一致");
            if (!str(a, "payPwd").isEmpty() && !a.has("payPwdReset")) throw new Fail("12000106", "请先验证身份");
            a.remove("payPwdReset");
            a.addProperty("payPwd", pwd);
            return done("支付密码设置成功");
        });
        s.on("worker/exchange_bindings.do", c -> {
            JsonObject a = c.account();
            String tel = c.need("new_tel", "请输入新手机号");
            if (!tel.matches("1\\d{10}")) throw new Fail("12000105", "请输入正确的手机号码");
            if (s.account(tel) != null) throw new Fail("12000103", "该手机号已注册");
            s.checkSms(tel, c.p("verify_code"));
            rename(s.data, str(a, "mobile"), tel);
            return done("手机号修改成功");
        });
        s.on("company_login.rm", c -> {
            JsonObject a = s.account(c.need("mobile", "手机号不能为空"));
            if (a == null) throw new Fail("12000101", "该账号未注册");
            if (!str(a, "password").equals(c.p("password"))) throw new Fail("12000102", "账号或密码错误");
            return okData(AccountApi.login(a));
        });
        s.on("get_reg_vercode.rm", c -> {
            if (s.account(c.need("mobile", "请输入手机号")) == null) throw new Fail("12000101", "该手机号未注册");
            s.sendSms(c.p("mobile"));
            return ok("验证码已发送");
        });
        s.on("gesture_type.rm", c -> {
            CompanyApi.user(s, c).addProperty("gesture", c.need("type", "请选择"));
            return ok("设置成功");
        });
        s.on("gesture_set.rm", c -> {
            String pwd = c.need("gesturepwd", "请绘制手势密码");
            if (pwd.length() < 3) throw new Fail("12000105", "请至少连接三个点");
            CompanyApi.user(s, c).addProperty("gesturePwd", pwd);
            return ok("手势密码设置成功");
        });
        // Payments: Alipay and WeChat orders are created and kept; they are never paid here.
        s.on("workerAccount/alipayAppToken.do", c -> okData(alipay(s, c, "账户充值", c.p("amount"))));
        s.on("workerAccount/wechatAppToken.do", c -> okData(wechat(s, c, "账户充值", c.p("amount"))));
        s.on("company/alipayAppToken.do", c -> okData(alipay(s, c, "保障次卡", InsuranceApi.price(s, c))));
        s.on("company/wechatAppToken.do", c -> okData(wechat(s, c, "保障次卡", InsuranceApi.price(s, c))));
        s.on("cashDeposit/wechatAppToken.do", c -> {
            if (dec(c.p("amount")) < dec(str(s.data.getAsJsonObject("cashDepositInfo"), "contract_amount"))) throw new Fail("12000105", "保证金金额有误");
            return okData(wechat(s, c, "保证金", c.p("amount")));
        });
        s.on("charge_config.rm", c -> {
            JsonObject o = new JsonObject();
            o.add("chargeList", s.list("chargeConfigs").deepCopy());
            return object(o);
        });
        s.on("callcard_config.rm", c -> {
            JsonObject o = new JsonObject();
            o.add("callcardList", s.list("callCards").deepCopy());
            return object(o);
        });
        s.on("my_coupon_list.rm", c -> {
            JsonObject o = new JsonObject();
            o.add("couponList", coupons(s, CompanyApi.user(s, c)));
            return object(o);
        });
        s.on("get_callcard_price.rm", c -> {
            JsonObject a = CompanyApi.user(s, c);
            if ("Balance".equals(c.p("payType"))) payPwd(a, c.p("paypwd"));
            JsonObject o = new JsonObject();
            o.addProperty("totalPrice", money(callPrice(s, a, c)));
            return object(o);
        });
        // goodsType 1: recharge, 2: call minutes (callTimes) with an optional coupon.
        s.on("pay_sub.rm", c -> {
            JsonObject a = CompanyApi.user(s, c);
            boolean card = "2".equals(c.p("goodsType"));
            String amount = card ? money(callPrice(s, a, c)) : c.p("amount");
            String what = card ? "电话卡" + c.p("callTimes") + "次" : "账户充值";
            if (card && dec(amount) != dec(c.p("amount"))) throw new Fail("12000105", "支付金额有误");
            switch (c.p("payType")) {
                case "Balance": {
                    if (!card) throw new Fail("12000105", "余额不能充值");
                    spend(s, a, amount, what, "");
                    a.addProperty("callTimes", String.valueOf((int) dec(str(a, "callTimes")) + (int) dec(c.p("callTimes"))));
                    JsonObject q = find(s.list("coupons"), "compUserCouponId", c.p("compUserCouponId"));
                    if (q != null) q.addProperty("status", "0");
                    return ok("购买成功");
                }
                case "Alipay":
                    return card ? okData(alipay(s, c, what, amount)) : okData(payOrder(s, a, what, amount, "Alipay"));
                case "WxPay": {
                    JsonObject w = wechat(s, c, what, amount), o = new JsonObject();
                    o.addProperty("appId", str(w, "appid"));
                    o.addProperty("partnerId", str(w, "partnerid"));
                    o.addProperty("prepayId", str(w, "prepayid"));
                    o.addProperty("packageValue", "Sign=WXPay");
                    o.addProperty("nonceStr", str(w, "noncestr"));
                    o.addProperty("timeStamp", str(w, "timestamp"));
                    o.addProperty("sign", str(w, "sign"));
                    return object(o);
                }
                default:
                    throw new Fail("12000105", "请选择支付方式");
            }
        });
        s.on("callcard_record.rm", c -> {
            JsonObject a = CompanyApi.user(s, c);
            String tel = str(a, "mobile");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("calls")) {
                JsonObject call = e.getAsJsonObject();
                if (!tel.equals(str(call, "tel")) && !str(a, "token").equals(str(call, "token"))) continue;
                JsonObject w = OrderApi.worker(s, str(call, "workerId")), r = new JsonObject();
                r.addProperty("hour", str(call, "hour").isEmpty() ? "0" : str(call, "hour"));
                r.addProperty("minute", str(call, "minute").isEmpty() ? "0" : str(call, "minute"));
                r.addProperty("userName", str(w, "workerName"));
                r.addProperty("telephone", str(w, "workerTel"));
                rows.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("recordList", OrderApi.page(rows, c.p("page")).get("data"));
            return object(o);
        });
        // The cash deposit contract: 1 unpaid, 2 paid and not signed, 3 signing, 4 signed, 5 signing failed.
        s.on("cashDeposit/cashDepositFlag.do", c -> {
            JsonObject a = c.account(), info = s.data.getAsJsonObject("cashDepositInfo");
            String st = str(a, "cashDeposit").isEmpty() ? "1" : str(a, "cashDeposit");
            JsonObject d = pick(info, "contract_amount", "service_tel");
            d.addProperty("status_code", st);
            d.addProperty("status_desc", new String[]{"", "未缴纳", "待签约", "签约中", "已签约", "签约失败"}[(int) dec(st)]);
            d.addProperty("apply_no", str(a, "applyNo"));
            d.addProperty("sign_error_desc", str(a, "signError"));
            return okData(d);
        });
        s.on("cashDeposit/cashDepositAdvisory.do", c -> okData(pick(s.data.getAsJsonObject("cashDepositInfo"), "contract_tmpl_url", "info_list")));
        s.on("cashDeposit/setOutSign.do", c -> {
            JsonObject a = c.account();
            if (!"2".equals(str(a, "cashDeposit")) && !"5".equals(str(a, "cashDeposit"))) throw new Fail("12000110", "请先缴纳保证金");
            if (!a.has("identity")) throw new Fail("12011850", "请先完成管理层认证");
            a.addProperty("contractId", "HT" + str(a, "workerId"));
            JsonObject d = pick(s.data.getAsJsonObject("cashDepositInfo"), "contract_tmpl_url", "service_tel");
            JsonObject front = a.getAsJsonObject("identity").getAsJsonObject("frontInfo");
            d.addProperty("contract_id", str(a, "contractId"));
            d.addProperty("full_name", str(front, "userName"));
            d.addProperty("mobile", str(a, "mobile"));
            d.addProperty("identity_card", str(front, "cardNo"));
            return okData(d);
        });
        s.on("cashDeposit/officialSign.do", c -> {
            JsonObject a = c.account();
            boolean unsigned = "2".equals(str(a, "cashDeposit")) || "5".equals(str(a, "cashDeposit"));
            if (!unsigned || !str(a, "contractId").equals(c.p("contract_id"))) throw new Fail("12000110", "合同不存在");
            a.addProperty("cashDeposit", "3");
            a.addProperty("applyNo", "AP" + str(a, "workerId"));
            return done("签约申请已提交");
        });
        s.on("cashDeposit/getContractSearchLink.do", c -> {
            JsonObject a = c.account();
            if (str(a, "applyNo").isEmpty() || !str(a, "applyNo").equals(c.p("apply_no"))) throw new Fail("12000107", "合同不存在");
            return okData(new JsonPrimitive("http://203.0.113.1/contract.html?apply_no=" + str(a, "applyNo")));
        });
        // Order deposits: paid deposits can be drawn back once their order is accepted (status 4).
        s.on("orderDeposit/depositWddList.do", c -> {
            JsonObject a = c.account();
            JsonArray rows = new JsonArray();
            double held = 0;
            for (JsonObject o : deposits(s, a)) {
                JsonObject w = find(s.list("wdds"), "orderId", str(o, "orderId"));
                boolean open = w == null && "4".equals(str(o, "orderStatusFlag"));
                JsonObject r = pick(o, "orderId", "depositAmount");
                r.addProperty("orderType", str(OrderApi.row(s, o), "orderType"));
                r.addProperty("wyjAmount", "0.00");
                r.addProperty("wddAmount", w == null ? "0.00" : str(w, "amount"));
                r.addProperty("payType", str(o, "depositPayType").isEmpty() ? "余额支付" : str(o, "depositPayType"));
                r.addProperty("statusCode", open ? "1" : "0");
                r.addProperty("statusDesc", open ? "申请提现" : w != null ? STATE[(int) dec(str(w, "status"))].replace("成功", "已提现") : "冻结中");
                rows.add(r);
                if (w == null) held += dec(str(o, "depositAmount"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("depositTotalAmount", money(held));
            d.addProperty("reminderContent", "订单验收完成后可申请提现押金，提现将退回原支付账户");
            d.add("depositGLList", rows);
            return okData(d);
        });
        s.on("orderDeposit/depositWddApply.do", c -> {
            JsonObject a = c.account(), o = null;
            for (JsonObject d : deposits(s, a)) if (str(d, "orderId").equals(c.p("orderId"))) o = d;
            if (o == null) throw new Fail("12000107", "押金不存在");
            if (!"4".equals(str(o, "orderStatusFlag"))) throw new Fail("12000110", "订单验收后才能提现押金");
            if (find(s.list("wdds"), "orderId", str(o, "orderId")) != null) throw new Fail("12000110", "已申请提现");
            JsonObject w = new JsonObject();
            w.addProperty("listId", "W" + (s.list("wdds").size() + 1));
            w.addProperty("tel", str(a, "mobile"));
            w.addProperty("orderId", str(o, "orderId"));
            w.addProperty("amount", str(o, "depositAmount"));
            w.addProperty("date", CompanyApi.now());
            w.addProperty("status", "2");
            w.addProperty("account", str(a, "receiptAccount").isEmpty() ? "原支付账户" : str(a, "receiptAccount"));
            s.list("wdds").add(w);
            return okData(new JsonPrimitive("押金提现申请已提交，预计1-3个工作日到账"));
        });
        s.on("orderDeposit/wddDetailList.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonArray rows = new JsonArray();
            JsonArray all = s.list("wdds");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject w = all.get(i).getAsJsonObject();
                if (!tel.equals(str(w, "tel"))) continue;
                JsonObject r = pick(w, "listId");
                r.addProperty("wddTitle", "押金提现-订单" + str(w, "orderId"));
                r.addProperty("wddDate", str(w, "date"));
                r.addProperty("depositAmount", str(w, "amount"));
                r.addProperty("statusCode", "1".equals(str(w, "status")) ? "2" : "1");
                r.addProperty("statusDesc", "1".equals(str(w, "status")) ? "已到账" : "处理中");
                rows.add(r);
            }
            return okData(OrderApi.page(rows, c.p("page")));
        });
        s.on("orderDeposit/wddDetailInfo.do", c -> {
            JsonObject w = find(s.list("wdds"), "listId", c.p("id"));
            if (w == null || !str(w, "tel").equals(str(c.account(), "mobile"))) throw new Fail("12000107", "记录不存在");
            JsonObject o = OrderApi.order(s, str(w, "orderId"));
            JsonObject d = pick(w, "orderId");
            d.addProperty("orderTypeName", str(OrderApi.row(s, o), "orderType"));
            JsonArray info = new JsonArray();
            for (String v : new String[]{str(w, "date"), str(o, "depositAmount"), "0.00", str(w, "amount"), str(w, "account")}) {
                JsonObject i = new JsonObject();
                i.addProperty("value", v);
                info.add(i);
            }
            d.add("depositInfo", info);
            return okData(d);
        });
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The pay password must be set and match. */
    static void payPwd(JsonObject a, String pwd) {
        if (str(a, "payPwd").isEmpty()) throw new Fail("12000112", "请先设置支付密码");
        if (!str(a, "payPwd").equals(pwd)) throw new Fail("12000113", "支付密码错误");
    }

    /** Takes the amount from the balance and records it. */
    static void spend(StandInServer s, JsonObject a, String amount, String what, String orderId) {
        double v = dec(amount), balance = dec(str(a, "balance"));
        if (v <= 0) throw new Fail("12000105", "金额有误");
        if (balance < v) throw new Fail("12000111", "账户余额不足");
        a.addProperty("balance", money(balance - v));
        record(s, a, "2", v, "1", what, orderId, "");
    }

    private static JsonObject record(StandInServer s, JsonObject a, String kind, double amount, String status, String what, String orderId, String account) {
        JsonObject d = new JsonObject();
        d.addProperty("listId", "L" + (s.list("deals").size() + 1));
        d.addProperty("tel", str(a, "mobile"));
        d.addProperty("kind", kind);
        d.addProperty("busTypeName", what);
        d.addProperty("content", what);
        d.addProperty("amount", money(amount));
        d.addProperty("status", status);
        d.addProperty("time", CompanyApi.now());
        d.addProperty("orderId", orderId);
        d.addProperty("account", account);
        s.list("deals").add(d);
        return d;
    }

    private static JsonObject center(StandInServer s, JsonObject a) {
        double balance = dec(str(a, "balance")), lock = 0, due = 0;
        for (JsonObject d : deals(s, a)) if ("3".equals(str(d, "kind")) && "2".equals(str(d, "status"))) lock += dec(str(d, "amount"));
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(a, "mobile").equals(str(o, "owner")) && !"4".equals(str(o, "orderStatusFlag"))) due += dec(str(o, "quotedPrice"));
        }
        JsonObject card = find(s.list("ickCards"), "tel", str(a, "mobile"));
        JsonObject d = new JsonObject();
        d.addProperty("account_amount", money(balance + lock));
        d.addProperty("total_amount", money(dec(str(a, "totalIncome"))));
        d.addProperty("usable_amount", money(balance));
        d.addProperty("lock_amount", money(lock));
        d.addProperty("insurance_count", card == null ? "0" : str(card, "num"));
        d.addProperty("wait_receipt_amount", money(due));
        return d;
    }

    /** The account's records, newest first. */
    private static List<JsonObject> deals(StandInServer s, JsonObject a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : s.list("deals")) if (str(a, "mobile").equals(str(e.getAsJsonObject(), "tel"))) r.add(0, e.getAsJsonObject());
        return r;
    }

    private static JsonObject deal(StandInServer s, JsonObject a, String id) {
        JsonObject d = find(s.list("deals"), "listId", id);
        if (d == null || !str(a, "mobile").equals(str(d, "tel"))) throw new Fail("12000107", "记录不存在");
        return d;
    }

    private static String signed(JsonObject d) {
        return ("1".equals(str(d, "kind")) || "4".equals(str(d, "kind")) ? "+" : "-") + str(d, "amount");
    }

    private static void item(JsonArray items, String name, String value) {
        JsonObject i = new JsonObject();
        i.addProperty("name", name);
        i.addProperty("value", value);
        items.add(i);
    }

    private static JsonObject object(JsonObject o) {
        JsonObject r = ok();
        r.add("object", o);
        return r;
    }

    /** An ok reply that a ResultM caller also reads at the top (code, message). */
    private static JsonObject done(String message) {
        JsonObject r = ok(message);
        r.addProperty("code", "0");
        r.addProperty("message", message);
        return r;
    }

    private static void withdrawable(JsonObject a, String amount) {
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || dec(amount) <= 0) throw new Fail("12000105", "请输入正确的金额");
        if (dec(amount) > dec(str(a, "balance"))) throw new Fail("12000111", "可提现余额不足");
        if (dec(amount) > dec(str(a, "max_withdraw_amount"))) throw new Fail("12000105", "单笔最多提现" + str(a, "max_withdraw_amount") + "元");
    }

    private static JsonObject withdraw(StandInServer s, JsonObject a, String amount, String pwd, String account) {
        withdrawable(a, amount);
        payPwd(a, pwd);
        if (account.isEmpty()) throw new Fail("12000105", "请先绑定提现账户");
        a.addProperty("balance", money(dec(str(a, "balance")) - dec(amount)));
        record(s, a, "3", dec(amount), "2", "余额提现", "", account);
        return done("提现申请已提交");
    }

    /** A kept payment order (paid never: no payment completes here). */
    private static JsonObject payOrder(StandInServer s, JsonObject a, String what, String amount, String way) {
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || dec(amount) <= 0) throw new Fail("12000105", "请输入正确的金额");
        JsonObject p = new JsonObject();
        p.addProperty("outTradeNo", "P" + System.currentTimeMillis() + s.list("payOrders").size());
        p.addProperty("tel", str(a, "mobile"));
        p.addProperty("subject", what);
        p.addProperty("amount", money(dec(amount)));
        p.addProperty("payType", way);
        p.addProperty("paid", false);
        s.list("payOrders").add(p);
        return p;
    }

    private static JsonPrimitive alipay(StandInServer s, StandInServer.Call c, String what, String amount) {
        JsonObject p = payOrder(s, CompanyApi.user(s, c), what, amount, "Alipay");
        // The sign value is a fixed string, unlike a real Alipay app-pay order string, whose sign
        // is an RSA2 signature computed over the other parameters.
        return new JsonPrimitive("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + "{\"out_trade_no\":\"" + str(p, "outTradeNo") + "\",\"total_amount\":\"" + str(p, "amount") + "\",\"subject\":\"" + what + "\"}"
                + "&sign_type=RSA2&sign=standin");
    }

    private static JsonObject wechat(StandInServer s, StandInServer.Call c, String what, String amount) {
        payOrder(s, CompanyApi.user(s, c), what, amount, "WxPay");
        JsonObject d = new JsonObject();
        d.addProperty("appid", "wx0000000000000000");
        d.addProperty("appId", "wx0000000000000000");
        d.addProperty("partnerid", "1900000000");
        d.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        d.addProperty("packageStr", "Sign=WXPay");
        d.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is a fixed string, unlike WeChat Pay, where the app payment sign is computed
        // from the other parameters returned with it.
        d.addProperty("sign", "standin");
        return d;
    }

    private static JsonArray coupons(StandInServer s, JsonObject a) {
        JsonArray r = new JsonArray();
        for (JsonElement e : s.list("coupons")) {
            JsonObject q = e.getAsJsonObject();
            if (str(a, "mobile").equals(str(q, "tel")) && "1".equals(str(q, "status"))) r.add(q.deepCopy());
        }
        return r;
    }

    /** The price of callTimes minutes (a listed pack's, or a typed count at the per-call price) less the coupon (if it applies). */
    private static double callPrice(StandInServer s, JsonObject a, StandInServer.Call c) {
        JsonObject card = find(s.list("callCards"), "callTimes", c.p("callTimes"));
        double price = card != null ? dec(str(card, "amount")) : dec(c.p("callTimes")) * dec(str(s.data, "callPrice"));
        if (price <= 0) throw new Fail("12000105", "请选择通话套餐");
        if (c.p("compUserCouponId").isEmpty()) return price;
        JsonObject q = find(coupons(s, a), "compUserCouponId", c.p("compUserCouponId"));
        if (q == null || price < dec(str(q, "requireAmount"))) throw new Fail("12000105", "该代金券不可用");
        return Math.max(0, price - dec(str(q, "amount")));
    }

    /** The orders whose deposit the account paid. */
    private static List<JsonObject> deposits(StandInServer s, JsonObject a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("depositPaid") && (str(a, "mobile").equals(str(o, "owner")) || str(a, "mobile").equals(str(o, "assignee")))) r.add(o);
        }
        return r;
    }

    /** A new phone number: every record naming the old one names the new one. */
    private static void rename(JsonElement e, String from, String to) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isJsonPrimitive() && from.equals(a.get(i).getAsString())) a.set(i, new JsonPrimitive(to));
                else rename(a.get(i), from, to);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getValue().isJsonPrimitive() && from.equals(m.getValue().getAsString())) m.setValue(new JsonPrimitive(to));
                else rename(m.getValue(), from, to);
            }
        }
    }
}
