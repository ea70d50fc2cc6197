/*
 * Stand-in for the app's server, which cannot be had here. It holds users, posts, comments,
 * likes, follows, poems and collections in memory, seeded from a JSON data file, and answers each
 * request that HttpModel posts from that state: {"code":"1","data":...} or {"code":"0","msg":...}.
 * Reset codes are printed on its console, standing in for the SMS gateway.
 *
 *   java -cp <fastjson jar> stubs/server/appserver/AppServer.java stubs/data.json 8080
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class AppServer {

    public static void main(String[] args) throws Exception {
        String data = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        AppServer server = start(data, Integer.parseInt(args[1]));
        System.out.println("serving on http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Starts serving data on the loopback port (0: a free one).
     */
    public static AppServer start(String data, int port) throws Exception {
        return new AppServer(JSON.parseObject(data), port);
    }

    private final HttpServer server;
    private final List<JSONObject> users = new ArrayList<>(), posts = new ArrayList<>(),
            comments = new ArrayList<>(), poems = new ArrayList<>();
    /** "asker|post", "asker|followed user", "asker|poem" */
    private final Set<String> likes = new LinkedHashSet<>(), follows = new LinkedHashSet<>(),
            collections = new LinkedHashSet<>();
    private final Map<String, String> codes = new HashMap<>();

    private AppServer(JSONObject data, int port) throws Exception {
        load(data, "users", users);
        load(data, "posts", posts);
        load(data, "comments", comments);
        load(data, "poems", poems);
        pairs(data, "likes", likes);
        pairs(data, "follows", follows);
        pairs(data, "collections", collections);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void load(JSONObject data, String key, List<JSONObject> into) {
        JSONArray array = data.getJSONArray(key);
        if (array != null) for (int i = 0; i < array.size(); i++) into.add(array.getJSONObject(i));
    }

    private static void pairs(JSONObject data, String key, Set<String> into) {
        JSONArray array = data.getJSONArray(key);
        if (array != null) for (int i = 0; i < array.size(); i++) {
            into.add(array.getJSONArray(i).getString(0) + "|" + array.getJSONArray(i).getString(1));
        }
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        Object answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath().substring(1), form);
        }
        byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", "1");
        answer.put("data", data);
        return answer;
    }

    private static JSONObject err(String msg) {
        JSONObject answer = new JSONObject();
        answer.put("code", "0");
        answer.put("msg", msg);
        return answer;
    }

    private JSONObject answer(String path, Map<String, String> form) {
        String uid = form.get("uid"), id = form.get("id");
        JSONObject asker = find(users, "id", uid);
        if (path.equals("user/login")) {
            JSONObject user = find(users, "phone", form.get("phone"));
            if (user == null || !user.getString("password").equals(form.get("password"))) return err("手机号或密码错误");
            return ok(userJson(user));
        }
        if (path.equals("user/register")) {
            if (empty(form.get("phone")) || empty(form.get("password"))) return err("请输入手机号和密码");
            if (find(users, "phone", form.get("phone")) != null) return err("该手机号已注册");
            JSONObject user = new JSONObject();
            user.put("id", nextId(users));
            user.put("phone", form.get("phone"));
            user.put("password", form.get("password"));
            user.put("userName", form.get("phone"));
            user.put("headUrl", "");
            user.put("signature", "");
            users.add(user);
            return ok(userJson(user));
        }
        if (path.equals("user/code")) {
            if (find(users, "phone", form.get("phone")) == null) return err("该手机号未注册");
            String code = String.format("%06d", new Random().nextInt(1000000));
            codes.put(form.get("phone"), code);
            System.out.println("SMS to " + form.get("phone") + ": code " + code);
            return ok("");
        }
        if (path.equals("user/forget")) {
            String code = codes.get(form.get("phone"));
            if (code == null || !code.equals(form.get("code"))) return err("验证码错误");
            if (empty(form.get("password"))) return err("请输入新密码");
            find(users, "phone", form.get("phone")).put("password", form.get("password"));
            codes.remove(form.get("phone"));
            return ok("");
        }
        if (path.equals("feedback")) {
            if (empty(form.get("content"))) return err("请输入反馈内容");
            System.out.println("feedback: " + form.get("content") + " (QQ " + form.get("qq") + ")");
            return ok("");
        }
        if (path.equals("poetry/details")) {
            JSONObject poem = find(poems, "id", id);
            if (poem == null) return err("诗词不存在");
            JSONObject data = (JSONObject) poem.clone();
            data.put("isCollection", flag(collections.contains(uid + "|" + id)));
            return ok(data);
        }
        if (path.equals("user/info")) {
            JSONObject user = find(users, "id", id);
            if (user == null) return err("用户不存在");
            JSONObject data = userJson(user);
            data.remove("phone");
            data.put("fans", String.valueOf(followers(id).size()));
            data.put("guanzhu", String.valueOf(followed(id).size()));
            data.put("like", flag(follows.contains(uid + "|" + id)));
            return ok(data);
        }
        if (path.equals("travel/details")) {
            JSONObject post = find(posts, "id", id);
            if (post == null) return err("帖子不存在");
            JSONObject data = postJson(post, uid);
            JSONArray list = new JSONArray();
            for (JSONObject comment : comments) {
                if (!comment.getString("postId").equals(id)) continue;
                JSONObject row = (JSONObject) comment.clone();
                JSONObject author = find(users, "id", comment.getString("userId"));
                row.put("userName", author.getString("userName"));
                row.put("headUrl", author.getString("headUrl"));
                list.add(row);
            }
            data.put("list", list);
            return ok(data);
        }
        // Beyond here, all but the posts of a user (list types "1" and "2") are the asker's own.
        boolean own = !path.equals("travel/list") || Integer.parseInt(form.get("type")) > 2;
        if (own && asker == null) return err("请先登录");
        if (path.equals("travel/list")) {
            String type = form.get("type");
            String category = Integer.parseInt(type) % 2 == 1 ? "1" : "2";
            List<JSONObject> rows = new ArrayList<>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                JSONObject post = posts.get(i);
                String postId = post.getString("id");
                if (!post.getString("category").equals(category)) continue;
                if (type.equals("1") || type.equals("2")) {
                    if (!empty(id) && !post.getString("userId").equals(id)) continue;
                } else if (type.equals("3") || type.equals("4")) {
                    if (!likes.contains(uid + "|" + postId)) continue;
                } else if (find(comments, "postId", postId, "userId", uid) == null) {
                    continue;
                }
                rows.add(postJson(post, uid));
            }
            return ok(page(rows, form.get("page")));
        }
        if (path.equals("travel/like") || path.equals("travel/comment")) {
            if (find(posts, "id", id) == null) return err("帖子不存在");
            if (path.equals("travel/like")) {
                toggle(likes, uid + "|" + id);
                return ok("");
            }
            if (empty(form.get("content"))) return err("请输入评论内容");
            JSONObject comment = new JSONObject();
            comment.put("id", nextId(comments));
            comment.put("postId", id);
            comment.put("userId", uid);
            comment.put("content", form.get("content"));
            comment.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            comments.add(comment);
            return ok("");
        }
        if (path.equals("user/follow")) {
            if (find(users, "id", id) == null) return err("用户不存在");
            if (id.equals(uid)) return err("不能关注自己");
            toggle(follows, uid + "|" + id);
            return ok("");
        }
        if (path.equals("user/fans") || path.equals("user/follows")) {
            List<JSONObject> rows = new ArrayList<>();
            for (String other : path.equals("user/fans") ? followers(uid) : followed(uid)) {
                JSONObject row = userJson(find(users, "id", other));
                row.remove("phone");
                rows.add(row);
            }
            return ok(page(rows, form.get("page")));
        }
        if (path.equals("poetry/collection")) {
            if (find(poems, "id", id) == null) return err("诗词不存在");
            toggle(collections, uid + "|" + id);
            return ok("");
        }
        return err("未知请求: " + path);
    }

    private JSONObject postJson(JSONObject post, String uid) {
        String id = post.getString("id"), author = post.getString("userId");
        JSONObject user = find(users, "id", author);
        JSONObject data = (JSONObject) post.clone();
        data.put("userName", user.getString("userName"));
        data.put("headUrl", user.getString("headUrl"));
        if (data.getJSONArray("images") == null) data.put("images", new JSONArray());
        int liked = 0, talked = 0;
        for (String like : likes) if (like.endsWith("|" + id)) liked++;
        for (JSONObject comment : comments) if (comment.getString("postId").equals(id)) talked++;
        data.put("zan", flag(likes.contains(uid + "|" + id)));
        data.put("dz", String.valueOf(liked));
        data.put("pl", String.valueOf(talked));
        data.put("like", flag(follows.contains(uid + "|" + author)));
        return data;
    }

    private static JSONObject userJson(JSONObject user) {
        JSONObject data = (JSONObject) user.clone();
        data.remove("password");
        return data;
    }

    /** Ids of the users who follow id. */
    private List<String> followers(String id) {
        List<String> ids = new ArrayList<>();
        for (String follow : follows) if (follow.endsWith("|" + id)) ids.add(follow.substring(0, follow.indexOf('|')));
        return ids;
    }

    /** Ids of the users whom id follows. */
    private List<String> followed(String id) {
        List<String> ids = new ArrayList<>();
        for (String follow : follows) if (follow.startsWith(id + "|")) ids.add(follow.substring(follow.indexOf('|') + 1));
        return ids;
    }

    /** The page'th 10 rows, from 1. */
    private static JSONObject page(List<JSONObject> rows, String page) {
        int from = Math.min(rows.size(), (Math.max(1, empty(page) ? 1 : Integer.parseInt(page)) - 1) * 10);
        JSONObject data = new JSONObject();
        data.put("rows", rows.subList(from, Math.min(rows.size(), from + 10)));
        return data;
    }

    /** The first row whose fields equal the given name, value pairs. */
    private static JSONObject find(List<JSONObject> rows, String... fields) {
        next:
        for (JSONObject row : rows) {
            for (int i = 0; i < fields.length; i += 2) {
                if (fields[i + 1] == null || !fields[i + 1].equals(row.getString(fields[i]))) continue next;
            }
            return row;
        }
        return null;
    }

    private static String nextId(List<JSONObject> rows) {
        int max = 0;
        for (JSONObject row : rows) max = Math.max(max, row.getIntValue("id"));
        return String.valueOf(max + 1);
    }

    private static void toggle(Set<String> set, String key) {
        if (!set.remove(key)) set.add(key);
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
