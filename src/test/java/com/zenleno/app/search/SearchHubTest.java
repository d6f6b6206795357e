/*
 * Drives the search hub activity against the test backend. The hub's pages are fragments found by
 * the tag "f" plus their index, and page 0 holds the platform that the tests search on. A query
 * typed into the hub opens SearchProductActivity, and a result row there opens
 * CommodityDetailActivity with the product as an extra. The tests also check that history is kept
 * per page with the newest entry first and can be cleared after a confirmation, and that an empty
 * query is refused without opening anything.
 */
package com.zenleno.app.search;

import android.content.Intent;
import android.view.View;

import com.nex3z.flowlayout.FlowLayout;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.SearchProductActivity;
import com.zenleno.app.ui.activity.SuperSearchActivity;
import com.zenleno.app.ui.fragment.SuperSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.zenleno.app.search.Screens.find;
import static com.zenleno.app.search.Screens.follow;
import static com.zenleno.app.search.Screens.pause;
import static com.zenleno.app.search.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search hub: hot words, the history kept on the device, and the Taobao search it sends a query to. */
@RunWith(RobolectricTestRunner.class)
public class SearchHubTest extends BackendTest {

    /**
     * The hub is built directly, without the launcher, so no consent step or initial loads come
     * before it.
     */
    private static SuperSearchActivity hub() {
        return Robolectric.buildActivity(SuperSearchActivity.class).setup().get();
    }

    private static View page(SuperSearchActivity hub, int tab) {
        // "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives its fragments
        // when item ids equal positions; a page not yet created returns null here.
        return ((SuperSearchFragment) hub.getSupportFragmentManager().findFragmentByTag("f" + tab)).getView();
    }

    @Test
    public void homeSearchBarFindsTaobaoGoodsAndOpensOne() {
        MainActivity main = Screens.main();
        main.findViewById(R.id.tv_index_home_search_recommend).performClick();
        SuperSearchActivity hub = follow(main, SuperSearchActivity.class);
        // A hot word appearing shows that page 0 has loaded before the query is typed.
        TestBackend.await(() -> find(page(hub, 0), "蓝牙耳机") != null);
        Screens.search(hub, R.id.et_search_value, R.id.tv_search, "连衣裙");

        SearchProductActivity search = follow(hub, SearchProductActivity.class);
        // Screens.results waits for the loading view to go away, and the backend answers this
        // query with exactly one product.
        assertEquals(1, Screens.results(search).size());
        assertTrue(Screens.title(search, 0).endsWith("碎花连衣裙"));
        Screens.tapResult(search, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product travels as the serializable extra "commodity", and its id is the one the
        // backend returns for this query.
        assertEquals("1001", ((ProductListResponse.ProductItem) detail.getSerializableExtra("commodity")).getItemId());
    }

    @Test
    public void historyKeepsEachSearchNewestFirstUntilCleared() {
        SuperSearchActivity hub = hub();
        View taobao = page(hub, 0);
        // Tapping a hot word runs a search and records it, and pause() keeps the second tap from
        // falling within a second of the first.
        tap(taobao, "坚果");
        pause();
        tap(taobao, "纸巾");
        FlowLayout history = taobao.findViewById(R.id.historylayout);
        // The word tapped last comes first, which is the newest-first order.
        assertEquals(Arrays.asList("纸巾", "坚果"), Screens.texts(history));
        // Page 1 stays empty, so each page keeps its own history.
        assertEquals(0, ((FlowLayout) page(hub, 1).findViewById(R.id.historylayout)).getChildCount());

        taobao.findViewById(R.id.iv_clear_his).performClick();
        Screens.tapInDialog("确定");
        // The FlowLayout captured before the clear is emptied in place rather than replaced.
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void emptyQueryIsRefused() {
        SuperSearchActivity hub = hub();
        Screens.search(hub, R.id.et_search_value, R.id.tv_search, "");
        assertEquals(hub.getString(R.string.search_hints), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());
        // A refused query is not written to the history either.
        assertEquals(0, ((FlowLayout) page(hub, 0).findViewById(R.id.historylayout)).getChildCount());
    }
}
