/*
 * A FragmentPagerAdapter over two public lists that the caller fills after construction. The page
 * count comes from titles and the pages from fragments, so both lists must be set and be the same
 * length before the pager queries the adapter.
 */
package com.zenleno.app.holder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenleno.app.ui.fragment.JDChildFragment;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    public List<JDChildFragment> fragments;
    public List<String> titles;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    protected MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
