/*
 * Checks a knowledge point's report page and the review page its answer card opens, reaching them
 * through the knowledge list and answer page or by building the report Intent directly. Answers
 * are given either through the answer page (answerRightThenWrong and pickAndSubmit) or straight to
 * the server API (answerWrongly through post). openReport waits until the report's figures are
 * bound and the card has the expected number of cells. Many report texts have no view id, so
 * tagged and cell read the data-binding's bound-view fields by reflection through field, and
 * renaming those bindings breaks the lookups. Each test signs in its own phone number.
 */
package com.melvivo.studycat.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapter.AnswerCardAdapter;
import com.melvivo.studycat.ui.activity.AnalysisActivity;
import com.melvivo.studycat.ui.activity.AnswerPageActivity;
import com.melvivo.studycat.ui.activity.KnowledgePointListActivity;
import com.melvivo.studycat.ui.activity.ReportPageActivity;
import com.melvivo.studycat.view.DrawView;

import io.github.kexanie.library.MathView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Issue 7: a point's report and the review of its answered questions. The answers are given on
 * the answer page: k11's q101 right (B), then q102 wrong (A; right is C).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Application context used to build intents and resolve colour resources.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Called only for its effect; the tests fetch the server again when they need it.
        AppTestSupport.server();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void reportShowsTheFiguresOfTheAnswersAndTheirCard() {
        // another user who has answered nothing scores below this one
        AppTestSupport.server().createUser("13700000710", "同学");
        // The token returned here is not kept; this test only reads the pages.
        AppTestSupport.signIn("13700000711", "报告");
        Activity list = openList();
        // k11 ends with q101 right and q102 wrong, which every figure below follows from.
        Activity page = answerRightThenWrong(list);

        // the answer page's report button and the child row (now diagnosed) open the same report
        page.findViewById(R.id.tvReport).performClick();
        Intent fromPage = shadowOf(page).getNextStartedActivity();
        assertEquals("k11", fromPage.getStringExtra(ReportPageActivity.REPORT_ID));
        // The child row's report button does nothing until the list has reloaded with the point
        // answered, so the tap is repeated on each check until an activity is started.
        AppTestSupport.waitUntil(() -> {
            childRow(list, 0).findViewById(R.id.tvChildReport).performClick();
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportPageActivity.class.getName(), intent.getComponent().getClassName());
        // Report type 1, the same type used by reportIntent.
        assertEquals(1, intent.getIntExtra(ReportPageActivity.REPORT_TYPE, 0));
        assertEquals("k11", intent.getStringExtra(ReportPageActivity.REPORT_ID));
        // Two answered questions give two card cells.
        Activity report = openReport(intent, 2);

        // one of two questions right: 50, grade D in red, "bad" icon, no band lit
        assertEquals("D", tagged(report, 1).getText().toString());
        // Binding 2 is empty when no band is reached.
        assertEquals("", tagged(report, 2).getText().toString());
        assertEquals(color(R.color.color_fe3d3d), tagged(report, 1).getCurrentTextColor());
        assertEquals(R.drawable.icon_report_bad, shadowOf(((ImageView) report.findViewById(R.id.ivReport))
                .getDrawable()).getCreatedFromResId());
        assertEquals(50, ((ProgressBar) report.findViewById(R.id.pbScore)).getProgress());
        // The band's text stays grey at 50.
        assertEquals(color(R.color.color_999999), tagged(report, 4).getCurrentTextColor());
        assertEquals("很遗憾未能通过！", tagged(report, 7).getText().toString());
        // The whole text must match, with the percentage captured as group 1.
        Matcher exceed = Pattern.compile("掌握程度超过(\\d+)%的同学").matcher(tagged(report, 8).getText());
        assertTrue(tagged(report, 8).getText().toString(), exceed.matches());
        // Above zero because the other user created above has answered nothing and scores lower.
        assertTrue(Integer.parseInt(exceed.group(1)) > 0);
        // The predicted change at this score, shown as text with one decimal.
        assertEquals("-1.0", tagged(report, 9).getText().toString());
        assertEquals("该知识点尚未掌握，中考预计会失1.0分", tagged(report, 10).getText().toString());
        // The heading for the predicted score is shown once there are answers.
        assertEquals(View.VISIBLE, report.findViewById(R.id.title_zhongkaodefene).getVisibility());
        // Binding 11 is the count of answered questions; openReport also waits on it being
        // non-empty.
        assertEquals("2", tagged(report, 11).getText().toString());
        // Binding 12 matches the score shown in the progress bar.
        assertEquals("50", tagged(report, 12).getText().toString());
        assertEquals("1", tagged(report, 13).getText().toString());

        // the card: cell 1 right (green), cell 2 wrong (red)
        RecyclerView card = report.findViewById(R.id.rvCard);
        TextView first = cell(card, 0), second = cell(card, 1);
        assertEquals("1", first.getText().toString());
        assertEquals(color(R.color.color_03c0b5), first.getCurrentTextColor());
        assertEquals("2", second.getText().toString());
        assertEquals(color(R.color.color_fe3d3d), second.getCurrentTextColor());

        // 继续探索 goes back to practising the point
        report.findViewById(R.id.tvExplore).performClick();
        Intent explore = shadowOf(report).getNextStartedActivity();
        assertEquals(AnswerPageActivity.class.getName(), explore.getComponent().getClassName());
        assertEquals("k11", explore.getStringExtra(AnswerPageActivity.KNOWLEDGE_ID));
        assertEquals(1, explore.getIntExtra(AnswerPageActivity.PAGE_TYPE, 0));
    }

    @Test
    public void cellOpensTheQuestionsReviewWithPreviousAndNext() {
        AppTestSupport.signIn("13700000712", "回顾");
        Activity list = openList();
        answerRightThenWrong(list);
        Activity report = openReport(reportIntent("k11", "正数和负数"), 2);

        ((RecyclerView) report.findViewById(R.id.rvCard)).getChildAt(1).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(AnalysisActivity.class.getName(), intent.getComponent().getClassName());
        Activity review = Robolectric.buildActivity(AnalysisActivity.class, intent).setup().get();
        // The review loads its question asynchronously, so the four option rows are awaited.
        AppTestSupport.waitUntil(() -> options(review) != null && options(review).getChildCount() == 4);

        // q102: the user's A marked wrong, the right C marked right, the analysis shown
        assertTrue(question(review), question(review).contains("2. </span>") && question(review).contains("是负数的是"));
        // stateIcon asserts the icon is visible before reading it; child 0 is the user's A.
        assertEquals(R.drawable.icon_wrong, stateIcon(review, 0));
        assertEquals(R.drawable.icon_right, stateIcon(review, 2));
        // Option B was neither picked nor right, so its icon stays hidden.
        assertEquals(View.GONE, options(review).getChildAt(1).findViewById(R.id.ivState).getVisibility());
        assertTrue(((MathView) content(review).findViewById(R.id.mvParse)).getText().contains("小于 0 的数是负数"));
        // At the last answered question, previous is enabled and next is disabled.
        assertTrue(review.findViewById(R.id.tvPrevious).isEnabled());
        assertFalse(review.findViewById(R.id.tvNext).isEnabled());

        // previous: q101, answered right, only the user's B marked
        review.findViewById(R.id.tvPrevious).performClick();
        AppTestSupport.waitUntil(() -> question(review).contains("1. </span>")
                && options(review) != null && options(review).getChildCount() == 4);
        assertTrue(question(review).contains("支出 30 元记作"));
        assertEquals(R.drawable.icon_right, stateIcon(review, 1));
        assertEquals(View.GONE, options(review).getChildAt(0).findViewById(R.id.ivState).getVisibility());
        // At the first answered question the buttons are the other way round.
        assertFalse(review.findViewById(R.id.tvPrevious).isEnabled());
        assertTrue(review.findViewById(R.id.tvNext).isEnabled());

        // Returns to q102, checking next works after previous.
        review.findViewById(R.id.tvNext).performClick();
        AppTestSupport.waitUntil(() -> question(review).contains("2. </span>"));

        // the draft pad is on the review page too
        review.findViewById(R.id.llDraft).performClick();
        Dialog draft = ShadowDialog.getLatestDialog();
        assertTrue(draft.isShowing());
        assertTrue(draft.findViewById(R.id.dv) instanceof DrawView);
    }

    @Test
    public void pointWithNoAnswersShowsAnEmptyReport() {
        AppTestSupport.signIn("13700000713", "空白");
        Activity list = openList();
        // the child row's report button does nothing before the point is answered
        childRow(list, 1).findViewById(R.id.tvChildReport).performClick();
        // The tap started nothing, so no report opens before an answer.
        assertNull(shadowOf(list).getNextStartedActivity());

        // Zero cells expected, so openReport only waits for the figures' text.
        Activity report = openReport(reportIntent("k12", "数轴与相反数"), 0);
        // The grade is awaited as well, since zero cells holds from the start.
        AppTestSupport.waitUntil(() -> "D".contentEquals(tagged(report, 1).getText()));
        assertEquals("很遗憾未能通过！", tagged(report, 7).getText().toString());
        assertEquals("掌握程度超过0%的同学", tagged(report, 8).getText().toString());
        assertEquals(0, ((ProgressBar) report.findViewById(R.id.pbScore)).getProgress());
        // Without answers both the heading and the text of the predicted score are hidden.
        assertEquals(View.GONE, report.findViewById(R.id.title_zhongkaodefene).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.contentZhongkaodefeen).getVisibility());
        // Zero questions answered and score 0.
        assertEquals("0", tagged(report, 11).getText().toString());
        assertEquals("0", tagged(report, 12).getText().toString());
        assertEquals("1", tagged(report, 13).getText().toString());
        // No cells in the card.
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.rvCard)).getChildCount());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void reviewPageKeepsItsStateWhenPutAside() {
        AppTestSupport.signIn("13700000714", "保存");
        answerRightThenWrong(openList());
        Activity report = openReport(reportIntent("k11", "正数和负数"), 2);
        ((RecyclerView) report.findViewById(R.id.rvCard)).getChildAt(0).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        ActivityController<AnalysisActivity> controller = Robolectric.buildActivity(AnalysisActivity.class, intent).setup();
        // The state is saved only after the review has loaded its question.
        AppTestSupport.waitUntil(() -> options(controller.get()) != null && options(controller.get()).getChildCount() == 4);

        // the system parcels the saved state of a page put in the background
        Bundle state = new Bundle();
        // Pause, save and stop run in the order the system uses when a page goes to the
        // background.
        controller.pause().saveInstanceState(state).stop();
        Parcel parcel = Parcel.obtain();
        try {
            // Writing to a Parcel throws if anything saved cannot be parcelled, which would fail
            // the test; no assertion is needed otherwise.
            state.writeToParcel(parcel, 0);
        } finally {
            // The parcel goes back to its pool whether writing succeeded or not.
            parcel.recycle();
        }
    }

    @Test
    public void moreThanOnePageOfAnswersLoadsOnAndReviewsInOrder() throws Exception {
        String token = AppTestSupport.signIn("13700000715", "翻页");
        // 25 wrong answers given to the server directly: the questions alternate q101, q102, ...
        for (int i = 0; i < 25; i++) answerWrongly(token, "k11");
        // The first page of the card holds 20 cells.
        Activity report = openReport(reportIntent("k11", "正数和负数"), 20);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) report.findViewById(R.id.srl)).autoLoadMore();
        RecyclerView card = report.findViewById(R.id.rvCard);
        // 20 plus the remaining 5 gives 25 cells.
        AppTestSupport.waitUntil(() -> card.getChildCount() == 25);
        // Cell index 20 is labelled with its 1-based number 21.
        assertEquals("21", cell(card, 20).getText().toString());

        card.getChildAt(20).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        AnalysisActivity review = Robolectric.buildActivity(AnalysisActivity.class, intent).setup().get();
        // The 21st answer is q101's text, as odd positions hold q101.
        AppTestSupport.waitUntil(() -> question(review).contains("21. </span>"));
        assertTrue(question(review).contains("支出 30 元记作"));

        // at the end of what it has, "next" fetches the following answers, then steps on
        androidx.fragment.app.Fragment shown = review.getSupportFragmentManager().findFragmentById(R.id.rlContainer);
        // The first next goes past what the review has, fetching the following answers; the wait
        // passes once a different fragment is shown.
        review.findViewById(R.id.tvNext).performClick();
        AppTestSupport.waitUntil(() -> review.getSupportFragmentManager().findFragmentById(R.id.rlContainer) != shown);
        // The second next steps on to question 22, which is q102.
        review.findViewById(R.id.tvNext).performClick();
        AppTestSupport.waitUntil(() -> question(review).contains("22. </span>"));
        assertTrue(question(review), question(review).contains("是负数的是"));
    }

    private static void answerWrongly(String token, String pointId) throws java.io.IOException {
        // Asks the server for the point's next question; its data holds the id, questionId and
        // trueOption used below.
        com.google.gson.JsonObject next = post(token, "api/business/questionKnowledge/getExamPapeKnowledgeNext",
                "{\"knowledgeId\":\"" + pointId + "\"}");
        // Any option but the right one: A, or B when the right option is A.
        String wrong = "A".equals(next.get("trueOption").getAsString()) ? "B" : "A";
        post(token, "api/business/questionKnowledge/updateExamPapeKnowledgeSubmit",
                "{\"id\":\"" + next.get("id").getAsString() + "\",\"knowledgeId\":\"" + pointId
                        + "\",\"questionId\":\"" + next.get("questionId").getAsString()
                        + "\",\"answer\":\"" + wrong + "\",\"duration\":5}");
    }

    /**
     * Fails the test with the whole reply as message unless code is 1000, then returns only its
     * data object.
     */
    private static com.google.gson.JsonObject post(String token, String path, String json) {
        com.google.gson.JsonObject reply = AppTestSupport.call(path, token, json);
        assertEquals(reply.toString(), 1000, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data");
    }

    // ------------------------------------------------------------------ helpers

    private int color(int res) {
        // Resolves a colour resource for comparison with a view's text colour.
        return context.getResources().getColor(res);
    }

    private Intent reportIntent(String knowledgeId, String name) {
        // Type 1 with TYPE_ID set to the knowledge id itself, the same values the list sends.
        return new Intent(context, ReportPageActivity.class)
                .putExtra(ReportPageActivity.REPORT_TYPE, 1)
                .putExtra(ReportPageActivity.REPORT_ID, knowledgeId)
                .putExtra(ReportPageActivity.REPORT_NAME, name)
                .putExtra(ReportPageActivity.TYPE_ID, knowledgeId);
    }

    /**
     * Waits for binding 11 to get text and the card to reach exactly cells children.
     */
    private static Activity openReport(Intent intent, int cells) {
        Activity report = Robolectric.buildActivity(ReportPageActivity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> tagged(report, 11).getText().length() > 0
                && ((RecyclerView) report.findViewById(R.id.rvCard)).getChildCount() == cells);
        return report;
    }

    /** The report's text bound at index n (binding_N of its layout; those views have no id). */
    private static TextView tagged(Activity activity, int n) {
        // Index 10 is the one report text that has an id, so it is read directly.
        if (n == 10) return activity.findViewById(R.id.contentZhongkaodefeen);
        // Reads the activity's mBinding field, then its mboundView field of that number.
        return (TextView) field(field(activity, "mBinding"), "mboundView" + n);
    }

    /**
     * Reads the cell's number text from its holder's binding, field mboundView1.
     */
    private static TextView cell(RecyclerView card, int index) {
        AnswerCardAdapter.AnswerCardViewHolder holder =
                (AnswerCardAdapter.AnswerCardViewHolder) card.getChildViewHolder(card.getChildAt(index));
        return (TextView) field(holder.getHolderBinding(), "mboundView1");
    }

    private static Object field(Object owner, String name) {
        // Walks up the class chain because getDeclaredField sees only fields declared on the exact
        // class, and generated binding fields can sit in a subclass.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // The field was made accessible, so this is turned into a test failure.
                throw new AssertionError(e);
            }
        }
        // No class in the chain declares the field.
        throw new AssertionError("no field " + name);
    }

    /**
     * Waits only for child row 2, without the looper idling and row reopening PracticeTest's
     * version does.
     */
    private Activity openList() {
        Intent intent = new Intent(context, KnowledgePointListActivity.class)
                .putExtra(KnowledgePointListActivity.PAGE_TYPE, 1);
        Activity list = Robolectric.buildActivity(KnowledgePointListActivity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> childRow(list, 2) != null);
        return list;
    }

    /**
     * Looks only in the first group; null while the tree or its children are empty or too short,
     * so it can be polled.
     */
    private static View childRow(Activity list, int index) {
        RecyclerView tree = list.findViewById(R.id.rv);
        if (tree.getChildCount() == 0) return null;
        RecyclerView children = tree.getChildAt(0).findViewById(R.id.rvItemChild);
        return children == null || children.getChildCount() <= index ? null : children.getChildAt(index);
    }

    /** From k11's child row: q101 answered B (right), next, q102 answered A (wrong). */
    private static Activity answerRightThenWrong(Activity list) {
        childRow(list, 0).findViewById(R.id.tvAnswer).performClick();
        // Builds the answer page from the Intent the row started, with the app's own extras.
        Activity page = Robolectric.buildActivity(AnswerPageActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Option 1 (B) for q101, then option 0 (A) for q102.
        pickAndSubmit(page, 1);
        page.findViewById(R.id.tvNext).performClick();
        pickAndSubmit(page, 0);
        return page;
    }

    /**
     * Waits for submit and four option rows, so after next the new question is bound before a
     * pick.
     */
    private static void pickAndSubmit(Activity page, int option) {
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.tvSubmit).getVisibility() == View.VISIBLE
                && ((RecyclerView) page.findViewById(R.id.rvQuest)).getChildCount() == 4);
        ((RecyclerView) page.findViewById(R.id.rvQuest)).getChildAt(option).performClick();
        page.findViewById(R.id.tvSubmit).performClick();
        // Next becomes visible after grading, so the answer is stored on return.
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);
    }

    private static View content(Activity review) {
        // The review's question fragment lives in this container.
        return review.findViewById(R.id.rlContainer);
    }

    /**
     * Null until the fragment's option list exists.
     */
    private static RecyclerView options(Activity review) {
        return content(review).findViewById(R.id.rvQuest);
    }

    private static String question(Activity review) {
        MathView quest = content(review).findViewById(R.id.mvQuest);
        // Gives an empty string while the question view does not yet exist, so contains checks
        // stay false instead of throwing.
        return quest == null ? "" : quest.getText();
    }

    private static int stateIcon(Activity review, int option) {
        // Asserts the icon is visible, so a hidden icon fails here rather than comparing
        // resources.
        View state = options(review).getChildAt(option).findViewById(R.id.ivState);
        assertEquals(View.VISIBLE, state.getVisibility());
        return shadowOf(state.getBackground()).getCreatedFromResId();
    }
}
