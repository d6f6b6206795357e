/*
 * Supplies a one-row section to a vlayout DelegateAdapter. The row is inflated from the layout id
 * passed in and placed by the given LayoutHelper. Its askServiceText view forwards taps, with the
 * row position, to the public listener field. Every position reports the same view type, so
 * onCreateViewHolder builds a holder only when the requested type equals the one given at
 * construction.
 */
package com.zenleno.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;

public class LinearEventAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private int viewType;
    private int layoutId;
    /**
     * Public and not set by the constructor, so the caller assigns it after building the adapter;
     * dispatchClick calls it on each tap of the text view.
     */
    public ItemClickListener listener;

    public LinearEventAdapter(LayoutHelper layoutHelper, int layoutId, int viewType) {
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new AskServiceHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AskServiceHolder viewHolder = (AskServiceHolder) holder;

        // The click listener is replaced on every bind, so a recycled holder reports the position
        // of its latest bind, not of its first.
        viewHolder.askServiceText.setOnClickListener(view->dispatchClick(position,view));
    }

    private void dispatchClick(int position, View view){
        listener.onClick(view,position);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one whatever the layout or listener, which makes this section a
        // single row.
        return 1;
    }

    private class AskServiceHolder extends RecyclerView.ViewHolder{
        public TextView askServiceText;
        public AskServiceHolder(@NonNull View itemView) {
            super(itemView);
            askServiceText = itemView.findViewById(R.id.tv_new_member_free_ask_service);
        }
    }

    public interface ItemClickListener {
        void onClick(View v, int position);
    }
}
