/*
 * Exercises the older atlas screens (atlas fragment, knowledge, question-type, exam-point and
 * literacy atlases, point detail), a chapter quiz and the multi-page total report under
 * Robolectric against the local server. setUp starts the server and signs in a different user per
 * test, numbered by a static counter, so tests don't share one account's answers; tests then seed
 * answers through the server's next-question and submit paths, build the screen and poll with
 * waitUntil until its load has filled the views. Some lists are measured and laid out by hand
 * before rows are read, and popups are found by searching every window root. A last group checks
 * the expired-token redirect and a server error toast.
 */
package com.melvivo.studycat.oldatlas;

import static com.melvivo.studycat.AppTestSupport.call;
import static com.melvivo.studycat.AppTestSupport.server;
import static com.melvivo.studycat.AppTestSupport.signIn;
import static com.melvivo.studycat.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.TotalVpAdapter;
import com.melvivo.studycat.ui.Fragment.AtlasFragment;
import com.melvivo.studycat.ui.activity.AnswerActivity;
import com.melvivo.studycat.ui.activity.AtlasActivity;
import com.melvivo.studycat.ui.activity.AtlasExamSiteListActivity;
import com.melvivo.studycat.ui.activity.AtlasQuestionActivity;
import com.melvivo.studycat.ui.activity.AtlasQuestionListActivity;
import com.melvivo.studycat.ui.activity.AtlastExamSitectivity;
import com.melvivo.studycat.ui.activity.KnowledgepointDetailActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.ui.activity.ShitsukeActivity;
import com.melvivo.studycat.ui.activity.TotalReportActivity;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.MyRadar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * The older atlas and total-report screens against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAtlasTest {

    /**
     * Static, so it keeps counting across the tests in this class; each setUp pre-increments it,
     * giving a distinct four-digit suffix and so a distinct account per test.
     */
    private static int phones;
    /**
     * The signed-in user's token, sent by post() with every call.
     */
    private String token;

    @Before
    public void setUp() {
        server();
        // With the counter at 0 the first test gets suffix 0001, since the increment happens
        // before formatting.
        token = signIn("1390000" + String.format("%04d", ++phones), "小明");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void atlasTabShowsOverallScoreAndRadarAndOpensTipAndMapping() throws Exception {
        // Two right answers on the same point, which the comment below treats as k11 fully right.
        answer(1, "k11", true);
        answer(1, "k11", true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtlasFragment fragment = new AtlasFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView score = fragment.getView().findViewById(R.id.tv_progress);
        waitUntil(() -> score.getText().length() > 0);
        // k11 fully right: knowledge 100/3, literacy 100/5 ... overall above 0
        assertTrue(score.getText().toString().endsWith("分"));
        // titles is a private MyRadar field read by reflection; the checks expect the knowledge
        // axis first among five.
        List<?> titles = ReflectionHelpers.getField(fragment.getView().findViewById(R.id.total_radar), "titles");
        assertEquals("知识", titles.get(0));
        assertEquals(5, titles.size());

        fragment.getView().findViewById(R.id.iv_query).performClick();
        // windowWith searches every window root because the tip popup is not part of the
        // activity's content view.
        assertNotNull(windowWith(R.id.atlasTipPop));
        // Idling the main looper runs the popup's pending work before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.constr_Mapping).performClick();
        assertEquals("com.melvivo.studycat.ui.activity.NewChapterActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void knowledgeAtlasShowsTotalsAndOpensThePointGraph() throws Exception {
        answer(1, "k11", true);
        answer(1, "k11", true);
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_totaltwo);
        // A non-empty grid is taken as the sign that the whole response, header totals included,
        // has been applied.
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals("初中数学知识点总数为3个", text(activity, R.id.tv_total));
        assertEquals("熟练掌握1个", text(activity, R.id.tv_shulian));
        assertEquals("还未解锁2个", text(activity, R.id.tv_weijiesuo));
        // layout() forces a 1080 by 1920 pass so getChildAt(0) returns a bound row.
        layout(grid);
        View row = grid.getChildAt(0);
        assertEquals("有理数", ((TextView) row.findViewById(R.id.tv_tile)).getText().toString());
        assertEquals("绝对值", ((TextView) row.findViewById(R.id.tv_lie3_1)).getText().toString());
        row.findViewById(R.id.tv_lie3_1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgepointDetailActivity.class.getName(), started.getComponent().getClassName());
        // The third-column cell of the first row carries point k13, passed under id.
        assertEquals("k13", started.getStringExtra("id"));
        // k13 is a paid point and the user is no VIP: locked
        assertEquals(1, started.getIntExtra("isUnlock", -1));
    }

    @Test
    public void pointGraphShowsTheChapterAndGatesTheQuiz() throws Exception {
        answer(1, "k12", false);
        // isUnlock 0 is passed here, unlike the 1 the atlas sends for a locked paid point in the
        // test above.
        Intent intent = new Intent().putExtra("name", "数轴与相反数").putExtra("id", "k12").putExtra("isUnlock", 0);
        KnowledgepointDetailActivity activity = Robolectric.buildActivity(KnowledgepointDetailActivity.class, intent).setup().get();
        waitUntil(() -> text(activity, R.id.tv_total).length() > 0);
        assertEquals("数轴与相反数", text(activity, R.id.tv_title));
        assertEquals("本章知识点总数为3个", text(activity, R.id.tv_total));
        assertEquals("还未掌握1个", text(activity, R.id.tv_wei));
        activity.findViewById(R.id.relative_xiayibu).performClick();
        // the user is no VIP: the VIP popup, and no quiz
        assertNotNull(windowWith(R.id.tv_ok));
        // A null means the tap started no activity, so the quiz stayed closed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void motifAtlasListsGroupsAndOpensOne() {
        AtlasQuestionActivity activity = Robolectric.buildActivity(AtlasQuestionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_total_eight);
        // The adapter is set asynchronously, so it is null-checked before its count is read.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("还未解锁2个", text(activity, R.id.tv_weijiesuo));
        layout(list);
        assertEquals("选择题", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The whole row is the click target and passes the group id as motifId.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AtlasQuestionListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t1", started.getStringExtra("motifId"));
    }

    @Test
    public void motifGroupShowsItsTypesWithTheirScores() throws Exception {
        answer(3, "t11", true);
        answer(3, "t11", true);
        Intent intent = new Intent().putExtra("motifId", "t1");
        AtlasQuestionListActivity activity = Robolectric.buildActivity(AtlasQuestionListActivity.class, intent).setup().get();
        waitUntil(() -> text(activity, R.id.tv_nav).length() > 0);
        assertEquals("选择题 题型分析", text(activity, R.id.tv_nav));
        assertEquals("熟练掌握1个", text(activity, R.id.tv_shulian));
        ExpandableListView list = activity.findViewById(R.id.recycler_select);
        // The expandable adapter is read directly rather than its views, so no layout pass is
        // needed.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        // Child 0 of group 0 is the answered type; after the two right answers its score must be
        // exactly 100.
        assertEquals(100.0, ((com.melvivo.studycat.bean.QuestionInfo.DataBean.ListBean)
                list.getExpandableListAdapter().getChild(0, 0)).getScore(), 0);
    }

    @Test
    public void examPointAtlasListsPointsAndOpensOne() {
        AtlastExamSitectivity activity = Robolectric.buildActivity(AtlastExamSitectivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_atlas_examsite);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The seeded data holds exactly two exam points.
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AtlasExamSiteListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("e1", started.getStringExtra("epId"));
    }

    @Test
    public void examPointShowsItsSubPoints() throws Exception {
        // One wrong answer on k11 leaves one point not mastered, which the header counts.
        answer(1, "k11", false);
        Intent intent = new Intent().putExtra("epId", "e1").putExtra("title", "数与式");
        AtlasExamSiteListActivity activity = Robolectric.buildActivity(AtlasExamSiteListActivity.class, intent).setup().get();
        ExpandableListView list = activity.findViewById(R.id.recycler_knowledge);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        // Two groups, and the first of them has two children.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("还未掌握1个", text(activity, R.id.tv_wei));
    }

    @Test
    public void literacyAtlasDrawsTheLiteracyRadar() {
        ShitsukeActivity activity = Robolectric.buildActivity(ShitsukeActivity.class).setup().get();
        MyRadar radar = activity.findViewById(R.id.total_radar);
        // The titles list fills only after the load, so emptiness is the wait condition; the cast
        // is needed because getField returns a generic type.
        waitUntil(() -> !((List<?>) ReflectionHelpers.getField(radar, "titles")).isEmpty());
        assertEquals("数学抽象", ((List<?>) ReflectionHelpers.getField(radar, "titles")).get(0));
    }

    @Test
    public void totalReportBuildsItsPagesFromTheSkillScore() throws Exception {
        Intent intent = new Intent().putExtra("isFrom", 1);
        TotalReportActivity activity = Robolectric.buildActivity(TotalReportActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        // no skill answered yet: the two skill pages are left out
        assertEquals(10, pager.getAdapter().getCount());

        answer(2, "m11", true);
        answer(1, "k11", false);
        // A second instance is built after answering because the first has already built its
        // pages; two skill pages now join the ten.
        TotalReportActivity again = Robolectric.buildActivity(TotalReportActivity.class, intent).setup().get();
        ViewPager pager2 = again.findViewById(R.id.viewPager);
        waitUntil(() -> pager2.getAdapter() != null);
        assertEquals(12, pager2.getAdapter().getCount());
        // Page 1 shows accuracy and the star rating; selecting it lets its fragment load.
        pager2.setCurrentItem(1);
        waitUntil(() -> text(again, R.id.tv_yes).length() > 0);
        // One right (m11) and one wrong (k11) answer make 1 of 2, shown as 50%.
        assertEquals("正确率：50%", text(again, R.id.tv_yes));
        // q201 of level 3 and q101 of level 1: two stars
        assertEquals(2, ((RatingBar) again.findViewById(R.id.ratingbar)).getRating(), 0);
    }

    @Test
    public void olderSessionAnswersMoveTheAtlasAndTheTotalReport() {
        // the star-sky graph's "next" (past its VIP gate) opens the chapter quiz of its point
        Intent quiz = new Intent(ApplicationProvider.getApplicationContext(), AnswerActivity.class)
                .putExtra("groupid", "k11").putExtra("type", 9).putExtra("title", "正数和负数");
        // Type 9 with groupid k11 opens the chapter quiz; the controller is kept to read
        // mTotalQuestionList and to destroy the activity afterwards.
        ActivityController<AnswerActivity> c = Robolectric.buildActivity(AnswerActivity.class, quiz).setup();
        // Radio child index 1 selects B and index 2 selects C in each question's choice group.
        int[] rightOptions = {1, 2};   // q101 B, q102 C
        for (int i = 0; i < 2; i++) {
            // Copied into an effectively final local so the lambda can read it.
            int n = i + 1;
            // Questions arrive one at a time, so each round waits for the list to reach n before
            // answering.
            waitUntil(() -> c.get().mTotalQuestionList.size() == n);
            ViewGroup pages = c.get().findViewById(R.id.view_pager);
            ((RadioGroup) pages.getChildAt(0).findViewById(R.id.quetion_choice_group)).getChildAt(rightOptions[i]).performClick();
        }
        // Answering the last question finishes the quiz; destroy runs only after that.
        waitUntil(c.get()::isFinishing);
        c.pause().stop().destroy();

        AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class).setup().get();
        RecyclerView grid = atlas.findViewById(R.id.recycler_totaltwo);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        // The two right quiz answers count k11 as mastered in the atlas.
        assertEquals("熟练掌握1个", text(atlas, R.id.tv_shulian));
        TotalReportActivity report = Robolectric.buildActivity(TotalReportActivity.class, new Intent().putExtra("isFrom", 1)).setup().get();
        ViewPager pager = report.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        waitUntil(() -> text(report, R.id.tv_yes).length() > 0);
        // Both quiz answers right gives 2 of 2, shown as 100%.
        assertEquals("正确率：100%", text(report, R.id.tv_yes));
    }

    /**
     * Native graphics mode gives real text measurement for the width check and screenshots; the
     * qualifiers fix the screen size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp")
    public void totalReportShowsTheLockedCountAndTheRadarNames() throws Exception {
        answer(1, "k11", false);
        TotalReportActivity activity = Robolectric.buildActivity(TotalReportActivity.class, new Intent().putExtra("isFrom", 1)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        TotalVpAdapter pages = (TotalVpAdapter) pager.getAdapter();
        pager.setCurrentItem(3);
        TextView locked = pages.getItem(3).getView().findViewById(R.id.tv_jiesuo);
        waitUntil(() -> locked.getText().length() > 0);
        // Idling a second lets pending layout and delayed work finish before widths are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The locked-count text must fit its view: laid-out width at least the painted width of
        // the text.
        assertTrue(locked.getWidth() >= (int) locked.getPaint().measureText(locked.getText().toString()));
        AppTestSupport.shot("total-three", activity.getWindow().getDecorView());

        // page Ten draws its radar 200 ms after it is selected, in the colours its fragment sets
        pager.setCurrentItem(pages.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MyRadar radar = pages.getItem(pages.getCount() - 2).getView().findViewById(R.id.total_radar);
        // textPaint is private and read by reflection; its colour must equal color_333333 from
        // resources.
        assertEquals(activity.getColor(R.color.color_333333), ((Paint) ReflectionHelpers.getField(radar, "textPaint")).getColor());
        AppTestSupport.shot("total-ten", activity.getWindow().getDecorView());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void expiredTokenSendsTheAtlasToLogin() {
        // A token value the server rejects.
        SpUtil.setParam("token", "expired");
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class).setup().get();
        // The activity finishes itself as part of the redirect.
        waitUntil(activity::isFinishing);
        assertEquals(OnekeyLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored token must be cleared as well.
        assertEquals("", SpUtil.getParam("token", ""));
    }

    @Test
    public void unknownMotifShowsTheServerMessage() {
        Intent intent = new Intent().putExtra("motifId", "nope");
        Robolectric.buildActivity(AtlasQuestionListActivity.class, intent).setup();
        // String.valueOf turns a missing toast text into the string null, so equals does not throw
        // before any toast appears.
        waitUntil(() -> "该题型不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    // ------------------------------------------------------------------ helpers

    private static String text(android.app.Activity activity, int id) {
        // Expects id to name a TextView in the activity's view tree.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View windowWith(int id) {
        // WindowManagerGlobal lists every attached root, so popups and dialogs outside the
        // activity content are found; the first root holding id is returned, or null if none does.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.findViewById(id) != null) return root;
        }
        return null;
    }

    private static void layout(View view) {
        // Exactly 1080 by 1920 whatever the configured qualifiers, so the RecyclerView lays out
        // and binds rows for getChildAt.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Answers the point's next question through the server's own paths, right or wrong. */
    private void answer(int type, String pointId, boolean right) throws Exception {
        // Same four-slot tables as the learning tests, slot 0 unused so type indexes directly.
        String[] next = {"", "questionKnowledge/getExamPapeKnowledgeNext", "questionMethod/getExamPapeMethodNext",
                "questionTopic/getExamPapeTopicNext"};
        String[] submit = {"", "questionKnowledge/updateExamPapeKnowledgeSubmit", "questionMethod/updateExamPapeMethodSubmit",
                "questionTopic/updateExamPapeTopicSubmit"};
        JsonObject q = post(next[type], "{\"knowledgeId\":\"" + pointId + "\"}").getAsJsonObject("data");
        String answer = q.get("trueOption").getAsString();
        // A wrong pick is B when the truth is A, otherwise A.
        if (!right) answer = "A".equals(answer) ? "B" : "A";
        // Unlike the learning tests' helper, no questionId is sent; the body is built by string
        // concatenation with a duration of 30.
        JsonObject r = post(submit[type], "{\"id\":\"" + q.get("id").getAsString() + "\",\"knowledgeId\":\"" + pointId
                + "\",\"answer\":\"" + answer + "\",\"duration\":30}");
        // 1000 is required, so a failed submit stops the test before any screen is built.
        assertEquals(1000, r.get("code").getAsInt());
    }

    private JsonObject post(String path, String body) {
        // Every path gets the api/business/ prefix, so callers pass only the part after it.
        return call("api/business/" + path, token, body);
    }
}
