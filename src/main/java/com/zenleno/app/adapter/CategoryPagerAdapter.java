/*
 * Pages a ViewPager over CategoryView instances held in categoryViews and reused instead of
 * recreated. instantiateItem re-adds the stored view for a position. destroyItem leaves views
 * attached, so the next instantiation detaches the view before adding it again. setPrimaryItem
 * keeps exactly one active view: it deactivates the previous selection and activates the new one.
 */
package com.zenleno.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.zenleno.app.customview.CategoryView;

import java.util.ArrayList;

public class CategoryPagerAdapter extends PagerAdapter {
    private ArrayList<CategoryView> categoryViews = new ArrayList<>();
    /**
     * Indexed directly by page position in getPageTitle, so it needs one title per page.
     */
    private ArrayList<String> titles;
    private CategoryView selectedView;

    @Override
    public int getCount() {
        return categoryViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CategoryView view = categoryViews.get(position);
        // A view still attached from an earlier instantiation is detached first, because addView
        // throws when the child already has a parent.
        if(container == view.getParent()){
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        CategoryView view  = (CategoryView)object;
        // ViewPager can call this repeatedly for the same page; the previous page is deactivated
        // only when the selection really changes.
        if(view != selectedView && selectedView != null){
            selectedView.setActive(false);
        }
        view.setActive(true);
        selectedView = view;
    }
}
