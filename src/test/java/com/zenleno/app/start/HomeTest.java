/*
 * Checks the home tab against backend data. It covers the category tab strip, the recommended feed
 * of HomeIndexFragment, a category page of HomeClassifyFragment chosen by its "tabIndex" argument,
 * and paging by load-more. Start.scrollTo searches a list for a text, and the tests read a null
 * result as that text not being in the list.
 */
package com.zenleno.app.start;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.fragment.HomeClassifyFragment;
import com.zenleno.app.ui.fragment.HomeFragment;
import com.zenleno.app.ui.fragment.HomeIndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The home tab's feeds and categories as the backend serves them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    @Test
    public void homeShowsTheRecommendedFeedAndOneTabPerCategory() {
        MainActivity main = Start.main();
        HomeFragment home = Start.tab(main, 0, HomeFragment.class);
        for (String tab : new String[]{"推荐", "服饰", "数码", "食品", "家居"}) {
            assertNotNull(tab, Start.find(home.getView(), tab));
        }
        // The predicate accepts any HomeIndexFragment, as there is only one recommended feed.
        RecyclerView feed = Start.page(main, HomeIndexFragment.class, f -> true).getView().findViewById(R.id.rv_home_index);
        TestBackend.await(() -> Start.scrollTo(feed, "碎花连衣裙") != null);
        assertNotNull(Start.scrollTo(feed, "Anker蓝牙耳机"));
        assertNotNull("the notice strip", Start.scrollTo(feed, "返利规则已更新，请查看帮助中心"));
        // The first live-room title has its own view id, so finding the shop's name there shows
        // where the room is placed in the feed.
        assertEquals("the Douyin rooms", R.id.tv_douyin_live_room_title1, Start.scrollTo(feed, "抖音美妆小店").getId());

        Start.click(home.getView(), "服饰");
        // The clothing tab is second in the strip, so clicking it selects pager item 1.
        assertEquals(1, ((ViewPager2) home.getView().findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView clothes = Start.page(main, HomeClassifyFragment.class, f -> f.getArguments().getInt("tabIndex") == 1)
                .getView().findViewById(R.id.rv_home_index);
        TestBackend.await(() -> Start.scrollTo(clothes, "纯棉T恤") != null);
        // The category page has its own list, without the recommended items.
        assertNull(Start.scrollTo(clothes, "Anker蓝牙耳机"));
    }

    /** The feed asks for the next page on load-more and stops at the end of the list. */
    @Test
    public void loadMoreAppendsTheNextPageUntilThereIsNoMore() {
        MainActivity main = Start.main();
        HomeIndexFragment index = Start.page(main, HomeIndexFragment.class, f -> true);
        View screen = index.getView();
        RecyclerView feed = screen.findViewById(R.id.rv_home_index);
        RefreshLayout more = screen.findViewById(R.id.refresh_layout_home_index);
        TestBackend.await(() -> Start.scrollTo(feed, "碎花连衣裙") != null);
        // The first page's size is taken only after it has shown, so the appended pages are
        // counted from a known base.
        int firstPage = feed.getAdapter().getItemCount();
        assertNull(Start.scrollTo(feed, "厨房置物架"));

        // onLoadMore is called directly in place of a swipe to the end.
        index.onLoadMore(more);
        // The second page adds exactly 4 items, for example 10 rows becoming 14.
        TestBackend.await(() -> feed.getAdapter().getItemCount() == firstPage + 4);
        assertNotNull(Start.scrollTo(feed, "厨房置物架"));

        index.onLoadMore(more);
        Start.shown(screen, "No More Data");
        // The end of the list changes only the footer; the number of items stays as it was.
        assertEquals(firstPage + 4, feed.getAdapter().getItemCount());
    }
}
