/*
 * Supplies one vlayout row that holds a paged grid of LinkInfo navigation entries, two lines by
 * five columns, inside a rounded vertical container. getItemViewType returns selectedPosition for
 * that single row, so onCreateViewHolder always sees a viewType equal to it and builds the
 * container; any other view type yields null. All content is loaded while the holder is created,
 * and onBindViewHolder leaves it as is, so the items list is read once per holder.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.holder.NavAdapterViewHolder;
import com.zenleno.app.utils.AndroidUtils;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;

import java.util.List;

public class HomeMenuNineAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Used as the row's view type, not as a position, and the constructor replaces the -1 default.
     */
    private int selectedPosition = -1;
    private List<LinkInfo> items;

    public HomeMenuNineAdapter(Context context, LayoutHelper layoutHelper, List<LinkInfo> items, int selectedPosition) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == selectedPosition) {
            LinearLayout linContainer = new LinearLayout(context);
            linContainer.setOrientation(LinearLayout.VERTICAL);

            // -1 in both places is MATCH_PARENT.
            LinearLayout.LayoutParams paramRoot = new LinearLayout.LayoutParams(-1, -1);
            paramRoot.topMargin = AndroidUtils.dipToPixels(context, 8);
             linContainer.setBackground(context.getResources().getDrawable(R.drawable.shape_home_nine_menu_corner));
            linContainer.setLayoutParams(paramRoot);

            TransformersLayout mLayoutNav = new TransformersLayout<>(context);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutNav.getLayoutParams();
            params.bottomMargin = AndroidUtils.dipToPixels(context, 8);
            mLayoutNav.setLayoutParams(params);
            // Two lines of five give ten entries per page, with paging turned on. The scrollbar is
            // 36 by 4 dp, rounded with a 2 dp radius (half its height), and sits 6 dp below the
            // grid.
            mLayoutNav.apply(new com.zaaach.transformerslayout.TransformersOptions.Builder()
                    .lines(2)
                    .spanCount(5)
                    .pagingMode(true)
                    .scrollBarWidth(AndroidUtils.dipToPixels(context, 36))
                    .scrollBarHeight(AndroidUtils.dipToPixels(context, 4))
                    .scrollBarRadius((float) AndroidUtils.dipToPixels(context, 4) / 2)
                    .scrollBarTopMargin(AndroidUtils.dipToPixels(context, 6))
                    .scrollBarThumbColor(Color.parseColor("#E40082"))
                    .build())
                    .load(items, new TransformersHolderCreator<LinkInfo>() {
                @Override
                public Holder<LinkInfo> createHolder(View view) {
                    // Each cell gets a NavAdapterViewHolder over a view inflated from
                    // item_nav_list.
                    return new NavAdapterViewHolder(view);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_nav_list;
                }
            });

            linContainer.addView(mLayoutNav);

            return new MenuNineHolder(linContainer);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, matching the check in onCreateViewHolder.
        return selectedPosition;
    }

    /**
     * Nothing to bind here, because the grid was filled when the holder was created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always one row, which is the menu block.
        return 1;
    }

    public class MenuNineHolder extends RecyclerView.ViewHolder {

        public MenuNineHolder(View itemView) {
            super(itemView);
            setupViews();
        }

        public void setupViews() {

        }
    }

}
