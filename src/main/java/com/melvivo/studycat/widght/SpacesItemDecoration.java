package com.melvivo.studycat.widght;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space to the right of and below every item; the list's own left padding gives the
 * matching margin on the left.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, the last ones included, gets the space on its right and bottom; left and top
        // stay 0.
        outRect.right = space;
        outRect.bottom = space;
    }
}
