/*
 * Checks the categories, JD picks and Douyin tabs of MainActivity (indices 1, 2 and 3) against the
 * goods the test backend holds. Each test waits for a list to fill, scrolls to known entries and
 * taps one. It then reads the Intent that Robolectric's shadow of MainActivity records as next
 * started, checking its target class and extras. The Douyin test stays signed out to reach the
 * login gate.
 */
package com.zenleno.app.start;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.JDGoodsDetailActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.SearchProductActivity;
import com.zenleno.app.ui.fragment.DouYinLiveChildFragment;
import com.zenleno.app.ui.fragment.DouYinLiveFragment;
import com.zenleno.app.ui.fragment.HotBoardFragment;
import com.zenleno.app.ui.fragment.JDChildFragment;
import com.zenleno.app.ui.fragment.SuperClassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The categories, JD picks and Douyin tabs list what the backend holds and open what the code opens. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends BackendTest {

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesTabShowsTheTreeAndAnEntryOpensItsSearch() {
        MainActivity main = Start.main();
        View screen = Start.tab(main, 1, SuperClassFragment.class).getView();
        RecyclerView groups = screen.findViewById(R.id.classify_left);
        RecyclerView entries = screen.findViewById(R.id.classify_right);
        // The loading view turning GONE marks the tree as arrived, and the lists are searched only
        // after that.
        TestBackend.await(() -> screen.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        Start.later(100); // a frame lays the lists out
        // Groups sit in the left list, and the entries of a group sit in the right list.
        assertNotNull(Start.scrollTo(groups, "全部"));
        assertNotNull(Start.scrollTo(groups, "食品"));
        assertNotNull(Start.scrollTo(entries, "女装"));

        Start.click(entries, "连衣裙");
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchProductActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the tapped entry's name under the content extra, read back as
        // a Serializable.
        assertEquals("连衣裙", search.getSerializableExtra("content"));
    }

    @Test
    public void jdPicksTabListsJdGoodsAndAnEntryOpensItsDetail() {
        MainActivity main = Start.main();
        HotBoardFragment picks = Start.tab(main, 2, HotBoardFragment.class);
        // The predicate accepts any JDChildFragment, so this is the first page found, the one open
        // when the tab appears.
        RecyclerView list = Start.page(main, JDChildFragment.class, f -> true).getView().findViewById(R.id.child_recyclerView);
        TestBackend.await(() -> Start.scrollTo(list, "机械键盘 青轴 104键 RGB") != null);
        assertNotNull(Start.scrollTo(list, "东北大米 5kg 当季新米"));

        View row = Start.row(list, "机械键盘");
        assertEquals("京东自营", text(row, R.id.tv_search_item_shop_name));
        // The row shows the original price, the coupon and the price after it: 269 − 40 = 229.
        assertEquals("￥269", text(row, R.id.tv_search_item_original_price));
        assertEquals("40", text(row, R.id.tv_search_item_coupon_price));
        assertEquals("229", text(row, R.id.tv_search_item_discount_price));
        row.findViewById(R.id.bv_item_jd_goods_base).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(JDGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The bean passed under commodity carries the same numbers. getDiscountPrice holds the
        // coupon amount of 40, and getLowestCouponPrice holds the 229 paid.
        JdGoodsBean goods = (JdGoodsBean) detail.getSerializableExtra("commodity");
        assertEquals("机械键盘 青轴 104键 RGB", goods.getSkuName());
        assertEquals(269, goods.getGoodsPrice(), 0);
        assertEquals(229, goods.getLowestCouponPrice(), 0);
        assertEquals(40, goods.getDiscountPrice(), 0);
        // The coupon end time is compared with now in milliseconds.
        assertTrue("the coupon ends later", goods.getCouponGetEndTime() > System.currentTimeMillis());

        // a tab holding a single product shows it
        Start.click(picks.getView(), "数码");
        // Waits half a second after the tab tap before its page is looked up.
        Start.later(500);
        // Picks the page whose id argument is 2, the one opened by the tap; the accept-any
        // predicate above would return the first page again.
        RecyclerView digital = Start.page(main, JDChildFragment.class, f -> f.getArguments().getInt("id") == 2)
                .getView().findViewById(R.id.child_recyclerView);
        TestBackend.await(() -> digital.getAdapter().getItemCount() == 1);
    }

    @Test
    public void douyinTabListsDouyinGoodsAndAnEntryAsksAStrangerToSignIn() {
        MainActivity main = Start.main();
        Start.tab(main, 3, DouYinLiveFragment.class);
        // No one is signed in here, so tapping a product must open LoginActivity rather than the
        // product's detail.
        RecyclerView list = Start.page(main, DouYinLiveChildFragment.class, f -> true).getView().findViewById(R.id.fragment_recycler);
        TestBackend.await(() -> Start.scrollTo(list, "补水面膜 20片 保湿") != null);
        assertNotNull(Start.scrollTo(list, "辣条零食大礼包 1kg"));

        Start.row(list, "补水面膜").findViewById(R.id.bv_item_douyin_goods_base).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
