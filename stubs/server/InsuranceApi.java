// Stand-in server (see StandInServer): insurance cards (packs, buying from the balance, uses) and the insurance choice.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

import static server.OrderApi.dec;
import static server.StandInServer.Fail;
import static server.StandInServer.find;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

/**
 * Registers request handlers on the StandInServer for insurance cards and for choosing insurance.
 * Buying cards checks the sent amount against price, takes the money from the balance through
 * MoneyApi, and adds the uses to the caller's entry in the shared ickCards list, creating that
 * entry if it is missing. The usage list and its detail read back the records in the insurances
 * list that carry a positive ick count, which are the ones CrewApi's buy paid for with cards.
 */
final class InsuranceApi {
    private InsuranceApi() {
    }

    static void register(StandInServer s) {
        s.on("company/getIckPackPriceList.do", c -> okData(s.list("ickPacks").deepCopy()));
        s.on("company/ickBuyInit.do", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("remarks", s.data.get("ickBuyNotice").getAsString());
            return okData(d);
        });
        s.on("company/accountBalancePay.do", c -> {
            JsonObject a = c.account();
            String price = price(s, c);
            MoneyApi.payPwd(a, c.p("payPwd"));
            MoneyApi.spend(s, a, price, "保障次卡" + c.p("ick_count") + "次", "");
            JsonObject card = find(s.list("ickCards"), "tel", str(a, "mobile"));
            if (card == null) {
                s.list("ickCards").add(card = new JsonObject());
                card.addProperty("tel", str(a, "mobile"));
            }
            card.addProperty("num", String.valueOf((int) dec(str(card, "num")) + (int) dec(c.p("ick_count"))));
            JsonObject r = okData(new JsonPrimitive(str(card, "num")));
            r.getAsJsonObject("result").addProperty("message", "购买成功");
            return r;
        });
        // Uses of the card: the insurances bought with it.
        s.on("company/ickUsedList.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonArray rows = new JsonArray();
            JsonArray all = s.list("insurances");
            for (int k = all.size() - 1; k >= 0; k--) {
                JsonObject i = all.get(k).getAsJsonObject();
                if (!tel.equals(str(i, "tel")) || dec(str(i, "ick")) <= 0) continue;
                JsonObject r = new JsonObject();
                r.addProperty("infoId", str(i, "id"));
                r.addProperty("orderType", type(s, str(i, "orderId")));
                r.addProperty("usedTime", str(i, "begin_time"));
                r.addProperty("exchangeNum", str(i, "ick"));
                rows.add(r);
            }
            return okData(OrderApi.page(rows, c.p("page")));
        });
        s.on("company/ickUsedDetail.do", c -> {
            JsonObject i = find(s.list("insurances"), "id", c.p("infoId"));
            if (i == null || !str(i, "tel").equals(str(c.account(), "mobile"))) throw new Fail("12000107", "记录不存在");
            JsonObject o = OrderApi.order(s, str(i, "orderId"));
            JsonObject d = new JsonObject();
            d.addProperty("exchange_num", str(i, "ick"));
            d.addProperty("usedTime", str(i, "begin_time"));
            d.addProperty("payWay", "保障次卡");
            JsonObject info = pick(o, "orderId", "workStartTime", "workDays");
            info.addProperty("orderType", type(s, str(o, "orderId")));
            info.addProperty("workEndTime", CompanyApi.end(o));
            info.addProperty("address", str(o, "workAddress"));
            info.addProperty("workPeopleNum", String.valueOf(OrderApi.members(o, "workers").size()));
            int insured = 0;
            for (JsonElement e : s.list("insurances")) insured += str(e.getAsJsonObject(), "orderId").equals(str(o, "orderId")) ? 1 : 0;
            info.addProperty("bxPeopleNum", String.valueOf(insured));
            d.add("orderInfo", info);
            return okData(d);
        });
        // The kinds offered, each from today for one day; kind 10 is required and has types.
        s.on("insurance/choiceInsurance.do", c -> {
            c.account();
            JsonArray rows = new JsonArray();
            String notice = "";
            for (JsonElement e : s.list("insuranceKinds")) {
                JsonObject k = e.getAsJsonObject();
                JsonObject r = pick(k, "kind_code", "name", "intro", "high_coverage", "details_url");
                r.addProperty("price", yuan(dec(str(k, "price"))));
                r.addProperty("is_must", "10".equals(str(k, "kind_code")) ? "1" : "0");
                r.addProperty("begin_time", LocalDate.now().toString());
                r.addProperty("days", "1");
                r.addProperty("select", "10".equals(str(k, "kind_code")));
                rows.add(r);
                if (notice.isEmpty()) notice = str(k, "insurance_notice_url");
            }
            JsonObject d = new JsonObject();
            d.addProperty("insurance_notice_url", notice);
            d.add("insuranceInfo", rows);
            return okData(d);
        });
        s.on("insurance/insuranceTypeList.do", c -> {
            JsonArray rows = new JsonArray();
            JsonObject k = find(s.list("insuranceKinds"), "kind_code", "10");
            JsonArray types = k != null && k.has("childTypeInfo") ? k.getAsJsonArray("childTypeInfo") : new JsonArray();
            for (int i = 0; i < types.size(); i++) {
                JsonObject t = new JsonObject();
                t.addProperty("code", String.valueOf(i + 1));
                t.addProperty("name", str(types.get(i).getAsJsonObject(), "name"));
                rows.add(t);
            }
            return okData(rows);
        });
    }

    /** The price of ick_count uses: a pack's, or (multiples of 100) the unit price each; it must be the amount sent. */
    static String price(StandInServer s, StandInServer.Call c) {
        int n = (int) dec(c.p("ick_count"));
        JsonObject pack = find(s.list("ickPacks"), "exchange_num", String.valueOf(n));
        double price = pack != null ? dec(str(pack, "amount")) : n >= 100 && n % 100 == 0 ? n * dec(s.data.get("ickUnitPrice").getAsString()) : -1;
        if (price <= 0 || price != dec(c.p("amount"))) throw new Fail("12000105", "次卡金额有误");
        return MoneyApi.money(price);
    }

    /** An amount in yuan, whole amounts without decimals ("6", "4.5"): the app adds premiums with parseInt. */
    static String yuan(double v) {
        return java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    private static String type(StandInServer s, String orderId) {
        JsonObject o = find(s.list("orders"), "orderId", orderId);
        return o == null ? "" : str(OrderApi.row(s, o), "orderType");
    }
}
