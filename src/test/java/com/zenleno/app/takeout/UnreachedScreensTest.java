/*
 * Opens, one after another in a single signed-in test, screens built directly from intents and
 * fragments hosted through Screens.host. It checks that each shows its content: an activity's
 * view, a WebView's last loaded URL, or a list's first rows. Extras and fragment arguments are set
 * the way each screen reads them. Backend-fed lists are awaited or passed through Screens.loaded
 * before their rows are read.
 */
package com.zenleno.app.takeout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.ui.activity.DouYinLiveRoomListActivity;
import com.zenleno.app.ui.activity.GetJingBeanActivity;
import com.zenleno.app.ui.activity.JDBeanActivity;
import com.zenleno.app.ui.activity.OfficalActivityActivity;
import com.zenleno.app.ui.activity.PddPromotionActivity;
import com.zenleno.app.ui.activity.SplashActivity;
import com.zenleno.app.ui.activity.TakeOutShareActivity;
import com.zenleno.app.ui.activity.UserPinduoduoOrderActivity;
import com.zenleno.app.ui.fragment.HomeIndexFragment_v1;
import com.zenleno.app.ui.fragment.LotusWateringFragment;
import com.zenleno.app.ui.fragment.MeituanFragment;
import com.zenleno.app.ui.fragment.MeituanFragmentV2;
import com.zenleno.app.ui.fragment.MeituanTakeOutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.zenleno.app.takeout.Screens.host;
import static com.zenleno.app.takeout.Screens.loaded;
import static com.zenleno.app.takeout.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app opens: built, and each shows what it holds when opened directly. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest extends BackendTest {

    /**
     * Fragment arguments carrying an int under position; the two Meituan pages below are given 2.
     */
    private static Bundle position(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        return args;
    }

    @Test
    public void eachShowsItsContent() {
        // Signing in first gives the backend-fed screens below a session.
        TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertTrue(splash.findViewById(R.id.mTasksView).isShown());
        // The splash closes itself after a countdown, and three seconds of main-looper time are
        // enough for it to start finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("the countdown closes the splash", splash.isFinishing());

        PddPromotionActivity promotion = Robolectric.buildActivity(PddPromotionActivity.class).setup().get();
        // One child under the content view means the screen set its layout.
        assertEquals(1, ((ViewGroup) promotion.findViewById(android.R.id.content)).getChildCount());

        // The title and url extras become the toolbar title and the address the WebView loads,
        // which Robolectric's WebView shadow records as last loaded.
        OfficalActivityActivity official = Robolectric.buildActivity(OfficalActivityActivity.class, new Intent()
                .putExtra("title", "官方活动").putExtra("url", "http://127.0.0.1/help")).setup().get();
        assertEquals("官方活动", ((Toolbar) official.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("http://127.0.0.1/help", shadowOf((WebView) official.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // Type 6 with an empty ClickUrlInfo still builds the share screen and its poster text.
        TakeOutShareActivity share = Robolectric.buildActivity(TakeOutShareActivity.class, new Intent()
                .putExtra("type", 6).putExtra("data", new ClickUrlInfo())).setup().get();
        assertTrue(Screens.find(share.getWindow().getDecorView(), "分享海报赚钱") != null);

        UserPinduoduoOrderActivity orders = Robolectric.buildActivity(UserPinduoduoOrderActivity.class).setup().get();
        // The list being shown and the error-reload block being hidden together mean the order
        // load succeeded.
        TestBackend.await(() -> orders.findViewById(R.id.rv_suning_order).isShown());
        assertFalse(orders.findViewById(R.id.linear_net_error_reload).isShown());

        // The extras keep the keys t and c that this screen reads; the first room row's author
        // name comes from the backend.
        DouYinLiveRoomListActivity rooms = Robolectric.buildActivity(DouYinLiveRoomListActivity.class, new Intent()
                .putExtra("t", "抖音直播").putExtra("c", 0)).setup().get();
        assertEquals("抖音美妆小店", text(loaded(rooms.findViewById(R.id.rv_douyin_live_room)), 0, R.id.tv_douyin_live_author_name));

        // the JD beans page: its top and bottom blocks; the daily beans page loads the link it is given
        JDBeanActivity beans = Robolectric.buildActivity(JDBeanActivity.class).setup().get();
        assertEquals(2, loaded(beans.findViewById(R.id.rv_jd_bean)).getAdapter().getItemCount());
        GetJingBeanActivity jingBeans = Robolectric.buildActivity(GetJingBeanActivity.class, new Intent()
                .putExtra("url", "http://127.0.0.1/beans")).setup().get();
        assertEquals("http://127.0.0.1/beans", shadowOf((WebView) jingBeans.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // Hosted without arguments.
        assertTrue(host(new LotusWateringFragment(), null).findViewById(R.id.iv_lotus).isShown());

        Bundle tab = new Bundle();
        tab.putInt("tabIndex", 0);
        RecyclerView index = loaded(host(new HomeIndexFragment_v1(), tab).findViewById(R.id.rv_home_index));
        // Position 1 is scrolled into view and its holder awaited, then its row width is compared
        // with the list's width.
        index.scrollToPosition(1);
        TestBackend.await(() -> index.findViewHolderForAdapterPosition(1) != null);
        assertEquals("the first record takes the whole row", index.getWidth(), index.findViewHolderForAdapterPosition(1).itemView.getWidth());

        // the old takeout pages: the Meituan link's card, and the same card inside MeituanFragmentV2
        BaseQuickAdapter card = (BaseQuickAdapter) host(new MeituanFragment(), position(2)).<RecyclerView>findViewById(R.id.rv_takeout_meituan).getAdapter();
        TestBackend.await(() -> ((ClickUrlInfo) card.getItem(0)).getClickUrl() != null);
        MeituanFragmentV2 outer = new MeituanFragmentV2();
        // MeituanFragmentV2 adds its card as a child fragment tagged MeituanOneFragment, so the
        // tag is awaited before the fragment is read.
        host(outer, position(2));
        TestBackend.await(() -> outer.getChildFragmentManager().findFragmentByTag("MeituanOneFragment") != null);
        Fragment inner = outer.getChildFragmentManager().findFragmentByTag("MeituanOneFragment");
        assertTrue(inner instanceof MeituanTakeOutFragment);
        // The inner card is a MeituanTakeOutFragment, counted as done once its first QR image is
        // shown.
        TestBackend.await(() -> inner.getView().findViewById(R.id.iv_mt_1_qr_code).isShown());
    }
}
