/*
 * Test helpers that take a signed-in user from the launcher to the personal tab, then to a menu
 * entry's screen, and that read or tap what a screen shows. personalTab drives menuEntry and link.
 * follow and next turn the last started intent into a running activity. texts, find, rows,
 * recycler and tapInRow walk the view tree depth-first and take the first match. The methods poll
 * with TestBackend.await or idle the main looper, because screens fill in asynchronously from the
 * backend.
 */
package com.zenleno.app.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's way into the order, balance and earnings screens: the personal tab of
 * MainActivity, its menu entries and links; and what a screen shows.
 */
public final class PersonalEntries {

    /**
     * Static helpers only; never instantiated.
     */
    private PersonalEntries() {
    }

    /**
     * Signs in with the account of the mobile number, starts the app from its launcher (home data in,
     * consent agreed) and opens the personal tab, waiting for its menus.
     */
    public static MainActivity personalTab(String mobile) {
        signIn(mobile);
        // setup runs create, start and resume, so the launcher starts loading home data at once.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher stores home data in the "home" preferences under "data"; going on before
        // that key exists would leave MainActivity without it.
        TestBackend.await(() -> launcher.getSharedPreferences("home", 0).contains("data"));
        // Taps the consent dialog's positive button; tap idles the looper, so the launcher's start
        // of MainActivity is recorded before follow reads it.
        tap(launcher.findViewById(R.id.linear_dialog_norm_pos_btn));
        MainActivity main = follow(launcher, MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        View orders = main.findViewById(R.id.layout_transformer_order);
        // Polls until the order section shows a known entry, which means the personal menus have
        // been bound.
        TestBackend.await(() -> find(orders, "淘宝订单") != null);
        return main;
    }

    /** Signs the user of the mobile number in, unless signed in already. */
    public static void signIn(String mobile) {
        // Compares with the stored phone, so repeat calls for the same user reuse the session
        // instead of signing in again.
        if (!mobile.equals(UserInfo.getInstance().getPhone())) {
            TestBackend.signIn(mobile);
        }
    }

    /** Taps the personal tab's menu entry (in the section of the view given) and opens its screen. */
    public static <T extends Activity> T menuEntry(String mobile, int section, String title, Class<T> type) {
        MainActivity main = personalTab(mobile);
        View menu = main.findViewById(section);
        RecyclerView grid = recycler(menu);
        // Entries off screen have no views until scrolled to, so each position is scrolled to and
        // laid out in turn until the title shows. At most getItemCount steps are taken; if the
        // title never shows, find returns null and the click below throws.
        for (int i = 0; find(menu, title) == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        find(menu, title).performClick();
        return follow(main, type);
    }

    /** Taps a view of the personal tab (by id) and opens its screen. */
    public static <T extends Activity> T link(String mobile, int id, Class<T> type) {
        MainActivity main = personalTab(mobile);
        main.findViewById(id).performClick();
        return follow(main, type);
    }

    /** Opens the screen the activity started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The next activity gets the recorded intent, with its extras, and is taken through
        // create, start and resume.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** The intent the activity started last, checked to open the screen of the type. */
    public static Intent next(Activity from, Class<? extends Activity> type) {
        // Returns null if nothing was started, so the next line then throws NullPointerException.
        // A started intent is removed from the record, so it is read once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The resumed fragment of the type (the page on show). */
    public static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        // Only a resumed fragment counts, so a page that is attached but not on show is skipped.
        // The method returns null until one exists, and callers poll it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false if the view or any ancestor is not visible, so text in hidden parts is
        // left out even though the walk still goes into them.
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
    public static View find(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text matches its plain
        // characters. The walk then climbs to the nearest clickable ancestor, or stops at the root
        // view if none is clickable.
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

    /** The rows of the first list under the view (what its adapter shows). */
    public static List<?> rows(View view) {
        RecyclerView list = recycler(view);
        // The adapter must be a BaseQuickAdapter, or a ClassCastException is thrown; if no list is
        // found, recycler returns null and this throws. The result is the adapter's data list, so
        // its size and contents follow later changes.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps the view with this id in the list row at the position. */
    public static void tapInRow(View view, int position, int id) {
        RecyclerView list = recycler(view);
        // A row has no view holder until the list has laid it out, so the tap waits for one.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /**
     * Checks the view itself first, then its children depth-first, and returns the first
     * RecyclerView found, or null.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, then lets the main looper run what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted, such as dialogs or activity starts, before the caller
        // looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the toast shown last, once the main looper has shown it. */
    public static String toast() {
        // A toast is shown through the main looper, so reading before idling can return the
        // previous toast.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The texts the dialog shown last shows. */
    public static List<String> dialogTexts() {
        // Reads the decor view so texts from the dialog's title, body and buttons are all
        // included.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the button of the dialog shown last. */
    public static void dialogButton(String text) {
        // Throws NullPointerException if no view in the last dialog shows the text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** Sets up server state as the signed-in user would elsewhere: one request with the user's token. */
    public static String serverCall(String method, String pathAndQuery) {
        try {
            // The backend base URL comes from the zenleno.api.base system property; the path is
            // appended as given, so its query must already be URL-encoded.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenleno.api.base") + pathAndQuery).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", UserInfo.getInstance().getBearerToken());
            // getInputStream throws IOException for an error status, so a rejected call fails the
            // test instead of returning a body. The body is decoded as UTF-8.
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // Wrapped unchecked so tests can call this without declaring IOException.
            throw new IllegalStateException(e);
        }
    }
}
