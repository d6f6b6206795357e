/*
 * Drives the Taobao goods detail screen under Robolectric against the TestBackend.
 * detailFromHomeFeed opens the main screen, waits for the 碎花连衣裙 row in the home feed, taps it and
 * follows to the detail screen. It then scrolls the detail list to the shop block and waits until
 * that block's describe score reads 4.8, so callers get a screen whose shop data has arrived. The
 * tests cover buying through the rebate dialog, refusal once the item goes off sale, an item with
 * an empty end price, and the link to the seller's goods list. The two buying tests first sign in
 * with a Taobao-authorised account of their own.
 */
package com.zenleno.app.detail;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.dialog.RebateDialog;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.ShopCommodityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest extends BackendTest {

    /** The detail screen of the home feed's first item, once its shop has loaded. */
    private static CommodityDetailActivity detailFromHomeFeed() {
        MainActivity main = Goods.main();
        RecyclerView feed = Goods.feed(main);
        TestBackend.await(() -> Goods.row(feed, "碎花连衣裙") != null);
        Goods.row(feed, "碎花连衣裙").performClick();
        CommodityDetailActivity detail = Goods.follow(main, CommodityDetailActivity.class);
        ((RecyclerView) detail.findViewById(R.id.recycler_commodity_detail)).scrollToPosition(2);
        // Both checks are needed: the view can be found before the shop answer arrives, and the
        // text reads 4.8 only after it does.
        TestBackend.await(() -> Goods.shown(detail, R.id.tv_goods_detail_store_kps_describe) != null
                && "4.8".contentEquals(((TextView) Goods.shown(detail, R.id.tv_goods_detail_store_kps_describe)).getText()));
        return detail;
    }

    private static void signInAuthorised(String mobile) {
        // Each test passes a different mobile number, so accounts added here do not clash between
        // tests on the shared backend.
        TestBackend.start().addAccount(mobile, "secret123");
        TestBackend.start().authoriseTaobao(mobile);
        TestBackend.signIn(mobile);
    }

    @Test
    public void homeFeedItemShowsShopAndDescriptionAndBuysWithTheCouponLinkThroughBaichuan() {
        signInAuthorised("13800138111");
        CommodityDetailActivity detail = detailFromHomeFeed();
        assertEquals("花语旗舰店", ((TextView) Goods.shown(detail, R.id.tv_goods_detail_store_name)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.recycler_commodity_detail);
        // The wait holds until the adapter reports seven rows, which the test takes as the detail
        // content having loaded before it buys.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 4 + 3);

        detail.findViewById(R.id.linear_detail_bottom_new_to_buy).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof RebateDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rebate_buy_confirm).performClick();
        // The first log line under the trade utility tag records the page that was opened. The
        // assertion requires it to end with item id 1001, the user id, and a relation_id taken
        // from the stored email field.
        String opened = ShadowLog.getLogsForTag("AlibcTradeSDKUtils").get(0).msg;
        assertTrue(opened, opened.endsWith("item.htm?id=1001&uid=" + UserInfo.getUserIdString() + "&relation_id=" + UserInfo.getInstance().getEmail()));
    }

    @Test
    public void linkOfAnItemGoneOffSaleIsRefusedWithTheServersMessage() {
        signInAuthorised("13800138112");
        CommodityDetailActivity detail = detailFromHomeFeed();
        // The item goes off sale only after the detail has loaded, so the refusal must come from
        // the buy request itself. The finally block puts it back on sale for the tests that
        // follow.
        TestBackend.start().setOffSale("1001", true);
        try {
            detail.findViewById(R.id.linear_detail_bottom_new_to_buy).performClick();
            TestBackend.await(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
            // An empty trade log shows that no trade page was opened after the refusal.
            assertTrue(ShadowLog.getLogsForTag("AlibcTradeSDKUtils").isEmpty());
        } finally {
            TestBackend.start().setOffSale("1001", false);
        }
    }

    @Test
    public void itemWithoutAnEndPriceStillShowsItsPricesWithNothingToPay() {
        ProductListResponse.ProductItem item = Goods.feedItem(0);
        // With the end price emptied, the final price view must still appear and read 0 rather
        // than fail to format.
        item.setItemEndPrice("");
        CommodityDetailActivity detail = Goods.open(CommodityDetailActivity.class, "commodity", item);
        TestBackend.await(() -> Goods.shown(detail, R.id.tv_top_goods_price_final) != null);
        assertEquals("0", ((TextView) Goods.shown(detail, R.id.tv_top_goods_price_final)).getText().toString());
    }

    @Test
    public void shopGoodsListTheSellersItems() {
        // This test does not sign in, so the shop link and the seller's list are reached without
        // an account.
        CommodityDetailActivity detail = detailFromHomeFeed();
        Goods.shown(detail, R.id.linear_goods_detail_to_store_goods_list).performClick();
        ShopCommodityActivity shop = Goods.follow(detail, ShopCommodityActivity.class);
        RecyclerView list = shop.findViewById(R.id.rv_nice_commodity);
        // More than one row is taken as proof that the list was filled from the seller's goods.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 1);
    }
}
