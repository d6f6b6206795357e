/*
 * Shows a list of TabInfo pages as fragment tabs in a ViewPager, with each page's title and
 * fragment taken from its TabInfo. instantiateItem records each live fragment by position and
 * reports it, with the tab's arguments, to an optional listener. destroyItem removes the entry
 * again.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private List<TabInfo> pages;

    private OnFragmentInstantiatedListener listener;

    /**
     * Holds only the fragments currently attached, keyed by page position; entries are added in
     * instantiateItem and removed in destroyItem.
     */
    private SparseArray<Fragment> fragments;

    private Context context;

    // region Overridden methods

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment the FragmentManager already holds for this position and
        // calls getItem only when none exists, so the listener below may fire for a reused
        // fragment.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);

        if (listener != null) {
            // The arguments passed are the TabInfo's bundle, not the fragment's own, so a reused
            // fragment still reports its tab's original arguments.
            listener.onFragmentInstantiated(position, fragment, pages.get(position).getArguments());
        }

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when no fragment exists yet for this position; it builds a new one from the
        // TabInfo using the stored context.
        return pages.get(position).createFragment(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the entry after super keeps the array in step with the fragments the pager
        // still holds.
        fragments.remove(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    // endregion

    // region Methods


    public String getTitle(int position) {
        return pages.get(position).getTitle();
    }

    public interface OnFragmentInstantiatedListener {
        void onFragmentInstantiated(int position, Fragment fragment, Bundle arguments);
    }

    protected FragmentPagerItemAdapter() {
        super(null);
    }

}
