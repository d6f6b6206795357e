/*
 * Feeds a one-row vlayout section holding a ViewFlipper that cycles through notices. The flipper
 * gets one inflated child per TextInfo, with the item's title as the tag text and its body as the
 * title text. The holder fills the flipper from the adapter's notice list when it is constructed.
 * updateNotices swaps in a new list, refills the last bound holder in place and then notifies the
 * section. Binding sets a three-second flip interval and starts flipping.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.TextInfo;

import java.util.List;

public class NoticeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TextInfo> notices;
    private int viewType = -1;
    private LayoutHelper layoutHelper;

    public NoticeAdapter(Context context, LayoutHelper layoutHelper, List<TextInfo> notices, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.notices = notices;
        this.viewType = viewType;
    }

    public void updateNotices(List<TextInfo> notices) {
        this.notices = notices;
        if (holder != null) {
            holder.refreshNotices();
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_notice_banner, parent, false);
            return new NoticeHolder(view);
        }
        return null;
    }

    /**
     * Holds the holder from the latest bind so updateNotices can refill its flipper directly. It
     * is null until the first bind, in which case only the list reference is swapped.
     */
    private NoticeHolder holder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.holder = (NoticeHolder) holder;
        this.holder.flipper.setFlipInterval(3000);
        this.holder.flipper.startFlipping();//开始轮播
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class NoticeHolder extends RecyclerView.ViewHolder {

        public ViewFlipper flipper;

        public NoticeHolder(@NonNull View itemView) {
            super(itemView);
            flipper = itemView.findViewById(R.id.view_flipper);
            refreshNotices();
        }

        public void refreshNotices() {
            flipper = itemView.findViewById(R.id.view_flipper);

            // Clearing first stops a refill from stacking new notices after the old ones. An empty
            // list leaves the flipper with no children.
            flipper.removeAllViews();

            for (int i = 0; i < notices.size(); i++) {
                // Inflated without a parent, so the root layout params from the XML are dropped
                // and the flipper supplies its own when the view is added.
                View testView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_index_notice, null);

                TextView tagText = (TextView) testView.findViewById(R.id.tv_notice_tag);
                TextView titleText = (TextView) testView.findViewById(R.id.tv_notice_title);

                TextInfo notice = notices.get(i);
                tagText.setText(notice.getTextTitle());
                titleText.setText(notice.getTextBody());

                flipper.addView(testView);
            }
        }
    }
}
