/*
 * Multi-type list adapter that picks a row type for each PagedRecordBean from its total and hands
 * each type to the image and commodity providers registered here. The constructor starts with no
 * data and must call finishInitialize, which sets up the provider delegate and runs
 * registerItemProvider.
 */
package com.zenleno.app.adapter;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.zenleno.app.bean.PagedRecordBean;
import com.zenleno.app.provider.HomeCommodityProvider;
import com.zenleno.app.provider.HomeImageProvider;

public class HomeIndexAdapter extends MultipleItemRvAdapter {

    public HomeIndexAdapter() {
        super(null);
        finishInitialize();
    }

    @Override
    protected int getViewType(Object o) {

        PagedRecordBean recordBean = (PagedRecordBean) o;

        return resolveViewType(recordBean);
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeImageProvider());
        mProviderDelegate.registerProvider(new HomeCommodityProvider());
    }

    /**
     * Totals 1 to 7 map to the total times 100, so 3 gives 300. Any other total, such as 0 or 8,
     * gives 0.
     */
    protected int resolveViewType(PagedRecordBean recordBean) {
        if (recordBean.getTotal() == 1) {
            return 100;
        } else if (recordBean.getTotal() == 2) {
            return 200;
        } else if (recordBean.getTotal() == 3) {
            return 300;
        } else if (recordBean.getTotal() == 4) {
            return 400;
        } else if (recordBean.getTotal() == 5) {
            return 500;
        } else if (recordBean.getTotal() == 6) {
            return 600;
        } else if (recordBean.getTotal() == 7) {
            return 700;
        } else {
            return 0;
        }

    }

}
