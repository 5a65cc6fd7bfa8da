package com.melvivo.studycat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The older atlas and total-report paths (api/business/atlas/..., question/getStarrysky,
 * userReportAtlas/...), computed from the server's answer records and the points of the data file
 * (plus its "oldAtlas" section: the radar's five dimensions, the literacy dimensions and the exam
 * points, each naming the points it covers).
 *
 * <p>A point's score is the share of its questions whose latest answer is right; a point is
 * "started" once it has an answer. Mastery: started and score >= 90 熟练, >= 70 基本, below 70 差;
 * not started 未开始. isUnlock is 1 for a point the user may not practise (a paid point, user not
 * VIP), 0 otherwise, as the old screens read it ("0可用1锁").
 */
final class OldAtlasRoutes {

    static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "api/business/atlas/getHomepageAtles", "api/business/atlas/getKnowledge",
            "api/business/atlas/geMotif", "api/business/atlas/getMotifById",
            "api/business/atlas/getExaminationPoints", "api/business/atlas/getExaminationPointsById",
            "api/business/question/getStarrysky",
            "api/business/userReportAtlas/getReportFirstReport",
            "api/business/userReportAtlas/getReportChapterSectionListByUserIdError",
            "api/business/userReportAtlas/getReportProblemsSkillList",
            "api/business/userReportAtlas/getReportProblemsSkillListByError",
            "api/business/userReportAtlas/getReportExaminationPointsListByUserId",
            "api/business/userReportAtlas/getReportExaminationPointsListByUserIdByError",
            "api/business/userReportAtlas/getUserReportMotifList",
            "api/business/userReportAtlas/getUserReportMotifListByError",
            "api/business/userReportAtlas/getReportMathematicalLiteracyById"));

    private static JsonObject section;

    private final LocalServer.User u;
    private final List<LocalServer.Point> parents;
    private final List<LocalServer.Rec> records;
    private final String course;

    private OldAtlasRoutes(LocalServer.User u, List<LocalServer.Point> parents, List<LocalServer.Rec> records) {
        this.u = u;
        this.parents = parents;
        this.records = records;
        // the user's course, or the first course of the data file when the user has chosen none
        this.course = u.coursesId == null || u.coursesId.isEmpty() ? parents.get(0).coursesId : u.coursesId;
    }

    /** The reply to one of the old paths, or null when the path is not one of them. */
    static LocalServer.Reply route(String path, JsonObject b, LocalServer.User u,
                                   List<LocalServer.Point> parents, List<LocalServer.Rec> records) {
        if (!PATHS.contains(path)) return null;
        if (u == null) return new LocalServer.Reply(LocalServer.TOKEN_EXPIRED, "登录已失效，请重新登录", new JsonObject());
        return new OldAtlasRoutes(u, parents, records).reply(path.substring(path.lastIndexOf('/') + 1), b);
    }

    private LocalServer.Reply reply(String name, JsonObject b) {
        switch (name) {
            case "getHomepageAtles": return ok(map("sumVo", map("currentScore", overall()), "atlesProVo", dimensions()));
            case "getKnowledge": return knowledge();
            case "geMotif": return groups(3);
            case "getMotifById": return motif(str(b, "motifId"));
            case "getExaminationPoints": return examPoints();
            case "getExaminationPointsById": return examPoint(str(b, "epId"));
            case "getStarrysky": return starrySky(str(b, "coursesChapterId"));
            case "getReportFirstReport": return firstReport();
            case "getReportChapterSectionListByUserIdError": return weak(children(1), "knowledgePointsContent", "list", true);
            case "getReportProblemsSkillList": return skills();
            case "getReportProblemsSkillListByError": return weak(children(2), "problemsSkillContent", "list", false);
            case "getReportExaminationPointsListByUserId": return examPointRows();
            case "getReportExaminationPointsListByUserIdByError": return weakExamPoints();
            case "getUserReportMotifList": return motifRows();
            case "getUserReportMotifListByError": return weak(children(3), "motifContent", "list", false);
            default: return ok(literacy());
        }
    }

    // ------------------------------------------------------------------ atlas

    private LocalServer.Reply knowledge() {
        List<Object> rows = new ArrayList<>();
        for (LocalServer.Point chapter : parents(1)) {
            List<List<Object>> columns = new ArrayList<>();
            for (int i = 0; i < 6; i++) columns.add(new ArrayList<>());
            for (int i = 0; i < chapter.children.size(); i++) {
                LocalServer.Point p = chapter.children.get(i);
                if (i >= 12) break;
                columns.get(i % 6).add(map("name", p.name, "id", p.id, "isUnlock", locked(p) ? 1 : 0, "coler", colour(p)));
            }
            rows.add(map("key", chapter.name, "value", columns));
        }
        return ok(map("statistics", stats(children(1)), "atlasMidVoList", rows));
    }

    private LocalServer.Reply groups(int type) {
        List<Object> list = new ArrayList<>();
        for (LocalServer.Point group : parents(type)) {
            list.add(map("quMotifId", group.id, "motifContent", group.name, "statistics", stats(group.children)));
        }
        return ok(map("statistics", stats(children(type)), "list", list));
    }

    private LocalServer.Reply motif(String id) {
        for (LocalServer.Point group : parents(3)) {
            if (!group.id.equals(id)) continue;
            List<Object> list = new ArrayList<>();
            for (LocalServer.Point p : group.children) {
                list.add(map("quMotifId", p.id, "motifContent", p.name, "score", score(p), "isUnlock", locked(p) ? 1 : 0));
            }
            List<Object> data = new ArrayList<>();
            data.add(map("motifContent", group.name, "statistics", stats(group.children), "list", list));
            return ok(data);
        }
        return fail("该题型不存在");
    }

    private LocalServer.Reply examPoints() {
        List<Object> list = new ArrayList<>();
        List<LocalServer.Point> all = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("examPoints")) {
            JsonObject ep = e.getAsJsonObject();
            List<LocalServer.Point> covered = covered(ep);
            if (covered.isEmpty()) continue;
            all.addAll(covered);
            list.add(map("quExaminationPointsId", str(ep, "id"), "examinationPointsContent", str(ep, "name"),
                    "statistics", stats(covered)));
        }
        return ok(map("statistics", stats(all), "list", list));
    }

    private LocalServer.Reply examPoint(String id) {
        for (JsonElement e : data().getAsJsonArray("examPoints")) {
            JsonObject ep = e.getAsJsonObject();
            if (!str(ep, "id").equals(id)) continue;
            List<Object> twoList = new ArrayList<>();
            for (JsonElement ce : ep.getAsJsonArray("children")) {
                JsonObject child = ce.getAsJsonObject();
                List<LocalServer.Point> covered = points(child.getAsJsonArray("points"));
                List<Object> small = new ArrayList<>();
                for (LocalServer.Point p : covered) {
                    small.add(map("quExaminationPointsId", p.id, "examinationPointsContent", p.name,
                            "examinationPointsScore", score(p), "isUnlock", locked(p) ? 1 : 0));
                }
                twoList.add(map("quExaminationPointsId", str(child, "id"), "examinationPointsContent", str(child, "name"),
                        "statistics", stats(covered), "smallList", small));
            }
            return ok(map("statistics", stats(covered(ep)), "twoList", twoList));
        }
        return fail("该考点不存在");
    }

    /** The chapter of a point (or the chapter itself) as a graph: chapter node, its points, links. */
    private LocalServer.Reply starrySky(String id) {
        LocalServer.Point chapter = null;
        for (LocalServer.Point parent : parents) {
            if (parent.id.equals(id)) chapter = parent;
            for (LocalServer.Point c : parent.children) if (c.id.equals(id)) chapter = parent;
        }
        if (chapter == null) return fail("该章节不存在");
        List<Object> nodes = new ArrayList<>();
        List<Object> links = new ArrayList<>();
        nodes.add(map("category", 0, "name", chapter.name, "value", 3, "azColor", "#5172F4"));
        for (LocalServer.Point p : chapter.children) {
            nodes.add(map("category", 3, "name", p.name, "value", 1, "azColor", colour(p)));
            links.add(map("source", chapter.name, "target", p.name));
        }
        return ok(map("statistics", stats(chapter.children), "nodes", nodes, "links", links));
    }

    // ------------------------------------------------------------------ report

    private LocalServer.Reply firstReport() {
        List<LocalServer.Rec> mine = new ArrayList<>();
        for (LocalServer.Rec r : records) {
            if (r.submitted && r.userId.equals(u.id) && course.equals(r.point.coursesId)) mine.add(r);
        }
        int right = 0;
        long time = 0;
        double difficulty = 0;
        List<Object> card = new ArrayList<>();
        for (LocalServer.Rec r : mine) {
            if (r.correct) right++;
            time += r.duration;
            difficulty += r.question.difficulty;
            card.add(map("isCorrect", r.correct ? "1" : "0"));
        }
        int n = mine.size();
        return ok(map("score", n == 0 ? "" : String.valueOf(Math.round(overall())),
                "difficulty", n == 0 ? 0 : LocalServer.coefficient(difficulty / n), "accuracyRate", n == 0 ? 0 : 100.0 * right / n,
                "number", n, "timeUse", time * 1000, "list", card, "atlesProVo", dimensions()));
    }

    private LocalServer.Reply skills() {
        List<Object> list = new ArrayList<>();
        for (LocalServer.Point p : children(2)) {
            list.add(map("problemsSkillContent", p.name, "isUnlock", locked(p) ? 1 : 0, "score", score(p)));
        }
        return ok(map("statistics", stats(children(2)), "list", list));
    }

    private LocalServer.Reply examPointRows() {
        List<Object> list = new ArrayList<>();
        List<LocalServer.Point> all = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("examPoints")) {
            for (JsonElement ce : e.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject child = ce.getAsJsonObject();
                List<LocalServer.Point> covered = points(child.getAsJsonArray("points"));
                if (covered.isEmpty()) continue;
                all.addAll(covered);
                list.add(map("examinationPointsContent", str(child, "name"), "statistics", stats(covered)));
            }
        }
        return ok(map("statistics", stats(all), "list", list));
    }

    private LocalServer.Reply weakExamPoints() {
        List<Object> weak = new ArrayList<>();
        List<LocalServer.Point> all = new ArrayList<>();
        int contained = 0;
        for (JsonElement e : data().getAsJsonArray("examPoints")) {
            for (JsonElement ce : e.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject child = ce.getAsJsonObject();
                List<LocalServer.Point> covered = points(child.getAsJsonArray("points"));
                if (covered.isEmpty()) continue;
                all.addAll(covered);
                boolean started = false;
                for (LocalServer.Point p : covered) started |= started(p);
                if (!started) continue;
                contained++;
                if (average(covered) < 70) weak.add(map("examinationPointsContent", str(child, "name")));
            }
        }
        return ok(map("statistics", stats(all), "listError", weak, "inferTotal", 0, "containTotal", contained));
    }

    private LocalServer.Reply motifRows() {
        List<Object> list = new ArrayList<>();
        for (LocalServer.Point group : parents(3)) {
            list.add(map("motifContent", group.name, "statistics", stats(group.children)));
        }
        return ok(map("statistics", stats(children(3)), "list", list));
    }

    /** The started points scoring below 70, with the statistics of all and the count started. */
    private LocalServer.Reply weak(List<LocalServer.Point> points, String nameKey, String listKey, boolean infer) {
        List<Object> list = new ArrayList<>();
        int contained = 0;
        for (LocalServer.Point p : points) {
            if (!started(p)) continue;
            contained++;
            if (score(p) < 70) list.add(map(nameKey, p.name));
        }
        Map<String, Object> data = map("statistics", stats(points), listKey, list, "containTotal", contained);
        // nothing is inferred here: every point counted was answered
        if (infer) data.put("inferTotal", 0);
        return ok(data);
    }

    private List<Object> literacy() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("literacy")) {
            JsonObject dim = e.getAsJsonObject();
            // the high-school level of the literacy dimension (the second of the five) for each
            double highSchool = data().getAsJsonArray("dimensions").get(1).getAsJsonObject().get("highSchoolFullScore").getAsDouble();
            list.add(dimension(str(dim, "key"), points(dim.getAsJsonArray("points")), highSchool));
        }
        return list;
    }

    // ------------------------------------------------------------------ the five dimensions

    private List<Map<String, Object>> dimensions() {
        List<LocalServer.Point> literacyPoints = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("literacy")) {
            for (LocalServer.Point p : points(e.getAsJsonObject().getAsJsonArray("points"))) {
                if (!literacyPoints.contains(p)) literacyPoints.add(p);
            }
        }
        List<LocalServer.Point> examPoints = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("examPoints")) {
            for (LocalServer.Point p : covered(e.getAsJsonObject())) if (!examPoints.contains(p)) examPoints.add(p);
        }
        List<List<LocalServer.Point>> sets = Arrays.asList(children(1), literacyPoints, children(3), examPoints, children(2));
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray dims = data().getAsJsonArray("dimensions");
        for (int i = 0; i < dims.size(); i++) {
            JsonObject dim = dims.get(i).getAsJsonObject();
            list.add(dimension(str(dim, "key"), sets.get(i), dim.get("highSchoolFullScore").getAsDouble()));
        }
        return list;
    }

    /** currentFullScore: the share of the points started; currentVaule: their average score. */
    private Map<String, Object> dimension(String key, List<LocalServer.Point> points, double highSchool) {
        int started = 0;
        for (LocalServer.Point p : points) if (started(p)) started++;
        return map("key", key, "currentFullScore", points.isEmpty() ? 0 : 100.0 * started / points.size(),
                "currentHighSchoolFullScore", highSchool, "currentVaule", average(points));
    }

    private double overall() {
        double sum = 0;
        List<Map<String, Object>> dims = dimensions();
        for (Map<String, Object> d : dims) sum += (Double) d.get("currentVaule");
        return dims.isEmpty() ? 0 : sum / dims.size();
    }

    // ------------------------------------------------------------------ points and scores

    private List<LocalServer.Point> parents(int type) {
        List<LocalServer.Point> list = new ArrayList<>();
        for (LocalServer.Point p : parents) if (p.type == type && course.equals(p.coursesId)) list.add(p);
        return list;
    }

    private List<LocalServer.Point> children(int type) {
        List<LocalServer.Point> list = new ArrayList<>();
        for (LocalServer.Point p : parents(type)) list.addAll(p.children);
        return list;
    }

    private List<LocalServer.Point> points(JsonArray ids) {
        List<LocalServer.Point> list = new ArrayList<>();
        for (JsonElement id : ids) {
            for (LocalServer.Point parent : parents) {
                if (!course.equals(parent.coursesId)) continue;
                for (LocalServer.Point c : parent.children) if (c.id.equals(id.getAsString())) list.add(c);
            }
        }
        return list;
    }

    /** The point ids an exam point lists: a child's own, a top one's all its children's; none for another id. */
    static List<String> examPointIds(String id) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("examPoints")) {
            for (JsonElement ce : e.getAsJsonObject().getAsJsonArray("children")) {
                if (!str(e.getAsJsonObject(), "id").equals(id) && !str(ce.getAsJsonObject(), "id").equals(id)) continue;
                for (JsonElement p : ce.getAsJsonObject().getAsJsonArray("points")) {
                    if (!ids.contains(p.getAsString())) ids.add(p.getAsString());
                }
            }
        }
        return ids;
    }

    private List<LocalServer.Point> covered(JsonObject examPoint) {
        List<LocalServer.Point> list = new ArrayList<>();
        for (JsonElement ce : examPoint.getAsJsonArray("children")) {
            for (LocalServer.Point p : points(ce.getAsJsonObject().getAsJsonArray("points"))) {
                if (!list.contains(p)) list.add(p);
            }
        }
        return list;
    }

    private boolean started(LocalServer.Point p) {
        for (LocalServer.Rec r : records) if (r.submitted && r.point == p && r.userId.equals(u.id)) return true;
        return false;
    }

    private boolean locked(LocalServer.Point p) {
        return p.fee && u.userType == 1;
    }

    /** Share (0-100) of the point's questions whose latest answer is right. */
    private int score(LocalServer.Point p) {
        if (p.questions.isEmpty()) return 0;
        int right = 0;
        for (LocalServer.Question q : p.questions) {
            LocalServer.Rec last = null;
            for (LocalServer.Rec r : records) if (r.submitted && r.question == q && r.userId.equals(u.id)) last = r;
            if (last != null && last.correct) right++;
        }
        return Math.round(100f * right / p.questions.size());
    }

    private double average(List<LocalServer.Point> points) {
        if (points.isEmpty()) return 0;
        double sum = 0;
        for (LocalServer.Point p : points) sum += score(p);
        return sum / points.size();
    }

    private Map<String, Object> stats(List<LocalServer.Point> points) {
        int shulian = 0, base = 0, cha = 0, notStart = 0;
        for (LocalServer.Point p : points) {
            if (!started(p)) notStart++;
            else if (score(p) >= 90) shulian++;
            else if (score(p) >= 70) base++;
            else cha++;
        }
        return map("total", points.size(), "scoreDou", average(points), "baseTotal", base,
                "shulianTotal", shulian, "chaTotal", cha, "notStartTotal", notStart);
    }

    private String colour(LocalServer.Point p) {
        if (!started(p)) return "#D4D4D4";
        int score = score(p);
        return score >= 90 ? "#AFEC37" : score >= 70 ? "#FDC450" : "#FF8484";
    }

    // ------------------------------------------------------------------ helpers

    private static synchronized JsonObject data() {
        if (section == null) {
            InputStream in = OldAtlasRoutes.class.getResourceAsStream("/studycat-data.json");
            try {
                if (in == null) in = Files.newInputStream(Paths.get("stubs/server/resources/studycat-data.json"));
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    section = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("oldAtlas");
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return section;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static LocalServer.Reply ok(Object data) {
        return new LocalServer.Reply(LocalServer.OK, "成功", data);
    }

    private static LocalServer.Reply fail(String message) {
        return new LocalServer.Reply(LocalServer.FAIL, message, new JsonObject());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
