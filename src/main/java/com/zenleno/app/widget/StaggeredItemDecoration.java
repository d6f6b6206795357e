/*
 * Converts a dp gap to pixels once, then gives each item in a staggered grid a left, right and
 * bottom offset, so the outer margins and the gaps between columns come out equal.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenleno.app.utils.DensityUtil;

/**
 * Even spacing for a staggered goods grid: the same gap between columns, at both sides and below
 * each item. Full-span items (headers) get no spacing.
 */
public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    /**
     * @param context   the context, for the screen density
     * @param spaceDp   the gap in dp
     * @param spanCount the number of columns
     */
    public StaggeredItemDecoration(Context context, float spaceDp, int spanCount) {
        this.space = DensityUtil.dp2px(context, spaceDp);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views without staggered layout params, and full-span items, keep zero offsets.
        if (!(params instanceof StaggeredGridLayoutManager.LayoutParams)
                || ((StaggeredGridLayoutManager.LayoutParams) params).isFullSpan()) {
            return;
        }
        int column = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        // each column gives up the same width, e.g. 2 columns and 8px: 8|4 and 4|8
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
