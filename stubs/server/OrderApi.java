// Stand-in server (see StandInServer): the company's own orders (lists, detail, edits, acceptance, progress, wages, reviews).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import static server.StandInServer.Fail;
import static server.StandInServer.IMG;
import static server.StandInServer.find;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

final class OrderApi {
    private static final String[] STATUS = {"", "施工前", "施工中", "待验收", "验收完成"};
    private static final String[] COLOR = {"", "#FF9900", "#3399FF", "#FF6600", "#66BB6A"};

    private OrderApi() {
    }

    static void register(StandInServer s) {
        // wwc: not yet accepted (1-3), ywc: accepted (4).
        for (String list : new String[]{"wwc", "ywc"}) {
            s.on("companyOrder/" + list + "_orderList.do", c -> {
                String tel = str(c.account(), "mobile");
                String type = c.p("orderType");
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.list("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!tel.equals(str(o, "owner")) || list.equals("ywc") != str(o, "orderStatusFlag").equals("4")) continue;
                    if (!inArea(o, c.p("areaCode")) || !type.isEmpty() && !type.equals(str(o, "orderTypeId")) && !type.equals(str(o, "orderTypeCId"))) continue;
                    rows.add(ownRow(s, o));
                }
                return okData(page(rows, c.p("page")));
            });
        }
        // The HttpIp calls name their company by a token header; an unknown token sees every company's orders.
        s.on("company_order_list.rm", c -> {
            String status = c.p("statusCode"), key = c.p("keyword").trim();
            JsonArray rows = new JsonArray();
            for (JsonElement e : owned(s, c)) {
                JsonObject o = e.getAsJsonObject();
                String day = str(o, "workStartTime");
                if (!status.isEmpty() && !status.equals("0") && !status.equals(str(o, "orderStatusFlag"))) continue;
                if (!key.isEmpty() && !(str(o, "orderId") + str(o, "workAddress") + str(o, "storeName")).contains(key)) continue;
                if (!c.p("startDate").isEmpty() && day.compareTo(c.p("startDate")) < 0 || !c.p("endDate").isEmpty() && day.compareTo(c.p("endDate")) > 0) continue;
                rows.add(ownRow(s, o));
            }
            return okData(page(rows, c.p("page")));
        });
        s.on("order_more_company.rm", c -> {
            int[] n = new int[5];
            for (JsonElement e : owned(s, c)) {
                n[0]++;
                n[(int) dec(str(e.getAsJsonObject(), "orderStatusFlag"))]++;
            }
            JsonObject d = new JsonObject();
            String[] keys = {"all", "preStart", "working", "onCheck", "finished"};
            for (int i = 0; i < 5; i++) d.addProperty(keys[i], String.valueOf(n[i]));
            return object(d);
        });
        s.on("select_order_area.rm", c -> {
            // type 2: areas of unfinished orders, 1: of accepted ones (the orders tab sends 2 for its unfinished list).
            JsonArray cities = new JsonArray();
            for (JsonElement e : owned(s, c)) {
                JsonObject o = e.getAsJsonObject();
                if (c.p("type").equals("2") == str(o, "orderStatusFlag").equals("4")) continue;
                JsonObject city = cityOf(s, str(o, "areaCode"));
                if (city == null) continue;
                JsonObject row = find(cities, "areaId", str(city, "areaId"));
                if (row == null) {
                    cities.add(row = pick(city, "areaId", "areaName"));
                    row.add("areaList", new JsonArray());
                }
                JsonObject district = find(city.getAsJsonArray("districts"), "areaId", str(o, "areaCode"));
                if (district != null && find(row.getAsJsonArray("areaList"), "areaId", str(district, "areaId")) == null) {
                    row.getAsJsonArray("areaList").add(district.deepCopy());
                }
            }
            JsonObject d = new JsonObject();
            d.add("cityList", cities);
            return object(d);
        });
        s.on("select_order_type.rm", c -> {
            JsonArray ones = new JsonArray();
            for (JsonElement e : s.list("businessTypes")) {
                JsonObject t = e.getAsJsonObject(), one = bizRow(t);
                JsonArray twos = new JsonArray();
                for (JsonElement child : t.getAsJsonArray("childBusList")) twos.add(bizRow(child.getAsJsonObject()));
                one.add("businessTwoList", twos);
                ones.add(one);
            }
            JsonObject d = new JsonObject();
            d.add("businessOneList", ones);
            return object(d);
        });
        s.on("workerOrder/orderDetail.do", c -> okData(detail(s, own(s, c))));
        s.on("order_detail.rm", c -> okData(detail(s, order(s, c.p("orderId")))));
        // Edits of an order (allowed before acceptance is asked for).
        s.on("companyOrder/toEditOrderType.do", c -> {
            JsonObject o = own(s, c);
            JsonArray types = s.list("businessTypes").deepCopy();
            for (JsonElement e : types) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("check", str(t, "busCode").equals(str(o, "orderTypeId")) ? 1 : 0);
                for (JsonElement ch : t.getAsJsonArray("childBusList")) {
                    ch.getAsJsonObject().addProperty("check", str(ch.getAsJsonObject(), "busCode").equals(str(o, "orderTypeCId")) ? 1 : 0);
                }
            }
            return okData(types);
        });
        s.on("companyOrder/doEditOrderType.do", c -> {
            JsonObject o = editable(s, c), t = find(s.list("businessTypes"), "busCode", c.p("orderTypeId"));
            if (t == null || find(t.getAsJsonArray("childBusList"), "busCode", c.p("orderTypeCId")) == null) throw new Fail("12000105", "订单类型有误");
            o.addProperty("orderTypeId", c.p("orderTypeId"));
            o.addProperty("orderTypeCId", c.p("orderTypeCId"));
            return okData(new JsonPrimitive(str(o, "orderId")));
        });
        s.on("companyOrder/doEditOrderWorkStarTime.do", c -> {
            JsonObject o = editable(s, c);
            String days = c.need("workDays", "请输入工期");
            if (!days.matches("\\d+")) throw new Fail("12000105", "工期有误");
            o.addProperty("workStartTime", c.need("workStartTime", "请选择开工日期"));
            o.addProperty("workDays", days);
            return okData(new JsonPrimitive(str(o, "orderId")));
        });
        s.on("companyOrder/doEditPrincipal.do", c -> {
            JsonObject o = editable(s, c);
            JsonArray links = new JsonArray();
            try {
                for (JsonElement e : JsonParser.parseString(c.need("principalJsonStr", "请添加联系人")).getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject(), l = new JsonObject();
                    if (str(p, "name").isEmpty() || str(p, "tel").isEmpty()) continue;
                    l.addProperty("linkManId", String.valueOf(links.size() + 1));
                    l.addProperty("linkManName", str(p, "name"));
                    l.addProperty("linkManTel", str(p, "tel"));
                    JsonObject role = find(s.list("principalRoles"), "code", str(p, "roleId"));
                    l.addProperty("linkManRole", role == null ? "" : str(role, "name"));
                    links.add(l);
                }
            } catch (RuntimeException e) {
                throw new Fail("12000105", "联系人信息有误");
            }
            o.add("principals", links);
            return okData(new JsonPrimitive(str(o, "orderId")));
        });
        s.on("companyOrder/doEditRemarks.do", c -> {
            editable(s, c).addProperty("remarks", c.p("remarks"));
            return ok("修改成功");
        });
        s.on("companyOrder/doEditOrderQuotedPrice.do", c -> {
            String price = c.need("quotedPrice", "请输入金额");
            if (!price.matches("\\d+(\\.\\d{1,2})?")) throw new Fail("12000105", "请输入正确的金额");
            editable(s, c).addProperty("quotedPrice", price);
            return ok("修改成功");
        });
        s.on("companyOrder/doEditWorkHeight.do", c -> {
            if (find(s.list("workHeights"), "code", c.p("workHeight")) == null) throw new Fail("12000105", "请选择施工高度");
            editable(s, c).addProperty("workHeight", c.p("workHeight"));
            return ok("修改成功");
        });
        s.on("update_order_data.rm", c -> {
            JsonObject o = order(s, c.p("orderId"));
            if (dec(str(o, "orderStatusFlag")) > 2 || str(o, "owner").isEmpty()) throw new Fail("12000110", "当前订单不能修改");
            if (!c.p("startDate").isEmpty()) {
                o.addProperty("workStartTime", c.p("startDate"));
                o.addProperty("workDays", c.p("costDays"));
            }
            if (!c.p("site").isEmpty()) {
                String[] at = c.p("location").split(",");
                o.addProperty("workAddress", c.p("site"));
                if (!c.p("areaId").isEmpty()) o.addProperty("areaCode", c.p("areaId"));
                if (at.length == 2) {
                    o.addProperty("latitude", at[0]);
                    o.addProperty("longitude", at[1]);
                }
            }
            if (c.params.containsKey("remark")) o.addProperty("remarks", c.p("remark"));
            if (!c.p("height").isEmpty()) o.addProperty("workHeight", c.p("height"));
            if (!c.p("customerData").isEmpty()) o.addProperty("customerData", c.p("customerData"));
            return ok("修改成功");
        });
        s.on("companyOrder/getWorkHeightList.do", c -> okData(checks(s.list("workHeights"))));
        s.on("companyOrder/getPrincipalRoleList.do", c -> okData(checks(s.list("principalRoles"))));
        s.on("companyOrder/getCityWeather.do", c -> {
            JsonObject city = cityOf(s, c.p("cityCode"));
            return okData(new JsonPrimitive((city == null ? "" : str(city, "areaName") + " ") + weather(s, c.need("searchDate", "请选择日期"))));
        });
        // Acceptance: the company passes or sends back an order whose workers asked for it (status 3).
        s.on("companyOrder/CAAOrder.do", c -> {
            JsonObject o = own(s, c);
            if (c.p("flag").equals("decline")) return reject(o, c.need("reason", "请输入驳回原因"));
            if (!c.p("flag").equals("accept")) throw new Fail("12000105", "操作有误");
            return pass(o);
        });
        s.on("pass_apply.rm", c -> pass(order(s, c.p("orderId"))));
        s.on("reject_apply.rm", c -> reject(order(s, c.p("orderId")), c.need("trailContent", "请输入驳回原因")));
        s.on("companyOrder/orderOperationList.do", c -> {
            JsonObject o = own(s, c);
            JsonArray days = new JsonArray();
            JsonArray trails = o.has("trails") ? o.getAsJsonArray("trails") : new JsonArray();
            TreeMap<String, JsonArray> byDay = new TreeMap<>(Collections.reverseOrder());
            for (JsonElement e : trails) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.add("pictures", files(str(t, "photoIds")));
                byDay.computeIfAbsent(str(t, "date"), k -> new JsonArray()).add(t);
            }
            int staff = o.has("workers") ? o.getAsJsonArray("workers").size() : 0;
            for (JsonElement e : s.list("signIns")) {
                JsonObject in = e.getAsJsonObject();
                if (str(in, "orderId").equals(str(o, "orderId"))) byDay.computeIfAbsent(str(in, "date"), k -> new JsonArray());
            }
            TreeMap<String, JsonArray> years = new TreeMap<>(Collections.reverseOrder());
            for (Map.Entry<String, JsonArray> d : byDay.entrySet()) {
                LocalDate day = LocalDate.parse(d.getKey());
                int signed = signIns(s, str(o, "orderId"), d.getKey()).size();
                if (signed > 0) {
                    JsonObject t = new JsonObject();
                    t.addProperty("trailType", "99");
                    t.addProperty("time", "");
                    t.addProperty("ygSignOnNum", String.valueOf(staff));
                    t.addProperty("sjSignOnNum", String.valueOf(signed));
                    t.addProperty("signSearchDate", d.getKey());
                    d.getValue().add(t);
                }
                JsonObject row = new JsonObject();
                row.addProperty("date", day.getMonthValue() + "月" + day.getDayOfMonth());
                row.addProperty("check", 0);
                row.add("trails", d.getValue());
                years.computeIfAbsent(String.valueOf(day.getYear()), k -> new JsonArray()).add(row);
            }
            for (Map.Entry<String, JsonArray> y : years.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("year", y.getKey());
                row.add("days", y.getValue());
                days.add(row);
            }
            return okData(days);
        });
        s.on("common/getImToken.do", c -> {
            JsonObject o = order(s, c.p("orderId"));
            String user = c.p("ider").isEmpty() ? c.tel() : c.p("ider");
            if (s.account(user) == null) throw new Fail("12000917", "请先登录");
            JsonObject d = new JsonObject();
            d.addProperty("juid", "c" + user);
            d.addProperty("password", Integer.toHexString(user.hashCode()));
            d.addProperty("gId", str(o, "orderId").replaceAll("\\D", "")); // the app reads the group id as a number
            return okData(d);
        });
        // Wages kept per worker and order.
        s.on("companyOrder/getTallyAmountList.do", c -> okData(tally(s, own(s, c))));
        s.on("order_worker_tally.rm", c -> okData(tally(s, order(s, c.p("orderId")))));
        s.on("companyOrder/editTallyAmountList.do", c -> {
            JsonObject o = own(s, c);
            try {
                for (JsonElement e : JsonParser.parseString(c.need("jsonStr", "请输入记账金额")).getAsJsonArray()) {
                    setTally(o, str(e.getAsJsonObject(), "workerId"), str(e.getAsJsonObject(), "amount"));
                }
            } catch (IllegalStateException | com.google.gson.JsonParseException e) {
                throw new Fail("12000105", "记账信息有误");
            }
            return ok("提交记账成功");
        });
        s.on("salary_save.rm", c -> {
            // orderUserId: "<orderId>-<workerId>".
            String[] id = c.need("orderUserId", "请选择师傅").split("-", 2);
            if (id.length < 2) throw new Fail("12000105", "师傅不存在");
            setTally(order(s, id[0]), id[1], c.p("payAmount"));
            return ok("记账成功");
        });
        // Reviews of the order's outside workers, once the order is accepted.
        s.on("companyOrder/getJoinOrderWPWorker.do", c -> {
            JsonObject o = own(s, c);
            JsonArray workers = new JsonArray();
            if (str(o, "orderStatusFlag").equals("4")) {
                for (JsonElement id : members(o, "workers")) {
                    JsonObject w = worker(s, id.getAsString());
                    if (w == null || !str(w, "company").isEmpty() || reviewed(s, str(o, "orderId"), id.getAsString())) continue;
                    workers.add(pick(w, "workerId", "workerName"));
                }
            }
            JsonArray groups = new JsonArray();
            for (JsonElement g : s.list("evaluateTabs")) {
                JsonArray tabs = new JsonArray();
                for (JsonElement t : g.getAsJsonArray()) {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("code", t.getAsString());
                    tab.addProperty("select", false);
                    tabs.add(tab);
                }
                groups.add(tabs);
            }
            JsonObject d = new JsonObject();
            d.add("resEleWorkerInfo", workers);
            d.add("list", groups);
            return okData(d);
        });
        s.on("companyOrder/eleWorker.do", c -> {
            JsonObject o = own(s, c);
            if (!str(o, "orderStatusFlag").equals("4")) throw new Fail("12000110", "订单验收后才能评价");
            JsonObject r = new JsonObject();
            r.addProperty("orderId", str(o, "orderId"));
            r.addProperty("tel", str(o, "owner"));
            r.addProperty("content", c.p("content"));
            r.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            if (c.p("workerId").isEmpty()) {
                // The order's own rating.
                r.addProperty("starNum", c.need("starNum", "请评分"));
                s.list("orderReviews").add(r);
                return ok("评价成功");
            }
            if (!members(o, "workers").contains(new JsonPrimitive(c.p("workerId")))) throw new Fail("12000105", "师傅不在本订单");
            if (reviewed(s, str(o, "orderId"), c.p("workerId"))) throw new Fail("12000110", "已评价过该师傅");
            r.addProperty("workerId", c.p("workerId"));
            r.addProperty("workerLevel", c.need("workerLevel", "请评分"));
            r.addProperty("evaluateStr", c.p("evaluateStr"));
            s.list("workerReviews").add(r);
            return ok("评价成功");
        });
    }

    // ---- shared by the order area classes

    static JsonObject order(StandInServer s, String id) {
        JsonObject o = find(s.list("orders"), "orderId", id);
        if (o == null) throw new Fail("12000107", "订单不存在");
        return o;
    }

    /** The order, which must belong to the signed-in company. */
    static JsonObject own(StandInServer s, StandInServer.Call c) {
        JsonObject o = order(s, c.p("orderId"));
        if (!str(c.account(), "mobile").equals(str(o, "owner"))) throw new Fail("12000107", "订单不存在");
        return o;
    }

    static JsonArray members(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject worker(StandInServer s, String id) {
        return find(s.list("workers"), "workerId", id);
    }

    /** Empty code or "000000" (the app's default): everywhere; a province (..0000), city (..00) or district code matches by prefix. */
    static boolean inArea(JsonObject o, String code) {
        String area = str(o, "areaCode");
        if (code.isEmpty() || code.equals("000000")) return true;
        if (code.endsWith("0000")) return area.startsWith(code.substring(0, 2));
        if (code.endsWith("00")) return area.startsWith(code.substring(0, 4));
        return area.equals(code);
    }

    /** One page of ten rows: {"totalPage", "data"}. */
    static JsonObject page(JsonArray rows, String page) {
        int p = Math.max(1, (int) dec(page)), total = Math.max(1, (rows.size() + 9) / 10);
        JsonArray part = new JsonArray();
        for (int i = (p - 1) * 10; i < Math.min(rows.size(), p * 10); i++) part.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("totalPage", String.valueOf(total));
        d.add("data", part);
        return d;
    }

    /** Pictures named by their photo ids. */
    static JsonArray pics(String ids) {
        JsonArray a = new JsonArray();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject p = new JsonObject();
            String url = IMG + id.trim() + ".png";
            p.addProperty("photoId", id.trim());
            p.addProperty("smallImgUrl", url);
            p.addProperty("originImgUrl", url);
            p.addProperty("originImgUr", url);
            a.add(p);
        }
        return a;
    }

    static JsonArray files(String ids) {
        JsonArray a = new JsonArray();
        for (JsonElement p : pics(ids)) {
            JsonObject f = new JsonObject();
            f.addProperty("fileType", "image");
            f.addProperty("fileName", str(p.getAsJsonObject(), "photoId") + ".png");
            f.addProperty("smallFileUrl", str(p.getAsJsonObject(), "smallImgUrl"));
            f.addProperty("originFileUrl", str(p.getAsJsonObject(), "originImgUrl"));
            a.add(f);
        }
        return a;
    }

    static double dec(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371;
    }

    private static void trail(JsonObject o, String type, String title, String content) {
        JsonObject t = new JsonObject();
        LocalDateTime now = LocalDateTime.now();
        t.addProperty("date", now.toLocalDate().toString());
        t.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        t.addProperty("trailType", type);
        t.addProperty("trailTitle", title);
        t.addProperty("trailContent", content);
        members(o, "trails").add(t);
    }

    static JsonObject cityOf(StandInServer s, String areaCode) {
        if (areaCode.length() < 4) return null;
        return find(s.list("cities"), "areaId", areaCode.substring(0, 4) + "00");
    }

    static String weather(StandInServer s, String date) {
        JsonArray w = s.list("weather");
        return w.size() == 0 ? "" : w.get((date.hashCode() & 0x7fffffff) % w.size()).getAsString();
    }

    /** The fields of a waiting-order row. */
    static JsonObject row(StandInServer s, JsonObject o) {
        JsonObject r = pick(o, "orderId", "orderSource", "workStartTime");
        JsonObject city = cityOf(s, str(o, "areaCode"));
        r.addProperty("cityName", str(city, "areaName"));
        r.addProperty("orderType", typeName(s, o));
        r.addProperty("address", str(o, "workAddress"));
        r.addProperty("remarks", str(o, "remarks").isEmpty() ? str(o, "description") : str(o, "remarks"));
        r.addProperty("weatherInfo", weather(s, str(o, "workStartTime")));
        r.add("picList", pics(str(o, "photoIds")));
        return r;
    }

    /** The whole order, in the fields both detail screens read. */
    static JsonObject detail(StandInServer s, JsonObject o) {
        JsonObject d = pick(o, "orderId", "orderStatusFlag", "orderSource", "isByOrder", "isByQuote", "createVersion", "brandName", "storeName",
                "workStartTime", "description", "remarks", "announcements");
        int flag = (int) dec(str(o, "orderStatusFlag"));
        d.addProperty("orderType", typeName(s, o));
        d.addProperty("orderStatusFlagName", STATUS[flag]);
        d.addProperty("address", str(o, "workAddress"));
        if (!str(o, "latitude").isEmpty()) d.add("coordinatesInfo", pick(o, "latitude", "longitude"));
        d.addProperty("weatherInfo", weather(s, str(o, "workStartTime")));
        d.addProperty("work_days", str(o, "workDays"));
        JsonObject h = find(s.list("workHeights"), "code", str(o, "workHeight"));
        d.addProperty("work_height", h == null ? str(o, "workHeight") : str(h, "name"));
        d.addProperty("workerNum", members(o, "workers").size() > 0 ? String.valueOf(members(o, "workers").size()) : str(o, "workerNum"));
        d.addProperty("dueInAmount", str(o, "quotedPrice"));
        d.addProperty("dueInRemarks", "1".equals(str(o, "isByOrder")) ? "验收完成后由平台结算" : "");
        boolean open = flag == 1 || flag == 2, own = !"1".equals(str(o, "isByOrder"));
        JsonObject edit = new JsonObject();
        for (String k : new String[]{"addressFlag", "orderTypeFlag", "timeFlag", "workHeightFlag"}) edit.addProperty(k, open && own ? "1" : "0");
        for (String k : new String[]{"remarksFlag", "principalFlag"}) edit.addProperty(k, open ? "1" : "0");
        d.add("editCyOrderFlag", edit);
        d.add("linkManInfo", o.has("principals") ? o.get("principals").deepCopy() : new JsonArray());
        d.add("picList", pics(str(o, "photoIds")));
        JsonArray files = new JsonArray();
        if (o.has("files")) {
            for (JsonElement e : o.getAsJsonArray("files")) {
                JsonObject f = pick(e.getAsJsonObject(), "fileName", "fileType");
                f.addProperty("smallFileUrl", str(e.getAsJsonObject(), "url"));
                f.addProperty("originFileUrl", str(e.getAsJsonObject(), "url"));
                files.add(f);
            }
        }
        d.add("fileList", files);
        d.add("hj_sendBack", new JsonArray());
        d.add("ysd_sendBack", new JsonArray());
        JsonArray groups = new JsonArray();
        if (o.has("attrGroupList")) {
            for (JsonElement e : o.getAsJsonArray("attrGroupList")) {
                JsonObject g = pick(e.getAsJsonObject(), "groupId", "attrKvList");
                JsonArray p = pics(str(e.getAsJsonObject(), "photoIds"));
                g.addProperty("showPicUrl", p.size() == 0 ? "" : str(p.get(0).getAsJsonObject(), "smallImgUrl"));
                g.addProperty("picFlagInfo", p.size() + "张");
                groups.add(g);
            }
        }
        d.add("attrGroupList", groups);
        return d;
    }

    private static String typeName(StandInServer s, JsonObject o) {
        JsonObject t = find(s.list("businessTypes"), "busCode", str(o, "orderTypeId"));
        JsonObject ch = t == null ? null : find(t.getAsJsonArray("childBusList"), "busCode", str(o, "orderTypeCId"));
        return ch != null ? str(ch, "busName") : str(t, "busName");
    }

    private static JsonObject ownRow(StandInServer s, JsonObject o) {
        JsonObject r = row(s, o);
        int flag = (int) dec(str(o, "orderStatusFlag"));
        int staff = o.has("workers") ? o.getAsJsonArray("workers").size() : 0;
        r.addProperty("work_people_count", String.valueOf(staff));
        r.addProperty("orderStatusFlagName", STATUS[flag]);
        r.addProperty("color", COLOR[flag]);
        r.addProperty("flag_view", staff == 0 && flag < 3 ? "1" : "");
        r.addProperty("flag_view_color", "#FF9900");
        return r;
    }

    private static JsonArray owned(StandInServer s, StandInServer.Call c) {
        JsonObject a = find(s.list("accounts"), "token", c.header("token"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("orders")) {
            String owner = str(e.getAsJsonObject(), "owner");
            if (!owner.isEmpty() && (a == null || owner.equals(str(a, "mobile")))) rows.add(e);
        }
        return rows;
    }

    private static JsonObject object(JsonObject d) {
        JsonObject r = ok();
        r.add("object", d);
        return r;
    }

    private static JsonObject bizRow(JsonObject t) {
        JsonObject r = new JsonObject();
        r.addProperty("businessId", str(t, "busCode"));
        r.addProperty("bizName", str(t, "busName"));
        r.addProperty("check", 0);
        return r;
    }

    private static JsonArray checks(JsonArray rows) {
        JsonArray a = rows.deepCopy();
        for (JsonElement e : a) e.getAsJsonObject().addProperty("check", 0);
        return a;
    }

    private static JsonObject editable(StandInServer s, StandInServer.Call c) {
        JsonObject o = own(s, c);
        if (dec(str(o, "orderStatusFlag")) > 2) throw new Fail("12000110", "订单已申请验收，不能修改");
        return o;
    }

    private static JsonObject pass(JsonObject o) {
        if (!str(o, "orderStatusFlag").equals("3")) throw new Fail("12000110", "订单不在待验收状态");
        o.addProperty("orderStatusFlag", "4");
        trail(o, "50", "验收通过", "验收通过");
        return ok("验收成功");
    }

    private static JsonObject reject(JsonObject o, String reason) {
        if (!str(o, "orderStatusFlag").equals("3")) throw new Fail("12000110", "订单不在待验收状态");
        o.addProperty("orderStatusFlag", "2");
        trail(o, "40", "验收驳回", reason);
        members(o, "trails").get(members(o, "trails").size() - 1).getAsJsonObject().addProperty("subtitle", "驳回原因");
        return ok("已驳回");
    }

    static JsonArray signIns(StandInServer s, String orderId, String date) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.list("signIns")) {
            JsonObject in = e.getAsJsonObject();
            if (str(in, "orderId").equals(orderId) && str(in, "date").equals(date)) a.add(in);
        }
        return a;
    }

    private static JsonArray tally(StandInServer s, JsonObject o) {
        JsonArray rows = new JsonArray();
        JsonObject t = o.has("tally") ? o.getAsJsonObject("tally") : new JsonObject();
        for (JsonElement id : members(o, "workers")) {
            JsonObject w = worker(s, id.getAsString());
            if (w == null) continue;
            JsonObject r = pick(w, "workerId", "workerName");
            r.addProperty("workerHeadImg", IMG + "head_" + str(w, "workerId") + ".png");
            r.addProperty("isExternal", str(w, "company").isEmpty() ? "1" : "0");
            r.addProperty("amount", str(t, id.getAsString()));
            rows.add(r);
        }
        return rows;
    }

    private static void setTally(JsonObject o, String workerId, String amount) {
        if (!members(o, "workers").contains(new JsonPrimitive(workerId))) throw new Fail("12000105", "师傅不在本订单");
        if (!amount.isEmpty() && !amount.matches("\\d+(\\.\\d{1,2})?")) throw new Fail("12000105", "请输入正确的金额");
        if (!o.has("tally")) o.add("tally", new JsonObject());
        o.getAsJsonObject("tally").addProperty(workerId, amount);
    }

    private static boolean reviewed(StandInServer s, String orderId, String workerId) {
        for (JsonElement e : s.list("workerReviews")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "orderId").equals(orderId) && str(r, "workerId").equals(workerId)) return true;
        }
        return false;
    }
}
