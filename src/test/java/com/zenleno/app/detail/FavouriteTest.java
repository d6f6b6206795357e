package com.zenleno.app.detail;

import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.utils.db.CollectionDao;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    static {
        TestBackend.start();
    }

    private static CommodityDetailActivity detail(int index) {
        CommodityDetailActivity detail = Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(index));
        TestBackend.await(() -> true);
        return detail;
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
        detail(1);
        assertEquals("a page the user only saw is no favourite", 1, CollectionDao.count(user, 1));

        for (int i = 1; i < 100; i++) {
            CommodityEntity other = new CommodityEntity();
            other.setItemid("x" + i);
            other.setUser_id(user);
            other.setLocal_type(1);
            CollectionDao.insert(other);
        }
        CommodityDetailActivity full = detail(1);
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
