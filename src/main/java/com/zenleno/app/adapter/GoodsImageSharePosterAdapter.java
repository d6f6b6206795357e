/*
 * Shows SwitchState image items as 80dp squares that the user can toggle, keeping between one and
 * five of them enabled. Each click flips the item's enabled flag, records or removes its position
 * as a string in selectedPositions, redraws every row and notifies an optional listener.
 * getSelectedItems turns the recorded positions back into items, falling back to the first item
 * when none are recorded.
 */
package com.zenleno.app.adapter;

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

public class GoodsImageSharePosterAdapter extends BaseQuickAdapter<SwitchState, BaseViewHolder> {
    private Context context;
    private SelectionChangedListener listener;
    /**
     * Positions are stored as decimal strings, so lookups and removals compare text, not numbers.
     */
    private ArrayList<String> selectedPositions=new ArrayList<>();

    public GoodsImageSharePosterAdapter(Context context, @Nullable List<SwitchState> data) {
        super(R.layout.item_share_select_image, data);
        this.context = context;
    }

    public void setListener(SelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves only position 0 recorded; the enabled flags of the items are not changed here.
     */
    public void resetSelection() {
        selectedPositions.clear();
        selectedPositions.add("0");
    }
    public ArrayList<SwitchState> getSelectedItems(){
        ArrayList<SwitchState> selectedItems =  new ArrayList<>();
        // With nothing recorded, the first data item is returned, so the list must not be empty.
        if(selectedPositions.size()==0){
            selectedItems.add(getData().get(0));
        }else {
            for (String position:selectedPositions){
                // Items come back in the order they were selected, not in list order.
                selectedItems.add(getData().get(Integer.parseInt(position)));
            }
        }
        return selectedItems;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SwitchState item) {
        this.bindItem(helper, item);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, SwitchState item) {
        // Taken at bind time and stored in the click listener; notifyDataSetChanged after each
        // toggle rebinds every row, which refreshes it.
        int position =holder.getLayoutPosition();
        if (item.isEnabled()) {
            holder.setBackgroundRes(R.id.layout_cell_share_img_root, R.drawable.shape_image_select);
            holder.setImageResource(R.id.checkbox_pic_select, R.drawable.like_delete_selected2);
            // The tag is 1 for an enabled cell and 0 otherwise.
            holder.getView(R.id.layout_cell_share_img_root).setTag(1);
        } else {
            holder.getView(R.id.layout_cell_share_img_root).setTag(0);
            holder.setImageResource(R.id.checkbox_pic_select, R.drawable.like_delete_default2);
            holder.setBackgroundRes(R.id.layout_cell_share_img_root, 0);

        }
        RelativeLayout layoutRoot = (RelativeLayout) holder.getView(R.id.layout_cell_share_img_root);
        ViewGroup.LayoutParams params=layoutRoot.getLayoutParams();
        // 80dp converted to pixels, for example 240 pixels at a density of 3.0, sets both sides to
        // keep the cell square.
        int width = AndroidUtils.dpToPx(context, 80.0F);
        params.width=width;
        params.height=width;
        ImageView img = (ImageView) holder.getView(R.id.iv_img_main);
        ImageLoader.loadImageWithRadius(context, item.getLabel(), img, R.dimen.dimen_2);

        // The label is used as the image URL above, and the same item object is handed to the
        // click handler.
        layoutRoot.setOnClickListener(new GoodsImageSharePosterAdapter.ItemClickListener(this, item, position));
    }

    private class ItemClickListener implements View.OnClickListener {
        private final GoodsImageSharePosterAdapter adapter;
        private final SwitchState item;
        private final int position;

        ItemClickListener(GoodsImageSharePosterAdapter adapter, SwitchState item, int position) {
            this.adapter = adapter;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            adapter.onItemClick(item, position, v);
        }
    }
    /**
     * Toggles only when the count rule allows it; a refused click changes nothing and does not
     * call the listener.
     */
    public final void onItemClick(SwitchState item,int position, View view) {
        if(!item.isEnabled()){
            if(canSelect()){
                item.setEnabled(!item.isEnabled());//反转
                selectedPositions.add(""+position);
                // Every row is rebound, because the selection count affects which later clicks are
                // accepted.
                this.notifyDataSetChanged();
               if(listener!=null){
                   listener.onSelectionChanged();
               }
            }
        }else {
            if(canDeselect()){
                item.setEnabled(!item.isEnabled());//反转
                // The String argument selects List.remove(Object), which drops the first matching
                // text rather than the entry at that index.
                selectedPositions.remove(""+position);
                this.notifyDataSetChanged();
                if(listener!=null){
                    listener.onSelectionChanged();
                }
            }
        }

    }

    private boolean canDeselect() {
        int count = 0;
        for(SwitchState switchState:getData()){
            if(switchState.isEnabled()){
                count++;
            }
        }
        // Refuses to deselect when only one item is enabled, so at least one always stays
        // selected.
        return  count>1;
    }

    private boolean canSelect() {
        int count = 0;
        for(SwitchState switchState:getData()){
            if(switchState.isEnabled()){
                count++;
            }
        }
        // Allows a selection while four or fewer items are enabled, so the fifth is accepted and a
        // sixth is refused.
        return  count<=4;
    }


    public interface SelectionChangedListener {
        void onSelectionChanged();
    }


}
