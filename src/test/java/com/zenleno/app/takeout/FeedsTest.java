/*
 * Tests three product screens. ShareGoodThingsFragment and SpecialPriceFragment run inside
 * Screens.Host, and FlashSaleActivity is reached from the home feed. The good-things tabs must
 * show the backend's names in place of built-in ones. The special-price list and the flash sale's
 * shown session must list goods, and a tap on the first row must send item 1001 to
 * CommodityDetailActivity.
 */
package com.zenleno.app.takeout;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.ProductListResponse.ProductItem;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.FlashSaleActivity;
import com.zenleno.app.ui.fragment.FlashSaleFragment;
import com.zenleno.app.ui.fragment.ShareGoodThingsFragment;
import com.zenleno.app.ui.fragment.SpecialPriceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenleno.app.takeout.Screens.find;
import static com.zenleno.app.takeout.Screens.follow;
import static com.zenleno.app.takeout.Screens.host;
import static com.zenleno.app.takeout.Screens.loaded;
import static com.zenleno.app.takeout.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The good-things feed, the special-price list and the flash sale's sessions. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest extends BackendTest {

    /**
     * Consumes the started intent through Screens.next, so one call matches one tap.
     */
    private static String opened(android.app.Activity list) {
        return ((ProductItem) Screens.next(list, CommodityDetailActivity.class).getSerializableExtra("commodity")).getItemId();
    }

    @Test
    public void goodThingsTabsAreTheBackendsGroupsAndCategories() {
        // The fragment gets null arguments and is searched through the Host window's decor view.
        View feed = host(new ShareGoodThingsFragment(), null).getWindow().getDecorView();
        // Both backend names must be shown before the other names are checked, otherwise the
        // built-in tabs could still be on screen.
        TestBackend.await(() -> find(feed, "好物") != null && find(feed, "日用") != null);
        assertNotNull(find(feed, "素材"));
        assertNotNull(find(feed, "食品"));
        // assertNull holds only if no shown text contains the built-in group's name.
        assertNull("the built-in groups give way to the backend's", find(feed, "优惠线报"));
    }

    @Test
    public void specialPriceListsTheCouponGoodsAndOpensOne() {
        // The list lives inside the Host, so loaded waits for the adapter to have items and
        // laid-out rows.
        RecyclerView list = loaded(host(new SpecialPriceFragment(), null).findViewById(R.id.recyclview));
        assertEquals("碎花连衣裙", text(list, 0, R.id.upto_title));
        Screens.tap(list.getChildAt(0).findViewById(R.id.baseview_everyday_buy));
        // The list's context is the Host activity, and the start is recorded there or, through
        // Screens.next, in the application.
        assertEquals("1001", opened((android.app.Activity) list.getContext()));
    }

    @Test
    public void flashSaleFromHomeChannelListsTheStartedSessionsGoods() {
        MainActivity main = Screens.home();
        Screens.homeTap(main, "京东好物");
        FlashSaleActivity sale = follow(main, FlashSaleActivity.class);
        // Checked straight after follow, without polling, so the session header must be shown by
        // the end of setup.
        assertNotNull(find(sale.getWindow().getDecorView(), "00:00 已开抢"));
        // No session page may be shown yet, so null is tested inside the poll before the adapter
        // is read.
        TestBackend.await(() -> shownSession(sale) != null && shownSession(sale).getAdapter().getItemCount() > 0);
        RecyclerView list = loaded(shownSession(sale));
        // The started session must list exactly 10 goods.
        assertEquals(10, list.getAdapter().getItemCount());
        Screens.tap(list.getChildAt(0).findViewById(R.id.baseview_everyday_buy));
        assertEquals("1001", opened(sale));
    }

    /**
     * Returns the list of the FlashSaleFragment whose view is on screen, that is, the pager's
     * current page, or null while none is.
     */
    private static RecyclerView shownSession(FlashSaleActivity sale) {
        for (Fragment f : sale.getSupportFragmentManager().getFragments()) {
            if (f instanceof FlashSaleFragment && f.getView() != null && f.getView().isShown()) {
                return f.getView().findViewById(R.id.rv_flash_sale);
            }
        }
        return null;
    }
}
