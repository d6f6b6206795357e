/*
 * Drives the account screens under Robolectric as a user would. main() builds the launcher, waits
 * for its settings, agrees the consent, follows the started intent into MainActivity and selects
 * the personal tab. The other helpers work on that MainActivity: they find the PersonalFragment,
 * wait through TestBackend.await for a text to appear, then tap it. Taps go through performClick,
 * so two taps on one control need the looper idled or a pause() between them.
 */
package com.zenleno.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;
import com.zenleno.app.ui.fragment.PersonalFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Moving through the account screens as a user does. */
final class Screens {

    private Screens() {
    }

    /** Opens the screen the activity started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the started intent off the shadow's queue, so each start
        // can be followed only once; if nothing was started, next is null and the call on it
        // fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // on screen with the intent's extras.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A start as the user meets it (the launcher loads the settings, the consent is agreed), then the personal tab. */
    static MainActivity main() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The consent is agreed only once the prefs file home holds the key data, that is, after
        // the launcher's settings load has finished.
        TestBackend.await(() -> launcher.getSharedPreferences("home", 0).contains("data"));
        launcher.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        MainActivity main = follow(launcher, MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        return main;
    }

    static PersonalFragment personal(MainActivity main) {
        // Returns the first PersonalFragment attached. If the personal tab was never selected, no
        // test can reach its menus, and the search ends in the AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                return (PersonalFragment) f;
            }
        }
        throw new AssertionError("no personal tab");
    }

    /** Taps the personal tab's menu entry with this title, once the menus have loaded. */
    static void menu(MainActivity main, String title) {
        View root = personal(main).getView();
        // The menu entries load asynchronously, so the tap waits until a view with this text
        // exists under the fragment's root.
        TestBackend.await(() -> find(root, title) != null);
        click(root, title);
    }

    /** Taps the button of the dialog shown last. */
    static void dialogButton(String text) {
        // Both conditions are needed: a dialog may be shown before its button text is laid out, or
        // may not be shown yet at all.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the shown text, or the clickable view holding it. */
    static void click(View root, String text) {
        View v = find(root, text);
        // Walks up from the matched text to the nearest ancestor that has a click listener. At
        // least one ancestor must have a listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static TextView find(View v, String text) {
        return TestBackend.find(v, text);
    }

    /** Taps the view, after the looper has run (a tap right after another is otherwise debounced). */
    static void tap(Activity activity, int id) {
        // Running the pending main-looper tasks first lets the previous tap's work finish.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** The user waits a moment: the app drops a second tap on the same control within a second (wall clock). */
    static void pause() {
        try {
            // 1100 ms is just over the app's one-second window, so the next tap is not dropped.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for this toast (an answer from the server). */
    static void awaitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text does not end
        // the wait.
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
