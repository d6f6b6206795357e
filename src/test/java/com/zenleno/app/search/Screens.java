/*
 * Test helpers that move through the app's screens under Robolectric as a user would. main() goes
 * from the launcher, through its consent prompt, to MainActivity. follow() turns the intent a
 * screen last started into the next live activity, and the tap, search and result helpers then act
 * on whichever screen the caller holds. Loads that finish later are waited for through
 * TestBackend.await with a condition, while pause() spends real time and then runs the main
 * looper. Only main() builds an activity without one to follow, so callers must follow each new
 * screen before acting on it.
 */
package com.zenleno.app.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Moving through the search screens as a user does. */
final class Screens {

    /**
     * A private constructor keeps this a holder of static helpers that is never instantiated.
     */
    private Screens() {
    }

    /** MainActivity as a first start opens it: the launcher's initial loads, then its consent agreed to. */
    static MainActivity main() {
        // setup() runs create, start and resume, so the launcher has started its initial loads by
        // the time it is returned.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The consent button is clicked only once the "home" preferences hold a "data" key, so the
        // loads have stored their result before MainActivity is built.
        TestBackend.await(() -> launcher.getSharedPreferences("home", Context.MODE_PRIVATE).contains("data"));
        launcher.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        return follow(launcher, MainActivity.class);
    }

    /** Opens the screen the activity started last, as the system would, after checking it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent out of the shadow's queue, so a second follow
        // from the same activity sees the one started after it; when nothing was started the
        // intent is null and the next line throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building with the captured intent hands the new activity the extras the app put into it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lets a second pass (the app drops a tap on a view like the one tapped within the last second) and lays the screens out. */
    static void pause() {
        try {
            // This is a real sleep of the full second the javadoc names; the 100 ms idle
            // afterwards runs layout and any callbacks posted to the main looper.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interruption is turned into an AssertionError so the test fails instead of going
            // on early.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown text view with this text below root, or null. */
    static TextView find(View root, String text) {
        return TestBackend.find(root, text);
    }

    /** The texts of the chips in a flow of keywords, in order. */
    static List<String> texts(ViewGroup chips) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Each child is cast to TextView, so a chip of any other view type throws
            // ClassCastException; the order is the child index order.
            out.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** Taps the shown text, or the clickable view holding it, once it is shown. */
    static void tap(View root, String text) {
        // Waiting before the lookup keeps a view that is still loading from giving a null, and the
        // view is found again because the lambda's result is not returned.
        TestBackend.await(() -> find(root, text) != null);
        View v = find(root, text);
        // The click goes to the nearest ancestor that has a listener, so tapping a label inside a
        // row clicks the row or button that owns it.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the button of the dialog shown last. */
    static void tapInDialog(String button) {
        // Only the decor view of the dialog shown last is searched, so the button text must be
        // unique within that dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    /** Types into the search box and taps the search button. */
    static void search(Activity screen, int box, int button, String text) {
        ((TextView) screen.findViewById(box)).setText(text);
        // The text is set before the click so the click handler reads the new query.
        screen.findViewById(button).performClick();
    }

    /** The results a platform's search screen lists, once its first answer has come. */
    static List<?> results(Activity screen) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_jd_search)).getAdapter();
        // Any visibility other than VISIBLE, whether GONE or INVISIBLE, ends the wait, so the
        // adapter's data is the first answer and not a later page.
        TestBackend.await(() -> screen.findViewById(R.id.linear_loading).getVisibility() != View.VISIBLE);
        return adapter.getData();
    }

    /** The title the result row at this position shows. */
    static String title(Activity screen, int position) {
        // pause() lets the RecyclerView lay out; findViewHolderForAdapterPosition returns null for
        // a position without a laid-out holder, and that would fail the lookup.
        pause();
        RecyclerView list = screen.findViewById(R.id.rv_jd_search);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_search_item_title)).getText().toString();
    }

    /** Taps the result row at this position. */
    static void tapResult(Activity screen, int position) {
        // The pause also spaces this tap at least a second from the previous tap, so the app does
        // not drop it.
        pause();
        RecyclerView list = screen.findViewById(R.id.rv_jd_search);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
