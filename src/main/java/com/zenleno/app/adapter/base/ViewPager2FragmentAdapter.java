/*
 * Serves ViewPager2 pages from a ready-made list of fragments. The page count is the list size,
 * and each requested page returns the fragment at that index instead of building a new one.
 */
package com.zenleno.app.adapter.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPager2FragmentAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public ViewPager2FragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        return fragments.get(i);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
