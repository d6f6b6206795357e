/*
 * Adapter for a plain list of strings, each shown in a SimpleTextViewHolder inflated from
 * layout_item_text. It has a single view type, and onCreateViewHolder and onBindViewHolder only
 * delegate to the public create and bind methods.
 */
package com.zenleno.app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;

import java.util.List;

public class ChildRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Nothing here assigns this list, so the adapter shows no rows until it is set.
     */
    private List<String> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SimpleTextViewHolder.
        bindTextViewHolder((SimpleTextViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTextViewHolder(parent, viewType);
    }

    @NonNull
    public SimpleTextViewHolder createTextViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the view itself while the parent still supplies
        // its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false);
        return new SimpleTextViewHolder(view);
    }

    public void bindTextViewHolder(@NonNull SimpleTextViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
