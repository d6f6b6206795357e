/*
 * Checks each marketplace's order list from the personal tab for one shared user. orders opens an
 * entry's screen, selects a status tab, and waits until the resumed page has rows. The tests then
 * cast the first row to that page's bean type and check its title. detail taps the first row and
 * collects the dialog's texts, and the tests look for the order number there. The food-delivery
 * tests tap the row's button and check that the shop screen is started. The gift test first
 * creates backend state through serverCall, then lists the exchanged gift.
 */
package com.zenleno.app.order;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.bean.DouYinListBean;
import com.zenleno.app.bean.JdOrderBean;
import com.zenleno.app.bean.OrderDetail;
import com.zenleno.app.bean.OrderItem;
import com.zenleno.app.bean.PromotionInfo;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.entity.config.GiftOrder;
import com.zenleno.app.ui.activity.DouYinOrderActivity;
import com.zenleno.app.ui.activity.PddOrderActivity;
import com.zenleno.app.ui.activity.UserEleMeActivity;
import com.zenleno.app.ui.activity.UserEleMeOrderActivity;
import com.zenleno.app.ui.activity.UserJDOrderActivity;
import com.zenleno.app.ui.activity.UserMeituanActivity;
import com.zenleno.app.ui.activity.UserMeituanOrderActivity;
import com.zenleno.app.ui.activity.UserOrderActivity;
import com.zenleno.app.ui.activity.UserSuningOrderActivity;
import com.zenleno.app.ui.activity.VipOrderActivity;
import com.zenleno.app.ui.fragment.DouYinOrderFragment;
import com.zenleno.app.ui.fragment.EleMeOrderFragment;
import com.zenleno.app.ui.fragment.JDOrderFragment;
import com.zenleno.app.ui.fragment.MeituanOrderFragment;
import com.zenleno.app.ui.fragment.PddOrderFragment;
import com.zenleno.app.ui.fragment.SuningOrderFragment;
import com.zenleno.app.ui.fragment.VipOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.zenleno.app.order.PersonalEntries.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlatformOrdersTest extends BackendTest {

    /**
     * Every test here signs in as this one account, whose orders the backend already holds; signIn
     * skips sign-in when it is already current.
     */
    static final String USER = "13700137010";

    /** Opens the orders of the personal tab's entry on the status tab; returns the page once it shows orders. */
    static <F extends Fragment> F orders(String entry, Class<? extends FragmentActivity> screen, int tabs, int status, Class<F> page) {
        FragmentActivity activity = menuEntry(USER, R.id.layout_transformer_order, entry, screen);
        ((TabLayout) activity.findViewById(tabs)).getTabAt(status).select();
        // Waits for both the resumed page of the type and a non-empty list; until the backend
        // answers, page may be null or its list empty.
        TestBackend.await(() -> page(activity, page) != null && !rows(page(activity, page).getView()).isEmpty());
        return page(activity, page);
    }

    /** Taps the order's row and returns what the detail dialog shows. */
    static List<String> detail(Fragment page, int row) {
        // Always taps in row 0; row is the id of the view inside that row, not a position.
        tapInRow(page.getView(), 0, row);
        return dialogTexts();
    }

    @Test
    public void pinduoduoOrdersShowAndOpen() {
        PddOrderFragment page = orders("拼多多订单", PddOrderActivity.class, R.id.tablayout_pdd_order, 0, PddOrderFragment.class);
        // Each page's adapter holds its own bean type, so the cast must match the page used.
        OrderItem order = (OrderItem) rows(page.getView()).get(0);
        assertEquals("抽纸 24包整箱 家用", order.getGoodsName());
        assertTrue(detail(page, R.id.baseview_pdd_order).contains(order.getOrderSn()));
    }

    @Test
    public void jdOrdersShowUnderTheirStatusAndOpen() {
        // Status tab 2 is the one whose detail shows the completed status checked below.
        JDOrderFragment page = orders("京东订单", UserJDOrderActivity.class, R.id.tablayout_jd_order, 2, JDOrderFragment.class);
        JdOrderBean order = (JdOrderBean) rows(page.getView()).get(0);
        assertEquals("机械键盘 青轴 104键 RGB", order.getSkuName());
        List<String> detail = detail(page, R.id.baseview_jd_order);
        assertTrue(detail.contains("已完成"));
        // The order id is numeric in this bean, so it is compared as text.
        assertTrue(detail.contains(String.valueOf(order.getOrderId())));
    }

    @Test
    public void vipOrdersShowAndOpen() {
        VipOrderFragment page = orders("唯品会订单", VipOrderActivity.class, R.id.tablayout_vip_order, 0, VipOrderFragment.class);
        OrderDetail order = (OrderDetail) rows(page.getView()).get(0);
        assertEquals("轻便跑步鞋 男女同款 透气", order.getShopName());
        assertTrue(detail(page, R.id.baseview_vip_order).contains(order.getOrderNo()));
    }

    @Test
    public void suningOrdersShowAndOpen() {
        SuningOrderFragment page = orders("苏宁订单", UserSuningOrderActivity.class, R.id.tablayout_suning_order, 0, SuningOrderFragment.class);
        PromotionInfo order = (PromotionInfo) rows(page.getView()).get(0);
        // For this page the goods title is held in the field read here, and the detail shows the
        // subtitle field.
        assertEquals("智能电饭煲 4L 多功能", order.getCouponExtra());
        assertTrue(detail(page, R.id.baseview_suning_order).contains(order.getCouponSubtitle()));
    }

    @Test
    public void douyinOrdersShowAndOpen() {
        DouYinOrderFragment page = orders("抖音订单", DouYinOrderActivity.class, R.id.tablayout_douyin_order, 0, DouYinOrderFragment.class);
        DouYinListBean order = (DouYinListBean) rows(page.getView()).get(0);
        assertEquals("补水面膜 20片 保湿", order.getSkuName());
        assertTrue(detail(page, R.id.baseview_douyin_order).contains(order.getOrderNo()));
    }

    @Test
    public void meituanAndElemeOrdersShowAndLeadBackToTheirShops() {
        MeituanOrderFragment meituan = orders("美团订单", UserMeituanOrderActivity.class, R.id.tablayout_meituan_order, 2, MeituanOrderFragment.class);
        assertEquals("美团外卖 午餐订单", ((BalanceRecordBean) rows(meituan.getView()).get(0)).getSkuName());
        // The row's button starts the shop screen; the check reads the started intent without
        // building that screen.
        tapInRow(meituan.getView(), 0, R.id.tv_buy_meituan_order);
        assertEquals(UserMeituanActivity.class.getName(), shadowOf(meituan.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // Opening a second entry calls personalTab again, which starts a fresh launcher and main
        // screen for the same signed-in user.
        EleMeOrderFragment eleme = orders("饿了么订单", UserEleMeOrderActivity.class, R.id.tablayout_ele_order, 0, EleMeOrderFragment.class);
        assertEquals("饿了么 晚餐订单", ((TaobaoOrder) rows(eleme.getView()).get(0)).getItemTitle());
        tapInRow(eleme.getView(), 0, R.id.tv_buy_taobao_order);
        assertEquals(UserEleMeActivity.class.getName(), shadowOf(eleme.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftOrdersListTheGiftsExchanged() {
        TestBackend.signIn(USER);
        // Gives the user 100 points before the exchange.
        TestBackend.start().addPoints(USER, 100);
        // Both calls go straight to the backend with the signed-in token: an address is added
        // first, then gift 2 is exchanged.
        serverCall("POST", "/v1/user-address/add?user_name=%E5%BC%A0%E4%B8%89&mobile=13700137010&address=1%E5%8F%B7&defualt=1");
        serverCall("GET", "/v1/user/points-exchange?id=2");
        UserOrderActivity activity = menuEntry(USER, R.id.layout_transformer_order, "礼品订单", UserOrderActivity.class);
        // The list loads after the screen opens, so the gift name is read only once the data has
        // rows.
        TestBackend.await(() -> !rows(activity.findViewById(R.id.rv_user_order)).isEmpty());
        assertEquals("抽纸3包", ((GiftOrder) rows(activity.findViewById(R.id.rv_user_order)).get(0)).getGiftName());
        // not shipped yet: no delivery time
        TestBackend.await(() -> ((RecyclerView) activity.findViewById(R.id.rv_user_order)).getChildCount() > 0);
        // Rows can exist in the adapter before any row view is laid out, so the wait above is
        // needed before getChildAt(0).
        assertEquals(View.GONE, ((RecyclerView) activity.findViewById(R.id.rv_user_order)).getChildAt(0).findViewById(R.id.linear_delivery).getVisibility());
    }
}
