/*
 * Shows one fixed block in a vlayout delegate list: three top products, each with an image, coupon
 * text and rebate text, plus a ViewFlipper of notice rows and a "more" link. The owner supplies
 * products through setItems and sets the public listener field. Binding reads only the first three
 * products. Every tap, on any of the three product cells or the more link, goes to the single
 * onClick3 callback with the clicked view and the bound position, so the listener tells the
 * targets apart by view.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class HotBoardAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

  /**
   * Handed back unchanged from onCreateLayoutHelper, so the caller's helper decides how the block
   * is laid out.
   */
  private LayoutHelper layoutHelper;
  /**
   * Reassigned from the item view on each bind and then used for image loading.
   */
  private Context context;
  private List<ProductListResponse.ProductItem> items;

  /**
   * Each entry becomes one flipper row in setupNotices, with its value text followed by its detail
   * text.
   */
  private List<TradeConfig> notices;

  /**
   * The one view type this adapter answers to: getItemViewType returns it for every position, and
   * onCreateViewHolder inflates only when the requested type matches it.
   */
  private int viewType;
  private int layoutId;
  public HotBoardClickListener listener;

  public HotBoardAdapter(LayoutHelper layoutHelper, int layoutId, int viewType) {
    this.layoutHelper = layoutHelper;
    this.layoutId = layoutId;
    this.viewType = viewType;
  }

  /**
   * Keeps the given list reference as it is and makes no notify call, so the owner must refresh
   * the list for new products to appear.
   */
  public void setItems( List<ProductListResponse.ProductItem> items){
    this.items = items;
  }
  @Override
  public LayoutHelper onCreateLayoutHelper() {
    return layoutHelper;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    HotBoardViewHolder holder = null;
    if (viewType == this.viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      holder = new HotBoardViewHolder(view);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Binding reads indexes 0, 1 and 2. With a null list or fewer than three products it returns
    // before touching any view, and the holder keeps whatever it showed before.
    if (items == null)return;
    if (items.size()<3)return;
    HotBoardViewHolder hotHolder = (HotBoardViewHolder) holder;
    context = hotHolder.itemView.getContext();
    // Advances the notice rows every 4000 ms; startFlipping is called again on every bind.
    hotHolder.flipper.setFlipInterval(4000);
    hotHolder.flipper.startFlipping();
    final ProductListResponse.ProductItem product1 = items.get(0);
    final ProductListResponse.ProductItem product2 = items.get(1);
    final ProductListResponse.ProductItem product3 = items.get(2);

    // Each picture URL passes through addPrimaryImageSuffix before loading, and the trailing true
    // flag goes to ImageLoader unchanged.
    ImageLoader.loadImage(context, StringUtils.addPrimaryImageSuffix(product1.getItemPic()),
        hotHolder.topImage1, true);
    ImageLoader.loadImage(context, StringUtils.addPrimaryImageSuffix(product2.getItemPic()),
        hotHolder.topImage2, true);
    ImageLoader.loadImage(context, StringUtils.addPrimaryImageSuffix(product3.getItemPic()),
        hotHolder.topImage3, true);

    // The coupon label is the amount's string form followed by 元券, and the rebate label is 返￥
    // followed by the rebate amount.
    hotHolder.couponText1.setText(product1.getCouponMoney() + "元券");
    hotHolder.couponText2.setText(product2.getCouponMoney() + "元券");
    hotHolder.couponText3.setText(product3.getCouponMoney() + "元券");

    hotHolder.moneyText1.setText("返￥" + product1.getTkMoney());
    hotHolder.moneyText2.setText("返￥" + product2.getTkMoney());
    hotHolder.moneyText3.setText("返￥" + product3.getTkMoney());

    // Each lambda captures the position given to this bind, so a tap reports the position at bind
    // time.
    hotHolder.item1Layout.setOnClickListener(view -> onItem1Click(position, view));
    hotHolder.item2Layout.setOnClickListener(view -> onItem2Click(position, view));
    hotHolder.item3Layout.setOnClickListener(view -> onItem3Click(position, view));
    hotHolder.moreText.setOnClickListener(view -> onMoreClick(position, view));

  }

  /**
   * All four handlers make the same onClick3 call, so only the view argument tells which target
   * was tapped.
   */
  private void onMoreClick(final int position, View view) {
    listener.onClick3(view,position);
  }

  private void onItem1Click(final int position, View view) {
    listener.onClick3(view,position);
  }
  private void onItem2Click(final int position, View view) {
    listener.onClick3(view,position);
  }
  private void onItem3Click(final int position, View view) {
    listener.onClick3(view,position);
  }

  @Override
  public int getItemViewType(int position) {
    return viewType;
  }

  @Override
  public int getItemCount() {
    // The block always counts as one list item, whatever the size of the product list.
    return 1;
  }
  /**
   * A single callback for every tap in the block, carrying the tapped view and the bound position.
   */
  public interface HotBoardClickListener{
    void onClick3(View view, int position);
  }

  /**
   * Caches the flipper, the three product cells, their images, coupon and rebate texts, and the
   * more link, so binding does no view lookups.
   */
  private class HotBoardViewHolder extends RecyclerView.ViewHolder {

    public ViewFlipper flipper;

    public LinearLayout item1Layout, item2Layout, item3Layout;

    public ImageView topImage1, topImage2, topImage3;
    public TextView couponText1, couponText2, couponText3;
    public TextView moneyText1, moneyText2, moneyText3;
    public TextView moreText;

    /**
     * Looks up the flipper again, then inflates one item_transaction_notice row per notice and
     * adds the rows in list order. Inflating with a null parent means the row root's own layout
     * parameters from XML are not applied.
     */
    private void setupNotices() {
      // 1. 获取 ViewFlipper
       this.flipper = itemView.findViewById(R.id.view_flipper);
      // 2. 初始化若干个 View
      for (int i = 0; i < notices.size(); i++) {
        View view = LayoutInflater.from(itemView.getContext())
            .inflate(R.layout.item_transaction_notice, null);
        TextView tv = view.findViewById(R.id.tv_notice_title);

        TradeConfig item = notices.get(i);

        tv.setText(item.getValue() + item.getDetail());
        flipper.addView(view);
      }
    }
    /**
     * Calls setupNotices just after finding the flipper, so the notice rows are built once when
     * the holder is created, not on each bind.
     */
    public HotBoardViewHolder(@NonNull View itemView) {
      super(itemView);

      flipper = itemView.findViewById(R.id.view_flipper);
      setupNotices();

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
