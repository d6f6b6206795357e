// Stands in for TransformersLayout (com.zaaach.transformerslayout), written from the app's calls.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu grid of pages, each lines rows by spanCount columns read row by row, scrolled sideways
 * with a small scroll bar below when there is more than one page.
 */
public class TransformersLayout<T> extends LinearLayout {
    private final List<T> dataList = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final ScrollBarView scrollBar;
    private TransformersOptions options = new TransformersOptions();
    private TransformersHolderCreator<T> creator;
    private OnTransformersItemClickListener onItemClickListener;
    private Object tag;
    private int rows = 1;

    /**
     * Made in code, it comes with layout params for a vertical LinearLayout, filling the width.
     */
    public TransformersLayout(Context context) {
        this(context, null);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setAdapter(new CellAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                scrollBar.invalidate();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                int pageWidth = view.getWidth();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && options.pagingMode && pageWidth > 0) {
                    int offset = view.computeHorizontalScrollOffset();
                    int target = Math.round((float) offset / pageWidth) * pageWidth;
                    if (target != offset) {
                        view.smoothScrollBy(target - offset, 0);
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollBar = new ScrollBarView(context);
        addView(scrollBar);
        apply(options);
    }

    public TransformersLayout<T> apply(TransformersOptions options) {
        this.options = options;
        LayoutParams barParams = new LayoutParams(options.scrollBarWidth, options.scrollBarHeight);
        barParams.gravity = Gravity.CENTER_HORIZONTAL;
        barParams.topMargin = options.scrollBarTopMargin;
        scrollBar.setLayoutParams(barParams);
        refresh();
        return this;
    }

    public TransformersLayout<T> setOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        load(null, data, creator);
    }

    /**
     * Shows a copy of data; tag is handed back with each item click.
     */
    public void load(Object tag, List<T> data, TransformersHolderCreator<T> creator) {
        this.tag = tag;
        this.creator = creator;
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        refresh();
    }

    public List<T> getDataList() {
        return dataList;
    }

    private void refresh() {
        int span = options.spanCount;
        rows = Math.max(1, Math.min(options.lines, (dataList.size() + span - 1) / span));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), rows, RecyclerView.HORIZONTAL, false));
        recyclerView.getAdapter().notifyDataSetChanged();
        scrollBar.setVisibility(dataList.size() > rows * span ? VISIBLE : GONE);
    }

    /**
     * The grid fills column by column; this maps a cell to the item that reads row by row on
     * its page.
     */
    private int dataIndex(int cell) {
        int perPage = rows * options.spanCount;
        int inPage = cell % perPage;
        return cell / perPage * perPage + inPage % rows * options.spanCount + inPage / rows;
    }

    private class CellAdapter extends RecyclerView.Adapter<Holder<T>> {

        @NonNull
        @Override
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
            int index = dataIndex(position);
            T item = index < dataList.size() ? dataList.get(index) : null;
            holder.itemView.getLayoutParams().width = recyclerView.getLayoutManager().getWidth() / options.spanCount;
            holder.itemView.setVisibility(item == null ? INVISIBLE : VISIBLE);
            holder.onBind(getContext(), dataList, item, index);
            holder.itemView.setOnClickListener(item == null ? null : v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(tag, index);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (creator == null || dataList.isEmpty()) {
                return 0;
            }
            int perPage = rows * options.spanCount;
            return (dataList.size() + perPage - 1) / perPage * perPage;
        }
    }

    /**
     * A track with a thumb showing which part of the pages is in view.
     */
    private class ScrollBarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScrollBarView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = options.scrollBarRadius;
            paint.setColor(options.scrollBarTrackColor);
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            if (range <= extent) {
                return;
            }
            float thumbWidth = getWidth() * (float) extent / range;
            float left = (getWidth() - thumbWidth) * recyclerView.computeHorizontalScrollOffset() / (range - extent);
            paint.setColor(options.scrollBarThumbColor);
            canvas.drawRoundRect(left, 0, left + thumbWidth, getHeight(), radius, radius, paint);
        }
    }
}
