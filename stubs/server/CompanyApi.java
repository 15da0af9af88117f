// Stand-in server (see StandInServer): the organisation (staff, join requests, schedules, card, reviews, manager).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.Fail;
import static server.StandInServer.IMG;
import static server.StandInServer.find;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

final class CompanyApi {
    private CompanyApi() {
    }

    static void register(StandInServer s) {
        s.on("company/organManagerIndex.do", c -> {
            JsonObject a = c.account();
            JsonObject d = pick(a, "companyName");
            d.addProperty("companyNum", String.valueOf(staff(s, a).size()));
            d.addProperty("organCode", str(a, "submitted").isEmpty() ? "" : str(a, "workerId"));
            d.addProperty("workerName", manager(a));
            d.addProperty("workerHeadImg", head(a));
            return okData(d);
        });
        // The manager first (the app badges the first as 管理员 and leaves the contractor, isContractor 1, out of schedules).
        s.on("company/getAllEmployee.do", c -> {
            JsonObject a = c.account(), m = pick(a, "workerId");
            m.addProperty("workerName", manager(a));
            m.addProperty("workerTel", str(a, "mobile"));
            m.addProperty("workerHeadImg", head(a));
            m.addProperty("isContractor", "1");
            JsonArray rows = new JsonArray();
            rows.add(m);
            for (JsonObject w : staff(s, a)) rows.add(person(w));
            return okData(rows);
        });
        s.on("company/joinWaitRatifyList.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("joinApplications")) {
                JsonObject j = e.getAsJsonObject(), w = OrderApi.worker(s, str(j, "workerId"));
                if (!tel.equals(str(j, "tel")) || !"0".equals(str(j, "status")) || w == null) continue;
                JsonObject r = person(w);
                r.addProperty("infoId", str(j, "infoId"));
                r.addProperty("workerAge", str(j, "workerAge"));
                rows.add(r);
            }
            return okData(rows);
        });
        s.on("company/joinOrganDispose.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonObject j = find(s.list("joinApplications"), "infoId", c.p("infoId"));
            if (j == null || !tel.equals(str(j, "tel")) || !str(j, "workerId").equals(c.p("workerId"))) throw new Fail("12000107", "申请不存在");
            if (!"0".equals(str(j, "status"))) throw new Fail("12000110", "该申请已处理");
            if ("decline".equals(c.p("flag"))) {
                j.addProperty("status", "2");
                return ok("已拒绝该申请");
            }
            if (!"accept".equals(c.p("flag"))) throw new Fail("12000105", "操作有误");
            JsonObject w = OrderApi.worker(s, str(j, "workerId"));
            if (!str(w, "company").isEmpty()) throw new Fail("12000110", "该师傅已加入其他组织");
            w.addProperty("company", tel);
            j.addProperty("status", "1");
            return ok("已同意该申请");
        });
        s.on("company/deleteEmployee.do", c -> {
            String tel = str(c.account(), "mobile");
            List<JsonObject> gone = new ArrayList<>();
            for (String id : ids(c.need("ids", "请选择要移除的员工"))) {
                JsonObject w = OrderApi.worker(s, id);
                if (w == null || !tel.equals(str(w, "company"))) throw new Fail("12000107", "员工不存在");
                gone.add(w);
            }
            for (JsonObject w : gone) w.addProperty("company", "");
            return ok("移除成功");
        });
        // Schedules come from the company's orders: an order takes its workers from its start for workDays days.
        s.on("company/workerSchedule.do", c -> {
            JsonObject a = c.account();
            List<String> chosen = chosen(s, a, c.p("compUserId"));
            JsonArray rows = new JsonArray();
            LocalDate first = month(c);
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                List<String> busy = new ArrayList<>();
                for (JsonObject o : orders(s, a, d)) {
                    for (JsonElement w : OrderApi.members(o, "workers")) {
                        if (chosen.contains(w.getAsString()) && !busy.contains(w.getAsString())) busy.add(w.getAsString());
                    }
                }
                if (busy.isEmpty()) continue;
                JsonObject r = new JsonObject();
                r.addProperty("day", d.getDayOfMonth());
                r.addProperty("num", String.valueOf(busy.size()));
                r.addProperty("compUserIds", String.join(",", busy));
                rows.add(r);
            }
            return okData(rows);
        });
        // The staff free that day: the chosen ones (workerId, or all) less the busy ones (compUserIds).
        s.on("company/workerScheduleDetail.do", c -> {
            JsonObject a = c.account();
            List<String> busy = ids(c.p("compUserIds"));
            JsonArray rows = new JsonArray();
            for (String id : chosen(s, a, c.p("workerId"))) {
                if (busy.contains(id)) continue;
                JsonObject w = OrderApi.worker(s, id), r = pick(w, "workerName", "workerTel");
                r.addProperty("workerHead", IMG + "head_" + id + ".png");
                rows.add(r);
            }
            return okData(rows);
        });
        s.on("company/scheduleOrder.do", c -> {
            JsonObject a = c.account();
            JsonArray rows = new JsonArray();
            LocalDate first = month(c);
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                List<String> ids = new ArrayList<>();
                boolean start = false;
                for (JsonObject o : orders(s, a, d)) {
                    ids.add(str(o, "orderId"));
                    start |= d.equals(start(o));
                }
                if (ids.isEmpty()) continue;
                JsonObject r = new JsonObject();
                r.addProperty("hasOrder", "1");
                r.addProperty("data", String.valueOf(d.getDayOfMonth()));
                r.addProperty("isStart", start ? "1" : "0");
                r.addProperty("orderIds", String.join(",", ids));
                rows.add(r);
            }
            return okData(rows);
        });
        s.on("company/scheduleOrderDetail.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonArray rows = new JsonArray();
            for (String id : ids(c.need("orderIds", "当前日期暂无订单信息"))) {
                JsonObject o = OrderApi.order(s, id);
                if (!tel.equals(str(o, "owner"))) throw new Fail("12000107", "订单不存在");
                JsonObject r = pick(o, "orderId", "workDays");
                r.addProperty("orderType", str(OrderApi.row(s, o), "orderType"));
                r.addProperty("startDate", str(o, "workStartTime"));
                r.addProperty("endDate", end(o));
                r.addProperty("costDays", str(o, "workDays"));
                r.addProperty("orderArd", str(o, "workAddress"));
                List<String> names = new ArrayList<>();
                for (JsonElement w : OrderApi.members(o, "workers")) names.add(str(OrderApi.worker(s, w.getAsString()), "workerName"));
                r.addProperty("personnel", names.isEmpty() ? "暂无" : String.join("、", names));
                rows.add(r);
            }
            return okData(rows);
        });
        // Orders waiting for the company's acceptance (status 3).
        s.on("companyOrder/dys_orderList.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!tel.equals(str(o, "owner")) || !"3".equals(str(o, "orderStatusFlag"))) continue;
                JsonObject r = OrderApi.row(s, o);
                r.addProperty("orderStatusFlagName", "待验收");
                r.addProperty("work_people_count", String.valueOf(OrderApi.members(o, "workers").size()));
                r.addProperty("zrx_flag", "1".equals(str(o, "isBuygzzrx")) ? "1" : "0");
                int insured = 0;
                for (JsonElement i : s.list("insurances")) insured += str(i.getAsJsonObject(), "orderId").equals(str(o, "orderId")) ? 1 : 0;
                r.addProperty("ywx_count", String.valueOf(insured));
                rows.add(r);
            }
            return okData(OrderApi.page(rows, c.p("page")));
        });
        s.on("company/validatePartWhetherOrder.do", c -> {
            JsonObject a = c.account();
            if (str(a, "companyName").isEmpty()) throw new Fail("12010850", "请先完善组织资料");
            if (!a.has("identity")) throw new Fail("12011850", "请先完成管理层认证");
            return ok();
        });
        // The business card.
        s.on("company/visitingCard.do", c -> {
            JsonObject a = c.account();
            JsonObject d = pick(a, "companyName", "introduce");
            d.addProperty("companyLogo", str(a, "logo"));
            d.addProperty("organCode", str(a, "workerId"));
            d.addProperty("workerName", manager(a));
            d.addProperty("workerTel", str(a, "mobile"));
            d.addProperty("companyNum", String.valueOf(staff(s, a).size()));
            return okData(d);
        });
        s.on("company/visiting_card_share.do", c -> {
            JsonObject a = c.account();
            JsonObject invite = s.data.getAsJsonObject("invite"), d = new JsonObject();
            d.addProperty("title", str(a, "companyName") + "的名片");
            d.addProperty("content", str(a, "introduce").isEmpty() ? str(invite, "content") : str(a, "introduce"));
            d.addProperty("jumpUrl", "http://203.0.113.1/card.html?organCode=" + (c.p("organCode").isEmpty() ? str(a, "workerId") : c.p("organCode")));
            d.addProperty("shareIcon", str(a, "logo").isEmpty() ? str(invite, "shareIcon") : str(a, "logo"));
            return okData(d);
        });
        s.on("company/editIntroduce.do", c -> {
            c.account().addProperty("introduce", c.need("introduce", "请输入组织简介"));
            return ok("修改成功");
        });
        // The upload names no account: the file is kept and its address comes back.
        s.on("upload/workerImageFile.do", c -> okData(new JsonPrimitive(c.need("file", "请选择图片"))));
        s.on("company/eleList.do", c -> {
            JsonObject a = find(s.list("accounts"), "workerId", c.p("organCode"));
            String tel = str(a != null ? a : c.account(), "mobile");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("companyReviews")) {
                JsonObject v = e.getAsJsonObject();
                if (!tel.equals(str(v, "tel"))) continue;
                JsonObject r = pick(v, "appraiserName", "evaluateTime", "evaluateContent", "starAvgGrade", "evalutagList");
                JsonObject o = find(s.list("orders"), "orderId", str(v, "orderId"));
                r.addProperty("orderTypeName", o == null ? "" : str(OrderApi.row(s, o), "orderType"));
                rows.add(r);
            }
            return okData(OrderApi.page(rows, c.p("page")));
        });
        // The manager (the signed-in account).
        s.on("manager_data.rm", c -> {
            JsonObject a = user(s, c), d = pick(a, "mobile", "cyYear");
            d.addProperty("name", manager(a));
            d.addProperty("userhead", head(a));
            JsonObject r = ok();
            r.add("object", d);
            return r;
        });
        s.on("userhead_update.rm", c -> {
            JsonObject a = user(s, c);
            a.addProperty("headImg", c.need("userhead", "请选择头像"));
            JsonObject r = ok("头像修改成功");
            r.addProperty("object", str(a, "headImg"));
            return r;
        });
        s.on("workerAccount/editCyYear.do", c -> {
            String num = c.need("num", "请输入从业年限");
            if (!num.matches("\\d{1,2}")) throw new Fail("12000105", "请输入正确的从业年限");
            c.account().addProperty("cyYear", num);
            return ok("修改成功");
        });
        // Contacts named on the company's orders (the company named by its id, the caller's organ code).
        s.on("histroy_linkman_list.rm", c -> {
            JsonObject a = find(s.list("accounts"), "workerId", c.p("companyId"));
            String tel = str(a != null ? a : user(s, c), "mobile");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("orders")) {
                if (!tel.equals(str(e.getAsJsonObject(), "owner"))) continue;
                for (JsonElement p : OrderApi.members(e.getAsJsonObject(), "principals")) {
                    JsonObject m = p.getAsJsonObject();
                    if (find(rows, "customerTel", str(m, "linkManTel")) != null) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("customerId", str(m, "linkManId"));
                    r.addProperty("customerName", str(m, "linkManName"));
                    r.addProperty("customerTel", str(m, "linkManTel"));
                    r.addProperty("customerdutyId", str(m, "linkManRole"));
                    r.addProperty("customerDutyName", str(m, "linkManRole"));
                    rows.add(r);
                }
            }
            JsonObject r = ok();
            r.add("object", rows);
            return r;
        });
    }

    /** The account an HttpIp call names by its token header (a JSON call: by its tel). */
    static JsonObject user(StandInServer s, StandInServer.Call c) {
        JsonObject a = find(s.list("accounts"), "token", c.header("token"));
        return a != null ? a : c.account();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static List<String> ids(String list) {
        List<String> r = new ArrayList<>();
        for (String id : list.split(",")) if (!id.trim().isEmpty()) r.add(id.trim());
        return r;
    }

    /** The order's first working day, or null. */
    static LocalDate start(JsonObject o) {
        String d = str(o, "workStartTime");
        return d.length() < 10 ? null : LocalDate.parse(d.substring(0, 10));
    }

    /** The order's last working day ("" without a start). */
    static String end(JsonObject o) {
        LocalDate d = start(o);
        return d == null ? "" : d.plusDays(Math.max(1, (long) OrderApi.dec(str(o, "workDays"))) - 1).toString();
    }

    private static List<JsonObject> staff(StandInServer s, JsonObject a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement w : s.list("workers")) if (str(a, "mobile").equals(str(w.getAsJsonObject(), "company"))) r.add(w.getAsJsonObject());
        return r;
    }

    /** The staff named by ids ("-1" or none: all of them). */
    private static List<String> chosen(StandInServer s, JsonObject a, String list) {
        List<String> all = new ArrayList<>();
        for (JsonObject w : staff(s, a)) all.add(str(w, "workerId"));
        if (list.isEmpty() || list.equals("-1")) return all;
        List<String> r = new ArrayList<>(ids(list));
        r.retainAll(all);
        return r;
    }

    private static JsonObject person(JsonObject w) {
        JsonObject r = pick(w, "workerId", "workerName", "workerTel");
        r.addProperty("workerHeadImg", IMG + "head_" + str(w, "workerId") + ".png");
        r.addProperty("isContractor", str(w, "isContractor").isEmpty() ? "0" : str(w, "isContractor"));
        return r;
    }

    private static LocalDate month(StandInServer.Call c) {
        try {
            return LocalDate.of(Integer.parseInt(c.p("year")), Integer.parseInt(c.p("month")), 1);
        } catch (RuntimeException e) {
            throw new Fail("12000105", "日期有误");
        }
    }

    /** The company's orders that work on that day. */
    private static List<JsonObject> orders(StandInServer s, JsonObject a, LocalDate day) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(a, "mobile").equals(str(o, "owner")) || start(o) == null) continue;
            if (!day.isBefore(start(o)) && !day.isAfter(LocalDate.parse(end(o)))) r.add(o);
        }
        return r;
    }

    static String manager(JsonObject a) {
        JsonObject id = a.getAsJsonObject("identity");
        return id == null ? "" : str(id.getAsJsonObject("frontInfo"), "userName");
    }

    static String head(JsonObject a) {
        if (!str(a, "headImg").isEmpty()) return str(a, "headImg");
        JsonObject id = a.getAsJsonObject("identity");
        return id == null ? "" : IMG + str(id, "photoId") + ".png";
    }
}
