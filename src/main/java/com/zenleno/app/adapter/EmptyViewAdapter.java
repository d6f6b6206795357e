/*
 * Shows exactly one placeholder row holding a tips message, as a vlayout section for a list with
 * no content. The caller supplies the layout helper, the row layout id, the view type and the
 * text. onCreateViewHolder inflates that layout for the matching type, and onBindViewHolder writes
 * the tips into its tv_empty_view_tips TextView.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;

public class EmptyViewAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutId;
    private int viewType = -1;
    private String tips;

    public EmptyViewAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int viewType, String tips) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.tips = tips;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type gets null. getItemViewType always returns this.viewType, so the row
        // of this adapter takes the matching branch.
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new EmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
        emptyViewHolder.tipsView.setText(tips);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public TextView tipsView;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout given as layoutId must contain a TextView with this id; otherwise
            // tipsView is null and the bind step fails.
            tipsView = (TextView) itemView.findViewById(R.id.tv_empty_view_tips);
        }
    }
}
