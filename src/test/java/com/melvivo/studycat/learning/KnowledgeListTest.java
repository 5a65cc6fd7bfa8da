/*
 * Drives the knowledge, method and question-type list screens and the learn page end to end under
 * Robolectric, against the local server that AppTestSupport.server() starts before each test. Most
 * tests sign in, seed progress by fetching a point's next question and submitting an answer
 * through the same server paths the app uses, then build each activity from the Intent the
 * previous screen queued and poll with waitUntil until asynchronous loads have filled the views.
 * The type number 1, 2 or 3 is shared by PAGE_TYPE, the chart type sent to the server, the padded
 * title arrays and the ANSWER_PATHS and SUBMIT_PATHS tables, so their orders must agree. The
 * helpers collect only visible texts and reach a parent row's nested child list.
 */
package com.melvivo.studycat.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapter.KnowledgeChildListAdapter;
import com.melvivo.studycat.bean.KnowledgeListBean;
import com.melvivo.studycat.ui.activity.AnswerPageActivity;
import com.melvivo.studycat.ui.activity.ExchangeCodeActivity;
import com.melvivo.studycat.ui.activity.KnowledgePointListActivity;
import com.melvivo.studycat.ui.activity.LearnActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.util.SpUtil;

import io.github.kexanie.library.MathView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The knowledge / method / question-type lists (KnowledgePointListActivity) and learning a point
 * (LearnActivity), reached from the Home tab's explore rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class KnowledgeListTest {

    /**
     * Indexed by list type 1 to 3 (knowledge, method, question type); slot 0 is an empty
     * placeholder so callers pass the type directly without subtracting one.
     */
    private static final String[] ANSWER_PATHS = {"", "questionKnowledge/getExamPapeKnowledgeNext",
            "questionMethod/getExamPapeMethodNext", "questionTopic/getExamPapeTopicNext"};
    /**
     * Submit paths in the same order as ANSWER_PATHS; answer() uses one index for both, so a
     * question fetched from one family is submitted to the matching one.
     */
    private static final String[] SUBMIT_PATHS = {"", "questionKnowledge/updateExamPapeKnowledgeSubmit",
            "questionMethod/updateExamPapeMethodSubmit", "questionTopic/updateExamPapeTopicSubmit"};

    private Context context;

    @Before
    public void setUp() {
        // Starts the local test server; every sign-in, post and activity load below depends on it.
        AppTestSupport.server();
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void eachExploreRowOpensItsListWithChartAndTree() {
        String token = AppTestSupport.signIn("13900005001", "小林");
        // one right answer per type gives each chart a point for today
        answer(token, 1, "k11", true);
        answer(token, 2, "m11", true);
        answer(token, 3, "t11", true);

        // The explore list is filled asynchronously, so the wait requires three adapter items and
        // three laid-out children before view holders are looked up by position.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView explore = main.findViewById(R.id.rvExplore);
        AppTestSupport.waitUntil(() -> explore.getAdapter().getItemCount() == 3 && explore.getChildCount() == 3);

        // Padded at index 0 like the path tables so each array is indexed by type directly.
        String[] titles = {"", "知识清单", "方法清单", "题型清单"};
        String[] parents = {"", "有理数", "简便计算方法", "选择题"};
        String[] firstChildren = {"", "正数和负数", "凑整法", "排除法"};
        for (int type = 1; type <= 3; type++) {
            // Explore row at position type - 1 opens list type; the click only queues an Intent,
            // which is read back and used to build the list activity by hand.
            explore.findViewHolderForAdapterPosition(type - 1).itemView.findViewById(R.id.llItemExplore).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(KnowledgePointListActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(type, started.getIntExtra(KnowledgePointListActivity.PAGE_TYPE, 0));

            Activity list = Robolectric.buildActivity(KnowledgePointListActivity.class, started).setup().get();
            LineChart chart = list.findViewById(R.id.lineChart);
            RecyclerView tree = list.findViewById(R.id.rv);
            // Chart data and tree rows arrive separately, so both are awaited to avoid asserting
            // on a half-loaded screen.
            AppTestSupport.waitUntil(() -> chart.getData() != null && tree.getChildCount() > 0);

            assertEquals(titles[type], ((TextView) list.findViewById(R.id.barTitle)).getText().toString());
            // the chart shows the server's history: explored share (blue) and average score (orange)
            JsonObject day = post("api/business/baseUserChart/getBaseUserChartByTppe",
                    "{\"chartType\":" + type + ",\"currentPage\":1,\"numPerPage\":20}", token)
                    .getAsJsonObject("data").getAsJsonArray("outer").get(0).getAsJsonObject();
            // The same chart request made directly gives the expected values; element 0 of outer
            // is the day seeded by the answers above.
            LineData data = chart.getData();
            assertEquals(2, data.getDataSets().size());
            // Data set 0 carries exploredScore and set 1 percentScore; a delta of 0 demands an
            // exact match after the int is widened to float.
            assertEquals(day.get("exploredScore").getAsInt(), data.getDataSets().get(0).getValues().get(0).getY(), 0f);
            assertEquals(day.get("percentScore").getAsInt(), data.getDataSets().get(1).getValues().get(0).getY(), 0f);
            // X value 0 must format as today's month.day in the default locale, the single day
            // seeded above.
            assertEquals(new SimpleDateFormat("MM.dd", Locale.getDefault()).format(new Date()),
                    chart.getXAxis().getValueFormatter().getFormattedValue(0f));

            // the tree: numbered parent, opened on the first visit, its children with the user's score
            View parentRow = tree.getChildAt(0);
            // Parent rows are numbered from one with two digits, so the first reads 01.
            assertEquals("01", ((TextView) parentRow.findViewById(R.id.tvNum)).getText().toString());
            assertEquals(parents[type], ((TextView) parentRow.findViewById(R.id.tvName)).getText().toString());
            RecyclerView children = parentRow.findViewById(R.id.rvItemChild);
            assertEquals(View.VISIBLE, children.getVisibility());
            View child = children.getChildAt(0);
            assertEquals(firstChildren[type], ((TextView) child.findViewById(R.id.tvChildName)).getText().toString());
            // The test expects 50 on the first child's progress bar after the one right answer
            // seeded for that type.
            assertEquals(50, ((android.widget.ProgressBar) child.findViewById(R.id.pbScore)).getProgress());
        }
    }

    @Test
    public void parentRowExpandsAndOnlyOneStaysOpen() {
        String token = AppTestSupport.signIn("13900005002", "小周");
        // the physics course has two knowledge parents
        post("api/user/v1/user/updateUserCouress",
                "{\"eduStageId\":\"e1\",\"coursesId\":\"c2\",\"coursesVersionId\":\"v2\",\"stageId\":\"s3\"}", token);
        // Type 1 opens the knowledge list; the same Intent is reused for the second visit so both
        // instances read the same stored state.
        Intent open = new Intent(context, KnowledgePointListActivity.class).putExtra(KnowledgePointListActivity.PAGE_TYPE, 1);

        ActivityController<KnowledgePointListActivity> first = Robolectric.buildActivity(KnowledgePointListActivity.class, open).setup();
        RecyclerView tree = first.get().findViewById(R.id.rv);
        // Exactly two rows confirms the course switch took effect before any visibility is
        // checked.
        AppTestSupport.waitUntil(() -> tree.getChildCount() == 2);
        // first visit: the first parent is open
        assertEquals(View.VISIBLE, childList(tree, 0).getVisibility());
        assertEquals(View.GONE, childList(tree, 1).getVisibility());
        assertEquals("02", ((TextView) tree.getChildAt(1).findViewById(R.id.tvNum)).getText().toString());

        // opening the second closes the first
        tree.getChildAt(1).findViewById(R.id.llTitle).performClick();
        // The click's effect is awaited on the second row, then the first row is checked to be
        // closed, so only one child list is visible at a time.
        AppTestSupport.waitUntil(() -> childList(tree, 1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, childList(tree, 0).getVisibility());
        assertEquals("声音的产生与传播",
                ((TextView) childList(tree, 1).getChildAt(0).findViewById(R.id.tvChildName)).getText().toString());

        // the open row is remembered for the next visit, which no longer opens the first row
        first.pause().stop().destroy();
        Activity again = Robolectric.buildActivity(KnowledgePointListActivity.class, open).setup().get();
        RecyclerView tree2 = again.findViewById(R.id.rv);
        AppTestSupport.waitUntil(() -> tree2.getChildCount() == 2);
        assertEquals(View.GONE, childList(tree2, 0).getVisibility());
        assertEquals(View.VISIBLE, childList(tree2, 1).getVisibility());

        // tapping the open row closes it: nothing open
        tree2.getChildAt(1).findViewById(R.id.llTitle).performClick();
        // Tapping the open row's title again toggles it shut, and the other row stays closed,
        // leaving nothing open.
        AppTestSupport.waitUntil(() -> childList(tree2, 1).getVisibility() == View.GONE);
        assertEquals(View.GONE, childList(tree2, 0).getVisibility());
    }

    @Test
    public void childLearnButtonShowsThePointsContent() {
        String token = AppTestSupport.signIn("13900005003", "小吴");
        // A right answer on k12 gives that point the score the learn page later shows.
        answer(token, 1, "k12", true);
        Activity list = openList(1);
        RecyclerView children = childList(list.findViewById(R.id.rv), 0);

        // Child index 1, the second child of the first parent, is the one opened; the checks below
        // expect k12 and its name.
        children.getChildAt(1).findViewById(R.id.tvLearn).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(LearnActivity.class.getName(), started.getComponent().getClassName());

        Activity learn = Robolectric.buildActivity(LearnActivity.class, started).setup().get();
        MathView content = learn.findViewById(R.id.mvList);
        MathView example = learn.findViewById(R.id.mvExample);
        // the text and the example are on the page: they and all their parents are visible
        AppTestSupport.waitUntil(() -> content.isShown() && example.isShown());
        // texts() drops views that are not VISIBLE along with their subtrees, so these checks see
        // only what a user could see; the list itself serves as the failure message.
        List<String> texts = texts(learn.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("数轴与相反数"));
        assertTrue(texts.toString(), texts.contains("50分"));
        assertFalse(texts.toString(), texts.contains("暂无学习内容"));
        assertTrue(content.getText().contains("规定了原点、正方向和单位长度的直线叫数轴"));
        assertTrue(example.getText().contains("3 的相反数是 −3"));

        // "explore" goes on to practise the same point
        learn.findViewById(R.id.tvExplore).performClick();
        // The explore button forwards the point id under knowledge_id to the answer page.
        Intent practise = shadowOf(learn).getNextStartedActivity();
        assertEquals(AnswerPageActivity.class.getName(), practise.getComponent().getClassName());
        assertEquals("k12", practise.getStringExtra("knowledge_id"));
    }

    @Test
    public void learnShowsAMethodsTextAndTheNoteOnlyForAPointWithNothing() {
        AppTestSupport.signIn("13900005006", "小陈");
        // learn() opens the page the way callers do; type 2 is the method type.
        Activity method = learn("m11", "凑整法", 2);
        MathView content = method.findViewById(R.id.mvList);
        MathView example = method.findViewById(R.id.mvExample);
        AppTestSupport.waitUntil(() -> content.isShown() && example.isShown());
        assertTrue(content.getText().contains("先把能凑成整十、整百的数结合起来计算"));
        assertTrue(example.getText().contains("98 + 47 + 2 = (98 + 2) + 47 = 147"));
        assertFalse(texts(method.getWindow().getDecorView()).contains("暂无学习内容"));

        // a point with no video, image, text or example: the note alone
        Activity empty = learn("h11", "集合的含义", 1);
        // The empty point has no content to wait for, so the test waits for the latest dialog the
        // page showed to close.
        AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(empty.getWindow().getDecorView()).contains("暂无学习内容"));
        // isShown() is false when llContent or any ancestor is not visible.
        assertFalse(empty.findViewById(R.id.llContent).isShown());
    }

    @Test
    public void learnShowsTheServersMessageOrSignsInAgain() {
        AppTestSupport.signIn("13900005004", "小郑");
        // a point the server doesn't know (a knowledge id asked of the method list)
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments follow learn(): id, name, 0, type, false; type 2 is the method list while k11
        // is a knowledge point.
        LearnActivity.Companion.launchActivity(host, "k11", "正数和负数", 0, 2, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity learn = Robolectric.buildActivity(LearnActivity.class, intent).setup().get();
        // Any toast ends the wait; its exact text is checked next against the server's message.
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该方法不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, learn.findViewById(R.id.llContent).getVisibility());

        // an expired session sends the user to sign in again
        SpUtil.setParam("token", "expired");
        // A fresh instance is built from the same Intent so its load request carries the replaced
        // token.
        Activity stale = Robolectric.buildActivity(LearnActivity.class, intent).setup().get();
        // peek leaves the Intent queued, so the following getNextStartedActivity can still read
        // it.
        AppTestSupport.waitUntil(() -> shadowOf(stale).peekNextStartedActivity() != null);
        assertEquals(OnekeyLoginActivity.class.getName(),
                shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
        // The stored token must be cleared as part of the redirect.
        assertEquals("", SpUtil.getParam("token", ""));
    }

    @Test
    public void paidChildRowLeadsToTheExchangeCodeScreen() {
        String token = AppTestSupport.signIn("13900005005", "小王");
        Activity list = openList(1);
        // Child index 2, the third child of the first parent, is the paid point in this data.
        View paid = childList(list.findViewById(R.id.rv), 0).getChildAt(2);
        assertEquals("绝对值", ((TextView) paid.findViewById(R.id.tvChildName)).getText().toString());
        // the fee badge shows on the paid row only
        assertTrue(texts(paid).contains("付费"));
        assertFalse(texts(childList(list.findViewById(R.id.rv), 0).getChildAt(0)).contains("付费"));

        // For this user both the learn and answer buttons route the paid point to the
        // exchange-code screen.
        paid.findViewById(R.id.tvLearn).performClick();
        assertEquals(ExchangeCodeActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        paid.findViewById(R.id.tvAnswer).performClick();
        assertEquals(ExchangeCodeActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // the report stays shut until the point has been answered
        paid.findViewById(R.id.tvChildReport).performClick();
        // A null here means the report tap started no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
        // and the server holds the same gate
        JsonObject reply = post("api/business/knowledgeList/getStudyKnowledge", "{\"pointsId\":\"k13\"}", token);
        // 1000 is the code answer() requires on success; any other code counts as refused.
        assertFalse(reply.get("code").getAsInt() == 1000);
    }

    @Test
    public void childRowsAreNumberedFromOneWithTwoDigits() {
        // Drives the adapter directly with no list screen; ten empty beans give positions 0 to 9.
        KnowledgeChildListAdapter adapter = new KnowledgeChildListAdapter();
        List<KnowledgeListBean.KnowledgeItemChildBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new KnowledgeListBean.KnowledgeItemChildBean());
        }
        adapter.setMChildList(list);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The RecyclerView only serves as the parent for inflation in onCreateViewHolder; it is
        // never attached to the host's window.
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        KnowledgeChildListAdapter.KnowledgeChildListViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("01", ((TextView) holder.itemView.findViewById(R.id.tvChildNum)).getText().toString());
        // Rebinding the same holder at position 9 checks the upper end: 9 + 1 gives 10 with no
        // padding, while 0 + 1 gave 01.
        adapter.onBindViewHolder(holder, 9);
        assertEquals("10", ((TextView) holder.itemView.findViewById(R.id.tvChildNum)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private Activity openList(int type) {
        // Opens the list directly, skipping the Home screen, and waits until row 0 has at least
        // one child laid out so callers can index those children at once.
        Intent open = new Intent(context, KnowledgePointListActivity.class).putExtra(KnowledgePointListActivity.PAGE_TYPE, type);
        Activity list = Robolectric.buildActivity(KnowledgePointListActivity.class, open).setup().get();
        RecyclerView tree = list.findViewById(R.id.rv);
        AppTestSupport.waitUntil(() -> tree.getChildCount() > 0 && childList(tree, 0).getChildCount() > 0);
        return list;
    }

    /** The learn page as its callers open it. */
    private static Activity learn(String id, String name, int type) {
        // A bare Activity acts as the caller; launchActivity queues an Intent on it, which then
        // builds LearnActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LearnActivity.Companion.launchActivity(host, id, name, 0, type, false);
        return Robolectric.buildActivity(LearnActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView childList(RecyclerView tree, int row) {
        // Expects row to be a laid-out child of tree; getChildAt returns null past the last one.
        return tree.getChildAt(row).findViewById(R.id.rvItemChild);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view prunes its whole subtree, so texts inside a GONE or INVISIBLE parent are
        // never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Subclasses of TextView count too; the walk is depth first in child order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Fetches the point's next question and submits the right (or a wrong) option. */
    private static void answer(String token, int type, String pointId, boolean right) {
        // The next question for the point supplies its id, questionId and trueOption.
        JsonObject q = post("api/business/" + ANSWER_PATHS[type], "{\"knowledgeId\":\"" + pointId + "\"}", token)
                .getAsJsonObject("data");
        String truth = q.get("trueOption").getAsString();
        // A wrong pick is any option other than the truth: B when the truth is A, otherwise A.
        String pick = right ? truth : ("A".equals(truth) ? "B" : "A");
        JsonObject body = new JsonObject();
        body.addProperty("answer", pick);
        body.addProperty("duration", 20);
        body.addProperty("id", q.get("id").getAsString());
        body.addProperty("knowledgeId", pointId);
        body.addProperty("questionId", q.get("questionId").getAsString());
        JsonObject reply = post("api/business/" + SUBMIT_PATHS[type], body.toString(), token);
        // Requiring 1000 makes a failed submit stop the test here, before any screen is built.
        assertEquals(1000, reply.get("code").getAsInt());
    }

    private static JsonObject post(String path, String json, String token) {
        // AppTestSupport.call takes the token before the body, the reverse of this helper's
        // parameter order.
        return AppTestSupport.call(path, token, json);
    }
}
