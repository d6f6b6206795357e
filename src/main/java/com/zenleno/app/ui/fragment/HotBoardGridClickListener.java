/*
 * Forwards a tap on a cell of the grid pager to HotBoardFragment, which owns the menu items and
 * the handling of a selection. Both fields are set from outside and read again on every click, so
 * reassigning them redirects later clicks.
 */
package com.zenleno.app.ui.fragment;

import cn.weldalia.www.gridviewpager_recycleview.GridViewPager;

import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.utils.ClickThrottle;

/**
 * Grid pager click callback. gridViewPager and fragment have to be assigned before the first
 * click, or a null dereference follows.
 */
class HotBoardGridClickListener implements GridViewPager.OnGridItemClickListener {
    GridViewPager gridViewPager;
    HotBoardFragment fragment;

    @Override
    public void onGridItemClick(int index) {
        // Throttled on the pager's id, so all cells share one debounce window.
        if (!ClickThrottle.isRepeatClick(gridViewPager.getId())) {
            // index is treated as a position in menuItems, so the pager's cells must follow that
            // list's order.
            ShareParams sp = fragment.menuItems.get(index);
            HotBoardFragment.selectMenuItem(fragment, sp);
        }
    }
}
