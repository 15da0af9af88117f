// Stand-in server (see StandInServer): creating orders, finding workers and orders on the map, order pictures,
// the workers assigned to an order and the merchant categories.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static server.OrderApi.dec;
import static server.OrderApi.members;
import static server.StandInServer.Fail;
import static server.StandInServer.IMG;
import static server.StandInServer.find;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

final class OrderToolApi {
    private OrderToolApi() {
    }

    static void register(StandInServer s) {
        s.on("companyOrder/getOrderTypeList.do", c -> {
            JsonArray types = s.list("businessTypes").deepCopy();
            for (JsonElement t : types) {
                t.getAsJsonObject().addProperty("check", 0);
                for (JsonElement ch : t.getAsJsonObject().getAsJsonArray("childBusList")) ch.getAsJsonObject().addProperty("check", 0);
            }
            return okData(types);
        });
        s.on("companyOrder/getOrderId.do", c -> {
            c.account();
            String day = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"));
            int n = 1;
            while (find(s.list("orders"), "orderId", String.format("D%s%02d", day, n)) != null || s.list("orderIds").contains(new JsonPrimitive(String.format("D%s%02d", day, n)))) n++;
            String id = String.format("D%s%02d", day, n);
            s.list("orderIds").add(id);
            return okData(new JsonPrimitive(id));
        });
        s.on("companyOrder/createOrder.do", c -> {
            JsonObject a = c.account();
            String id = c.need("orderId", "订单号有误");
            if (!s.list("orderIds").contains(new JsonPrimitive(id)) || find(s.list("orders"), "orderId", id) != null) throw new Fail("12000105", "订单号有误");
            JsonObject t = find(s.list("businessTypes"), "busCode", c.need("orderTypeId", "请选择订单类型"));
            if (t == null || find(t.getAsJsonArray("childBusList"), "busCode", c.p("orderTypeCId")) == null) throw new Fail("12000105", "请选择订单类型");
            if (OrderApi.cityOf(s, c.need("areaCode", "请选择施工区域")) == null) throw new Fail("12000107", "暂未开通该城市");
            JsonObject o = new JsonObject();
            o.addProperty("orderId", id);
            o.addProperty("owner", str(a, "mobile"));
            o.addProperty("orderStatusFlag", "1");
            o.addProperty("orderSource", "3");
            o.addProperty("isByOrder", "0");
            for (String k : new String[]{"orderTypeId", "orderTypeCId", "areaCode", "workHeight", "photoIds", "quotedPrice", "remarks", "longitude", "latitude"}) {
                o.addProperty(k, c.p(k));
            }
            try {
                o.addProperty("workStartTime", LocalDate.parse(c.need("workStartTime", "请选择施工时间").substring(0, 10)).toString());
            } catch (RuntimeException e) {
                throw new Fail("12000105", "请选择施工时间");
            }
            o.addProperty("workDays", String.valueOf(Math.max(1, (int) dec(c.need("workDays", "请输入施工天数")))));
            o.addProperty("workAddress", c.need("workAddress", "请输入施工地址"));
            JsonArray links = new JsonArray();
            try {
                for (JsonElement e : JsonParser.parseString(c.p("principalJsonStr").isEmpty() ? "[]" : c.p("principalJsonStr")).getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject(), l = new JsonObject(), role = find(s.list("principalRoles"), "code", str(p, "roleId"));
                    l.addProperty("linkManId", String.valueOf(links.size() + 1));
                    l.addProperty("linkManName", str(p, "name"));
                    l.addProperty("linkManTel", str(p, "tel"));
                    l.addProperty("linkManRole", str(role, "name"));
                    links.add(l);
                }
            } catch (RuntimeException e) {
                throw new Fail("12000105", "联系人信息有误");
            }
            o.add("principals", links);
            s.list("orders").add(o);
            JsonObject r = ok("订单创建成功");
            r.addProperty("data", id);
            return r;
        });
        // Workers and orders on the map.
        s.on("worker/workerRef.do", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : members(OrderApi.own(s, c), "workers")) rows.add(pick(OrderApi.worker(s, id.getAsString()), "workerId", "workerName"));
            return okData(rows);
        });
        s.on("worker/workerRefHadOrder.do", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : open(s, c.account(), "")) {
                for (JsonElement id : members(o, "workers")) {
                    if (find(rows, "workerId", id.getAsString()) == null) rows.add(pick(OrderApi.worker(s, id.getAsString()), "workerId", "workerName"));
                }
            }
            return okData(rows);
        });
        s.on("worker/workerAddrWorkAddrOrderList.do", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : open(s, c.account(), c.p("workerId"))) {
                JsonObject r = pick(o, "orderId", "workAddress", "workDays");
                r.addProperty("orderType", str(OrderApi.row(s, o), "orderType"));
                r.addProperty("workStart", str(o, "workStartTime"));
                r.addProperty("workEnd", CompanyApi.end(o));
                r.addProperty("check", 0);
                rows.add(r);
            }
            return okData(rows);
        });
        // Pictures of an order, in groups (before / after the work).
        s.on("order_image_list.rm", c -> {
            OrderApi.order(s, c.p("orderId"));
            JsonArray groups = new JsonArray();
            for (JsonElement e : s.list("orderPicGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (!str(g, "orderId").equals(c.p("orderId"))) continue;
                JsonObject r = pick(g, "orderPicGroupId", "picGroupName");
                r.addProperty("check", 0);
                JsonArray pics = new JsonArray();
                for (JsonElement p : members(g, "pictures")) {
                    JsonObject q = pick(p.getAsJsonObject(), "attachMentId", "fileType", "realPath");
                    q.addProperty("cover", str(q, "realPath"));
                    q.addProperty("check", 0);
                    pics.add(q);
                }
                r.add("pictureList", pics);
                groups.add(r);
            }
            JsonObject r = ok(), d = new JsonObject();
            d.add("orderPicGroupList", groups);
            r.add("object", d);
            return r;
        });
        s.on("delete_pictures_sub.rm", c -> {
            int n = 0;
            for (String id : CompanyApi.ids(c.need("attachMentIds", "请选择图片"))) {
                for (JsonElement g : s.list("orderPicGroups")) {
                    JsonArray pics = members(g.getAsJsonObject(), "pictures");
                    JsonObject p = find(pics, "attachMentId", id);
                    if (p != null && pics.remove(p)) n++;
                }
            }
            if (n == 0) throw new Fail("12000107", "图片不存在");
            return ok("删除成功");
        });
        // Uploads (file1, file2, ...) are kept by the server; their addresses come back as fileId and realPath.
        s.on("commnon_image_upload.rm", c -> {
            JsonArray files = new JsonArray();
            for (int i = 1; !c.p("file" + i).isEmpty(); i++) {
                JsonObject f = new JsonObject();
                f.addProperty("realPath", c.p("file" + i));
                f.addProperty("fileId", c.p("file" + i).substring(c.p("file" + i).lastIndexOf('/') + 1));
                files.add(f);
            }
            if (files.size() == 0) throw new Fail("12000105", "请选择文件");
            return okData(files);
        });
        s.on("order_image_upload.rm", c -> {
            JsonObject g = find(s.list("orderPicGroups"), "orderPicGroupId", c.p("orderPicGroupId"));
            if (g == null) throw new Fail("12000107", "图片分组不存在");
            try {
                for (JsonElement e : JsonParser.parseString(c.need("orderFilesData", "请选择图片")).getAsJsonArray()) {
                    JsonObject p = new JsonObject();
                    String path = str(e.getAsJsonObject(), "realPath");
                    p.addProperty("attachMentId", "A" + System.nanoTime());
                    p.addProperty("fileType", path.matches("(?i).*\\.(mp4|3gp|mov)$") ? 2 : 1);
                    p.addProperty("realPath", path);
                    members(g, "pictures").add(p);
                }
            } catch (RuntimeException e) {
                throw new Fail("12000105", "图片信息有误");
            }
            return ok("上传成功");
        });
        // The workers of an order: joined (workers) and invited, not yet confirmed (waitWorkers).
        s.on("order_users_list.rm", c -> {
            JsonObject o = OrderApi.order(s, c.p("orderId"));
            JsonObject tally = o.has("tally") ? o.getAsJsonObject("tally") : new JsonObject();
            JsonArray rows = new JsonArray();
            for (String key : new String[]{"workers", "waitWorkers"}) {
                for (JsonElement id : members(o, key)) {
                    JsonObject w = OrderApi.worker(s, id.getAsString()), r = new JsonObject();
                    if (w == null) continue;
                    r.addProperty("orderUserId", str(o, "orderId") + "-" + id.getAsString());
                    r.addProperty("compUserId", id.getAsString());
                    r.addProperty("userType", str(w, "company").isEmpty() ? "2" : "1");
                    r.addProperty("userName", str(w, "workerName"));
                    r.addProperty("userHead", IMG + "head_" + id.getAsString() + ".png");
                    r.addProperty("telephone", str(w, "workerTel"));
                    r.addProperty("joinStatus", key.equals("workers") ? 1 : 0);
                    r.addProperty("payAmount", str(tally, id.getAsString()));
                    rows.add(r);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", String.valueOf(rows.size()));
            d.addProperty("onConfirm", String.valueOf(members(o, "waitWorkers").size()));
            d.add("orderUsers", rows);
            JsonObject r = ok();
            r.add("object", d);
            return r;
        });
        s.on("del_user_from_order.rm", c -> {
            JsonObject o = OrderApi.order(s, c.p("orderId"));
            JsonPrimitive id = new JsonPrimitive(c.need("compUserId", "请选择师傅"));
            if (dec(str(o, "orderStatusFlag")) > 2) throw new Fail("12000110", "订单已申请验收，不能移除师傅");
            if (!members(o, "workers").remove(id) && !members(o, "waitWorkers").remove(id)) throw new Fail("12000105", "师傅不在本订单");
            return ok("移除成功");
        });
        // Merchant categories: the first level, then the second level under parentId.
        s.on("traderManage/getTraderCategoryList", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("traderCategories")) rows.add(pick(e.getAsJsonObject(), "id", "parentId", "name", "isLeaf"));
            return okData(rows);
        });
        s.on("traderManage/getTraderCategoryTwoList", c -> {
            JsonObject t = find(s.list("traderCategories"), "id", c.p("parentId"));
            if (t == null) throw new Fail("12000107", "分类不存在");
            return okData(members(t, "children").deepCopy());
        });
    }

    /** The company's orders not yet accepted (with that worker, if one is named). */
    private static List<JsonObject> open(StandInServer s, JsonObject a, String workerId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(a, "mobile").equals(str(o, "owner")) || "4".equals(str(o, "orderStatusFlag"))) continue;
            if (workerId.isEmpty() || members(o, "workers").contains(new JsonPrimitive(workerId))) r.add(o);
        }
        return r;
    }
}
