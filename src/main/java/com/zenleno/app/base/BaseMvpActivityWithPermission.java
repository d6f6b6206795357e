/*
 * checkStoragePermission returns true at once when write access is granted. Otherwise it returns
 * false and shows a dialog whose acknowledgement requests write and read access, and the result
 * callback sends a permanently refused permission to the settings screen. Callers must check again
 * later, since nothing here reports a grant back.
 */
package com.zenleno.app.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenleno.app.dialog.PermissionDialog;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.navigation.PermissionSettingsUtils;

/**
 * Base presenter activity that gates storage use behind a permission dialog, like
 * LazyFragmentWithPermission does for fragments.
 */
public abstract class BaseMvpActivityWithPermission<P extends BasePresenter> extends BaseMvpActivity<P> {
    private static final int REQUEST_STORAGE = 1;

    /**
     * Lets the activity's content draw under the status bar.
     */
    public void setupWindow(Activity activity) {
        // Flags are ORed into the current ones; unlike ImmersiveBarUtils, the bar's colour and
        // window flags are left as they are.
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 检测存储权限
     */
    public boolean checkStoragePermission(String permissionTitle, String permissionTips) {
        // Only write access is checked, while the request below asks for write and read together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            showPermissionDialog(permissionTitle, permissionTips);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 没有权限提示框; the request starts only after the user acknowledges it.
     */
    private void showPermissionDialog(String permissionTitle, String permissionTips) {
        final PermissionDialog dialog = new PermissionDialog(this);
        dialog.setListener(new PermissionDialog.OnKnowListener() {
            @Override
            public void onKnow() {
                dialog.dismiss();
                ActivityCompat.requestPermissions(BaseMvpActivityWithPermission.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            }
        })
                .setTitleText(permissionTitle)
                .setTipsText(permissionTips)
                .show();
    }

    /**
     * A refused permission that may no longer be asked for opens the app settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // Stops at the first refused permission whose rationale check is false and opens
            // settings once. For example, results [granted, denied] with no rationale for the
            // second open settings. A plain denial, or an empty result from a cancelled request,
            // does nothing.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                //获取失败 跳转设置界面
                PermissionSettingsUtils.openAppSettings(this, false);
                return;
            }
        }
    }
}
