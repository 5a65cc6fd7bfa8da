package com.melvivo.studycat.server;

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
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local stand-in for the app's back end: serves the paths of net/Api.java on 127.0.0.1 with state
 * kept in memory (users, sessions, answers, orders, uploads) and the course data and question bank
 * read from studycat-data.json. Every reply is computed from the request and the state.
 */
public class LocalServer {

    static final int OK = 1000, FAIL = 1001, TOKEN_EXPIRED = 10009;
    static final long ORDER_PAY_WINDOW_MS = 30 * 60 * 1000L;
    static final String[] TYPE_NAMES = {"", "知识清单", "方法清单", "题型清单"};
    static final String[] POINT_WORDS = {"", "知识点", "方法", "题型"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;
    private int port;

    // data file
    final JsonArray courseTree;
    private final List<JsonObject> products = new ArrayList<>();
    final List<Point> parents = new ArrayList<>();
    final Map<String, Point> pointById = new HashMap<>();
    private final OldStudyRoutes oldStudy;

    // state
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();       // token -> user id
    private final Map<String, String> smsCodes = new HashMap<>();       // phone -> code
    private final List<String> smsLog = new ArrayList<>();
    /** Every answer, from the current paths and the older sessions alike: the one answer history. */
    final List<Rec> records = new ArrayList<>();
    private final Map<String, Integer> cursors = new HashMap<>();       // user|point -> next bank index
    private final Map<String, List<String>> todayLists = new HashMap<>(); // user|day|course -> point ids
    private final Map<String, List<ChartEntry>> charts = new HashMap<>(); // user|type|course -> history
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private int newestEdition = 1;
    private String newestEditionDesc = "";
    private long nextId = 1;

    static class Point {
        String id, name, sort, coursesId, versionId, stageId, learnContent, learnExample;
        int type;
        boolean fee;
        Point parent;
        List<Point> children = new ArrayList<>();
        List<Point> small = new ArrayList<>();   // a section's small sections, each on some of its questions
        List<Question> questions = new ArrayList<>();
    }

    static class Question {
        String id, content, answer, analysis, hint;
        /** 1 (easy) to 5 (hard), from the data file. */
        int difficulty;
        long duration, firstOptionId;
        List<String> options = new ArrayList<>();
        Point point;
    }

    static class User {
        String id, phone, loginKey, nikeName, headImage = "", createTime;
        int userType = 1;
        String eduStageId = "", coursesId = "", coursesVersionId = "", stageId = "";
    }

    static class Rec {
        long id, duration, issuedAt, submittedAt;
        String userId, answer;
        boolean submitted, correct;
        Point point;
        Question question;
    }

    static class ChartEntry {
        String day, createTime;
        int exploredScore, percentScore;
        long id;
    }

    static class Order {
        String orderId, userId, productId, proName, createTime, prepayId, nonce, timeStamp, sign;
        float totalProPrice;
        long createdAt;
        boolean paid;
    }

    static class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    // ------------------------------------------------------------------ life cycle and test API

    private LocalServer(JsonObject data) {
        courseTree = data.getAsJsonArray("courseTree");
        for (JsonElement e : data.getAsJsonArray("products")) products.add(e.getAsJsonObject());
        long optionId = 1;
        for (JsonElement pe : data.getAsJsonArray("points")) {
            JsonObject po = pe.getAsJsonObject();
            Point parent = point(po, null);
            parent.type = po.get("type").getAsInt();
            parent.coursesId = s(po, "coursesId");
            parent.versionId = s(po, "coursesVersionId");
            parent.stageId = s(po, "stageId");
            parents.add(parent);
            for (JsonElement ce : po.getAsJsonArray("children")) {
                JsonObject co = ce.getAsJsonObject();
                Point child = point(co, parent);
                child.fee = co.has("fee") && co.get("fee").getAsInt() == 1;
                if (co.has("learn")) {
                    child.learnContent = s(co.getAsJsonObject("learn"), "content");
                    child.learnExample = s(co.getAsJsonObject("learn"), "example");
                }
                for (JsonElement qe : co.getAsJsonArray("questions")) {
                    JsonObject qo = qe.getAsJsonObject();
                    Question q = new Question();
                    q.id = s(qo, "id");
                    q.content = s(qo, "content");
                    q.answer = s(qo, "answer");
                    q.analysis = s(qo, "analysis");
                    q.hint = s(qo, "hint");
                    q.difficulty = qo.has("difficulty") ? qo.get("difficulty").getAsInt() : 1;
                    q.duration = qo.has("duration") ? qo.get("duration").getAsLong() : 120;
                    for (JsonElement oe : qo.getAsJsonArray("options")) q.options.add(oe.getAsString());
                    q.firstOptionId = optionId;
                    optionId += q.options.size();
                    q.point = child;
                    child.questions.add(q);
                }
                smalls(co, child);
            }
        }
        oldStudy = new OldStudyRoutes(this);
    }

    /** The section's small sections from the data file; a small section asks a part of its questions. */
    private void smalls(JsonObject co, Point section) {
        if (!co.has("small")) return;
        for (JsonElement se : co.getAsJsonArray("small")) {
            JsonObject so = se.getAsJsonObject();
            Point small = new Point();
            small.id = s(so, "id");
            small.name = s(so, "name");
            small.parent = section;
            small.type = section.type;
            for (JsonElement qe : so.getAsJsonArray("questions")) {
                for (Question q : section.questions) if (q.id.equals(qe.getAsString())) small.questions.add(q);
            }
            section.small.add(small);
            pointById.put(small.id, small);
        }
    }

    private Point point(JsonObject o, Point parent) {
        Point p = new Point();
        p.id = s(o, "id");
        p.name = s(o, "name");
        p.parent = parent;
        if (parent != null) {
            p.type = parent.type;
            p.coursesId = parent.coursesId;
            p.versionId = parent.versionId;
            p.stageId = parent.stageId;
            parent.children.add(p);
            p.sort = String.valueOf(parent.children.size());
        } else {
            p.sort = "1";
        }
        pointById.put(p.id, p);
        return p;
    }

    /** Starts on a free port. */
    public static LocalServer start() {
        return start(0);
    }

    /** Starts on the given port (0 = any free port) of 127.0.0.1. */
    public static LocalServer start(int port) {
        try {
            LocalServer server = new LocalServer(loadData());
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.http.createContext("/", server::handle);
            server.executor = Executors.newCachedThreadPool();
            server.http.setExecutor(server.executor);
            server.http.start();
            server.port = server.http.getAddress().getPort();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("local server could not start", e);
        }
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = LocalServer.class.getResourceAsStream("/studycat-data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/resources/studycat-data.json"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The last code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            String prefix = "SMS to " + phone + ": ";
            if (smsLog.get(i).startsWith(prefix)) return smsLog.get(i).substring(prefix.length());
        }
        return null;
    }

    /** Every line the server has "sent" by SMS, oldest first. */
    public synchronized List<String> smsLog() {
        return new ArrayList<>(smsLog);
    }

    /** Versions below this number get {@code desc} as forceDesc from getMaxUserEdition. */
    public synchronized void setNewestEdition(int editionNum, String desc) {
        newestEdition = editionNum;
        newestEditionDesc = desc == null ? "" : desc;
    }

    /** Creates (or finds) the user of this phone, sets the nickname and returns a new token. */
    public synchronized String createUser(String phone, String nickname) {
        User u = userByPhone(phone);
        if (nickname != null) u.nikeName = nickname;
        return newSession(u);
    }

    /**
     * The submitted answers of the token's user for a point, oldest first, each as
     * "questionId:answer:right|wrong:durationSeconds" (for tests).
     */
    public synchronized List<String> submittedAnswers(String token, String pointId) {
        List<String> list = new ArrayList<>();
        User u = users.get(sessions.get(token));
        Point p = pointById.get(pointId);
        if (u == null || p == null) return list;
        for (Rec r : answers(u, p)) {
            list.add(r.question.id + ":" + r.answer + ":" + (r.correct ? "right" : "wrong") + ":" + r.duration);
        }
        return list;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalServer server = start(port);
        System.out.println("Local server at " + server.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring(6));
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            if (raw.length > 0 && (contentType == null || !contentType.startsWith("multipart/"))) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // a body that is not JSON counts as empty
                }
            }
            String token = ex.getRequestHeaders().getFirst("authorization");
            Reply reply;
            synchronized (this) {
                reply = route(path, body, token, raw, contentType);
            }
            int status = reply == null ? 404 : 200;
            if (reply == null) reply = new Reply(404, "接口不存在: " + path, new JsonObject());
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", reply.code);
            env.put("message", reply.message);
            env.put("flag", reply.code == OK);
            env.put("data", reply.data == null ? new JsonObject() : reply.data);
            send(ex, status, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String json = "{\"code\":500,\"message\":\"服务器错误\",\"flag\":false,\"data\":{}}";
            send(ex, 500, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = files.get(name);
            type = fileTypes.get(name);
        }
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        ex.close();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Paths that need the "authorization" header to carry a live token. */
    static final java.util.Set<String> SIGNED_IN_PATHS = new java.util.HashSet<>(java.util.Arrays.asList(
            "api/user/v1/user/getUserByToken", "api/user/v1/user/updateUser", "api/user/v1/user/logout",
            "api/user/v1/user/logOff", "api/user/v1/user/updateUserCouress",
            "api/business/exchangeCode/verificationCode", "api/business/userFeedback/saveUserFeed",
            "api/business/file/v1/file/upload", "api/business/stuCoursesOrder/getCoursesOrderAll",
            "api/business/stuCoursesOrder/submitCoursesOrder", "api/business/learnExploration/getLearnExplore",
            "api/business/learnExploration/getTodayRecommend", "api/business/knowledgeList/getKnowledgeList",
            "api/business/baseMethodList/getMethodList", "api/business/baseTopicList/getTopicList",
            "api/business/baseUserChart/getBaseUserChartByTppe", "api/business/knowledgeList/getStudyKnowledge",
            "api/business/baseMethodList/getStudyMethod", "api/business/baseTopicList/getStudyTopic",
            "api/business/questionKnowledge/getExamPapeKnowledgeNext", "api/business/questionMethod/getExamPapeMethodNext",
            "api/business/questionTopic/getExamPapeTopicNext",
            "api/business/questionKnowledge/updateExamPapeKnowledgeSubmit",
            "api/business/questionMethod/updateExamPapeMethodSubmit",
            "api/business/questionTopic/updateExamPapeTopicSubmit", "api/business/examPaperQu/getExamPapeReport",
            "api/business/examPaperQu/getExamPapeReportPage", "api/business/weakList/getWeakListByType"));

    private Reply route(String path, JsonObject b, String token, byte[] raw, String contentType) {
        switch (path) {
            case "api/user/v1/user/sms_login_send_verification_code": return sendSmsCode(b);
            case "api/user/v1/user/sms_login": return smsLogin(b);
            case "api/user/v1/user/oneLogin": return oneLogin(b);
            case "api/business/userEdition/getMaxUserEdition": return maxEdition(b);
            case "api/business/stuCourses/getStuCoursesAll": return ok(courseTree);
            case "api/business/product/getProductByCidAndCVeId": return productList(b);
            default: break;
        }
        User u = token == null ? null : users.get(sessions.get(token));
        Reply oldAtlas = OldAtlasRoutes.route(path, b, u, parents, records);
        if (oldAtlas != null) return oldAtlas;
        if (u == null) {
            return SIGNED_IN_PATHS.contains(path) || OldStudyRoutes.handles(path) ? new Reply(TOKEN_EXPIRED, "登录已失效，请重新登录", new JsonObject()) : null;
        }
        Reply old = oldStudy.route(path, b, u);
        if (old != null) return old;
        switch (path) {
            case "api/user/v1/user/getUserByToken": return ok(userVo(u));
            case "api/user/v1/user/updateUser": return updateUser(u, b);
            case "api/user/v1/user/logout":
                sessions.remove(token);
                return ok("退出成功");
            case "api/user/v1/user/logOff": return logOff(u);
            case "api/user/v1/user/updateUserCouress": return updateCourse(u, b);
            case "api/business/exchangeCode/verificationCode": return exchangeCode(b);
            case "api/business/userFeedback/saveUserFeed": return saveFeedback(u, b);
            case "api/business/file/v1/file/upload": return upload(raw, contentType);
            case "api/business/stuCoursesOrder/getCoursesOrderAll": return orderList(u);
            case "api/business/stuCoursesOrder/submitCoursesOrder": return submitOrder(u, b);
            case "api/business/learnExploration/getLearnExplore": return explore(u, b);
            case "api/business/learnExploration/getTodayRecommend": return recommend(u, b);
            case "api/business/knowledgeList/getKnowledgeList": return pointList(u, 1);
            case "api/business/baseMethodList/getMethodList": return pointList(u, 2);
            case "api/business/baseTopicList/getTopicList": return pointList(u, 3);
            case "api/business/baseUserChart/getBaseUserChartByTppe": return chart(u, b);
            case "api/business/knowledgeList/getStudyKnowledge": return learn(u, b, 1);
            case "api/business/baseMethodList/getStudyMethod": return learn(u, b, 2);
            case "api/business/baseTopicList/getStudyTopic": return learn(u, b, 3);
            case "api/business/questionKnowledge/getExamPapeKnowledgeNext": return nextQuestion(u, b, 1);
            case "api/business/questionMethod/getExamPapeMethodNext": return nextQuestion(u, b, 2);
            case "api/business/questionTopic/getExamPapeTopicNext": return nextQuestion(u, b, 3);
            case "api/business/questionKnowledge/updateExamPapeKnowledgeSubmit": return submitAnswer(u, b, 1);
            case "api/business/questionMethod/updateExamPapeMethodSubmit": return submitAnswer(u, b, 2);
            case "api/business/questionTopic/updateExamPapeTopicSubmit": return submitAnswer(u, b, 3);
            case "api/business/examPaperQu/getExamPapeReport": return report(u, b);
            case "api/business/examPaperQu/getExamPapeReportPage": return reportCard(u, b);
            case "api/business/weakList/getWeakListByType": return weakList(u, b);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ users and sessions

    private Reply sendSmsCode(JsonObject b) {
        String phone = phoneOf(b);
        if (phone == null) return fail("请输入正确的手机号");
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        smsCodes.put(phone, code.toString());
        // The code only goes into smsLog and standard output here; no text message is sent, and
        // lastSmsCode reads it back for tests.
        String line = "SMS to " + phone + ": " + code;
        smsLog.add(line);
        System.out.println(line);
        return ok(map("phone", phone));
    }

    private Reply smsLogin(JsonObject b) {
        String phone = phoneOf(b);
        String code = first(b, "code", "verificationCode", "smsCode", "verifyCode");
        if (phone == null) return fail("请输入正确的手机号");
        if (code == null || code.isEmpty()) return fail("请输入验证码");
        String expected = smsCodes.get(phone);
        if (expected == null) return fail("请先获取验证码");
        if (!expected.equals(code.trim())) return fail("验证码错误");
        smsCodes.remove(phone);
        User u = userByPhone(phone);
        return ok(map("token", newSession(u), "userVo", userVo(u)));
    }

    private Reply oneLogin(JsonObject b) {
        String accessToken = s(b, "accessToken");
        String ydToken = s(b, "token");
        if (accessToken == null || accessToken.isEmpty() || ydToken == null || ydToken.isEmpty()) {
            return fail("一键登录失败，请使用验证码登录");
        }
        User u = null;
        // Any non-empty accessToken and token pair signs in here, because neither value is checked
        // against an outside service; the accessToken alone becomes the user's loginKey, so the
        // same accessToken always finds the same user.
        for (User x : users.values()) if (accessToken.equals(x.loginKey)) u = x;
        if (u == null) {
            u = newUser("");
            u.loginKey = accessToken;
        }
        return ok(map("token", newSession(u), "userVo", userVo(u)));
    }

    private String phoneOf(JsonObject b) {
        String phone = first(b, "phone", "mobile", "phoneNumber");
        if (phone == null) return null;
        phone = phone.trim();
        return phone.matches("\\d{5,15}") ? phone : null;
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return newUser(phone);
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.phone = phone;
        String tail = phone.length() >= 4 ? phone.substring(phone.length() - 4) : String.valueOf(1000 + random.nextInt(9000));
        u.nikeName = "学员" + tail;
        u.createTime = now();
        // new users start on the first grade stage of the data file
        JsonObject edu = courseTree.get(0).getAsJsonObject();
        JsonObject course = edu.getAsJsonArray("stuCoursesVos").get(0).getAsJsonObject();
        JsonObject version = course.getAsJsonArray("versionList").get(0).getAsJsonObject();
        u.eduStageId = s(edu, "id");
        u.coursesId = s(course, "coursesId");
        u.coursesVersionId = s(version, "coursesVersionId");
        u.stageId = s(version.getAsJsonArray("stageList").get(0).getAsJsonObject(), "stageId");
        users.put(u.id, u);
        return u;
    }

    private String newSession(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        sessions.put(token, u.id);
        return token;
    }

    private Map<String, Object> userVo(User u) {
        return map("id", u.id, "nikeName", u.nikeName, "headImage", u.headImage, "createTime", u.createTime,
                "userType", u.userType, "phone", u.phone, "eduStageId", u.eduStageId, "coursesId", u.coursesId,
                "coursesVersionId", u.coursesVersionId, "stageId", u.stageId);
    }

    private Reply updateUser(User u, JsonObject b) {
        String name = first(b, "nikeName", "nickName", "nickname");
        String head = first(b, "headImage", "avatar");
        if (name == null && head == null) return fail("没有要修改的内容");
        if (name != null) {
            name = name.trim();
            if (name.isEmpty() || name.length() > 20) return fail("昵称长度应为1-20个字");
            u.nikeName = name;
        }
        if (head != null) u.headImage = head.trim();
        return ok(userVo(u));
    }

    private Reply logOff(User u) {
        users.remove(u.id);
        sessions.values().removeIf(u.id::equals);
        records.removeIf(r -> r.userId.equals(u.id));
        orders.removeIf(o -> o.userId.equals(u.id));
        String prefix = u.id + "|";
        cursors.keySet().removeIf(k -> k.startsWith(prefix));
        todayLists.keySet().removeIf(k -> k.startsWith(prefix));
        charts.keySet().removeIf(k -> k.startsWith(prefix));
        return ok("注销成功");
    }

    private Reply maxEdition(JsonObject b) {
        long current = num(b, "editionNum", 0);
        String type = s(b, "editionType");
        return ok(map("editionType", type == null ? "2" : type, "editionNum", newestEdition,
                "forceDesc", current >= newestEdition ? "" : newestEditionDesc, "downloadUrl", ""));
    }

    private Reply exchangeCode(JsonObject b) {
        String code = first(b, "VerificationCode", "verificationCode");
        if (code == null || code.trim().isEmpty()) return fail("请输入兑换码");
        // Every non-empty code is rejected here, since this server holds no exchange codes at all.
        return fail("兑换码无效或已过期");
    }

    private Reply saveFeedback(User u, JsonObject b) {
        String content = s(b, "feedbackContent");
        String kinds = s(b, "feebBackType");
        String images = s(b, "feebackImages");
        content = content == null ? "" : content.trim();
        if (content.isEmpty() && (kinds == null || kinds.isEmpty())) return fail("请填写反馈内容");
        if (content.length() > 200) return fail("反馈内容不能超过200字");
        Map<String, Object> f = map("id", String.valueOf(nextId++), "userId", u.id, "feedbackContent", content,
                "feebBackType", kinds == null ? "" : kinds, "feebackImages", images == null ? "" : images,
                "createTime", now());
        feedbacks.add(f);
        // the app reads this reply as a UrlBean, whose data is a string
        return ok(f.get("id"));
    }

    /** Stored feedback entries, oldest first (for tests). */
    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private Reply upload(byte[] raw, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return fail("请选择要上传的文件");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int headStart = pos + delimiter.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, delimiter, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                int end = Math.max(headEnd + 4, next - 2);
                byte[] bytes = java.util.Arrays.copyOfRange(raw, headEnd + 4, end);
                if (bytes.length == 0) return fail("文件为空");
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
                String name = "f" + (nextId++) + ext;
                // Uploaded files are kept only in this process's memory and are served back by
                // this server under files/, so they are gone once it stops.
                files.put(name, bytes);
                String type = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                fileTypes.put(name, type);
                return ok(baseUrl() + "files/" + name);
            }
            pos = next;
        }
        return fail("请选择要上传的文件");
    }

    private static String headerParam(String head, String name) {
        int i = head.indexOf(name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 2;
        int end = head.indexOf('"', start);
        return end < 0 ? null : head.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ courses and orders

    /** Finds edu stage, course, version and stage objects for the ids; missing ids are skipped. */
    private JsonObject[] findCourse(String courseId, String versionId, String stageId) {
        for (JsonElement ee : courseTree) {
            for (JsonElement ce : ee.getAsJsonObject().getAsJsonArray("stuCoursesVos")) {
                if (!s(ce.getAsJsonObject(), "coursesId").equals(courseId)) continue;
                JsonObject[] found = {ee.getAsJsonObject(), ce.getAsJsonObject(), null, null};
                for (JsonElement ve : ce.getAsJsonObject().getAsJsonArray("versionList")) {
                    if (!s(ve.getAsJsonObject(), "coursesVersionId").equals(versionId)) continue;
                    found[2] = ve.getAsJsonObject();
                    for (JsonElement se : found[2].getAsJsonArray("stageList")) {
                        if (stageId == null || s(se.getAsJsonObject(), "stageId").equals(stageId)) {
                            found[3] = se.getAsJsonObject();
                            break;
                        }
                    }
                }
                return found;
            }
        }
        return null;
    }

    private Reply updateCourse(User u, JsonObject b) {
        String courseId = s(b, "coursesId");
        String versionId = s(b, "coursesVersionId");
        String stageId = s(b, "stageId");
        if (stageId != null && stageId.isEmpty()) stageId = null;
        JsonObject[] found = courseId == null ? null : findCourse(courseId, versionId, stageId);
        if (found == null) return fail("课程不存在");
        if (found[2] == null) return fail("教材版本不存在");
        if (found[3] == null) return fail("年级不存在");
        u.eduStageId = s(found[0], "id");
        u.coursesId = courseId;
        u.coursesVersionId = versionId;
        u.stageId = s(found[3], "stageId");
        return ok(map("eduStageId", u.eduStageId, "coursesId", u.coursesId,
                "coursesVersionId", u.coursesVersionId, "stageId", u.stageId));
    }

    private Reply productList(JsonObject b) {
        String courseId = s(b, "coursesId");
        String versionId = s(b, "coursesVersionId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products) {
            if (s(p, "courseId").equals(courseId) && (versionId == null || versionId.isEmpty()
                    || s(p, "coursesVersionId").equals(versionId))) list.add(p);
        }
        return ok(map("productVo", list));
    }

    private Reply submitOrder(User u, JsonObject b) {
        String productId = s(b, "productId");
        JsonObject product = null;
        for (JsonObject p : products) if (s(p, "productId").equals(productId)) product = p;
        if (product == null) return fail("套餐不存在");
        String courseId = s(b, "coursesId");
        String versionId = s(b, "coursesVersionId");
        if ((courseId != null && !courseId.equals(s(product, "courseId")))
                || (versionId != null && !versionId.equals(s(product, "coursesVersionId")))) {
            return fail("套餐与课程不匹配");
        }
        Order o = new Order();
        o.createdAt = System.currentTimeMillis();
        o.orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.createdAt)) + (nextId++);
        o.userId = u.id;
        o.productId = productId;
        o.proName = s(product, "proName");
        o.totalProPrice = product.get("totalProPrice").getAsFloat();
        o.createTime = now();
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        o.prepayId = "wx" + hex(bytes);
        random.nextBytes(bytes);
        o.nonce = hex(bytes);
        o.timeStamp = String.valueOf(o.createdAt / 1000);
        // The sign is a plain SHA-256 over these fields with the fixed partner id "local", not
        // signed with any merchant key, so WeChat Pay cannot settle these orders; only
        // markOrderPaid marks one paid.
        o.sign = sha256("partnerid=local&prepayid=" + o.prepayId + "&noncestr=" + o.nonce + "&timestamp=" + o.timeStamp);
        orders.add(o);
        return ok(map("partnerid", "local", "orderId", o.orderId, "prepayid", o.prepayId, "timestamp", o.timeStamp,
                "sign", o.sign, "noncestr", o.nonce, "signWXPay", "Sign=WXPay"));
    }

    /**
     * Marks the user's order paid, as WeChat Pay's payment notice to the server would (only a test
     * calls this; nothing in the server pays an order). False when no such order is waiting.
     */
    public synchronized boolean markOrderPaid(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId) && !o.paid
                    && o.createdAt + ORDER_PAY_WINDOW_MS > System.currentTimeMillis()) {
                o.paid = true;
                return true;
            }
        }
        return false;
    }

    private Reply orderList(User u) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.userId.equals(u.id)) continue;
            long left = o.createdAt + ORDER_PAY_WINDOW_MS - now;
            // an order waits for payment (3) until WeChat's notice marks it paid (2) or its window closes (5)
            list.add(map("id", o.orderId, "orderId", o.orderId, "productId", o.productId, "proName", o.proName,
                    "createTime", o.createTime, "totalProPrice", o.totalProPrice,
                    "isRefund", o.paid ? 2 : left > 0 ? 3 : 5, "countdownTime", o.paid ? 0 : Math.max(0, left), "partnerId", "local", "prepayId", o.prepayId,
                    "noncestr", o.nonce, "timeStamp", o.timeStamp, "signWXPay", "Sign=WXPay", "sign", o.sign));
        }
        return ok(map("coursesOrderVo", list));
    }

    // ------------------------------------------------------------------ points, scores, answers

    /** The course the request names, or the user's own when the request names none. */
    private String[] courseOf(User u, JsonObject b) {
        String c = b == null ? null : s(b, "coursesId");
        if (c == null || c.isEmpty()) return new String[]{u.coursesId, u.coursesVersionId, u.stageId};
        return new String[]{c, s(b, "coursesVersionId"), s(b, "coursesVersionStageId")};
    }

    private List<Point> parentsOf(int type, String[] course) {
        List<Point> list = new ArrayList<>();
        for (Point p : parents) {
            if (p.type == type && p.coursesId.equals(course[0]) && p.versionId.equals(course[1])
                    && (course[2] == null || course[2].isEmpty() || p.stageId.equals(course[2]))) list.add(p);
        }
        return list;
    }

    private List<Point> childrenOf(int type, String[] course) {
        List<Point> list = new ArrayList<>();
        for (Point p : parentsOf(type, course)) list.addAll(p.children);
        return list;
    }

    private Rec latest(User u, Question q) {
        for (int i = records.size() - 1; i >= 0; i--) {
            Rec r = records.get(i);
            if (r.submitted && r.question == q && r.userId.equals(u.id)) return r;
        }
        return null;
    }

    List<Rec> answers(User u, Point p) {
        List<Rec> list = new ArrayList<>();
        for (Rec r : records) if (r.submitted && r.point == p && r.userId.equals(u.id)) list.add(r);
        return list;
    }

    /** Share (0-100) of the point's questions whose latest answer is right. */
    private int score(User u, Point p) {
        if (!p.children.isEmpty()) {
            int sum = 0;
            for (Point c : p.children) sum += score(u, c);
            return Math.round(sum / (float) p.children.size());
        }
        if (p.questions.isEmpty()) return 0;
        int right = 0;
        for (Question q : p.questions) {
            Rec r = latest(u, q);
            if (r != null && r.correct) right++;
        }
        return Math.round(100f * right / p.questions.size());
    }

    /** A question answered wrongly whose latest answer is still wrong. */
    private boolean waiting(User u, Point p) {
        for (Question q : p.questions) {
            Rec r = latest(u, q);
            if (r != null && !r.correct) return true;
        }
        return false;
    }

    private boolean everWrong(User u, Point p) {
        for (Rec r : answers(u, p)) if (!r.correct) return true;
        return false;
    }

    private boolean locked(User u, Point p) {
        return p.fee && u.userType == 1;
    }

    private Reply pointList(User u, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Point p : parentsOf(type, courseOf(u, null))) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (Point c : p.children) {
                boolean answered = !answers(u, c).isEmpty();
                children.add(map("id", c.id, "knowledgeId", c.id, "knowledgePointsParentId", p.id,
                        "courseId", c.coursesId, "coursesVersionId", c.versionId, "coursesVersionStageId", c.stageId,
                        "knowledgeName", c.name, "knowledgeSort", c.sort, "knowledgeScore", score(u, c),
                        "isStudy", c.learnContent == null ? 0 : 1, "isLock", locked(u, c) ? 1 : 0,
                        "isDiagnosis", answered ? 3 : 1, "isCollectFees", locked(u, c) ? 1 : 0,
                        "isCollectFeesType", c.fee ? 1 : 0));
            }
            list.add(map("id", p.id, "knowledgeId", p.id, "courseId", p.coursesId, "coursesVersionId", p.versionId,
                    "coursesVersionStageId", p.stageId, "knowledgeName", p.name, "knowledgeSort", p.sort,
                    "knowledgeScore", score(u, p), "chrilen", children));
        }
        return ok(map("listVo", list));
    }

    private Reply explore(User u, JsonObject b) {
        String[] course = courseOf(u, b);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            List<Point> ps = parentsOf(type, course);
            if (ps.isEmpty()) continue;
            List<Point> children = childrenOf(type, course);
            int answered = 0, ratingA = 0, sum = 0;
            for (Point c : children) {
                int sc = score(u, c);
                sum += sc;
                if (sc >= 95) ratingA++;
                if (!answers(u, c).isEmpty()) answered++;
            }
            int avg = children.isEmpty() ? 0 : Math.round(sum / (float) children.size());
            List<String> names = new ArrayList<>();
            for (Point p : ps) names.add(p.name);
            rows.add(map("id", course[0] + "-" + type, "kpType", type, "confBaseName", TYPE_NAMES[type],
                    "confNameList", String.join("、", names),
                    "confNameListDesc", answered == 0 ? "尚未探索，先做一题试试"
                            : "已探索" + answered + "个" + POINT_WORDS[type] + "，平均" + avg + "分",
                    "confTotalPoints", String.valueOf(children.size()), "confAlreadylPoints", String.valueOf(answered),
                    "confRatingA", String.valueOf(ratingA), "confProgress", avg,
                    "confIsFirstDiagnosis", answered == 0 ? "1" : "0", "confSort", String.valueOf(type)));
        }
        return ok(map("outer", rows));
    }

    private Reply recommend(User u, JsonObject b) {
        String[] course = courseOf(u, b);
        String day = today();
        String key = u.id + "|" + day + "|" + String.join("/", course[0], course[1], String.valueOf(course[2]));
        List<String> ids = todayLists.get(key);
        if (ids == null) {
            // chosen once a day: waiting weak points first, then untried ones, then the lowest scores
            List<Point> all = new ArrayList<>();
            for (int type = 1; type <= 3; type++) all.addAll(childrenOf(type, course));
            List<Point> sorted = new ArrayList<>(all);
            sorted.sort((x, y) -> Integer.compare(rank(u, x), rank(u, y)));
            ids = new ArrayList<>();
            for (Point p : sorted.subList(0, Math.min(5, sorted.size()))) ids.add(p.id);
            todayLists.put(key, ids);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            Point p = pointById.get(id);
            int sc = score(u, p);
            int state = waiting(u, p) ? 2 : (!answers(u, p).isEmpty() && sc >= 60 ? 1 : 3);
            rows.add(map("id", "r" + u.id + "-" + p.id, "userId", u.id, "recomName", p.name, "recomKnowledgeId", p.id,
                    "recomIsType", p.type, "isDiagnosis", state, "recomIsFree", locked(u, p) ? 1 : 2,
                    "pointScore", sc, "recomIsFinish", state == 1 ? "1" : "0", "recomSort", String.valueOf(rows.size() + 1),
                    "coursesId", p.coursesId, "coursesVersionId", p.versionId, "coursesVersionStageId", p.stageId,
                    "isTodayInit", "1", "createTime", day + " 00:00:00"));
        }
        return ok(map("outer", rows));
    }

    private int rank(User u, Point p) {
        int base = waiting(u, p) ? 0 : answers(u, p).isEmpty() ? 1000 : 2000;
        return base + score(u, p) + (locked(u, p) ? 500 : 0);
    }

    private Point pointOfType(JsonObject b, String key, int type) {
        String id = s(b, key);
        Point p = id == null ? null : pointById.get(id);
        return p == null || p.parent == null || p.type != type ? null : p;
    }

    private Reply learn(User u, JsonObject b, int type) {
        Point p = pointOfType(b, "pointsId", type);
        if (p == null) return fail("该" + POINT_WORDS[type] + "不存在");
        if (locked(u, p)) return fail("该" + POINT_WORDS[type] + "需开通会员后学习");
        // a point with nothing to learn yet gets its record with empty content (the page shows its note)
        return ok(map("outer", map("id", p.id, "pointName", p.name, "pointScore", score(u, p), "videoUrl", "",
                "imageList", Collections.emptyList(), "contentList",
                p.learnContent == null ? Collections.emptyList() : Collections.singletonList(p.learnContent),
                "example", p.learnExample == null ? "" : p.learnExample)));
    }

    private Reply nextQuestion(User u, JsonObject b, int type) {
        Point p = pointOfType(b, "knowledgeId", type);
        if (p == null) return fail("该" + POINT_WORDS[type] + "不存在");
        if (locked(u, p)) return fail("该" + POINT_WORDS[type] + "需开通会员后答题");
        if (p.questions.isEmpty()) return fail("该" + POINT_WORDS[type] + "暂无题目");
        Rec rec = null;
        for (Rec r : records) if (!r.submitted && r.point == p && r.userId.equals(u.id)) rec = r;
        if (rec == null) {
            // the user's place: the first question from the cursor on that is not yet answered right
            String key = u.id + "|" + p.id;
            int start = cursors.getOrDefault(key, 0), n = p.questions.size(), pick = start % n;
            for (int i = 0; i < n; i++) {
                Rec last = latest(u, p.questions.get((start + i) % n));
                if (last == null || !last.correct) {
                    pick = (start + i) % n;
                    break;
                }
            }
            cursors.put(key, pick + 1);
            rec = issue(u, p.questions.get(pick));
        }
        Question q = rec.question;
        return ok(map("id", String.valueOf(rec.id), "examId", p.id, "questionId", q.id, "numQu", answers(u, p).size() + 1,
                "quType", 1, "difficultyLevel", String.valueOf(q.difficulty), "quContent", q.content, "questionImage", "",
                "trueOption", q.answer, "quAllocate", q.hint, "quAllocateIsPlay", q.hint.isEmpty() ? 0 : 1,
                "analysis", q.analysis, "analysisImage", "", "duration", q.duration, "questionOptionVoList", options(q)));
    }

    private List<Map<String, Object>> options(Question q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < q.options.size(); i++) {
            list.add(map("id", q.firstOptionId + i, "optionIndex", String.valueOf((char) ('A' + i)),
                    "optionContent", q.options.get(i), "optionSort", String.valueOf(i + 1), "image", "",
                    "questionId", q.id));
        }
        return list;
    }

    private Reply submitAnswer(User u, JsonObject b, int type) {
        String id = s(b, "id");
        Rec rec = null;
        for (Rec r : records) if (String.valueOf(r.id).equals(id) && r.userId.equals(u.id)) rec = r;
        if (rec == null || rec.point.type != type) return fail("答题记录不存在");
        if (rec.submitted) return fail("该题已提交");
        String knowledgeId = s(b, "knowledgeId");
        String questionId = s(b, "questionId");
        if ((knowledgeId != null && !knowledgeId.equals(rec.point.id))
                || (questionId != null && !questionId.equals(rec.question.id))) return fail("答题记录与题目不符");
        String answer = s(b, "answer");
        if (answer == null || answer.trim().isEmpty()) return fail("请选择答案");
        submit(u, rec, answer, num(b, "duration", 0));
        return ok(map("outer", map("id", String.valueOf(rec.id), "knowledgeScore", score(u, rec.point))));
    }

    /** A new record of the question handed to the user, not yet answered. */
    Rec issue(User u, Question q) {
        Rec rec = new Rec();
        rec.id = nextId++;
        rec.userId = u.id;
        rec.point = q.point;
        rec.question = q;
        rec.issuedAt = System.currentTimeMillis();
        records.add(rec);
        return rec;
    }

    /** Grades the answer (duration in seconds) into the record and brings the day's chart up to date. */
    void submit(User u, Rec rec, String answer, long duration) {
        rec.answer = answer.trim().toUpperCase();
        rec.correct = rec.answer.equals(rec.question.answer);
        rec.duration = Math.max(0, duration);
        rec.submitted = true;
        rec.submittedAt = System.currentTimeMillis();
        recordChart(u, rec.point);
    }

    /** The reports' difficulty coefficient, 1 (easiest) to 0 (hardest) as their stars read it, of an average level (1-5). */
    static double coefficient(double level) {
        return (5 - level) / 4;
    }

    /** Keeps one chart entry a day per user, type and course: explored share and average score. */
    private void recordChart(User u, Point p) {
        String[] course = {p.coursesId, p.versionId, p.stageId};
        List<Point> children = childrenOf(p.type, course);
        int explored = 0, sum = 0;
        for (Point c : children) {
            if (!answers(u, c).isEmpty()) explored++;
            sum += score(u, c);
        }
        List<ChartEntry> list = charts.computeIfAbsent(chartKey(u, p.type, course), k -> new ArrayList<>());
        String day = today();
        ChartEntry e = list.isEmpty() || !list.get(list.size() - 1).day.equals(day) ? null : list.get(list.size() - 1);
        if (e == null) {
            e = new ChartEntry();
            e.id = nextId++;
            e.day = day;
            list.add(e);
        }
        e.createTime = now();
        e.exploredScore = Math.round(100f * explored / children.size());
        e.percentScore = Math.round(sum / (float) children.size());
    }

    private static String chartKey(User u, int type, String[] course) {
        return u.id + "|" + type + "|" + course[0] + "/" + course[1];
    }

    private Reply chart(User u, JsonObject b) {
        int type = (int) num(b, "chartType", 1);
        int page = (int) Math.max(1, num(b, "currentPage", 1));
        int size = (int) Math.max(1, num(b, "numPerPage", 20));
        List<ChartEntry> all = charts.getOrDefault(chartKey(u, type, courseOf(u, null)), Collections.emptyList());
        // page 1 holds the newest entries; each page is returned oldest first
        int end = Math.max(0, all.size() - (page - 1) * size);
        int start = Math.max(0, end - size);
        List<Map<String, Object>> list = new ArrayList<>();
        for (ChartEntry e : all.subList(start, end)) {
            list.add(map("id", String.valueOf(e.id), "userId", u.id, "createTime", e.createTime,
                    "exploredScore", e.exploredScore, "percentScore", e.percentScore));
        }
        return ok(map("outer", list));
    }

    private Reply report(User u, JsonObject b) {
        int type = (int) num(b, "examType", 1);
        Point p = pointOfType(b, "knowledgeId", type);
        if (p == null) return fail("该" + POINT_WORDS[Math.max(1, Math.min(3, type))] + "不存在");
        List<Rec> list = answers(u, p);
        int right = 0;
        long time = 0;
        for (Rec r : list) {
            if (r.correct) right++;
            time += r.duration;
        }
        int score = score(u, p), others = 0, below = 0;
        for (User x : users.values()) {
            if (x == u) continue;
            others++;
            if (score(x, p) < score) below++;
        }
        double exceed = others == 0 ? 0 : Math.round(1000.0 * below / others) / 10.0;
        double gain = Math.round((score - 60) / 10.0 * 10) / 10.0;
        String desc = list.isEmpty() ? "完成答题后可预估中考得分变化"
                : gain >= 0 ? "按当前掌握程度，中考该" + POINT_WORDS[type] + "预计可多得" + gain + "分"
                : "该" + POINT_WORDS[type] + "尚未掌握，中考预计会失" + (-gain) + "分";
        return ok(map("outer", map("id", p.id + "-" + u.id, "userId", u.id, "pointId", p.id,
                "pointScore", score, "exceed", String.valueOf(exceed), "highSchoolScore", gain,
                "highSchoolDesc", desc, "isDisplayHighSchoolScore", list.isEmpty() ? 0 : 1,
                "total", String.valueOf(list.size()), "rate", list.isEmpty() ? 0f : 100f * right / list.size(),
                "examPaperTime", time, "isLock", locked(u, p) ? "1" : "0", "isDiagnosis", list.isEmpty() ? "1" : "3",
                "degree", score >= 95 ? "A" : score >= 80 ? "B" : score >= 60 ? "C" : "D")));
    }

    private Reply reportCard(User u, JsonObject b) {
        if (b.has("ids")) return oldStudy.reportCard(u, b);
        int type = (int) num(b, "examType", 1);
        Point p = pointOfType(b, "knowledgeId", type);
        if (p == null) return fail("该" + POINT_WORDS[Math.max(1, Math.min(3, type))] + "不存在");
        int page = (int) Math.max(1, num(b, "currentPage", 1));
        int size = (int) Math.max(1, num(b, "numPerPage", 20));
        List<Rec> all = answers(u, p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(card(u, all.get(i), p.id));
        }
        return ok(map("outer", map("total", all.size(), "paperQuStuAnswerReportVo", list)));
    }

    /** One answered question of the report card, in the form the review page reads. */
    Map<String, Object> card(User u, Rec r, String examId) {
        Question q = r.question;
        return map("id", String.valueOf(r.id), "userId", u.id, "examId", examId, "questionId", q.id,
                "isCorrect", r.correct ? 1 : 0, "duration", String.valueOf(r.duration), "userAnswers", r.answer,
                "difficultyLevel", String.valueOf(q.difficulty), "examPaperTime", String.valueOf(r.duration), "images", "",
                "quContent", q.content, "quType", "1", "trueOption", q.answer, "analysis", q.analysis,
                "analysisImage", "", "questionImage", "", "quAllocate", q.hint, "questionOptionVoList", options(q));
    }

    private Reply weakList(User u, JsonObject b) {
        int type = (int) num(b, "type", 1);
        int page = (int) Math.max(1, num(b, "currentPage", 1));
        int size = (int) Math.max(1, num(b, "numPerPage", 20));
        String[] course = courseOf(u, b);
        int weak = 0, eliminated = 0;
        List<Map<String, Object>> surplus = new ArrayList<>();
        for (Point c : childrenOf(type, course)) {
            if (!everWrong(u, c)) continue;
            weak++;
            if (!waiting(u, c)) {
                eliminated++;
                continue;
            }
            long lastWrong = 0;
            for (Rec r : answers(u, c)) if (!r.correct) lastWrong = r.id;
            surplus.add(map("id", lastWrong, "knowledgeId", c.id, "knowledgeName", c.name,
                    "pointScore", score(u, c), "isCollectFees", locked(u, c) ? "1" : "0"));
        }
        int from = Math.min(surplus.size(), (page - 1) * size);
        boolean onlyKnowledge = parentsOf(2, course).isEmpty() && parentsOf(3, course).isEmpty();
        return ok(map("outer", map("weakListTotal", weak, "alreayEliminateTotal", eliminated,
                "surplusTotal", surplus.size(), "weakTotal", surplus.size(), "isOne", onlyKnowledge ? 1 : 0,
                "surplusList", surplus.subList(from, Math.min(surplus.size(), from + size)))));
    }

    // ------------------------------------------------------------------ helpers

    private static Reply ok(Object data) {
        return new Reply(OK, "成功", data);
    }

    private static Reply fail(String message) {
        return new Reply(FAIL, message, new JsonObject());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (v != null) return v;
        }
        return null;
    }

    private static long num(JsonObject o, String key, long fallback) {
        String v = s(o, key);
        try {
            return v == null ? fallback : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
