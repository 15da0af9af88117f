// Stand-in server (see StandInServer): the workers of an order (assigning, inviting, sign-ins, calls, reviews) and their insurance.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static server.OrderApi.dec;
import static server.OrderApi.members;
import static server.OrderApi.order;
import static server.OrderApi.own;
import static server.OrderApi.worker;
import static server.StandInServer.Fail;
import static server.StandInServer.IMG;
import static server.StandInServer.find;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

/**
 * Registers request handlers on the given StandInServer for the workers of an order and for their
 * insurance. Each handler reads parameters from the call, looks up orders, workers, reviews and
 * insurance records in the server's shared lists, and returns ok or okData results or throws Fail
 * with a code and message. Assigning, inviting or removing workers and buying insurance change
 * those shared lists and the account's balance or card count. Changes to the crew go through open,
 * which refuses them once the order's status flag is above 2. Insurance prices come from the kind
 * or its chosen child type, and each insurance's status is worked out from the current clock each
 * time it is read.
 */
final class CrewApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] BX_STATUS = {"未购买", "保障中", "已过期", "未生效"};

    private CrewApi() {
    }

    static void register(StandInServer s) {
        s.on("companyOrder/orderWorkerList.do", c -> {
            JsonObject o = own(s, c);
            JsonObject d = new JsonObject();
            d.addProperty("province_code", str(o, "areaCode").length() < 2 ? "" : str(o, "areaCode").substring(0, 2) + "0000");
            d.add("gzzrxInfo", bxInfo(s, o, "", "11"));
            JsonArray list = new JsonArray(), wait = new JsonArray();
            for (JsonElement id : members(o, "workers")) {
                JsonObject r = person(s, id.getAsString());
                if (r == null) continue;
                r.addProperty("isWait", false);
                r.add("rsywxInfo", bxInfo(s, o, id.getAsString(), "10"));
                list.add(r);
            }
            for (JsonElement id : members(o, "waitWorkers")) if (person(s, id.getAsString()) != null) wait.add(person(s, id.getAsString()));
            d.add("workerList", list);
            d.add("waitWorkerList", wait);
            return okData(d);
        });
        s.on("companyOrder/delWorkerOrderRef.do", c -> {
            JsonObject o = open(s, c);
            JsonPrimitive id = new JsonPrimitive(c.p("workerId"));
            if (!members(o, "workers").remove(id) && !members(o, "waitWorkers").remove(id)) throw new Fail("12000105", "师傅不在本订单");
            return ok("删除成功");
        });
        s.on("companyOrder/myEmployeeList.do", c -> {
            JsonObject o = own(s, c);
            JsonArray leisure = new JsonArray(), busy = new JsonArray();
            for (JsonElement e : s.list("workers")) {
                JsonObject w = e.getAsJsonObject();
                if (!str(o, "owner").equals(str(w, "company")) || members(o, "workers").contains(new JsonPrimitive(str(w, "workerId")))) continue;
                JsonObject r = pick(w, "workerId", "workerName");
                r.addProperty("workerHeadImg", head(w));
                r.addProperty("check", 0);
                (busy(s, o, str(w, "workerId")) ? busy : leisure).add(r);
            }
            JsonObject d = new JsonObject();
            d.add("leisureList", leisure);
            d.add("busyList", busy);
            return okData(d);
        });
        s.on("companyOrder/submitAssignData.do", c -> {
            JsonObject o = open(s, c);
            String[] ids = c.need("workerIds", "请先选择师傅").split(",");
            for (String id : ids) {
                JsonObject w = worker(s, id);
                if (w == null || !str(o, "owner").equals(str(w, "company"))) throw new Fail("12000105", "只能指派本组织的师傅");
            }
            if (!c.p("jsonStr").isEmpty()) buy(s, c, o);
            for (String id : ids) {
                if (!members(o, "workers").contains(new JsonPrimitive(id))) members(o, "workers").add(id);
            }
            return ok(); // the app adds "指派员工成功" to the message
        });
        s.on("companyOrder/inviteOutsideWorker.do", c -> {
            JsonObject o = open(s, c);
            JsonObject w = worker(s, c.p("workerId"));
            if (w == null || !str(w, "company").isEmpty()) throw new Fail("12000105", "师傅不存在");
            JsonPrimitive id = new JsonPrimitive(str(w, "workerId"));
            if (members(o, "workers").contains(id) || members(o, "waitWorkers").contains(id)) throw new Fail("12000110", "已邀请过该师傅");
            if (!c.p("jsonStr").isEmpty()) buy(s, c, o);
            members(o, "waitWorkers").add(id);
            return ok("操作成功"); // the app takes this message as the invitation's success
        });
        s.on("companyOrder/outsideWorkerList.do", c -> {
            JsonObject o = own(s, c);
            String city = c.p("cityCode"), skill = c.p("skillId");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("workers")) {
                JsonObject w = e.getAsJsonObject();
                String id = str(w, "workerId");
                if (!str(w, "company").isEmpty() || members(o, "workers").contains(new JsonPrimitive(id)) || members(o, "waitWorkers").contains(new JsonPrimitive(id))) continue;
                if (c.p("searchFlag").equals("2")) {
                    if (!workedFor(s, str(o, "owner"), id)) continue;
                } else if (city.length() >= 4 && !str(w, "cityCode").startsWith(city.substring(0, city.endsWith("0000") ? 2 : 4))
                        || !skill.isEmpty() && !("," + str(w, "skillIds") + ",").contains("," + skill + ",")) {
                    continue;
                }
                JsonObject r = pick(w, "workerId", "workerName", "age");
                r.addProperty("jobAge", str(w, "workYear"));
                r.addProperty("starAvgGrade", star(s, w));
                r.addProperty("starNum", String.valueOf(Math.round(dec(star(s, w)))));
                r.addProperty("workerHeadImg", head(w));
                r.add("skillList", skills(s, w));
                JsonArray certs = new JsonArray();
                for (JsonElement name : skills(s, w)) {
                    JsonObject cert = new JsonObject();
                    cert.addProperty("certificateName", name.getAsString() + "职业资格证");
                    certs.add(cert);
                }
                r.add("skillCertList", certs);
                rows.add(r);
            }
            JsonObject d = OrderApi.page(rows, c.p("page"));
            d.addProperty("totalPage", Integer.parseInt(str(d, "totalPage")));
            return okData(d);
        });
        s.on("common/getSkillList.do", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("skills")) {
                JsonObject r = new JsonObject();
                r.addProperty("skillId", str(e.getAsJsonObject(), "id"));
                r.addProperty("skillName", str(e.getAsJsonObject(), "name"));
                r.addProperty("check", 0);
                rows.add(r);
            }
            return okData(rows);
        });
        s.on("workerSpace/lookWorkerVisitingCard.do", c -> {
            JsonObject w = worker(s, c.p("workerId"));
            if (w == null) throw new Fail("12000107", "师傅不存在");
            JsonObject d = pick(w, "workerName", "age");
            d.addProperty("contactTel", str(w, "workerTel"));
            d.addProperty("starNum", star(s, w));
            d.addProperty("workerHeadImg", head(w));
            d.addProperty("identityStatus", "1");
            d.addProperty("jobAge", str(w, "workYear"));
            JsonObject city = OrderApi.cityOf(s, str(w, "cityCode"));
            JsonObject area = new JsonObject();
            area.addProperty("cityName", str(city, "areaName"));
            area.add("areaList", city == null ? new JsonArray() : city.get("districts").deepCopy());
            d.add("areaInfo", area);
            d.add("skillList", skills(s, w));
            JsonArray reviews = reviews(s, str(w, "workerId"));
            d.addProperty("evaluateNum", String.valueOf(reviews.size()));
            if (reviews.size() > 0) {
                JsonObject r = reviews.get(0).getAsJsonObject();
                r.addProperty("starAvgGrade", star(s, w));
                d.add("evaluateInfo", r);
            }
            return okData(d);
        });
        s.on("workerSpace/eleList.do", c -> {
            if (worker(s, c.p("workerId")) == null) throw new Fail("12000107", "师傅不存在");
            JsonObject d = new JsonObject();
            d.add("data", OrderApi.page(reviews(s, c.p("workerId")), c.p("page")).get("data"));
            return okData(d);
        });
        s.on("worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", c -> {
            JsonObject o = order(s, c.p("orderId")), w = onOrder(s, o, c.p("workerId"));
            JsonObject d = pick(w, "workerName", "workerTel");
            d.addProperty("workAddress", str(o, "workAddress"));
            d.addProperty("orderType", OrderApi.detail(s, o).get("orderType").getAsString());
            d.addProperty("workAddressLatitude", str(o, "latitude"));
            d.addProperty("workAddressLongitude", str(o, "longitude"));
            d.addProperty("workerLatitude", str(w, "latitude"));
            d.addProperty("workerLongitude", str(w, "longitude"));
            return okData(d);
        });
        s.on("companyOrder/daySignInList.do", c -> {
            JsonObject o = own(s, c);
            String[] ymd = c.need("signSearchDate", "请选择日期").split("-");
            String date;
            try {
                date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).toString();
            } catch (RuntimeException e) {
                throw new Fail("12000105", "日期有误");
            }
            JsonArray signed = OrderApi.signIns(s, str(o, "orderId"), date), rows = new JsonArray();
            for (JsonElement id : members(o, "workers")) {
                JsonObject w = worker(s, id.getAsString());
                if (w == null) continue;
                JsonObject in = find(signed, "workerId", id.getAsString());
                JsonObject r = pick(w, "workerId", "workerName");
                r.addProperty("tel", str(w, "workerTel"));
                r.addProperty("isOutsideWorker", str(w, "company").isEmpty() ? "1" : "0");
                r.addProperty("signFlag", in == null ? "0" : "1");
                r.addProperty("time", str(in, "time"));
                rows.add(r);
            }
            return okData(rows);
        });
        s.on("get_location.rm", c -> {
            JsonObject w = worker(s, c.need("compUserId", "师傅不存在"));
            if (w == null) throw new Fail("12000107", "师傅不存在");
            JsonObject d = new JsonObject();
            d.addProperty("location", str(w, "latitude") + "," + str(w, "longitude"));
            JsonObject r = ok();
            r.add("object", d);
            return r;
        });
        s.on("call_worker_sub.rm", c -> {
            if (worker(s, c.need("compUserId", "师傅不存在")) == null) throw new Fail("12000107", "师傅不存在");
            JsonObject call = new JsonObject();
            call.addProperty("workerId", c.p("compUserId"));
            call.addProperty("token", c.header("token"));
            call.addProperty("time", LocalDateTime.now().format(TIME));
            s.list("calls").add(call);
            return ok();
        });
        // Insurance: kind 10 personal accident (per worker), 11 public liability (per order).
        s.on("insurance/insuranceAllowTimeInfo.do", c -> {
            LocalDateTime start = LocalDateTime.now().plusHours(1).withMinute(0).withSecond(0).withNano(0);
            JsonObject d = new JsonObject();
            JsonArray hours = new JsonArray();
            for (int h = 0; h < 24; h++) hours.add(String.format("%02d:00", h));
            d.add("insuranceBeginTimes", hours);
            d.addProperty("beginDate", start.toLocalDate().toString());
            d.addProperty("beginTime", String.format("%02d:00", start.getHour()));
            return okData(d);
        });
        s.on("insurance/choiceSingleInsurance.do", c -> {
            JsonObject k = kind(s, c.p("kindCode"));
            JsonObject d = pick(k, "kind_code", "name", "high_coverage", "intro", "details_url", "insurance_notice_url", "price");
            d.addProperty("unit_price", str(k, "price"));
            JsonArray types = new JsonArray();
            if (k.has("childTypeInfo")) {
                for (JsonElement e : k.getAsJsonArray("childTypeInfo")) {
                    JsonObject t = pick(e.getAsJsonObject(), "name", "high_coverage", "intro");
                    t.addProperty("unit_price", str(e.getAsJsonObject(), "price"));
                    types.add(t);
                }
            }
            d.add("childTypeInfo", types);
            return okData(d);
        });
        s.on("insurance/figure_up_premium.do", c -> {
            JsonObject k = kind(s, c.p("kind"));
            start(c.need("begin_time", "请选择保障日期"));
            return okData(new JsonPrimitive(InsuranceApi.yuan(dec(unit(k, c.p("type"), "price")) * days(c.p("total_days")))));
        });
        for (String code : new String[]{"10", "11"}) {
            s.on(code.equals("10") ? "insurance/select_rsywx_info.do" : "insurance/select_gzzrx_info.do", c -> {
                JsonObject o = own(s, c), k = kind(s, code);
                JsonObject d = pick(k, "kind_code", "name", "ick_num", "high_coverage", "intro", "details_url", "insurance_notice_url");
                d.addProperty("work_start_time", str(o, "workStartTime"));
                d.addProperty("work_days", str(o, "workDays"));
                d.add("work_height", OrderApi.detail(s, o).get("work_height"));
                d.addProperty("remarks", str(o, "remarks"));
                d.addProperty("total_ick_num", cards(s, str(o, "owner")));
                JsonArray types = new JsonArray();
                if (k.has("childTypeInfo")) {
                    for (JsonElement e : k.getAsJsonArray("childTypeInfo")) types.add(pick(e.getAsJsonObject(), "name", "ick_num", "high_coverage", "intro"));
                }
                d.add("childTypeInfo", types);
                return okData(d);
            });
        }
        s.on("insurance/getWorkerIckNum.do", c -> {
            JsonObject r = okData(new JsonPrimitive(cards(s, str(c.account(), "mobile"))));
            r.addProperty("needNum", "0");
            return r;
        });
        s.on("insurance/buyInsurance.do", c -> {
            buy(s, c, own(s, c));
            return ok("购买保障成功");
        });
        s.on("insurance/myInsuranceDetail.do", c -> {
            JsonObject b = find(s.list("insurances"), "id", c.p("id"));
            if (b == null || !str(c.account(), "mobile").equals(str(b, "tel"))) throw new Fail("12000107", "保障不存在");
            JsonObject k = kind(s, str(b, "kind")), w = worker(s, str(b, "workerId"));
            JsonObject d = pick(b, "orderId", "workerId", "kind", "begin_time");
            int status = status(b);
            d.addProperty("insuranceKind", str(k, "name"));
            d.addProperty("insuranceName", unit(k, str(b, "type"), "name"));
            d.addProperty("end_time", end(b).format(TIME));
            d.addProperty("details_url", str(k, "details_url"));
            d.addProperty("recognizee_name", str(w, "workerName"));
            d.addProperty("recognizee_address", str(w, "address"));
            d.addProperty("recognizee_idcard", str(w, "idCard"));
            d.addProperty("insurer_money", unit(k, str(b, "type"), "high_coverage"));
            d.addProperty("insurer", "示例财产保险股份有限公司");
            d.addProperty("statusCode", String.valueOf(status));
            d.addProperty("statusDesc", BX_STATUS[status]);
            return okData(d);
        });
        s.on("insurance/workerMoreBxTime.do", c -> {
            String tel = str(c.account(), "mobile");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("insurances")) {
                JsonObject b = e.getAsJsonObject();
                if (!tel.equals(str(b, "tel")) || !str(b, "orderId").equals(c.p("orderId")) || !str(b, "kind").equals(c.p("kind"))
                        || !str(b, "workerId").equals(c.p("workerId")) && !str(b, "kind").equals("11")) continue;
                JsonObject r = new JsonObject();
                int status = status(b);
                r.addProperty("type", unit(kind(s, str(b, "kind")), str(b, "type"), "name"));
                r.addProperty("beginTime", str(b, "begin_time"));
                r.addProperty("endTime", end(b).format(TIME));
                r.addProperty("bxStatusCode", String.valueOf(status));
                r.addProperty("bxStatusDesc", BX_STATUS[status]);
                rows.add(r);
            }
            return okData(rows);
        });
    }

    /**
     * Buys the insurance of jsonStr ([{kind, type, begin_time, total_days, recognizee_id}]) for the order: platform orders
     * pay the premium from the balance, the company's own orders with its insurance cards.
     */
    private static void buy(StandInServer s, StandInServer.Call c, JsonObject o) {
        JsonArray items;
        try {
            items = JsonParser.parseString(c.need("jsonStr", "请选择保障")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("12000105", "保障信息有误");
        }
        JsonObject a = c.account();
        boolean priced = "1".equals(str(o, "isByOrder"));
        double cost = 0;
        JsonArray bought = new JsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            if (str(i, "kind").isEmpty()) continue;
            JsonObject k = kind(s, str(i, "kind"));
            start(str(i, "begin_time"));
            int days = days(str(i, "total_days"));
            JsonObject b = pick(i, "kind", "type", "begin_time", "total_days");
            b.addProperty("id", "B" + (s.list("insurances").size() + bought.size() + 1));
            b.addProperty("tel", str(a, "mobile"));
            b.addProperty("orderId", str(o, "orderId"));
            b.addProperty("workerId", str(i, "kind").equals("11") ? "" : str(i, "recognizee_id"));
            double one = priced ? dec(unit(k, str(i, "type"), "price")) * days : dec(unit(k, str(i, "type"), "ick_num").substring(0, 1)) * days;
            b.addProperty(priced ? "premium" : "ick", priced ? String.format("%.2f", one) : String.valueOf((int) one));
            cost += one;
            bought.add(b);
        }
        if (bought.size() == 0) throw new Fail("12000105", "请选择保障");
        if (priced) {
            if (dec(str(a, "balance")) < cost) throw new Fail("12000111", "账户余额不足，请先充值");
            a.addProperty("balance", String.format("%.2f", dec(str(a, "balance")) - cost));
        } else {
            JsonObject card = find(s.list("ickCards"), "tel", str(a, "mobile"));
            if (card == null || dec(str(card, "num")) < cost) throw new Fail("12000111", "保障次卡余额不足");
            card.addProperty("num", String.valueOf((int) (dec(str(card, "num")) - cost)));
        }
        s.list("insurances").addAll(bought);
    }

    private static JsonObject open(StandInServer s, StandInServer.Call c) {
        JsonObject o = own(s, c);
        if (dec(str(o, "orderStatusFlag")) > 2) throw new Fail("12000110", "订单已申请验收，不能调整人员");
        return o;
    }

    private static JsonObject person(StandInServer s, String id) {
        JsonObject w = worker(s, id);
        if (w == null) return null;
        JsonObject r = pick(w, "workerId", "workerName", "workerTel");
        r.addProperty("workerHeadImg", head(w));
        r.addProperty("isExternal", str(w, "company").isEmpty() ? "1" : "0");
        return r;
    }

    private static JsonObject onOrder(StandInServer s, JsonObject o, String id) {
        JsonObject w = worker(s, id);
        if (w == null || !members(o, "workers").contains(new JsonPrimitive(id))) throw new Fail("12000107", "师傅不在本订单");
        return w;
    }

    private static String head(JsonObject w) {
        return IMG + "head_" + str(w, "workerId") + ".png";
    }

    private static JsonArray skills(StandInServer s, JsonObject w) {
        JsonArray a = new JsonArray();
        for (String id : str(w, "skillIds").split(",")) {
            JsonObject k = find(s.list("skills"), "id", id);
            if (k != null) a.add(str(k, "name"));
        }
        return a;
    }

    private static JsonArray reviews(StandInServer s, String workerId) {
        JsonArray a = new JsonArray();
        for (int i = s.list("workerReviews").size() - 1; i >= 0; i--) {
            JsonObject r = s.list("workerReviews").get(i).getAsJsonObject();
            if (!str(r, "workerId").equals(workerId)) continue;
            JsonObject row = new JsonObject();
            JsonObject o = find(s.list("orders"), "orderId", str(r, "orderId"));
            JsonObject company = s.account(str(r, "tel"));
            row.addProperty("orderTypeName", o == null ? "" : OrderApi.detail(s, o).get("orderType").getAsString());
            row.addProperty("starNum", str(r, "workerLevel"));
            row.addProperty("appraiserName", company == null ? "" : str(company, "companyName"));
            row.addProperty("evaluateTime", str(r, "time"));
            row.addProperty("evaluateContent", str(r, "content"));
            a.add(row);
        }
        return a;
    }

    /** The average of the worker's reviews, or its sample grade. */
    private static String star(StandInServer s, JsonObject w) {
        JsonArray r = reviews(s, str(w, "workerId"));
        if (r.size() == 0) return str(w, "star");
        double sum = 0;
        for (JsonElement e : r) sum += dec(str(e.getAsJsonObject(), "starNum"));
        return String.format("%.1f", sum / r.size());
    }

    private static boolean workedFor(StandInServer s, String tel, String workerId) {
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (tel.equals(str(o, "owner")) && members(o, "workers").contains(new JsonPrimitive(workerId))) return true;
        }
        return false;
    }

    /** On another unfinished order of the company whose days overlap this one's. */
    private static boolean busy(StandInServer s, JsonObject o, String workerId) {
        LocalDate from = day(o), to = from.plusDays(Math.max(1, (int) dec(str(o, "workDays"))) - 1);
        for (JsonElement e : s.list("orders")) {
            JsonObject other = e.getAsJsonObject();
            if (other == o || str(other, "orderStatusFlag").equals("4") || !members(other, "workers").contains(new JsonPrimitive(workerId))) continue;
            LocalDate a = day(other), b = a.plusDays(Math.max(1, (int) dec(str(other, "workDays"))) - 1);
            if (!a.isAfter(to) && !b.isBefore(from)) return true;
        }
        return false;
    }

    private static LocalDate day(JsonObject o) {
        try {
            return LocalDate.parse(str(o, "workStartTime").substring(0, 10));
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    private static JsonObject kind(StandInServer s, String code) {
        JsonObject k = find(s.list("insuranceKinds"), "kind_code", code);
        if (k == null) throw new Fail("12000105", "保障类型有误");
        return k;
    }

    /** A field of the kind's chosen type (1-based), or of the kind itself. */
    private static String unit(JsonObject k, String type, String key) {
        int t = (int) dec(type);
        if (k.has("childTypeInfo") && t >= 1 && t <= k.getAsJsonArray("childTypeInfo").size()) {
            return str(k.getAsJsonArray("childTypeInfo").get(t - 1).getAsJsonObject(), key);
        }
        return str(k, key);
    }

    private static LocalDateTime start(String time) {
        try {
            return LocalDateTime.parse(time.trim().length() == 10 ? time.trim() + " 00:00" : time.trim(), TIME);
        } catch (RuntimeException e) {
            throw new Fail("12000105", "保障开始时间有误");
        }
    }

    private static int days(String v) {
        if (!v.trim().matches("\\d+") || dec(v) < 1) throw new Fail("12000105", "请输入保障天数");
        return (int) dec(v);
    }

    private static LocalDateTime end(JsonObject b) {
        return start(str(b, "begin_time")).plusDays((long) dec(str(b, "total_days")));
    }

    /** 1 in force, 2 expired, 3 not yet in force. */
    private static int status(JsonObject b) {
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(start(str(b, "begin_time"))) ? 3 : now.isBefore(end(b)) ? 1 : 2;
    }

    /** The latest insurance of that kind for the order (and worker), or a "not bought" entry. */
    private static JsonObject bxInfo(StandInServer s, JsonObject o, String workerId, String kind) {
        JsonObject k = kind(s, kind), last = null;
        for (JsonElement e : s.list("insurances")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "orderId").equals(str(o, "orderId")) && str(b, "kind").equals(kind) && str(b, "workerId").equals(workerId)) last = b;
        }
        JsonObject r = new JsonObject();
        r.addProperty("bx_id", str(last, "id"));
        r.addProperty("bx_name", str(k, "name"));
        r.addProperty("intro", last == null ? str(k, "intro") : unit(k, str(last, "type"), "intro"));
        r.addProperty("high_coverage", last == null ? str(k, "high_coverage") : unit(k, str(last, "type"), "high_coverage"));
        int status = last == null ? 0 : status(last);
        r.addProperty("statusCode", String.valueOf(status));
        r.addProperty("statusDesc", BX_STATUS[status]);
        r.addProperty("begin_time", str(last, "begin_time"));
        r.addProperty("safety_days", str(last, "total_days"));
        return r;
    }

    private static String cards(StandInServer s, String tel) {
        JsonObject card = find(s.list("ickCards"), "tel", tel);
        return card == null ? "0" : str(card, "num");
    }
}
