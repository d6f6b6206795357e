/*
 * Tests footprints, the CollectionDao rows of type 0 that are written when a detail screen opens.
 * Opening item 0, item 1 and then item 0 again leaves two rows, with item 0 first. The personal
 * tab's footprint list then shows both rows: tapping row 0 opens item 0, and long-clicking row 1
 * deletes item 1 from the list and the store.
 */
package com.zenleno.app.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.UserFootprintActivity;
import com.zenleno.app.utils.IntentExtras;
import com.zenleno.app.utils.db.CollectionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FootprintTest extends BackendTest {

    @Test
    public void footprintIsRecordedOnceNewestFirstAndListedOpenedAndDeletedFromThePersonalTab() {
        TestBackend.signIn("13800138102");
        int user = UserInfo.getUserIdInt();
        String first = Goods.feedItem(0).getItemId();
        Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(0));
        Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(1));
        // Footprints are written asynchronously, so the count is awaited rather than asserted.
        TestBackend.await(() -> CollectionDao.count(user, 0) == 2);
        // Opening item 0 again does not add a row. It moves item 0 to the front, and the count
        // stays at 2.
        Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(0));
        TestBackend.await(() -> first.equals(CollectionDao.queryCommodities(user, 0, 0).get(0).getItemid()));
        assertEquals(2, CollectionDao.count(user, 0));

        MainActivity main = Goods.main();
        Goods.menu(main, "我的足迹");
        UserFootprintActivity footprints = Goods.follow(main, UserFootprintActivity.class);
        RecyclerView list = footprints.findViewById(R.id.reclcieviwe);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        Goods.at(list, 0, R.id.linear_footprint_content).performClick();
        TestBackend.await(() -> shadowOf(footprints).peekNextStartedActivity() != null);
        // The opened product is read back through IntentExtras under the same commodity key that
        // Goods.open uses.
        ProductListResponse.ProductItem opened = (ProductListResponse.ProductItem) IntentExtras.getInstance()
                .getSerializableExtra("commodity", shadowOf(footprints).getNextStartedActivity());
        assertEquals(first, opened.getItemId());

        // Row 1 is item 1, the older footprint. Deleting it leaves item 0 as the only row.
        Goods.at(list, 1, R.id.linear_footprint_content).performLongClick();
        Goods.confirm();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(first, CollectionDao.queryCommodities(user, 0, 0).get(0).getItemid());
        assertEquals(1, CollectionDao.count(user, 0));
    }
}
