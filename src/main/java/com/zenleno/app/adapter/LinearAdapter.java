/*
 * Places one fixed cell into a vlayout DelegateAdapter. The cell is inflated from the caller's
 * layout id and positioned by the caller's LayoutHelper. Nothing is bound to it, so it shows
 * exactly what the layout holds, which suits static dividers or headers between other sections.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 自定义专有的 适配器
 */
public class LinearAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutId;
    private int viewType = -1;

    public LinearAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Other types get null; getItemViewType reports only viewType.
        if (type == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            LinearHolder holder = new LinearHolder(view);

            return holder;
        }

        return null;
    }

    /**
     * Nothing to bind: the cell shows its layout as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * 返回数据项数量
     */
    @Override
    public int getItemCount() {

        // Always a single cell.
        return 1;
    }

    /**
     * Bare holder with no view lookups, as nothing is ever bound.
     */
    private class LinearHolder extends RecyclerView.ViewHolder {

        public LinearHolder(View itemView) {
            super(itemView);
        }
    }

}
