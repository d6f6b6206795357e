/*
 * Stand-in for TodayStepCounter's ISportStepInterface (com.today.step.lib, not served here): the
 * binder interface of TodayStepService, used in the app's own process.
 */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {

    /** Steps counted today. */
    int getCurrentTimeSportStep() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface behind a binder that TodayStepService returned. */
        public static ISportStepInterface asInterface(IBinder binder) {
            // A binder from another process gives null here, where AIDL code would wrap it in a
            // proxy.
            return binder == null ? null : (ISportStepInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
