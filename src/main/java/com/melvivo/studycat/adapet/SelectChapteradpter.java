/*
 * Builds a two-kind list from ChaperInfo items: type 1 rows show a plain name, and type 2 rows
 * show a single-choice tag cloud built from the item's message strings. When the user taps a tag,
 * the listener stores the selected index set and a single chosen position in adapter fields. Those
 * fields are shared by every type 2 row, so the last row to report a selection overwrites them.
 */
package com.melvivo.studycat.adapet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.ChaperInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class SelectChapteradpter extends BaseMultiItemQuickAdapter<ChaperInfo, BaseViewHolder> {

    /**
     * Holds the tag layout of the most recently bound type 2 row, not one layout per row; the tag
     * views below inflate against whichever layout this field points to.
     */
    private TagFlowLayout chapter_flowlayout;
    private Set<Integer> mselect;
    /**
     * Starts at -100 before any selection and becomes -99 once a selection is cleared, which lets
     * code tell "never chosen" apart from "deselected".
     */
    private int lablePosition=-100;


    public SelectChapteradpter(List<ChaperInfo> data) {
        super(data);
        addItemType(1, R.layout.item_text);
        addItemType(2, R.layout.item_chapter);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChaperInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_text,item.getName());
                break;
            case 2:
                chapter_flowlayout = helper.getView(R.id.chapter_flowlayout);
                final LayoutInflater mInflater = LayoutInflater.from(helper.itemView.getContext());
                // A maximum of one means the selection set holds at most one index, so the first
                // element read below is the whole selection.
                chapter_flowlayout.setMaxSelectCount(1);
                com.zhy.view.flowlayout.TagAdapter tagAdapter = new com.zhy.view.flowlayout.TagAdapter<String>(item.getMsg()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_select_grade,
                                chapter_flowlayout, false);
                        // Shows only the text before the first whitespace, so "Chapter 3" would
                        // display as "Chapter". Each string must contain a non-blank character, or
                        // nextToken throws.
                        tv.setText(new StringTokenizer(o).nextToken());
                        return tv;
                    }
                };
                chapter_flowlayout.setAdapter(tagAdapter);
                chapter_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener(){
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        mselect = selectPosSet;
                        if ( selectPosSet.isEmpty() ){
                            // An empty set means the user deselected the only tag.
                            lablePosition = -99;
                        } else {
                            Iterator<Integer> it = selectPosSet.iterator();
                            if ( it.hasNext() ){
                                // Records the index of the tapped tag within this row's message
                                // list, not the adapter position of the row.
                                lablePosition = it.next();
                            }
                        }
                    }
                });
                break;
        }
    }
}
