/*
 * Fills one vlayout DelegateAdapter section with one image cell per drawable resource id in the
 * supplied list. It lays the cells out with whatever LayoutHelper the caller passes in. Tapping a
 * cell shows a toast with its position.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;

import java.util.List;

public class StaggeredGridLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    private List<Integer> imageIds;

    public StaggeredGridLayoutAdapter(List<Integer> imageIds, Context context, LayoutHelper layoutHelper) {
        this.imageIds = imageIds;
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the constructor's helper unchanged; the DelegateAdapter uses it to place and
        // size this section's cells.
        return layoutHelper;
    }

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stag_layout, parent, false);
        return new ImageHolder(layout);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns ImageHolder.
        ImageHolder imageHolder = (ImageHolder) holder;
        //瀑布流布局是根据imageview自己的内容系那是高度
        //设置headImage
        imageHolder.headImage.setImageResource(imageIds.get(position));
        // The listener captures the position at bind time, so a recycled holder that is bound
        // again reports its new item's position, not the old one.
        imageHolder.headImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "position:" + position, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //需要多少的itemCount
    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list yields an empty section.
        return imageIds.size();
    }

    private class ImageHolder extends RecyclerView.ViewHolder {

        //头像
        public ImageView headImage;

        public ImageHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }
}
