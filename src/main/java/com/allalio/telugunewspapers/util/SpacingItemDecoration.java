package com.allalio.telugunewspapers.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds the same space, a dimension resource, on every side of every cell.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(Context context, int dimenRes) {
        // Converted to whole pixels once here, so 10dp at density 1.5 gives 15px.
        spacing = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each cell gets the full space on every side. Two neighbouring cells are 2 × 15 = 30px
        // apart, and an edge cell is 15px from the list edge.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
