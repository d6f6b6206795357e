/*
 * Tracks whether the app as a whole is in the foreground by listening to activity lifecycle
 * callbacks, and tells registered listeners when that changes. One shared instance is registered
 * with the Application, either by init or by getInstance with a context; requireInstance only
 * works after one of those has run. A resume reports foreground at once, while a pause only
 * schedules a check 500 ms later. So moving between activities, where one pauses and the next
 * resumes within the delay, never reports background. The foreground and paused flags are shared
 * between the callbacks and that delayed check.
 */
package com.zenleno.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenleno.app.handler.SafeHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "com.zenleno.app.base.c";

    /**
     * Set by the first call to init; every later call returns it unchanged.
     */
    private static ForegroundDetector instance;

    /**
     * True from a resume until a delayed check finds no activity resumed after the last pause.
     */
    private boolean foreground = false;
    /**
     * True between a pause and the next resume; the delayed check reports background only while
     * this is still true.
     */
    private boolean paused = true;

    private SafeHandler handler = new SafeHandler();
    /**
     * Iteration works on a snapshot, so a listener can add or remove listeners during notification
     * without breaking the loop.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();
    /**
     * The pending check from the latest pause, kept so a resume or a newer pause can cancel it.
     */
    private Runnable backgroundTask;

    public interface ForegroundListener {
        void onEnterForeground();

        void onEnterBackground();
    }

    /**
     * Registers the callbacks only on the first call; later calls ignore app, so the callbacks are
     * not registered twice through here.
     */
    public static ForegroundDetector init(Application app) {
        if (instance == null) {
            instance = new ForegroundDetector();
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * With no instance yet, this initialises through the context's application context, and throws
     * if that is not an Application.
     */
    public static ForegroundDetector getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                return init((Application) appContext);
            }
            throw new IllegalStateException("Foreground is not initialised and cannot obtain the Application object");
        }

        return instance;
    }

    /**
     * For callers without a context; throws until init or getInstance has run once.
     */
    public static ForegroundDetector requireInstance() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Taken before foreground is set, so listeners hear only a background-to-foreground
        // change; if A pauses and B resumes 200 ms later, wasBackground is false.
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancelling the pending check means a pause followed by a quick resume produces no
        // background event.
        if (backgroundTask != null) {
            handler.removeCallbacks(backgroundTask);
        }

        if (wasBackground) {
            Log.d(TAG, "went foreground");
            for (ForegroundListener listener : listeners) {
                // Each listener is guarded, so one that throws does not stop the rest from being
                // told.
                try {
                    listener.onEnterForeground();
                } catch (Exception e) {
                    Log.d(TAG, "Listener threw exception!:" + e.toString());
                }
            }
        } else {
            Log.d(TAG, "still foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Only one check is pending at a time, and the 500 ms always counts from the latest pause.
        if (backgroundTask != null) {
            handler.removeCallbacks(backgroundTask);
        }

        // Report background only if no activity resumes within the delay
        handler.postDelayed(backgroundTask = new Runnable() {
            @Override
            public void run() {
                // Both flags are read when the check runs: paused false means a resume came in,
                // and foreground false means background was already reported.
                if (foreground && paused) {
                    foreground = false;
                    Log.d(TAG, "went background");
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onEnterBackground();
                        } catch (Exception e) {
                            Log.d(TAG, "Listener threw exception!:" + e.toString());
                        }
                    }
                } else {
                    Log.d(TAG, "still foreground");
                }
            }
        }, 500L);
    }

    /**
     * The remaining lifecycle callbacks do nothing; only resume and pause drive the state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
