/*
 * Binds product cards for a vlayout grid whose GridLayoutHelper and click listener the caller
 * supplies. The context is not passed in: createCommodityHolder takes it from the parent, so
 * binding only works after a holder has been created, which RecyclerView does before binding. Each
 * bind writes the prices, the sales count with a plus sign, the coupon and the item's tk money. It
 * then puts a shop icon before the title as a span on a placeholder character. Card taps go to the
 * listener along with the row position.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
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
import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

/**
 * Grid version of the product card list; the items, layout helper and click listener come from
 * the constructor.
 */
public class HomeIndexDataAdapter extends DelegateAdapter.Adapter {

    /**
     * Null until createCommodityHolder runs, and both bindCommodityHolder and the drawable lookup
     * depend on it.
     */
    private Context context;
    private List<ProductListResponse.ProductItem> items;
    public ItemClickListener itemClickListener;
    private GridLayoutHelper layoutHelper;

    public HomeIndexDataAdapter(List<ProductListResponse.ProductItem> items, GridLayoutHelper layoutHelper, ItemClickListener itemClickListener) {
        this.items = items;
        this.layoutHelper = layoutHelper;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommodityHolder(parent, viewType);
    }

    public CommoditDataHolder createCommodityHolder(ViewGroup parent, int viewType) {
        // Replaced with the parent's context every time a holder is created.
        context = parent.getContext();
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_commodity, parent, false);
        CommoditDataHolder holder = new CommoditDataHolder(inflatedView);
        return holder;
    }

    public void bindCommodityHolder(@NonNull CommoditDataHolder holder, int position) {
        ProductListResponse.ProductItem item = items.get(position);

        ImageLoader.loadImage(context, item.getItemPic(), holder.imageItem, true);
        holder.spYuanjia.setText("￥" + item.getItemPriceF());
        holder.spYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A sales text of 500 shows as 500+.
        holder.spXiaoliang.setText(item.getItemSaleF() + "+");
        holder.spXianjia.setText(item.getItemEndPriceF());
        holder.spJuan.setText(item.getCouponMoney());
        // Shown unchanged, with no rate applied, unlike HomeDataAdapter.
        holder.tv_home_item_tkmoney.setText(item.getTkMoney());

        Drawable drawable = null;

        // "B" picks tag_tmall2 and any other shop type picks tag_taobao. A null shop type throws
        // here.
        if(item.getShopType().equals("B")){
            drawable = context.getResources().getDrawable(R.mipmap.tag_tmall2);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.tag_taobao);
       }

        // the leading "0" is a placeholder replaced by the shop tag icon
        SpannableString spannableString = new SpannableString("0" + item.getItemShortTitle().trim());

        // The 20 by 12 dp bounds are set before the span uses the drawable.
        drawable.setBounds(0, 0, AndroidUtils.dpToPx(context, 20),
                AndroidUtils.dpToPx(context, 12));

        // The third CenteredImageSpan argument is 0 when the short title starts with 【 and 5
        // otherwise.
        boolean isLeading = item.getItemShortTitle().startsWith("【");

        CenteredImageSpan imageSpan = null;

        if (isLeading) {
            imageSpan = new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, 0);
        } else {
            imageSpan = new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, 5);
        }

        // The span replaces only index 0, the placeholder, so the trimmed title follows the icon.
        spannableString.setSpan(imageSpan, 0, 1, ImageSpan.ALIGN_BASELINE);

        holder.spTitle.setText(spannableString);

        // Captures this bind's position. Each bind replaces the card's previous listener.
        holder.baseview.setOnClickListener((view) -> onItemClick(position, view));
    }

    private void onItemClick(int position, View view) {
        // Throws if the constructor was given no listener.
        itemClickListener.onItemClick(view, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createCommodityHolder is the only source of holders.
        bindCommodityHolder((CommoditDataHolder) holder, position);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The package-private fields let the ViewBinding class assign them, and ButterKnife.bind in
     * the constructor fills them from the row.
     */
    public class CommoditDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_item_image)
        ImageView imageItem;
        @BindView(R.id.tv_home_item_title)
        TextView spTitle;
        @BindView(R.id.iv_specail_price_tag)
        ImageView iv_specail_price_tag;
        @BindView(R.id.tv_home_item_tkmoney)
        TextView tv_home_item_tkmoney;
        @BindView(R.id.tv_home_item_original_price)
        TextView spYuanjia;
        @BindView(R.id.tv_home_item_discount_price)
        TextView spXianjia;
        @BindView(R.id.tv_home_item_sales_count)
        TextView spXiaoliang;
        @BindView(R.id.tv_home_item_coupon_price)
        TextView spJuan;
        @BindView(R.id.baseview)
        RCRelativeLayout baseview;

        public CommoditDataHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
