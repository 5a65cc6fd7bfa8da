/*
 * Robolectric tests of the older study screens: an exam-point answer session leading to its short
 * report and question review, and the chapter diagnosis screen in both a loaded and a refused
 * case. Each test signs in or stores a token first, since the screens query the local server from
 * setUp. Loading happens off the main thread, so the tests poll with waitUntil, build each next
 * screen from the intent the previous one started, and take screenshots through shot.
 */
package com.melvivo.studycat.oldstudy;

import static com.melvivo.studycat.AppTestSupport.server;
import static com.melvivo.studycat.AppTestSupport.shot;
import static com.melvivo.studycat.AppTestSupport.signIn;
import static com.melvivo.studycat.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melvivo.studycat.R;
import com.melvivo.studycat.ui.activity.AnalysisActivity;
import com.melvivo.studycat.ui.activity.AnswerActivity;
import com.melvivo.studycat.ui.activity.EvaluationActivity;
import com.melvivo.studycat.ui.activity.LittleReportActivity;
import com.melvivo.studycat.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.github.kexanie.library.MathView;

@RunWith(RobolectricTestRunner.class)
public class OldStudyTest {

    @Before
    public void setUp() {
        server();
    }

    /** An exam-point session answers each question and ends in the short report, whose cells open their review. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void examPointSessionEndsInShortReport() throws Exception {
        signIn("13900000101", "甲");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AnswerActivity.class);
        // Type 3 with chapter k1 and section k11 selects the exam-point session whose questions
        // the server returns; the title appears after a prefix in the bar.
        intent.putExtra("type", 3);
        intent.putExtra("title", "正数和负数");
        intent.putExtra("quMathematicalLiteracyChapter", "k1");
        intent.putExtra("quMathematicalLiteracyChapterSection", "k11");
        ActivityController<AnswerActivity> c = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        AnswerActivity a = c.get();
        // Questions arrive one at a time: one is loaded at first, and answering adds the next.
        waitUntil(() -> a.mTotalQuestionList.size() == 1);
        assertEquals("考点探诊--正数和负数", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        // the question page spans the pager
        assertEquals(a.findViewById(R.id.view_pager).getWidth(), ((View) a.findViewById(R.id.tv_theOrigin).getParent()).getWidth());
        shot("old-question", a.getWindow().getDecorView());
        // answer B (right) on the first question, A on the second
        ((RadioGroup) a.findViewById(R.id.quetion_choice_group)).getChildAt(1).performClick();
        waitUntil(() -> a.mTotalQuestionList.size() == 2);
        Application app = ApplicationProvider.getApplicationContext();
        ((RadioGroup) ((android.view.ViewGroup) a.findViewById(R.id.view_pager)).getChildAt(0)
                .findViewById(R.id.quetion_choice_group)).getChildAt(0).performClick();
        // Peeks without removing, so the next line still gets the report intent.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(LittleReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("考点探诊学探报告", report.getStringExtra("title"));

        LittleReportActivity r = Robolectric.buildActivity(LittleReportActivity.class, report).setup().get();
        TextView topic = r.findViewById(R.id.tv_topic);
        waitUntil(() -> topic.getText().length() > 0);
        assertEquals("本次做题： 2道", topic.getText().toString());
        // Two questions with one right answer give 50%.
        assertEquals("正确率： 50%", ((TextView) r.findViewById(R.id.tv_yes)).getText().toString());
        RecyclerView grid = r.findViewById(R.id.recycler_report);
        waitUntil(() -> grid.getChildCount() == 2);
        // The report's title block spans the full content width.
        assertEquals(r.findViewById(android.R.id.content).getWidth(), ((View) r.findViewById(R.id.tv_title).getParent().getParent()).getWidth());
        // k11 answered right once and wrong once: listed once, among the points not mastered
        waitUntil(() -> r.findViewById(R.id.recycler_red) != null);
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recycler_red)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) r.findViewById(R.id.recycler_green)).getAdapter().getItemCount());
        shot("old-short-report", r.getWindow().getDecorView());

        // the second cell: that question's review, previous and next within the session
        grid.getChildAt(1).performClick();
        // The second cell opens AnalysisActivity on that question, with previous and next moving
        // within the session.
        AnalysisActivity review = Robolectric.buildActivity(AnalysisActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> question(review).contains("2. </span>"));
        assertTrue(question(review).contains("是负数的是"));
        assertEquals("考点探", ((TextView) review.findViewById(R.id.barTitle)).getText().toString());
        // At the last question of the session next is disabled, and at the first previous is.
        assertFalse(review.findViewById(R.id.tvNext).isEnabled());
        review.findViewById(R.id.tvPrevious).performClick();
        waitUntil(() -> question(review).contains("1. </span>"));
        assertTrue(question(review).contains("支出 30 元记作"));
        assertFalse(review.findViewById(R.id.tvPrevious).isEnabled());
    }

    /**
     * Returns an empty string while the MathView is not yet in the container, so waitUntil can
     * keep polling.
     */
    private static String question(AnalysisActivity review) {
        MathView quest = review.findViewById(R.id.rlContainer).findViewById(R.id.mvQuest);
        return quest == null ? "" : quest.getText();
    }

    /** The chapter diagnosis lists the grades and chapters from the server. */
    @Test
    public void chapterDiagnosisListsGradesAndChapters() {
        signIn("13900000102", "乙");
        EvaluationActivity a = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
        RecyclerView tags = a.findViewById(R.id.recy_tag);
        ExpandableListView chapters = a.findViewById(R.id.recycler_select);
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        // Two grades and one chapter group, as the server returns them.
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals(1, chapters.getExpandableListAdapter().getGroupCount());
    }

    /** A refused grade list leaves its toast alone on screen: the loading dialog goes. */
    @Test
    public void chapterDiagnosisWithARefusedGradeListClosesItsLoading() {
        // A token the server does not accept, so the grade list request is refused.
        SpUtil.setParam("token", "expired");
        Robolectric.buildActivity(EvaluationActivity.class).setup();
        // Taken right after setup: the loading dialog shown while the grade list loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Once the refusal toast has appeared, the loading dialog must already be closed.
        assertFalse(loading.isShowing());
    }
}
