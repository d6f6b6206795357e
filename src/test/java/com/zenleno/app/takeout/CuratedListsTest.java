/*
 * Tests for lists opened from the home feed, all reached through Screens.home and homeTap.
 * NiceCommodityActivity pages twice and then reports no more data. GoodsListActivity shows one
 * page of a channel. In NewMemberFreeActivity, the buy tap shows a tips dialog whose confirm opens
 * the detail screen only for a Taobao-authorised user, while others get an authorisation dialog.
 * Each tap on an item is checked by the ProductItem that CommodityDetailActivity receives.
 */
package com.zenleno.app.takeout;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.GoodsInfo;
import com.zenleno.app.bean.ProductListResponse.ProductItem;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.GoodsListActivity;
import com.zenleno.app.ui.activity.NewMemberFreeActivity;
import com.zenleno.app.ui.activity.NiceCommodityActivity;
import com.zenleno.app.ui.fragment.NewMemberFreeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zenleno.app.takeout.Screens.find;
import static com.zenleno.app.takeout.Screens.follow;
import static com.zenleno.app.takeout.Screens.loaded;
import static com.zenleno.app.takeout.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The curated lists the home tab opens: nice goods, a channel's goods, and the new members' free goods. */
@RunWith(RobolectricTestRunner.class)
public class CuratedListsTest extends BackendTest {

    /** The item a list's tap sent to the detail screen. */
    private static String opened(android.app.Activity list) {
        // Screens.next takes the started intent from the queue and asserts the detail class, so
        // only one call can be made per tap. The commodity extra must be a ProductItem or this
        // cast throws.
        return ((ProductItem) Screens.next(list, CommodityDetailActivity.class).getSerializableExtra("commodity")).getItemId();
    }

    @Test
    public void niceGoodsFromHomeMenuPageToTheEndAndOpenOne() {
        MainActivity main = Screens.home();
        Screens.homeTap(main, "好货精选");
        NiceCommodityActivity nice = follow(main, NiceCommodityActivity.class);
        // The url extra carries the list type, here 1, rather than an address.
        assertEquals("its list type", "1", nice.getIntent().getStringExtra("url"));
        RecyclerView list = loaded(nice.findViewById(R.id.rv_nice_commodity));
        assertEquals("碎花连衣裙", text(list, 0, R.id.upto_title));
        // Remembers the first page's size, so the load-more below can be proven to add rows.
        int firstPage = list.getAdapter().getItemCount();

        SmartRefreshLayout refresh = nice.findViewById(R.id.refresh_layout_nice_commodity);
        // Calls the listener method directly instead of dragging the refresh layout. The first
        // call must grow the list, and the second must reach the end.
        nice.onLoadMore(refresh);
        TestBackend.await(() -> list.getAdapter().getItemCount() > firstPage);
        int bothPages = list.getAdapter().getItemCount();
        nice.onLoadMore(refresh);
        // The footer's No More Data text marks the end, and the count staying at bothPages shows
        // that nothing more was appended.
        TestBackend.await(() -> find(refresh, "No More Data") != null);
        assertEquals(bothPages, list.getAdapter().getItemCount());

        // Child 0 is the first laid-out row, which is item 0 because the list was never scrolled.
        Screens.tap(list.getChildAt(0).findViewById(R.id.baseview_everyday_buy));
        assertEquals("1001", opened(nice));
    }

    @Test
    public void channelMoreListsTheChannelsGoods() {
        MainActivity main = Screens.home();
        Screens.homeTap(main, "今日热卖");
        GoodsListActivity goods = follow(main, GoodsListActivity.class);
        RecyclerView list = loaded(goods.findViewById(R.id.rv_common_goods_list));
        // Exactly 10 items are expected from one page of the channel.
        assertEquals("a page of the channel", 10, list.getAdapter().getItemCount());
        Screens.tap(list.getChildAt(0).findViewById(R.id.baseview_everyday_buy));
        assertEquals("1001", opened(goods));
    }

    /**
     * Picks the NewMemberFreeFragment whose PARAM1 argument is 0. A fragment of that class without
     * arguments throws NullPointerException here, and none at all gives an AssertionError.
     */
    private static View taobaoPage(NewMemberFreeActivity free) {
        for (Fragment f : free.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMemberFreeFragment && f.getArguments().getInt("PARAM1") == 0) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void newMemberFreeGoodIsBoughtAfterTheSubsidyTips() {
        // The account is made and authorised on the backend before signing in, so the buy tap
        // passes the authorisation check.
        TestBackend.start().addAccount("13800138321", "secret123");
        TestBackend.start().authoriseTaobao("13800138321");
        TestBackend.signIn("13800138321");
        MainActivity main = Screens.home();
        Screens.homeTap(main, "新人免单");
        NewMemberFreeActivity free = follow(main, NewMemberFreeActivity.class);
        RecyclerView list = loaded(taobaoPage(free).findViewById(R.id.rv_new_member_free));
        // The raw BaseQuickAdapter is used only to read item 0, which must be a GoodsInfo. Its
        // short title ties the adapter's data to the row's text.
        GoodsInfo first = (GoodsInfo) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertEquals(first.getGoodsShortTitle(), text(list, 0, R.id.tv_home_item_title));

        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_new_member_free_buy_immediately));
        // Confirms the tips dialog. The detail screen starts only after a server answer, so
        // awaitStarted polls before opened reads the queue.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_tips_confirm));
        Screens.awaitStarted(free);
        // The detail screen receives the free good's id as its item id.
        assertEquals(first.getGoodsId(), opened(free));
    }

    @Test
    public void newMemberFreeAsksForTaobaoAuthorisationFirst() {
        // Signed in but never authorised, so the buy tap leads to the authorisation dialog instead
        // of the tips.
        TestBackend.signIn("13800138322");
        MainActivity main = Screens.home();
        Screens.homeTap(main, "新人免单");
        NewMemberFreeActivity free = follow(main, NewMemberFreeActivity.class);
        RecyclerView list = loaded(taobaoPage(free).findViewById(R.id.rv_new_member_free));
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_new_member_free_buy_immediately));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text is searched under its window's decor view, since it is not part of the
        // activity's view tree.
        assertNotNull(find(dialog.getWindow().getDecorView(), "授权淘宝账户享受新人免单，是否现在去授权？"));
    }
}
