/*
 * Checks the Taobao orders screen, reached from the personal tab through the PersonalEntries
 * helpers: rows under each status tab, the order detail dialog, deleting, paging and order search.
 * tab selects a status tab and waits until the current page is a TaobaoOrderFragment whose
 * position argument equals the tab index and whose list has rows, then returns that page. Each
 * test signs in with its own mobile number, so changes made by one test, such as a deleted order,
 * do not reach another.
 */
package com.zenleno.app.order;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.ui.activity.TaobaoOrderActivity;
import com.zenleno.app.ui.activity.TaobaoOrderSearchActivity;
import com.zenleno.app.ui.fragment.TaobaoOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zenleno.app.order.PersonalEntries.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaobaoOrderTest extends BackendTest {

    /** Opens the Taobao orders from the personal tab on the status tab given; returns its page. */
    static TaobaoOrderFragment tab(TaobaoOrderActivity activity, int status) {
        ((TabLayout) activity.findViewById(R.id.tablayout_taobao_order)).getTabAt(status).select();
        // Matching the position argument to the tab index ensures the returned page belongs to the
        // selected tab and not to one shown before it.
        TestBackend.await(() -> page(activity, TaobaoOrderFragment.class) != null
                && page(activity, TaobaoOrderFragment.class).getArguments().getInt("position") == status
                && !rows(page(activity, TaobaoOrderFragment.class).getView()).isEmpty());
        return page(activity, TaobaoOrderFragment.class);
    }

    static String title(Object row) {
        // rows gives plain objects, and each one here is cast to TaobaoOrder.
        return ((TaobaoOrder) row).getItemTitle();
    }

    @Test
    public void ordersShowUnderTheirStatusAndOpenTheirDetail() {
        TaobaoOrderActivity activity = menuEntry("13700137000", R.id.layout_transformer_order, "淘宝订单", TaobaoOrderActivity.class);
        TaobaoOrderFragment paidTab = tab(activity, 0);
        List<?> paid = rows(paidTab.getView());
        assertEquals("每日坚果 混合果仁礼盒 30袋", title(paid.get(0)));
        // a paid order offers no delete; only invalid or settled ones do
        RecyclerView paidList = paidTab.getView().findViewById(R.id.rv_taobao_order);
        TestBackend.await(() -> paidList.findViewHolderForAdapterPosition(0) != null);
        // The first paid row has status 12. It hides the delete button and the settled money
        // block, and shows its estimate.
        assertEquals(12, ((TaobaoOrder) paid.get(0)).getTkStatus());
        assertFalse(paidList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_taobao_order).isShown());
        // nor the settled money block; its estimate shows
        assertFalse(paidList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_user_money).isShown());
        assertTrue(paidList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pre_money).isShown());
        assertTrue(paid.stream().noneMatch(o -> title(o).startsWith("法式碎花连衣裙")));

        TaobaoOrderFragment invalid = tab(activity, 3);
        // Every row on the invalid tab, index 3, has status 13.
        assertTrue(rows(invalid.getView()).stream().allMatch(o -> ((TaobaoOrder) o).getTkStatus() == 13));
        // Tapping an invalid row opens a dialog whose texts include 已失效 and the row's parent trade
        // id.
        tapInRow(invalid.getView(), 0, R.id.baseview_taobao_order);
        assertTrue(dialogTexts().contains("已失效"));
        assertTrue(dialogTexts().contains(((TaobaoOrder) rows(invalid.getView()).get(0)).getTradeParentId()));
    }

    @Test
    public void removingAnOrderTakesItOffTheList() {
        TaobaoOrderActivity activity = menuEntry("13700137001", R.id.layout_transformer_order, "淘宝订单", TaobaoOrderActivity.class);
        TaobaoOrderFragment invalid = tab(activity, 3);
        // The count and the removed row are taken from the same page before deleting, so the check
        // below compares like with like.
        int before = rows(invalid.getView()).size();
        TaobaoOrder removed = (TaobaoOrder) rows(invalid.getView()).get(0);
        tapInRow(invalid.getView(), 0, R.id.tv_delete_taobao_order);
        // The delete needs the dialog's 确定 confirm; the list then shrinks by exactly one and no
        // longer holds that order object.
        dialogButton("确定");
        TestBackend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1, rows(invalid.getView()).size());
        assertFalse(rows(invalid.getView()).contains(removed));
    }

    @Test
    public void invalidOrdersComeTenToAPage() {
        TestBackend.start().addAccount("13700137002", "secret123");
        // The orders added here give the invalid tab more than ten rows, so the first page stops
        // at ten and loading more adds the rest.
        TestBackend.start().addOrders("13700137002", "1001", 3, 12);
        TaobaoOrderActivity activity = menuEntry("13700137002", R.id.layout_transformer_order, "淘宝订单", TaobaoOrderActivity.class);
        TaobaoOrderFragment invalid = tab(activity, 3);
        assertEquals(10, rows(invalid.getView()).size());
        // onLoadMore is called directly with the refresh layout instead of scrolling the list.
        invalid.onLoadMore(invalid.getView().findViewById(R.id.refresh_layout_taobao_order));
        TestBackend.await(() -> rows(invalid.getView()).size() > 10);
    }

    @Test
    public void searchRefusesAnEmptyOrShortNumberAndFindsTheOrder() {
        TaobaoOrderActivity activity = menuEntry("13700137003", R.id.layout_transformer_order, "淘宝订单", TaobaoOrderActivity.class);
        // The trade id of the first paid order serves later as a search term that must be found.
        String tradeId = ((TaobaoOrder) rows(tab(activity, 0).getView()).get(0)).getTradeId();
        activity.findViewById(R.id.iv_taobao_order_find).performClick();
        TaobaoOrderSearchActivity search = follow(activity, TaobaoOrderSearchActivity.class);
        EditText number = search.findViewById(R.id.edt_order_search_order_no);

        // An empty field gives the first toast, a 14-digit number gives the input error, and the
        // real trade id reports the order as found.
        search.findViewById(R.id.linear_order_search_do_search).performClick();
        assertEquals("请输入需要找回的订单编号", toast());
        number.setText("12345678901234");
        search.findViewById(R.id.linear_order_search_do_search).performClick();
        assertEquals("订单编号输入错误", toast());

        number.setText(tradeId);
        search.findViewById(R.id.linear_order_search_do_search).performClick();
        TestBackend.await(() -> "订单已成功找回".equals(ShadowToast.getTextOfLatestToast()));
    }
}
