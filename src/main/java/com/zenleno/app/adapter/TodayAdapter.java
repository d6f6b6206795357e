/*
 * Supplies one row to a vlayout DelegateAdapter whose view holds a nested RecyclerView, and
 * binding that row builds a TodayPushAdapter over the product list and attaches it to the nested
 * list. The caller provides both the LayoutHelper and the list, so where the row sits and what it
 * contains both come from outside.
 */
package com.zenleno.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;

import java.util.List;

public class TodayAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper layoutHelper;

    /**
     * Held by reference and passed to a new TodayPushAdapter on each bind, so the nested list
     * shows whatever this list holds at bind time.
     */
    private List<ProductListResponse.ProductItem> items;

    public TodayAdapter(LayoutHelper layoutHelper, List<ProductListResponse.ProductItem> items) {
        this.layoutHelper = layoutHelper;
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The caller's helper decides how the row is laid out.
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview, parent, false);
        return new PushListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PushListHolder holder1=(PushListHolder) holder;
        // A fresh inner adapter is built on every bind, so rebinding replaces the nested list's
        // adapter instead of updating the old one.
        TodayPushAdapter pushAdapter=new TodayPushAdapter(items);
        holder1.pushList.setAdapter(pushAdapter);
    }

    @Override
    public int getItemCount() {
        // Always one item, because the whole product list is shown inside this single row's nested
        // RecyclerView. The count stays 1 even when items is empty.
        return 1;
    }

    /**
     * Holds the nested RecyclerView found by id in layout_recyclerview. The cast in
     * onBindViewHolder holds because onCreateViewHolder only creates this type.
     */
    private class PushListHolder extends RecyclerView.ViewHolder{
        public RecyclerView pushList;
        public PushListHolder(View itemView) {
            super(itemView);
            pushList = itemView.findViewById(R.id.recycler_view);
        }
    }
}
