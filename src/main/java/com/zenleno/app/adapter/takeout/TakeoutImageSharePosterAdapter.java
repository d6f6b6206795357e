/*
 * Lets the user pick up to five poster images, with the first one fixed as chosen. Each item's
 * enabled flag is the selection state that bindItem draws. selectedPositions keeps the chosen
 * positions as strings, in the order they were picked. toggleSelection updates both, redraws every
 * row and notifies the optional SelectionListener. getSelectedItems turns the stored positions
 * back into items, and resetSelection restarts the list with only position 0.
 */
package com.zenleno.app.adapter.takeout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.SwitchState;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TakeoutImageSharePosterAdapter extends BaseQuickAdapter<SwitchState, BaseViewHolder> {

    private Context context;
    /**
     * Positions are stored as decimal strings, so removal matches by string equality. Position 0
     * enters this list only through resetSelection.
     */
    private ArrayList<String> selectedPositions = new ArrayList<>();
    private SelectionListener listener;

    public TakeoutImageSharePosterAdapter(Context context, @Nullable List<SwitchState> data) {
        super(R.layout.item_share_select_image, data);
        this.context = context;
    }


    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SwitchState o) {
        bindItem(baseViewHolder, o);
    }

    public void resetSelection() {
        selectedPositions.clear();
        selectedPositions.add("0");
    }

    /**
     * With no stored positions, only the first item is returned. Otherwise items come back in the
     * order they were picked, and a stored position past the end of the data throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<SwitchState> getSelectedItems() {
        ArrayList<SwitchState> selectedItems = new ArrayList<>();
        if (selectedPositions.size() == 0) {
            selectedItems.add(getData().get(0));
        } else {
            for (String position : selectedPositions) {
                selectedItems.add(getData().get(Integer.parseInt(position)));
            }
        }


        return selectedItems;
    }

    protected void bindItem(@NonNull BaseViewHolder holder, SwitchState item) {
        // The layout position is captured here for the click listener. Each toggle calls
        // notifyDataSetChanged, which rebinds every row, so the captured value is refreshed after
        // changes.
        int position = holder.getLayoutPosition();

        // The root's tag mirrors the state as 1 or 0. When the item is not selected, the
        // background is cleared, so a recycled row loses any old highlight.
        if (item.isEnabled()) {
            holder.setBackgroundRes(R.id.layout_cell_share_img_root, R.drawable.shape_image_select);
            holder.setImageResource(R.id.checkbox_pic_select, R.drawable.like_delete_selected2);
            holder.getView(R.id.layout_cell_share_img_root).setTag(1);
        } else {
            holder.getView(R.id.layout_cell_share_img_root).setTag(0);
            holder.setImageResource(R.id.checkbox_pic_select, R.drawable.like_delete_default2);
            holder.setBackgroundRes(R.id.layout_cell_share_img_root, 0);
        }

        RelativeLayout rootLayout = holder.getView(R.id.layout_cell_share_img_root);
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // Cells are forced square at 80 dp converted to pixels, replacing any size from the
        // layout.
        params.width = params.height = AndroidUtils.dpToPx(context, 80.0F);

        ImageView iv_item = holder.getView(R.id.iv_img_main);
        ImageLoader.loadRounded(context, item.getLabel(), iv_item, R.dimen.dimen_2);
        rootLayout.setOnClickListener(new ItemClickListener(this, item, position));

    }


    public final void toggleSelection(SwitchState item, int position, View selected) {
        // 第一张始终选中
        if (position == 0) return;

        // The flag flips only when the limit allows it. A refused tap changes no state, triggers
        // no redraw and fires no callback.
        if (!item.isEnabled()) {
            if (canSelectMore()) {
                item.setEnabled(!item.isEnabled());
                selectedPositions.add(position + "");
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        } else {
            if (canDeselect()) {
                item.setEnabled(!item.isEnabled());
                selectedPositions.remove(position + "");
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        }
    }

    /**
     * Counts the enabled items so that the last chosen image cannot be turned off: with only one
     * enabled, a count of 1 fails the check.
     */
    private boolean canDeselect() {

        int count = 0;

        for (SwitchState switchState : getData()) {
            if (switchState.isEnabled()) {
                count++;
            }
        }
        return count > 1;
    }

    /**
     * Allows a new pick while four or fewer items are enabled, so the cap is five. With 4 enabled
     * the check passes and a fifth is added; with 5 enabled it fails.
     */
    private boolean canSelectMore() {
        int selectedCount = 0;

        for (SwitchState item : getData()) {
            if (item.isEnabled()) {
                selectedCount++;
            }
        }
        return selectedCount > 4 ? false : true;
    }


    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * Keeps the item and position from bind time and forwards each tap on the cell root to
     * toggleSelection.
     */
    private class ItemClickListener implements View.OnClickListener {
        private final SwitchState item;
        private final int position;
        private final TakeoutImageSharePosterAdapter adapter;

        ItemClickListener(TakeoutImageSharePosterAdapter adapter, SwitchState item, int position) {
            this.adapter = adapter;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            adapter.toggleSelection(item, position, v);
        }
    }
}
