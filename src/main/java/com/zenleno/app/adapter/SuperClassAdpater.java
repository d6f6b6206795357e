/*
 * Binds grid cells for the category items under one keyword; each cell shows the item's name and
 * image. Tapping a cell records the keyword and the item name in search history if that pair is
 * not stored yet, then opens SearchProductActivity with the item name. The constructor takes no
 * Context, so setContext must run before binding, because image loading and navigation both use
 * it.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.CategoryListResponse;
import com.zenleno.app.entity.ItemRecord;
import com.zenleno.app.ui.activity.SearchProductActivity;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.db.SearchHistoryDao;
import com.zenleno.app.utils.navigation.ActivityNavigator;

import java.util.List;

public class SuperClassAdpater extends BaseQuickAdapter {

    /**
     * The same list reference given to the superclass.
     */
    List<CategoryListResponse.CategoryGroup.SubCategory.CategoryItem> items;
    private Context context;
    private String keyword;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CategoryListResponse.CategoryGroup.SubCategory.CategoryItem)item);
    }

    public SuperClassAdpater(String keyword, int layoutViewId, @Nullable List<CategoryListResponse.CategoryGroup.SubCategory.CategoryItem> data) {
        super(layoutViewId, data);
        items = data;
        this.keyword = keyword;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    protected void bindItem(BaseViewHolder helper, CategoryListResponse.CategoryGroup.SubCategory.CategoryItem item) {
        helper.setVisible(R.id.erjiName, true);
        helper.setText(R.id.erjiName, item.getSonName());
        helper.setOnClickListener(R.id.baceonclcik, v -> onItemClick(item, v));
        String url = item.getImgUrl();
        // Appends ".png" unless ".png" appears after index 0: "a/b.jpg" becomes "a/b.jpg.png", and
        // "a/b.png" is unchanged.
        if(url.indexOf(".png")<=0) url += ".png";
        ImageLoader.displayImage(context, url, (ImageView) helper.getView(R.id.imageId));
    }

    private void onItemClick(CategoryListResponse.CategoryGroup.SubCategory.CategoryItem item, View v) {
        // store the search in the history only when it is not recorded yet
        if (SearchHistoryDao.notExists(keyword, item.getSonName())) {
            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setTitle(keyword);
            itemRecord.setContent(item.getSonName());
            // Milliseconds since the epoch.
            itemRecord.setTime(Long.valueOf(System.currentTimeMillis()));
            SearchHistoryDao.insert(itemRecord);
        }
        ActivityNavigator.start(item.getSonName(), "content", "type", context, SearchProductActivity.class);
    }
}
