/*
 * Spaces the items of a RecyclerView laid out by a GridLayoutManager, in either orientation, and
 * paints divider strips into the gaps. getItemOffsets reserves leftRight across the span axis and
 * topBottom along the scroll axis for each item. onDraw then reads those decoration sizes back
 * from the layout manager to place the divider drawable. Both methods cast the parent's layout
 * manager to GridLayoutManager and use its SpanSizeLookup to find each item's span index, span
 * size and group (row when vertical, column when horizontal). mDivider, leftRight and topBottom
 * come from the superclass.
 */
package com.melvivo.studycat.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridEntrust extends SpacesItemDecorationEntrust {

    GridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager mLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = mLayoutManager.getSpanSizeLookup();
        // Nothing is drawn without a divider drawable or without attached children; the cast and
        // lookup above have already run by then.
        if (mDivider == null) return;
        if (parent.getLayoutManager().getChildCount() == 0) return;
        int spanCount = mLayoutManager.getSpanCount();
        int childCount = parent.getChildCount();

        if (mLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Scales the item's side decorations back to about one gap. For example, with
                // spanCount 3 and leftRight 30, getItemOffsets gives span index 0 left 30 and
                // right 10, so 40 * 3 / 4 = 30 and left below becomes (30 + 1 - 30) / 2 = 0.5.
                float avgSideWidth = (float) (mLayoutManager.getLeftDecorationWidth(child) + mLayoutManager.getRightDecorationWidth(child)) * spanCount / (spanCount + 1);

                float left = (avgSideWidth + 1 - leftRight) / 2;

                // This is all int arithmetic. With a bottom decoration equal to topBottom, say 20,
                // it gives (20 + 1 - 20) / 2 = 0.
                float hTop = (mLayoutManager.getBottomDecorationHeight(child) + 1 - topBottom) / 2;

                int position = parent.getChildAdapterPosition(child);


                int spanSize = spanSizeLookup.getSpanSize(position);

                // Column the item starts in; 0 means it opens its row.
                int spanIndex = spanSizeLookup.getSpanIndex(position, ((GridLayoutManager) mLayoutManager).getSpanCount());
                //GridLayoutManager的SpanSizeLookup获得指定的item类型spanIndex起始位置下标,

                int spanGroupIndex = mLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);//当前位置是属于第几组
                boolean isFirstGroup = spanGroupIndex == 0;//是否第一组
                // 水平分割线（第一个横向的不需要分割线）
                if (!isFirstGroup && spanIndex == 0) {
                    int hLeft = mLayoutManager.getLeftDecorationWidth(child);
                    final int hRight = parent.getWidth() - mLayoutManager.getLeftDecorationWidth(child);
                    final int hBottom = (int) (child.getTop() - hTop) - topBottom;
                    final int hTop2 = hBottom + topBottom;
                    mDivider.setBounds(hLeft, hBottom, hRight, hTop2);
                    mDivider.draw(c);
                }

                // The item fills the row to its last column. For example, spanCount 3, index 1 and
                // size 2 give 3, so no line is drawn after it.
                boolean rightEdge = (spanIndex + spanSize == spanCount);
                // 竖直分割线（每行最后一个不需要分割线）
                if (!rightEdge) {
                    // A strip leftRight wide, starting just past the child's right edge plus the
                    // truncated left.
                    int vLeft = (int) (child.getRight() + left);
                    int vRight = vLeft + leftRight;
                    int vTop = child.getTop();
                    // In rows after the first, the strip is stretched up by hTop so it meets the
                    // horizontal line above.
                    vTop = isFirstGroup ? vTop : (int) (vTop - hTop);

                    final int vBottom = (int) (child.getBottom() + hTop);
                    mDivider.setBounds(vLeft, vTop, vRight, vBottom);
                    mDivider.draw(c);
                }

            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // The horizontal layout mirrors the vertical case: groups are columns and
                // spanIndex counts rows. The bracket here is int arithmetic before widening to
                // float.
                float avgSideWidth = (mLayoutManager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                // Same scaling as the vertical branch's side widths, applied to the top and bottom
                // heights and then halved after subtracting topBottom.
                float avgVerticalHeight = ((float) (mLayoutManager.getTopDecorationHeight(child) + mLayoutManager.getBottomDecorationHeight(child)) * spanCount / (spanCount + 1) - topBottom) / 2;

                int position = parent.getChildAdapterPosition(child);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, ((GridLayoutManager) mLayoutManager).getSpanCount());
                //GridLayoutManager的SpanSizeLookup获得指定的item类型spanIndex起始位置下标,

                int spanGroupIndex = mLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
                boolean isFirstGroup = spanGroupIndex == 0;

                // 竖直分割线（第一个竖向的不需要分割线）
                if (!isFirstGroup && spanIndex == 0) {
                    int hLeft = (int) (child.getLeft() - avgSideWidth) - leftRight;
                    final int hRight = hLeft + leftRight;

                    int top = mLayoutManager.getRightDecorationWidth(child);
                    int bottom = parent.getHeight() - mLayoutManager.getTopDecorationHeight(child);
                    mDivider.setBounds(hLeft, top, hRight, bottom);
                    mDivider.draw(c);
                }

                final boolean rightEdge = (spanIndex + spanSize == spanCount);
                // 水平分割线
                if (!rightEdge) {
                    int hLeft = child.getLeft();
                    hLeft = isFirstGroup ? hLeft : (int) (hLeft - avgSideWidth);
                    final int hRight = (int) (child.getRight() + avgVerticalHeight);

                    final int hTop = (int) (child.getBottom() + avgSideWidth);
                    final int hBottom = hTop + leftRight;
                    mDivider.setBounds(hLeft, hTop, hRight, hBottom);
                    mDivider.draw(c);
                }

            }

        }
    }

    /**
     * Runs per item before layout. Rows share one topBottom gap, because only the first row also
     * gets a top offset.
     */
    @Override
    public void getItemOffsets(final Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        final GridLayoutManager mLayoutmanager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams param = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        final int spanCount = mLayoutmanager.getSpanCount();


        if (mLayoutmanager.getOrientation() == GridLayoutManager.VERTICAL) {
            if (mLayoutmanager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {//第一组
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;

            // Item spanning every column: it gets the full leftRight gap on both sides.
            if (param.getSpanSize() == spanCount) {//占据spanCount,充满offset
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // Left shrinks and right grows with span index so that every gap equals leftRight.
                // With spanCount 3 and leftRight 30, indexes 0, 1 and 2 get left/right of 30/10,
                // 20/20 and 10/30; inner gaps are 10+20 and 20+10, and the outer edges are 30.
                outRect.left = (int) ((1f * (spanCount - param.getSpanIndex()) / spanCount) * leftRight);
                outRect.right = (int) (leftRight * (spanCount + 1f) / spanCount - outRect.left);
            }

        } else {
            // The horizontal case swaps roles: only the first column gets a left offset, and
            // topBottom is split across rows.
            if (mLayoutmanager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {//第一组
                outRect.left = leftRight;
            }
            outRect.right = leftRight;

            if (param.getSpanSize() == spanCount) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                // Same split as the vertical case. With spanCount 2 and topBottom 20, index 0 gets
                // 20/10 and index 1 gets 10/20.
                outRect.top = (int) ((1f * (spanCount - param.getSpanIndex()) / spanCount) * topBottom);
                outRect.bottom = (int) (topBottom * (spanCount + 1f) / spanCount - outRect.top);
            }
        }
    }
}
