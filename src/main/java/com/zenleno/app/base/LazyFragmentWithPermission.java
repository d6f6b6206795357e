/*
 * Base fragment for views backed by a presenter. It inflates the layout a subclass names, binds
 * views with ButterKnife, runs one-time load hooks on the first resume, and offers a
 * storage-permission check. When write permission is missing, checkStoragePermission shows a
 * dialog whose confirm button requests write and read storage. Each result that is neither granted
 * nor flagged for a rationale opens the app settings screen. onDestroyView releases the bindings,
 * detaches the presenter and drops the loading dialog and permission helper, and onCreateView
 * builds them again for the next view.
 */
package com.zenleno.app.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenleno.app.dialog.PermissionDialog;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.BaseView;
import com.zenleno.app.navigation.PermissionSettingsUtils;
import com.zenleno.app.utils.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class LazyFragmentWithPermission<T extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Never assigned here; subclasses set it, and the base only detaches it when the view is
     * destroyed.
     */
    protected T presenter;
    private Unbinder unbinder;
    private Activity activity;
    /**
     * Lives on the fragment rather than the view, so lazyLoad and initData run once per fragment
     * instance, even if the view is rebuilt.
     */
    private boolean firstLoad = true;
    protected com.sc.loadingdialog.view.LoadingDialog loadingDialog;

    private RxPermissions rxPermissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the permission helper exists before any view or permission check
        // runs; onCreateView makes it again after onDestroyView has cleared it.
        rxPermissions = new RxPermissions(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not applied against
        // container.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        // A new loading dialog is built for each view and dropped again in onDestroyView.
        loadingDialog = new com.sc.loadingdialog.view.LoadingDialog(getContext()).setInterceptBack(false);
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }

        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so a subclass sees its bound fields already set.
        initView(view);
        return view;
    }

    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void lazyLoad() {
    }

    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume runs the hooks, lazyLoad before initData; later resumes skip them.
        if (firstLoad) {
            lazyLoad();
            initData();

            firstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {

        // Nulling the unbinder makes a second call skip the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();

        // The presenter is detached with the view, although the fragment itself may live on.
        if (presenter != null) {
            presenter.detachView();
        }

        if (loadingDialog != null) {
            loadingDialog = null;
        }

        // After this, the permission helper is gone until onCreate or onCreateView runs again.
        if (rxPermissions != null) {
            rxPermissions = null;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached for getContext.
        activity = getActivity();
    }

    @Override
    public Context getContext() {
        // Before attach this returns the AppManager instance; after attach it returns the cached
        // host activity.
        if (activity == null)
            return AppManager.getInstance();
        return activity;
    }

    private void toastSafely(Context context, String msg) {
        ToastUtils.show(context, msg);
    }

    public void showToast(Context context, String msg) {
        toastSafely(context, msg);
    }

    /**
     * 检测存储权限
     */
    public boolean checkStoragePermission(String permissionTitle, String permissionTips) {
        // Only write permission is tested. False comes back at once, before the user answers the
        // dialog, so callers must check again later.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //没有权限
            showPermissionDialog(permissionTitle, permissionTips);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 申请存储权限
     */
    private void requestStoragePermission() {
        // requestEach emits one result per permission, so onPermissionResult runs once for write
        // and once for read.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    /**
     * 监听获取存储权限结果
     *
     * @param permission 权限对象
     */
    private void onPermissionResult(Permission permission) {
        // The granted and rationale branches take no action; every result that fits neither opens
        // the settings screen, so two such results open it twice.
        if (permission.granted) {
            //获取权限成功
        } else if (permission.shouldShowRequestPermissionRationale) {
            //获取权限失败，但用户没有选择不再提示
        } else {
            //获取失败 跳转设置界面
            PermissionSettingsUtils.openAppSettings(getActivity(), false);
        }
    }

    /**
     * 没有权限提示框
     */
    private void showPermissionDialog(String permissionTitle, String permissionTips) {
        PermissionDialog dialog = new PermissionDialog(getContext());
        PermissionDialog finalDialog = dialog;
        dialog.setListener(new PermissionDialog.OnKnowListener() {
            @Override
            public void onKnow() {
                // The dialog is dismissed first, then the system request starts.
                finalDialog.dismiss();
                requestStoragePermission();
            }
        })
                .setTitleText(permissionTitle)
                .setTipsText(permissionTips)
                .show();
    }
}
