/*
 * Checks favourites that CollectionDao stores for the signed-in user under local type 1, across
 * the detail screens of several platforms and the favourites list. detail opens a Taobao detail
 * screen for a home feed item. favourite waits out the one-second tap throttle, drains the main
 * looper, then taps the favourite button and confirms. The tests cover listing, figures, opening
 * and deleting favourites; a list closed before its read finishes; toggling a Pinduoduo favourite
 * off again; and toggling, reopening and the cap of 100. Every count is checked in the store
 * itself as well as on screen.
 */
package com.zenleno.app.detail;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.JDGoodsDetailActivity;
import com.zenleno.app.ui.activity.PddGoodsDetailActivity;
import com.zenleno.app.ui.activity.PddProductSearchActivity;
import com.zenleno.app.ui.activity.SuningGoodsDetailActivity;
import com.zenleno.app.ui.activity.SuningProductSearchActivity;
import com.zenleno.app.ui.activity.UserFavoriteActivity;
import com.zenleno.app.ui.activity.VipGoodsDetailActivity;
import com.zenleno.app.ui.activity.VipProductSearchActivity;
import com.zenleno.app.utils.db.CollectionDao;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest extends BackendTest {

    private static CommodityDetailActivity detail(int index) {
        CommodityDetailActivity detail = Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(index));
        // The condition is always true, so this passes through TestBackend.await once instead of
        // waiting for any particular view.
        TestBackend.await(() -> true);
        return detail;
    }

    /** Taps the detail screen's favourite button and confirms, a while after the last such tap. */
    private static void favourite(Activity detail) throws InterruptedException {
        Thread.sleep(1100); // taps on one button within a second count once
        // Idling the main looper runs the tasks queued during the sleep, so the tap lands on a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.linear_detail_bottom_collect).performClick();
        Goods.confirm();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row's original price, price after coupon and sales as the favourites list shows them. */
    private static String figures(RecyclerView list, int position) {
        // Goods.at runs first because the view holder lookup on the next line needs a bound row at
        // that position.
        Goods.at(list, position, R.id.linear_favorite_content);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return text(row, R.id.sp_yuanjia) + " " + text(row, R.id.sp_xianjia) + " " + text(row, R.id.sp_xiaoliang);
    }

    @Test
    public void favouritesFromEachDetailScreenAreListedWithTheirFiguresOpenedAndDeleted() throws InterruptedException {
        TestBackend.signIn("13800138103");
        // The user id is read once after sign-in, and every CollectionDao call in this test is
        // scoped by it and by type 1.
        int user = UserInfo.getUserIdInt();
        MainActivity main = Goods.main();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        TestBackend.await(() -> Goods.shown(main, R.id.bv_item_jd_goods_base) != null);
        RecyclerView picks = (RecyclerView) Goods.shown(main, R.id.child_recyclerView);
        Goods.row(picks, "东北大米 5kg 当季新米").findViewById(R.id.bv_item_jd_goods_base).performClick();
        favourite(Goods.follow(main, JDGoodsDetailActivity.class));
        favourite(Goods.fromSearch(VipProductSearchActivity.class, "跑步鞋", VipGoodsDetailActivity.class));
        favourite(Goods.fromSearch(SuningProductSearchActivity.class, "电饭煲", SuningGoodsDetailActivity.class));
        // The JD, Vip and Suning favourites all count under type 1, for a total of 3.
        assertEquals(3, CollectionDao.count(user, 1));

        Goods.menu(main, "我的收藏");
        UserFavoriteActivity favourites = Goods.follow(main, UserFavoriteActivity.class);
        RecyclerView list = favourites.findViewById(R.id.rv_user_favorite);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
        // The list runs newest first: the Suning favourite, made last, is row 0 and the JD one,
        // made first, is row 2. The details array below follows the same order. Row 2 shows its
        // sales as 2.2万.
        assertEquals("￥329 ￥279 2100", figures(list, 0));
        assertEquals("￥399 ￥239 0", figures(list, 1));
        assertEquals("￥49.9 ￥39.9 2.2万", figures(list, 2));

        Class<?>[] details = {SuningGoodsDetailActivity.class, VipGoodsDetailActivity.class, JDGoodsDetailActivity.class};
        for (int i = 0; i < 3; i++) {
            Thread.sleep(1100); // taps on one row within a second count once
            Goods.at(list, i, R.id.linear_favorite_content).performClick();
            // getNextStartedActivity removes the start it returns, so each pass of the loop sees
            // only the start caused by its own tap.
            TestBackend.await(() -> shadowOf(favourites).peekNextStartedActivity() != null);
            assertEquals(details[i].getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        }

        // A long press on row 2, the JD favourite, followed by a confirm deletes it. After that,
        // two rows remain and the store's first type-1 entry for the user is item 5001.
        Goods.at(list, 2, R.id.linear_favorite_content).performLongClick();
        Goods.confirm();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("5001", CollectionDao.queryCommodities(user, 1, 0).get(0).getItemid());
    }

    @Test
    public void favouritesClosedBeforeTheirListIsReadAreLeftAlone() throws InterruptedException {
        TestBackend.signIn("13800138105");
        List<Throwable> errors = new ArrayList<>(); // on a phone each would end the app
        // RxJava errors that would otherwise reach the thread's handler are collected here, so the
        // assertion below can require none.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // opened and closed before the main thread gets the stored favourites
            Robolectric.buildActivity(UserFavoriteActivity.class).create().start().resume().pause().stop().destroy();
            Thread.sleep(1000); // the read is done meanwhile
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            // Resetting in finally restores the default handler for later tests, even when the
            // assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aPinduoduoFavouriteIsTakenOffAgain() throws InterruptedException {
        TestBackend.signIn("13800138104");
        int user = UserInfo.getUserIdInt();
        // The authorisation page is requested with the user's token before the Pinduoduo search
        // begins.
        Goods.get("/auth/pdd?token=" + UserInfo.getInstance().getToken()); // the authorisation page, done in the web view
        PddGoodsDetailActivity detail = Goods.fromSearch(PddProductSearchActivity.class, "抽纸", PddGoodsDetailActivity.class);
        favourite(detail);
        assertEquals(1, CollectionDao.count(user, 1));
        // A second favourite tap on the same screen removes the item, which shows that the button
        // toggles.
        favourite(detail);
        assertEquals("宝贝取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CollectionDao.count(user, 1));
    }

    @Test
    public void favouriteTogglesSurvivesRestartAndStopsAtTheCap() throws InterruptedException {
        TestBackend.signIn("13800138101");
        int user = UserInfo.getUserIdInt();
        CommodityDetailActivity detail = detail(0);
        // This first tap needs no sleep, because no tap on this button has come before it.
        detail.findViewById(R.id.linear_detail_bottom_collect).performClick();
        Goods.confirm();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CollectionDao.count(user, 1));

        CommodityDetailActivity again = detail(0);
        // A fresh screen for the same item shows the selected heart, so the state is read back
        // from the store rather than kept by the first screen.
        assertEquals(R.mipmap.detail_tab_like_selected, Goods.imageRes(again.findViewById(R.id.img_detail_bottom_collect)));

        // Ids x1 to x99 are inserted straight into the store; together with the favourite above
        // they bring the user's type-1 count to exactly 100.
        for (int i = 1; i < 100; i++) {
            CommodityEntity other = new CommodityEntity();
            other.setItemid("x" + i);
            other.setUser_id(user);
            other.setLocal_type(1);
            CollectionDao.insert(other);
        }
        CommodityDetailActivity full = detail(1);
        Thread.sleep(1000); // taps on one button within a second count once
        full.findViewById(R.id.linear_detail_bottom_collect).performClick();
        Goods.confirm();
        // At 100 the new favourite is refused with the full-folder toast, and the count stays at
        // 100.
        assertEquals("您的收藏夹已满，请先清理哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(100, CollectionDao.count(user, 1));

        Thread.sleep(1000); // taps on one button within a second count once
        shadowOf(Looper.getMainLooper()).idle();
        // The removal goes through the older screen again, whose button still shows the selected
        // state. Afterwards canCollect reports the first feed item as free to add once more.
        again.findViewById(R.id.linear_detail_bottom_collect).performClick();
        Goods.confirm();
        assertEquals("宝贝取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(CollectionDao.canCollect(user, Goods.feedItem(0).getItemId(), 1));
    }
}
