/*
 * Feeds a banner from ResultList entries and draws each page as a full-size ImageView built in
 * code rather than inflated. onCreateHolder makes the view and scales it CENTER_INSIDE, so the
 * whole picture fits without cropping. onBindView then sets the picture from the entry.
 */
package com.zenleno.app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenleno.app.bean.ResultList;
import com.zenleno.app.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<ResultList, ImageHolder> {

    public ImageAdapter(List<ResultList> mDatas){
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //ImageView做为Item的根布局，高度和宽度设置MATCH_PARENT.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ResultList data, int position, int size) {
        // The entry's int total field is used as the drawable resource ID, so it must name a
        // drawable.
        holder.imageView.setImageResource(data.total);
    }
}
