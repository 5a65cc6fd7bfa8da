/*
 * Drives MainActivity under Robolectric against the AppTestSupport server to check the weak-item
 * lists on the second tab. Each test signs in a fresh user and creates weak points through API
 * calls. It then opens the tab and reads the DetailedListFragment pages: header counts, rows, the
 * empty state and the activities their clicks start. Replies arrive asynchronously, so every check
 * polls with AppTestSupport.waitUntil. setUp must run before any answer or post call because those
 * send its token, and tearDown ends the activity that openWeakTab opened.
 */
package com.melvivo.studycat.weaklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.ui.Fragment.AtlasFragment2;
import com.melvivo.studycat.ui.Fragment.DetailedListFragment;
import com.melvivo.studycat.ui.activity.AnswerPageActivity;
import com.melvivo.studycat.ui.activity.KnowledgePointListActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.util.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The weak-item lists: MainActivity's second tab (AtlasFragment2) with its three DetailedListFragment pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WeakListTabTest {

    /**
     * Static, so it keeps counting across the class's tests: the first setUp signs in 13800081001,
     * the next 13800081002. Each test therefore works with a user who has no answers left over
     * from another test.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    /**
     * Null until openWeakTab runs, and tearDown checks for that.
     */
    private ActivityController<MainActivity> controller;
    private String token;

    @Before
    public void setUp() {
        AppTestSupport.server();
        // Kept for post, which sends it with every API call the test makes.
        token = AppTestSupport.signIn("1380008" + PHONES.incrementAndGet(), "小明");
    }

    @After
    public void tearDown() {
        // Runs the activity's lifecycle to its end so the next test builds a new one. The null
        // check stops tearDown from throwing when a test failed before openWeakTab.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void wrongAnswerListsThePointAsWaiting() {
        // The wrong answer is given before the activity opens, so the page's first load already
        // sees the weak point.
        answer("k11", false);
        MainActivity main = openWeakTab();
        DetailedListFragment knowledge = page(main, 1);
        waitRows(knowledge, 1);

        // Header order is total, eliminated, waiting. Here tvNum shows the same value as the
        // waiting count.
        assertEquals(Arrays.asList("1", "0", "1"), counts(knowledge));
        assertEquals("1", ((TextView) main.findViewById(R.id.tvNum)).getText().toString());
        assertEquals("正数和负数", rowText(knowledge, 0));

        // the row opens practice on that point
        row(knowledge, 0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("k11", started.getStringExtra(AnswerPageActivity.KNOWLEDGE_ID));
        // Type 1 is the same number the knowledge page is looked up by in page(main, 1). The
        // default 0 makes a missing extra fail the assertion.
        assertEquals(1, started.getIntExtra(AnswerPageActivity.PAGE_TYPE, 0));
    }

    @Test
    public void rightAnswerMovesThePointToEliminated() {
        answer("k11", false);
        MainActivity main = openWeakTab();
        DetailedListFragment knowledge = page(main, 1);
        waitRows(knowledge, 1);

        // the point's questions answered rightly, then the tab button reloads it
        answer("k11", true);
        answer("k11", true);
        // The reload comes only from this click, so the page's counts change after it and not
        // after the answers above.
        main.findViewById(R.id.tabbar_2).performClick();
        // Waits on the eliminated count, because the row count also reaches the same final state
        // while the reload is still pending.
        AppTestSupport.waitUntil(() -> "1".equals(counts(knowledge).get(1)));

        assertEquals(Arrays.asList("1", "1", "0"), counts(knowledge));
        assertEquals("0", ((TextView) main.findViewById(R.id.tvNum)).getText().toString());
        // nothing waits any more: the page shows its empty state
        assertTrue(isShown(knowledge, R.id.tvExplore));
    }

    @Test
    public void noWeakPointsShowsEmptyPageWhoseButtonOpensTheKnowledgeList() {
        MainActivity main = openWeakTab();
        DetailedListFragment knowledge = page(main, 1);
        // With no answers there are no rows to wait for, so a total of "0" marks the first load as
        // arrived.
        AppTestSupport.waitUntil(() -> "0".equals(counts(knowledge).get(0)));

        assertTrue(isShown(knowledge, R.id.tvExplore));
        // In the empty state the refresh layout and its list are GONE, so only the explore page
        // remains.
        assertEquals(View.GONE, knowledge.getView().findViewById(R.id.srl).getVisibility());
        assertEquals("尚未发现知识清单薄弱项！", ((TextView) knowledge.getView().findViewById(R.id.tvDesc)).getText().toString());

        knowledge.getView().findViewById(R.id.tvExplore).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(KnowledgePointListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra(KnowledgePointListActivity.PAGE_TYPE, 0));
    }

    @Test
    public void pullToRefreshPicksUpNewPointsAndLoadMoreAddsNoRepeats() {
        answer("k11", false);
        MainActivity main = openWeakTab();
        DetailedListFragment knowledge = page(main, 1);
        waitRows(knowledge, 1);

        answer("k12", false);
        SmartRefreshLayout srl = knowledge.getView().findViewById(R.id.srl);
        // autoRefresh returns true only when a refresh actually started, so a false result fails
        // the test here rather than in waitRows.
        assertTrue(srl.autoRefresh());
        waitRows(knowledge, 2);
        assertEquals(Arrays.asList("2", "0", "2"), counts(knowledge));

        // page 2 holds nothing more: the two rows stay as they are, and loading can start again
        assertTrue(srl.autoLoadMore());
        AppTestSupport.waitUntil(() -> srl.autoLoadMore());
        // Two rows, not four: page 2 added nothing and repeated no point from page 1.
        assertEquals(2, ((RecyclerView) knowledge.getView().findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("正数和负数", rowText(knowledge, 0));
        assertEquals("数轴与相反数", rowText(knowledge, 1));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsOpensTheLogin() {
        answer("k11", false);
        MainActivity main = openWeakTab();
        DetailedListFragment knowledge = page(main, 1);
        waitRows(knowledge, 1);

        // signed out elsewhere: the server forgets the token, and the next pull meets it
        post("api/user/v1/user/logout", "{}");
        assertTrue(((SmartRefreshLayout) knowledge.getView().findViewById(R.id.srl)).autoRefresh());
        AppTestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OnekeyLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The app clears the stored token when it sends the user to login.
        assertEquals("", SpUtil.getParam("token", ""));
    }

    @Test
    public void eachTabShowsItsOwnListAndCount() {
        answer("k11", false);
        answer("k12", false);
        answerMethod("m11", false);
        MainActivity main = openWeakTab();
        DetailedListFragment knowledge = page(main, 1);
        DetailedListFragment method = page(main, 2);
        DetailedListFragment type = page(main, 3);
        waitRows(knowledge, 2);
        TextView tvNum = main.findViewById(R.id.tvNum);
        assertEquals("2", tvNum.getText().toString());

        // Lets the tab button's reload finish, so a late reply cannot change tvNum after the tab
        // switch below.
        settle();
        main.findViewById(R.id.tvMiddle).performClick();
        waitRows(method, 1);
        // Polls for the swap, because the method page becoming visible and the knowledge page
        // hiding are not checked at the same moment.
        AppTestSupport.waitUntil(() -> method.isVisible() && !knowledge.isVisible());
        assertEquals("1", tvNum.getText().toString());
        assertEquals("凑整法", rowText(method, 0));
        assertEquals(Arrays.asList("1", "0", "1"), counts(method));

        main.findViewById(R.id.tvRight).performClick();
        // The type page has no weak points, so a total of "0" shows its load arrived.
        AppTestSupport.waitUntil(() -> type.isVisible() && "0".equals(counts(type).get(0)));
        assertEquals("0", tvNum.getText().toString());
        assertTrue(isShown(type, R.id.tvExplore));
        assertEquals("尚未发现题型清单薄弱项！", ((TextView) type.getView().findViewById(R.id.tvDesc)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void backFromATypeRowTheHeaderKeepsTheTypeCount() throws Exception {
        // Only the type list gets weak points. The knowledge page stays empty, which is why its
        // total is waited on below.
        answerTopic("t11", false);
        answerTopic("t12", false);
        MainActivity main = openWeakTab();
        DetailedListFragment knowledge = page(main, 1);
        DetailedListFragment type = page(main, 3);
        AppTestSupport.waitUntil(() -> "0".equals(counts(knowledge).get(0)));
        settle();
        main.findViewById(R.id.tvRight).performClick();
        waitRows(type, 2);
        TextView tvNum = main.findViewById(R.id.tvNum);
        assertEquals("2", tvNum.getText().toString());

        // the row opens its practice; back on the tab, all three lists reload and report their counts
        row(type, 0).performClick();
        assertEquals(AnswerPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Replays the calls an activity gets when the practice page covers it and then closes:
        // pause and stop, then restart, start and resume.
        controller.pause().stop().restart().start().resume();
        settle();
        AppTestSupport.waitUntil(() -> "2".equals(counts(type).get(0)));
        assertEquals("2", tvNum.getText().toString());
        // The header container keeps the background of the right-hand (type) tab after the reload,
        // not the knowledge tab's.
        assertEquals(R.drawable.icon_content_right,
                shadowOf(main.findViewById(R.id.flContainer).getBackground()).getCreatedFromResId());
        assertTrue(type.isVisible());
        // The native graphics mode and fixed screen qualifiers on this test give the screenshot
        // real drawing at a set size.
        AppTestSupport.shot("weak-type-tab-back", main.getWindow().getDecorView());
    }

    @Test
    public void courseChangeOnHomeReloadsTheListsAndAKnowledgeOnlyCourseHidesTheOtherTabs() {
        // the course the session stores for a new user (maths, first stage)
        SpUtil.setParam("eduStageId", "e1");
        SpUtil.setParam("coursesId", "c1");
        SpUtil.setParam("coursesVersionId", "v1");
        SpUtil.setParam("stageId", "s1");
        answer("k11", false);
        MainActivity main = openWeakTab();
        DetailedListFragment knowledge = page(main, 1);
        waitRows(knowledge, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvMiddle).getVisibility());

        // the home tab's course picker: physics has knowledge points only, and none answered
        main.findViewById(R.id.tabbar_1).performClick();
        main.findViewById(R.id.llCourseName).performClick();
        // The dialog just opened by the course-name click.
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView courses = picker.findViewById(R.id.rvCourse);
        // The course list fills asynchronously, so the loop below runs only once both rows are
        // bound.
        AppTestSupport.waitUntil(() -> courses.getChildCount() == 2);
        for (int i = 0; i < courses.getChildCount(); i++) {
            TextView course = courses.getChildAt(i).findViewById(R.id.tv_course);
            // contentEquals compares the label's CharSequence with the string directly.
            if ("物理".contentEquals(course.getText())) course.performClick();
        }
        picker.findViewById(R.id.tvConfirm).performClick();

        AppTestSupport.waitUntil(() -> "0".equals(counts(knowledge).get(0)));
        assertTrue(isShown(knowledge, R.id.tvExplore));
        // INVISIBLE rather than GONE, so the hidden tabs still take up their space in the bar.
        AppTestSupport.waitUntil(() -> main.findViewById(R.id.tvMiddle).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tvRight).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity openWeakTab() {
        // setup() takes the activity through create, start, resume and visible before any view is
        // touched.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tabbar_2).performClick();
        return main;
    }

    /** Lets replies still on their way (the tab button's reload) arrive. */
    private static void settle() {
        // The condition ignores app state, so this is a fixed wait of about 300 ms of wall-clock
        // time, spent inside waitUntil.
        long end = System.currentTimeMillis() + 300;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static DetailedListFragment page(MainActivity main, int type) {
        // Waits for both the fragment and its view, because a fragment can be added before its
        // view exists and callers read getView() right away.
        AppTestSupport.waitUntil(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    /**
     * Searches only the children of AtlasFragment2 and returns the first page with a matching
     * type. It returns null while none exists.
     */
    private static DetailedListFragment find(MainActivity main, int type) {
        for (Fragment atlas : main.getSupportFragmentManager().getFragments()) {
            if (!(atlas instanceof AtlasFragment2)) continue;
            for (Fragment f : atlas.getChildFragmentManager().getFragments()) {
                if (f instanceof DetailedListFragment && ((DetailedListFragment) f).getType() == type) {
                    return (DetailedListFragment) f;
                }
            }
        }
        return null;
    }

    /** Total, eliminated and waiting, as the page's header shows them. */
    private static List<String> counts(DetailedListFragment page) {
        // Relies on the page layout: the header is the root's first child, and each of its first
        // three children has the number TextView as its own first child.
        ViewGroup header = (ViewGroup) ((ViewGroup) page.getView()).getChildAt(0);
        String[] texts = new String[3];
        for (int i = 0; i < 3; i++) {
            texts[i] = ((TextView) ((ViewGroup) header.getChildAt(i)).getChildAt(0)).getText().toString();
        }
        return Arrays.asList(texts);
    }

    private static void waitRows(DetailedListFragment page, int n) {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // Requiring the child count as well means the rows are laid out, so row() can find their
        // view holders.
        AppTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == n && rv.getChildCount() == n);
    }

    private static View row(DetailedListFragment page, int i) {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Callers
        // run waitRows first.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(DetailedListFragment page, int i) {
        // The row's first child holds the point's name.
        return ((TextView) ((ViewGroup) row(page, i)).getChildAt(0)).getText().toString();
    }

    private static boolean isShown(DetailedListFragment page, int id) {
        View v = page.getView().findViewById(id);
        // Walks from the view up to the page root. Any ancestor that is not VISIBLE, such as a
        // GONE container around tvExplore, makes the view count as hidden. The root's own
        // visibility is not checked.
        for (View p = v; p != page.getView(); p = (View) p.getParent()) {
            if (p.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    private void answerMethod(String pointId, boolean right) {
        answer("questionMethod/getExamPapeMethodNext", "questionMethod/updateExamPapeMethodSubmit", pointId, right);
    }

    private void answerTopic(String pointId, boolean right) {
        answer("questionTopic/getExamPapeTopicNext", "questionTopic/updateExamPapeTopicSubmit", pointId, right);
    }

    private void answer(String pointId, boolean right) {
        answer("questionKnowledge/getExamPapeKnowledgeNext", "questionKnowledge/updateExamPapeKnowledgeSubmit", pointId, right);
    }

    /** Takes the point's next question from the server and answers it rightly or wrongly. */
    private void answer(String next, String submit, String pointId, boolean right) {
        // The method and topic calls also send the point under the key knowledgeId.
        JsonObject q = post("api/business/" + next, "{\"knowledgeId\":\"" + pointId + "\"}");
        // Any code other than 1000 fails the test here, where the cause is visible, rather than
        // later in a wait.
        assertEquals(1000, q.get("code").getAsInt());
        JsonObject data = q.getAsJsonObject("data");
        String trueOption = data.get("trueOption").getAsString();
        // A wrong answer is B when the right one is A, and A otherwise. So "A" gives "B" and "C"
        // gives "A", and the answer never matches trueOption.
        String answer = right ? trueOption : ("A".equals(trueOption) ? "B" : "A");
        JsonObject r = post("api/business/" + submit,
                "{\"id\":\"" + data.get("id").getAsString() + "\",\"knowledgeId\":\"" + pointId
                        + "\",\"questionId\":\"" + data.get("questionId").getAsString() + "\",\"answer\":\"" + answer + "\"}");
        assertEquals(1000, r.get("code").getAsInt());
    }

    private JsonObject post(String path, String json) {
        // Every API call is sent with the signed-in user's token from setUp.
        return AppTestSupport.call(path, token, json);
    }
}
