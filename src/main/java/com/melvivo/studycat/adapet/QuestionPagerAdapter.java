/*
 * Backs a ViewPager with one page per question bean. The constructor and DataItem fill a private
 * list, and getCount reports its size. instantiateItem inflates a single-choice widget for the
 * bean at that position, fills it and adds it to the container. The page view itself is the key
 * object, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.melvivo.studycat.adapet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.QuestionHomeworkSingleChoiceWidget;
import com.melvivo.studycat.widght.module.HomeworkQuestionBean;

import java.util.ArrayList;

/**
 * Pages of the answer screen: one single-choice question widget per question, numbered from 1.
 */
public class QuestionPagerAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * The adapter keeps its own list of the beans, so later edits to the caller's list change no
     * pages until DataItem is called.
     */
    private final ArrayList<HomeworkQuestionBean> mList = new ArrayList<>();

    public QuestionPagerAdapter(Context context, ArrayList<HomeworkQuestionBean> list) {
        mContext = context;
        // A null list leaves the adapter with zero pages.
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * Adds the questions that are not on a page yet and shows them.
     */
    public void DataItem(ArrayList<HomeworkQuestionBean> list) {
        for (HomeworkQuestionBean bean : list) {
            // contains goes by the bean's equals, so a bean equal to one already listed is
            // skipped; new beans keep their order at the end.
            if (!mList.contains(bean)) {
                mList.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        QuestionHomeworkSingleChoiceWidget page = (QuestionHomeworkSingleChoiceWidget) LayoutInflater.from(mContext)
                .inflate(R.layout.item_question_single_choice, container, false);
        // The widget gets a 1-based number and the total, e.g. position 0 of 5 questions is passed
        // as 1 and 5.
        page.setData(mList.get(position), position + 1, mList.size());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
