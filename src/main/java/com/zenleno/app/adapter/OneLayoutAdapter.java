/*
 * Shows a list of ListItem entries as a section of a vlayout DelegateAdapter, one image per entry,
 * and reports taps by position to a ClickCallback. DelegateAdapter takes the LayoutHelper given to
 * the constructor from onCreateLayoutHelper to arrange this section. For each visible row it calls
 * onCreateViewHolder, which inflates the item layout through createItemViewHolder, then
 * onBindViewHolder, which loads the entry's "image" value into the holder and attaches the click
 * listener.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.customview.ListItem;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.LogStub;

import java.util.List;

public class OneLayoutAdapter extends DelegateAdapter.Adapter{

	private List<ListItem> items;
	/**
	 * Handed back unchanged from onCreateLayoutHelper, so it alone decides how this section's rows
	 * are arranged.
	 */
	private LayoutHelper layoutHelper;
	private Context context;
	/**
	 * Reported for every position; -1 only until the constructor overwrites it with the caller's
	 * value.
	 */
	private int itemViewType = -1;
	private ClickCallback clickCallback;

	public OneLayoutAdapter(List<ListItem> items, LayoutHelper layoutHelper, Context context,ClickCallback clickCallback, int itemViewType){
		this.items = items;
		this.layoutHelper = layoutHelper;
		this.context = context;
		this.clickCallback = clickCallback;
		this.itemViewType = itemViewType;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		ItemViewHolder holder = null;
		// getItemViewType returns itemViewType for every position, so holders requested for this
		// adapter's rows take this branch.
		if(viewType==itemViewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_n_layout, parent, false);
			holder = new ItemViewHolder(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because every holder this adapter receives was built by
		// createItemViewHolder.
		bindViewHolder((ItemViewHolder)holder,position);
	}

	public void bindViewHolder(ItemViewHolder holder, int position) {
		String imageUrl = items.get(position).get("image");
		ImageLoader.loadImage(context,imageUrl,holder.image);
		// Each bind sets a new listener that replaces the previous one, so a recycled holder
		// reports the position it was last bound to; bound at 3 and then rebound at 7, a tap calls
		// onClickCallback(7).
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogStub.logDebug("=======当前位置："+position);
				clickCallback.onClickCallback(position);
			}
		});
	}

	/**
	 * itemtype设置：同一类型的View才能复用缓存
	 * @param position
	 * @return
	 */
	@Override
	public int getItemViewType(int position) {
		return itemViewType;
	}

	@Override
	public int getItemCount() {
		// The list is kept by reference, so the count follows changes the caller makes to it once
		// the adapter is notified.
		return items.size();
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		public ItemViewHolder(View root) {
			super(root);
			image = root.findViewById(R.id.iv_image);
		}
	}

	/**
	 * Receives the position within this adapter's own list, not within the whole DelegateAdapter.
	 */
	public interface ClickCallback{
		void onClickCallback(int position);
	}
}
