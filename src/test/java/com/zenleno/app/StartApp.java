/*
 * Drives the whole app once inside Robolectric and reports what it shows, without asserting
 * anything. It starts the StubServer, brings up LauncherActivity, waits until the launcher has
 * stored its home data, clicks the consent button and builds MainActivity from the intent that
 * click started. For each tab it selects the tab, lets the main looper run, prints the visible
 * texts gathered by texts, notes any activity the tab opened, and draws the window into a PNG
 * under target/start. Dialogs shown along the way are listed at the end.
 */
package com.zenleno.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test (its name keeps it out of the default test run): starts the stand-in
 * server, runs the app from LauncherActivity, agrees to the consent and prints what MainActivity shows on
 * each of its five tabs, writing a PNG of each under target/start/. Run it with
 * {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void run() throws Exception {
        TestBackend.start();
        System.out.println("stand-in server: " + System.getProperty("zenleno.api.base"));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs the main looper until the launcher has written a data key into its home
        // preferences, failing after the thirty seconds await allows.
        TestBackend.await(() -> launcher.getSharedPreferences("home", 0).contains("data"));
        launcher.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        // Robolectric records the started activity instead of launching it, so the test builds
        // MainActivity itself from that recorded intent.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        File dir = new File("target/start");
        dir.mkdirs();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Ten rounds of 100 ms looper time and 50 ms real sleep give each tab about one second
            // of scheduled work, plus time for background threads to post their results.
            for (int n = 0; n < 10; n++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            // the pager's page i, by the tag FragmentPagerAdapter gives it
            View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
            StringBuilder shown = new StringBuilder();
            texts(page, shown);
            System.out.println("== tab " + i + " " + ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText()
                    + "\n" + shown);
            // Takes the next started activity off the recorded queue, so an activity opened while
            // on a tab is reported once, under the first tab after it started.
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (opened != null) {
                System.out.println("   opens " + opened.getComponent().getShortClassName());
            }
            View screen = main.getWindow().getDecorView();
            Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(png));
            try (OutputStream out = new FileOutputStream(new File(dir, "tab" + i + ".png"))) {
                png.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            System.out.println("pop-up: " + d.getClass().getSimpleName());
        }
        System.out.println("screens: " + dir.getAbsolutePath());
    }

    /** The texts the page shows, one a line. */
    private static void texts(View view, StringBuilder out) {
        // A hidden view is skipped with its whole subtree, so pages not on screen add nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty text views are left out, so every printed line holds some text.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
