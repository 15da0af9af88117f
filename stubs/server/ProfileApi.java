// Stand-in server (see StandInServer): the company's profile (name, business types, identity, service area) and cities.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

import static server.StandInServer.Fail;
import static server.StandInServer.IMG;
import static server.StandInServer.find;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(StandInServer s) {
        s.on("company/validateBasicsInfo.do", c -> {
            JsonObject a = c.account();
            JsonObject d = pick(a, "companyName");
            d.addProperty("validateResult", mark(a, "submitted"));
            d.addProperty("identityStatus", a.has("identity") ? "1" : "0");
            d.addProperty("businessTypeMark", mark(a, "businessTypes"));
            d.addProperty("serviceAreaMark", mark(a, "areaIds"));
            return okData(d);
        });
        s.on("company/informationAllSubmit.do", c -> {
            JsonObject a = c.account();
            a.addProperty("companyName", c.need("companyName", "请填写组织名称"));
            a.addProperty("submitted", "1");
            return ok("提交成功");
        });
        s.on("worker/settingBusinessTypeInit.do", c -> {
            List<String> chosen = ids(str(c.account(), "businessTypes"));
            JsonArray types = s.list("businessTypes").deepCopy();
            for (JsonElement t : types) {
                boolean any = false;
                for (JsonElement child : t.getAsJsonObject().getAsJsonArray("childBusList")) {
                    boolean on = chosen.contains(str(child.getAsJsonObject(), "busCode"));
                    child.getAsJsonObject().addProperty("selectFlag", on ? "1" : "0");
                    any |= on;
                }
                t.getAsJsonObject().addProperty("selectFlag", any ? "1" : "0");
            }
            return okData(types);
        });
        s.on("worker/settingBusinessTypeSubmit.do", c -> {
            JsonObject a = c.account();
            String idList = c.need("ids", "尚未选择新业务");
            for (String id : ids(idList)) {
                boolean known = false;
                for (JsonElement t : s.list("businessTypes")) known |= find(t.getAsJsonObject().getAsJsonArray("childBusList"), "busCode", id) != null;
                if (!known) throw new Fail("12000105", "业务类型不存在");
            }
            a.addProperty("businessTypes", idList);
            return ok("保存成功");
        });
        s.on("worker/settingIdentityInit.do", c -> {
            JsonObject a = c.account();
            JsonObject d = a.has("identity") ? a.getAsJsonObject("identity").deepCopy() : new JsonObject();
            // Pictures are named by their photo ids.
            if (d.has("frontInfo")) image(d.getAsJsonObject("frontInfo"), "frontImg");
            if (d.has("versoInfo")) image(d.getAsJsonObject("versoInfo"), "versoImg");
            if (!str(d, "photoId").isEmpty()) image(d, "headImg");
            return okData(d);
        });
        s.on("worker/settingIdentitySubmit.do", c -> {
            JsonObject a = c.account();
            JsonObject d;
            try {
                d = JsonParser.parseString(c.need("jsonParams", "请先完善信息")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("12000105", "请先完善信息");
            }
            JsonObject front = d.getAsJsonObject("frontInfo");
            if (str(front, "userName").isEmpty() || str(front, "cardNo").isEmpty()) throw new Fail("12000105", "请先完善信息");
            a.add("identity", d);
            return ok("提交成功");
        });
        s.on("worker/settingServiceAreaSubmit.do", c -> {
            JsonObject a = c.account();
            String idList = c.need("areaIds", "请先选择服务范围");
            JsonObject city = null;
            for (String id : ids(idList)) {
                JsonObject of = cityOfArea(s, id);
                if (of == null || (city != null && of != city)) throw new Fail("12000105", "服务区域有误");
                city = of;
            }
            a.addProperty("areaIds", idList);
            return ok("保存成功");
        });
        s.on("city/selectedCityInfo.do", c -> {
            List<String> chosen = ids(str(c.account(), "areaIds"));
            JsonObject city = chosen.isEmpty() ? null : cityOfArea(s, chosen.get(0));
            JsonObject d = new JsonObject();
            d.addProperty("cityId", str(city, "areaId"));
            d.addProperty("cityName", str(city, "areaName"));
            JsonArray list = new JsonArray();
            if (city != null) {
                for (JsonElement e : city.getAsJsonArray("districts")) {
                    if (chosen.contains(str(e.getAsJsonObject(), "areaId"))) list.add(e.deepCopy());
                }
            }
            d.add("areaList", list);
            return okData(d);
        });
        s.on("city/city_list.do", c -> {
            // The current city is the one of the signed-in account's service area (none: the app locates itself).
            JsonObject a = s.account(c.tel());
            List<String> chosen = ids(str(a, "areaIds"));
            JsonObject current = chosen.isEmpty() ? null : cityOfArea(s, chosen.get(0));
            JsonObject d = new JsonObject();
            JsonArray districts = new JsonArray();
            if (current != null) {
                JsonObject cur = pick(current, "areaId", "areaName");
                cur.addProperty("checked", true);
                d.add("currentCity", cur);
                for (JsonElement e : current.getAsJsonArray("districts")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("selected", chosen.contains(str(row, "areaId")) ? "1" : "0");
                    districts.add(row);
                }
            }
            d.add("districtList", districts);
            JsonArray hot = new JsonArray();
            JsonObject byLetter = new JsonObject();
            for (JsonElement e : s.list("cities")) {
                JsonObject city = e.getAsJsonObject();
                JsonObject row = pick(city, "areaId", "areaName");
                row.addProperty("name", str(city, "areaName"));
                if (city.has("hot") && city.get("hot").getAsBoolean()) hot.add(row);
                String letter = str(city, "letter");
                if (!byLetter.has(letter)) byLetter.add(letter, new JsonArray());
                byLetter.getAsJsonArray(letter).add(row.deepCopy());
            }
            d.add("hotCity", hot);
            JsonArray total = new JsonArray();
            total.add(byLetter);
            d.add("totalCity", total);
            return okData(d);
        });
        s.on("city/district_list.do", c -> {
            JsonObject city = find(s.list("cities"), "areaId", c.p("cityCode"));
            if (city == null) throw new Fail("12000107", "暂未开通该城市");
            return okData(city.get("districts").deepCopy());
        });
        s.on("city/getCityCodeByName.do", c -> {
            String name = c.need("cityName", "请选择城市").replaceAll("市$", "");
            for (JsonElement e : s.list("cities")) {
                if (str(e.getAsJsonObject(), "areaName").replaceAll("市$", "").equals(name)) {
                    return okData(new JsonPrimitive(str(e.getAsJsonObject(), "areaId")));
                }
            }
            throw new Fail("12000107", "暂未开通该城市");
        });
    }

    private static String mark(JsonObject a, String key) {
        return str(a, key).isEmpty() ? "0" : "1";
    }

    private static List<String> ids(String list) {
        return list.isEmpty() ? Arrays.<String>asList() : Arrays.asList(list.split(","));
    }

    private static JsonObject cityOfArea(StandInServer s, String areaId) {
        for (JsonElement e : s.list("cities")) {
            if (find(e.getAsJsonObject().getAsJsonArray("districts"), "areaId", areaId) != null) return e.getAsJsonObject();
        }
        return null;
    }

    private static void image(JsonObject o, String key) {
        if (o.has(key) && o.get(key).isJsonObject()) return;
        JsonObject img = new JsonObject();
        String url = IMG + str(o, "photoId") + ".png";
        img.addProperty("smallImgUrl", url);
        img.addProperty("originImgUrl", url);
        o.add(key, img);
    }
}
