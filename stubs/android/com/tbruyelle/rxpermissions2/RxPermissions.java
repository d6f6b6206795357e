/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served here), written from
 * this app's calls: checks permissions with checkSelfPermission and asks for them through a
 * headless fragment, emitting one Permission per name.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        Context context = activity != null ? activity : fragment.requireContext();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not yet granted and emits one result per permission, in the given
     * order. Subscribe on the main thread.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no names, this emits nothing and completes, where the library throws
        // IllegalArgumentException.
        return Observable.defer(() -> {
            RxPermissionsFragment headless = headlessFragment();
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                // A permission revoked by policy is asked for here like any other, where the
                // library answers it as denied without asking.
                if (isGranted(permission)) {
                    results.add(Observable.just(new Permission(permission, true, false)));
                } else {
                    if (!headless.isPending(permission)) {
                        toAsk.add(permission);
                    }
                    results.add(headless.result(permission));
                }
            }
            if (!toAsk.isEmpty()) {
                headless.requestPermissions(toAsk.toArray(new String[0]), RxPermissionsFragment.REQUEST_CODE);
            }
            return Observable.concat(results);
        });
    }

    private RxPermissionsFragment headlessFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager()
                : fragment.getChildFragmentManager();
        RxPermissionsFragment headless = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (headless == null) {
            headless = new RxPermissionsFragment();
            manager.beginTransaction().add(headless, TAG).commitNow();
        }
        return headless;
    }
}
