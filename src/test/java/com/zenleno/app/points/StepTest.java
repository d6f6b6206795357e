/*
 * Checks the walking reward from the steps on a simulated step counter to the uploaded history.
 * walk adds a step-counter sensor, feeds its readings to a real TodayStepService instance, and
 * routes the app's bindService for that service to the instance's binder. clockInAsked taps
 * clock-in, taps through the permission dialog, and returns the chosen answer for every permission
 * asked. With the permission granted, a second tap uploads the steps, which then show in the
 * history. When it is refused, nothing is uploaded and the dialog comes back.
 */
package com.zenleno.app.points;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.today.step.lib.TodayStepService;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.dialog.PermissionDialog;
import com.zenleno.app.ui.activity.StepCashActivity;
import com.zenleno.app.ui.activity.UserStepHistoryActivity;
import com.zenleno.app.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepTest extends BackendTest {

    /** The device's step counter reports these readings to the step service, which the app binds. */
    private static void walk(int... readings) {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The sensor is added before the service is created, and readings are sent only
        // afterwards, so they reach the listeners the service has registered.
        shadowOf(sensors).addSensor(counter);
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        for (int reading : readings) {
            // The readings 1000 and then 7000 make today's steps 7000 - 1000 = 6000, the number
            // the history is expected to show.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{reading}).build());
        }
        Intent intent = new Intent(app, TodayStepService.class);
        // Any bindService call with an intent equal to this one receives the service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, TodayStepService.class), service.onBind(intent));
    }

    /** Taps "clock in": the permission dialog shows; its button asks Android, which answers so. */
    private static void clockInAsked(StepCashActivity screen, int answer) {
        screen.findViewById(R.id.tv_step_attend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.card_permission_dialog_i_know).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The same answer goes to every permission requested.
        int[] answers = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(answers, answer);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // A grant is also recorded on the application, so later permission checks see it and
            // not only this callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // The permission result is delivered by hand, because Robolectric does not answer
        // permission requests on its own.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepCashUploadsTodaysStepsOnceAllowed() {
        TestBackend.signIn("13800000931");
        walk(1000, 7000);
        Screens.tapMenu(Screens.personalTab(), "走路赚钱");
        StepCashActivity screen = Screens.follow(StepCashActivity.class).get();

        clockInAsked(screen, PackageManager.PERMISSION_GRANTED);
        // With the permission granted, this second tap performs the upload, and the wait is on the
        // synced text in the dialog.
        screen.findViewById(R.id.tv_step_attend).performClick();
        TestBackend.await(() -> Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已同步") != null);

        screen.findViewById(R.id.tv_steps_history).performClick();
        UserStepHistoryActivity history = Screens.follow(UserStepHistoryActivity.class).get();
        TestBackend.await(() -> Screens.withText(history.getWindow().getDecorView(), "6000") != null);
        // The 6000 row carries today's date.
        assertNotNull(Screens.withText(Screens.row(history, "6000"), DateUtil.getTodayDate()));
    }

    @Test
    public void refusedPermissionUploadsNothingAndAsksAgain() {
        TestBackend.signIn("13800000932");
        walk(1000, 7000);
        StepCashActivity screen = Robolectric.buildActivity(StepCashActivity.class).setup().get();

        clockInAsked(screen, PackageManager.PERMISSION_DENIED);
        screen.findViewById(R.id.tv_step_attend).performClick();
        // After a refusal, tapping again brings the PermissionDialog back.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog && ShadowDialog.getLatestDialog().isShowing());

        UserStepHistoryActivity history = Robolectric.buildActivity(UserStepHistoryActivity.class).setup().get();
        // Waits for the loading view to hide before asserting that no 6000 row exists.
        TestBackend.await(() -> !history.findViewById(R.id.linear_loading).isShown());
        assertNull(Screens.withText(history.getWindow().getDecorView(), "6000"));
    }
}
