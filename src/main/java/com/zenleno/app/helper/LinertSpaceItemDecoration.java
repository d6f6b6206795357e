package com.zenleno.app.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap in px above every item of a vertical list but the first.
 */
public class LinertSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param context the context
     * @param spacePx the gap in px
     */
    public LinertSpaceItemDecoration(Context context, int spacePx) {
        this.space = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
