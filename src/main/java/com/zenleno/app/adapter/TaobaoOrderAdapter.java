/*
 * Shows TaobaoOrder records in item_taobao_order_v2 rows. Each item goes from convert to
 * bindOrder, which parses the three money strings and writes the title, estimate, price, quantity
 * and paid time. It then sets strike-through, the delete button and the settled block by tkStatus,
 * loads the goods image and calls bindShop for the shop name and icon. The discount read in the
 * constructor scales every estimate shown. Clicks on the delete, buy and row views are registered
 * for the adapter's child-click listener.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CenteredImageSpan;

import java.util.List;

public class TaobaoOrderAdapter extends BaseQuickAdapter {
    private Context context;
    private double discount;
    public TaobaoOrderAdapter(Context context, @Nullable List<TaobaoOrder> data) {
        super(R.layout.item_taobao_order_v2, data);
        this.context = context;
        // Read once here; every row bound later uses this same value.
        this.discount = UserLevel.getInstance().getDiscount();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindOrder(helper, (TaobaoOrder) item);
    }

    /**
     * Sets the shop name and icon from the order type; the name is trimmed only on the last
     * branch.
     */
    private void bindShop(@NonNull BaseViewHolder helper, TaobaoOrder taobaoOrderInfo) {
        // An empty shop title blanks the name but leaves the icon view as it was.
        if (StringUtils.isEmptyObject(taobaoOrderInfo.getSellerShopTitle())) {
            helper.setText(R.id.tv_shop_name, "");
        } else if (taobaoOrderInfo.getOrderType() == null) {
            return;
        } else if (taobaoOrderInfo.getOrderType().equals("饿了么")) {
            helper.setText(R.id.tv_shop_name, taobaoOrderInfo.getSellerShopTitle());
            helper.setImageResource(R.id.iv_taobao_order_shop_icon, R.mipmap.elm);
        } else {
            Drawable taobao;
            // "淘宝" picks the Taobao icon; any other non-null type that reaches this branch gets
            // the Tmall icon.
            if (taobaoOrderInfo.getOrderType().equals("淘宝")) {
                taobao = mContext.getResources().getDrawable(R.mipmap.commodity_shop_info_taobao);
            } else {
                taobao = mContext.getResources().getDrawable(R.mipmap.commodity_shop_info_tmall);
            }
            SpannableString total = new SpannableString("0" + taobaoOrderInfo.getSellerShopTitle().trim());
            // The drawable is sized 20 by 12 dp before it is placed in the icon view.
            taobao.setBounds(0, 0, AndroidUtils.dpToPx(mContext,20), AndroidUtils.dpToPx(mContext,12));
            CenteredImageSpan typeSpan = new CenteredImageSpan(taobao, 0, 5);
            total.setSpan(typeSpan, 0, 1, 1);
            helper.setText(R.id.tv_shop_name, taobaoOrderInfo.getSellerShopTitle().trim());
            helper.setImageDrawable(R.id.iv_taobao_order_shop_icon, taobao);
        }

    }

    protected void bindOrder(@NonNull BaseViewHolder helper, TaobaoOrder order) {
        // Each empty money field counts as zero; a non-empty one must parse as a number, or
        // Double.valueOf throws.
        double preMoney = 0;
        if (!StringUtils.isEmptyObject(order.getUserPreMoney())) {
            preMoney = Double.valueOf(order.getUserPreMoney());
        }
        double extMoney = 0;
        if (!StringUtils.isEmptyObject(order.getExtMoney())) {
            extMoney = Double.valueOf(order.getExtMoney());
        }
        double userMoney = 0;
        if (!StringUtils.isEmptyObject(order.getUserMoney())) {
            userMoney = Double.valueOf(order.getUserMoney());
        }


        // The estimate shown is preMoney × (1 + discount): 10 with discount 0.2 gives ￥12.
        helper.setText(R.id.tv_taobao_order_goods_name, order.getItemTitle())
                .setText(R.id.tv_pre_money, "￥" + StringUtils.formatDecimal(preMoney + preMoney * discount))
                .setText(R.id.tv_taobao_order_money, StringUtils.stripTrailingZeros(order.getAlipayTotalPrice()))
                .setText(R.id.tv_taobao_order_item_num, String.valueOf(order.getItemNum()))
                .setText(R.id.tv_order_time, order.getTbPaidTime());
        //判断订单状态
        StatusTexts.getTradeStatusText(order.getTkStatus());
        // The delete button and the settled money block are hidden first and shown again only by
        // the status branches below.
        TextView deleteOrder = helper.getView(R.id.tv_delete_taobao_order);
        deleteOrder.setVisibility(View.GONE);
        helper.getView(R.id.linear_user_money).setVisibility(View.GONE);
        // Status 13 strikes the estimate through by OR-ing the flag into the existing ones, and
        // shows the delete button.
        if (order.getTkStatus() == 13) {
            TextView textView = helper.getView(R.id.tv_pre_money);
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            deleteOrder.setVisibility(View.VISIBLE);
            // When the discounted part is zero or less, as with preMoney 0, the estimate reads
            // "￥0" instead.
            if (preMoney * discount <= 0) {
                helper.setText(R.id.tv_pre_money, "￥0");
            }
        } else {
            TextView textView = helper.getView(R.id.tv_pre_money);
            // The flag is cleared here because a recycled view may still be struck through from a
            // status-13 order.
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Only status 3 with isComplete 1 shows the settled block, relabels the title, and
        // replaces the estimate with userMoney + extMoney; 5 and 1.5 give 6.5.
        if (order.getTkStatus() == 3 && order.getIsComplete() == 1) {
            helper.getView(R.id.linear_user_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_taobao_order_commission_title, "结算");
            helper.setText(R.id.tv_pre_money, "￥" + StringUtils.formatDecimal(userMoney + extMoney));
            deleteOrder.setVisibility(View.VISIBLE);
        }
        //加载图片
        ImageView app_image = helper.getView(R.id.iv_gift_main);
        if (!StringUtils.isEmptyObject(order.getItemImg())) {
            String imgUrl = order.getItemImg();
            if (!imgUrl.startsWith("http")) {
                imgUrl = "https:" + imgUrl;
            }
            String iurl = imgUrl;
            ImageLoader.loadOrderImage(context, iurl, app_image);
        } else {
            // An empty image field loads the placeholder rather than leaving the recycled view's
            // picture untouched.
            ImageLoader.loadPlaceholder(context, app_image);
        }
        bindShop(helper, order);
        helper.addOnClickListener(R.id.tv_delete_taobao_order);
        helper.addOnClickListener(R.id.tv_buy_taobao_order);
        helper.addOnClickListener(R.id.baseview_taobao_order);
    }
}
