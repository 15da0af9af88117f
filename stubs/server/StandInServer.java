// Stand-in for the app's server (not available): a small HTTP server on 127.0.0.1 that the JVM's proxy setting
// (http.proxyHost/http.proxyPort) points the app at. It runs the app's key exchange, reads its (AES) requests and
// answers each path from data.json and from what the app sent. Paths are added by the area classes (AccountApi, ...).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    /** Answers one path with the whole reply; throws Fail for an error reply. */
    public interface Handler {
        JsonObject handle(Call c);
    }

    /** An error reply {"result":{"code":code,"message":message}}; the app acts on the code's last three digits. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: head.tel is the signed-in account; params merge the JSON body, query and form. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public JsonObject head = new JsonObject();
        final StandInServer server;
        final HttpExchange exchange;
        String raw;

        Call(StandInServer server, HttpExchange exchange, String raw) {
            this.server = server;
            this.exchange = exchange;
            this.raw = raw;
        }

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String need(String key, String message) {
            String v = p(key).trim();
            if (v.isEmpty()) throw new Fail("12000105", message);
            return v;
        }

        public String header(String key) {
            String v = exchange.getRequestHeaders().getFirst(key);
            return v == null ? "" : v;
        }

        public String tel() {
            return str(head, "tel");
        }

        /** The signed-in account, or a 917 reply (the app's go-to-login dialog). */
        public JsonObject account() {
            JsonObject a = server.account(tel());
            if (a == null) throw new Fail("12000917", "请先登录");
            return a;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final String IMG = "http://203.0.113.1/img/";

    public final JsonObject data;
    private final HttpServer http;
    private final KeyPair rsa;
    private final List<SecretKey> keys = new CopyOnWriteArrayList<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private byte[] png;

    private StandInServer(int port) throws IOException, NoSuchAlgorithmException {
        data = load();
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        rsa = g.generateKeyPair();
        on("auth/getPublicKey.do", c -> okData(new JsonPrimitive(Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()))));
        on("auth/setPrivateKey.do", this::setPrivateKey);
        AccountApi.register(this);
        ProfileApi.register(this);
        WaitOrderApi.register(this);
        OrderApi.register(this);
        CrewApi.register(this);
        CompanyApi.register(this);
        MessageApi.register(this);
        MoneyApi.register(this);
        InsuranceApi.register(this);
        OrderToolApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", x -> {
            try {
                serve(x);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } finally {
                x.close();
            }
        });
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the sample data back as data.json holds it and forgets the SMS codes sent. */
    public void reset() {
        JsonObject fresh;
        try {
            fresh = load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data.keySet().retainAll(fresh.keySet());
        for (Map.Entry<String, JsonElement> e : fresh.entrySet()) data.add(e.getKey(), e.getValue());
        sms.clear();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server on 127.0.0.1:" + s.port() + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    /** The last SMS code sent to that phone, or null. */
    public String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** Adds a path: "area/name.do" for the app's .do calls, "name.rm" for its HttpIp calls. */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ---- sample data and shared checks, for the area classes

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The account with that mobile, or null. */
    public JsonObject account(String mobile) {
        return find(list("accounts"), "mobile", mobile);
    }

    void sendSms(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        sms.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
    }

    void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw new Fail("12000104", "验证码错误");
    }

    public static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), key).equals(value) && !value.isEmpty()) return e.getAsJsonObject();
        }
        return null;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new object with those fields of o. */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k).deepCopy());
        return r;
    }

    public static JsonObject fail(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        JsonObject r = new JsonObject();
        r.add("result", result);
        return r;
    }

    public static JsonObject ok(String message) {
        return fail("0", message);
    }

    public static JsonObject ok() {
        return ok("");
    }

    public static JsonObject okData(JsonElement d) {
        JsonObject r = ok();
        r.add("data", d);
        return r;
    }

    // ---- HTTP

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        path = path == null ? "/" : path;
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] in = readAll(x.getRequestBody());
        String area = path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1);
        if (!name.endsWith(".do") && !name.endsWith(".rm") && !routes.containsKey(area)) {
            // Pictures: an upload (PUT) is kept; any other GET gets it back, or a small PNG.
            if ("PUT".equals(x.getRequestMethod())) {
                files.put(path, in);
                // The x-oss-callback header's contents are never read and no callback request is
                // sent; the reply below is built here from a counter of stored files. Real OSS
                // instead posts to the callback address given in that header and returns that
                // server's answer to the uploader.
                if (x.getRequestHeaders().containsKey("x-oss-callback")) {
                    // An OSS upload with a callback: OSS answers with the callback's reply, the new file's id and picture.
                    String fileId = "f" + files.size();
                    files.put("/img/" + fileId + ".png", in);
                    JsonObject d = new JsonObject();
                    d.addProperty("fileId", fileId);
                    d.addProperty("smallPicUrl", IMG + fileId + ".png");
                    send(x, 200, "application/json", GSON.toJson(okData(d)).getBytes(UTF_8));
                } else {
                    send(x, 200, "text/plain", new byte[0]);
                }
            } else {
                byte[] f = files.get(path);
                send(x, 200, f != null ? "application/octet-stream" : "image/png", f != null ? f : png());
            }
            return;
        }
        Handler h = routes.containsKey(area) ? routes.get(area) : routes.get(name);
        if (h == null) {
            System.err.println("stand-in server: no handler for " + path);
            send(x, 404, "text/plain", ("no handler for " + path).getBytes(UTF_8));
            return;
        }
        String body = new String(in, UTF_8).trim();
        Call c = new Call(this, x, body);
        SecretKey key = null;
        JsonObject reply;
        try {
            c.params.putAll(form(x.getRequestURI().getRawQuery()));
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                c.params.putAll(form(body));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                c.params.putAll(multipart(type, in));
            } else if (!body.isEmpty() && !name.equals("setPrivateKey.do")) {
                String json = body;
                if (!body.startsWith("{")) {
                    for (SecretKey k : keys) {
                        json = decrypt(k, body);
                        if (json != null) {
                            key = k;
                            break;
                        }
                    }
                    if (key == null) throw new Fail("12000913", "密钥已失效，请重试");
                }
                JsonObject req = JsonParser.parseString(json).getAsJsonObject();
                if (req.has("head") && req.get("head").isJsonObject()) c.head = req.getAsJsonObject("head");
                if (req.has("body") && req.get("body").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("body").entrySet()) {
                        c.params.put(e.getKey(), str(req.getAsJsonObject("body"), e.getKey()));
                    }
                }
            }
            synchronized (this) {
                reply = h.handle(c);
            }
        } catch (Fail f) {
            reply = fail(f.code, f.getMessage());
        }
        if (name.endsWith(".rm")) {
            // HttpIp callers also read msgcode (100 = success) and msg.
            JsonObject result = reply.getAsJsonObject("result");
            if (!reply.has("msgcode")) reply.addProperty("msgcode", "0".equals(str(result, "code")) ? 100 : 101);
            if (!reply.has("msg")) reply.addProperty("msg", str(result, "message"));
        }
        byte[] out = GSON.toJson(reply).getBytes(UTF_8);
        if (key != null) out = Base64.getEncoder().encode(cipher(Cipher.ENCRYPT_MODE, key, out));
        x.getResponseHeaders().set("need_decrypt", String.valueOf(key != null));
        send(x, 200, "application/json; charset=utf-8", out);
    }

    /** Body: Base64 of RSA blocks that join to {"head":{...},"body":{"key":"<Base64 AES key>"}}. */
    private JsonObject setPrivateKey(Call c) {
        try {
            String t = c.header("transformation");
            Cipher rsaCipher = Cipher.getInstance(t.isEmpty() ? "RSA/ECB/PKCS1Padding" : t);
            rsaCipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            byte[] enc = Base64.getMimeDecoder().decode(c.raw);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < enc.length; i += 256) plain.write(rsaCipher.doFinal(enc, i, Math.min(256, enc.length - i)));
            JsonObject req = JsonParser.parseString(plain.toString(UTF_8)).getAsJsonObject();
            byte[] k = Base64.getMimeDecoder().decode(str(req.getAsJsonObject("body"), "key"));
            keys.add(0, new SecretKeySpec(k, "AES"));
            return ok();
        } catch (Exception e) {
            throw new Fail("12000108", "密钥交换失败");
        }
    }

    private static String decrypt(SecretKey k, String body) {
        try {
            String s = new String(cipher(Cipher.DECRYPT_MODE, k, Base64.getMimeDecoder().decode(body)), UTF_8);
            return s.startsWith("{") && JsonParser.parseString(s).isJsonObject() ? s : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] cipher(int mode, SecretKey k, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, k);
            return c.doFinal(in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields of a multipart body; a file is kept (as a GET of the picture host gives it back) and named by its address. */
    private Map<String, String> multipart(String type, byte[] in) {
        Map<String, String> m = new HashMap<>();
        String body = new String(in, ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int at = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(at < 0 ? "" : part.substring(0, at));
            if (!n.find()) continue;
            byte[] value = part.substring(at + 4, Math.max(at + 4, part.length() - 2)).getBytes(ISO_8859_1);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, at));
            if (f.find()) {
                String file = "up" + files.size() + "_" + f.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put("/img/" + file, value);
                m.put(n.group(1), IMG + file);
            } else {
                m.put(n.group(1), new String(value, UTF_8));
            }
        }
        return m;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, 0x3399ff);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private static JsonObject load() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        try (Reader r = new InputStreamReader(in != null ? in : new FileInputStream("stubs/server/data.json"), UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
