package com.melvivo.studycat.oldstudy;

import static com.melvivo.studycat.AppTestSupport.server;
import static com.melvivo.studycat.AppTestSupport.signIn;
import static com.melvivo.studycat.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melvivo.studycat.R;
import com.melvivo.studycat.ui.activity.AnswerActivity;
import com.melvivo.studycat.ui.activity.EvaluationActivity;
import com.melvivo.studycat.ui.activity.LittleReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OldStudyTest {

    @Before
    public void setUp() {
        server();
    }

    /** J4 + J9 + J10: an exam-point session answers each question and ends in the short report. */
    @Test
    public void examPointSessionEndsInShortReport() {
        signIn("13900000101", "甲");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AnswerActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("title", "正数和负数");
        intent.putExtra("quMathematicalLiteracyChapter", "k1");
        intent.putExtra("quMathematicalLiteracyChapterSection", "k11");
        ActivityController<AnswerActivity> c = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        AnswerActivity a = c.get();
        waitUntil(() -> a.mTotalQuestionList.size() == 1);
        assertEquals("考点探诊--正数和负数", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        // answer B (right) on the first question, A on the second
        ((RadioGroup) a.findViewById(R.id.quetion_choice_group)).getChildAt(1).performClick();
        waitUntil(() -> a.mTotalQuestionList.size() == 2);
        Application app = ApplicationProvider.getApplicationContext();
        ((RadioGroup) ((android.view.ViewGroup) a.findViewById(R.id.view_pager)).getChildAt(0)
                .findViewById(R.id.quetion_choice_group)).getChildAt(0).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(LittleReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("考点探诊学探报告", report.getStringExtra("title"));

        LittleReportActivity r = Robolectric.buildActivity(LittleReportActivity.class, report).setup().get();
        TextView topic = r.findViewById(R.id.tv_topic);
        waitUntil(() -> topic.getText().length() > 0);
        assertEquals("本次做题： 2道", topic.getText().toString());
        assertEquals("正确率： 50%", ((TextView) r.findViewById(R.id.tv_yes)).getText().toString());
        assertEquals(2, ((RecyclerView) r.findViewById(R.id.recycler_report)).getAdapter().getItemCount());
        // k11 answered right once and wrong once: listed once, among the points not mastered
        waitUntil(() -> r.findViewById(R.id.recycler_red) != null);
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recycler_red)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) r.findViewById(R.id.recycler_green)).getAdapter().getItemCount());
    }

    /** J2: the chapter diagnosis lists the grades and chapters from the server. */
    @Test
    public void chapterDiagnosisListsGradesAndChapters() {
        signIn("13900000102", "乙");
        EvaluationActivity a = Robolectric.buildActivity(EvaluationActivity.class).setup().get();
        RecyclerView tags = a.findViewById(R.id.recy_tag);
        ExpandableListView chapters = a.findViewById(R.id.recycler_select);
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals(1, chapters.getExpandableListAdapter().getGroupCount());
    }
}
