/*
 * Renders a list of ShareParams as icon-and-title menu cells in a vlayout section. Every position
 * reports the same view type given to the constructor. Cells whose image value is empty show a
 * bundled default icon. Clicks pass the cell's container and its position to the supplied
 * listener.
 */
package com.zenleno.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class GridLayoutAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    private List<ShareParams> menuItems;
    private OnItemClickListener listener;
    /**
     * The one view type this adapter produces; getItemViewType returns it for every position, and
     * createHolder builds a holder only for it.
     */
    private int viewType;

    public GridLayoutAdapter(List<ShareParams> menuItems, LayoutHelper layoutHelper, OnItemClickListener listener, int viewType) {
        this.menuItems = menuItems;
        this.layoutHelper = layoutHelper;
        this.listener = listener;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((MenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public MenuViewHolder createHolder(ViewGroup parent, int viewType) {
        // Since getItemViewType always returns this.viewType, this branch is the one that runs for
        // this adapter's own items.
        if (viewType == this.viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_index_grid_layout, parent, false);
            return new MenuViewHolder(view);
        }
        // Any other view type produces a null holder.
        return null;

    }

    public void bindHolder(MenuViewHolder holder, final int position) {
         // Reads the image address by its key; the title is read the same way in both branches
         // below.
         String image = menuItems.get(position).get("image");

        // An empty image value shows the default9menu icon instead of loading from the network.
        if (StringUtils.isEmptyObject(image)) {
            holder.icon.setImageResource(R.mipmap.default9menu);
            holder.title.setText(menuItems.get(position).get("title"));
        } else {
            ImageLoader.loadImageDirect(AppManager.getAppContext(), image, holder.icon);
            holder.title.setText(menuItems.get(position).get("title"));
        }
        // The lambda captures the holder and the bind-time position.
        holder.container.setOnClickListener(view -> onMenuClick(holder, position, view));
    }

    private void onMenuClick(MenuViewHolder holder, int position, View view) {
        // The listener receives the container layout rather than the clicked view, and a null
        // listener would throw here.
        listener.onItemClick(holder.container, position);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout container;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_grid);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            container = (LinearLayout) itemView.findViewById(R.id.linear_menu_grid);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored; every item reports the same type.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
