/*
 * Checks each platform's search: how a user reaches it from the home screen, a hub tab or a zone
 * screen; the results, sorting and paging; and the intent passed to the detail screen. The static
 * imports from search.Screens tap views by text, follow started activities and read the adapter's
 * results. detail taps the first result and checks which screen it opened. The authorisation test
 * goes through the whole round trip: a reload panel, the web page the app opens, the test loading
 * the consent address itself, and then results after a second reload.
 */
package com.zenleno.app.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.JDGoodsDetailActivity;
import com.zenleno.app.ui.activity.JDProductSearchActivity;
import com.zenleno.app.ui.activity.JDSuperSearchActivity;
import com.zenleno.app.ui.activity.PddGoodsDetailActivity;
import com.zenleno.app.ui.activity.PddProductSearchActivity;
import com.zenleno.app.ui.activity.PddSuperSearchActivity;
import com.zenleno.app.ui.activity.SuningGoodsDetailActivity;
import com.zenleno.app.ui.activity.SuningProductSearchActivity;
import com.zenleno.app.ui.activity.SuperSearchActivity;
import com.zenleno.app.ui.activity.VipGoodsDetailActivity;
import com.zenleno.app.ui.activity.VipProductSearchActivity;
import com.zenleno.app.ui.activity.WebAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zenleno.app.search.Screens.follow;
import static com.zenleno.app.search.Screens.pause;
import static com.zenleno.app.search.Screens.results;
import static com.zenleno.app.search.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each platform's search: query, sort and paging on the stand-in server, the results, and a result's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PlatformSearchTest extends BackendTest {

    /** The search hub, on the tab of this platform. */
    private static SuperSearchActivity hubTab(String platform) {
        SuperSearchActivity hub = Robolectric.buildActivity(SuperSearchActivity.class).setup().get();
        // Taps the text of the platform's tab on the hub.
        tap(hub.getWindow().getDecorView(), platform);
        return hub;
    }

    /** Taps the first result and returns what it opened, after checking it is the platform's detail screen. */
    private static Intent detail(Activity search, Class<?> screen) {
        Screens.tapResult(search, 0);
        // getNextStartedActivity takes the intent, so a later lookup will not see it again.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void jdZoneSearchesAHotWordAndOpensTheGoods() {
        // Signs in without a number, using TestBackend's default account.
        TestBackend.signIn();
        MainActivity main = Screens.main();
        tap(main.getWindow().getDecorView(), "京东专区");
        JDSuperSearchActivity zone = follow(main, JDSuperSearchActivity.class);
        // Tapping a hot word both records it in the history and starts the search, which follow
        // then picks up.
        tap(zone.findViewById(R.id.whatyoulayout), "键盘");
        assertEquals(Arrays.asList("键盘"), Screens.texts(zone.findViewById(R.id.historylayout)));

        JDProductSearchActivity search = follow(zone, JDProductSearchActivity.class);
        assertEquals(1, results(search).size());
        // endsWith is used because the displayed title may carry text before the goods name.
        assertTrue(Screens.title(search, 0).endsWith("机械键盘 青轴 104键 RGB"));
        Intent next = detail(search, JDGoodsDetailActivity.class);
        assertEquals(2001L, ((JdGoodsBean) next.getSerializableExtra("commodity")).getSkuId());

        // the detail: the price after the coupon, the price before it struck through, the PLUS member's commission
        View goods = Robolectric.buildActivity(JDGoodsDetailActivity.class, next).setup().get().getWindow().getDecorView();
        // Waits until the detail layout with the price view is inflated.
        TestBackend.await(() -> goods.findViewById(R.id.tv_top_goods_price) != null);
        assertEquals("229", text(goods, R.id.tv_top_goods_price));
        assertEquals("￥269", text(goods, R.id.tv_top_goods_original_price));
        // "PLUS" is only the failure message; the assertion requires the two commission views to
        // show the same text.
        assertEquals("PLUS", text(goods, R.id.tv_goods_detail_pre_money1), text(goods, R.id.tv_goods_detail_plus_pre_money));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The Pinduoduo search screen (opened by the old home's menu only) sends a hot word to the Pinduoduo search. */
    @Test
    public void pinduoduoSearchScreenSendsAHotWordToTheSearch() {
        TestBackend.signIn();
        PddSuperSearchActivity zone = Robolectric.buildActivity(PddSuperSearchActivity.class).setup().get();
        tap(zone.findViewById(R.id.whatyoulayout), "纸巾");
        assertEquals(Arrays.asList("纸巾"), Screens.texts(zone.findViewById(R.id.historylayout)));
        // The hot-word tap starts the search screen directly, and its query travels in the
        // "content" extra.
        Intent next = shadowOf(zone).getNextStartedActivity();
        assertEquals(PddProductSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("纸巾", next.getSerializableExtra("content"));
    }

    @Test
    public void pinduoduoAsksForAuthorisationThenSearches() {
        // The returned user supplies the id that the detail's pid must carry.
        UserInfo user = TestBackend.signIn("13800000066");
        SuperSearchActivity hub = hubTab("拼多多");
        Screens.search(hub, R.id.et_search_value, R.id.tv_search, "抽纸");
        PddProductSearchActivity search = follow(hub, PddProductSearchActivity.class);
        // Before authorisation, the list is empty and the reload panel is visible.
        assertEquals(0, results(search).size());
        View authorise = search.findViewById(R.id.linear_pdd_auth_error_reload);
        assertEquals(View.VISIBLE, authorise.getVisibility());

        search.findViewById(R.id.btn_auth_error_reload).performClick();
        // Waits until the reload tap has started an activity.
        TestBackend.await(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(WebAuthActivity.class.getName(), web.getComponent().getClassName());
        // The test loads the consent address itself, standing in for the user agreeing in the page
        // the app opened.
        consent(web.getStringExtra("url"));
        pause();
        search.findViewById(R.id.btn_auth_error_reload).performClick();

        // After the second reload, the single result appears and the panel hides.
        TestBackend.await(() -> results(search).size() == 1);
        assertEquals(View.GONE, authorise.getVisibility());
        assertTrue(Screens.title(search, 0).contains("抽纸 24包整箱"));
        Intent next = detail(search, PddGoodsDetailActivity.class);
        assertEquals("抽纸 24包整箱 家用", ((GoodsDetail) next.getSerializableExtra("commodity")).getGoodsName());
        // The pid is "pid_" followed by the user id, so a user id of 66 gives "pid_66".
        assertEquals("pid_" + user.getUserId(), next.getStringExtra("pid"));
    }

    /** The user agrees on the authorisation page the app opened (a web page the app only shows). */
    private static void consent(String url) {
        try (InputStream page = new URL(url).openStream()) {
            // Reading a single byte is enough to make the request, and the rest of the page is
            // ignored.
            page.read();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails with the cause attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void vipTabSearchesAndOpensTheGoods() {
        // This test signs no one in, and the hub's search still runs on this tab.
        SuperSearchActivity hub = hubTab("唯品会");
        Screens.search(hub, R.id.et_search_value, R.id.tv_search, "跑步鞋");
        VipProductSearchActivity search = follow(hub, VipProductSearchActivity.class);
        assertEquals(1, results(search).size());
        Intent next = detail(search, VipGoodsDetailActivity.class);
        assertEquals("轻便跑步鞋 男女同款 透气", ((GoodsDetail2) next.getSerializableExtra("commodity")).getSubtitle());
    }

    @Test
    public void superSearchMenuOpensTheSuningTabWhichSearchesAndOpensTheGoods() {
        TestBackend.signIn();
        MainActivity main = Screens.main();
        tap(main.getWindow().getDecorView(), "超级搜索");
        SuperSearchActivity hub = follow(main, SuperSearchActivity.class);
        // No tab is chosen, yet the hub's search opens SuningProductSearchActivity, so that is the
        // tab the hub starts on.
        Screens.search(hub, R.id.et_search_value, R.id.tv_search, "电饭煲");
        SuningProductSearchActivity search = follow(hub, SuningProductSearchActivity.class);
        assertEquals(1, results(search).size());
        Intent next = detail(search, SuningGoodsDetailActivity.class);
        assertEquals("智能电饭煲 4L 多功能", ((ProductDetail) next.getSerializableExtra("commodity")).getTitleText());
    }

    /** The JD search as the zone and the clipboard dialog open it, with this query. */
    private static JDProductSearchActivity jdSearch(String query) {
        // The query travels in the "content" extra, which the search reads when it is created.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JDProductSearchActivity.class).putExtra("content", query);
        return Robolectric.buildActivity(JDProductSearchActivity.class, open).setup().get();
    }

    private static List<Long> skus(JDProductSearchActivity search) {
        List<Long> out = new ArrayList<>();
        for (Object goods : results(search)) {
            // results returns plain objects, and on this search each one is a JdGoodsBean.
            out.add(((JdGoodsBean) goods).getSkuId());
        }
        return out;
    }

    @Test
    public void priceButtonSortsUpThenDownAndAShortPageEndsPaging() {
        JDProductSearchActivity search = jdSearch("自营");
        assertEquals(Arrays.asList(2001L, 2002L), skus(search));
        RefreshLayout more = search.findViewById(R.id.refresh_layout_super_jd_search);
        // false shows that load-more did not start after a page this short.
        assertFalse(more.autoLoadMore());

        search.findViewById(R.id.categobtn3).performClick();
        // The first price tap sorts upwards, putting 2002 before 2001; the second tap reverses the
        // order back to 2001, 2002.
        assertEquals(Arrays.asList(2002L, 2001L), skus(search));
        pause();
        search.findViewById(R.id.categobtn3).performClick();
        assertEquals(Arrays.asList(2001L, 2002L), skus(search));
        search.findViewById(R.id.categobtn2).performClick();
        // After the price button, categobtn2 gives the order 2002, 2001.
        assertEquals(Arrays.asList(2002L, 2001L), skus(search));
    }

    @Test
    public void emptyQueryIsRefusedAndOtherPlatformsGoodsAreNotListed() {
        JDProductSearchActivity search = jdSearch("自营");
        assertEquals(2, results(search).size());
        // A query of a single space is treated as empty: a toast is shown and the two results
        // stay.
        Screens.search(search, R.id.edt_search_keyword_input, R.id.tv_search_do_jd_search, " ");
        assertEquals("您可以复制商品名称或关键词搜索~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, results(search).size());

        pause();
        Screens.search(search, R.id.edt_search_keyword_input, R.id.tv_search_do_jd_search, "连衣裙");
        // A query that matches only other platforms' goods gives no results and the no-discount
        // toast.
        assertEquals(0, results(search).size());
        assertEquals("您要搜索的商品可能没有优惠哦", ShadowToast.getTextOfLatestToast());
    }
}
