/*
 * Item spacing for a RecyclerView laid out by a StaggeredGridLayoutManager, using the same
 * leftRight and topBottom split as GridEntrust; onDraw is empty, so no dividers are painted. A
 * full-span item counts as spanCount spans, any other as one. getSpanGroupIndex estimates from the
 * adapter position and that size which row (or column) the item falls in, which decides whether it
 * gets the leading top (or left) offset.
 */
package com.melvivo.studycat.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridEntrust extends SpacesItemDecorationEntrust {

    public StaggeredGridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }

    @Override
    void getItemOffsets(final Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        final StaggeredGridLayoutManager mLayoutmanager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams param = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        final int spanCount = mLayoutmanager.getSpanCount();
        int spanSize;
        // Staggered layout params carry only a full-span flag, so the span size is either every
        // span or one.
        if(param.isFullSpan()) {
            spanSize= mLayoutmanager.getSpanCount();
        }else {
            spanSize=1;
        }

        if (mLayoutmanager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            if (getSpanGroupIndex(childAdapterPosition,spanCount,spanSize) == 0) {//第一组
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;

            // A full-span item gets leftRight on both sides. Other items split the gap by span
            // index. With spanCount 2 and leftRight 20, index 0 gets 20/10 and index 1 gets 10/20.
            if (param.isFullSpan()) {//占据spanCount,充满offset
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                outRect.left = (int) ((1f * (spanCount - param.getSpanIndex()) / spanCount) * leftRight);
                outRect.right = (int) (leftRight * (spanCount + 1f) / spanCount - outRect.left);
            }

        } else {
            if (getSpanGroupIndex(childAdapterPosition,spanCount,spanSize) == 0) {//第一组
                outRect.left = leftRight;
            }
            outRect.right = leftRight;

            if (param.isFullSpan()) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                outRect.top = (int) ((1f * (spanCount - param.getSpanIndex()) / spanCount) * topBottom);
                outRect.bottom = (int) (topBottom * (spanCount + 1f) / spanCount - outRect.top);
            }
        }
    }

    /**
     * 判断位于第几组
     * @param mAdapterPosition 当前位置
     * @param mSpanCount 设定的列数
     * @param mSpansize  列表位编排的大小
     * @return 返回所在组位置
     */
    public int getSpanGroupIndex(int mAdapterPosition, int mSpanCount,int mSpansize) {
        // Counts as though every earlier item had the current item's span size. Each time the
        // running sum reaches spanCount a group closes; if it passes spanCount, the overflowing
        // item starts the next group.
        int mSpanSum=0;
        int mGroupIndex=0;
        for(int i=0;i<mAdapterPosition;i++) {
            mSpanSum+=mSpansize;
            if(mSpanSum==mSpanCount){
                mGroupIndex++;
                mSpanSum=0;
            }else if(mSpanSum>mSpanCount){
                mGroupIndex++;
                mSpanSum=mSpansize;
            }
        }
        // The current item would not fit in the open group, so it begins a new one. For example,
        // spanCount 3 and size 1 at position 4: the sums go 1, 2, 3 (group 1, reset), then 1; 1 +
        // 1 <= 3, so the result is 1. A full-span item at position 1 also gives 1.
        if(mSpanSum+mSpansize>mSpanCount){
            mGroupIndex++;
        }

        return mGroupIndex;
    }

    @Override
    void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state){

    }
}
