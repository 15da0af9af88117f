// Stand-in server (see StandInServer): sign-in, registration, SMS codes, passwords, version, ads, visits and upload tokens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static server.StandInServer.Fail;
import static server.StandInServer.ok;
import static server.StandInServer.okData;
import static server.StandInServer.pick;
import static server.StandInServer.str;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StandInServer s) {
        s.on("common/sendSmsCode.do", c -> {
            String mobile = mobile(c, "mobile");
            // busCode 30 registers: the phone must be free; 34 (changing the phone) goes to the old number first, then to
            // the new one, which exchange_bindings checks; the others need an account.
            boolean free = c.p("busCode").equals("30"), any = c.p("busCode").equals("34");
            if (free && s.account(mobile) != null) throw new Fail("12000103", "该手机号已注册");
            if (!free && !any && s.account(mobile) == null) throw new Fail("12000101", "该手机号未注册");
            s.sendSms(mobile);
            return ok("验证码已发送");
        });
        s.on("common/checkSmsCode.do", c -> {
            s.checkSms(mobile(c, "bus_tel"), c.p("v_code"));
            return ok();
        });
        s.on("register/contractor_reg.do", c -> {
            String mobile = mobile(c, "mobile");
            String password = c.need("password", "请设置密码");
            if (s.account(mobile) != null) throw new Fail("12000103", "该手机号已注册");
            s.checkSms(mobile, c.p("smscode"));
            JsonArray accounts = s.list("accounts");
            JsonObject a = new JsonObject();
            String workerId = String.valueOf(10001 + accounts.size());
            a.addProperty("mobile", mobile);
            a.addProperty("password", password);
            a.addProperty("payPwd", "");
            a.addProperty("inviter", c.p("inviter"));
            a.addProperty("workerId", workerId);
            a.addProperty("companyName", "");
            a.addProperty("max_withdraw_amount", "0.00");
            a.addProperty("homeIsExist", "0");
            a.addProperty("workerAddrInterval", "86400");
            a.addProperty("push_alias", "c" + workerId);
            a.addProperty("token", "t" + workerId);
            accounts.add(a);
            return ok("注册成功");
        });
        s.on("login/worker_login.do", c -> {
            JsonObject a = s.account(c.need("mobile", "手机号不能为空"));
            if (a == null) throw new Fail("12000101", "该账号未注册");
            if (!str(a, "password").equals(c.p("password"))) throw new Fail("12000102", "账号或密码错误");
            return okData(login(a));
        });
        s.on("login/worker_loginNoPwd.do", c -> {
            JsonObject a = c.account();
            if (!str(a, "mobile").equals(c.p("mobile"))) throw new Fail("12000917", "登录已失效，请重新登录");
            return okData(login(a));
        });
        s.on("register/pwd_forget.do", c -> {
            JsonObject a = existing(s, mobile(c, "mobile"));
            String password = c.need("new_password", "请输入新密码");
            s.checkSms(str(a, "mobile"), c.p("vercode"));
            a.addProperty("password", password);
            return ok("密码修改成功");
        });
        s.on("pay_pwd_set.rm", c -> {
            JsonObject a = existing(s, mobile(c, "mobile"));
            String payPwd = c.need("payPwd", "请输入支付密码");
            s.checkSms(str(a, "mobile"), c.p("vercode"));
            JsonObject id = a.getAsJsonObject("identity");
            String card = id == null ? "" : str(id.getAsJsonObject("frontInfo"), "cardNo");
            if (!card.isEmpty() && !card.equalsIgnoreCase(c.p("identityCard").trim())) throw new Fail("12000106", "身份证号与认证信息不符");
            a.addProperty("payPwd", payPwd);
            return ok("支付密码设置成功");
        });
        s.on("common/checkVersion.do", c -> okData(s.data.get("version").deepCopy()));
        // BatchPaymentActivity reads from this reply the wages due (pays): the tallies of the orders not yet accepted.
        s.on("get_version_serv.rm", c -> {
            JsonObject r = okData(s.data.get("version").deepCopy());
            JsonArray pays = new JsonArray();
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if ("4".equals(str(o, "orderStatusFlag")) || !o.has("tally")) continue;
                for (java.util.Map.Entry<String, JsonElement> t : o.getAsJsonObject("tally").entrySet()) {
                    JsonObject p = new JsonObject();
                    p.addProperty("name", str(OrderApi.worker(s, t.getKey()), "workerName"));
                    p.addProperty("photo", StandInServer.IMG + "head_" + t.getKey() + ".png");
                    p.addProperty("money", t.getValue().getAsString());
                    p.addProperty("isOnlinePay", "1");
                    pays.add(p);
                }
            }
            r.add("pays", pays);
            return r;
        });
        s.on("common/getStartingUpAd.do", c -> okData(s.data.get("startAd").deepCopy()));
        s.on("common/getAppIndexAct.do", c -> okData(s.data.get("indexAd").deepCopy()));
        s.on("agreement_content.rm", c -> {
            JsonObject r = ok();
            r.add("object", pick(s.data, "agreement"));
            return r;
        });
        s.on("common/visitStatistics.do", c -> {
            JsonObject v = new JsonObject();
            v.addProperty("tel", c.tel());
            for (String k : new String[]{"bus_type", "bus_content", "ad_id"}) v.addProperty(k, c.p(k));
            s.list("visits").add(v);
            return ok();
        });
        s.on("message_notReadNum.rm", c -> {
            // The caller names its account by its token header; an unknown token has no messages.
            JsonObject a = StandInServer.find(s.list("accounts"), "token", c.header("token"));
            int n = 0;
            if (a != null && a.has("messages")) {
                for (JsonElement m : a.getAsJsonArray("messages")) if (!m.getAsJsonObject().get("read").getAsBoolean()) n++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("notReadNum", n);
            return okData(d);
        });
        s.on("upload/getOrderSTSToken.do", c -> {
            c.account();
            JsonObject d = s.data.getAsJsonObject("oss").deepCopy();
            d.addProperty("securityToken", UUID.randomUUID().toString());
            return okData(d);
        });
    }

    static JsonObject login(JsonObject a) {
        JsonObject d = pick(a, "workerId", "max_withdraw_amount", "homeIsExist", "workerAddrInterval", "push_alias", "push_tags", "token");
        d.addProperty("tel", str(a, "mobile"));
        return d;
    }

    private static String mobile(StandInServer.Call c, String key) {
        String m = c.need(key, "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new Fail("12000105", "请输入正确的手机号码");
        return m;
    }

    private static JsonObject existing(StandInServer s, String mobile) {
        JsonObject a = s.account(mobile);
        if (a == null) throw new Fail("12000101", "该手机号未注册");
        return a;
    }
}
