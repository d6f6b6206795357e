/*
 * Drives one RecyclerView over a mixed list of Objects, choosing a row kind from each item's
 * runtime class and position. A String at position 0 gets the first-row holder, and other Strings
 * get a text row. DouYinDetailBean items get a live-room row, and any other object gets a category
 * row that receives the activity and the category list. onBindViewHolder dispatches on the
 * holder's class, so its checks must stay in step with the type numbers. The most recently created
 * category holder is kept so getChildRecyclerView can hand out that holder's current inner list.
 */
package com.zenleno.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;
import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.bean.LabelInfo;
import com.zenleno.app.customview.ChildRecyclerView;
import com.zenleno.app.holder.DouYinLiveRoomHolder;
import com.zenleno.app.holder.MyCategoryViewHolder;
import com.zenleno.app.holder.SimpleFristViewHolder;
import com.zenleno.app.holder.SimpleTextViewHolder;

import java.util.ArrayList;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Object> items;
    private ArrayList<LabelInfo> categories;
    private FragmentActivity activity;

    public MultiTypeAdapter(ArrayList<Object> items, ArrayList<LabelInfo> categories, FragmentActivity activity) {
        this.items = items;
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: items ["Title", bean, "Hot", label] give types 3, 4, 0, 1. These numbers
        // must match the branches in onCreateViewHolder.
        if (items.get(position) instanceof String) {
            if (position == 0) {
                return 3;
            }
            return 0;
        } else if (items.get(position) instanceof DouYinDetailBean) {
            return 4;
        } else {
            return 1;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new SimpleFristViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_first_view_holer, parent, false));
        } else if (viewType == 0) {
            return new SimpleTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false));
        } else if (viewType == 4) {
            return new DouYinLiveRoomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_douyin_live_room, parent, false));
        } else {
            return categoryHolder =
                    new MyCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_category_holder, parent, false), activity, parent.getContext(), categories);
        }
    }

    /**
     * Assigned only in the last branch of onCreateViewHolder, so it stays null until a category
     * row has been created.
     */
    MyCategoryViewHolder categoryHolder;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A holder that matches none of these three classes keeps its inflated content unchanged.
        if (holder instanceof SimpleTextViewHolder) {
            ((SimpleTextViewHolder) holder).textView.setText((String) items.get(position));
        } else if (holder instanceof DouYinLiveRoomHolder) {
            ((DouYinLiveRoomHolder) holder).bind(activity, (DouYinDetailBean) items.get(position));
        } else if (holder instanceof MyCategoryViewHolder) {
            ((MyCategoryViewHolder) holder).refreshAdapter();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null until a category row exists, so callers must check the result before using it.
     */
    public ChildRecyclerView getChildRecyclerView() {
        if (categoryHolder != null) {
            return categoryHolder.getCurrentRecycler();
        }
        return null;
    }
}
