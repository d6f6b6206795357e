/*
 * Covers the takeout red-packet screens against the test backend. The Meituan link goes from the
 * home menu through its share screen and poster maker to a PNG saved in MediaStore, and the second
 * Meituan tab opens its own link. Other tests cover the sign-in and Taobao-authorisation gates in
 * front of the menus, the Eleme share text, and an Eleme page that reloads after its session was
 * refused. Screens are reached by tapping and followed through the next started activity, while
 * page, qrShown and onlyOwnControls inspect the fragments and cards each screen holds.
 */
package com.zenleno.app.takeout;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.dialog.PermissionDialog;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.TakeOutPosterShareActivity;
import com.zenleno.app.ui.activity.TakeoutSharePosterMakeActivity;
import com.zenleno.app.ui.activity.UserEleMeActivity;
import com.zenleno.app.ui.activity.UserMeituanActivity;
import com.zenleno.app.ui.activity.WebAuthActivity;
import com.zenleno.app.ui.fragment.EleMeFragment;
import com.zenleno.app.ui.fragment.MeituanTakeOut2Fragment;
import com.zenleno.app.ui.fragment.MeituanTakeOutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.zenleno.app.takeout.Screens.find;
import static com.zenleno.app.takeout.Screens.follow;
import static com.zenleno.app.takeout.Screens.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Takeout red packets: Meituan's and Eleme's links from the backend, shared as posters with their QR codes. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutTest extends BackendTest {

    /**
     * Returns the first fragment of that type among the activity's top-level fragments, failing
     * the test when none is attached. Child fragments are not searched.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The QR code came from the link's address (the loading spinner was replaced). */
    private static boolean qrShown(ImageView qr) {
        // A view still holding the CircularProgressDrawable counts as not loaded, and a hidden one
        // does not count either.
        return qr.getDrawable() != null && !(qr.getDrawable() instanceof CircularProgressDrawable) && qr.isShown();
    }

    /** A Meituan card shows its own set of controls (tv_mt_<n>_...) and none of the other cards' sets. */
    private static void onlyOwnControls(View card, int n) {
        // Checks 5 actions across cards 1 to 4, 20 views in all. For n = 2, tv_mt_2_start_web must
        // be shown, while tv_mt_2_save_poster and tv_mt_1_start_web must be absent or hidden.
        for (String action : new String[] {"start_wxmini", "start_web", "share_wx", "copy_link", "save_poster"}) {
            for (int m = 1; m <= 4; m++) {
                View control = card.findViewById(card.getResources().getIdentifier("tv_mt_" + m + "_" + action, "id", card.getContext().getPackageName()));
                // The expected value is the visibility; the id name is the assertion message,
                // naming the view that failed.
                assertEquals("tv_mt_" + m + "_" + action, m == n && !action.equals("save_poster"), control != null && control.isShown());
            }
        }
    }

    @Test
    public void meituanLinkFromHomeMenuBecomesASavedPosterWithItsQrCode() {
        // Signs in first, because the takeout menu sends a signed-out user to login, as the second
        // test shows.
        TestBackend.signIn();
        MainActivity main = Screens.home();
        Screens.homeTap(main, "外卖红包");
        UserMeituanActivity meituan = follow(main, UserMeituanActivity.class);
        View card = page(meituan, MeituanTakeOutFragment.class).getView();
        // The QR image is filled in later, so the controls are checked only once card 1's code is
        // shown.
        TestBackend.await(() -> qrShown(card.findViewById(R.id.iv_mt_1_qr_code)));
        onlyOwnControls(card, 1);

        Screens.tap(card.findViewById(R.id.tv_mt_1_share_wx));
        TakeOutPosterShareActivity share = follow(meituan, TakeOutPosterShareActivity.class);
        String text = ((EditText) share.findViewById(R.id.edt_share_text)).getText().toString();
        // The share text carries the first Meituan link, activity=1 with the user's uid; the text
        // itself is the failure message.
        assertTrue(text, text.contains("https://h5.waimai.meituan.com/?activity=1&uid="));
        assertEquals("the link's posters", 2, loaded(share.findViewById(R.id.recycler_share_pic)).getAdapter().getItemCount());

        Screens.tap(share.findViewById(R.id.tv_make_poster));
        TakeoutSharePosterMakeActivity make = follow(share, TakeoutSharePosterMakeActivity.class);
        // Runs the main-looper tasks due in the next 100 ms before the checkbox is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Ticking the QR-code box puts the link's code on the poster in poster_pic_3.
        Screens.tap(make.findViewById(R.id.checkbox_qrcode));
        ImageView qr = make.findViewById(R.id.poster_pic_3);
        assertTrue("the poster carries the link's QR code", qr.isShown() && qr.getDrawable() != null);

        Screens.tap(make.findViewById(R.id.tv_poster_share)); // sharing saves the poster too, so it asks for storage first
        // Storage is not yet granted, so the share tap only brings up PermissionDialog. The dialog
        // is dismissed before the permission is granted directly.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, saving writes one image row to the external MediaStore.
        // That row is awaited because it lands after the tap.
        Screens.tap(make.findViewById(R.id.tv_poster_save));
        ShadowContentResolver pictures = shadowOf(make.getContentResolver());
        TestBackend.await(() -> pictures.getInsertStatements().size() == 1);
        ShadowContentResolver.InsertStatement saved = pictures.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"));

        // the second tab's card shows its own controls alone, and its page opens its own link
        TabLayout tabs = meituan.findViewById(R.id.tablayout_take_out_meituan);
        // The second tab's title is also what WebAuthActivity is expected to receive as its title.
        assertEquals("美团商超红包", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting the tab attaches MeituanTakeOut2Fragment, whose card uses the tv_mt_2 set.
        View second = page(meituan, MeituanTakeOut2Fragment.class).getView();
        TestBackend.await(() -> qrShown(second.findViewById(R.id.iv_mt_2_qr_code)));
        onlyOwnControls(second, 2);
        Screens.tap(second.findViewById(R.id.tv_mt_2_start_web));
        Intent web = Screens.next(meituan, WebAuthActivity.class);
        assertEquals("美团商超红包", web.getStringExtra("title"));
        // The web page opens the second link, activity=2, rather than the first card's link.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("https://h5.waimai.meituan.com/?activity=2&uid="));
    }

    @Test
    public void takeoutMenusAskForSignInAndElemeForTaobaoAuthorisation() {
        MainActivity main = Screens.home();
        Screens.homeTap(main, "外卖红包");
        // Signed out, the takeout menu leads only to LoginActivity.
        Screens.next(main, LoginActivity.class);

        TestBackend.signIn();
        // Advances the main looper by a second after signing in, before the Eleme entry is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.homeTap(main, "饿了么");
        // Signed in but not Taobao-authorised, the Eleme entry shows the authorisation tips dialog
        // and starts no activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), main.getString(R.string.taobao_auth_tips_content_ele)));
        assertNull("no Eleme screen before authorisation", shadowOf(main).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the share screen's picture list takes what its rows leave
    public void elemeLinkIsSharedWithItsTaobaoPassword() {
        // The account must exist before it can be authorised for Taobao, and both must happen
        // before signing in so the gate lets the entry through.
        TestBackend.start().addAccount("13800138311", "secret123");
        TestBackend.start().authoriseTaobao("13800138311");
        TestBackend.signIn("13800138311");
        MainActivity main = Screens.home();
        Screens.homeTap(main, "饿了么");
        UserEleMeActivity eleme = follow(main, UserEleMeActivity.class);
        // The card is the first child of the loaded Eleme list, and its views are looked up there.
        RecyclerView card = loaded(page(eleme, EleMeFragment.class).getView().findViewById(R.id.rv_takeout_ele));
        TestBackend.await(() -> qrShown(card.getChildAt(0).findViewById(R.id.iv_ele_1_qr_code)));

        Screens.tap(card.getChildAt(0).findViewById(R.id.tv_ele_1_share_wx));
        TakeOutPosterShareActivity share = follow(eleme, TakeOutPosterShareActivity.class);
        // The share text is three lines joined by CRLF, with the link's Taobao password in the
        // middle.
        assertEquals("美好和美味都在路上\r\nELE0000\r\n复制打开手机淘宝领红包",
                ((EditText) share.findViewById(R.id.edt_share_text)).getText().toString());
        assertEquals("他人通过海报成功下单，您可获最高下单金额的2.8%的收益",
                ((TextView) share.findViewById(R.id.tv_share_goods_remind)).getText().toString());
        // An Eleme link has a single poster, where the Meituan link had two.
        assertEquals(1, loaded(share.findViewById(R.id.recycler_share_pic)).getAdapter().getItemCount());
    }

    @Test
    public void refusedElemeLinkShowsReloadThatLoadsItOnceSignedInAgain() throws InterruptedException {
        TestBackend.signIn("13800138312");
        // Ending the session on the backend leaves the app holding a token the backend refuses, so
        // the page shows its reload button.
        TestBackend.start().endSession("13800138312");
        UserEleMeActivity eleme = Robolectric.buildActivity(UserEleMeActivity.class).setup().get();
        View page = page(eleme, EleMeFragment.class).getView();
        TestBackend.await(() -> page.findViewById(R.id.btn_net_error_reload).isShown());

        Thread.sleep(1000); // the sign-in button takes one tap a second, by the wall clock
        // Signing in again before the reload tap lets the same page load its link and show the QR
        // code.
        TestBackend.signIn("13800138312");
        Screens.tap(page.findViewById(R.id.btn_net_error_reload));
        TestBackend.await(() -> qrShown(page.findViewById(R.id.iv_ele_1_qr_code)));
    }
}
