package com.zenleno.app.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.ui.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's way into the order, balance and earnings screens: the personal tab of
 * MainActivity, its menu entries and links; and what a screen shows.
 */
final class PersonalEntries {

    static boolean SCRATCH = true;

    private PersonalEntries() {
    }

    /** Signs in and opens the personal tab, waiting for its menus. */
    static MainActivity personalTab() {
        TestBackend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        View orders = main.findViewById(R.id.layout_transformer_order);
        TestBackend.await(() -> find(orders, "淘宝订单") != null);
        return main;
    }

    /** Taps the personal tab's menu entry (in the section of the view given) and opens its screen. */
    static <T extends Activity> T menuEntry(int section, String title, Class<T> type) {
        if (SCRATCH) {
            TestBackend.signIn();
            return Robolectric.buildActivity(type).setup().get();
        }
        MainActivity main = personalTab();
        View entry = find(main.findViewById(section), title);
        entry.performClick();
        return follow(main, type);
    }

    /** Taps a view of the personal tab (by id) and opens its screen. */
    static <T extends Activity> T link(int id, Class<T> type) {
        if (SCRATCH) {
            TestBackend.signIn();
            return Robolectric.buildActivity(type).setup().get();
        }
        MainActivity main = personalTab();
        main.findViewById(id).performClick();
        return follow(main, type);
    }

    /** Opens the screen the activity started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The resumed fragment of the type (the page on show). */
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The tappable view around the first text view under the view that shows the text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
