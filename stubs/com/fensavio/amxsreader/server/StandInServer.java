// A small working stand-in for the app's own server, which these machines don't have.
package com.fensavio.amxsreader.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers every call of the app's server API (POST of a JSON body with "udid" and "token") from
 * its own in-memory state: users, SMS codes, invite codes, refresh cursors. Content (FAQ, quiz,
 * store sections, invite texts, pages) comes from server-data.json beside this class. URLs in
 * the data are written with "{base}", replaced by {@link #getUrl()} when answering.
 * Also serves GET /page/NAME (small HTML pages) and /static/ANY (a small generated PNG).
 */
public class StandInServer {
    private static final String DATA = "/com/fensavio/amxsreader/server/server-data.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Map<Long, JsonObject> books = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>(); // token -> user
    private final Map<String, String> smsCodes = new HashMap<>();  // mobile -> code still usable
    private final Map<String, String> sentCodes = new HashMap<>(); // mobile -> last code sent
    private final Map<String, Integer> cursors = new HashMap<>();  // udid|section -> slice shown
    private final Random random = new SecureRandom();
    private JsonObject startPage;
    private int nextUserId = 1;
    private int nextAdvertId = 1;

    /** One account. Money is kept in cents; balance is in book coins. */
    private static class User {
        int id;
        boolean guest;
        String token, udid = "", mobile = "", nickname, safeCode = "", alipayName = "", alipayAccount = "";
        String inviteCode, boundCode;
        int friendsNum;
        long cashCents, balance;
        boolean awarded;
    }

    /** A refused call: answered as {"code":code,"msg":msg,"data":{}}, HTTP status 404 for code 404. */
    @SuppressWarnings("serial")
    private static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(1, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StandInServer(int port) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(DATA);
        if (in == null) {
            throw new IllegalStateException("stand-in server: " + DATA + " is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            long id = book.get("book_id").getAsLong();
            if (!book.has("cover")) {
                book.addProperty("cover", "{base}/static/cover/" + id + ".png");
            }
            books.put(id, book);
        }
        setStartPage(null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this mobile (used or not), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return sentCodes.get(mobile);
    }

    /**
     * Test hook: what /service/start-page answers becomes the default (server-data.json) with the
     * given fields put over it (e.g. skip_type 5, ad_android_key); null restores the default.
     */
    public synchronized void setStartPage(JsonObject page) {
        startPage = data.getAsJsonObject("start_page").deepCopy();
        if (page != null) {
            page.entrySet().forEach(e -> startPage.add(e.getKey(), e.getValue().deepCopy()));
        }
    }

    /** Test hook: the user behind a token as JSON (User's fields in snake_case; invite code made), or null. */
    public synchronized JsonObject userState(String token) {
        User u = users.get(token);
        if (u == null) {
            return null;
        }
        inviteCode(u);
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .serializeNulls().create().toJsonTree(u).getAsJsonObject();
    }

    /** Runs the stand-in on port args[0] (default 8080) until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stand-in] server running at " + s.getUrl());
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/page/")) {
                String html = page(path.substring(6), ex.getRequestURI().getRawQuery());
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body>页面不存在</body></html>" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject reply = new JsonObject();
                int status = 200;
                try {
                    JsonElement answer;
                    JsonObject req = body(ex);
                    synchronized (this) {
                        answer = call(path, req);
                    }
                    reply.addProperty("code", 0);
                    reply.addProperty("msg", "");
                    reply.add("data", answer == null ? new JsonObject() : answer);
                } catch (Fail f) {
                    status = f.code == 404 ? 404 : 200;
                    reply.addProperty("code", f.code);
                    reply.addProperty("msg", f.getMessage());
                    reply.add("data", new JsonObject());
                }
                send(ex, status, JSON, GSON.toJson(reply).replace("{base}", getUrl()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, JSON, "{\"code\":500,\"msg\":\"服务器开小差了，请稍后再试\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("请求格式不正确");
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement call(String path, JsonObject req) {
        JsonObject out = new JsonObject();
        switch (path) {
            case "/message/send": {
                String mobile = mobile(req);
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                smsCodes.put(mobile, code);
                sentCodes.put(mobile, code);
                System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
                return out;
            }
            case "/message/check":
                checkSms(str(req, "mobile"), str(req, "code"), false);
                return out;
            case "/user/mobile-login": {
                String mobile = mobile(req);
                checkSms(mobile, str(req, "code"), true);
                User u = find(x -> x.mobile.equals(mobile));
                if (u == null) {
                    u = newUser(false, str(req, "udid"));
                    u.mobile = mobile;
                }
                out.addProperty("token", u.token);
                out.addProperty("nickname", u.nickname);
                out.addProperty("mobile", u.mobile);
                return out;
            }
            case "/user/device-login": {
                String udid = str(req, "udid");
                if (udid.isEmpty()) {
                    throw new Fail("无法识别设备，请稍后重试");
                }
                User u = find(x -> x.guest && x.udid.equals(udid));
                if (u == null) {
                    u = newUser(true, udid);
                }
                out.addProperty("token", u.token);
                out.addProperty("nickname", u.nickname);
                return out;
            }
            case "/user/set-safe-code":
                user(req).safeCode = safeCode(req);
                return out;
            case "/user/check-safe-code": {
                User u = user(req);
                if (u.safeCode.isEmpty()) {
                    throw new Fail("你还没有设置安全码");
                }
                if (!u.safeCode.equals(str(req, "safe_code"))) {
                    throw new Fail("安全码错误，请重新输入");
                }
                return out;
            }
            case "/user/cancel":
                users.remove(user(req).token);
                return out;
            case "/service/start-page":
                return startPage.deepCopy();
            case "/book/store": {
                String prefix = str(req, "udid") + "|";
                cursors.keySet().removeIf(k -> k.startsWith(prefix));
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("sections")) {
                    list.add(section(e.getAsJsonObject(), 0));
                }
                out.add("list", list);
                return out;
            }
            case "/book/refresh":
            case "/comic/refresh":
            case "/audio/refresh":
                return refresh(req);
            case "/book/guess-like":
                return guessLike(req);
            case "/answer/faq":
                return data.getAsJsonObject("faq").deepCopy();
            case "/answer/paper":
                return data.getAsJsonObject("paper").deepCopy();
            case "/answer/award": {
                User u = user(req);
                if (u.awarded) {
                    throw new Fail("你已经领取过答题奖励了");
                }
                JsonObject award = data.getAsJsonObject("award");
                u.awarded = true;
                u.cashCents += award.get("cents").getAsLong();
                out.add("reward", award.get("reward"));
                out.add("unit", award.get("unit"));
                return out;
            }
            case "/welfare/invite-code":
                out.add("title", data.get("invite_code_title"));
                return out;
            case "/user/bind-invite-code":
                return bindInviteCode(user(req), str(req, "code").toUpperCase(Locale.ROOT));
            case "/welfare/invite-index":
                return inviteIndex(user(req));
            case "/user-info/complement-index": {
                User u = user(req);
                out.addProperty("mobile", u.mobile);
                out.addProperty("alipay_name", u.alipayName);
                out.addProperty("alipay_account", u.alipayAccount);
                out.addProperty("code_is_set", u.safeCode.isEmpty() ? 0 : 1);
                out.add("about", data.get("about").deepCopy());
                return out;
            }
            case "/user-info/complement-info":
                complementInfo(user(req), req);
                return out;
            case "/user/set-alipay-info": {
                User u = user(req);
                String account = str(req, "account"), name = str(req, "name");
                if (account.isEmpty() || name.isEmpty()) {
                    throw new Fail("请填写支付宝账号和真实姓名");
                }
                u.alipayAccount = account;
                u.alipayName = name;
                return out;
            }
            case "/advert/video-check": {
                String position = str(req, "position");
                out.addProperty("ad_type", 2);
                out.add("ad_android_key", data.get("video_ad_key"));
                out.addProperty("advert_id", "video-" + (position.isEmpty() ? "0" : position) + "-" + nextAdvertId++);
                return out;
            }
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    /** The section's next slice of books for this device, back to the first after the last. */
    private JsonObject refresh(JsonObject req) {
        String id = str(req, "recommend_id");
        JsonObject sec = null;
        for (JsonElement e : data.getAsJsonArray("sections")) {
            if (e.getAsJsonObject().get("recommend_id").getAsString().equals(id)) {
                sec = e.getAsJsonObject();
            }
        }
        if (sec == null) {
            throw new Fail("栏目不存在");
        }
        if (!sec.has("can_refresh") || !sec.get("can_refresh").getAsBoolean()) {
            throw new Fail("该栏目暂不支持换一换");
        }
        int n = sec.getAsJsonArray("books").size(), size = sec.has("size") ? sec.get("size").getAsInt() : n;
        int slices = Math.max(1, (n + size - 1) / size);
        return section(sec, cursors.compute(str(req, "udid") + "|" + id, (k, v) -> ((v == null ? 0 : v) + 1) % slices));
    }

    /** The store's books other than book_id, as a section: six at a time, each call the next six. */
    private JsonObject guessLike(JsonObject req) {
        String bookId = str(req, "book_id");
        JsonArray others = new JsonArray();
        books.keySet().stream().filter(id -> !String.valueOf(id).equals(bookId)).forEach(others::add);
        if (others.size() == books.size()) {
            throw new Fail("书籍不存在");
        }
        JsonObject sec = data.getAsJsonObject("guess_like").deepCopy();
        int size = sec.get("size").getAsInt();
        int cursor = cursors.merge(str(req, "udid") + "|guess|" + bookId, 1, Integer::sum) - 1;
        JsonArray ids = new JsonArray();
        for (int i = 0; i < Math.min(size, others.size()); i++) {
            ids.add(others.get((cursor * size + i) % others.size()));
        }
        sec.addProperty("recommend_id", 0);
        sec.addProperty("can_refresh", true);
        sec.add("books", ids);
        return section(sec, 0);
    }

    private JsonObject bindInviteCode(User u, String code) {
        if (code.isEmpty()) {
            throw new Fail("请输入邀请码");
        }
        if (u.boundCode != null) {
            throw new Fail("你已经填写过邀请码了");
        }
        User inviter = find(x -> code.equals(x.inviteCode));
        if (inviter == null) {
            throw new Fail("邀请码不存在，请检查后重新输入");
        }
        if (inviter == u) {
            throw new Fail("不能填写自己的邀请码");
        }
        JsonObject bind = data.getAsJsonObject("bind");
        u.boundCode = code;
        u.balance += bind.get("invitee_balance").getAsLong();
        inviter.friendsNum++;
        inviter.cashCents += bind.get("inviter_cents").getAsLong();
        JsonObject out = new JsonObject();
        out.add("info", bind.get("info"));
        return out;
    }

    private JsonObject inviteIndex(User u) {
        JsonObject texts = data.getAsJsonObject("invite");
        String code = inviteCode(u);
        JsonObject out = new JsonObject();
        for (String key : new String[]{"announce", "banner_title", "my_invite_code", "reward_pack", "activity_rules"}) {
            out.add(key, texts.get(key).deepCopy());
        }
        out.addProperty("cash_remain", money(u.cashCents));
        out.addProperty("friends_num", String.valueOf(u.friendsNum));
        JsonObject flow = texts.getAsJsonObject("invite_flow").deepCopy();
        flow.addProperty("my_code", code);
        out.add("invite_flow", flow);
        JsonObject share = texts.getAsJsonObject("share");
        JsonObject info = new JsonObject();
        info.addProperty("my_code", code);
        info.addProperty("qr_code", "{base}/static/qr/" + code + ".png");
        info.addProperty("link", "{base}/page/invite?code=" + code);
        info.add("title", share.get("title"));
        info.add("desc", share.get("desc"));
        out.add("invite_info", info);
        return out;
    }

    /** Checks everything first, then stores: a new mobile needs its SMS code; a safe code is set once. */
    private void complementInfo(User u, JsonObject req) {
        String mobile = str(req, "mobile"), safeCode = str(req, "safe_code");
        boolean newMobile = !mobile.isEmpty() && !mobile.equals(u.mobile);
        if (newMobile) {
            mobile(req);
            if (find(x -> x != u && x.mobile.equals(mobile)) != null) {
                throw new Fail("该手机号已绑定其他账号");
            }
            checkSms(mobile, str(req, "code"), false);
        }
        if (!safeCode.isEmpty()) {
            if (u.safeCode.isEmpty()) {
                safeCode(req);
            } else if (!u.safeCode.equals(safeCode)) {
                throw new Fail("安全码错误，请重新输入");
            }
        }
        if (newMobile) {
            smsCodes.remove(mobile);
            u.mobile = mobile;
        }
        if (!safeCode.isEmpty()) {
            u.safeCode = safeCode;
        }
        if (!str(req, "name").isEmpty()) {
            u.alipayName = str(req, "name");
        }
        if (!str(req, "account").isEmpty()) {
            u.alipayAccount = str(req, "account");
        }
    }

    private User find(Predicate<User> test) {
        return users.values().stream().filter(test).findFirst().orElse(null);
    }

    private User newUser(boolean guest, String udid) {
        User u = new User();
        u.id = nextUserId++;
        u.guest = guest;
        u.udid = udid;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.nickname = (guest ? "游客" : "书友") + (10000 + u.id);
        users.put(u.token, u);
        return u;
    }

    /** The user behind the request's token, or an error asking to log in. */
    private User user(JsonObject req) {
        String token = str(req, "token");
        if (token.isEmpty()) {
            throw new Fail("请先登录");
        }
        User u = users.get(token);
        if (u == null) {
            throw new Fail("登录已失效，请重新登录");
        }
        return u;
    }

    /** The user's own invite code, made on first use: 6 letters/digits, unique. */
    private String inviteCode(User u) {
        while (u.inviteCode == null) {
            String code = random.ints(6, 0, CODE_CHARS.length())
                    .mapToObj(i -> "" + CODE_CHARS.charAt(i)).collect(Collectors.joining());
            if (find(x -> code.equals(x.inviteCode)) == null) {
                u.inviteCode = code;
            }
        }
        return u.inviteCode;
    }

    private static String mobile(JsonObject req) {
        return valid(req, "mobile", "^1[3-9]\\d{9}$", "请输入正确的手机号");
    }

    private static String safeCode(JsonObject req) {
        return valid(req, "safe_code", "^\\d{6}$", "安全码须为6位数字");
    }

    private static String valid(JsonObject req, String key, String regex, String error) {
        String value = str(req, key);
        if (!value.matches(regex)) {
            throw new Fail(error);
        }
        return value;
    }

    /** Accepts only the last code sent to that mobile; consume makes it single-use. */
    private void checkSms(String mobile, String code, boolean consume) {
        if (code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        if (!code.equals(smsCodes.get(mobile))) {
            throw new Fail("验证码错误或已失效");
        }
        if (consume) {
            smsCodes.remove(mobile);
        }
    }

    /** A section as the app reads it (BaseLabelBean), listing slice k of its books. */
    private JsonObject section(JsonObject sec, int k) {
        JsonObject out = sec.deepCopy();
        JsonArray ids = (JsonArray) out.remove("books"), list = new JsonArray();
        int size = out.has("size") ? out.remove("size").getAsInt() : ids.size();
        JsonParser.parseString("{expire_time:0,can_more:false,can_refresh:false,ad_type:0,ad_android_key:''}")
                .getAsJsonObject().entrySet().forEach(e -> {
            if (!out.has(e.getKey())) {
                out.add(e.getKey(), e.getValue());
            }
        });
        for (int i = k * size; i < Math.min(ids.size(), (k + 1) * size); i++) {
            list.add(books.get(ids.get(i).getAsLong()).deepCopy());
        }
        out.add("list", list);
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
    }

    private static String money(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    /** A small HTML page from the "pages" data: [title, paragraph...]; "{code}" takes ?code=. */
    private String page(String name, String query) {
        JsonElement p = data.getAsJsonObject("pages").get(name);
        if (p == null) {
            return null;
        }
        String code = "";
        if (query != null && query.startsWith("code=")) {
            code = URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8);
        }
        JsonArray lines = p.getAsJsonArray();
        String title = escape(lines.get(0).getAsString());
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
        for (int i = 1; i < lines.size(); i++) {
            html.append("<p>").append(escape(lines.get(i).getAsString()).replace("{code}", escape(code))).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 48x48 PNG of one colour picked from seed. */
    private static byte[] png(int seed) throws IOException {
        int side = 48, rgb = 0x404040 + (seed & 0x7F7F7F);
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), png = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int i = 0; i < side * (side * 3 + 1); i++) {
                int x = i % (side * 3 + 1); // 0: the row's filter byte (none), then R, G, B per pixel
                z.write(x == 0 ? 0 : rgb >> (8 * (2 - (x - 1) % 3)));
            }
        }
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) side, 0, 0, 0, (byte) side, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.write(ByteBuffer.allocate(8).putInt(body.length).put(type.getBytes(StandardCharsets.US_ASCII)).array());
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
