/*
 * Stand-in for TodayStepCounter's TodayStepManager (com.today.step.lib, not served here).
 */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    /** Starts the step service so it counts while the app runs. */
    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
