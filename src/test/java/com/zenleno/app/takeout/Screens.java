/*
 * Helpers for the takeout-package tests. home runs LauncherActivity until HomeData has categories,
 * agrees, and follows into MainActivity. homeTap scrolls the home feed until a text shows and taps
 * it. follow, next and awaitStarted read the started-activity queues of both the activity and the
 * application. Host hosts a lone fragment, while loaded, text and find read lists and views once
 * the server's answer is in. Every tap runs the paused main looper before and after.
 */
package com.zenleno.app.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;
import com.zenleno.app.ui.fragment.HomeIndexFragment;
import com.zenleno.app.ui.fragment.LotusWateringFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Moving through these screens as a user does: from the start, tapping what is shown, into what a tap opens. */
final class Screens {

    /**
     * Static helpers only.
     */
    private Screens() {
    }

    /** A screen for the fragments that no screen of the app holds (LotusWateringFragment needs its listener). */
    public static class Host extends AppCompatActivity implements LotusWateringFragment.OnFragmentInteractionListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The container gets android.R.id.custom, so that host can add fragments into it by
            // that id.
            frame.setId(android.R.id.custom);
            setContentView(frame);
        }
    }

    /** The fragment shown in a screen of its own, with these arguments (or none). */
    static Host host(Fragment fragment, Bundle args) {
        // A null Bundle is passed through as is, so a fragment can be hosted without arguments.
        fragment.setArguments(args);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow rather than commit, so the fragment's view exists when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return host;
    }

    /** The home tab as a user first meets it: the launcher loads the home content, the user agrees, MainActivity opens. */
    static MainActivity home() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits on the stored HomeData having categories, the same point at which Start.launcher's
        // wait on the home preferences ends.
        TestBackend.await(() -> HomeData.load().getCategories() != null);
        // Clicks without idling the looper first, unlike Start.agree, which goes through tap.
        launcher.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        return follow(launcher, MainActivity.class);
    }

    /** Scrolls the home feed row by row, as a user does, to the entry showing this text, and taps it. */
    static void homeTap(MainActivity main, String text) {
        RecyclerView feed = null;
        // The last HomeIndexFragment in the manager wins. If there is none, feed stays null and
        // the poll below throws NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeIndexFragment) {
                feed = f.getView().findViewById(R.id.rv_home_index);
            }
        }
        // An effectively final copy, because the lambda cannot capture feed, which is reassigned.
        RecyclerView list = feed;
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Position i is scrolled to and laid out until the text is found. With 5 items and no
        // match, i reaches 5 and the assertion fails with a message naming the text.
        for (int i = 0; find(feed, text) == null; i++) {
            assertTrue(text + " not in the home feed", i < feed.getAdapter().getItemCount());
            feed.scrollToPosition(i);
            feed.measure(View.MeasureSpec.makeMeasureSpec(feed.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(feed.getHeight(), View.MeasureSpec.EXACTLY));
            feed.layout(feed.getLeft(), feed.getTop(), feed.getRight(), feed.getBottom());
        }
        // Screens.click goes through tap, so the looper idles around the click.
        click(feed, text);
    }

    /** Taps the view with the looper run before and after, as between a user's taps (ButterKnife drops a tap until then). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** Waits until the activity has started a screen (after an answer from the server). */
    static void awaitStarted(Activity from) {
        // Uses peek, which leaves the intent queued for next. Both queues are checked because a
        // start through the application context is recorded on the application's shadow.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The screen of this type started last, by the activity or through the application. */
    static Intent next(Activity from, Class<? extends Activity> type) {
        // The activity's own queue is taken first, and the application's is used only when it is
        // empty. Either way, the intent is removed.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the shown text, or the clickable view holding it. */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text + " not shown", v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /**
     * Delegates the text search to TestBackend.find.
     */
    static TextView find(View v, String text) {
        return TestBackend.find(v, text);
    }

    /** The list's rows once the server's answer is in it. */
    static RecyclerView loaded(RecyclerView list) {
        // A nonzero child count means rows are laid out, which text and getChildAt need, and not
        // only that the adapter holds data.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** The text of view id in the list's row. */
    static String text(RecyclerView list, int row, int id) {
        // row is a child index among the laid-out rows, which matches the adapter position only
        // while the list is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
