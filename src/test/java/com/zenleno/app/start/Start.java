/*
 * Drives the app's start in Robolectric the way a user would. launcher waits until the home
 * preferences hold data, agree taps the consent button and opens the MainActivity that was
 * started, and tab selects a tab and returns its fragment. find, shown, scrollTo and row search
 * the view tree for shown text, forcing RecyclerView layout where needed, and tap and later drive
 * the paused main looper. Each started intent sits in the shadow's queue until follow takes it, so
 * follow must come after the tap that caused the start.
 */
package com.zenleno.app.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user meets it: LauncherActivity with its consent and initial loads, then MainActivity
 * and its five tabs.
 */
final class Start {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private Start() {
    }

    /**
     * These are the Robolectric application's preferences, so they are the same files the app
     * writes during the test.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Runs LauncherActivity until its initial loads have stored the home data. */
    static LauncherActivity launcher() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Polls until the home file has a data key. Without this, agree could run before the
        // launcher has stored anything.
        TestBackend.await(() -> prefs("home").contains("data"));
        return launcher;
    }

    /** Agrees to the consent and opens the MainActivity the launcher starts. */
    static MainActivity agree(LauncherActivity launcher) {
        // Uses tap rather than a bare performClick, so the looper runs before and after the click.
        tap(launcher.findViewById(R.id.linear_dialog_norm_pos_btn));
        return follow(launcher, MainActivity.class);
    }

    /** A first start: the launcher, agreeing to the consent, then MainActivity. */
    static MainActivity main() {
        return agree(launcher());
    }

    /**
     * Taps the view with the looper run before and after, as between a user's taps: ButterKnife drops
     * taps until its handler has run.
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue and returns null when nothing
        // was started. In that case, next.getComponent throws NullPointerException before the
        // assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building with the started intent hands its extras to the new activity; setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Picks the tab and returns its page. */
    static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(index).select();
        TestBackend.await(() -> true);
        // The always-true predicate returns the first fragment of the type in the activity's
        // fragment manager.
        return page(main, type, f -> true);
    }

    /** Lets the app's clock run on, for the delayed steps of the start. */
    static void later(long millis) {
        // The main looper is paused, so idleFor advances its clock and runs only the tasks due
        // within those milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown view whose text holds this text under root, or null. */
    static TextView find(View root, String text) {
        // Only the node's own visibility is checked, but because the search stops at any INVISIBLE
        // or GONE view, no text inside a hidden subtree ever matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches by containment and depth-first, returning the first hit, so a word like a
        // title's first term finds the row with the whole title.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, or the clickable view holding it. */
    static void click(View root, String text) {
        View v = find(root, text);
        // Climbs from the matched text to the nearest ancestor with a click listener. If the text
        // is not shown, v is null and this throws NullPointerException. Unlike tap, the click then
        // happens without idling the looper.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Scrolls the list row by row, as a user does, until a row shows this text; null when none does. */
    static TextView scrollTo(RecyclerView list, String text) {
        // Tries each adapter position in turn. Scrolling alone does not bind rows without a frame,
        // so measure and layout are forced at the list's current size after every scroll.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            TextView found = find(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list showing this text (the list scrolled to it). */
    static View row(RecyclerView list, String text) {
        View v = scrollTo(list, text);
        // Walks up from the text to the list's direct child, which is the row's item view. If
        // scrollTo found nothing, v is null and this throws NullPointerException.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The fragment of this type, shown in MainActivity or one of its pagers, that the test picks. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type, java.util.function.Predicate<T> which) {
        // Fragments are tried in the manager's order. The first one of the type that passes which
        // is returned, and an AssertionError names the type when none does.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && which.test(type.cast(f))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the text shows under root and returns its view. */
    static TextView shown(View root, String text) {
        // Searches twice, once in the poll and once for the return value, so the view returned is
        // the first match at the moment of return.
        TestBackend.await(() -> find(root, text) != null);
        return find(root, text);
    }
}
