/*
 * Shows product cards in a two-column staggered grid for a vlayout DelegateAdapter. The
 * constructor builds the layout helper and reads the user's discount rate once. onCreateViewHolder
 * inflates a card into a CommoditDataHolder that ButterKnife fills, and onBindViewHolder writes
 * one item into it. Binding loads the picture, strikes through the original price, shows a
 * commission figure worked out from the item's max tk money and the rate, and puts a shop icon
 * before the title. Taps on the card go to itemClickListener, which setItemClickListener has to
 * set before any tap.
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
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

public class HomeDataAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private List<ProductListResponse.ProductItem> items;
    private StaggeredGridLayoutHelper layoutHelper;
    /**
     * Read once in the constructor. bindCommodityHolder may overwrite it with 0.1, and that new
     * value then holds for every later row.
     */
    private double rate;
    /**
     * Null until setItemClickListener is called, and onItemClick calls it without a check.
     */
    public ItemClickListener itemClickListener;


    public HomeDataAdapter(Context context, List<ProductListResponse.ProductItem> items) {
        this.context = context;
        this.items = items;

        // Eight dp converted to pixels for the screen's density, used for both gaps and all four
        // margins.
        int commonGap = AndroidUtils.dpToPx(context, 8);

        layoutHelper = new StaggeredGridLayoutHelper(2);
        layoutHelper.setMarginTop(5);
        layoutHelper.setVGap(commonGap);
        layoutHelper.setHGap(commonGap);
        layoutHelper.setMargin(commonGap, commonGap, commonGap, commonGap);
        rate = UserLevel.getInstance().getDiscount();

    }


    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setData(List<ProductListResponse.ProductItem> items, int currentSortId, int positionId) {
        this.items = items;
        notifyDataSetChanged();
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
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_commodity, parent, false);
        CommoditDataHolder holder = new CommoditDataHolder(inflatedView);
        return holder;
    }

    public void bindCommodityHolder(@NonNull CommoditDataHolder holder, int position) {

        // position has to lie inside items, otherwise get throws.
        ProductListResponse.ProductItem item = items.get(position);

        ImageLoader.loadImage(context, item.getItemPic(), holder.imageItem, true);
        holder.spYuanjia.setText("￥" + item.getItemPriceF());
        holder.spYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.spXiaoliang.setText(item.getItemSaleF());
        holder.spXianjia.setText(item.getItemEndPriceF());
        holder.spJuan.setText(item.getCouponMoney());

        // This value is shown as is when anything in the try block throws.
        String tkMoney = "0.02";
        try {
            // rates outside (0, 0.3) fall back to 0.1
            if (rate >= 0.3) {
                rate = 0.1;
            } else if (rate <= 0) {
                rate = 0.1;
            }
            // Example: a rate of 0.5 becomes 0.1, so totalRate is 1.1 and a max tk money of 10
            // gives 11.0 before formatDecimal. A rate of 0.2 is kept and gives 12.0.
            double totalRate = 1 + rate;
            double moneyCommi = item.getTkMaxMoney() * totalRate;
            tkMoney = StringUtils.formatDecimal(moneyCommi);
        } catch (Exception e) {
        }
        holder.tv_home_item_tkmoney.setText(tkMoney);
        Drawable drawable = null;


        // Shop type "B" gets the tag_tmall2 icon and any other value gets tag_taobao. A null shop
        // type throws here.
        if(item.getShopType().equals("B")){
            drawable = context.getResources().getDrawable(R.mipmap.tag_tmall2);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.tag_taobao);
        }


        // The image span draws its drawable within these bounds, 20 by 12 dp.
        drawable.setBounds(0, 0, AndroidUtils.dpToPx(context, 20),
                AndroidUtils.dpToPx(context, 12));

        // Only the third CenteredImageSpan argument changes: it is 0 when the short title starts
        // with 【 and 5 otherwise.
        boolean isLeading = item.getItemShortTitle().startsWith("【");

        CenteredImageSpan imageSpan = null;

        if (isLeading) {
            imageSpan = new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, 0);
        } else {
            imageSpan = new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, 5);
        }

        // the leading "0" is a placeholder replaced by the shop tag icon
        SpannableString spannableString = new SpannableString("0" + item.getItemShortTitle().trim());

        spannableString.setSpan(imageSpan, 0, 1, ImageSpan.ALIGN_BASELINE);

        holder.spTitle.setText(spannableString);

        // The lambda keeps the position from this bind. Each bind sets a new listener on the card,
        // replacing the previous one.
        holder.bv_home_index_item.setOnClickListener((view) -> onItemClick(position, view));
    }

    private void onItemClick(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates CommoditDataHolder.
        bindCommodityHolder((CommoditDataHolder) holder, position);
    }


    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fields are package-private so the ViewBinding class in this package can assign them.
     */
    public class CommoditDataHolder extends RecyclerView.ViewHolder {
        @BindView(value = R.id.iv_home_item_image)
        ImageView imageItem;
        @BindView(value = R.id.tv_home_item_title)
        TextView spTitle;
        @BindView(value = R.id.tv_home_item_tkmoney)
        TextView tv_home_item_tkmoney;
        @BindView(value = R.id.tv_home_item_original_price)
        TextView spYuanjia;
        @BindView(value = R.id.tv_home_item_discount_price)
        TextView spXianjia;
        @BindView(value = R.id.tv_home_item_sales_count)
        TextView spXiaoliang;
        @BindView(value = R.id.tv_home_item_coupon_price)
        TextView spJuan;
        @BindView(value = R.id.bv_home_index_item)
        RCRelativeLayout bv_home_index_item;

        public CommoditDataHolder(View itemView) {

            super(itemView);
            // Runs the matching ViewBinding constructor, which fills the fields from itemView.
            // Binding reads those fields, so they must be set here.
            ButterKnife.bind(this, itemView);
        }
    }


}
