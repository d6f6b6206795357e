/*
 * onCreate fills the static context and status-bar height before anything else starts. It then
 * initializes the cache path, the logging API client and the clipboard watcher, and registers
 * memory, foreground and activity callbacks. The statics give code without a context of its own
 * access to these values, and read as null or 0 until onCreate has run.
 */
package com.zenleno.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.activity.ActivityStack;

import java.lang.ref.WeakReference;

/**
 * The application: holds the app context and the status-bar height, starts the API client, the
 * clipboard watcher and the memory and foreground callbacks, and tracks the top activity.
 */
public class AppManager extends Application implements Application.ActivityLifecycleCallbacks {

    private static AppManager instance;

    public static Context appContext;

    /**
     * Status-bar height in px, used as the top padding of title bars.
     */
    public static int statusBarHeight;

    /**
     * Set to 1 after a WeChat login.
     */
    public static int startCount;

    private WeakReference<Activity> topActivity = new WeakReference<Activity>(null);

    public static AppManager getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The activity most recently created or resumed; its referent may be null.
     */
    public WeakReference<Activity> getTopActivity() {
        return topActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

        // Looks up the platform's own status_bar_height dimen by name; when it is not found the id
        // is 0 and the height stays 0, so title bars get no extra padding.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;

        DataCache.initCachePath(this);
        LoggingApiManager.getInstance().init();
        ClipboardWatcher.getInstance(this);
        registerComponentCallbacks(new MemoryCallbacks(this));
        // Registered before the first activity, so entering MainActivity from the launcher is not
        // reported as a return to the foreground.
        ForegroundDetector.init(this);
        // Lifecycle callbacks run in registration order, so topActivity is updated before
        // ActivityStack sees each event.
        registerActivityLifecycleCallbacks(this);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Held weakly so a finished activity can still be collected; the reference is replaced on
        // create and resume and never cleared on destroy.
        topActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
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
