package com.melvivo.studycat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvivo.studycat.server.LocalServer.Point;
import com.melvivo.studycat.server.LocalServer.Question;
import com.melvivo.studycat.server.LocalServer.Rec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Paths of the older evaluation / question / report / wrong-book / log screens, served from the
 * server's question bank (studycat-data.json) and the old sessions kept here. The bank's knowledge
 * points (type 1) are the chapters (parents) and sections (children); methods (type 2) are the
 * skills and topics (type 3) the question types (motifs). A session hands out the questions of its
 * scope one by one, records each answer in the server's records (the one answer history the
 * current paths use too) and ends when none is left.
 */
class OldStudyRoutes {

    static final String P = "api/business/";
    static final String[] TYPE_NAMES = {"", "首次探诊", "技巧探诊", "考点探诊", "题型探诊", "每日精练", "错题本",
            "章节探诊", "新章节探诊", "章节探诊"};
    static final int DAILY_SIZE = 5;
    /** The log's time filter for no month (the screen's default choice). */
    static final String ALL_TIME = "全部时间";

    static class Exam {
        String id, userId, createTime, name;
        int type;
        long duration;
        boolean finished;
        List<Question> pool = new ArrayList<>();
        List<Question> asked = new ArrayList<>();
        Map<Question, Rec> answers = new LinkedHashMap<>();
    }

    private final LocalServer server;
    private final JsonArray courseTree;
    private final List<Point> parents;
    private final Map<String, Point> pointById;
    private final Map<String, Question> questionById = new LinkedHashMap<>();
    private final List<Rec> records;
    private final Map<String, Exam> exams = new LinkedHashMap<>();
    private final Set<String> opened = new HashSet<>();   // userId|sectionId opened as a new chapter
    private long nextId = 1;

    /** Reads the server's points, questions and answer records: one history for both generations of paths. */
    OldStudyRoutes(LocalServer server) {
        this.server = server;
        courseTree = server.courseTree;
        parents = server.parents;
        pointById = server.pointById;
        records = server.records;
        for (Point p : parents) {
            for (Point c : p.children) for (Question q : c.questions) questionById.put(q.id, q);
        }
    }

    static boolean handles(String path) {
        return path.startsWith(P + "question/getExamPaper") || path.startsWith(P + "examPaper/getExamPaper")
                || path.equals(P + "stuSchoolGrade/getGrade") || path.equals(P + "question/getLockExamPaperChapterSectionNext")
                || path.equals(P + "question/getStarryskyChapterNext")
                || path.equals(P + "stuCoursesChapterSection/getAllChapterAndSectionByCoursesId")
                || path.equals(P + "examPaper/setBeginNewChapterSection")
                || path.equals(P + "examPaper/getTimeByExamPaperHisListByTime") || path.equals(P + "dict/getDictByType")
                || path.equals(P + "studyReport/getStudyReport") || path.equals(P + "my/totalAtlas");
    }

    /** The reply to an old path, or null when the path is not one of them. */
    LocalServer.Reply route(String path, JsonObject b, LocalServer.User u) {
        if (!path.startsWith(P)) return null;
        switch (path.substring(P.length())) {
            case "stuSchoolGrade/getGrade": return grades(u);
            case "question/getExamPaperQuestionChapterSectionList": return chapters(u, b);
            case "stuCoursesChapterSection/getAllChapterAndSectionByCoursesId": return chapterTree(u, b);
            case "question/getExamPaperExaminationPointsList": return examPoints(u);
            case "question/getExamPaperQuestionMotifList": return motifs(u);
            case "question/getExamPaperProblemsSkillList": return skills(u);
            case "examPaper/setBeginNewChapterSection": return openSection(u, b);
            case "question/getExamPaperIsDayExam": return ok(String.valueOf(dailyDone(u)));
            case "question/getExamPaperQuestionNext": return next(u, b, 1);
            case "question/getExamPaperProblemsSkillNext": return next(u, b, 2);
            case "question/getExamPaperExaminationPointsNext": return next(u, b, 3);
            case "question/getExamPaperQuestionMotifNext": return next(u, b, 4);
            case "question/getExamPaperDayNext": return next(u, b, 5);
            case "examPaper/getExamPaperWrongQuestionNext": return next(u, b, 6);
            case "question/getExamPaperChapterSectionNext": return next(u, b, 7);
            case "question/getLockExamPaperChapterSectionNext": return next(u, b, 8);
            case "question/getStarryskyChapterNext": return next(u, b, 9);
            case "examPaper/getExamPaperReport": return report(u, b);
            case "examPaper/getExamPaperErrorByErrorIds": return wrongReport(u, b);
            case "examPaper/getTimeByExamPaperHisListByTime": return logMonths(u);
            case "dict/getDictByType": return dict(b);
            case "examPaper/getExamPaperHisListByTime": return log(u, b);
            case "examPaper/getExamPaperWrongQuestion": return wrongBook(u, b, 0);
            case "examPaper/getExamPaperIsPracticeQuestion": return wrongBook(u, b, 1);
            case "examPaper/getExamPaperIsMasterQuestion": return wrongBook(u, b, 2);
            case "studyReport/getStudyReport": return studyReport(u);
            case "my/totalAtlas": return totalAtlas(u);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ lists

    private LocalServer.Reply grades(LocalServer.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement ee : courseTree) {
            for (JsonElement ce : ee.getAsJsonObject().getAsJsonArray("stuCoursesVos")) {
                JsonObject c = ce.getAsJsonObject();
                if (!c.get("coursesId").getAsString().equals(u.coursesId)) continue;
                for (JsonElement ve : c.getAsJsonArray("versionList")) {
                    for (JsonElement se : ve.getAsJsonObject().getAsJsonArray("stageList")) {
                        JsonObject s = se.getAsJsonObject();
                        list.add(map("id", s.get("stageId").getAsString(), "gradeName", s.get("gradeStageName").getAsString()));
                    }
                }
            }
        }
        return ok(list);
    }

    private List<Point> parentsOf(LocalServer.User u, int type, String stageId) {
        List<Point> list = new ArrayList<>();
        for (Point p : parents) {
            if (p.type == type && p.coursesId.equals(u.coursesId) && (stageId == null || p.stageId.equals(stageId))) list.add(p);
        }
        return list;
    }

    private boolean feeLocked(LocalServer.User u, Point p) {
        return p.fee && u.userType == 1;
    }

    /** A section is open once the user opened it as a new chapter or answered any of it. */
    private boolean sectionOpen(LocalServer.User u, Point c) {
        return opened.contains(u.id + "|" + c.id) || !server.answers(u, c).isEmpty();
    }

    /** A small section is open once the user opened it as a new chapter or answered any of it. */
    private boolean smallOpen(LocalServer.User u, Point small) {
        if (opened.contains(u.id + "|" + small.id)) return true;
        for (Question q : small.questions) if (latest(u, q) != null) return true;
        return false;
    }

    private LocalServer.Reply chapters(LocalServer.User u, JsonObject b) {
        String grade = s(b, "gradeId");
        List<Map<String, Object>> list = new ArrayList<>();
        String next = "";
        for (Point p : parentsOf(u, 1, grade)) {
            List<Map<String, Object>> two = new ArrayList<>();
            boolean anyOpen = false;
            for (Point c : p.children) {
                boolean open = sectionOpen(u, c) && !feeLocked(u, c);
                anyOpen |= open;
                List<Map<String, Object>> small = new ArrayList<>();
                for (Point sm : c.small) {
                    boolean smOpen = smallOpen(u, sm) && !feeLocked(u, c);
                    if (!smOpen && next.isEmpty() && !feeLocked(u, c)) next = sm.id;
                    small.add(map("id", sm.id, "smallId", sm.id, "sectionId", c.id, "parentId", c.id,
                            "knowledgePointsContent", sm.name, "knowledgeScore", String.valueOf(score(u, sm)),
                            "isUnlock", smOpen ? 0 : 1, "statistics", stats(u, list(sm))));
                }
                if (!open && next.isEmpty() && !feeLocked(u, c) && c.small.isEmpty()) next = c.id;
                two.add(map("id", c.id, "sectionId", c.id, "quKnowledgePointsId", c.id, "parentId", p.id,
                        "knowledgePointsContent", c.name, "knowledgeScore", String.valueOf(score(u, c)),
                        "isUnlock", open ? 0 : 1, "statistics", stats(u, list(c)), "smallList", small));
            }
            list.add(map("id", p.id, "chapterId", p.id, "knowledgePointsContent", p.name, "isUnlock", anyOpen ? 0 : 1,
                    "knowledgeScore", String.valueOf(score(u, p)), "statistics", stats(u, p.children), "listTwo", two));
        }
        return ok(map("knowledgePointsNext", next, "list", list));
    }

    private LocalServer.Reply chapterTree(LocalServer.User u, JsonObject b) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Point p : parentsOf(u, 1, s(b, "gradeId"))) {
            List<Map<String, Object>> two = new ArrayList<>();
            for (Point c : p.children) {
                List<Map<String, Object>> small = new ArrayList<>();
                for (Point sm : c.small) small.add(map("id", sm.id, "pointsName", sm.name, "chapterSectionParentId", c.id));
                two.add(map("id", c.id, "pointsName", c.name, "chapterSectionParentId", p.id,
                        "stuCoursesChapterSectionSmallVo", small));
            }
            list.add(map("id", p.id, "pointsName", p.name, "coursesId", p.coursesId, "stuCoursesChapterSectionVoList", two));
        }
        return ok(list);
    }

    private LocalServer.Reply examPoints(LocalServer.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Point p : parentsOf(u, 1, null)) {
            List<Map<String, Object>> two = new ArrayList<>();
            for (Point c : p.children) {
                two.add(map("id", c.id, "quExaminationPointsId", c.id, "parentId", p.id, "examinationPointsContent", c.name,
                        "knowledgeScore", String.valueOf(score(u, c)), "isUnlock", feeLocked(u, c) ? 1 : 0,
                        "statistics", stats(u, list(c))));
            }
            list.add(map("id", p.id, "quExaminationPointsId", p.id, "examinationPointsContent", p.name,
                    "knowledgeScore", String.valueOf(score(u, p)), "statistics", stats(u, p.children), "leveTwo", two));
        }
        return ok(list);
    }

    private LocalServer.Reply motifs(LocalServer.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Point p : parentsOf(u, 3, null)) {
            List<Map<String, Object>> two = new ArrayList<>();
            for (Point c : p.children) {
                two.add(map("quMotifId", c.id, "motifContent", c.name, "score", score(u, c), "isUnlock", feeLocked(u, c) ? 1 : 0));
            }
            list.add(map("motifContent", p.name, "statistics", stats(u, p.children), "list", two));
        }
        return ok(list);
    }

    private LocalServer.Reply skills(LocalServer.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Point p : parentsOf(u, 2, null)) {
            List<Map<String, Object>> two = new ArrayList<>();
            for (Point c : p.children) {
                two.add(map("problemsSkillId", c.id, "problemsSkillContent", c.name, "score", score(u, c), "isUnlock", feeLocked(u, c) ? 1 : 0));
            }
            list.add(map("problemsSkillContent", p.name, "list", two));
        }
        return ok(list);
    }

    private LocalServer.Reply openSection(LocalServer.User u, JsonObject b) {
        Point c = pointById.get(String.valueOf(s(b, "coursesChapterSectionId")));
        if (c == null || c.parent == null || c.type != 1 || !c.parent.id.equals(s(b, "coursesChapterId"))) {
            return fail("章节不存在");
        }
        String smallId = s(b, "coursesChapterSectionSmallId");
        Point part = smallId == null ? c : pointById.get(smallId);   // the small section picked, else the section
        if (part == null || part != c && part.parent != c) return fail("章节不存在");
        if (feeLocked(u, c)) return fail("该章节需开通会员后开启");
        if (part == c ? sectionOpen(u, c) : smallOpen(u, part)) return fail("该章节已开启");
        opened.add(u.id + "|" + part.id);
        return ok(map("coursesChapterSectionId", c.id));
    }

    // ------------------------------------------------------------------ scores

    private static List<Point> list(Point p) {
        List<Point> l = new ArrayList<>();
        l.add(p);
        return l;
    }

    private Rec latest(LocalServer.User u, Question q) {
        for (int i = records.size() - 1; i >= 0; i--) {
            Rec a = records.get(i);
            if (a.submitted && a.question == q && a.userId.equals(u.id)) return a;
        }
        return null;
    }

    /** Share (0-100) of the point's questions whose latest answer is right; -1 when none answered. */
    private int scoreOrNone(LocalServer.User u, Point p) {
        if (!p.children.isEmpty()) {
            int sum = 0, n = 0;
            for (Point c : p.children) {
                int sc = scoreOrNone(u, c);
                if (sc >= 0) n++;
                sum += Math.max(0, sc);
            }
            return n == 0 ? -1 : Math.round(sum / (float) p.children.size());
        }
        int right = 0, answered = 0;
        for (Question q : p.questions) {
            Rec a = latest(u, q);
            if (a != null) answered++;
            if (a != null && a.correct) right++;
        }
        return answered == 0 ? -1 : Math.round(100f * right / p.questions.size());
    }

    private int score(LocalServer.User u, Point p) {
        return Math.max(0, scoreOrNone(u, p));
    }

    /** Leaves counted by level: 熟练 90+, 基本 60-89, 差 below 60, not started. */
    private Map<String, Object> stats(LocalServer.User u, List<Point> leaves) {
        int shulian = 0, base = 0, cha = 0, notStart = 0, sum = 0;
        for (Point c : leaves) {
            int sc = scoreOrNone(u, c);
            if (sc < 0) notStart++;
            else if (sc >= 90) shulian++;
            else if (sc >= 60) base++;
            else cha++;
            sum += Math.max(0, sc);
        }
        return map("total", leaves.size(), "scoreDou", leaves.isEmpty() ? 0 : Math.round(sum / (float) leaves.size()),
                "shulianTotal", shulian, "baseTotal", base, "chaTotal", cha, "notStartTotal", notStart);
    }

    // ------------------------------------------------------------------ sessions

    private List<Question> scope(LocalServer.User u, JsonObject b, int type) {
        List<Point> points = new ArrayList<>();
        String section = s(b, "coursesChapterSectionId"), chapter = s(b, "coursesChapterId");
        switch (type) {
            case 2: add(points, s(b, "problemsSkillId"), 2); break;
            case 3:
                if (!addExamPoint(points, s(b, "quMathematicalLiteracyChapterSection"))) {
                    addExamPoint(points, s(b, "quMathematicalLiteracyChapter"));
                }
                break;
            case 4: add(points, s(b, "motifId"), 3); break;
            case 1: case 7: case 8: case 9:
                if (!add(points, s(b, "coursesChapterSectionSmallId"), 1) && !add(points, section, 1)
                        && !add(points, chapter, 1) && type == 1) {
                    for (Point p : parentsOf(u, 1, null)) points.addAll(p.children);
                }
                break;
            default: break;
        }
        List<Question> pool = new ArrayList<>();
        for (Point p : points) pool.addAll(p.questions);
        if (type == 5) {
            for (Point p : parentsOf(u, 1, null)) {
                for (Point c : p.children) {
                    if (feeLocked(u, c)) continue;
                    for (Question q : c.questions) {
                        Rec a = latest(u, q);
                        if ((a == null || !a.correct) && pool.size() < DAILY_SIZE) pool.add(q);
                    }
                }
            }
        } else if (type == 6) {
            pool.addAll(wrongQuestions(u, 0));
        }
        return pool;
    }

    /** Adds the point of that id and type, or its children when it is a parent. */
    private boolean add(List<Point> points, String id, int type) {
        Point p = id == null ? null : pointById.get(id);
        if (p == null || p.type != type) return false;
        if (p.parent == null) points.addAll(p.children);
        else points.add(p);
        return true;
    }

    /** A knowledge point as add() takes it, or the points that an exam point of the atlas covers. */
    private boolean addExamPoint(List<Point> points, String id) {
        if (add(points, id, 1)) return true;
        for (String covered : OldAtlasRoutes.examPointIds(id)) points.add(pointById.get(covered));
        return !points.isEmpty();
    }

    private LocalServer.Reply next(LocalServer.User u, JsonObject b, int type) {
        String examId = s(b, "examId");
        Exam exam;
        if (examId == null || examId.isEmpty()) {
            exam = new Exam();
            exam.id = "e" + (nextId++);
            exam.userId = u.id;
            exam.type = type;
            exam.createTime = now();
            exam.pool = scope(u, b, type);
            for (Question q : exam.pool) {
                if (feeLocked(u, q.point)) return fail("该内容需开通会员后答题");
            }
            if (exam.pool.isEmpty()) return fail(type == 6 ? "暂无需要练习的错题" : "暂无题目");
            Set<String> names = new LinkedHashSet<>();
            for (Question q : exam.pool) names.add(q.point.name);
            exam.name = TYPE_NAMES[type] + "-" + String.join("、", names);
            exams.put(exam.id, exam);
        } else {
            exam = exams.get(examId);
            if (exam == null || !exam.userId.equals(u.id) || exam.type != type) return fail("试卷不存在");
            if (exam.finished) return ok("");
            Question q = questionById.get(String.valueOf(s(b, "questionId")));
            if (q == null || !exam.asked.contains(q)) return fail("题目不属于该试卷");
            String given = s(b, "answer");
            if (given == null || given.trim().isEmpty()) return fail("请选择答案");
            if (!exam.answers.containsKey(q)) {
                // duration is the session's time so far: the answer took what passed since the last one
                Rec a = server.issue(u, q);
                server.submit(u, a, given, num(b, "duration") - exam.duration);
                exam.answers.put(q, a);
            }
            exam.duration = Math.max(exam.duration, num(b, "duration"));
        }
        for (Question q : exam.pool) {
            if (!exam.asked.contains(q)) {
                exam.asked.add(q);
                return ok(question(exam, q));
            }
        }
        exam.finished = true;
        return ok("");
    }

    private Map<String, Object> question(Exam exam, Question q) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (int i = 0; i < q.options.size(); i++) {
            options.add(map("optionIndex", String.valueOf((char) ('A' + i)), "optionContent", q.options.get(i), "image", ""));
        }
        return map("id", q.id, "examId", exam.id, "errorId", exam.type == 6 ? q.id : "", "quContent", q.content,
                "image", "", "theOrigin", q.point.parent.name + " · " + q.point.name, "trueOption", q.answer,
                "questionOptionVoList", options);
    }

    private boolean dailyDone(LocalServer.User u) {
        for (Exam e : exams.values()) {
            if (e.userId.equals(u.id) && e.type == 5 && e.finished && e.createTime.startsWith(today())) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ reports

    private LocalServer.Reply report(LocalServer.User u, JsonObject b) {
        Exam e = exams.get(String.valueOf(s(b, "examId")));
        if (e == null || !e.userId.equals(u.id)) return fail("报告不存在");
        int right = 0, difficulty = 0;
        List<Map<String, Object>> cells = new ArrayList<>();
        Map<Integer, Set<String>> wrongNames = new LinkedHashMap<>(), rightNames = new LinkedHashMap<>();
        for (int t = 1; t <= 3; t++) {
            wrongNames.put(t, new LinkedHashSet<>());
            rightNames.put(t, new LinkedHashSet<>());
        }
        Set<String> range = new LinkedHashSet<>();
        for (Map.Entry<Question, Rec> en : e.answers.entrySet()) {
            Question q = en.getKey();
            boolean ok = en.getValue().correct;
            if (ok) right++;
            difficulty += q.difficulty;
            range.add(q.point.name);
            cells.add(map("examId", e.id, "questionId", q.id, "isCorrect", ok ? 0 : 1));
            (ok ? rightNames : wrongNames).get(q.point.type).add(q.point.name);
        }
        // a point is mastered in this session only when none of its answers in it was wrong
        for (int t = 1; t <= 3; t++) rightNames.get(t).removeAll(wrongNames.get(t));
        int n = e.answers.size();
        return ok(map("score", n == 0 ? "" : String.valueOf(Math.round(100f * right / n)),
                "difficulty", n == 0 ? 0 : LocalServer.coefficient(difficulty / (double) n), "number", n,
                "accuracyRate", n == 0 ? 0 : 100.0 * right / n, "examRange", String.join("、", range),
                "timeUse", e.duration, "examPaperQuStuAnswers", cells,
                "examinationPointsError", names("pointsName", wrongNames.get(1)), "examinationPointsRight", names("pointsName", rightNames.get(1)),
                "problemsSkillError", names("problemsSkillContent", wrongNames.get(2)), "problemsSkillRight", names("problemsSkillContent", rightNames.get(2)),
                "motifError", names("motifContent", wrongNames.get(3)), "motifRight", names("motifContent", rightNames.get(3))));
    }

    private static List<Map<String, Object>> names(String key, Set<String> names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String n : names) list.add(map(key, n));
        return list;
    }

    private LocalServer.Reply wrongReport(LocalServer.User u, JsonObject b) {
        JsonElement ids = b.get("id");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return fail("请先练习错题");
        int right = 0, n = 0, difficulty = 0;
        for (JsonElement id : ids.getAsJsonArray()) {
            Question q = questionById.get(id.getAsString());
            if (q == null) continue;
            n++;
            difficulty += q.difficulty;
            Rec a = latest(u, q);
            if (a != null && a.correct) right++;
        }
        if (n == 0) return fail("错题不存在");
        return ok(map("score", String.valueOf(Math.round(100f * right / n)), "difficulty", LocalServer.coefficient(difficulty / (double) n)));
    }

    /**
     * The review card of old sessions' answers, in the reply form of a point's card: the given
     * question ids only, in their order, each answered in the named session (none named: the
     * latest session that answered it).
     */
    LocalServer.Reply reportCard(LocalServer.User u, JsonObject b) {
        String examId = s(b, "examId");
        boolean given = examId != null && !examId.isEmpty();
        Exam named = given ? exams.get(examId) : null;
        if (given && (named == null || !named.userId.equals(u.id))) return fail("报告不存在");
        List<Map<String, Object>> cards = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("ids")) {
            Question q = questionById.get(id.getAsString());
            Exam e = named;
            for (Exam x : exams.values()) if (named == null && x.userId.equals(u.id) && x.answers.containsKey(q)) e = x;
            Rec a = e == null ? null : e.answers.get(q);
            if (a != null) cards.add(server.card(u, a, e.id));
        }
        int page = (int) Math.max(1, num(b, "currentPage")), size = (int) Math.max(1, num(b, "numPerPage"));
        int from = Math.min(cards.size(), (page - 1) * size);
        return ok(map("outer", map("total", cards.size(), "paperQuStuAnswerReportVo",
                cards.subList(from, Math.min(cards.size(), from + size)))));
    }

    /** 0 = latest answer wrong, 1 = practised (wrong once, latest right), 2 = mastered (right twice in a row since). */
    private List<Question> wrongQuestions(LocalServer.User u, int kind) {
        List<Question> list = new ArrayList<>();
        for (Question q : questionById.values()) {
            boolean everWrong = false;
            int rightStreak = 0;
            for (Rec a : records) {
                if (!a.submitted || a.question != q || !a.userId.equals(u.id)) continue;
                if (!a.correct) {
                    everWrong = true;
                    rightStreak = 0;
                } else {
                    rightStreak++;
                }
            }
            if (!everWrong) continue;
            int k = rightStreak == 0 ? 0 : rightStreak == 1 ? 1 : 2;
            if (k == kind) list.add(q);
        }
        return list;
    }

    private LocalServer.Reply wrongBook(LocalServer.User u, JsonObject b, int kind) {
        int page = (int) Math.max(1, num(b, "currentPage")), size = (int) Math.max(1, num(b, "numPerPage"));
        List<Question> all = wrongQuestions(u, kind);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Question q = all.get(i);
            String examId = "", time = "";
            for (Exam e : exams.values()) {
                if (e.userId.equals(u.id) && e.answers.containsKey(q)) {
                    examId = e.id;
                    time = e.createTime;
                }
            }
            List<Map<String, Object>> options = new ArrayList<>();
            for (String o : q.options) options.add(map("image", "", "optionContent", o));
            list.add(map("id", q.id, "examId", examId, "createTime", time, "image", "", "quContent", q.content,
                    "listKp", names("pointsName", new LinkedHashSet<>(java.util.Collections.singletonList(q.point.name))),
                    "questionOptionVoList", options));
        }
        return ok(list);
    }

    // ------------------------------------------------------------------ log, study report, totals

    private List<Exam> finished(LocalServer.User u) {
        List<Exam> list = new ArrayList<>();
        for (Exam e : exams.values()) if (e.userId.equals(u.id) && e.finished && !e.answers.isEmpty()) list.add(e);
        return list;
    }

    private LocalServer.Reply logMonths(LocalServer.User u) {
        Set<String> months = new LinkedHashSet<>();
        months.add(ALL_TIME);
        months.add(new SimpleDateFormat("yyyy-MM").format(new Date()));
        List<Exam> list = finished(u);
        for (int i = list.size() - 1; i >= 0; i--) months.add(list.get(i).createTime.substring(0, 7));
        return ok(new ArrayList<>(months));
    }

    private LocalServer.Reply dict(JsonObject b) {
        if (!"0001".equals(s(b, "typeCode"))) return fail("字典类型不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("dictName", "全部", "dictCode", "0"));
        for (int t = 1; t <= 8; t++) list.add(map("dictName", TYPE_NAMES[t], "dictCode", String.valueOf(t)));
        return ok(list);
    }

    private LocalServer.Reply log(LocalServer.User u, JsonObject b) {
        String month = s(b, "examCreateTime");
        String kind = s(b, "examType");
        int page = (int) Math.max(1, num(b, "currentPage")), size = (int) Math.max(1, num(b, "numPerPage"));
        List<Exam> match = new ArrayList<>();
        List<Exam> all = finished(u);
        for (int i = all.size() - 1; i >= 0; i--) {
            Exam e = all.get(i);
            boolean type = kind == null || kind.equals("0") || kind.equals(String.valueOf(e.type == 9 ? 7 : e.type));
            if (type && (month == null || month.equals(ALL_TIME) || e.createTime.startsWith(month))) match.add(e);
        }
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(match.size(), page * size); i++) {
            Exam e = match.get(i);
            int right = 0;
            for (Rec a : e.answers.values()) if (a.correct) right++;
            records.add(map("id", e.id, "examName", e.name, "examCreateTime", e.createTime,
                    "totalScore", Math.round(100f * right / e.answers.size())));
        }
        return ok(map("total", match.size(), "records", records));
    }

    private LocalServer.Reply studyReport(LocalServer.User u) {
        String[] names = {"", "考点图谱", "技巧图谱", "题型图谱"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int t = 1; t <= 3; t++) {
            int skilled = 0, unlocked = 0, sum = 0, leaves = 0;
            for (Point p : parentsOf(u, t, null)) {
                for (Point c : p.children) {
                    leaves++;
                    int sc = scoreOrNone(u, c);
                    if (sc >= 0) unlocked++;
                    if (sc >= 90) skilled++;
                    sum += Math.max(0, sc);
                }
            }
            if (leaves == 0) continue;
            list.add(map("repotName", names[t], "skilledTotal", skilled, "unlockTotal", String.valueOf(unlocked),
                    "studyScore", String.valueOf(Math.round(sum / (float) leaves))));
        }
        return ok(list);
    }

    private LocalServer.Reply totalAtlas(LocalServer.User u) {
        int skilled = 0, total = 0, sum = 0;
        for (Point p : parentsOf(u, 1, null)) {
            for (Point c : p.children) {
                total++;
                int sc = score(u, c);
                if (sc >= 90) skilled++;
                sum += sc;
            }
        }
        Set<String> days = new HashSet<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Rec r : records) if (r.submitted && r.userId.equals(u.id)) days.add(day.format(new Date(r.submittedAt)));
        return ok(map("myAtlasScore", total == 0 ? 0 : Math.round(sum / (float) total), "days", days.size(),
                "myAtlasSkilledTotal", skilled, "myAtlasTotal", total, "myTimeExam", finished(u).size()));
    }

    // ------------------------------------------------------------------ helpers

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

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

}
