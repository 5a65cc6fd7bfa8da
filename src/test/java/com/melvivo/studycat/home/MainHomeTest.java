/*
 * Checks the main screen and its Home, Atlas and Me tabs under Robolectric against the shared
 * local server. Each test signs a fresh user in, goes through the splash to MainActivity, waits
 * for the Home dashboard to load and forces a 1080 by 1920 layout so RecyclerView rows exist to
 * read and click. Progress is made on the server directly through answer and post, with the test's
 * token in mToken, while tab clicks or the course dialog make the screens reload. The server's
 * newest edition is shared state, reset after each test.
 */
package com.melvivo.studycat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapter.MainTabAdapter;
import com.melvivo.studycat.base.CommonDialog;
import com.melvivo.studycat.ui.Fragment.AtlasFragment2;
import com.melvivo.studycat.ui.Fragment.HomeFragment;
import com.melvivo.studycat.ui.Fragment.MyFragment;
import com.melvivo.studycat.ui.activity.AnswerPageActivity;
import com.melvivo.studycat.ui.activity.ExchangeCodeActivity;
import com.melvivo.studycat.ui.activity.KnowledgePointListActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.ui.activity.SplashActivity;
import com.melvivo.studycat.ui.pop.UpdateVersionPop;
import com.melvivo.studycat.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen and its Home tab, reached the way the app reaches them: the splash checks the
 * stored session and starts MainActivity, whose Home tab loads its dashboard from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

    /**
     * Counter that nextPhone adds in, so users made one after another in a run get different
     * numbers.
     */
    private static int sPhone = 0;

    /**
     * The current user's token, set by startMain or by a direct signIn and sent by post.
     */
    private String mToken;

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @After
    public void tearDown() {
        // Edition 1 is below the app's versionCode, so no later test on the same server sees the
        // update dialog.
        AppTestSupport.server().setNewestEdition(1, "");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signedInUserSeesThreeTabsAndHomeDashboardFromServer() throws Exception {
        // A fresh user lands on Home, the first of three pages, with the default course's three
        // explore lists and five recommended points. The progress reads 0/5 because none of the
        // five is done yet.
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.vp_content);
        MainTabAdapter tabs = (MainTabAdapter) pager.getAdapter();
        assertEquals(3, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof HomeFragment);
        assertTrue(tabs.getItem(1) instanceof AtlasFragment2);
        assertTrue(tabs.getItem(2) instanceof MyFragment);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tabbar_1_iv).isSelected());

        View home = tabs.getItem(0).getView();
        waitForDashboard(home, 3);
        assertEquals("初中/数学/七年级上册/人教版", header(home));
        assertEquals("知识清单：有理数", rowText(home, R.id.rvExplore, 0, R.id.tvStage));
        assertEquals("方法清单：简便计算方法", rowText(home, R.id.rvExplore, 1, R.id.tvStage));
        assertEquals("题型清单：选择题", rowText(home, R.id.rvExplore, 2, R.id.tvStage));
        // nothing answered yet: the difficulty picture instead of the progress block
        View row = row(home, R.id.rvExplore, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_holder).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.llExploreInfo).getVisibility());

        RecyclerView recommend = home.findViewById(R.id.rvRecommend);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        assertEquals(5, recommend.getAdapter().getItemCount());
        assertEquals("正数和负数", rowText(home, R.id.rvRecommend, 0, R.id.tvRecommend));
        assertEquals("去学习", rowText(home, R.id.rvRecommend, 0, R.id.tvRecommendState));
        assertTrue(texts(home).contains("0/5"));
        // The empty-state text must not be visible while there are recommendations.
        assertFalse(visibleTexts(home).contains("暂无推荐内容"));
        AppTestSupport.shot("main-home", main.getWindow().getDecorView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changingCourseInDialogStoresItOnServerAndChangesDashboard() throws Exception {
        // Picking the second course in the dialog narrows the stage list to one entry. Confirming
        // stores the new ids both in the preferences and on the server's user record, and the
        // dashboard reloads with one explore list and three recommendations.
        MainActivity main = startMain();
        View home = homeView(main);
        waitForDashboard(home, 3);

        home.findViewById(R.id.llCourseName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        View sheet = dialog.getWindow().getDecorView();
        // The dialog window is laid out by hand so its rows exist before they are read.
        layout(sheet);
        assertEquals("数学", rowText(sheet, R.id.rvCourse, 0, R.id.tv_course));
        clickRow(sheet, R.id.rvCourse, 1, R.id.tv_course);            // 物理
        assertEquals(1, count(sheet, R.id.rvStage));
        assertEquals("八年级上册", rowText(sheet, R.id.rvStage, 0, R.id.tvStage));
        AppTestSupport.shot("home-course-dialog", main.getWindow().getDecorView(), sheet);
        sheet.findViewById(R.id.tvConfirm).performClick();
        assertFalse(dialog.isShowing());

        // The reload is a server round trip, so the poll waits for the header and both list sizes
        // together.
        AppTestSupport.waitUntil(() -> "初中/物理/八年级上册/人教版".equals(header(home))
                && count(home, R.id.rvExplore) == 1 && count(home, R.id.rvRecommend) == 3);
        layout(home);
        assertEquals("知识清单：机械运动、声现象", rowText(home, R.id.rvExplore, 0, R.id.tvStage));
        assertEquals("长度和时间的测量", rowText(home, R.id.rvRecommend, 0, R.id.tvRecommend));
        assertTrue(texts(home).contains("0/3"));
        assertEquals("c2", SpUtil.getParam("coursesId", ""));
        assertEquals("v2", SpUtil.getParam("coursesVersionId", ""));
        assertEquals("s3", SpUtil.getParam("stageId", ""));
        // Reads the user back from the server to show the choice was saved there, not only
        // locally.
        JsonObject user = post("api/user/v1/user/getUserByToken", null).getAsJsonObject("data");
        assertEquals("c2", user.get("coursesId").getAsString());
        assertEquals("v2", user.get("coursesVersionId").getAsString());
        assertEquals("s3", user.get("stageId").getAsString());
    }

    @Test
    public void updateDialogShowsOnlyWhenServerHasNewerEdition() {
        // Edition 6 is newer than the app's, so the pop shows with the server's description.
        AppTestSupport.server().setNewestEdition(6, "修复了已知问题");
        MainActivity main = startMain();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionPop);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        assertEquals("修复了已知问题",
                ((TextView) pop.findViewById(R.id.pop_update_version_desc)).getText().toString());
        pop.findViewById(R.id.pop_update_version_close).performClick();
        assertFalse(pop.isShowing());
        main.finish();

        // the newest edition equals the app's versionCode (5): no dialog
        AppTestSupport.server().setNewestEdition(5, "修复了已知问题");
        // Forgets the first run's pop so the last check looks only at dialogs of the second start.
        ShadowDialog.reset();
        MainActivity again = startMain();
        // Waiting for the dashboard gives the edition check time to answer before its absence is
        // asserted.
        waitForDashboard(homeView(again), 3);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionPop);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        // The exit window runs on real time, so the test sleeps past two seconds. The press after
        // the sleep opens a new window and shows the hint again, and the press right after it
        // finishes the activity.
        MainActivity main = startMain();
        main.onBackPressed();
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // a second press after the window only shows the hint again
        Thread.sleep(2100);
        // Clears the first hint so the next check sees only a fresh toast.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabClicksSwitchPagesAndReloadThem() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.vp_content);
        View home = homeView(main);
        waitForDashboard(home, 3);

        // the user gets a question wrong elsewhere: the Atlas tab reloads its weak list
        answer("k11", false);
        main.findViewById(R.id.tabbar_2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tabbar_2_iv).isSelected());
        assertFalse(main.findViewById(R.id.tabbar_1_iv).isSelected());
        View atlas = ((MainTabAdapter) pager.getAdapter()).getItem(1).getView();
        // Layout runs inside the poll because rows bound after a reload exist only once measured.
        AppTestSupport.waitUntil(() -> {
            layout(atlas);
            return visibleTexts(atlas).contains("正数和负数");
        });
        AppTestSupport.shot("main-atlas", main.getWindow().getDecorView());

        main.findViewById(R.id.tabbar_5).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tabbar_5_iv).isSelected());
        assertFalse(main.findViewById(R.id.tabbar_2_iv).isSelected());

        AppTestSupport.shot("main-me", main.getWindow().getDecorView());

        // going back to Home reloads what it shows
        main.findViewById(R.id.tabbar_1).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Home reloads on its tab click; the first explore row swaps the picture for the progress
        // block once k11 counts as explored.
        AppTestSupport.waitUntil(() -> {
            layout(home);
            return row(home, R.id.rvExplore, 0).findViewById(R.id.llExploreInfo).getVisibility() == View.VISIBLE;
        });
        View row = row(home, R.id.rvExplore, 0);
        assertEquals(View.GONE, row.findViewById(R.id.iv_holder).getVisibility());
        // The one wrong answer gives one explored point with an average of 0.
        assertTrue(texts(row).contains("已探索1个知识点，平均0分"));
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dashboardRowsOpenTheirScreensAndKeepThePaywall() throws Exception {
        // The test's own user, so its answers do not mix with other users' progress.
        mToken = AppTestSupport.signIn(nextPhone(), "小明");
        // answered points drop down the list, so the paid point k13 makes today's five
        for (String id : new String[]{"k11", "k12", "m11"}) {
            // Each point is answered rightly twice.
            answer(id, true);
            answer(id, true);
        }
        MainActivity main = startSignedIn();
        View home = homeView(main);
        waitForDashboard(home, 3);
        RecyclerView recommend = home.findViewById(R.id.rvRecommend);
        // Finds both rows by name since their positions depend on how the server orders today's
        // list; -1 remains when a name is missing.
        int paid = -1, free = -1;
        for (int i = 0; i < recommend.getAdapter().getItemCount(); i++) {
            String name = rowText(home, R.id.rvRecommend, i, R.id.tvRecommend);
            if ("绝对值".equals(name)) paid = i;
            if ("分配律法".equals(name)) free = i;
        }
        assertTrue(paid >= 0 && free >= 0);
        AppTestSupport.shot("home-answered", main.getWindow().getDecorView());

        // The paid point leads to the exchange code screen instead of a question.
        row(home, R.id.rvRecommend, paid).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeCodeActivity.class.getName(), next.getComponent().getClassName());

        row(home, R.id.rvRecommend, free).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerPageActivity.class.getName(), next.getComponent().getClassName());
        // The free point opens the answer page for its id m12 with page type 2.
        assertEquals("m12", next.getStringExtra(AnswerPageActivity.KNOWLEDGE_ID));
        assertEquals(2, next.getIntExtra(AnswerPageActivity.PAGE_TYPE, 0));

        // The third explore list opens the point list with page type 3.
        row(home, R.id.rvExplore, 2).findViewById(R.id.llItemExplore).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(KnowledgePointListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra(KnowledgePointListActivity.PAGE_TYPE, 0));
    }

    @Test
    public void recommendListShowsCompleteAndEmptyStates() throws Exception {
        MainActivity main = startMain();
        View home = homeView(main);
        waitForDashboard(home, 3);
        RecyclerView recommend = home.findViewById(R.id.rvRecommend);
        List<String> today = new ArrayList<>();
        for (int i = 0; i < recommend.getAdapter().getItemCount(); i++) {
            // Takes the ids from the adapter's list, since answer needs ids rather than names.
            today.add(((com.melvivo.studycat.adapter.HomeRecommendAdapter) recommend.getAdapter()).getMList()
                    .get(i).getRecomKnowledgeId());
        }
        assertFalse(visibleTexts(home).contains("今日推荐已全部完成"));

        // every point of today's list answered rightly: all done
        for (String id : today) {
            // Two right answers per point mark it done, as in the paywall test.
            answer(id, true);
            answer(id, true);
        }
        // A Home tab click reloads the dashboard so the new progress shows.
        main.findViewById(R.id.tabbar_1).performClick();
        AppTestSupport.waitUntil(() -> texts(home).contains("5/5"));
        assertTrue(visibleTexts(home).contains("今日推荐已全部完成"));
        assertEquals(View.VISIBLE, recommend.getVisibility());

        chooseStage(home, 1);                                   // 七年级下册: nothing on it
        // With no points on that stage the recommend list is hidden and the empty-state text
        // shows, while neither the done message nor the old count stays visible.
        AppTestSupport.waitUntil(() -> "初中/数学/七年级下册/人教版".equals(header(home))
                && count(home, R.id.rvExplore) == 0 && recommend.getVisibility() == View.GONE);
        List<String> shown = visibleTexts(home);
        assertTrue(shown.contains("暂无推荐内容"));
        assertFalse(shown.contains("今日推荐已全部完成"));
        assertFalse(shown.contains("5/5"));

        chooseStage(home, 0);                                   // back to 七年级上册
        AppTestSupport.waitUntil(() -> recommend.getVisibility() == View.VISIBLE
                && count(home, R.id.rvExplore) == 3);
        assertFalse(visibleTexts(home).contains("暂无推荐内容"));
    }

    @Test
    public void courseDialogCascadesFromStageDownAndTellsAtlas() throws Exception {
        // A wrong answer on k11 gives Atlas a weak point to list under the first course.
        mToken = AppTestSupport.signIn(nextPhone(), "小明");
        answer("k11", false);
        MainActivity main = startSignedIn();
        View home = homeView(main);
        waitForDashboard(home, 3);
        // The Atlas page view is taken now so the later poll can read it after the course changes.
        View atlas = ((MainTabAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter()).getItem(1).getView();
        main.findViewById(R.id.tabbar_2).performClick();           // the Atlas lists load once their tab is shown
        AppTestSupport.waitUntil(() -> texts(atlas).contains("正数和负数"));
        main.findViewById(R.id.tabbar_1).performClick();

        home.findViewById(R.id.llCourseName).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(sheet);
        clickRow(sheet, R.id.rvEdul, 1, R.id.tv_edul);              // 高中: lower levels start at their first entries
        // After the level change the course list has one entry and the version list two, with the
        // first stage and first version selected.
        assertEquals(1, count(sheet, R.id.rvCourse));
        assertEquals(2, count(sheet, R.id.rvVersion));
        assertEquals("必修第一册", selectedText(sheet, R.id.rvStage, R.id.tvStage));
        assertEquals("人教A版", selectedText(sheet, R.id.rvVersion, R.id.tv_version));
        clickRow(sheet, R.id.rvVersion, 1, R.id.tv_version);        // 北师大版: its grades
        assertEquals("北师大版", selectedText(sheet, R.id.rvVersion, R.id.tv_version));
        // Stage rows take the click on llStage, not on their text view.
        clickRow(sheet, R.id.rvStage, 1, R.id.llStage);             // 必修第二册
        assertEquals("必修第二册", selectedText(sheet, R.id.rvStage, R.id.tvStage));
        sheet.findViewById(R.id.tvConfirm).performClick();

        AppTestSupport.waitUntil(() -> "高中/数学/必修第二册/北师大版".equals(header(home)));
        // The server record holds the level, version and stage picked; of these, only the level is
        // also checked in the preferences.
        JsonObject user = post("api/user/v1/user/getUserByToken", null).getAsJsonObject("data");
        assertEquals("e2", user.get("eduStageId").getAsString());
        assertEquals("v4", user.get("coursesVersionId").getAsString());
        assertEquals("s7", user.get("stageId").getAsString());
        assertEquals("e2", SpUtil.getParam("eduStageId", ""));
        // the Atlas lists reload for the new course without a tab click
        AppTestSupport.waitUntil(() -> visibleTexts(atlas).contains("尚未发现知识清单薄弱项！"));
    }

    @Test
    public void expiredSessionOnHomeSendsUserToLogin() {
        // Builds MainActivity directly with consent set and a token the server does not know,
        // skipping the splash's own check.
        SpUtil.setParam("is_show_privacy_policy", "1");
        SpUtil.setParam("token", "no-such-session");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the one-tap login screen in particular rather than for any start.
        AppTestSupport.waitUntil(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && OnekeyLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The rejected token is cleared from the preferences.
        assertEquals("", SpUtil.getParam("token", ""));
    }

    // ------------------------------------------------------------------ helpers

    private static String nextPhone() {
        // Adds the counter and ten times the low six digits of System.nanoTime to 13900000000,
        // giving an 11-digit number; for example counter 1 and 123456 give 13900000000 + 1 +
        // 1234560 = 13901234561.
        return String.valueOf(13900000000L + (++sPhone) + (System.nanoTime() % 1000000) * 10);
    }

    /** Signs a new user in and opens the app from its launcher entry up to MainActivity. */
    private MainActivity startMain() {
        // A fresh user each time keeps other tests' answers off this dashboard.
        mToken = AppTestSupport.signIn(nextPhone(), "小明");
        return startSignedIn();
    }

    private MainActivity startSignedIn() {
        // The splash is built without an intent and checks the stored token with the server, so
        // the poll waits until it starts the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so it starts the way the app starts
        // it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static View homeView(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_content);
        // The Home view is the view of the adapter's first fragment.
        return ((MainTabAdapter) pager.getAdapter()).getItem(0).getView();
    }

    /** Picks a grade stage of the current course in the course dialog and confirms. */
    private void chooseStage(View home, int index) {
        home.findViewById(R.id.llCourseName).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet must be laid out before row can find its stage rows.
        layout(sheet);
        row(sheet, R.id.rvStage, index).findViewById(R.id.llStage).performClick();
        sheet.findViewById(R.id.tvConfirm).performClick();
    }

    private static void waitForDashboard(View home, int exploreRows) {
        // The dashboard counts as loaded when the explore list has the expected rows, the
        // recommend list has any and the course header is not empty; the layout after it lets the
        // rows be read.
        AppTestSupport.waitUntil(() -> count(home, R.id.rvExplore) == exploreRows
                && count(home, R.id.rvRecommend) > 0 && !header(home).isEmpty());
        layout(home);
    }

    private static String header(View home) {
        // The course name is the first child of the header bar.
        LinearLayout bar = home.findViewById(R.id.llCourseName);
        return ((TextView) bar.getChildAt(0)).getText().toString();
    }

    private static int count(View parent, int rvId) {
        RecyclerView rv = parent.findViewById(rvId);
        // An adapter not yet set counts as zero rows, so the polls can call this before the first
        // reply.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void layout(View view) {
        // Runs pending main-looper work so adapters have their data, then measures the whole
        // window at exactly 1080 by 1920; RecyclerView creates holders only for rows that fit,
        // which row relies on.
        View root = view.getRootView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View row(View parent, int rvId, int index) {
        RecyclerView rv = parent.findViewById(rvId);
        // Null when the row has not been laid out, for instance when it lies below the 1920-pixel
        // height.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(index);
        assertNotNull("row " + index + " not laid out", holder);
        return holder.itemView;
    }

    /** Text of the row drawn as selected (white text on the filled shape). */
    private static String selectedText(View parent, int rvId, int textId) {
        RecyclerView rv = parent.findViewById(rvId);
        String found = null;
        // Every row is checked, so every row must be laid out; two white texts fail and none
        // returns null.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView tv = row(parent, rvId, i).findViewById(textId);
            // 0xFFFFFFFF is opaque white, the text color of a selected row.
            if (tv.getCurrentTextColor() == 0xFFFFFFFF) {
                assertNull("two rows selected", found);
                found = tv.getText().toString();
            }
        }
        return found;
    }

    private static String rowText(View parent, int rvId, int index, int textId) {
        return ((TextView) row(parent, rvId, index).findViewById(textId)).getText().toString();
    }

    private static void clickRow(View parent, int rvId, int index, int viewId) {
        row(parent, rvId, index).findViewById(viewId).performClick();
        // Lays the parent out again after the click so cascaded lists show their new rows.
        layout(parent);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, false);
        return out;
    }

    private static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, true);
        return out;
    }

    /**
     * Walks the view tree depth first. With visibleOnly, a view that is not VISIBLE is skipped
     * with all its children, but the start view's ancestors are never checked.
     */
    private static void collect(View view, List<String> out, boolean visibleOnly) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, visibleOnly);
            }
        }
    }

    /** Answers the point's next question on the server, rightly or not. */
    private void answer(String pointId, boolean right) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("knowledgeId", pointId);
        // The endpoint family follows the id's first letter: k for knowledge, m for method, any
        // other for topic.
        String prefix = pointId.startsWith("k") ? "questionKnowledge/getExamPapeKnowledge"
                : pointId.startsWith("m") ? "questionMethod/getExamPapeMethod" : "questionTopic/getExamPapeTopic";
        // Fetches the point's next question, whose id, question id and right option the submit
        // needs.
        JsonObject q = post("api/business/" + prefix + "Next", body).getAsJsonObject("data");
        JsonObject submit = new JsonObject();
        submit.addProperty("id", q.get("id").getAsString());
        submit.addProperty("questionId", q.get("questionId").getAsString());
        submit.addProperty("knowledgeId", pointId);
        String truth = q.get("trueOption").getAsString();
        // A wrong answer is "B" when the right option is "A", otherwise "A".
        submit.addProperty("answer", right ? truth : ("A".equals(truth) ? "B" : "A"));
        submit.addProperty("duration", 10);
        String submitPath = pointId.startsWith("k") ? "questionKnowledge/updateExamPapeKnowledgeSubmit"
                : pointId.startsWith("m") ? "questionMethod/updateExamPapeMethodSubmit" : "questionTopic/updateExamPapeTopicSubmit";
        JsonObject reply = post("api/business/" + submitPath, submit);
        // 1000 is the success code of the server's reply envelope.
        assertEquals(1000, reply.get("code").getAsInt());
    }

    private JsonObject post(String path, JsonObject body) {
        // A null body turns the call into a GET.
        return AppTestSupport.call(path, mToken, body == null ? null : body.toString());
    }
}
