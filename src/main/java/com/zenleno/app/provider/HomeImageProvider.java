/*
 * Registers view type 100 with the app_item_home_img layout. convert casts each item to
 * PagedRecordBean, throwing ClassCastException for any other type, and passes it with its position
 * to convertItem.
 */
package com.zenleno.app.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenleno.app.R;
import com.zenleno.app.bean.PagedRecordBean;

public class HomeImageProvider extends BaseItemProvider  {
    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout. app_item_home_img;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        convertItem(helper,(PagedRecordBean)item,position);
    }
    public void convertItem(BaseViewHolder holder, PagedRecordBean pageBean, int position) {

    }
}
