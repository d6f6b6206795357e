/*
 * Binds low-price product rows on item_low_price through BaseQuickAdapter: convert casts each item
 * to ProductListResponse.ProductItem, and bindSpecialItem fills it. The commission amount is the
 * item's maximum commission raised by a rate read from UserLevel at construction. The image loads
 * with the context given through setContext, which needs to be called before any rows bind.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class SpecialPriceAdapter extends BaseQuickAdapter {
    private Context context;
    private double commissionRate;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSpecialItem(helper, (ProductListResponse.ProductItem)item);
    }
    public void setContext(Context context) {
        this.context = context;
    }
    public SpecialPriceAdapter(@Nullable List data) {
        super(R.layout.item_low_price,data);
        commissionRate = UserLevel.getInstance().getDiscount();
    }
    protected void bindSpecialItem(BaseViewHolder helper, ProductListResponse.ProductItem data) {
        // Rates of 0.3 and above, or 0 and below, become 0.1 and stay that way in the field. For
        // example, a max commission of 20 at rate 0.1 gives about 22.
        if(commissionRate>=0.3){
            commissionRate = 0.1;
        }else if(commissionRate<= 0){
            commissionRate = 0.1;
        }
        Double moneyd =  data.getTkMaxMoney()*(1+commissionRate);
        String tkmoney =  StringUtils.formatDecimal(moneyd);
        // The coupon regex removes only a final dot, so "5." shows as "5" and "5.5" is unchanged.
        helper.setText(R.id.upto_title, data.getItemShortTitle())
                .setText(R.id.tv_low_price_shop_name, data.getSellerNick())
                .setText(R.id.tv_item_tkmoney,  StringUtils.stripTrailingZeros(tkmoney))
                .setText(R.id.juan_hou, "￥"+data.getItemEndPriceF())
                .setText(R.id.tv_special_price_original_price, "￥"+data.getItemPriceF())
                .setText(R.id.juan_jiag, String.valueOf(data.getCouponMoney()).replaceAll("[.]$",""))
                .setText(R.id.jaun_xiao, data.getItemSaleF()+ "件");
        // Shop type "B" sets the tag_tmall2 background on the tag view; any other value sets
        // tag_taobao.
        if(data.getShopType().equals("B")){
            helper.getView(R.id.iv_specail_price_tag).setBackgroundResource(R.mipmap.tag_tmall2);
        }else{
            helper.getView(R.id.iv_specail_price_tag).setBackgroundResource(R.mipmap.tag_taobao);
        }
        TextView tv = (TextView)helper.getView(R.id.tv_special_price_original_price);
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG ); //中划线
        // Registers the card for the base adapter's child click listener, which then receives taps
        // on it.
        helper.addOnClickListener(R.id.baseview_everyday_buy);
        ImageLoader.loadListImage(context, data.getItemPic(), (ImageView) helper.getView(R.id.iv_specail_price_item_image));
    }
    }
