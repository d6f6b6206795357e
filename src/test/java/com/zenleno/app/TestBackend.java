/*
 * Shared helpers the tests use in a fixed order: start brings up one StubServer for the JVM and
 * publishes its base address in the zenleno.api.base system property, freshProcess clears the
 * app's static state before each test, signIn drives the real phone sign-in screen with an account
 * added to the server, and await pumps the main looper until a condition holds. The server sits in
 * a static field, so every test class in the run shares it together with its accounts, issued
 * codes and recorded request bodies.
 */
package com.zenleno.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.zenleno.app.base.AppManager;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.db.DbManager;
import com.zenleno.app.ui.activity.UserLoginActivity;
import com.zenleno.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one stand-in server for the test run, which the app's address setting points at, and a
 * wait that runs the main looper until the app's background work has come back.
 */
public final class TestBackend {

    /**
     * Null until the first start; set once and never cleared, and only read or written under the
     * class lock that start holds.
     */
    private static StubServer server;

    private TestBackend() {
    }

    /**
     * Starts the stand-in server once and points the app at it; call before the application starts
     * (a static initialiser of the test class).
     */
    public static synchronized StubServer start() {
        // Only the first call creates the server, later calls return the same instance, which is
        // why tests call start() just to reach the server.
        if (server == null) {
            try {
                server = new StubServer();
                // server.start() returns the base address; InfoScreensTest reads this same
                // property to build the page addresses it expects.
                System.setProperty("zenleno.api.base", server.start());
                // Robolectric makes the application before the test class's static initialiser runs
                com.zenleno.app.exception.LoggingApiManager.getInstance().init();
            } catch (java.io.IOException e) {
                // A server that fails to start fails the static initialiser of the calling test
                // class, and with it every test of that class.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Signs a user in through the app's own phone and password sign-in (UserLoginActivity), with an
     * account the stand-in server holds for 13800138000 / secret123; returns the stored user.
     */
    public static UserInfo signIn() {
        return signIn("13800138000");
    }

    /**
     * The same with the account of this mobile number (password secret123), for tests that need a user
     * no other test has used.
     */
    public static UserInfo signIn(String mobile) {
        // The account is added before the screen opens, so the sign-in request finds it on the
        // server.
        start().addAccount(mobile, "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class)
                .putExtra("mobile", mobile);
        // The mobile extra arrives already filled in, so only the password field is typed before
        // commit is tapped.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_pass)).setText("secret123");
        login.findViewById(R.id.btn_login_commit).performClick();
        // Waits for the login screen to finish; the returned UserInfo is read only after that
        // point.
        await(login::isFinishing);
        return UserInfo.getInstance();
    }

    /**
     * Robolectric runs all tests in one process and keeps the app's static state from one test to the
     * next, where a user gets a fresh process: this forgets the open database, the cached user, level and
     * settings, the click throttle, the memory cache of answers and the event bus (with the subscribers of earlier tests' screens),
     * and ButterKnife's one-click-at-a-time switch (a test that ends right after a click leaves it off).
     * Call first in a test (@Before).
     */
    public static void freshProcess() {
        try {
            // Each row is the class, the static field name and the value written: null drops a
            // held instance, while ClickThrottle goes back to 0L and -1 and ButterKnife's switch
            // back to true. The boxed value must fit the field, since Field.set only unboxes and
            // widens, and a mismatch throws IllegalArgumentException, which this catch does not
            // take.
            for (Object[] f : new Object[][]{{DbManager.class, "daoSession", null}, {UserInfo.class, "instance", null},
                    {UserLevel.class, "instance", null}, {AppConfig.class, "instance", null},
                    {ClickThrottle.class, "lastTime", 0L}, {ClickThrottle.class, "lastType", -1},
                    {EventBus.class, "defaultInstance", null}, {AppManager.class, "startCount", 0},
                    {DataCache.class, "cache", null}, {DebouncingOnClickListener.class, "enabled", true}}) {
                Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
                field.setAccessible(true);
                field.set(null, f[2]);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field makes getDeclaredField throw NoSuchFieldException, which
            // fails the test's @Before.
            throw new IllegalStateException(e);
        }
    }

    /** The first shown text view below root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        // Matches the whole text, not a part, and only on a view that isShown, which also needs
        // every ancestor visible; the search is depth-first in child order, so the first match
        // wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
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

    /**
     * Runs the main looper until the condition holds, for at most thirty seconds.
     */
    public static void await(BooleanSupplier condition) {
        // The limit is wall-clock time counted from this call, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs everything already due on the main looper before each check, so results that
            // background threads posted are delivered; the condition is always checked at least
            // once, even after the deadline.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // A short real sleep lets background threads progress between looper runs; an
                // interrupt ends the wait as a failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
