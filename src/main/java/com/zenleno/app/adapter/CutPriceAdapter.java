/*
 * Lists cut-price goods as a one-column grid section inside a vlayout DelegateAdapter; each row
 * shows title, value, a sent count, invite count, required points, stock state and image. The
 * constructor fixes spacing and reads the user's tier once, so a tier change after creation is not
 * reflected. bindGoods fills each CommoditDataHolder, whose views ButterKnife attaches, and wires
 * the row and its start button to the one ItemClickListener together with the row's position.
 * cancelCountDowns stops whatever timers are held in the countDownTimers map.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.CutPriceGoods;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class CutPriceAdapter extends DelegateAdapter.Adapter {

    private List<CutPriceGoods> items;
    private GridLayoutHelper     layoutHelper;
    /**
     * Read once in the constructor; a value of 1 multiplies every displayed points figure by 15 in
     * bindGoods.
     */
    private int                    pointsType; // 积分类型 由用户tier判定
    private SparseArray<CountDownTimer> countDownTimers;
    public ItemClickListener listener;
    private Context context;

    public CutPriceAdapter(Context context, List<CutPriceGoods> items) {
        this.context = context;
        this.items = items;
        countDownTimers = new SparseArray<>();
        // One column; the row gap and the side gap both use the 10 dp value, and vSpace is only
        // the top and bottom padding.
        layoutHelper = new GridLayoutHelper(1);
        int hSpace= AndroidUtils.dpToPx(context,10);
        int vSpace=AndroidUtils.dpToPx(context,5);
        // The margin is given directly as 10 pixels, while the gaps and padding are converted from
        // dp above.
        layoutHelper.setMarginTop(10);
        layoutHelper.setVGap(hSpace);
        layoutHelper.setHGap(hSpace);
        layoutHelper.setPadding(hSpace,vSpace,hSpace,vSpace);
        pointsType = UserInfo.getInstance().getTier();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGoods((CommoditDataHolder) holder, position);
    }

    @Override
    public CommoditDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createGoodsHolder(parent, viewType);
    }

    public CommoditDataHolder createGoodsHolder(@NonNull ViewGroup parent, int viewType) {
// 加载布局
            View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cut_price_goods, parent, false);
            CommoditDataHolder viewHolder = new CommoditDataHolder(view);

            return viewHolder;
    }

    /**
     * 绑定数据
     *
     */
    public void bindGoods(@NonNull CommoditDataHolder holder, int position) {

            //商品标题
            CutPriceGoods goods = items.get(position);
            holder.tv_cut_price_goods_name.setText(goods.getTitle());
            holder.tv_cut_price_goods_price.setText("价值 ￥" + StringUtils.stripTrailingZeros(goods.getPrice()));

            // The shown count grows with the day of the year plus the stored sold count, e.g. day
            // 10 gives ceil(11.2) = 12, and with soldCount 5 the row shows 17.
            int sale = (int) Math.ceil((DateFormatUtil.getDayOfYear()*1.12)) + goods.getSoldCount();
            holder.tv_cut_price_goods_sale.setText(String.format("已送出%s件", sale));
            holder.tv_cut_price_cut_user_count.setText(String.format("邀请%s人", goods.getInviteCount()));


            // For tier 1 the stored points are shown times 15, e.g. 20 points display as 300;
            // other tiers show the stored value.
            if (pointsType == 1) {
                holder.tv_cut_price_points.setText(String.format("需要积分 %s", goods.getPoints() * 15));
            } else {
                holder.tv_cut_price_points.setText(String.format("需要积分 %s", goods.getPoints()));
            }

            // Only a stock of exactly 0 shows the sold-out image; both branches set visibility, so
            // a recycled holder does not keep the previous row's state.
            if(goods.getStock()==0){
                holder.iv_cut_price_goods_sale_out.setVisibility(View.VISIBLE);
            }else {
                holder.iv_cut_price_goods_sale_out.setVisibility(View.GONE);
            }
            String url = goods.getImageUrl();
            // An empty URL skips the load and leaves the image view as it is.
            if (!StringUtils.isEmptyObject(url)) {
                ImageLoader.loadGoodsImage(context, url, holder.iv_cut_price_goods_image);
            }
            
        // The lambdas capture the position at bind time; both taps go to the same listener, which
        // tells them apart by the View, and setListener must have been called first.
        holder.linear_cut_price_base.setOnClickListener(v -> onItemClick(position,v));
        holder.btn_cut_price_start.setOnClickListener(v -> onStartClick(position,v));

    }

    private void onItemClick(int position, View v) {
        listener.onClick(v,position);
    }

    private void onStartClick(int position, View v) {
        listener.onClick(v,position);
    }



    @Override
    public int getItemCount() {
        // items is read without a null check, so the constructor must receive a list.
        return items.size();
    }

    /**
     * Cancels each timer held in the map but leaves the entries in place; it logs the count at
     * error level first.
     */
    public void cancelCountDowns(){
        if (countDownTimers == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownTimers.size());
        for (int i = 0; i < countDownTimers.size(); i++) {
            // Fetching by the key at each index visits every SparseArray entry once.
            CountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    public class CommoditDataHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.btn_cut_price_start)
        Button btn_cut_price_start;
        @BindView(R.id.iv_cut_price_goods_image)
        ImageView iv_cut_price_goods_image;
        @BindView(R.id.tv_cut_price_cut_user_count)
        TextView tv_cut_price_cut_user_count;
        @BindView(R.id.tv_cut_price_goods_price)
        TextView tv_cut_price_goods_price;
        @BindView(R.id.tv_cut_price_goods_name)
        TextView tv_cut_price_goods_name;
        @BindView(R.id.tv_cut_price_goods_sale)
        TextView tv_cut_price_goods_sale;
        @BindView(R.id.tv_cut_price_points)
        TextView tv_cut_price_points;
        @BindView(R.id.iv_cut_price_goods_sale_out)
        ImageView iv_cut_price_goods_sale_out;
        @BindView(R.id.linear_cut_price_base)
        LinearLayout linear_cut_price_base;


        public CommoditDataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An abstract class rather than an interface, so callers subclass it; index is the adapter
     * position captured when the row was bound.
     */
    public  static  abstract class ItemClickListener{
        protected abstract void onClick(View v, int index);
    }
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
