/*
 * Lays out live-room entries from a DouYinDetailBean list in a two-column staggered vlayout grid
 * and reports row clicks to a listener supplied by the caller. onCreateLayoutHelper hands the
 * helper built in the constructor to the DelegateAdapter. onCreateViewHolder inflates
 * item_douyin_live_room through createHolder. onBindViewHolder forwards to bindRoom, which fills
 * the text, toggles two badges, loads the image and wires the click. refreshRooms swaps the whole
 * list and redraws, and getItemCount reads whichever list is current.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;
import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class DouYinLiveRoomListAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private List<DouYinDetailBean> rooms;
    private StaggeredGridLayoutHelper layoutHelper;

    /**
     * Must be set through setItemClickListener before any row is clicked, because onRoomClicked
     * calls it without a null check.
     */
    public ItemClickListener itemClickListener;

    public DouYinLiveRoomListAdapter(Context context, List<DouYinDetailBean> rooms) {
        this.context = context;
        this.rooms = rooms;
        layoutHelper = new StaggeredGridLayoutHelper(2);
        // 8 dp in pixels, used for the gaps between cells and, through setMargin, for all four
        // outer margins.
        int space = AndroidUtils.dpToPx(context, 8.0F);
        layoutHelper.setMarginTop(5);
        layoutHelper.setVGap(space);
        layoutHelper.setHGap(space);
        layoutHelper.setMargin(space, space, space, space);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindRoom((ListDataHolder) viewHolder,i);
    }
    @NonNull
    public ListDataHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_douyin_live_room, parent, false);
        ListDataHolder listDataHolder = new ListDataHolder(itemView);
        return listDataHolder;
    }

    public void bindRoom(@NonNull ListDataHolder viewHolder, int position) {
        DouYinDetailBean room = rooms.get(position);
        // The text fields are filled from the bean's getters as written: shareUrl goes into the
        // name view, region with trailing zeros stripped goes into the rate view, and duration
        // passed through NumberFormatUtils.formatLongWan goes into the fans view.
        viewHolder.tv_douyin_live_author_name.setText(room.getShareUrl());
        viewHolder.tv_douyin_live_cost_rate.setText(StringUtils.stripTrailingZeros(room.getRegion()));
        viewHolder.tv_douyin_live_fans_count.setText(NumberFormatUtils.formatLongWan(room.getDuration()));
        // Each branch sets the badge to VISIBLE or GONE, so a recycled holder never keeps the
        // previous room's badge state. GONE also removes the space the badge took.
        if (room.isVerified()) {
            viewHolder.linear_douyin_live_is_live.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linear_douyin_live_is_live.setVisibility(View.GONE);
        }
        if (room.isSecret()) {
            viewHolder.linear_douyin_live_is_sale_live.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linear_douyin_live_is_sale_live.setVisibility(View.GONE);
        }
        // The image load passes createTime as its source and true as the flag argument of
        // ImageLoader.loadWithFlag.
        ImageLoader.loadWithFlag(context, room.getCreateTime(), viewHolder.iv_douyin_live_author_pic, true);
        // The lambda captures position as it was at bind time. Each rebind, which refreshRooms
        // triggers for every row, replaces the listener with one that holds the current position.
        viewHolder.bv_douyin_live_room_item.setOnClickListener(view -> onRoomClicked(position,view));
    }

    private void onRoomClicked(int position, View view){
        itemClickListener.onItemClick(view,position);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public class ListDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_douyin_live_author_pic)
        ImageView iv_douyin_live_author_pic;

        @BindView(R.id.tv_douyin_live_author_name)
        TextView tv_douyin_live_author_name;

        @BindView(R.id.tv_douyin_live_cost_rate)
        TextView tv_douyin_live_cost_rate;

        @BindView(R.id.tv_douyin_live_fans_count)
        TextView tv_douyin_live_fans_count;

        @BindView(R.id.linear_douyin_live_is_live)
        LinearLayout linear_douyin_live_is_live;

        @BindView(R.id.linear_douyin_live_is_sale_live)
        LinearLayout linear_douyin_live_is_sale_live;

        @BindView(R.id.bv_douyin_live_room_item)
        RCRelativeLayout bv_douyin_live_room_item;

        public ListDataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference without copying it, and id and pageSize are not read.
     * notifyDataSetChanged rebinds every visible row against the new list.
     */
    public void refreshRooms(List<DouYinDetailBean> rooms,int id,int pageSize){
        this.rooms = rooms;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClick(View view,int position);
    }
}
