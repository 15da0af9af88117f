// Stand-in server (see StandInServer): waiting orders (grab, quote, accept), deposits, areas, help, settings and invitations.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

import static server.OrderApi.dec;
import static server.OrderApi.order;
import static server.OrderApi.page;
import static server.OrderApi.pics;
import static server.OrderApi.row;
import static server.StandInServer.Fail;
import static server.StandInServer.IMG;
import static server.StandInServer.find;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

final class WaitOrderApi {
    private WaitOrderApi() {
    }

    static void register(StandInServer s) {
        for (String flag : new String[]{"dqd", "ybj", "djd"}) {
            s.on("waitOrder/" + flag + "_orderList.do", c -> {
                String tel = c.tel();
                if (!flag.equals("dqd")) c.account();
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.list("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!flag.equals(flag(o, tel)) || !OrderApi.inArea(o, c.p("areaCode"))) continue;
                    JsonObject r = row(s, o);
                    r.addProperty("pageFlag", flag);
                    JsonObject q = quote(o, tel);
                    r.addProperty("workerQuotePrice", q == null ? str(o, "quotedPrice") : total(q));
                    r.addProperty("jdApplyRemarks", str(o, "jdApplyRemarks"));
                    rows.add(r);
                }
                return okData(page(rows, c.p("page")));
            });
        }
        s.on("waitOrder/statusOrderCount.do", c -> {
            String tel = str(c.account(), "mobile");
            int djd = 0, ybj = 0;
            for (JsonElement e : s.list("orders")) {
                String f = flag(e.getAsJsonObject(), tel);
                if ("djd".equals(f)) djd++;
                if ("ybj".equals(f)) ybj++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("djd_order_count", djd == 0 ? "" : String.valueOf(djd));
            d.addProperty("ybj_order_count", ybj == 0 ? "" : String.valueOf(ybj));
            return okData(d);
        });
        s.on("waitOrder/checkWorkerIsQuote.do", c -> okData(new JsonPrimitive(quote(order(s, c.p("orderId")), str(c.account(), "mobile")) == null ? "0" : "1")));
        s.on("waitOrder/orderDetail.do", c -> {
            JsonObject o = order(s, c.p("orderId"));
            String f = flag(o, c.tel());
            if (f == null) throw new Fail("12000107", "订单已被接走");
            JsonObject d = OrderApi.detail(s, o);
            d.addProperty("orderStatusFlag", f);
            JsonObject q = quote(o, c.tel());
            if (q != null && !"1".equals(str(o, "isByQuote"))) d.addProperty("dueInAmount", total(q));
            d.addProperty("jdApplyRemarks", str(o, "jdApplyRemarks"));
            d.addProperty("isBuygzzrx", str(o, "isBuygzzrx").isEmpty() ? "0" : str(o, "isBuygzzrx"));
            d.addProperty("notice", "1".equals(str(o, "isBuygzzrx")) ? "本单需为施工人员购买公众责任保障" : "");
            d.addProperty("bxNotice", "接单后请在订单人员页为师傅购买人身意外保障");
            return okData(d);
        });
        s.on("workerOrder/needWorkerUpgradeInfo.do", c -> {
            String tel = str(c.account(), "mobile");
            int need = (int) dec(str(order(s, c.p("orderId")), "minStaff"));
            int staff = 0;
            for (JsonElement w : s.list("workers")) if (tel.equals(str(w.getAsJsonObject(), "company"))) staff++;
            JsonObject d = new JsonObject();
            d.addProperty("enable", staff < need ? "y" : "n");
            d.addProperty("title", "扩大组织规模");
            d.addProperty("content", "你的组织规模未达到客户要求，扩大组织规模到" + need + "人，接单无限制");
            return okData(d);
        });
        s.on("company/validateAllWhetherOrder.do", c -> {
            JsonObject a = c.account();
            for (String k : new String[]{"companyName", "businessTypes", "areaIds"}) {
                if (str(a, k).isEmpty()) throw new Fail("12010850", "接单前请先完善组织资料");
            }
            if (!a.has("identity")) throw new Fail("12011850", "接单前请先完成管理层认证");
            return ok();
        });
        s.on("waitOrder/workerQuoteSubmit.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonObject o = order(s, c.p("orderId"));
            if (!"dqd".equals(flag(o, tel))) throw new Fail("12000110", "该订单已报价或已被接走");
            JsonObject q = new JsonObject();
            q.addProperty("tel", tel);
            setQuote(c, q);
            if (!o.has("quotes")) o.add("quotes", new JsonArray());
            o.getAsJsonArray("quotes").add(q);
            return ok("报价成功");
        });
        s.on("waitOrder/updateWorkerQuote.do", c -> {
            JsonObject o = order(s, c.p("orderId"));
            JsonObject q = quote(o, str(c.account(), "mobile"));
            if (q == null || !"dqd".equals(str(o, "stage"))) throw new Fail("12000110", "当前订单不能修改报价");
            if ("1".equals(str(o, "isByQuote"))) throw new Fail("12000110", "一口价订单不能修改报价");
            setQuote(c, q);
            return ok("修改成功");
        });
        s.on("waitOrder/searchWorkerQuote.do", c -> {
            JsonObject q = quote(order(s, c.p("orderId")), str(c.account(), "mobile"));
            if (q == null) throw new Fail("12000110", "尚未报价");
            JsonObject d = pick(q, "labourPrice", "materialsPrice", "otherPrice");
            d.addProperty("orderId", c.p("orderId"));
            return okData(d);
        });
        s.on("waitOrder/getRepealQuoteReason.do", c -> okData(s.list("repealReasons").deepCopy()));
        s.on("waitOrder/repealQuote.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonObject o = order(s, c.p("orderId"));
            JsonObject q = quote(o, tel);
            if (q == null || !"dqd".equals(str(o, "stage"))) throw new Fail("12000110", "当前订单不能撤销报价");
            String reason = c.need("reason", "请选择撤销原因");
            o.getAsJsonArray("quotes").remove(q);
            if (!o.has("repeals")) o.add("repeals", new JsonArray());
            q.addProperty("reason", reason);
            o.getAsJsonArray("repeals").add(q);
            return ok("撤销成功");
        });
        s.on("waitOrder/getByQuoteInfo.do", c -> {
            JsonObject o = order(s, c.p("orderId"));
            JsonObject q = quote(o, c.tel());
            // Without its own quote an account sees the order's price if it owns the order or the price is fixed.
            if (q == null && !"1".equals(str(o, "isByQuote")) && !str(c.account(), "mobile").equals(str(o, "owner"))) throw new Fail("12000110", "暂无报价");
            JsonObject d = new JsonObject();
            JsonArray items = new JsonArray();
            String[][] parts = {{"labourPrice", "人工费"}, {"materialsPrice", "材料费"}, {"otherPrice", "其他费用"}};
            for (String[] p : parts) {
                String v = q == null ? (p[0].equals("labourPrice") ? str(o, "quotedPrice") : "") : str(q, p[0]);
                if (v.isEmpty()) continue;
                JsonObject i = new JsonObject();
                i.addProperty("name", p[1]);
                i.addProperty("value", v);
                items.add(i);
            }
            d.add("baseDetailItemVo", items);
            d.add("totalQuotationVo", new JsonArray());
            d.addProperty("baiyingOffer", q == null ? str(o, "quotedPrice") : total(q));
            return okData(d);
        });
        s.on("waitOrder/getDetailOrderAttrInfo.do", c -> {
            JsonObject o = order(s, c.p("orderId"));
            JsonObject g = o.has("attrGroupList") ? find(o.getAsJsonArray("attrGroupList"), "groupId", c.p("groupId")) : null;
            if (g == null) throw new Fail("12000107", "报修内容不存在");
            JsonObject d = new JsonObject();
            d.addProperty("workRequire", str(g, "workRequire"));
            d.add("attrBaseInfo", g.get("attrKvList").deepCopy());
            JsonArray site = new JsonArray(), graph = new JsonArray();
            for (JsonElement p : pics(str(g, "photoIds"))) {
                JsonObject i = new JsonObject();
                i.addProperty("bigUrl", str(p.getAsJsonObject(), "originImgUrl"));
                i.addProperty("smallPic", str(p.getAsJsonObject(), "smallImgUrl"));
                site.add(i);
                JsonObject f = i.deepCopy();
                f.addProperty("fileId", str(p.getAsJsonObject(), "photoId"));
                f.addProperty("picName", "示意图");
                f.addProperty("fileType", "image");
                graph.add(f);
            }
            d.add("workSitePictures", site);
            d.add("orderGraph", graph);
            return okData(d);
        });
        s.on("waitOrder/nearbyOrder.do", c -> {
            double lat = dec(c.need("latitude", "定位失败")), lng = dec(c.need("longitude", "定位失败"));
            JsonArray rows = new JsonArray();
            double max = 0;
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!"dqd".equals(flag(o, c.tel())) || str(o, "latitude").isEmpty()) continue;
                double km = OrderApi.km(lat, lng, dec(str(o, "latitude")), dec(str(o, "longitude")));
                if (km > 30) continue;
                max = Math.max(max, km);
                rows.add(pick(o, "orderId", "latitude", "longitude"));
            }
            for (JsonElement r : rows) r.getAsJsonObject().addProperty("interval", String.valueOf(Math.round(max)));
            return okData(rows);
        });
        // Deposits: a deposit is paid by Alipay or WeChat (never completes here) or from the balance.
        s.on("orderDeposit/paymentDialog.do", c -> {
            JsonObject o = assigned(s, c);
            JsonObject d = new JsonObject();
            d.addProperty("orderId", str(o, "orderId"));
            d.addProperty("isPay", dec(str(o, "depositAmount")) > 0 && !o.has("depositPaid") ? "1" : "0");
            d.addProperty("orderAmount", str(o, "quotedPrice"));
            d.addProperty("depositAmount", str(o, "depositAmount"));
            d.addProperty("description", "押金在订单验收完成后原路退回");
            return okData(d);
        });
        s.on("orderDeposit/alipayAppToken.do", c -> {
            JsonObject o = deposit(s, c);
            // The order string ends with a fixed sign value, whereas Alipay's app payment expects
            // an RSA2 signature over the parameters, made with the merchant's private key.
            return okData(new JsonPrimitive("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"YJ" + str(o, "orderId") + "\",\"total_amount\":\"" + str(o, "depositAmount") + "\",\"subject\":\"订单押金\"}"
                    + "&sign_type=RSA2&sign=standin"));
        });
        s.on("orderDeposit/wechatAppToken.do", c -> {
            deposit(s, c);
            JsonObject d = new JsonObject();
            d.addProperty("appid", "wx0000000000000000");
            d.addProperty("partnerid", "1900000000");
            d.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("packageStr", "Sign=WXPay");
            d.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is fixed text here, whereas WeChat Pay expects a signature computed over
            // the other payment fields with the merchant key.
            d.addProperty("sign", "standin");
            return okData(d);
        });
        s.on("orderDeposit/accountBalancePay.do", c -> {
            JsonObject o = deposit(s, c);
            JsonObject a = c.account();
            double balance = dec(str(a, "balance")), amount = dec(str(o, "depositAmount"));
            if (balance < amount) throw new Fail("12000111", "账户余额不足");
            a.addProperty("balance", String.format("%.2f", balance - amount));
            o.addProperty("depositPaid", true);
            return ok("支付成功");
        });
        s.on("waitOrder/orderReceiving.do", c -> {
            JsonObject o = assigned(s, c);
            if (dec(str(o, "depositAmount")) > 0 && !o.has("depositPaid")) throw new Fail("12000111", "请先缴纳押金");
            o.addProperty("owner", str(o, "assignee"));
            o.addProperty("stage", "");
            o.addProperty("orderStatusFlag", "1");
            return ok("接单成功");
        });
        s.on("waitOrder/declineReceivingOrder.do", c -> {
            JsonObject o = assigned(s, c);
            JsonObject d = s.data.getAsJsonObject("declineNotice").deepCopy();
            if (o.has("principals") && o.getAsJsonArray("principals").size() > 0) {
                d.addProperty("service_tel", str(o.getAsJsonArray("principals").get(0).getAsJsonObject(), "linkManTel"));
            }
            return okData(d);
        });
        s.on("common/getTelx.do", c -> {
            c.account();
            String caller = c.need("caller", "主叫号码为空"), callee = c.need("callee", "被叫号码为空");
            JsonArray binds = s.list("telx");
            for (JsonElement e : binds) {
                JsonObject b = e.getAsJsonObject();
                if (caller.equals(str(b, "caller")) && callee.equals(str(b, "callee"))) return okData(pick(b, "telX"));
            }
            JsonObject b = new JsonObject();
            b.addProperty("telX", String.format("170%08d", 10000000 + binds.size()));
            b.addProperty("caller", caller);
            b.addProperty("callee", callee);
            b.addProperty("orderId", c.p("orderId"));
            binds.add(b);
            return okData(pick(b, "telX"));
        });
        // Areas, help, settings, feedback and invitations.
        s.on("city/getProvinceList.do", c -> {
            JsonArray rows = new JsonArray();
            // Some callers send the key with a trailing space.
            if ("1".equals(c.p("nationwide_flag")) || "1".equals(c.p("nationwide_flag "))) rows.add(area("", "全国"));
            rows.addAll(s.list("provinces").deepCopy());
            return okData(rows);
        });
        s.on("city/getCityList.do", c -> {
            String p = c.p("provinceCode");
            String prefix = p.length() >= 2 ? p.substring(0, 2) : "";
            JsonArray rows = new JsonArray();
            rows.add(area(p, "全部"));
            for (JsonElement e : s.list("cities")) {
                if (str(e.getAsJsonObject(), "areaId").startsWith(prefix)) rows.add(pick(e.getAsJsonObject(), "areaId", "areaName"));
            }
            return okData(rows);
        });
        s.on("common/about_us.do", c -> okData(s.data.get("aboutUs").deepCopy()));
        s.on("common/help_index.do", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("help")) rows.add(pick(e.getAsJsonObject(), "id", "name"));
            return okData(rows);
        });
        s.on("common/help_content.do", c -> {
            JsonObject h = find(s.list("help"), "id", c.p("id"));
            if (h == null) throw new Fail("12000107", "内容不存在");
            JsonObject d = pick(h, "id", "name", "content");
            JsonArray images = new JsonArray();
            for (JsonElement p : pics(str(h, "photoIds"))) images.add(str(p.getAsJsonObject(), "originImgUrl"));
            d.add("imageList", images);
            return okData(d);
        });
        s.on("common/system_set.do", c -> okData(s.data.get("systemSet").deepCopy()));
        s.on("common/feedback_sub.do", c -> {
            JsonObject f = new JsonObject();
            f.addProperty("tel", c.tel());
            f.addProperty("type", c.p("type"));
            f.addProperty("content", c.need("content", "请输入反馈内容"));
            s.list("feedback").add(f);
            return ok("提交成功");
        });
        s.on("company/invitationWorker.do", c -> {
            JsonObject a = c.account();
            JsonObject d = s.data.getAsJsonObject("invite").deepCopy();
            String code = c.p("organCode").isEmpty() ? str(a, "workerId") : c.p("organCode");
            d.addProperty("jumpUrl", str(d, "jumpUrl") + code);
            d.addProperty("title", str(a, "companyName") + "：" + str(d, "title"));
            return okData(d);
        });
        s.on("company/applyWorker.do", c -> okData(new JsonPrimitive(IMG + "qr_" + str(c.account(), "workerId") + ".png")));
    }

    /** What the order is for that account: "dqd" open, "ybj" quoted by it, "djd" waiting for it to accept; null otherwise. */
    static String flag(JsonObject o, String tel) {
        String stage = str(o, "stage");
        if (stage.equals("djd")) return !tel.isEmpty() && tel.equals(str(o, "assignee")) ? "djd" : null;
        if (!stage.equals("dqd")) return null;
        return quote(o, tel) == null ? "dqd" : "ybj";
    }

    static JsonObject quote(JsonObject o, String tel) {
        return o.has("quotes") ? find(o.getAsJsonArray("quotes"), "tel", tel) : null;
    }

    private static String total(JsonObject q) {
        return String.format("%.2f", dec(str(q, "labourPrice")) + dec(str(q, "materialsPrice")) + dec(str(q, "otherPrice")));
    }

    private static void setQuote(StandInServer.Call c, JsonObject q) {
        String labour = c.need("labour_price", "请输入人工费");
        String[][] parts = {{"labourPrice", labour}, {"materialsPrice", c.p("materials_price")}, {"otherPrice", c.p("other_price")}};
        for (String[] p : parts) {
            if (!p[1].isEmpty() && !p[1].matches("\\d+(\\.\\d{1,2})?")) throw new Fail("12000105", "请输入正确的金额");
        }
        for (String[] p : parts) q.addProperty(p[0], p[1]);
    }

    private static JsonObject assigned(StandInServer s, StandInServer.Call c) {
        JsonObject o = order(s, c.p("orderId"));
        if (!"djd".equals(flag(o, str(c.account(), "mobile")))) throw new Fail("12000110", "该订单不在待接单状态");
        return o;
    }

    private static JsonObject deposit(StandInServer s, StandInServer.Call c) {
        JsonObject o = assigned(s, c);
        if (o.has("depositPaid")) throw new Fail("12000110", "押金已缴纳");
        if (dec(c.p("amount")) != dec(str(o, "depositAmount")) || dec(c.p("amount")) <= 0) throw new Fail("12000105", "押金金额有误");
        return o;
    }

    private static JsonObject area(String id, String name) {
        JsonObject a = new JsonObject();
        a.addProperty("areaId", id);
        a.addProperty("areaName", name);
        return a;
    }
}
