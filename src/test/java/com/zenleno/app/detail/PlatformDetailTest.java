/*
 * Drives each marketplace's goods from a list or search result to its detail screen and checks the
 * link that screen hands on, using the fake backend from BackendTest. The share case follows the
 * share button to GoodsDetailShareActivity and reads its url extra. The buy cases first register
 * the marketplace app with the package manager, then use boughtLink. boughtLink waits for the
 * detail rows, taps buy, and accepts either a direct start or a rebate dialog that must be
 * confirmed. Each test signs in a different account, so the expected links are built from
 * whichever user id is signed in.
 */
package com.zenleno.app.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.dialog.RebateDialog;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.GoodsDetailShareActivity;
import com.zenleno.app.ui.activity.JDGoodsDetailActivity;
import com.zenleno.app.ui.activity.PddGoodsDetailActivity;
import com.zenleno.app.ui.activity.PddProductSearchActivity;
import com.zenleno.app.ui.activity.SuningGoodsDetailActivity;
import com.zenleno.app.ui.activity.SuningProductSearchActivity;
import com.zenleno.app.ui.activity.VipGoodsDetailActivity;
import com.zenleno.app.ui.activity.VipProductSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlatformDetailTest extends BackendTest {

    /** Once the detail images have loaded below its fixed rows, the link its buy button asks the backend for. */
    private static Intent boughtLink(Activity detail, int list, int fixedRows, int buy) {
        // The list is looked up by id because each detail screen uses its own RecyclerView id and
        // fixed row count.
        RecyclerView rows = detail.findViewById(list);
        // Polls until the adapter holds the fixed rows plus three more; with 4 fixed rows, as in
        // every caller here, that means 7 items.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == fixedRows + 3);
        detail.findViewById(buy).performClick();
        // The buy tap ends in one of two ways: an activity starts at once, or a RebateDialog is
        // shown first. The wait accepts either, and peek leaves the recorded intent in place for
        // the checks below.
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() instanceof RebateDialog && ShadowDialog.getLatestDialog().isShowing());
        // Only the dialog path has no started activity yet; confirming the dialog is what makes
        // the activity start.
        if (shadowOf(detail).peekNextStartedActivity() == null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_rebate_buy_confirm).performClick();
        }
        // getNextStartedActivity takes the intent off Robolectric's record, so a later call will
        // not see it again.
        return shadowOf(detail).getNextStartedActivity();
    }

    private static void install(String app) {
        // A bare PackageInfo with only the package name is enough to make the shadow package
        // manager report the app as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void jdPickOpensItsDetailAndSharesTheConvertedLink() {
        TestBackend.signIn("13800138121");
        MainActivity main = Goods.main();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        // The row shows up only after the backend's list has loaded, so the wait must come before
        // the tap.
        TestBackend.await(() -> Goods.shown(main, R.id.bv_item_jd_goods_base) != null);
        Goods.shown(main, R.id.bv_item_jd_goods_base).performClick();
        JDGoodsDetailActivity detail = Goods.follow(main, JDGoodsDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_jd_goods_detail);
        // Here the detail list has 3 fixed rows, so it is complete at 6 items.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 3 + 3);

        detail.findViewById(R.id.linear_detail_bottom_new_share).performClick();
        // The share button starts its screen asynchronously, so the wait ensures follow finds an
        // intent.
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        GoodsDetailShareActivity share = Goods.follow(detail, GoodsDetailShareActivity.class);
        // The share screen gets the item link in its url extra.
        assertEquals("https://item.jd.com/2001", share.getIntent().getStringExtra("url"));
    }

    @Test
    public void pinduoduoResultOpensItsDetailAndBuysInThePinduoduoApp() {
        TestBackend.signIn("13800138122");
        // Installed before the detail opens, so the buy path finds the marketplace app present and
        // hands it an ACTION_VIEW link.
        install("com.xunmeng.pinduoduo");
        // The request carries the session token in its query, so the account is authorised before
        // the buy link is asked for.
        Goods.get("/auth/pdd?token=" + UserInfo.getInstance().getToken()); // the authorisation page, done in the web view
        PddGoodsDetailActivity detail = Goods.fromSearch(PddProductSearchActivity.class, "抽纸", PddGoodsDetailActivity.class);
        Intent link = boughtLink(detail, R.id.recycler_commodity_detail, 4, R.id.linear_detail_bottom_new_to_buy);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The uid is read from UserInfo after sign-in, so the expected link matches whichever
        // account this test signed in.
        assertEquals("https://mobile.yangkeduo.com/goods.html?goods_id=3001&uid=" + UserInfo.getUserIdString(), link.getDataString());
    }

    @Test
    public void vipResultOpensItsDetailAndBuysInTheVipApp() {
        TestBackend.signIn("13800138123");
        // Installs this marketplace's app for the same reason as the previous test; without it the
        // buy step may take a different path.
        install("com.achievo.vipshop");
        VipGoodsDetailActivity detail = Goods.fromSearch(VipProductSearchActivity.class, "跑步鞋", VipGoodsDetailActivity.class);
        Intent link = boughtLink(detail, R.id.recycler_commodity_detail, 4, R.id.linear_detail_bottom_new_to_buy);
        assertEquals("https://m.vip.com/product-4001?uid=" + UserInfo.getUserIdString(), link.getDataString());
    }

    @Test
    public void suningResultOpensItsDetailAndBuysThroughTheRebateLink() {
        TestBackend.signIn("13800138124");
        // Same setup as the other buy tests: the marketplace app counts as installed before the
        // detail opens.
        install("com.suning.mobile.ebuy");
        SuningGoodsDetailActivity detail = Goods.fromSearch(SuningProductSearchActivity.class, "电饭煲", SuningGoodsDetailActivity.class);
        Intent link = boughtLink(detail, R.id.recycler_commodity_detail, 4, R.id.linear_detail_bottom_new_to_buy);
        // Only the data string is checked here; this link's action is left unchecked.
        assertEquals("https://m.suning.com/product/5001?uid=" + UserInfo.getUserIdString(), link.getDataString());
    }
}
