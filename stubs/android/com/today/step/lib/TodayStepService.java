/*
 * Stand-in for TodayStepCounter's TodayStepService (com.today.step.lib, not served here): counts
 * today's steps from the device's step counter sensor, where there is one, and keeps them in
 * SharedPreferences.
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private static final String PREFS = "today_step";
    private static final String KEY_DATE = "date";
    private static final String KEY_STEPS = "steps";
    private static final String KEY_COUNTER = "counter";

    private SharedPreferences prefs;
    private SensorManager sensorManager;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor counter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step counter sensor this stub counts nothing, where the library falls back to
        // the accelerometer.
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    /**
     * The sensor reports the steps since the device started; today's count grows by the change
     * between two readings and starts again from 0 at the first reading of a new day.
     */
    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        int counter = (int) event.values[0];
        int last = prefs.getInt(KEY_COUNTER, -1);
        int steps = todaySteps();
        if (last >= 0 && today().equals(prefs.getString(KEY_DATE, ""))) {
            // A reading below the last one means the device restarted and its counter began at 0.
            steps += counter >= last ? counter - last : counter;
        }
        prefs.edit().putString(KEY_DATE, today()).putInt(KEY_STEPS, steps).putInt(KEY_COUNTER, counter).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private synchronized int todaySteps() {
        return today().equals(prefs.getString(KEY_DATE, "")) ? prefs.getInt(KEY_STEPS, 0) : 0;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
