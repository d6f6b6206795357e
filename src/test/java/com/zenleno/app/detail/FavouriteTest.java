package com.zenleno.app.detail;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.SuningGoodsDetailActivity;
import com.zenleno.app.ui.activity.SuningProductSearchActivity;
import com.zenleno.app.ui.activity.UserFavoriteActivity;
import com.zenleno.app.utils.db.CollectionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest extends BackendTest {

    private static CommodityDetailActivity detail(int index) {
        CommodityDetailActivity detail = Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(index));
        TestBackend.await(() -> true);
        return detail;
    }

    @Test
    public void favouritesAreListedOpenedAndDeletedFromThePersonalTab() {
        TestBackend.signIn("13800138103");
        int user = UserInfo.getUserIdInt();
        CommodityDetailActivity taobao = detail(0);
        taobao.findViewById(R.id.linear_detail_bottom_collect).performClick();
        Goods.confirm();
        SuningGoodsDetailActivity suning = Goods.fromSearch(SuningProductSearchActivity.class, "电饭煲", SuningGoodsDetailActivity.class);
        suning.findViewById(R.id.linear_detail_bottom_collect).performClick();
        Goods.confirm();
        assertEquals(2, CollectionDao.count(user, 1));

        MainActivity main = Goods.main();
        Goods.menu(main, "我的收藏");
        UserFavoriteActivity favourites = Goods.follow(main, UserFavoriteActivity.class);
        RecyclerView list = favourites.findViewById(R.id.rv_user_favorite);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        Goods.at(list, 0, R.id.linear_favorite_content).performClick();
        TestBackend.await(() -> shadowOf(favourites).peekNextStartedActivity() != null);
        SuningGoodsDetailActivity opened = Goods.follow(favourites, SuningGoodsDetailActivity.class);
        TestBackend.await(() -> Goods.imageRes(opened.findViewById(R.id.img_detail_bottom_collect)) == R.mipmap.detail_tab_like_selected);

        Goods.at(list, 1, R.id.linear_favorite_content).performLongClick();
        Goods.confirm();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("5001", CollectionDao.queryCommodities(user, 1, 0).get(0).getItemid());
    }

    @Test
    public void favouriteTogglesSurvivesRestartAndStopsAtTheCap() throws InterruptedException {
        TestBackend.signIn("13800138101");
        int user = UserInfo.getUserIdInt();
        CommodityDetailActivity detail = detail(0);
        detail.findViewById(R.id.linear_detail_bottom_collect).performClick();
        Goods.confirm();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CollectionDao.count(user, 1));

        CommodityDetailActivity again = detail(0);
        assertEquals(R.mipmap.detail_tab_like_selected, Goods.imageRes(again.findViewById(R.id.img_detail_bottom_collect)));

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
        assertEquals("您的收藏夹已满，请先清理哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(100, CollectionDao.count(user, 1));

        Thread.sleep(1000); // taps on one button within a second count once
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.linear_detail_bottom_collect).performClick();
        Goods.confirm();
        assertEquals("宝贝取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(CollectionDao.canCollect(user, Goods.feedItem(0).getItemId(), 1));
    }
}
