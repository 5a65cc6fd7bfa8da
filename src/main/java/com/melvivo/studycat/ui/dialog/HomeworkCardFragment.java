/*
 * Builds the answer card as an AlertDialog holding a scrolling five-column grid, with one numbered
 * cell for each entry of the hosting AnswerActivity's mQuestionList. A cell is selected and drawn
 * blue when the answerList entry at the same index exists and is answered, and grey otherwise.
 * Tapping a cell posts a MessageEvent on the default EventBus carrying the zero-based position and
 * code 35, then dismisses the card. The argument isShowSubmit adds a 继续答题 button with no listener,
 * so it only closes the dialog.
 */
package com.melvivo.studycat.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melvivo.studycat.event.MessageEvent;
import com.melvivo.studycat.ui.activity.AnswerActivity;
import com.melvivo.studycat.widght.module.HomeworkAnswerBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer card of the answer screen: one numbered cell per question on the pager, marked when it
 * is answered; a tap posts event 35 with the position and closes the card.
 */
public class HomeworkCardFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast requires the host to be AnswerActivity; any other activity throws
        // ClassCastException here.
        AnswerActivity activity = (AnswerActivity) requireActivity();
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(5);
        // 12 dp in pixels, truncated; at density 2.75 this gives 33.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        grid.setPadding(pad, pad, pad, pad);
        int count = activity.mQuestionList.size();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView cell = new TextView(activity);
            cell.setText(String.valueOf(i + 1));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            // The size check lets answerList be shorter than the question list, and missing
            // entries count as unanswered.
            boolean answered = i < activity.answerList.size() && isAnswered(activity.answerList.get(i));
            cell.setSelected(answered);
            cell.setTextColor(answered ? 0xFF244DF0 : 0xFF999999);
            cell.setOnClickListener(v -> {
                EventBus.getDefault().post(new MessageEvent<>(position, 35));
                dismiss();
            });
            grid.addView(cell);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        boolean showSubmit = getArguments() != null && getArguments().getBoolean("isShowSubmit", false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("答题卡").setView(scroll);
        if (showSubmit) {
            builder.setPositiveButton("继续答题", null);
        }
        return builder.create();
    }

    private static boolean isAnswered(HomeworkAnswerBean bean) {
        return bean != null && bean.isAnswer;
    }
}
