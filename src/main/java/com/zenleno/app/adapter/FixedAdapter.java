/*
 * Shows a single image row as a vlayout section, taking its URL from the first ShareParams in the
 * list. The caller supplies the layout helper, the row layout and the view type.
 * onCreateViewHolder inflates the layout for the matching type, the holder finds its iv_image
 * view, and onBindViewHolder loads the URL stored under the "image" key.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.utils.ImageLoader;

import java.util.List;

public class FixedAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private List<com.zenleno.app.customview.ShareParams> mData;
    private Context mContext;
    private LayoutHelper layoutHelper;
    private int layoutId;
    private int viewType = -1;

    public FixedAdapter(List<ShareParams> data, Context context, LayoutHelper layoutHelper, int layoutId, int ayoutViewType) {
        this.mData = data;
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = ayoutViewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the configured type produces a holder and other types get null. getItemViewType
        // returns the configured type for every position, so the row always matches.
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new ImageViewHolder(view);
        }
        return null;
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // getItemCount is fixed at 1, so position is always 0 and only the first entry of mData is
        // read. The list must hold at least one element.
        String url = mData.get(position).get("image");
        ImageLoader.loadImage(mContext, url, imageViewHolder.imageView);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

}
