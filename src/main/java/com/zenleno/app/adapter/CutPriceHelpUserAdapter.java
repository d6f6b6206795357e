/*
 * Shows the users who helped with a price cut as a single-column vlayout grid, one row per
 * CutPriceHelpUser. The constructor builds the grid helper that onCreateLayoutHelper hands to the
 * DelegateAdapter. onCreateViewHolder and onBindViewHolder forward to createHolder and bindUser,
 * which inflate item_cut_price_help_user and fill in its avatar, nickname and time. getItemCount
 * and bindUser read the list reference on each call, so the caller swaps in new data with
 * refreshUsers, which also redraws the rows.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.CutPriceHelpUser;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;

import java.util.List;

public class CutPriceHelpUserAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private List<CutPriceHelpUser> users;
    private GridLayoutHelper layoutHelper;

    /**
     * Returned for every position, so all rows of this adapter share one view type chosen by the
     * caller. The constructor always replaces the -1 default.
     */
    private int viewType = -1;

    public CutPriceHelpUserAdapter(Context context, List<CutPriceHelpUser> users, int viewType) {
        this.context = context;
        this.viewType = viewType;
        this.users = users;
        layoutHelper = new GridLayoutHelper(1);
        // 8 dp converted to pixels for the device density. It is used for both the vertical and
        // horizontal gaps and for the left and right margins; the top and bottom margins are zero.
        int space = AndroidUtils.dpToPx(context, 8.0F);
        layoutHelper.setVGap(space);
        layoutHelper.setHGap(space);
        layoutHelper.setMargin(space, 0, space, 0);
    }


    /**
     * Replaces the list reference outright; id and pageSize are not read. Every row is redrawn.
     */
    public void refreshUsers(List<CutPriceHelpUser> users,int id,int pageSize) {
        this.users = users;
        notifyDataSetChanged();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindUser((HelpUserDataHolder) viewHolder,i);
    }


    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The list must not be null. Its size is read on each call, so the count follows a list
        // swapped in by refreshUsers straight away.
        return users.size();
    }


    /**
     * The viewType argument is ignored and every holder uses the same row layout. The layout is
     * inflated without attaching it to parent, so RecyclerView can attach it itself.
     */
    public HelpUserDataHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cut_price_help_user, parent, false);
        HelpUserDataHolder goodHolder = new HelpUserDataHolder(itemView);
        return goodHolder;
    }


    public void bindUser(@NonNull HelpUserDataHolder viewHolder, int position) {
        CutPriceHelpUser user = users.get(position);
        ImageLoader.load(context, user.getAvatarUrl(), viewHolder.iv_cut_price_help_user_icon);
        viewHolder.iv_cut_price_help_user_nick_name.setText(user.getNickname());
        viewHolder.iv_cut_price_help_user_time.setText(DateFormatUtil.formatWithPattern(user.getCreateTime(), ""));
    }

    public class HelpUserDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cut_price_help_user_icon)
        ImageView iv_cut_price_help_user_icon;

        @BindView(R.id.iv_cut_price_help_user_nick_name)
        TextView iv_cut_price_help_user_nick_name;

        @BindView(R.id.iv_cut_price_help_user_time)
        TextView iv_cut_price_help_user_time;

        public HelpUserDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
