/*
 * Drives the answer page under Robolectric against the LocalServer that AppTestSupport supplies,
 * covering question display, the countdown, grading, the hint and draft dialogs, back navigation
 * and error paths. Each test signs in its own phone number, and submitted answers are read back by
 * that session's token. Most tests reach the page as a user does: openList builds the knowledge
 * list and waits for the first group's child rows, openPractice taps a row's answer button and
 * builds the page from the started Intent, and loaded blocks until four option rows are bound.
 * practice skips the list and fills the page's extras itself. Replies that arrive later are
 * awaited with AppTestSupport.waitUntil on visible state.
 */
package com.melvivo.studycat.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.R;
import com.melvivo.studycat.event.GoTreePageEvent;
import com.melvivo.studycat.ui.activity.AnswerPageActivity;
import com.melvivo.studycat.ui.activity.ExchangeCodeActivity;
import com.melvivo.studycat.ui.activity.KnowledgePointListActivity;
import com.melvivo.studycat.ui.activity.LearnActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.DrawView;

import io.github.kexanie.library.MathView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * Issue 6: practising a point's questions on the answer page, opened from a point's child row in
 * the knowledge list (k11 "正数和负数": q101 answer B, q102 answer C; k12: q103 A, q104 B).
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Application context used to build launch intents and to read colours for comparison.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Session token of the user signed in by signIn; the key passed to server().submittedAnswers.
     */
    private String token;

    @Before
    public void setUp() {
        // Called only for its effect; the returned server is not kept, and server() fetches it
        // again when a test needs it.
        AppTestSupport.server();
    }

    private void signIn(String phone) {
        // The display name is a fixed prefix plus the phone's last two digits: "13700000601" gives
        // "练习01".
        token = AppTestSupport.signIn(phone, "练习" + phone.substring(phone.length() - 2));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void childRowOpensQuestionWithOptionsAndTimer() {
        signIn("13700000601");
        Activity list = openList();
        // Child row 0 is k11, so the page opens on q101.
        Activity page = openPractice(list, 0);

        Intent started = page.getIntent();
        assertEquals("k11", started.getStringExtra(AnswerPageActivity.KNOWLEDGE_ID));
        assertEquals("正数和负数", ((TextView) page.findViewById(R.id.barTitle)).getText().toString());
        String question = ((MathView) page.findViewById(R.id.mvQuest)).getText();
        // The question HTML carries its running number before the closing span, so "1. </span>"
        // marks the first question of the session.
        assertTrue(question, question.contains("1. </span>") && question.contains("支出 30 元记作"));
        RecyclerView options = page.findViewById(R.id.rvQuest);
        // Each of these questions has four options, one row each; child 1 is option B.
        assertEquals(4, options.getChildCount());
        assertEquals("B.", text(options.getChildAt(1), R.id.tvAnswerOpt));
        assertEquals("−30 元", ((MathView) options.getChildAt(1).findViewById(R.id.mvAnswerDesc)).getText());
        // Before an answer is submitted, submit is shown and next is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvSubmit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tvNext).getVisibility());

        // the countdown starts from the question's 90 s, shown on the page and its header
        TextView time = (TextView) fragmentView(page, R.id.tvTime);
        // The timer reads zero until the question's time limit has arrived and the countdown is
        // set.
        assertEquals("00:00", time.getText().toString());
        AppTestSupport.waitUntil(() -> !"00:00".equals(time.getText().toString()));
        String shown = time.getText().toString();
        // Either value is accepted because the first change may be seen after one tick has already
        // passed.
        assertTrue(shown, shown.equals("01:30") || shown.equals("01:29"));
        // Reaching 01:28 shows the value keeps counting down instead of staying at its start.
        AppTestSupport.waitUntil(() -> "01:28".equals(time.getText().toString()));
    }

    @Test
    public void rightAndWrongAnswersAreGradedAndTheScoreReachesTheList() {
        signIn("13700000602");
        Activity list = openList();

        // q101, answer B: right
        Activity page = openPractice(list, 0);
        RecyclerView options = page.findViewById(R.id.rvQuest);
        // Child 1 is option B, q101's right answer.
        options.getChildAt(1).performClick();
        page.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);
        // Exactly one record is kept for the point after one submit.
        assertEquals(1, server().submittedAnswers(token, "k11").size());
        // Each record reads question:option:right-or-wrong, then one more field after a last
        // colon, which stripTime cuts off.
        assertTrue(server().submittedAnswers(token, "k11").get(0).startsWith("q101:B:right:"));
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.ivState).getVisibility());
        // drawableRes compares the resource the state icon's background came from, not its pixels.
        assertEquals(R.drawable.icon_right, drawableRes(options.getChildAt(1).findViewById(R.id.ivState)));
        // Options that were not picked and are not the right one keep their state icon hidden.
        assertEquals(View.GONE, options.getChildAt(0).findViewById(R.id.ivState).getVisibility());
        // The analysis becomes visible only once the answer has been graded.
        assertTrue(fragmentView(page, R.id.mvParse).isShown());
        assertTrue(((MathView) fragmentView(page, R.id.mvParse)).getText().contains("支出就记为负"));
        // one of k11's two questions right: 50, on the page and, through SubmitAnswerEvent, in the list
        assertEquals(50, ((ProgressBar) fragmentView(page, R.id.pbScore)).getProgress());
        // The list learns of the score asynchronously, so this waits instead of asserting at once.
        AppTestSupport.waitUntil(() -> childScore(list, 0) == 50);

        // k12's q103, answer A: pick D, wrong; A is shown as the right one
        Activity page2 = openPractice(list, 1);
        RecyclerView options2 = page2.findViewById(R.id.rvQuest);
        // Child 3 is option D, a wrong pick for q103.
        options2.getChildAt(3).performClick();
        page2.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(() -> page2.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);
        assertTrue(server().submittedAnswers(token, "k12").get(0).startsWith("q103:D:wrong:"));
        assertEquals(R.drawable.icon_wrong, drawableRes(options2.getChildAt(3).findViewById(R.id.ivState)));
        // Besides the wrong pick, the right option A (child 0) is marked with the right icon.
        assertEquals(R.drawable.icon_right, drawableRes(options2.getChildAt(0).findViewById(R.id.ivState)));
        // None of k12's answered questions is right, so its score is 0.
        assertEquals(0, ((ProgressBar) fragmentView(page2, R.id.pbScore)).getProgress());
        // k11's row keeps its earlier 50, so a submit on k12 changes only k12's row.
        AppTestSupport.waitUntil(() -> childScore(list, 1) == 0 && childScore(list, 0) == 50);
    }

    @Test
    public void nextBringsAnotherQuestion() {
        signIn("13700000603");
        Activity page = openPractice(openList(), 0);
        ((RecyclerView) page.findViewById(R.id.rvQuest)).getChildAt(1).performClick();
        page.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);

        // Next is only shown after grading; tapping it asks for the point's following question.
        page.findViewById(R.id.tvNext).performClick();
        // Waits on text unique to q102, since the question is replaced asynchronously.
        AppTestSupport.waitUntil(() -> ((MathView) page.findViewById(R.id.mvQuest)).getText().contains("是负数的是"));
        String question = ((MathView) page.findViewById(R.id.mvQuest)).getText();
        assertTrue(question, question.contains("2. </span>"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvSubmit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tvNext).getVisibility());
        RecyclerView options = page.findViewById(R.id.rvQuest);
        // The option rows are rebound after the question changes, so their count is awaited before
        // reading one.
        AppTestSupport.waitUntil(() -> options.getChildCount() == 4);
        // Child 2 is option C of q102.
        assertEquals("−2", ((MathView) options.getChildAt(2).findViewById(R.id.mvAnswerDesc)).getText());
        // the report is open now that one answer of the point is in (numQu 2)
        assertEquals(context.getResources().getColor(R.color.color_676FFE),
                ((TextView) page.findViewById(R.id.tvReport)).getCurrentTextColor());
    }

    @Test
    public void submitWithNoOptionPickedDoesNothing() {
        signIn("13700000604");
        Activity page = openPractice(openList(), 0);
        // No option has been picked at this point.
        page.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(() -> true);

        // The server recorded nothing for the point, so the empty submit sent no request that was
        // stored.
        assertEquals(Collections.emptyList(), server().submittedAnswers(token, "k11"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvSubmit).getVisibility());
        // The analysis stays hidden because nothing was graded.
        assertFalse(fragmentView(page, R.id.mvParse).isShown());
        RecyclerView options = page.findViewById(R.id.rvQuest);
        for (int i = 0; i < 4; i++) {
            assertEquals(View.GONE, options.getChildAt(i).findViewById(R.id.ivState).getVisibility());
        }
        // the options stay open to a pick, which then can be submitted
        options.getChildAt(2).performClick();
        page.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(() -> server().submittedAnswers(token, "k11").size() == 1);
        assertTrue(server().submittedAnswers(token, "k11").get(0).startsWith("q101:C:wrong:"));
    }

    @Test
    public void hintDialogAndItsLearnButton() {
        signIn("13700000605");
        Activity page = openPractice(openList(), 0);
        // The bell is looked up inside the fragment container, where the question fragment's views
        // live.
        View bell = fragmentView(page, R.id.llSmallBell);
        assertEquals(View.VISIBLE, bell.getVisibility());

        bell.performClick();
        // The bell's dialog is the most recent one Robolectric has recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("相反意义的量用正、负号区分。", ((MathView) dialog.findViewById(R.id.mvDesc)).getText());

        // The play button both dismisses the dialog and starts the learn page for the point.
        dialog.findViewById(R.id.llPlay).performClick();
        assertFalse(dialog.isShowing());
        Intent learn = shadowOf(page).getNextStartedActivity();
        assertEquals(LearnActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals("k11", learn.getStringExtra(LearnActivity.KNOWLEDGE_ID));
        assertEquals("正数和负数", learn.getStringExtra(LearnActivity.KNOWLEDGE_NAME));
        // The learn page gets page type 1, the same type the answer page was opened with.
        assertEquals(1, learn.getIntExtra(LearnActivity.PAGE_TYPE, 0));
        assertTrue(learn.getBooleanExtra(LearnActivity.FROM_ANSWER, false));

        // a question without a hint (physics p11's q401) hides the bell
        Activity noHint = practice("p11", "p11", "长度和时间的测量", 0, 1);
        assertEquals(View.GONE, fragmentView(noHint, R.id.llSmallBell).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void draftPadDrawsStrokesAndClears() {
        signIn("13700000606");
        Activity page = openPractice(openList(), 0);
        fragmentView(page, R.id.llDraft).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DrawView pad = dialog.findViewById(R.id.dv);
        // The dialog's pad is given a fixed 300 by 300 size and laid out here so it has a non-zero
        // width and height, which Bitmap.createBitmap needs.
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 300);
        // A fresh pad draws nothing but fully transparent pixels.
        assertEquals(0, inkedPixels(pad));

        long t = SystemClock.uptimeMillis();
        // One stroke: down at (20,20), move to (150,150), up at (280,60), all with the same start
        // time so the events form one gesture.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 150, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 280, 60, 0));
        // A loose lower bound; the exact pixel count depends on stroke width and rendering.
        assertTrue(inkedPixels(pad) > 100);

        // The refresh button wipes the strokes while the dialog stays open.
        dialog.findViewById(R.id.ivRefresh).performClick();
        assertEquals(0, inkedPixels(pad));
        assertTrue(dialog.isShowing());
        // Only the close button dismisses the dialog.
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPostsGoTreePageEvent() {
        signIn("13700000607");
        // EventBus.getDefault() is shared by the whole process, so the subscriber is removed in
        // finally even when an assertion fails.
        TreeEvents events = new TreeEvents();
        EventBus.getDefault().register(events);
        try {
            Activity page = openPractice(openList(), 0);
            // Back must post exactly one GoTreePageEvent and finish the page.
            page.onBackPressed();
            assertEquals(1, events.count);
            assertTrue(page.isFinishing());

            // A second page built directly, to check the title bar's back button takes the same
            // path.
            Activity page2 = practice("k11", "k11", "正数和负数", 0, 1);
            page2.findViewById(R.id.barBack).performClick();
            assertEquals(2, events.count);
            assertTrue(page2.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void paidPointIsGatedAndFailuresAreReported() {
        signIn("13700000608");
        Activity list = openList();
        // k13 is a paid point: the row opens the exchange-code screen, and the server refuses it
        childRow(list, 2).findViewById(R.id.tvAnswer).performClick();
        assertEquals(ExchangeCodeActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // practice skips waiting for options for k13, since this page is expected to load none.
        Activity locked = practice("k13", "k13", "绝对值", 0, 1);
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal surfaces as the generic network toast.
        assertEquals("您的网络状况不稳定，请稍后重试", ShadowToast.getTextOfLatestToast());
        // No option rows were bound for the refused point.
        assertEquals(0, ((RecyclerView) locked.findViewById(R.id.rvQuest)).getChildCount());

        // a point of another type than the page's is refused as well (k11 is no method point)
        ShadowToast.reset();
        // Page type 2 with k11; practice does not wait for options because the type is not 1.
        practice("k11", "k11", "正数和负数", 0, 2);
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // an expired session on submit sends the user to log in again
        Activity page = practice("k12", "k12", "数轴与相反数", 0, 1);
        ((RecyclerView) page.findViewById(R.id.rvQuest)).getChildAt(0).performClick();
        // The stored token is replaced after the page has loaded, so only the submit request
        // carries the bad session.
        SpUtil.setParam("token", "expired");
        page.findViewById(R.id.tvSubmit).performClick();
        // Waits until the page has started some activity, which is then checked to be the login
        // page.
        AppTestSupport.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(OnekeyLoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Nothing was stored for k12 under the real token, so the refused submit left no record.
        assertEquals(Collections.emptyList(), server().submittedAnswers(token, "k12"));
    }

    @Test
    public void serverKeepsTheUsersPlaceAndGradesOnce() {
        signIn("13700000609");
        // right on q101, then q102 comes; wrong on q102, then q102 comes again (q101 is done)
        answer("k11", 1, 1);
        // Opened with score 50, as the list would pass after the right answer on q101.
        Activity page = practice("k11", "k11", "正数和负数", 50, 1);
        // The server resumes at q102 rather than starting over at q101.
        assertTrue(((MathView) page.findViewById(R.id.mvQuest)).getText().contains("是负数的是"));
        ((RecyclerView) page.findViewById(R.id.rvQuest)).getChildAt(0).performClick();
        page.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.tvNext).performClick();
        // Question number 3 with q102's text again: q101 is done, so the wrong q102 is asked a
        // second time.
        AppTestSupport.waitUntil(() -> ((MathView) page.findViewById(R.id.mvQuest)).getText().contains("3. </span>"));
        assertTrue(((MathView) page.findViewById(R.id.mvQuest)).getText().contains("是负数的是"));
        // Only one record per submit, in order, with the trailing field cut off by stripTime.
        assertEquals(Arrays.asList("q101:B:right", "q102:A:wrong"), stripTime(server().submittedAnswers(token, "k11")));
        // the score is the share of questions whose latest answer is right: right on q102 makes 100
        RecyclerView options = page.findViewById(R.id.rvQuest);
        AppTestSupport.waitUntil(() -> options.getChildCount() == 4);
        // Child 2 is C, right for q102; both questions now have a right latest answer, so 2 of 2
        // gives 100.
        options.getChildAt(2).performClick();
        page.findViewById(R.id.tvSubmit).performClick();
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);
        assertEquals(100, ((ProgressBar) fragmentView(page, R.id.pbScore)).getProgress());
        int white = context.getResources().getColor(R.color.white);
        // At score 100 this label's text is drawn in white.
        assertEquals(white, ((TextView) fragmentView(page, R.id.tvA)).getCurrentTextColor());
    }

    // ------------------------------------------------------------------ helpers

    public static class TreeEvents {
        /**
         * Number of GoTreePageEvents received since registration.
         */
        int count;

        @Subscribe
        public void onEvent(GoTreePageEvent event) {
            // Counted on the posting thread; the tests check the count straight after the call
            // that posts.
            count++;
        }
    }

    /**
     * The same LocalServer instance setUp reached, used to read back stored answers.
     */
    private com.melvivo.studycat.server.LocalServer server() {
        return AppTestSupport.server();
    }

    /** The knowledge list as the home explore row opens it, with its first point open. */
    private Activity openList() {
        // Page type 1, matching the type the answer page is later opened with.
        Intent intent = new Intent(context, KnowledgePointListActivity.class)
                .putExtra(KnowledgePointListActivity.PAGE_TYPE, 1);
        Activity list = Robolectric.buildActivity(KnowledgePointListActivity.class, intent).setup().get();
        // rows appear with a layout pass, which waits for the next frame
        RecyclerView tree = list.findViewById(R.id.rv);
        // Each check first lets 16 ms of main-looper time pass, so frame callbacks and layout can
        // run.
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return tree.getChildCount() > 0;
        });
        // a late SubmitAnswerEvent from an earlier test's page reloads the list before its first
        // reply, and then no row is opened: open the first one as a tap does
        View children = tree.getChildAt(0).findViewById(R.id.rvItemChild);
        if (children.getVisibility() != View.VISIBLE) {
            tree.getChildAt(0).findViewById(R.id.llTitle).performClick();
        }
        // Waits for child row 2 (k13), so all three child rows exist before a test picks one.
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return childRow(list, 2) != null;
        });
        return list;
    }

    /**
     * Looks only in the first group; returns null while the tree or its child list is empty or
     * shorter than index, so callers can poll it.
     */
    static View childRow(Activity list, int index) {
        RecyclerView tree = list.findViewById(R.id.rv);
        if (tree.getChildCount() == 0) return null;
        RecyclerView children = tree.getChildAt(0).findViewById(R.id.rvItemChild);
        return children == null || children.getChildCount() <= index ? null : children.getChildAt(index);
    }

    /**
     * Returns -1 for a missing row, so a wait for score 0 does not pass before the row exists.
     */
    static int childScore(Activity list, int index) {
        View row = childRow(list, index);
        return row == null ? -1 : ((ProgressBar) row.findViewById(R.id.pbScore)).getProgress();
    }

    /** Taps the child row's 答题 and builds the answer page it starts, its question loaded. */
    static Activity openPractice(Activity list, int index) {
        // The row's answer button starts the page via startActivity; Robolectric records the
        // Intent instead of launching it.
        childRow(list, index).findViewById(R.id.tvAnswer).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AnswerPageActivity.class.getName(), intent.getComponent().getClassName());
        // The page is built from the very Intent the list produced, so its extras are the ones the
        // app sends.
        return loaded(Robolectric.buildActivity(AnswerPageActivity.class, intent).setup().get());
    }

    /** The answer page with the extras AnswerPageActivity.launchActivity gives it. */
    private Activity practice(String knowledgeId, String id, String name, int score, int type) {
        // Score and type go in as given; id is passed both as the knowledge id and the answer id.
        Intent intent = new Intent(context, AnswerPageActivity.class)
                .putExtra(AnswerPageActivity.KNOWLEDGE_ID, knowledgeId)
                .putExtra(AnswerPageActivity.ANSWER_ID, id)
                .putExtra(AnswerPageActivity.KNOWLEDGE_NAME, name)
                .putExtra(AnswerPageActivity.PAGE_TYPE, type)
                .putExtra(AnswerPageActivity.ANSWER_SCORE, score);
        Activity page = Robolectric.buildActivity(AnswerPageActivity.class, intent).setup().get();
        // Only type 1 pages for a point other than k13 are expected to load four options; the
        // others are returned without waiting.
        if (type == 1 && !"k13".equals(knowledgeId)) loaded(page);
        return page;
    }

    /**
     * Blocks until the question's four option rows are bound; the list may not exist yet on early
     * checks, hence the null test.
     */
    private static Activity loaded(Activity page) {
        AppTestSupport.waitUntil(() -> {
            RecyclerView options = page.findViewById(R.id.rvQuest);
            return options != null && options.getChildCount() == 4;
        });
        return page;
    }

    /** Answers the point's next question on its answer page by the option at that index. */
    private void answer(String pointId, int option, int type) {
        // The name is left empty because this helper only needs the page to submit.
        Activity page = practice(pointId, pointId, "", 0, type);
        ((RecyclerView) page.findViewById(R.id.rvQuest)).getChildAt(option).performClick();
        page.findViewById(R.id.tvSubmit).performClick();
        // Next appears after the server's grading reply, so on return the answer is stored.
        AppTestSupport.waitUntil(() -> page.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);
    }

    private static View fragmentView(Activity page, int id) {
        // Searches within the fragment container, where the question fragment's views are.
        return page.findViewById(R.id.rlContainer).findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int drawableRes(View view) {
        // Reads, through Robolectric's shadow, the drawable resource id the background was created
        // from; 0 if it was not made from a resource.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static java.util.List<String> stripTime(java.util.List<String> answers) {
        java.util.List<String> list = new java.util.ArrayList<>();
        // Cuts everything from the last colon: "q101:B:right:5" becomes "q101:B:right".
        for (String a : answers) list.add(a.substring(0, a.lastIndexOf(':')));
        return list;
    }

    private static int inkedPixels(View view) {
        // A new ARGB_8888 bitmap starts fully transparent, so only what the view draws gets alpha.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Counts every pixel with non-zero alpha; a 300 by 300 pad checks 90,000 pixels.
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) n++;
            }
        }
        return n;
    }
}
