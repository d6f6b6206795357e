/*
 * Binds one section built from a page result: the header as title, up to three ranked entries, and
 * getNextUrl as subtitle. Each entry has a name, an average-rate text and a cover image. Five
 * areas of the view forward a tap to itemChildClickListener with the bound position and the whole
 * page result: the title bar, the three item areas and a more icon. A static helper supplies the
 * grid layout for the section, with one span per cell.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.base.VBaseHolder;
import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.bean.PageResult;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.AndroidUtils;

import java.util.List;

public class DouYinLiveHolder extends VBaseHolder<PageResult<DouYinDetailBean>> {

    public DouYinLiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final int position, PageResult<DouYinDetailBean> douYinDetailBeanPageResult) {
        super.setData(position, douYinDetailBeanPageResult);

        setText(R.id.tv_channel_title, douYinDetailBeanPageResult.getHeader());
        // getItems is read once; every size check and get below uses this same list.
        List<DouYinDetailBean> pageResultItems = douYinDetailBeanPageResult.getItems();
        // Rooms are filled in for up to three items; a slot without an item is cleared so a
        // recycled view shows no stale data. A null list throws here.
        switch (pageResultItems.size()) {
            // Cases 1 to 3 fall through into default, so every size, zero included, runs the same
            // body, and the per-slot size checks do the branching. For example, two items fill
            // slots one and two and clear slot three; five items show only the first three.
            case 1:
            case 2:
            case 3:
            default:
                if (pageResultItems.size() > 0) {
                DouYinDetailBean douYinDetailBean1 = pageResultItems.get(0);
                // In each of the three slots, the bean's getShareUrl value is what the title view
                // shows, and getCreateTime is what the cover loader receives as its image source.
                setText(R.id.tv_douyin_live_room_title1, douYinDetailBean1.getShareUrl());
                // The percentage text is built from the region value with trailing zeros stripped,
                // e.g. "12.50" gives "平均返 12.5%".
                setText(R.id.tv_hot_board_money_1, "平均返 " + StringUtils.stripTrailingZeros(douYinDetailBean1.getRegion()) + "%");
                ImageView imageViewTop1 = ((ImageView) get(R.id.iv_hot_board_top1));
                ImageLoader.loadCenterCropImage(
                        mContext,
                        douYinDetailBean1.getCreateTime(),
                        imageViewTop1);
                } else {
                    setText(R.id.tv_douyin_live_room_title1, "");
                    setText(R.id.tv_hot_board_money_1, "");
                    ((ImageView) get(R.id.iv_hot_board_top1)).setImageDrawable(null);
                }
                if (pageResultItems.size() > 1) {
                DouYinDetailBean douYinDetailBean2 = pageResultItems.get(1);
                setText(R.id.tv_douyin_live_room_title2, douYinDetailBean2.getShareUrl());
                setText(R.id.tv_hot_board_money_2, "平均返 " + StringUtils.stripTrailingZeros(douYinDetailBean2.getRegion()) + "%");
                ImageView imageViewTop2 = ((ImageView) get(R.id.iv_hot_board_top2));
                ImageLoader.loadCenterCropImage(
                        mContext,
                        douYinDetailBean2.getCreateTime(),
                        imageViewTop2);
                } else {
                    setText(R.id.tv_douyin_live_room_title2, "");
                    setText(R.id.tv_hot_board_money_2, "");
                    ((ImageView) get(R.id.iv_hot_board_top2)).setImageDrawable(null);
                }
                if (pageResultItems.size() > 2) {
                DouYinDetailBean douYinDetailBean3 = pageResultItems.get(2);
                setText(R.id.tv_douyin_live_room_title3, douYinDetailBean3.getShareUrl());
                setText(R.id.tv_hot_board_money_3, "平均返 " + StringUtils.stripTrailingZeros(douYinDetailBean3.getRegion()) + "%");
                ImageView imageViewTop3 = ((ImageView) get(R.id.iv_hot_board_top3));
                ImageLoader.loadCenterCropImage(
                        mContext,
                        douYinDetailBean3.getCreateTime(),
                        imageViewTop3);
                } else {
                    setText(R.id.tv_douyin_live_room_title3, "");
                    setText(R.id.tv_hot_board_money_3, "");
                    ((ImageView) get(R.id.iv_hot_board_top3)).setImageDrawable(null);
                }
                break;

        }
        // getNextUrl is set as the subtitle text as it is; it is not opened or parsed here.
        setText(R.id.tv_channel_sub_title, douYinDetailBeanPageResult.getNextUrl());

        // Each listener is rebuilt on every bind and captures that bind's position and page
        // result. A view that shifts later without a rebind still reports the old position.
        setClickListener(R.id.linear_douyin_channel_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five targets pass the same position and data, so the clicked view v, through
                // its id, is what the receiver can use to tell them apart.
                itemChildClickListener.onItemChildClick(
                        v,
                        position,
                        douYinDetailBeanPageResult
                );
            }
        });
        // Item areas keep their listener even when their slot was cleared, so a tap on an empty
        // slot still reports the page result.
        setClickListener(R.id.linear_hot_board_item1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClickListener.onItemChildClick(
                        v,
                        position,
                        douYinDetailBeanPageResult
                );
            }
        });
        setClickListener(R.id.linear_hot_board_item2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClickListener.onItemChildClick(
                        v,
                        position,
                        douYinDetailBeanPageResult
                );
            }
        });
        setClickListener(R.id.linear_hot_board_item3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClickListener.onItemChildClick(
                        v,
                        position,
                        douYinDetailBeanPageResult
                );
            }
        });
        setClickListener(R.id.iv_hot_board_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClickListener.onItemChildClick(
                        v,
                        position,
                        douYinDetailBeanPageResult
                );
            }
        });
    }


    /**
     * Builds a plain grid of spanCount columns where each cell takes one span, e.g. spanCount 3
     * gives three cells per row. Gaps and the left, right and top margins are all 8dp, and no
     * bottom margin is set.
     */
    public static LayoutHelper getGridLayoutHelper(final Context context, final int spanCount) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount);
        layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        int marginV = AndroidUtils.dpToPx(context, 8f);
        int space = AndroidUtils.dpToPx(context, 8f);
        layoutHelper.setVGap(space);
        layoutHelper.setHGap(space);
        layoutHelper.setMarginLeft(marginV);
        layoutHelper.setMarginRight(marginV);
        layoutHelper.setMarginTop(marginV);
        return layoutHelper;
    }

}
