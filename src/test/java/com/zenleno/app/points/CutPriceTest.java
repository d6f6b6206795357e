/*
 * Runs the bargain flow between several users on one emulated device. launchAndShare signs the
 * owner in, taps start on the named goods, adds a default address, taps start again, then shares
 * from the owner's bargain list and returns the text placed on the clipboard. help turns the
 * device into a friend's phone through otherPhone, signs the friend in, puts the share text on the
 * clipboard and starts the app, which offers a help dialog that leads to the bargain screen. The
 * tests cover three friends completing a bargain into an order, a reload offer when the server
 * answers 401, and the owner seeing a single helper.
 */
package com.zenleno.app.points;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.dialog.CutPriceHelpDialog;
import com.zenleno.app.dialog.CutPriceShareDialog;
import com.zenleno.app.dialog.OrderDetailDialog;
import com.zenleno.app.ui.activity.CutPriceActivity;
import com.zenleno.app.ui.activity.CutPriceUserDetailActivity;
import com.zenleno.app.ui.activity.UserCutPriceActivity;
import com.zenleno.app.ui.activity.UserCutPriceOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class CutPriceTest extends BackendTest {

    private static void await(Activity screen, String text) {
        // The text is searched for across the whole decor view, so a match can sit in any row or
        // header of the screen.
        TestBackend.await(() -> Screens.withText(screen.getWindow().getDecorView(), text) != null);
    }

    /** The share text the owner's bargain puts on the clipboard, from the launch on the goods list. */
    private static String launchAndShare(String owner, String goodsName) {
        TestBackend.signIn(owner);
        CutPriceActivity goods = Robolectric.buildActivity(CutPriceActivity.class).setup().get();
        await(goods, goodsName);
        Screens.tapInRow(goods, goodsName, R.id.btn_cut_price_start);
        Screens.addDefaultAddress();
        // Start is tapped a second time once a default address exists, and the follow to the
        // owner's bargain list relies on this second tap.
        Screens.tapInRow(goods, goodsName, R.id.btn_cut_price_start);
        UserCutPriceActivity mine = Screens.follow(UserCutPriceActivity.class).get();
        await(mine, goodsName);
        Screens.tapInRow(mine, goodsName, R.id.btn_user_cut_price_start);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CutPriceShareDialog);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item is what the share dialog put on the clipboard, returned as the text
        // the friend receives.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Another phone: a fresh process, and none of the answers the app keeps on disk for a while. */
    private static void otherPhone() {
        TestBackend.freshProcess();
        File[] cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "data-cache").listFiles();
        // listFiles returns null when the cache directory does not exist, so an empty array is
        // used in that case.
        for (File file : cached == null ? new File[0] : cached) {
            file.delete();
        }
    }

    /** A friend copies the share text and opens the app: the help dialog leads to the help. */
    private static void help(String friend, String shared) {
        otherPhone();
        TestBackend.signIn(friend);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("wechat", shared));
        // The latest dialog is noted before starting, so the wait can tell a new help dialog from
        // one left by an earlier friend.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Screens.startApp();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CutPriceHelpDialog && ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_search_pro_dialog_go).performClick();
        CutPriceActivity helping = Screens.follow(CutPriceActivity.class).get();
        // The help counts as done once the bargain screen shows the fragment tagged
        // CommonFragmentDialog.
        TestBackend.await(() -> helping.getSupportFragmentManager().findFragmentByTag("CommonFragmentDialog") != null);
    }

    @Test
    public void aBargainHelpedByAllItsFriendsIsOrdered() {
        String shared = launchAndShare("13800000951", "品牌保温杯");
        for (String friend : new String[]{"13800000952", "13800000953", "13800000954"}) {
            help(friend, shared);
        }
        otherPhone(); // the owner's, which has not asked for these answers yet
        TestBackend.signIn("13800000951");
        UserCutPriceActivity mine = Robolectric.buildActivity(UserCutPriceActivity.class).setup().get();
        // 砍价成功~ on the owner's list shows that the three helps completed the bargain.
        await(mine, "砍价成功~");
        View row = Screens.row(mine, "品牌保温杯");
        // With three helpers the row shows a help count of 3 and a left count of 0.
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_user_cut_price_help_count)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_user_cut_price_left_count)).getText().toString());
        mine.findViewById(R.id.tv_my_cut_price_order).performClick();
        UserCutPriceOrderActivity orders = Screens.follow(UserCutPriceOrderActivity.class).get();
        await(orders, "品牌保温杯");
        Screens.tapInRow(orders, "品牌保温杯", R.id.baseview_cut_price_order);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof OrderDetailDialog && ShadowDialog.getLatestDialog().isShowing());
        // The order detail dialog of this bargain order keeps its express number block hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.linear_order_express_number).getVisibility());
    }

    @Test
    public void myBargainOrdersOfferAReloadWhenTheServerRefuses() {
        TestBackend.signIn("13800000961");
        UserCutPriceActivity mine = Robolectric.buildActivity(UserCutPriceActivity.class).setup().get();
        TestBackend.start().endSession("13800000961"); // signed in elsewhere: the app's token now answers 401
        mine.findViewById(R.id.tv_my_cut_price_order).performClick();
        UserCutPriceOrderActivity orders = Screens.follow(UserCutPriceOrderActivity.class).get();
        // The reload view must appear after the 401, and the loading view must be gone.
        TestBackend.await(() -> orders.findViewById(R.id.linear_net_error_reload).isShown());
        assertEquals(View.GONE, orders.findViewById(R.id.linear_loading).getVisibility());
    }

    @Test
    public void bargainIsLaunchedSharedAndHelpedByAFriend() {
        String shared = launchAndShare("13800000941", "蓝牙耳机");
        help("13800000942", shared);

        // The owner's bargain now has the friend as its helper.
        TestBackend.signIn("13800000941");
        Screens.tapMenu(Screens.personalTab(), "砍价免费拿");
        UserCutPriceActivity again = Screens.follow(UserCutPriceActivity.class).get();
        await(again, "蓝牙耳机");
        Screens.tapInRow(again, "蓝牙耳机", R.id.baseview_cut_price_user);
        CutPriceUserDetailActivity detail = Screens.follow(CutPriceUserDetailActivity.class).get();
        // The helper appears on the owner's detail screen under a masked number, with four middle
        // digits shown as ****.
        await(detail, "138****0942");
    }
}
