/*
 * Shows an app update prompt whose primary button either installs an already downloaded APK or
 * asks the caller to download one. Callers set the message, versions, APK version and callback
 * before showing. show hides the close button when forceUpdate is true. The primary button is
 * wired by hand in onCreate, while the close button goes through the ButterKnife binding, which
 * dismisses the dialog and records the skipped version on a background thread.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.data.user.contract.UploadContract;
import com.zenleno.app.entity.SimpleRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.navigation.InstallPermissionNavigator;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.db.HistoryUtils;

import java.io.File;

public class UpgradeDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_update_dialog_message)
    TextView tv_update_dialog_message;

    @BindView(R.id.linear_update_dialog_do_button)
    LinearLayout linear_update_dialog_do_button;

    @BindView(R.id.linear_update_dialog_close_button)
    LinearLayout linear_update_dialog_close_button;


    public boolean forceUpdate;

    private String message;
    private String updateUrl;
    private String apkVersion;

    private String localVersion;
    private String remoteVersion;
    private FragmentActivity activity;
    /**
     * The callback must be set before the primary button is pressed, because the download branches
     * call it without a null check.
     */
    public UploadContract.UploadView callback;

    public void setCallback(UploadContract.UploadView callback) {
        this.callback = callback;
    }

    public UpgradeDialog(@NonNull Context context, boolean forceUpdate) {
        super(context, R.style.UpdateDialogStyle);
        this.forceUpdate = forceUpdate;
        // The context must be a FragmentActivity. It is cast here and later used to find the
        // download directory, request install permission and finish after install.
        activity = (FragmentActivity) context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_upgrade_new);
        ButterKnife.bind(this);
        // The dialog is non-cancelable, so it closes only through its buttons or from code.
        setCancelable(false);
        linear_update_dialog_do_button.setOnClickListener(this);
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }

    public void setRemoteVersion(String remoteVersion) {
        this.remoteVersion = remoteVersion;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }


    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void show() {
        // super.show runs first because onCreate, which binds the views, runs during the first
        // show. Touching the views before it would find them unbound.
        super.show();
        if (forceUpdate) {
            linear_update_dialog_close_button.setVisibility(View.GONE);
        } else {
            linear_update_dialog_close_button.setVisibility(View.VISIBLE);
        }

        tv_update_dialog_message.setText(message);
    }

    /**
     * The install branch needs the file to exist, the install permission on Android O and later,
     * and localVersion equal to remoteVersion. For example, "2.1" and "2.1" installs the file and
     * finishes the activity, while "2.0" and "2.1" dismisses the dialog and starts a new download.
     * TextUtils.equals treats two nulls as equal.
     */
    @Override
    public void onClick(View v) {
        // The file name depends on apkVersion, e.g. "demoapp.2.1.apk" for version 2.1, the name the
        // presenter downloads to; a null version gives "demoapp.null.apk".
        File file = new File(AndroidUtils.getDownloadDir(activity), "demoapp." + this.apkVersion + ".apk");
        // Android O and later need the permission to install unknown apps
        if (file.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager panel = getContext().getPackageManager();
            boolean isGranted = panel.canRequestPackageInstalls();
            if (!isGranted) {
                InstallPermissionNavigator.requestInstallPermission(activity);
                // Returning keeps the dialog open, so the button can be pressed again once the
                // permission is granted.
                return;
            }
        }

        if (file.exists()) {
            if (TextUtils.equals(localVersion, remoteVersion)) {
                ActivityNavigator.installApk(file, getContext());
                // The activity is finished after the file is handed to the installer; the dialog
                // is not dismissed first.
                activity.finish();
            } else {
                dismiss();
                callback.startDownload();
            }
        } else {
            dismiss();
            callback.startDownload();
        }

    }

    @OnClick(R.id.linear_update_dialog_close_button)
    public void onViewClicked() {
        dismiss();
        // The record holds today's date, the user id number and apkVersion. HistoryUtils.insert
        // runs on the io scheduler, so the click does not wait for it.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> sub) {
                SimpleRecord simpleRecord = new SimpleRecord();
                simpleRecord.setTitle(DateUtil.getTodayDate());
                simpleRecord.setLevel(UserInfo.getUserIdInt());
                simpleRecord.setNote(apkVersion);
                sub.onNext(HistoryUtils.insert(simpleRecord));
                sub.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        });
    }
}
