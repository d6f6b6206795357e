/*
 * Binds a banner section. setData casts the item to BannerItem, which goes only to super.setData.
 * The banner view is then set up with a 6000 ms loop, a 300 ms scroll and a rectangle indicator,
 * and it gets a new adapter over an empty list on every bind.
 */
package com.zenleno.app.holder;

import android.view.View;

import com.zenleno.app.R;
import com.zenleno.app.adapter.BannerImageAdapter;
import com.zenleno.app.base.VBaseHolder;
import com.zenleno.app.entity.BannerItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;

public class LinearBannerHolder extends VBaseHolder {

    @Override
    public void setData(int position, Object bannerItem) {
        // An argument that is not a BannerItem throws ClassCastException here.
        setBannerData(position, (BannerItem) bannerItem);
    }
    public void setBannerData(int position, BannerItem bannerItem) {
        super.setData(position, bannerItem);

        Banner banner = ((Banner) get(R.id.banner));
        banner.setLoopTime(6000)
                .setScrollTime(300)
                .setAdapter(new BannerImageAdapter(mContext, new ArrayList<>()))
                .setIndicator(new RectangleIndicator(mContext));

    }

    public LinearBannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {

    }
}
