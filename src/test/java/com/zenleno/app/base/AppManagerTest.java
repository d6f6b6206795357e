/*
 * Checks that the Robolectric application is the app's AppManager singleton, and that the app
 * context and logging service are set up when it starts. It also checks that AppManager records
 * the activity that was started last as the top activity.
 */
package com.zenleno.app.base;

import android.app.Activity;

import com.zenleno.app.TestBackend;
import com.zenleno.app.exception.LoggingApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    static {
        // The static block runs when the class loads, so TestBackend is started before any test
        // method runs.
        TestBackend.start();
    }

    @Test
    public void applicationStartsAndTracksTheTopActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppManager);
        assertSame(AppManager.getInstance(), RuntimeEnvironment.getApplication());
        assertNotNull(AppManager.getAppContext());
        assertNotNull(LoggingApiManager.getService());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getTopActivity() returns a reference whose get() must give the activity that was just
        // resumed.
        assertSame(activity, AppManager.getInstance().getTopActivity().get());
    }
}
