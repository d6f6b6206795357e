/*
 * Drives the goods screens under Robolectric. It fetches feed items over HTTP from the server
 * named by the zenleno.api.base property, and it opens activities directly with extras or through
 * the first start. It also follows started intents and finds views by text, id or predicate,
 * scrolling and laying out RecyclerViews so their rows exist. main() must come before feed() and
 * menu(), and a click that starts an activity must come before follow(). The tests use these
 * helpers when the path through the screens matters less than the screen at the end.
 */
package com.zenleno.app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;
import com.zenleno.app.ui.fragment.HomeIndexFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Moving through the goods screens as a user does. */
final class Goods {

    private Goods() {
    }

    /** A page of the stand-in server, as a browser gets it. */
    static String get(String path) {
        // The base URL comes from a system property, and the body is read whole as UTF-8. An
        // IOException becomes an AssertionError, so callers need not handle checked exceptions.
        try (InputStream in = new URL(System.getProperty("zenleno.api.base") + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A Taobao product as the home feed lists it (the stand-in server's /v1/home-items). */
    static ProductListResponse.ProductItem feedItem(int index) {
        // Each call fetches the list again and takes element index of its data array. An index
        // past the end throws.
        return new Gson().fromJson(JsonParser.parseString(get("/v1/home-items")).getAsJsonObject().getAsJsonArray("data").get(index),
                ProductListResponse.ProductItem.class);
    }

    static <T extends Activity> T open(Class<T> type, String key, java.io.Serializable value) {
        // The value is put under key as a Serializable extra, for example commodity with a
        // ProductItem for CommodityDetailActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A first start as a user makes it: the launcher with its initial loads, the consent agreed, then MainActivity. */
    static MainActivity main() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits until the application's home prefs hold data, then agrees the consent. No tab is
        // selected, unlike Screens.main.
        TestBackend.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("home", Context.MODE_PRIVATE).contains("data"));
        launcher.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        return follow(launcher, MainActivity.class);
    }

    /** The home feed: the list of MainActivity's recommended page. */
    static RecyclerView feed(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeIndexFragment) {
                // Returns the rv_home_index list of the first HomeIndexFragment attached.
                return f.getView().findViewById(R.id.rv_home_index);
            }
        }
        throw new AssertionError("no home feed");
    }

    /** The row of the list that shows this text, the list scrolled to it as a user does; null when none does. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper is run for 20 ms, so the row is bound
            // before its children are searched. The text only has to be contained, so a part of a
            // title is enough.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int c = 0; c < list.getChildCount(); c++) {
                if (find(list.getChildAt(c), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null) {
                    return list.getChildAt(c);
                }
            }
        }
        return null;
    }

    /** The view with this id in the list's row at this position, the list scrolled to it. */
    static View at(RecyclerView list, int position, int id) {
        // Scrolling, measuring and laying out are repeated inside the wait at the list's current
        // size, because a scroll alone may not bind the row until a layout pass runs.
        TestBackend.await(() -> {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The detail screen the first result of a platform's search opens. */
    static <T extends Activity> T fromSearch(Class<? extends Activity> search, String keyword, Class<T> detail) {
        // Every platform's search screen takes the keyword as the content extra and lists results
        // in rv_jd_search. The search waits until row 0 is bound.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), search).putExtra("content", keyword);
        Activity results = Robolectric.buildActivity(search, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_jd_search);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Goods.follow(results, detail);
    }

    /** Picks the personal tab and taps its menu entry with this title, once the menus have loaded. */
    static void menu(MainActivity main, String title) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        // The title must match exactly and the view must be shown, so equal text in tabs that are
        // not shown is skipped.
        Predicate<View> entry = v -> v instanceof TextView && title.contentEquals(((TextView) v).getText()) && v.isShown();
        TestBackend.await(() -> find(main.getWindow().getDecorView(), entry) != null);
        View v = find(main.getWindow().getDecorView(), entry);
        // Walks up to the nearest ancestor that has a click listener, which the menu row is
        // assumed to have.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Opens the screen the activity started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the confirm button of the app's MessageDialog shown last. */
    static void confirm() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The confirm action is wired to the view with id negativeButton.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
    }

    /** The shown view with this id in the activity's window, or null. */
    static View shown(Activity activity, int id) {
        // The isShown check skips views with the same id in hidden parts of the window.
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    /** The first view under v (v included) that matches, or null. */
    static View find(View v, Predicate<View> match) {
        // The search is depth first and checks the parent before its children, so the first match
        // in layout order is returned.
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int imageRes(View image) {
        // Gives the resource id the ImageView's drawable was created from, so an icon can be
        // compared with an R.mipmap id.
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
