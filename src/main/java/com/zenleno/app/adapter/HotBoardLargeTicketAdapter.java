/*
 * Shows one fixed "large ticket" block in a vlayout delegate list, made of three top products,
 * each with an image, coupon text and rebate text, plus a "more" link. The product list is given
 * to the constructor and kept for good, since no setter replaces it. Binding reads only the first
 * three products. Taps on any of the three cells or the more link all reach the listener's onClick
 * with the tapped view and the bound position.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class HotBoardLargeTicketAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

  /**
   * Returned as-is from onCreateLayoutHelper and sets where the block sits in the delegate layout.
   */
  private LayoutHelper layoutHelper;
  /**
   * Refreshed from the item view on each bind and used only to load images.
   */
  private Context context;
  private List<ProductListResponse.ProductItem> items;

  /**
   * Returned by getItemViewType for every position; onCreateViewHolder builds a holder only for
   * this type.
   */
  private int viewType;
  private int layoutId;
  public LargeTicketClickListener listener;

  /**
   * Stores the list reference as given; a null list or one with fewer than three products later
   * makes binding do nothing.
   */
  public HotBoardLargeTicketAdapter(LayoutHelper layoutHelper, int layoutId, int viewType, List<ProductListResponse.ProductItem> items) {
    this.layoutHelper = layoutHelper;
    this.layoutId = layoutId;
    this.viewType = viewType;
    this.items = items;
  }

  @Override
  public LayoutHelper onCreateLayoutHelper() {
    return layoutHelper;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LargeTicketViewHolder holder = null;
    if (viewType == this.viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      holder = new LargeTicketViewHolder(view);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Needs products at indexes 0 to 2. Otherwise it returns early and leaves the views as they
    // were.
    if (items == null)return;
    if (items.size()<3)return;
    LargeTicketViewHolder hotHolder = (LargeTicketViewHolder) holder;
    context = hotHolder.itemView.getContext();
    final ProductListResponse.ProductItem product1 = items.get(0);
    final ProductListResponse.ProductItem product2 = items.get(1);
    final ProductListResponse.ProductItem product3 = items.get(2);

    // Image URLs get the primary-image suffix before loading; the true flag is passed straight to
    // ImageLoader.
    ImageLoader.loadImage(context, StringUtils.addPrimaryImageSuffix(product1.getItemPic()),
        hotHolder.topImage1, true);
    ImageLoader.loadImage(context, StringUtils.addPrimaryImageSuffix(product2.getItemPic()),
        hotHolder.topImage2, true);
    ImageLoader.loadImage(context, StringUtils.addPrimaryImageSuffix(product3.getItemPic()),
        hotHolder.topImage3, true);

    // Labels join the amounts' string forms with fixed text, 元券 after the coupon amount and 返￥
    // before the rebate amount.
    hotHolder.couponText1.setText(product1.getCouponMoney() + "元券");
    hotHolder.couponText2.setText(product2.getCouponMoney() + "元券");
    hotHolder.couponText3.setText(product3.getCouponMoney() + "元券");

    hotHolder.moneyText1.setText("返￥" + product1.getTkMoney());
    hotHolder.moneyText2.setText("返￥" + product2.getTkMoney());
    hotHolder.moneyText3.setText("返￥" + product3.getTkMoney());

    // The bound position is captured in each lambda at bind time.
    hotHolder.item1Layout.setOnClickListener(view -> onItem1Click(position, view));
    hotHolder.item2Layout.setOnClickListener(view -> onItem2Click(position, view));
    hotHolder.item3Layout.setOnClickListener(view -> onItem3Click(position, view));
    hotHolder.moreText.setOnClickListener(view -> onMoreClick(position, view));

  }

  /**
   * All four handlers forward identically, so the listener must use the view argument to tell the
   * targets apart.
   */
  private void onMoreClick(final int position, View view) {
    listener.onClick(view,position);
  }

  private void onItem1Click(final int position, View view) {
    listener.onClick(view,position);
  }
  private void onItem2Click(final int position, View view) {
    listener.onClick(view,position);
  }
  private void onItem3Click(final int position, View view) {
    listener.onClick(view,position);
  }

  @Override
  public int getItemViewType(int position) {
    return viewType;
  }

  @Override
  public int getItemCount() {
    // The whole block is one list item, however many products the list holds.
    return 1;
  }
  /**
   * Receives every tap in the block together with the tapped view and the bound position.
   */
  public interface LargeTicketClickListener{
    void onClick(View view, int position);
  }

  /**
   * Looks up the three product cells, their images, coupon and rebate texts and the more link once
   * at creation, for reuse on each bind.
   */
  private class LargeTicketViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout item1Layout, item2Layout, item3Layout;

    public ImageView topImage1, topImage2, topImage3;
    public TextView couponText1, couponText2, couponText3;
    public TextView moneyText1, moneyText2, moneyText3;
    public TextView moreText;

    public LargeTicketViewHolder(@NonNull View itemView) {
      super(itemView);

      item1Layout = itemView.findViewById(R.id.linear_hot_board_item1);
      item2Layout = itemView.findViewById(R.id.linear_hot_board_item2);
      item3Layout = itemView.findViewById(R.id.linear_hot_board_item3);

      topImage1 = itemView.findViewById(R.id.iv_hot_board_top1);
      topImage2 = itemView.findViewById(R.id.iv_hot_board_top2);
      topImage3 = itemView.findViewById(R.id.iv_hot_board_top3);

      couponText1 = itemView.findViewById(R.id.tv_hot_board_conpon_1);
      couponText2 = itemView.findViewById(R.id.tv_hot_board_conpon_2);
      couponText3 = itemView.findViewById(R.id.tv_hot_board_conpon_3);

      moneyText1 = itemView.findViewById(R.id.tv_hot_board_money_1);
      moneyText2 = itemView.findViewById(R.id.tv_hot_board_money_2);
      moneyText3 = itemView.findViewById(R.id.tv_hot_board_money_3);

      moreText = itemView.findViewById(R.id.tv_hot_board_more);

    }
  }
}
