/*
 * Binds each row of a multi-type RecyclerView list: tags split from a comma-separated value,
 * nickname, text, a comment with a paste target, a relative time and an optional goods card.
 * Images are laid out by the row's item type: 1 is a single sized image, 2 a grid, 3 a cover with
 * a short vertical strip. Inner image lists get their own ThingsImageAdapter, whose clicks pass
 * through GoodThingsClickListener back into notifyItemClick along with the outer row's position.
 * The grid decorations are shared fields reused across rows, so they are removed before being
 * added again on recycled views.
 */
package com.zenleno.app.adapter.goodthings;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.OrderListBean.OrderListItem;
import com.zenleno.app.entity.HomeMultiItem;
import com.zenleno.app.helper.GridItemDecoration;
import com.zenleno.app.helper.LinertSpaceItemDecoration;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.screen.DensityUtils;
import com.zenleno.app.widget.MyFlexboxLayoutManager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.Arrays;

public class GoodThingsMultiAdapter extends BaseMultiItemQuickAdapter<HomeMultiItem, BaseViewHolder> {
    /**
     * Receives image taps as (inner adapter, outer row position, inner image index); taps are
     * dropped while it is null.
     */
    private OnGoodsClickListener itemClickListener;
    private Context context;

    /**
     * Created lazily on the first bind because it needs a Context; one instance serves all rows,
     * so removeItemDecoration can find it on any recycled list.
     */
    private RecyclerView.ItemDecoration spaceDecoration;
    private RecyclerView.ItemDecoration gridDecoration = new GridItemDecoration(5, 5, 0);

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeMultiItem homeMultiItem) {
        bindThings(baseViewHolder, homeMultiItem);
    }

    /**
     * Starts with no data list; the constructor is protected, so only a subclass can create it.
     */
    protected GoodThingsMultiAdapter() {
        super(null);
    }




    /**
     * Runs on every bind, including recycled holders, so views whose state depends on the item are
     * set again here; context is taken from the row view each time.
     */
    protected void bindThings(BaseViewHolder holder, HomeMultiItem item) {
        context = holder.itemView.getContext();
        if (spaceDecoration == null) {
            spaceDecoration = new LinertSpaceItemDecoration(context, UIUtil.dip2px(context, 5));
        }
        int itemType = item.getItemType();
        // These ids become child-click targets of this adapter, as do tv_paste, img_one and
        // layout_video further down; tv_desc also gets a long-click.
        holder.addOnClickListener(R.id.layout_share_count);
        holder.addOnClickListener(R.id.layout_things_goods);
        holder.addOnLongClickListener(R.id.tv_desc);

        TextView tvDesc = holder.getView(R.id.tv_desc);

        OrderListItem o = item.getItem();
        String extra = o.getExtra();
        // A non-empty extra value is split on commas into tags, so "a,b" gives two chips in a
        // wrapping flexbox; the description then sits under them with no top margin.
        if (!TextUtils.isEmpty(extra)) {
            holder.setVisible(R.id.tag_recyclerview, true);
            RecyclerView tagRecyclerView = holder.getView(R.id.tag_recyclerview);

            MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(context);
            manager.setFlexDirection(0);
            manager.setFlexWrap(1);
            manager.setJustifyContent(0);

            tagRecyclerView.setLayoutManager(manager);
            ThingsTagFlexBoxAdapter tagAdapter = new ThingsTagFlexBoxAdapter(Arrays.asList(extra.split(",")));
            tagRecyclerView.setAdapter(tagAdapter);

            ConstraintLayout.LayoutParams descLayoutParams = (ConstraintLayout.LayoutParams) tvDesc.getLayoutParams();
            descLayoutParams.setMargins(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16), 0);
        } else {
            // Without tags the tag list is removed from layout, and the description gets a 10dp
            // top margin instead.
            holder.setGone(R.id.tag_recyclerview, false);
            ConstraintLayout.LayoutParams descLayoutParams = (ConstraintLayout.LayoutParams) tvDesc.getLayoutParams();
            descLayoutParams.setMargins(DensityUtils.dp2px(16), DensityUtils.dp2px(10), DensityUtils.dp2px(16), 0);
        }

        //昵称
        holder.setText(R.id.tv_nick_name, o.getCode());

        String shopName = o.getShopName();
        // Text carrying the placeholder in either brace form is not shown, and the row's text is
        // cleared instead.
        if (!TextUtils.isEmpty(shopName) && !shopName.contains("{APP名}") && !shopName.contains("｛APP名｝")) {
            holder.setText(R.id.tv_desc, o.getShopName());
        } else {
            holder.setText(R.id.tv_desc, "");
        }

        holder.setText(R.id.tv_commont, o.getProductName());

        holder.addOnClickListener(R.id.tv_paste);

        // A zero time leaves tv_time as it is; any other value is multiplied by 1000 before
        // formatting, so it is read as seconds.
        long createTime = item.getItem().getCreateTime();
        if (createTime != 0) {
            String s = DateUtil.friendlyTime(createTime * 1000);
            holder.setText(R.id.tv_time, s);
        }

        //商品
        OrderListItem.OrderDetail orderDetail = o.getDetail();
        // The value from getStartTime serves as the comma-separated image list, and the one from
        // getEndTime as the goods flag.
        String productImg = o.getStartTime();
        String isGoods = o.getEndTime();
        // The goods card shows only when the flag is "1" and a detail exists, and its original
        // price gets a strike-through; any other non-empty flag removes the card.
        if (!TextUtils.isEmpty(isGoods)) {
            if (TextUtils.equals(isGoods, "1") && orderDetail != null) {
                holder.setVisible(R.id.layout_things_goods, true);
                holder.setText(R.id.tv_goods_name, orderDetail.getNote());
                holder.setGone(R.id.layout_rebate, false);
                holder.setText(R.id.tv_price, orderDetail.getProvince());
                holder.setText(R.id.tv_orign_price, orderDetail.getSign());
                TextView textView = holder.getView(R.id.tv_orign_price);
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
            } else {
                holder.setGone(R.id.layout_things_goods, false);
            }
        }

        // The paste row shows only when getProductName is non-empty, the same text placed in
        // tv_commont.
        holder.setVisible(R.id.layout_share_count, true);
        if (!TextUtils.isEmpty(o.getProductName())) {
            holder.setVisible(R.id.layout_paste, true);
        } else {
            holder.setGone(R.id.layout_paste, false);
        }

        if (!TextUtils.isEmpty(productImg)) {
            // For example "a.jpg,b.jpg" gives two entries; the entry count picks the layout below.
            String[] imgs = productImg.split(",");
            //图片
            switch (itemType) {
                case 1:

                    holder.setVisible(R.id.img_one, true);
                    holder.addOnClickListener(R.id.img_one);
                    // Quantity and status are read as the image's width and height; a zero in
                    // either falls back to a fixed 132x220dp box with center crop.
                    int width = item.getItem().getQuantity();
                    int height = item.getItem().getStatus();
                    ImageView img_one = holder.getView(R.id.img_one);
                    if (height == 0 || width == 0) {
                        ConstraintLayout.LayoutParams layoutParams =
                                (ConstraintLayout.LayoutParams) img_one.getLayoutParams();
                        layoutParams.height = DensityUtils.dp2px(220);
                        layoutParams.width = DensityUtils.dp2px(132);
                        img_one.setLayoutParams(layoutParams);
                        img_one.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        // Portrait or square images take the screen width less 152dp and a height
                        // scaled by their own ratio, stretched to fit; wider images use the fixed
                        // box.
                        if (height >= width) {//竖向
                            ConstraintLayout.LayoutParams layoutParams =
                                    (ConstraintLayout.LayoutParams) img_one.getLayoutParams();
                            layoutParams.width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(152);

                            // Uses height / width, so a portrait 600x1200 image at a 700px box
                            // width gives a height of 1400.
                            layoutParams.height = (int) ((float) height / width * layoutParams.width);

                            img_one.setLayoutParams(layoutParams);
                            img_one.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            ConstraintLayout.LayoutParams layoutParams =
                                    (ConstraintLayout.LayoutParams) img_one.getLayoutParams();
                            layoutParams.height = DensityUtils.dp2px(220);
                            layoutParams.width = DensityUtils.dp2px(132);
                            img_one.setLayoutParams(layoutParams);
                            img_one.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }


                    break;
                case 2:


                    RecyclerView goodRV = holder.getView(R.id.goods_img_recycerview);
                    goodRV.setVisibility(View.VISIBLE);

                    // Counts 2, 3 and 5 or more use a three-column grid; exactly 4 uses the 2x2
                    // layout below.
                    int spanCount = 3;

                    if (imgs.length == 2 || imgs.length == 3 || imgs.length == 5 || imgs.length == 6
                            || imgs.length == 7 || imgs.length == 8 || imgs.length >= 9) {
                        // Rows are the count divided by 3 rounded up, capped at 3, and the height
                        // keeps cells square: 5 images give 5/3+1 = 2 rows, so a 900px-wide grid
                        // is 900*2/3 = 600px tall.
                        int maxImgCount = imgs.length % spanCount == 0 ? imgs.length / spanCount
                                : imgs.length / spanCount + 1;

                        if (maxImgCount > 3) {
                            maxImgCount = 3;
                        }

                        ViewGroup.LayoutParams lp = goodRV.getLayoutParams();
                        lp.width = DensityUtils.getScreenWidth(context) - UIUtil.dip2px(context, 52);
                        lp.height = lp.width * maxImgCount / spanCount;
                        goodRV.setLayoutParams(lp);
                        goodRV.setLayoutManager(new GridLayoutManager(context, spanCount));
                        // The add-then-remove pair leaves only the grid decoration; the ones a
                        // recycled row already has are taken off first, so they do not pile up.
                        goodRV.removeItemDecoration(spaceDecoration);
                        goodRV.removeItemDecoration(gridDecoration);
                        goodRV.addItemDecoration(spaceDecoration);
                        goodRV.addItemDecoration(gridDecoration);
                        goodRV.removeItemDecoration(spaceDecoration);

                        ThingsImageAdapter thingsImageAdapter;
                        // At most nine cells are shown, each (width - 10dp)/3 wide; the full list
                        // set afterwards lets the ninth cell show "+N", so 12 images give "+3".
                        if (imgs.length > 9) {
                            thingsImageAdapter = new ThingsImageAdapter(Arrays.asList(imgs).subList(0, 9),
                                    (lp.width - UIUtil.dip2px(context, 10)) / 3,
                                    9);
                        } else {
                            thingsImageAdapter = new ThingsImageAdapter(Arrays.asList(imgs),
                                    (lp.width - UIUtil.dip2px(context, 10)) / 3,
                                    spanCount * 3);
                        }
                        thingsImageAdapter.setImages(Arrays.asList(imgs));
                        goodRV.setAdapter(thingsImageAdapter);
                        // Each inner click carries this row's holder, so the outer position can be
                        // reported.
                        thingsImageAdapter.setOnItemClickListener(new GoodThingsClickListener(this,holder));

                    } else if (imgs.length == 4) {
                        // Four images use a fixed 249dp square in two columns, with cells of 122dp
                        // less 5dp.
                        ViewGroup.LayoutParams lp = goodRV.getLayoutParams();
                        lp.width = UIUtil.dip2px(context, 249);
                        lp.height = UIUtil.dip2px(context, 249);
                        goodRV.setLayoutParams(lp);
                        goodRV.setLayoutManager(new GridLayoutManager(context, 2));
                        // Unlike the three-column branch, this sequence ends with only the space
                        // decoration attached.
                        goodRV.removeItemDecoration(spaceDecoration);
                        goodRV.removeItemDecoration(gridDecoration);
                        goodRV.addItemDecoration(spaceDecoration);
                        goodRV.addItemDecoration(gridDecoration);
                        goodRV.removeItemDecoration(gridDecoration);
                        ThingsImageAdapter thingsImageAdapter = new ThingsImageAdapter(Arrays.asList(imgs),
                                UIUtil.dip2px(context, 122) - UIUtil.dip2px(context, 5),
                                4);
                        // No full list is set here, so the inner adapter's total stays empty and
                        // no "+N" badge appears.
                        goodRV.setAdapter(thingsImageAdapter);
                        thingsImageAdapter.setOnItemClickListener(new GoodThingsClickListener(this,holder));
                    }


                    break;
                case 3:

                    // Type 3 shows the cover, makes the video layout clickable and lists up to
                    // three images vertically at 80dp each.
                    holder.setVisible(R.id.img_video_cover, true);
                    holder.addOnClickListener(R.id.layout_video);
                    RecyclerView recyclerView = holder.getView(R.id.img_recycerview);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    // The decoration is added only when the list has none, so rebinding a recycled
                    // row does not stack spacing.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new LinertSpaceItemDecoration(context, UIUtil.dip2px(context, 5)));
                    }
                    ThingsImageAdapter thingsImageAdapter;
                    // Past three images only the first three are shown, and the full list lets the
                    // third show the rest: 5 images give "+2".
                    if (imgs.length > 3) {
                        thingsImageAdapter = new ThingsImageAdapter(Arrays.asList(imgs).subList(0, 3),
                                UIUtil.dip2px(context, 80), 3);
                        thingsImageAdapter.setImages(Arrays.asList(imgs));
                    } else {
                        thingsImageAdapter = new ThingsImageAdapter(Arrays.asList(imgs),
                                UIUtil.dip2px(context, 80), 3);
                        thingsImageAdapter.setImages(Arrays.asList(imgs));
                    }
                    recyclerView.setAdapter(thingsImageAdapter);
                    thingsImageAdapter.setOnItemClickListener(new GoodThingsClickListener(this,holder));
                    break;
                default:
                    break;
            }





        }else{

            // Without images the views for the row's type are removed from layout, so a recycled
            // row does not show the previous row's images.
            switch (itemType) {
                case 1:

                    holder.setGone(R.id.img_one, false);
                    break;
                case 2:
                    holder.setGone(R.id.goods_img_recycerview,false);

                    break;
                case 3:
                    holder.setGone(R.id.img_recycerview,false);
                    holder.setGone(R.id.img_video_thumb,false);
                    holder.setGone(R.id.img_video_cover,false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Forwards an inner image tap, sending the outer row's current layout position as position and
     * the tapped image's index as action.
     */
    public final void notifyItemClick(BaseViewHolder holder, BaseQuickAdapter adapter,  View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onAction(adapter, holder.getLayoutPosition(), position);
        }
    }

    /**
     * Callback for image taps; action is the index of the tapped image within its row.
     */
    public interface OnGoodsClickListener {
        void onAction(BaseQuickAdapter adapter, int position, int action);
    }
}
