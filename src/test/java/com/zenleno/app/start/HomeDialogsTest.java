/*
 * Drives the home screen's pop-ups against a backend whose published versions each test sets.
 * startAndCheckForUpdates starts the app and lets 2000 ms pass for the update check, and
 * awaitShown and shown pick the newest dialog of a type that is still showing. The @After hook
 * withdraws the versions a test published, so an update set up in one test cannot show in the
 * next. The tests cover an optional update that downloads and hands the file to the package
 * installer, a start with no update that shows the top ad, a forced update, and the new-member
 * guide shown once.
 */
package com.zenleno.app.start;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.dialog.NewMemberGuideDialog;
import com.zenleno.app.dialog.TopAdDialog;
import com.zenleno.app.dialog.UpgradeDialog;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.TaobaoWebActivity;
import com.zenleno.app.ui.activity.WebActivity;
import com.zenleno.app.ui.fragment.HomeFragment;
import com.zenleno.app.utils.AndroidUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the home screen pops up: the app update (2 s after the start), the top ad and the new-member guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest extends BackendTest {

    @After
    public void withdrawReleases() {
        TestBackend.start().withdrawVersions();
    }

    /** Starts the app and lets the home screen's update check run. */
    private static MainActivity startAndCheckForUpdates() {
        MainActivity main = Start.main();
        Start.later(2000);
        return main;
    }

    /** The dialog of this type once it shows. */
    private static <T extends Dialog> T awaitShown(Class<T> type) {
        // The dialog is looked up again after the wait because the condition's result is not
        // returned.
        TestBackend.await(() -> shown(type) != null);
        return shown(type);
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        T last = null;
        // All dialogs ever shown are scanned and the last one that matches and is showing wins, so
        // a newer dialog of a type is chosen over an older one; null means none of that type is
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                last = type.cast(d);
            }
        }
        return last;
    }

    @Test
    public void newerVersionOffersTheUpdateAndHandsTheDownloadToTheInstaller() throws Exception {
        // "2.0" is published as not forced, in contrast to the forced "3.0" below.
        TestBackend.start().publishVersion("2.0", false);
        MainActivity main = startAndCheckForUpdates();
        View dialog = awaitShown(UpgradeDialog.class).getWindow().getDecorView();
        assertNotNull(Start.find(dialog, "新版本 2.0"));
        // A visible close button marks the update as optional.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_update_dialog_close_button).getVisibility());

        dialog.findViewById(R.id.linear_update_dialog_do_button).performClick();
        // MainActivity finishes once the download is handed on, so waiting for that means the
        // install intent has already been started.
        TestBackend.await(main::isFinishing);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved as demoapp.<version>.apk in the app's download directory, and its
        // bytes are exactly what the backend serves for that version.
        File apk = new File(AndroidUtils.getDownloadDir(main), "demoapp.2.0.apk");
        assertEquals("demoapp 2.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theInstalledVersionOffersNoUpdateButTheTopAdWhichOpensItsPage() {
        MainActivity first = startAndCheckForUpdates();
        TopAdDialog firstAd = awaitShown(TopAdDialog.class);
        // No version is published in this test, so only the ad shows.
        assertNull(shown(UpgradeDialog.class));
        // the ad is the home menu of position 4 that the last start stored; the home tab loads the menus on 重新加载
        ViewGroup home = (ViewGroup) Start.tab(first, 0, HomeFragment.class).getView();
        for (int i = 0; i < home.getChildCount(); i++) {
            // Only a direct child of the home view that is the network-error layout is looked in;
            // when the home view holds none, nothing is tapped.
            if (home.getChildAt(i).getId() == R.id.linear_net_error_reload) {
                Start.tap(home.getChildAt(i).findViewById(R.id.btn_net_error_reload));
            }
        }
        // Waiting until the menus are stored makes sure the next start finds its ad.
        TestBackend.await(() -> !HomeMenuItem.loadHomeMenus().isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.later(2000);
        // The wait ends on a TopAdDialog that is a different instance from the first one, which
        // means the second MainActivity has shown its own ad.
        TestBackend.await(() -> shown(TopAdDialog.class) != firstAd);
        TopAdDialog ad = shown(TopAdDialog.class);
        Start.tap(ad.findViewById(R.id.iv_topad));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(TaobaoWebActivity.class.getName(), web.getComponent().getClassName());
        // The zenleno.api.base system property carries the backend's base URL, so the ad opens
        // that backend's /help page.
        assertEquals(System.getProperty("zenleno.api.base") + "/help", web.getStringExtra("url"));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        TestBackend.start().publishVersion("3.0", true);
        startAndCheckForUpdates();
        UpgradeDialog dialog = awaitShown(UpgradeDialog.class);
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_update_dialog_close_button).getVisibility());
        // Back is pressed on the dialog itself; it still showing afterwards shows it ignores back
        // when forced.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void newMemberGuideShowsUntilConfirmed() {
        MainActivity main = Start.main();
        // 2500 ms is allowed for the guide, longer than the 2000 ms the update check needs.
        Start.later(2500);
        NewMemberGuideDialog guide = awaitShown(NewMemberGuideDialog.class);
        assertNotNull(Start.find(guide.getWindow().getDecorView(), "先领券再下单"));
        // Confirming the guide opens the help page in WebActivity.
        guide.findViewById(R.id.btn_pass).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(System.getProperty("zenleno.api.base") + "/help", web.getStringExtra("url"));

        // A later start waits just as long but shows no guide, since it was confirmed once.
        Robolectric.buildActivity(MainActivity.class).setup();
        Start.later(2500);
        assertNull(shown(NewMemberGuideDialog.class));
    }
}
