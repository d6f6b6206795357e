package com.zenleno.app.helper;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of pictures: the same gap between columns and at both sides, a gap below
 * each row and a gap above the first row. Sizes are in dp.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int columnSpace;
    private final int rowSpace;
    private final int edgeSpace;

    /**
     * @param columnSpaceDp the gap between columns and at both sides
     * @param rowSpaceDp    the gap below each row
     * @param edgeSpaceDp   the gap above the first row
     */
    public GridItemDecoration(float columnSpaceDp, float rowSpaceDp, float edgeSpaceDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.columnSpace = (int) (columnSpaceDp * density + 0.5f);
        this.rowSpace = (int) (rowSpaceDp * density + 0.5f);
        this.edgeSpace = (int) (edgeSpaceDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // each column gives up the same width, so the pictures keep one size
        outRect.left = columnSpace - column * columnSpace / spanCount;
        outRect.right = (column + 1) * columnSpace / spanCount;
        outRect.top = position < spanCount ? edgeSpace : 0;
        outRect.bottom = rowSpace;
    }
}
