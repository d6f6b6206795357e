package com.zenleno.app.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.UserFootprintActivity;
import com.zenleno.app.utils.IntentExtras;
import com.zenleno.app.utils.db.CollectionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FootprintTest {

    static {
        TestBackend.start();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linear_footprint_content);
    }

    @Test
    public void footprintIsRecordedOnceNewestFirstOpenedAndDeleted() {
        TestBackend.signIn("13800138102");
        int user = UserInfo.getUserIdInt();
        String first = Goods.feedItem(0).getItemId();
        Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(0));
        Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(1));
        TestBackend.await(() -> CollectionDao.count(user, 0) == 2);
        Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(0));
        TestBackend.await(() -> first.equals(CollectionDao.queryCommodities(user, 0, 0).get(0).getItemid()));
        assertEquals(2, CollectionDao.count(user, 0));

        UserFootprintActivity footprints = Robolectric.buildActivity(UserFootprintActivity.class).setup().get();
        RecyclerView list = footprints.findViewById(R.id.reclcieviwe);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        TestBackend.await(() -> shadowOf(footprints).peekNextStartedActivity() != null);
        ProductListResponse.ProductItem opened = (ProductListResponse.ProductItem) IntentExtras.getInstance()
                .getSerializableExtra("commodity", shadowOf(footprints).getNextStartedActivity());
        assertEquals(first, opened.getItemId());

        row(list, 1).performLongClick();
        Goods.confirm();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(first, CollectionDao.queryCommodities(user, 0, 0).get(0).getItemid());
        assertEquals(1, CollectionDao.count(user, 0));
    }
}
