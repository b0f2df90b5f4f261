/*
 * Requests run on a cached worker pool and go through handle, which turns the method and path into
 * a route key; all work on shared state runs inside synchronized (this), so the plain lists and
 * maps need no other locking. A route's result becomes the data of a code-0 envelope, a Fail
 * becomes code 1 with HTTP 200, any other runtime exception code 1 with HTTP 500, and GET
 * file/sys/accessory/open alone sends raw bytes or a 404 instead. Seed lists are rebuilt by list()
 * on each call, yet they hold the seed's own objects, so counters such as viewCount persist for
 * the life of the server. The seed path is resolved against the working directory, so the server
 * must be started from the folder that holds stubs. Tokens, new users, votes, files and feedback
 * live only in memory.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server (the host behind ApiService): a small in-memory HTTP server
 * (JDK HttpServer + fastjson) seeded from {@code seed.json} in this folder. It answers every path
 * ApiService declares with the {@code {code, msg, data}} envelope (code 0 success, 1 failure):
 * accounts with tokens that expire, paged lists ({@code current}, 10 per page), favourites, votes,
 * uploads, questions and feedback.
 */
public final class ApiServer {

    private static final int PAGE_SIZE = 10;
    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final JSONObject seed;
    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<JSONObject> favorites = new ArrayList<>();
    private final List<JSONObject> questions = new ArrayList<>();
    private final Map<String, Set<String>> upVotes = new HashMap<>();
    private final Map<String, Set<String>> downVotes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    /** Ids of new users, files, favourites and questions (above the seed's own numbers). */
    private int nextId = 1001;

    /** A login: whose it is and until when it is valid (epoch ms). */
    private static final class Session {
        final String userId;
        final long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** A request the server refuses: answered with code 1 and this message. */
    private static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private ApiServer(int port) throws IOException {
        seed = JSON.parseObject(readSeed(), Feature.OrderedField);
        for (Object o : seed.getJSONArray("users")) {
            users.add((JSONObject) o);
        }
        for (Object o : seed.getJSONArray("questions")) {
            questions.add((JSONObject) o);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(workers);
        http.start();
    }

    /** Starts a server on the port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    private static String readSeed() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs", "server", "seed.json")), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String route = ex.getRequestMethod() + " " + path;
            if (route.equals("GET file/sys/accessory/open")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(query(ex).get("id"));
                }
                if (bytes == null) {
                    reply(ex, 404, envelope(1, "文件不存在", null));
                } else {
                    send(ex, 200, "application/octet-stream", bytes);
                }
                return;
            }
            Object data;
            synchronized (this) {
                data = route(ex, route, path);
            }
            reply(ex, 200, envelope(0, "操作成功", data));
        } catch (Fail f) {
            reply(ex, 200, envelope(1, f.getMessage(), null));
        } catch (RuntimeException e) {
            reply(ex, 500, envelope(1, "服务器错误：" + e, null));
        }
    }

    private Object route(HttpExchange ex, String route, String path) throws IOException {
        if (route.startsWith("GET game/detail/")) {
            return activeDetail(path.substring("game/detail/".length()));
        }
        switch (route) {
            case "POST auth/login": return login(form(ex));
            case "POST auth/register": return register(json(ex));
            case "GET user/info": return profile(user(ex));
            case "POST user/update": return updateUser(user(ex), json(ex));
            case "POST user/password": return changePassword(user(ex), json(ex));
            case "GET app/splash": return seed.getJSONObject("splash");
            case "POST file/sys/accessory/upload": return upload(ex);
            case "GET cms/channel/list": return channels(query(ex).get("parentId"));
            case "GET cms/banner/list": return banners(query(ex));
            case "GET cms/content/page": return contents(query(ex));
            case "GET cms/video/page": return page(list("videos"), query(ex).get("current"));
            case "GET cms/video/view": return viewVideo(query(ex).get("id"));
            case "GET cms/live/page": return page(list("lives"), query(ex).get("current"));
            case "GET cms/tv/page": return page(list("televisions"), query(ex).get("current"));
            case "POST cms/favorite/toggle": return toggleFavorite(user(ex), json(ex));
            case "POST cms/favorite/check": return checkFavorite(user(ex), json(ex));
            case "POST cms/favorite/page": return favoritePage(user(ex), json(ex));
            case "GET game/page": return actives(query(ex));
            case "GET gov/org/list": return governments();
            case "GET gov/question/page": return questionPage(optionalUser(ex), query(ex).get("current"));
            case "POST gov/question/submit": return submitQuestion(user(ex), json(ex));
            case "POST gov/question/vote": return vote(user(ex), json(ex));
            case "GET service/list": return seed.getJSONArray("services");
            case "POST feedback/submit": return submitFeedback(user(ex), json(ex));
            case "GET feedback/list": return feedbackOf(user(ex));
            default: throw new Fail("接口不存在：" + route);
        }
    }

    // ---------------------------------------------------------------- accounts

    private Object login(Map<String, String> form) {
        String name = form.get("username");
        String password = form.get("password");
        if (isEmpty(name) || isEmpty(password)) {
            throw new Fail("请输入用户名和密码");
        }
        JSONObject user = null;
        for (JSONObject u : users) {
            if (name.equals(u.getString("phone")) || name.equals(u.getString("username"))) {
                user = u;
            }
        }
        if (user == null || !password.equals(user.getString("password"))) {
            throw new Fail("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long expires = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        sessions.put(token, new Session(user.getString("id"), expires));
        JSONObject data = new JSONObject(true);
        data.put("token", token);
        data.put("expirationDate", expires);
        data.put("principal", profile(user));
        return data;
    }

    private Object register(JSONObject body) {
        String phone = body.getString("phone");
        String password = body.getString("password");
        if (isEmpty(phone) || isEmpty(password)) {
            throw new Fail("手机号和密码不能为空");
        }
        for (JSONObject u : users) {
            if (phone.equals(u.getString("phone"))) {
                throw new Fail("该手机号已注册");
            }
        }
        JSONObject user = new JSONObject(true);
        user.put("id", "u" + nextId++);
        user.put("phone", phone);
        user.put("password", password);
        users.add(user);
        return "注册成功";
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject p = new JSONObject(true);
        for (String key : new String[]{"id", "username", "phone", "name", "nickname", "signature", "avatar"}) {
            p.put(key, user.getString(key));
        }
        return p;
    }

    private Object updateUser(JSONObject user, JSONObject body) {
        boolean changed = false;
        for (String key : new String[]{"nickname", "signature", "avatar"}) {
            if (body.containsKey(key)) {
                user.put(key, body.getString(key));
                changed = true;
            }
        }
        if (!changed) {
            throw new Fail("没有可修改的信息");
        }
        return "修改成功";
    }

    private Object changePassword(JSONObject user, JSONObject body) {
        if (!user.getString("password").equals(body.getString("oldPwd"))) {
            throw new Fail("原密码错误");
        }
        if (isEmpty(body.getString("newPwd"))) {
            throw new Fail("新密码不能为空");
        }
        user.put("password", body.getString("newPwd"));
        sessions.values().removeIf(s -> s.userId.equals(user.getString("id")));
        return "密码修改成功";
    }

    /** The user of the Authorization token; refuses a missing, unknown or expired token. */
    private JSONObject user(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (isEmpty(token)) {
            throw new Fail("请先登录");
        }
        Session s = sessions.get(token);
        if (s == null) {
            throw new Fail("登录已失效，请重新登录");
        }
        if (s.expiresAt <= System.currentTimeMillis()) {
            sessions.remove(token);
            throw new Fail("登录已过期，请重新登录");
        }
        for (JSONObject u : users) {
            if (u.getString("id").equals(s.userId)) {
                return u;
            }
        }
        throw new Fail("用户不存在");
    }

    /** Like {@link #user} for lists readable without login: null instead of a refusal. */
    private JSONObject optionalUser(HttpExchange ex) {
        try {
            return user(ex);
        } catch (Fail f) {
            return null;
        }
    }

    // ---------------------------------------------------------------- files

    private Object upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new Fail("请使用 multipart/form-data 上传");
        }
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        JSONArray ids = new JSONArray();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                if (headers.contains("name=\"file\"")) {
                    byte[] content = new byte[next - 2 - (headerEnd + 4)];
                    System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                    String id = "f" + nextId++;
                    files.put(id, content);
                    ids.add(id);
                }
            }
            start = next;
        }
        if (ids.isEmpty()) {
            throw new Fail("没有上传文件");
        }
        return ids;
    }

    // ---------------------------------------------------------------- news, videos, lives, TV

    private Object channels(String parentId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : list("channels")) {
            if (c.getString("parentId").equals(parentId)) {
                out.add(c);
            }
        }
        return out;
    }

    private Object banners(Map<String, String> q) {
        String place = q.get("type");
        String channelId = q.get("channelId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : list("banners")) {
            if ((isEmpty(place) || place.equals(b.getString("place")))
                    && (isEmpty(channelId) || channelId.equals(b.getString("channelId")))
                    && !(isEmpty(place) && isEmpty(channelId))) {
                out.add(b);
            }
        }
        return out;
    }

    /** recommend=1, hot=1, or channelId (the channel and its sub-channels); newest first. */
    private Object contents(Map<String, String> q) {
        Set<String> channelIds = new HashSet<>();
        String channelId = q.get("channelId");
        if (!isEmpty(channelId)) {
            channelIds.add(channelId);
            for (JSONObject c : list("channels")) {
                if (channelId.equals(c.getString("parentId"))) {
                    channelIds.add(c.getString("id"));
                }
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : list("contents")) {
            if ("1".equals(q.get("recommend")) ? c.getBooleanValue("recommend")
                    : "1".equals(q.get("hot")) ? c.getBooleanValue("hot")
                    : channelIds.contains(c.getString("channelId"))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((JSONObject c) -> c.getString("releaseDate")).reversed());
        return page(out, q.get("current"));
    }

    private Object viewVideo(String id) {
        JSONObject video = find(list("videos"), "id", id, "视频不存在");
        video.put("viewCount", video.getIntValue("viewCount") + 1);
        return video.getString("videoUrl");
    }

    // ---------------------------------------------------------------- favourites

    private Object toggleFavorite(JSONObject user, JSONObject body) {
        String targetId = body.getString("targetId");
        if (isEmpty(targetId)) {
            throw new Fail("收藏对象不能为空");
        }
        JSONObject existing = favoriteOf(user, targetId, body.getString("type"));
        if (existing != null) {
            favorites.remove(existing);
            return "已取消收藏";
        }
        JSONObject f = new JSONObject(true);
        f.put("id", "fav" + nextId++);
        f.put("userId", user.getString("id"));
        f.put("title", body.getString("title"));
        f.put("type", body.getString("type"));
        f.put("targetId", targetId);
        f.put("createTime", now());
        favorites.add(f);
        return "已收藏";
    }

    private Object checkFavorite(JSONObject user, JSONObject body) {
        JSONObject f = favoriteOf(user, body.getString("targetId"), body.getString("type"));
        return f == null ? "" : f.getString("id");
    }

    private JSONObject favoriteOf(JSONObject user, String targetId, String type) {
        for (JSONObject f : favorites) {
            if (f.getString("userId").equals(user.getString("id")) && f.getString("targetId").equals(targetId)
                    && String.valueOf(f.getString("type")).equals(String.valueOf(type))) {
                return f;
            }
        }
        return null;
    }

    private Object favoritePage(JSONObject user, JSONObject body) {
        List<JSONObject> mine = new ArrayList<>();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getString("userId").equals(user.getString("id"))) {
                mine.add(favorites.get(i));
            }
        }
        return page(mine, body.getString("current"));
    }

    // ---------------------------------------------------------------- activities

    /** status "" = all, else the activity's state: "0" not started, "2" ongoing, "3" ended. */
    private Object actives(Map<String, String> q) {
        String status = q.get("status");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : list("actives")) {
            if (isEmpty(status) || status.equals(a.getString("status"))) {
                out.add(a);
            }
        }
        return page(out, q.get("current"));
    }

    /** Counts a view; the detail's status is "1" when the activity has ended, else "0". */
    private Object activeDetail(String id) {
        JSONObject a = find(list("actives"), "id", id, "活动不存在");
        a.put("viewCount", a.getIntValue("viewCount") + 1);
        JSONObject d = new JSONObject(true);
        d.putAll(a);
        d.put("status", "3".equals(a.getString("status")) ? "1" : "0");
        return d;
    }

    // ---------------------------------------------------------------- government Q&A

    /** Departments with upNumberRate = agree share (percent) of all votes on their questions. */
    private Object governments() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject org : list("governments")) {
            int up = 0;
            int down = 0;
            for (JSONObject q : questions) {
                if (org.getString("orgId").equals(q.getString("orgId"))) {
                    up += upCount(q);
                    down += downCount(q);
                }
            }
            JSONObject o = new JSONObject(true);
            o.putAll(org);
            o.put("upNumberRate", up + down == 0 ? 0 : Math.round(100f * up / (up + down)));
            out.add(o);
        }
        return out;
    }

    private Object questionPage(JSONObject user, String current) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject q : questions) {
            JSONObject org = find(list("governments"), "orgId", q.getString("orgId"), "部门不存在");
            String id = q.getString("questionId");
            JSONObject r = new JSONObject(true);
            r.putAll(q);
            r.put("orgName", org.getString("orgName"));
            r.put("logoImage", org.getString("logoImage"));
            r.put("upNumber", upCount(q));
            r.put("downNumber", downCount(q));
            r.put("up", user != null && votes(upVotes, id).contains(user.getString("id")));
            r.put("down", user != null && votes(downVotes, id).contains(user.getString("id")));
            out.add(r);
        }
        out.sort(Comparator.comparing((JSONObject q) -> q.getString("questionTime")).reversed());
        return page(out, current);
    }

    private Object submitQuestion(JSONObject user, JSONObject body) {
        find(list("governments"), "orgId", body.getString("orgId"), "请选择问政部门");
        if (isEmpty(body.getString("title")) || isEmpty(body.getString("content"))) {
            throw new Fail("标题和正文不能为空");
        }
        JSONObject q = new JSONObject(true);
        q.put("questionId", "q" + nextId++);
        q.put("orgId", body.getString("orgId"));
        q.put("userId", user.getString("id"));
        q.put("questionTitle", body.getString("title"));
        q.put("questionContent", body.getString("content"));
        q.put("content", "");
        q.put("images", body.getJSONArray("images") == null ? new JSONArray() : body.getJSONArray("images"));
        q.put("questionTime", now());
        q.put("updateTime", "");
        questions.add(q);
        return "提交成功";
    }

    /** type "1" toggles the caller's agree, "2" the disagree. */
    private Object vote(JSONObject user, JSONObject body) {
        String id = find(questions, "questionId", body.getString("questionId"), "问题不存在").getString("questionId");
        String type = body.getString("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail("投票类型错误");
        }
        Set<String> voters = votes("1".equals(type) ? upVotes : downVotes, id);
        String userId = user.getString("id");
        if (voters.remove(userId)) {
            return "已取消";
        }
        voters.add(userId);
        return "1".equals(type) ? "已赞同" : "已反对";
    }

    private Set<String> votes(Map<String, Set<String>> all, String questionId) {
        return all.computeIfAbsent(questionId, k -> new HashSet<>());
    }

    private int upCount(JSONObject q) {
        return q.getIntValue("upNumber") + votes(upVotes, q.getString("questionId")).size();
    }

    private int downCount(JSONObject q) {
        return q.getIntValue("downNumber") + votes(downVotes, q.getString("questionId")).size();
    }

    // ---------------------------------------------------------------- feedback

    private Object submitFeedback(JSONObject user, JSONObject body) {
        if (isEmpty(body.getString("content"))) {
            throw new Fail("请输入您的意见或建议");
        }
        JSONObject f = new JSONObject(true);
        f.put("userId", user.getString("id"));
        f.put("content", body.getString("content"));
        f.put("images", body.getJSONArray("images") == null ? new JSONArray() : body.getJSONArray("images"));
        f.put("createTime", now());
        feedback.add(f);
        return "提交成功，感谢您的反馈";
    }

    /** Server-only listing of the caller's feedback (the app has no screen for it). */
    private Object feedbackOf(JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : feedback) {
            if (f.getString("userId").equals(user.getString("id"))) {
                out.add(f);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    /** One page of 10: {current, pages, records}. */
    private static JSONObject page(List<JSONObject> all, String currentText) {
        int current = 1;
        try {
            current = Math.max(1, Integer.parseInt(currentText));
        } catch (NumberFormatException ignored) {
            // no or bad page number: first page
        }
        int from = Math.min(all.size(), (current - 1) * PAGE_SIZE);
        JSONObject p = new JSONObject(true);
        p.put("current", current);
        p.put("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        p.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        return p;
    }

    private List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    private static JSONObject find(List<JSONObject> items, String key, String value, String missing) {
        for (JSONObject o : items) {
            if (o.getString(key).equals(value)) {
                return o;
            }
        }
        throw new Fail(missing);
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject e = new JSONObject(true);
        e.put("code", code);
        e.put("msg", msg);
        e.put("data", data);
        return e;
    }

    private static Map<String, String> query(HttpExchange ex) {
        return decode(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return decode(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JSONObject json(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            throw new Fail("请求格式错误");
        }
    }

    private static String now() {
        return LocalDateTime.now().format(ISO);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void reply(HttpExchange ex, int status, JSONObject body) throws IOException {
        send(ex, status, "application/json; charset=UTF-8",
                JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
