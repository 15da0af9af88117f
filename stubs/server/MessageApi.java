// Stand-in server (see StandInServer): the message centre (order, organisation and system messages, details, clearing).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StandInServer.Fail;
import static server.StandInServer.find;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.str;

final class MessageApi {
    private MessageApi() {
    }

    static void register(StandInServer s) {
        // type: 0 all, 1 order, 2 organisation, 3 system messages.
        s.on("pushmsg/myMsgList.do", c -> {
            String tab = c.p("type");
            JsonArray rows = new JsonArray();
            for (JsonElement e : messages(c.account())) {
                JsonObject m = e.getAsJsonObject();
                if (!tab.isEmpty() && !tab.equals("0") && !tab.equals(String.valueOf(kind(m)))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("messageListId", str(m, "id"));
                r.addProperty("title", str(m, "title"));
                r.addProperty("content", str(m, "content"));
                r.addProperty("contentType", str(m, "contentType"));
                r.addProperty("sendTime", str(m, "time"));
                r.addProperty("messageType", name(m));
                r.addProperty("messageTypeCode", code(m));
                r.addProperty("readStatus", m.get("read").getAsBoolean() ? "1" : "0");
                rows.add(r);
            }
            return okData(OrderApi.page(rows, c.p("page")));
        });
        s.on("pushmsg/detailInfo.do", c -> {
            JsonObject m = find(messages(c.account()), "id", c.p("message_list_id"));
            if (m == null) throw new Fail("12000107", "消息不存在");
            m.addProperty("read", true);
            JsonObject d = new JsonObject();
            d.addProperty("message_type", code(m));
            d.addProperty("title", str(m, "title"));
            d.addProperty("sendTime", str(m, "time"));
            d.addProperty("content", str(m, "content"));
            // A join request's state: 0 waiting, 1 approved, 2 declined.
            JsonObject apply = find(s.list("joinApplications"), "infoId", str(m, "infoId"));
            d.addProperty("busStatus", str(apply, "status"));
            JsonObject info = new JsonObject();
            info.addProperty("sendUserName", str(m, "sender"));
            info.addProperty("insuranceId", str(m, "insuranceId"));
            JsonObject o = find(s.list("orders"), "orderId", str(m, "orderId"));
            if (o != null) {
                info.addProperty("orderId", str(o, "orderId"));
                info.addProperty("orderTypeName", str(OrderApi.row(s, o), "orderType"));
                info.addProperty("address", str(o, "workAddress"));
                info.addProperty("workStartTime", str(o, "workStartTime"));
                info.addProperty("planWorkEndTime", CompanyApi.end(o));
                info.addProperty("workDays", str(o, "workDays"));
            }
            d.add("msgInfo", info);
            return okData(d);
        });
        s.on("pushmsg/delReadedMsg.do", c -> {
            JsonArray list = messages(c.account());
            boolean all = "-1".equals(c.p("flag"));
            for (int i = list.size() - 1; i >= 0; i--) {
                if (all || list.get(i).getAsJsonObject().get("read").getAsBoolean()) list.remove(i);
            }
            return ok(all ? "已清空全部消息" : "已清空已读消息");
        });
        s.on("message_delete.rm", c -> {
            JsonArray list = messages(CompanyApi.user(s, c));
            while (list.size() > 0) list.remove(0);
            return ok("清空成功");
        });
    }

    private static JsonArray messages(JsonObject a) {
        if (!a.has("messages")) a.add("messages", new JsonArray());
        return a.getAsJsonArray("messages");
    }

    private static String code(JsonObject m) {
        return str(m, "type").isEmpty() ? "31" : str(m, "type");
    }

    private static String name(JsonObject m) {
        return !str(m, "typeName").isEmpty() ? str(m, "typeName") : new String[]{"", "订单消息", "组织消息", "系统消息"}[kind(m)];
    }

    /** 1 order (codes 11, 12, 16, 22), 2 organisation (14, 21), 3 system (the others). */
    private static int kind(JsonObject m) {
        return "11,12,16,22".contains(code(m)) ? 1 : "14,21".contains(code(m)) ? 2 : 3;
    }
}
