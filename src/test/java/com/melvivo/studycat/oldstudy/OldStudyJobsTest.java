/*
 * Robolectric tests that drive the older study screens against the test server from
 * AppTestSupport, one fresh signed-in user per test. A test may first seed finished sessions
 * through the server's own API with session(), then build a screen with the extras its caller
 * would pass. It waits for asynchronous loads with waitUntil, taps views, and checks the intents
 * started, the pop windows shown and the values kept in SpUtil. The token, the static phone
 * counter and the list of open answer-screen controllers are shared between tests and helpers.
 * setUp empties the started-activity queue so that started(), nextStarted() and the assertNull
 * checks see only intents from the current test.
 */
package com.melvivo.studycat.oldstudy;

import static com.melvivo.studycat.AppTestSupport.call;
import static com.melvivo.studycat.AppTestSupport.server;
import static com.melvivo.studycat.AppTestSupport.shot;
import static com.melvivo.studycat.AppTestSupport.signIn;
import static com.melvivo.studycat.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListPopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.AnswerInfo;
import com.melvivo.studycat.ui.Fragment.Complex.ComplexNewFragment;
import com.melvivo.studycat.ui.Fragment.GrowupFragment;
import com.melvivo.studycat.ui.Fragment.MineFragment;
import com.melvivo.studycat.ui.activity.AnalysisActivity;
import com.melvivo.studycat.ui.activity.AnswerActivity;
import com.melvivo.studycat.ui.activity.AnswerPageActivity;
import com.melvivo.studycat.ui.activity.EvaluationActivity;
import com.melvivo.studycat.ui.activity.FirstEvaluationActivity;
import com.melvivo.studycat.ui.activity.GuideActivity;
import com.melvivo.studycat.ui.activity.KnowledgepointActivity;
import com.melvivo.studycat.ui.activity.LittleReportActivity;
import com.melvivo.studycat.ui.activity.LogActivity;
import com.melvivo.studycat.ui.activity.NewChapterActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.ui.activity.QuestionActivity;
import com.melvivo.studycat.ui.activity.RouteActivity;
import com.melvivo.studycat.ui.activity.SkillActivity;
import com.melvivo.studycat.ui.activity.StudyActivity;
import com.melvivo.studycat.ui.activity.TotalReportActivity;
import com.melvivo.studycat.ui.activity.WrongReportActivity;
import com.melvivo.studycat.ui.activity.WronglyActivity;
import com.melvivo.studycat.ui.pop.SmartLoadingPop;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The remaining jobs of the older study screens (first diagnosis, new chapter, question type,
 * skill, daily practice, star-sky quiz, wrong book and its report, log, study situation, route,
 * old Mine tab, guide), each started with the extras its caller gives, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OldStudyJobsTest {

    /**
     * Static because JUnit builds a new test instance for each method, so an instance field would
     * restart at zero; incremented once per setUp to give every test its own phone number.
     */
    private static int phones;
    /**
     * Controllers of every AnswerActivity built through answerScreen, kept so tearDown can pause,
     * stop and destroy them; a test that closes one itself removes it from here first.
     */
    private final java.util.List<ActivityController<AnswerActivity>> answering = new java.util.ArrayList<>();
    /**
     * Sign-in token of the current test's user; post() sends it on every server call, and one test
     * logs it out to end the session on the server.
     */
    private String token;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // The server is set up before the sign-in, and every later call in the test goes to it.
        server();
        // The counter is padded to four digits, so the first test signs in as 13910000001 and the
        // second as 13910000002.
        token = signIn("1391000" + String.format("%04d", ++phones), "小红");
        // getNextStartedActivity removes one intent per call, so looping until null drops every
        // intent started so far.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier tests started
        }
    }

    // ------------------------------------------------------------------ jobs

    /** Pick a section of the chapter tree, answer the session, end in the total report. */
    @Test
    public void firstDiagnosisPicksASectionAndEndsInTheTotalReport() {
        // setup() runs create, start and resume, so the screen has already asked for its lists
        // when it is returned.
        FirstEvaluationActivity a = Robolectric.buildActivity(FirstEvaluationActivity.class).setup().get();
        ExpandableListView chapters = a.findViewById(R.id.recycler_select);
        // The chapter tree is filled asynchronously; until an adapter is set, clicks on the list
        // would find no rows.
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        // Two grade tags are expected across the top.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recy_tag)).getAdapter().getItemCount());
        // Chapter 0, section 0: the section whose ids and title are checked on the answer intent
        // below.
        clickSection(chapters, 0, 0);
        a.findViewById(R.id.relative_xiayibu).performClick();
        // started() skips intents for any other screen started on the way.
        Intent answer = started(AnswerActivity.class);
        assertEquals(1, answer.getIntExtra("type", 0));
        assertEquals("k1", answer.getStringExtra("groupid"));
        assertEquals("k11", answer.getStringExtra("chiid"));
        assertEquals("正数和负数", answer.getStringExtra("title"));

        // Goes through answerScreen so the activity is torn down after the test.
        AnswerActivity s = answerScreen(answer);
        answerAll(s, 2);
        // nextStarted(), not started(): the total report has to be the very next screen started
        // once the session ends.
        assertEquals(TotalReportActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default of 1 is read when the key was never written, so this fails unless finishing
        // the session stored 0.
        assertEquals(0, (int) SpUtil.getParam("isFirst", 1));
    }

    /** After a grade change: the old pick is gone; a small section's pick sends its id and asks its question. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void firstDiagnosisAfterAGradeChangeSendsOnlyPickedIds() throws Exception {
        // The native graphics mode and the fixed screen qualifier are there for the screenshot
        // taken below.
        FirstEvaluationActivity a = Robolectric.buildActivity(FirstEvaluationActivity.class).setup().get();
        ExpandableListView chapters = a.findViewById(R.id.recycler_select);
        RecyclerView tags = a.findViewById(R.id.recy_tag);
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        clickSection(chapters, 0, 0);                  // 七年级上册 › 正数和负数
        // A real touch on the tag, since the tag list responds to touch events rather than to
        // performClick.
        tap(tags, 1);                                  // 七年级下册, which has no chapters
        // The tree for the second grade comes back empty, which shows the grade switch has been
        // applied.
        waitUntil(() -> chapters.getExpandableListAdapter().getGroupCount() == 0);
        a.findViewById(R.id.relative_xiayibu).performClick();
        // With the earlier pick cleared by the grade change, "next" starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        tap(tags, 0);
        // Switching back to the first grade reloads its single chapter, with nothing picked.
        waitUntil(() -> chapters.getExpandableListAdapter().getGroupCount() == 1);
        clickSection(chapters, 0, 1).performItemClick(null, 2, 2);   // 数轴与相反数 › 数轴
        // Runs the posted UI work so the pick is drawn before the screenshot.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shot("old-first-diagnosis-small", a.getWindow().getDecorView());
        a.findViewById(R.id.relative_xiayibu).performClick();
        Intent answer = started(AnswerActivity.class);
        assertEquals("k1", answer.getStringExtra("groupid"));
        assertEquals("k12", answer.getStringExtra("chiid"));
        assertEquals("k121", answer.getStringExtra("smallid"));
        assertEquals("数轴", answer.getStringExtra("title"));
        // Only one question is asked on this small section.
        answerAll(answerScreen(answer), 1);
    }

    /** The chapter tree; an open section leaves "next" off, the next locked small section meets the VIP gate. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void newChapterOffersTheNextLockedSectionUpToTheVipGate() throws Exception {
        // A finished session on k11 makes that section open, so k12 is the next locked one.
        session("question/getExamPaperExaminationPointsNext", "{\"quMathematicalLiteracyChapterSection\":\"k11\"}");
        NewChapterActivity a = Robolectric.buildActivity(NewChapterActivity.class).setup().get();
        ExpandableListView chapters = a.findViewById(R.id.recycler_select);
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recy_tag)).getAdapter().getItemCount());
        clickSection(chapters, 0, 0);           // k11, already open
        a.findViewById(R.id.relative_xiayibu).performClick();
        // Picking an already open section and pressing next shows no VIP pop.
        assertNull(windowWith(R.id.tv_ok));
        clickSection(chapters, 0, 1).performItemClick(null, 2, 2);   // k12 › k121, the next one
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shot("old-new-chapter-small", a.getWindow().getDecorView());
        a.findViewById(R.id.relative_xiayibu).performClick();
        // the user is no VIP: the VIP pop, no section opened and no session
        assertNotNull(windowWith(R.id.tv_ok));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    /** The new-chapter screen whose session ended after its lists came: the next grade's chapters send it to login. */
    @Test
    public void newChapterWhoseSessionEndsGoesToLoginOnTheNextGrade() {
        // The lists load while the token is still valid.
        NewChapterActivity a = Robolectric.buildActivity(NewChapterActivity.class).setup().get();
        ExpandableListView chapters = a.findViewById(R.id.recycler_select);
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        // Ends the session on the server only; the app still holds the old token.
        call("api/user/v1/user/logout", token, "{}");
        // Changing grade makes the screen load chapters with the dead token.
        tap(a.findViewById(R.id.recy_tag), 1);
        waitUntil(a::isFinishing);
        started(OnekeyLoginActivity.class);
        // Going to login also empties the saved token.
        assertEquals("", SpUtil.getParam("token", ""));
    }

    /** The exam-point diagnosis opens a chapter and lists its points with their indicators; the pick meets the VIP gate. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void examPointDiagnosisListsPointsUpToTheVipGate() throws Exception {
        // The seeded session on k11 answers B and then A; its results feed the point indicators
        // checked below.
        session("question/getExamPaperExaminationPointsNext", "{\"quMathematicalLiteracyChapterSection\":\"k11\"}", "B", "A");
        KnowledgepointActivity a = Robolectric.buildActivity(KnowledgepointActivity.class).setup().get();
        ExpandableListView list = a.findViewById(R.id.recycler_knowledge);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        // Position 0 is the chapter header, and the click expands it.
        list.performItemClick(null, 0, 0);            // 有理数
        // With the chapter expanded, position 1 is its first point.
        list.performItemClick(null, 1, 1);            // 正数和负数
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Child 1 is the visible row just under the expanded chapter header.
        View row = list.getChildAt(1);
        assertEquals("正数和负数", ((TextView) row.findViewById(R.id.tv_second_name)).getText().toString());
        // One question behind this point, so the indicator's maximum is 1.
        assertEquals(1, ((ThreeColorIndicator) row.findViewById(R.id.indicator_quetion)).getMaxProgress());
        assertEquals(View.VISIBLE, row.findViewById(R.id.third_image).getVisibility());
        shot("old-exam-points", a.getWindow().getDecorView());
        a.findViewById(R.id.relative_xiayibu).performClick();
        assertNotNull(windowWith(R.id.tv_ok));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** From the exam-point atlas, behind its VIP gate: the picked exam point's practice asks the points it lists and ends in the short report. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void examPointPracticeFromTheAtlasAsksItsPointsAndEndsInTheShortReport() throws Exception {
        // Each row holds the chapter id, section id, title, and the two question origins expected
        // in the order they are asked.
        String[][] picks = {{"e1", "e11", "有理数的意义", "有理数 · 正数和负数", "有理数 · 数轴与相反数"},
                {"e2", "e21", "选择题的解法", "选择题 · 排除法", "选择题 · 代入验证法"}};
        for (String[] pick : picks) {
            // Type 3 with the chapter, section and title extras, as the atlas passes them.
            AnswerActivity s = answerScreen(new Intent(app, AnswerActivity.class).putExtra("type", 3)
                    .putExtra("quMathematicalLiteracyChapterSection", pick[1])
                    .putExtra("quMathematicalLiteracyChapter", pick[0]).putExtra("title", pick[2]));
            // Four questions are asked, two from each origin.
            answerAll(s, 4);
            // A LinkedHashSet keeps the first-seen order and drops repeats, so four questions
            // reduce to their two origins in order of asking.
            java.util.Set<String> origins = new java.util.LinkedHashSet<>();
            for (AnswerInfo.DataBean q : s.mTotalQuestionList) origins.add(q.getTheOrigin());
            assertEquals(java.util.Arrays.asList(pick[3], pick[4]), new java.util.ArrayList<>(origins));
            shot("old-exam-point-practice-" + pick[1], s.getWindow().getDecorView());
            // The short report is built from the intent the session actually started, with its
            // extras.
            LittleReportActivity r = Robolectric.buildActivity(LittleReportActivity.class, started(LittleReportActivity.class)).setup().get();
            waitUntil(() -> text(r, R.id.tv_topic).length() > 0);
            // The report counts the four questions asked.
            assertEquals("本次做题： 4道", text(r, R.id.tv_topic));
        }
    }

    /** The question types from the server; the picked one meets the VIP gate. */
    @Test
    public void questionTypeDiagnosisListsTypesUpToTheVipGate() {
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        ExpandableListView list = a.findViewById(R.id.recycler_select);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        // Reads the first group's first child straight from the adapter, so no row views are
        // needed.
        assertEquals("排除法", ((com.melvivo.studycat.bean.QuestionInfo.DataBean.ListBean)
                list.getExpandableListAdapter().getChild(0, 0)).getMotifContent());
        // Position 0 expands the first group; position 1 is then its first type.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        // Next with a type picked shows the VIP pop, as the lines below check.
        a.findViewById(R.id.relative_xiayibu).performClick();
        // the user is no VIP: the VIP pop and no session
        assertNotNull(windowWith(R.id.tv_ok));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    /** The skill list shows the skills; the picked one meets the VIP gate. */
    @Test
    public void skillDiagnosisListsSkillsUpToTheVipGate() {
        // The title shown comes from the "skill" extra.
        Intent intent = new Intent(app, SkillActivity.class).putExtra("skill", "初中数学解题技巧");
        SkillActivity a = Robolectric.buildActivity(SkillActivity.class, intent).setup().get();
        assertEquals("初中数学解题技巧", text(a, R.id.tv_title));
        RecyclerView list = a.findViewById(R.id.recycler_skill);
        // Two skills come from the server.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Forces a measure and layout so the RecyclerView creates its row views, which getChildAt
        // needs.
        layout(list);
        assertEquals("分配律法", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Picks the second skill row before pressing next.
        list.getChildAt(1).performClick();
        a.findViewById(R.id.relative_xiayibu).performClick();
        // the user is no VIP: the VIP pop and no session
        assertNotNull(windowWith(R.id.tv_ok));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    /** A method answered on the current answer page (as the method list opens it) moves its score in the skill list. */
    @Test
    public void methodAnsweredOnTheCurrentPageReachesTheSkillList() {
        // The extras match those the method list uses to open the answer page for method m11,
        // starting from a score of 0.
        Intent page = new Intent(app, AnswerPageActivity.class).putExtra(AnswerPageActivity.KNOWLEDGE_ID, "m11")
                .putExtra(AnswerPageActivity.ANSWER_ID, "m11").putExtra(AnswerPageActivity.KNOWLEDGE_NAME, "凑整法")
                .putExtra(AnswerPageActivity.PAGE_TYPE, 2).putExtra(AnswerPageActivity.ANSWER_SCORE, 0);
        // This page is built directly and not tracked in the answering list.
        Activity p = Robolectric.buildActivity(AnswerPageActivity.class, page).setup().get();
        RecyclerView options = p.findViewById(R.id.rvQuest);
        // The four option rows appear once the question has loaded.
        waitUntil(() -> options.getChildCount() == 4);
        options.getChildAt(1).performClick();   // q201: B, right
        // Submitting sends the answer to the server.
        p.findViewById(R.id.tvSubmit).performClick();
        // The next button becoming visible shows the submission has been handled.
        waitUntil(() -> p.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);

        Intent intent = new Intent(app, SkillActivity.class).putExtra("skill", "初中数学解题技巧");
        // A fresh skill list, so its scores are loaded again after the answer was recorded.
        SkillActivity a = Robolectric.buildActivity(SkillActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_skill);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Lays the list out so row 0 exists to read.
        layout(list);
        // one of m11's two questions right
        assertEquals("50", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }

    /** The star-sky chapter quiz session (its detail screen's gate is in OldAtlasTest) asks on the chapter. */
    @Test
    public void starSkyChapterQuizAsksOnTheChapter() {
        // Type 9 with the chapter id in "groupid" is how the star-sky quiz is opened.
        Intent answer = new Intent(app, AnswerActivity.class)
                .putExtra("groupid", "k12").putExtra("type", 9).putExtra("title", "数轴与相反数");
        AnswerActivity s = answerScreen(answer);
        waitUntil(() -> s.mTotalQuestionList.size() == 1);
        // The header is the quiz label joined to the chapter title from the extras.
        assertEquals("章节探诊--数轴与相反数", text(s, R.id.tv_type));
    }

    /** Leaving an answer screen and opening another within the loading pop's 3 s dismiss delay: the new screen gets its own pop. */
    @Test
    public void anAnswerScreenOpenedSoonAfterAnotherShowsItsOwnLoadingPop() {
        // Same star-sky quiz intent as the test above.
        Intent answer = new Intent(app, AnswerActivity.class)
                .putExtra("groupid", "k12").putExtra("type", 9).putExtra("title", "数轴与相反数");
        AnswerActivity first = answerScreen(answer);
        waitUntil(() -> first.mTotalQuestionList.size() == 1);
        // Removed from the list before it is destroyed, so tearDown does not destroy it a second
        // time.
        answering.remove(0).pause().stop().destroy();
        AnswerActivity second = answerScreen(answer);
        boolean own = false;
        // Checks every dialog shown so far, since the first screen's pop may still be among them.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The dialog's context wraps the activity, so the base context identifies which screen
            // owns the pop; |= keeps any match.
            own |= d instanceof SmartLoadingPop && ((ContextWrapper) d.getContext()).getBaseContext() == second;
        }
        assertTrue(own);
        // The second screen still receives its question.
        waitUntil(() -> second.mTotalQuestionList.size() == 1);
    }

    /** The wrong book lists the latest wrong questions, a row opens its review, and it starts their practice. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrongBookListsWrongQuestionsAndStartsPractice() throws Exception {
        // The seeded k11 session answers A and then C, which puts questions into the wrong book.
        session("question/getExamPaperExaminationPointsNext", "{\"quMathematicalLiteracyChapterSection\":\"k11\"}", "A", "C");
        WronglyActivity a = Robolectric.buildActivity(WronglyActivity.class).setup().get();
        // The first fragment is the latest-wrong list.
        ComplexNewFragment latest = (ComplexNewFragment) a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = latest.getView().findViewById(R.id.new_recycler);
        // One row is expected.
        waitUntil(() -> list.getChildCount() == 1);
        // The row takes less than half the list's height, so a single row does not stretch over
        // the whole list.
        assertTrue(2 * list.getChildAt(0).getHeight() < list.getHeight());
        shot("old-wrong-book", a.getWindow().getDecorView());
        // The section name sits in the first text view inside the flow layout; trim drops spacing
        // around it.
        assertEquals("正数和负数", firstText(list.getChildAt(0).findViewById(R.id.flowlayout)).trim());
        list.getChildAt(0).performClick();
        // The review screen is built from the intent the row click started.
        AnalysisActivity review = Robolectric.buildActivity(AnalysisActivity.class, started(AnalysisActivity.class)).setup().get();
        // Waits until the question text has reached the MathView.
        waitUntil(() -> reviewed(review).contains("支出 30 元记作"));
        // The bar title shows the review was opened from the wrong book.
        assertEquals("错题本", text(review, R.id.barTitle));
        a.findViewById(R.id.relative_xiayibu).performClick();
        Intent answer = started(AnswerActivity.class);
        // Type 6 with the wrong-book title is the practice session.
        assertEquals(6, answer.getIntExtra("type", 0));
        assertEquals("错题练习", answer.getStringExtra("title"));
    }

    /** Wrong-book practice ends in its report with the server's score and the local accuracy; a cell reviews the practice's answer. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrongBookPracticeEndsInItsReport() throws Exception {
        // A seeded session answered A and A gives the wrong questions the practice asks.
        session("question/getExamPaperExaminationPointsNext", "{\"quMathematicalLiteracyChapterSection\":\"k11\"}", "A", "A");
        Intent intent = new Intent(app, AnswerActivity.class).putExtra("type", 6).putExtra("title", "错题练习");
        AnswerActivity s = answerScreen(intent);
        // answerAll answers B first and A for every later question.
        answerAll(s, 2);   // B right, then A wrong
        Intent report = started(WrongReportActivity.class);
        assertEquals("错题本学探报告", report.getStringExtra("title"));
        WrongReportActivity r = Robolectric.buildActivity(WrongReportActivity.class, report).setup().get();
        waitUntil(() -> text(r, R.id.tv_progress).length() > 0);
        // One of two right: both the server's score and the local accuracy are 50.
        assertEquals("50分", text(r, R.id.tv_progress));
        assertEquals("正确率： 50%", text(r, R.id.tv_yes));
        RecyclerView grid = r.findViewById(R.id.recycler_report);
        waitUntil(() -> grid.getChildCount() == 2);
        // The header's grandparent fills the full content width.
        assertEquals(r.findViewById(android.R.id.content).getWidth(), ((View) r.findViewById(R.id.tv_title).getParent().getParent()).getWidth());
        shot("old-wrong-report", r.getWindow().getDecorView());

        // q101, wrong in the first session and right (B) in the practice: only the B marked
        grid.getChildAt(0).performClick();
        // The review screen is built from the intent the cell click started.
        AnalysisActivity review = Robolectric.buildActivity(AnalysisActivity.class, started(AnalysisActivity.class)).setup().get();
        // Waits for the numbered question text and all four option rows; rvQuest may not exist
        // yet, hence the null check.
        waitUntil(() -> reviewed(review).contains("1. </span>") && review.findViewById(R.id.rvQuest) != null
                && ((RecyclerView) review.findViewById(R.id.rvQuest)).getChildCount() == 4);
        RecyclerView marks = review.findViewById(R.id.rvQuest);
        // Option B (index 1) carries the mark from the practice answer, and A (index 0) has none.
        assertEquals(View.VISIBLE, marks.getChildAt(1).findViewById(R.id.ivState).getVisibility());
        assertEquals(View.GONE, marks.getChildAt(0).findViewById(R.id.ivState).getVisibility());
    }

    /** The log lists finished sessions ten a page, filters by type and opens a report. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void studyLogPagesFiltersAndOpensAReport() throws Exception {
        // Eleven exam-point sessions plus one question-type session make twelve log entries: a
        // full page of ten and two more.
        for (int i = 0; i < 11; i++) {
            session("question/getExamPaperExaminationPointsNext", "{\"quMathematicalLiteracyChapterSection\":\"k11\"}");
        }
        session("question/getExamPaperQuestionMotifNext", "{\"motifId\":\"t11\"}");
        LogActivity a = Robolectric.buildActivity(LogActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_log);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh)).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        NiceSpinner type = a.findViewById(R.id.nice_spinner_type);
        type.performClick();
        // NiceSpinner keeps its popup in a private field named mPopup, reached here by reflection.
        ListPopupWindow popup = ReflectionHelpers.getField(type, "mPopup");
        popup.getListView().performItemClick(null, 4, 4);   // 题型探诊
        // After filtering only the one question-type session remains.
        waitUntil(() -> list.getChildCount() == 1);
        // The single row takes less than half the list's height.
        assertTrue(2 * list.getChildAt(0).getHeight() < list.getHeight());
        shot("old-log", a.getWindow().getDecorView());
        assertEquals("题型探诊-排除法", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent report = started(LittleReportActivity.class);
        // isFrom 1 marks the report as opened from the log.
        assertEquals(1, report.getIntExtra("isFrom", 0));
        assertEquals("题型探诊-排除法学探报告", report.getStringExtra("title"));
    }

    /** Old Mine tab: the tab shows the totals; 学情 opens the study situation with its rows. */
    @Test
    public void mineTabShowsTotalsAndOpensTheStudySituation() throws Exception {
        // One seeded exam-point session, answered B then C, is what the Mine totals are built
        // from.
        session("question/getExamPaperExaminationPointsNext", "{\"quMathematicalLiteracyChapterSection\":\"k11\"}", "B", "C");
        // The tab is hosted in a plain activity, since it is a fragment.
        MineFragment f = (MineFragment) host(new MineFragment());
        TextView score = f.getView().findViewById(R.id.tv_fensum);
        RecyclerView reports = f.getView().findViewById(R.id.recycler_myReport);
        // Both the score text and the report list load asynchronously, so the test waits for both.
        waitUntil(() -> score.getText().length() > 0 && reports.getAdapter().getItemCount() == 3);
        assertEquals("1/1", ((TextView) f.getView().findViewById(R.id.tv_tiansum)).getText().toString());
        assertEquals("1/3", ((TextView) f.getView().findViewById(R.id.tv_tupusum)).getText().toString());
        assertEquals("33", score.getText().toString());
        f.getView().findViewById(R.id.rela_xueqing).performClick();

        // The study situation screen is built from the intent the 学情 tap started, with its extras.
        StudyActivity s = Robolectric.buildActivity(StudyActivity.class, started(StudyActivity.class)).setup().get();
        RecyclerView rows = s.findViewById(R.id.recycler_study);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Lays the list out so its rows exist.
        layout(rows);
        assertEquals("考点图谱", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_baogao)).getText().toString());
        // The first row shows the same atlas progress and score as the Mine tab.
        assertEquals("1 /1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tupu)).getText().toString());
        assertEquals("33", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sum)).getText().toString());
        rows.getChildAt(0).performClick();
        // Opened from the study situation, the total report gets isFrom 1.
        assertEquals(1, started(TotalReportActivity.class).getIntExtra("isFrom", 0));
    }

    /** The route advice for a low score opens on its first bubble, shows the others one per tap and closes at the end. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void routeAdviceRevealsItsBubblesAndCloses() throws Exception {
        // The first bubble greets the user by the saved name.
        SpUtil.setParam("username", "小红");
        RouteActivity a = Robolectric.buildActivity(RouteActivity.class,
                new Intent(app, RouteActivity.class).putExtra("score", 65)).setup().get();
        assertTrue(text(a, R.id.route_tv_1).startsWith("小红同学，你的当前进度综合学探分为：65分，较低"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.route_content_1).getVisibility());
        shot("old-route", a.getWindow().getDecorView());
        assertEquals(View.GONE, a.findViewById(R.id.route_content_2).getVisibility());
        // Four taps reveal bubbles two to five, one each.
        for (int i = 0; i < 4; i++) a.findViewById(R.id.relative_xiayibu).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.route_content_5).getVisibility());
        assertTrue(!a.isFinishing());
        // Once the last bubble is shown, one more tap closes the screen.
        a.findViewById(R.id.relative_xiayibu).performClick();
        assertTrue(a.isFinishing());
    }

    /** Guide: with no nickname saved it asks for one and saves it once the server took it. */
    @Test
    public void guideAsksForTheNicknameAndSavesIt() throws Exception {
        // An empty saved name is what makes the guide ask for one.
        SpUtil.setParam("username", "");
        Robolectric.buildActivity(GuideActivity.class).setup();
        // The prompt is its own window, so windowWith searches every window root.
        waitUntil(() -> windowWith(R.id.ed_neirong) != null);
        View pop = windowWith(R.id.ed_neirong);
        ((EditText) pop.findViewById(R.id.ed_neirong)).setText("小刚");
        pop.findViewById(R.id.tv_queren).performClick();
        // The name is saved locally only after the server has accepted it.
        waitUntil(() -> "小刚".equals(SpUtil.getParam("username", "")));
        // The server's user record carries the new nickname too.
        assertEquals("小刚", post("api/user/v1/user/getUserByToken", "{}").getAsJsonObject("data").get("nikeName").getAsString());
    }

    // ------------------------------------------------------------------ rules and error paths

    /** Daily practice is wholly behind the VIP gate: the server's ordinary user gets the pop, whose button opens the shop page, and no session. */
    @Test
    public void vipGateStaysForOrdinaryUsers() throws Exception {
        // userType 1 is the ordinary, non-VIP user this test relies on.
        assertEquals(1, post("api/user/v1/user/getUserByToken", "{}").getAsJsonObject("data").get("userType").getAsInt());
        GrowupFragment f = (GrowupFragment) host(new GrowupFragment());
        // The daily-practice entry of the growth tab.
        f.getView().findViewById(R.id.rala_jinglian).performClick();
        View pop = windowWith(R.id.tv_ok);
        assertNotNull(pop);
        assertNull(shadowOf(app).getNextStartedActivity());
        pop.findViewById(R.id.tv_ok).performClick();
        // nextStarted(), because started() only matches intents with a component and the shop page
        // is an implicit VIEW intent.
        Intent shop = nextStarted();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertNull(shop.getComponent());
        // Tapping the button also dismisses the pop.
        assertNull(windowWith(R.id.tv_ok));
    }

    /** The short report's stars follow the session's questions: k11's are of level 1, k12's of 2 and 3. */
    @Test
    public void shortReportRatesTheDifficultyOfTheSessionsQuestions() throws Exception {
        String[] sections = {"k11", "k12"};
        for (int i = 0; i < 2; i++) {
            // Each loop seeds a finished session on one section and keeps its exam id for the
            // report.
            String examId = session("question/getExamPaperExaminationPointsNext",
                    "{\"quMathematicalLiteracyChapterSection\":\"" + sections[i] + "\"}");
            // The report is opened by exam id, with isFrom 1.
            Intent report = new Intent(app, LittleReportActivity.class).putExtra("examId", examId).putExtra("isFrom", 1);
            LittleReportActivity r = Robolectric.buildActivity(LittleReportActivity.class, report).setup().get();
            waitUntil(() -> text(r, R.id.tv_topic).length() > 0);
            // Expected stars are i + 1: 1 for k11 and 2 for k12; the float rating is compared
            // exactly.
            assertEquals(i + 1, ((RatingBar) r.findViewById(R.id.ratingbar)).getRating(), 0);
        }
    }

    /** A small section opens once any of it is answered; the chapter diagnosis picks only an open one, up to the VIP gate. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void chapterDiagnosisPicksAnAnsweredSmallSectionUpToTheVipGate() throws Exception {
        // A chapter-diagnosis session on k122 makes that small section, and only it, answered.
        session("question/getExamPaperChapterSectionNext",
                "{\"coursesChapterId\":\"k1\",\"coursesChapterSectionId\":\"k12\",\"coursesChapterSectionSmallId\":\"k122\"}");
        EvaluationActivity a = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
        ExpandableListView chapters = a.findViewById(R.id.recycler_select);
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        // Section 1 of chapter 0 is k12; its nested list holds the small sections.
        ExpandableListView sections = clickSection(chapters, 0, 1);
        sections.performItemClick(null, 2, 2);        // 数轴, not answered: no pick
        a.findViewById(R.id.relative_xiayibu).performClick();
        // An unanswered small section is not picked, so next shows no pop.
        assertNull(windowWith(R.id.tv_ok));
        sections.performItemClick(null, 3, 3);        // 相反数, answered
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shot("old-chapter-diagnosis-small", a.getWindow().getDecorView());
        a.findViewById(R.id.relative_xiayibu).performClick();
        // The answered one is picked, and next meets the VIP gate.
        assertNotNull(windowWith(R.id.tv_ok));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An empty wrong book: practice is refused with the wrong-book notice. */
    @Test
    public void emptyWrongBookRefusesPractice() {
        WronglyActivity a = Robolectric.buildActivity(WronglyActivity.class).setup().get();
        // Runs the queued load so the empty list is in place before next is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.relative_xiayibu).performClick();
        // The wrong-book notice is the window with tv_sure, not the VIP pop.
        assertNotNull(windowWith(R.id.tv_sure));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Mine passes no report when 学情 is tapped before its list came: the screen still lists its own rows. */
    @Test
    public void studySituationWithoutTheMineReportStillLoads() {
        // The cast to Serializable selects that putExtra overload, so "data" is present with a
        // null value.
        Intent intent = new Intent(app, StudyActivity.class).putExtra("data", (java.io.Serializable) null);
        StudyActivity s = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        RecyclerView rows = s.findViewById(R.id.recycler_study);
        // The three rows still load from the server.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
    }

    /** More than a page of wrong questions: load-more brings the second page. */
    @Test
    public void wrongBookLoadsItsSecondPage() throws Exception {
        // Six seeded sessions of two questions each, all answered D, give twelve wrong questions:
        // more than one page of ten.
        session("question/getExamPaperExaminationPointsNext", "{\"quMathematicalLiteracyChapterSection\":\"k11\"}", "D", "D");
        session("question/getExamPaperExaminationPointsNext", "{\"quMathematicalLiteracyChapterSection\":\"k12\"}", "D", "D");
        session("question/getExamPaperProblemsSkillNext", "{\"problemsSkillId\":\"m11\"}", "D", "D");
        session("question/getExamPaperProblemsSkillNext", "{\"problemsSkillId\":\"m12\"}", "D", "D");
        session("question/getExamPaperQuestionMotifNext", "{\"motifId\":\"t11\"}", "D", "D");
        session("question/getExamPaperQuestionMotifNext", "{\"motifId\":\"t12\"}", "D", "D");
        WronglyActivity a = Robolectric.buildActivity(WronglyActivity.class).setup().get();
        ComplexNewFragment latest = (ComplexNewFragment) a.getSupportFragmentManager().getFragments().get(0);
        // The first page holds ten.
        waitUntil(() -> latest.getData().size() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) latest.getView().findViewById(R.id.refresh)).autoLoadMore();
        // Load-more appends the remaining two.
        waitUntil(() -> latest.getData().size() == 12);
        // pull to refresh: page 1 again, each question once
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) latest.getView().findViewById(R.id.refresh)).autoRefresh();
        // Waits until the refresh has changed the list away from twelve.
        waitUntil(() -> latest.getData().size() != 12);
        // Ten again means the refresh replaced the list instead of appending page one to it.
        assertEquals(10, latest.getData().size());
    }

    /** An expired token on the old screens clears the session and goes to one-tap login. */
    @Test
    public void expiredTokenSendsTheOldScreensToLogin() {
        // A token the server does not know, set before any screen loads.
        SpUtil.setParam("token", "expired");
        // Each screen makes its first request on setup.
        Activity[] screens = {
                Robolectric.buildActivity(FirstEvaluationActivity.class).setup().get(),
                Robolectric.buildActivity(QuestionActivity.class).setup().get(),
                answerScreen(new Intent(app, AnswerActivity.class).putExtra("type", 5))};
        for (Activity s : screens) {
            // Every one of the screens has to close.
            waitUntil(s::isFinishing);
        }
        // started() drops any intents for other screens before the login one.
        assertEquals(OnekeyLoginActivity.class.getName(), started(OnekeyLoginActivity.class).getComponent().getClassName());
        // Going to login also empties the saved token.
        assertEquals("", SpUtil.getParam("token", ""));
    }

    // ------------------------------------------------------------------ helpers

    /** Answer screens listen on EventBus until stopped: stop them so later tests' answers reach only their own. */
    @After
    public void tearDown() {
        // Controllers a test already closed have been removed from the list, so none is destroyed
        // twice.
        for (ActivityController<AnswerActivity> c : answering) c.pause().stop().destroy();
    }

    /**
     * Builds an answer screen and records its controller for tearDown.
     */
    private AnswerActivity answerScreen(Intent intent) {
        // setup() runs create, start and resume, so the screen is live when returned.
        ActivityController<AnswerActivity> c = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        answering.add(c);
        return c.get();
    }

    /** Clicks the chapter, then the section inside the chapter's nested list on screen; returns that list. */
    private static ExpandableListView clickSection(ExpandableListView chapters, int group, int section) {
        // Clicking an expanded group collapses it, so the group is clicked only when it is closed.
        if (!chapters.isGroupExpanded(group)) chapters.performItemClick(null, group, group);
        // Lets the expansion lay out before its nested row is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The nested list is the row just below the group header; this holds only while the groups
        // above are collapsed, for example group 0 gives child 1.
        ExpandableListView sections = (ExpandableListView) chapters.getChildAt(group + 1);
        // The section is picked by its position inside the nested list.
        sections.performItemClick(null, section, section);
        return sections;
    }

    /** Taps the item at that position as a finger does: down and up at its centre. */
    private static void tap(RecyclerView list, int position) {
        // findViewByPosition gives null for a row not laid out, so the item has to be on screen.
        View item = list.getLayoutManager().findViewByPosition(position);
        // Centre of the item in the list's own coordinates, which is where the list expects touch
        // events.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        // Both events share one down time; the up comes 50 ms later, well inside the long-press
        // timeout, so it counts as a tap.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handling the touch posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers every question of the session on screen: B for the first, A for the others. */
    private static void answerAll(AnswerActivity s, int count) {
        // For count 2 the first question is answered B and the second A.
        for (int i = 0; i < count; i++) {
            int n = i + 1;
            // Question n has to arrive before it can be answered, since the session sends one
            // question at a time.
            waitUntil(() -> s.mTotalQuestionList.size() == n);
            // Child 0 of the pager is read as the page on screen.
            ViewGroup pager = s.findViewById(R.id.view_pager);
            ((RadioGroup) pager.getChildAt(0).findViewById(R.id.quetion_choice_group)).getChildAt(i == 0 ? 1 : 0).performClick();
        }
        // The session closes its screen after the last answer.
        waitUntil(s::isFinishing);
    }

    /**
     * Hosts a fragment in a bare AppCompatActivity's content area.
     */
    private Fragment host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The next started intent, waiting until one is queued.
     */
    private Intent nextStarted() {
        // Peeking leaves the intent in the queue until it is taken below.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next started intent for that screen, skipping others. */
    private Intent started(Class<?> screen) {
        // Intents for other screens, and implicit ones with no component, are taken and dropped.
        while (true) {
            Intent i = nextStarted();
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
    }

    /**
     * Depth-first search that returns the text of the first TextView found, or null when there is
     * none.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /**
     * The question text shown in the review's MathView.
     */
    private static String reviewed(AnalysisActivity review) {
        io.github.kexanie.library.MathView quest = review.findViewById(R.id.rlContainer).findViewById(R.id.mvQuest);
        // Empty while the view is not yet inflated, so waits using contains() do not fail on null.
        return quest == null ? "" : quest.getText();
    }

    /**
     * Text of a TextView on the screen, as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Finds a shown window whose views include the id; pops are their own windows outside the
     * activity's view tree.
     */
    private static View windowWith(int id) {
        // Runs pending show and dismiss calls first, so the search sees windows as they are now.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // Only a visible root that is still attached counts, so dismissed pops are not found.
            if (root != null && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()
                    && root.findViewById(id) != null) return root;
        }
        // Null when no window has the id; tests use this to assert a pop is absent.
        return null;
    }

    /**
     * Sizes and places a view at exactly 1080 by 1920, so a RecyclerView creates its rows without
     * a real layout pass.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Runs a whole session through the server's own paths with the given answers (then A); returns its id. */
    private String session(String path, String scope, String... answers) throws Exception {
        // The first call sends only the scope; it opens the session and returns the first question
        // in "data".
        JsonObject q = post(path, scope).getAsJsonObject("data");
        // The session's exam id, taken from the first question and returned at the end.
        String id = q.get("examId").getAsString();
        // Goes on while the server returns another question.
        for (int i = 0; q != null; i++) {
            String examId = q.get("examId").getAsString();
            // Answers are used in order, then A; with ("B", "C") and four questions the answers
            // are B, C, A, A.
            String answer = i < answers.length ? answers[i] : "A";
            // Each answer body is the scope fields plus examId, questionId, answer and a duration
            // of 30.
            JsonObject body = JsonParser.parseString(scope).getAsJsonObject();
            body.addProperty("examId", examId);
            body.addProperty("questionId", q.get("id").getAsString());
            body.addProperty("answer", answer);
            body.addProperty("duration", 30);
            JsonObject r = post(path, body.toString());
            // Fails the test at once unless the server returns code 1000 for the answer.
            assertEquals(1000, r.get("code").getAsInt());
            // A data field that is not an object ends the session and the loop.
            q = r.get("data").isJsonObject() ? r.getAsJsonObject("data") : null;
        }
        return id;
    }

    private JsonObject post(String path, String body) {
        // Paths that do not already start with "api/" get the "api/business/" prefix; for example
        // "question/getExamPaperChapterSectionNext" is sent as
        // "api/business/question/getExamPaperChapterSectionNext".
        return call(path.startsWith("api/") ? path : "api/business/" + path, token, body);
    }
}
