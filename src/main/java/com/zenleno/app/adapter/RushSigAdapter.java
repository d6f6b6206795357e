/*
 * Binds flash-sale product rows for a BaseQuickAdapter list. convert casts each item to
 * PagedResponse.ProductItem, and bindRushItem fills in the title, prices, coupon, sales count and
 * start time, then loads the picture.
 */
package com.zenleno.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.PagedResponse;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.NumberFormatUtils;

public class RushSigAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRushItem(helper, (PagedResponse.ProductItem) item);
    }

    protected void bindRushItem(BaseViewHolder helper, PagedResponse.ProductItem data){
          // Sales go through NumberFormatUtils.formatWan and the start time through
          // formatSecondsChinese. baseview is registered as a child click target, so the base
          // adapter's child click listener receives taps on the whole card.
          helper.setText(R.id.sp_title,data.getItemShortTitle())
          .setText(R.id.sp_yuanjia,String.valueOf(data.getItemPrice()))
                .setText(R.id.sp_xiaoliang,"已抢:"+ NumberFormatUtils.formatWan(data.getItemSale()))
                .setText(R.id.sp_juan,String.valueOf(data.getCouponMoney()))
                .setText(R.id.sp_xianjia,String.valueOf(data.getItemEndPrice()))
                .setText(R.id.run_time,DateFormatUtil.formatSecondsChinese(data.getStartTime()))
                .addOnClickListener(R.id.baseview);
        ImageView imageView = helper.getView(R.id.image_item);

        ImageLoader.loadItemImage(mContext,data.getItemPic(),imageView);
    }

    protected RushSigAdapter(){
        super(0);
    }
}
